/*
 * Creates an OffsetNode carrying the element's packed value, alpha and shape, and on update copies
 * them into an existing node. Only a changed shape invalidates the node, while every update is
 * reported through NodeUpdates. equals and hashCode cover the same three values.
 */
package unnamed;

/**
 * Element holding a packed value, an alpha and a shape, which it copies into {@link OffsetNode}s.
 */
final class OffsetModifierNode extends NodeElement {

    public long packedOffset;
    public float alpha;
    public NodeShape shape;

    public OffsetModifierNode() {
    }

    @Override
    public final ModifierNode create() {
        OffsetNode offsetNode = new OffsetNode();
        offsetNode.packedOffset = packedOffset;
        offsetNode.alpha = alpha;
        offsetNode.shape = shape;
        offsetNode.lastSize = 9205357640488583168L;
        return offsetNode;
    }

    @Override
    public final void update(ModifierNode node) {
        OffsetNode offsetNode = (OffsetNode) node;
        offsetNode.packedOffset = packedOffset;
        offsetNode.alpha = alpha;
        // The packed value and alpha are copied without invalidating; invalidation happens only
        // when TimeUtil.areEqual finds the shape different.
        if (!TimeUtil.areEqual(offsetNode.shape, shape)) {
            offsetNode.shape = shape;
            NodeInvalidation.invalidate(offsetNode);
        }
        NodeUpdates.onUpdated(offsetNode);
    }

    @Override
    public final boolean equals(Object other) {
        OffsetModifierNode otherModifier;
        if (other instanceof OffsetModifierNode) {
            otherModifier = (OffsetModifierNode) other;
        } else {
            otherModifier = null;
        }
        return otherModifier != null
            && ColorComparator.matches(this.packedOffset, otherModifier.packedOffset)
            && this.alpha == otherModifier.alpha
            && TimeUtil.areEqual(this.shape, otherModifier.shape);
    }

    @Override
    public final int hashCode() {
        // 961 is 31 squared, matching a 31-based fold over packed value, alpha and shape in that
        // order.
        var result = Long.hashCode(this.packedOffset) * 961;
        result = Strings.mixFloat(this.alpha, result, 31);
        result = this.shape.hashCode() + result;
        return result;
    }
}
