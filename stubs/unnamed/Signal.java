// Stands in for Media3 ConditionVariable: block() waits until open() is called.
package unnamed;

public final class Signal {
    private boolean opened;

    public synchronized boolean open() {
        if (opened) return false;
        opened = true;
        notifyAll();
        return true;
    }

    public synchronized void block() throws InterruptedException {
        while (!opened) wait();
    }
}
