// Stands in for a closeable handle (kotlinx DisposableHandle as close)
package unnamed;

public interface CloseHandle extends AutoCloseable {
    @Override
    void close();
}
