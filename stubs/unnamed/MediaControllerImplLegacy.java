// Stands in for Media3 MediaControllerImplLegacy: k = released, i = the legacy controller
package unnamed;

public class MediaControllerImplLegacy {
    public boolean k;
    public MediaControllerCompat i;
}
