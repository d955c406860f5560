package unnamed;

public final class ScopeCloser implements CloseHandle {

    public ScopeSubscription subscription;
    public CompletionScope scope;

    @Override
    public final void close() {
        scope.complete(UnitValue.INSTANCE);
    }
}
