// Stands in for Media3 Player.Events.
package unnamed;

public final class m12 {
    public final zf0 flags;

    public m12(zf0 flags) {
        this.flags = flags;
    }
}
