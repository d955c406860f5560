// Stands in for the handler::post Executor lambda.
package unnamed;

import android.os.Handler;
import java.util.concurrent.Executor;

public final class PostingExecutor implements Executor {
    public final byte kind;
    public Handler target;

    public PostingExecutor(byte kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        target.post(command);
    }
}
