// Stands in for Media3 AudioCapabilitiesReceiver as the owner its settings observer refreshes.
package unnamed;

public interface SettingsHost {
    void refresh();
}
