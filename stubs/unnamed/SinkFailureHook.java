// Stands in for OkHttp DiskLruCache.Editor's detach-on-write-failure lambda.
package unnamed;

public final class SinkFailureHook implements Runnable {
    public final byte kind;
    public DiskCache cache;
    public MediaBrowserStub editor;

    public SinkFailureHook(byte kind) {
        this.kind = kind;
    }

    /**
     * run never reads the kind passed to the constructor.
     */
    @Override
    public void run() {
        synchronized (cache) {
            editor.closeSessionSuccess();
        }
    }
}
