// Stands in for OkHttp FaultHidingSink: the first write failure calls the hook, later writes are dropped.
package unnamed;

import java.io.IOException;
import okio.Buffer;

public final class GuardedSink extends okio.ForwardingSink implements ByteSink {
    public final SinkFailureHook onFailure;
    public boolean failed;

    public GuardedSink(okio.Sink delegate, SinkFailureHook onFailure) {
        super(delegate);
        this.onFailure = onFailure;
    }

    @Override
    public void write(Buffer source, long byteCount) {
        try {
            if (failed) {
                source.skip(byteCount);
                return;
            }
            super.write(source, byteCount);
        } catch (IOException e) {
            fail(e);
        }
    }

    @Override
    public void flush() {
        if (failed) return;
        try {
            super.flush();
        } catch (IOException e) {
            fail(e);
        }
    }

    @Override
    public void close() {
        try {
            super.close();
        } catch (IOException e) {
            fail(e);
        }
    }

    private void fail(IOException e) {
        failed = true;
        // The hook gets no exception here. OkHttp's FaultHidingSink passes the IOException to
        // onException.
        onFailure.run();
    }
}
