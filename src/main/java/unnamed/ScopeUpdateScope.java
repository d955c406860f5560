/*
 * Tracks one update scope bound to a CompositionOwner. isReady needs both an owner and a valid
 * anchor. dispatch asks the owner to invalidate with a value and falls back to IGNORED. release
 * detaches the scope, marks the owner as having pending invalidations and drops the other
 * references. In flags, markStarted sets bit 1 and setStateFlag turns bit 32 on or off.
 */
package unnamed;

public final class ScopeUpdateScope {
   public TrackedDependencyMap parent;
   public SlotAnchor condition;
   public int count;
   public CompositionOwner owner;
   public TrackedInstanceMap pendingQueue;
   public CoroutineScopeFunction listener;
   public int flags;

   public ScopeUpdateScope(CompositionOwner owner) {
      this.owner = owner;
   }

   public final boolean isReady() {
      if (this.owner == null) {
         return false;
      } else {
         SlotAnchor condition = this.condition;
         return condition != null ? condition.isValid() : false;
      }
   }

   public final InvalidationResult dispatch(Object value) {
      CompositionOwner owner = this.owner;
      if (owner != null) {
         InvalidationResult result = owner.invalidate(this, value);
         if (result != null) {
            return result;
         }
      }

      return InvalidationResult.IGNORED;
   }

   public final void setStateFlag(boolean enabled) {
      int flags = this.flags;
      // -33 is ~32, so only bit 32 is cleared and the other bits stay.
      this.flags = enabled ? flags | 32 : flags & -33;
   }

   public final void markStarted() {
      this.flags |= 1;
   }

   public final void release() {
      CompositionOwner owner = this.owner;
      if (owner != null) {
         // The owner is marked before being cleared; after that, dispatch returns IGNORED and
         // isReady returns false.
         owner.hasPendingInvalidations = true;
      }

      this.owner = null;
      this.pendingQueue = null;
      this.parent = null;
      this.listener = null;
   }
}
