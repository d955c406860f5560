/*
 * Close handle that completes the held scope with Unit when closed; the subscription field is not
 * read here.
 */
package unnamed;

import kotlin.Unit;

public final class ScopeCloser implements CloseHandle {

    public ScopeSubscription subscription;
    public CompletionScope scope;

    @Override
    public final void close() {
        scope.complete(Unit.INSTANCE);
    }
}
