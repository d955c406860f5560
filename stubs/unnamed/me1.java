// Stands in for Media3 MediaControllerImplLegacy: k = released, i = the legacy controller
package unnamed;

public class me1 {
    public boolean k;
    public fd1 i;
}
