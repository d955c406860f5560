// Stands in for material3 LoadingIndicator's per-round morph coroutine; animations take their end value.
package unnamed;

import java.util.List;

import kotlin.Unit;

public final class IndicatorMorph extends SuspendLambda implements Lambda2 {
    public final ValueHolder progress;
    public final SpringSpec spec;
    public final List<?> polygons;
    public final ValueHolder morphIndex;
    public final ValueHolder rotation;

    public IndicatorMorph(ValueHolder progress, SpringSpec spec, List<?> polygons, ValueHolder morphIndex, ValueHolder rotation, MachineContinuation completion) {
        super(2, completion);
        this.progress = progress;
        this.spec = spec;
        this.polygons = polygons;
        this.morphIndex = morphIndex;
        this.rotation = rotation;
    }

    @Override
    public Object g(Object scope, Object completion) {
        return ((IndicatorMorph) p((MachineContinuation) completion, scope)).r(Unit.INSTANCE);
    }

    @Override
    public MachineContinuation p(MachineContinuation completion, Object value) {
        return new IndicatorMorph(progress, spec, polygons, morphIndex, rotation, completion);
    }

    // Next shape, a quarter turn on, and the morph shown finished.
    @Override
    public Object r(Object result) {
        Results.h(result);
        Object index = morphIndex.getValue();
        int next = ((index instanceof Integer ? (Integer) index : 0) + 1) % Math.max(1, polygons.size());
        morphIndex.setValue(next);
        rotation.setFloatValue((rotation.floatValue() + 90f) % 360f);
        progress.setFloatValue(1f);
        return Unit.INSTANCE;
    }
}
