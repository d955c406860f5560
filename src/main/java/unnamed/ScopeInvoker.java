/*
 * Composable lambda that renders with its stored autoPlay, repeat and session values, passes
 * changed flags updated from 1, and returns Unit.
 */
package unnamed;

import kotlin.Unit;

public final class ScopeInvoker implements CoroutineScopeFunction {
    public boolean autoPlay;
    public boolean repeat;
    public Store session;

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composables.render(this.autoPlay, this.repeat, this.session, (Composer) composer, ValueFactory.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
