// Stands in for a Media3 ParsableByteArray made by merged code with a kind byte; the kind picks nothing here.
package unnamed;

public final class ScratchBuffer extends ParsableByteArray {
    public ScratchBuffer() {
        super(8);
    }

    public ScratchBuffer(byte kind) {
        super();
    }
}
