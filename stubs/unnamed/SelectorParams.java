// Stands in for Media3 DefaultTrackSelector.Parameters (exceedRendererCapabilitiesIfNecessary).
package unnamed;

public class SelectorParams {
    public boolean allowExceeding = true;
}
