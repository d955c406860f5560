// Stands in for material3 LoadingIndicator's per-round morph coroutine; animations take their end value.
package unnamed;

import java.util.List;

import kotlin.Unit;

public final class c71 extends us2 implements kk0 {
    public final ValueHolder progress;
    public final po2 spec;
    public final List<?> polygons;
    public final ValueHolder morphIndex;
    public final ValueHolder rotation;

    public c71(ValueHolder progress, po2 spec, List<?> polygons, ValueHolder morphIndex, ValueHolder rotation, jx completion) {
        super(2, completion);
        this.progress = progress;
        this.spec = spec;
        this.polygons = polygons;
        this.morphIndex = morphIndex;
        this.rotation = rotation;
    }

    @Override
    public Object g(Object scope, Object completion) {
        return ((c71) p((jx) completion, scope)).r(Unit.INSTANCE);
    }

    @Override
    public jx p(jx completion, Object value) {
        return new c71(progress, spec, polygons, morphIndex, rotation, completion);
    }

    // Next shape, a quarter turn on, and the morph shown finished.
    @Override
    public Object r(Object result) {
        z42.h(result);
        Object index = morphIndex.getValue();
        int next = ((index instanceof Integer ? (Integer) index : 0) + 1) % Math.max(1, polygons.size());
        morphIndex.setValue(next);
        rotation.setFloatValue((rotation.floatValue() + 90f) % 360f);
        progress.setFloatValue(1f);
        return Unit.INSTANCE;
    }
}
