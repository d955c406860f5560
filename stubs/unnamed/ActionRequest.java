// Stands in for Media3 SessionCommand (code 0 = custom, then action is its name).
package unnamed;

public class ActionRequest {
    public int code;
    public String action = "";
}
