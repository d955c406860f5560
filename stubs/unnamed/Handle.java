// Stands in for Compose PinnableContainer: acquire pins it, release drops one pin
package unnamed;

public class Handle {
    public int pins;

    public void acquire() {
        pins++;
    }

    public void release() {
        if (pins > 0) {
            pins--;
        }
    }
}
