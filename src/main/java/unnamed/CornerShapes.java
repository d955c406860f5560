/*
 * Static helpers that build RoundedShape and EdgeShape values. DefaultCorners applies one 50
 * percent corner size to all four corners, and uniform applies one fixed size in the same way.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public abstract class CornerShapes {
    public static final RoundedShape DefaultCorners;

    static {
        PercentCorner half = CornerSizes.d(50);
        DefaultCorners = new RoundedShape(half, half, half, half);
    }

    public static final RoundedShape uniform(float sizePx) {
        FixedCorner corner = CornerSizes.e(sizePx);
        return new RoundedShape(corner, corner, corner, corner);
    }

    /**
     * Arguments follow the RoundedShape constructor order: top start, top end, bottom end, bottom
     * start.
     */
    public static final RoundedShape fromCorners(float topStartPx, float topEndPx, float bottomEndPx, float bottomStartPx) {
        return new RoundedShape(CornerSizes.e(topStartPx), CornerSizes.e(topEndPx), CornerSizes.e(bottomEndPx), CornerSizes.e(bottomStartPx));
    }

    public static final EdgeShape ofParts(EdgeSpec topEdge, EdgeSpec bottomEdge, float height) {
        EdgeShape shape = new EdgeShape();
        shape.top = topEdge;
        shape.bottom = bottomEdge;
        shape.height = height;
        // Orders the three field stores before the shape is returned to the caller.
        VarHandle.storeStoreFence();
        return shape;
    }
}
