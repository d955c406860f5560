// Stands in for Media3 CommandButton (its session command).
package unnamed;

public class ButtonEntry {
    public ActionRequest request;
}
