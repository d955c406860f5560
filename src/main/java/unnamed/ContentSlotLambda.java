/*
 * Holds the captured values for one of two composable content slots and renders that slot when
 * invoked with a Composer and an Integer. The kind byte, fixed at construction, picks the branch.
 * The mutable modifier, payload and key fields must be set before invoke runs.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;

public final class ContentSlotLambda implements CoroutineScopeFunction {
    public Modifier modifier;
    public Object payload;
    public long key;
    public final byte kind;

    public ContentSlotLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object prop0, Object prop1) {
        switch (this.kind) {
            case 0:
                ContentPainter painterController = (ContentPainter) this.payload;
                Modifier modifier = this.modifier;
                long foregroundColor = this.key;
                Composer composer = (Composer) prop0;
                ((Integer) prop1).getClass();
                Colors.draw(painterController, modifier, foregroundColor, composer, ValueFactory.of(1));
                return Unit.INSTANCE;
            default:
                Modifier modifier2 = this.modifier;
                long durationMillis = this.key;
                List segments = (List) this.payload;
                Composer composer2 = (Composer) prop0;
                ((Integer) prop1).getClass();
                Indicators.show(modifier2, durationMillis, segments, composer2, ValueFactory.of(7));
                return Unit.INSTANCE;
        }
    }
}
