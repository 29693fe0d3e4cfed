/*
 * Holds the resume point and the delivered result of a PausableTask.execute state machine, and
 * resuming re-enters execute with this frame.
 */
package unnamed;

public final class PausableContinuation extends ContinuationBase {
   public SavedState savedState;
   public Object result;
   public int label;
   public final PausableTask owner;

   public PausableContinuation(PausableTask owner, CoroutineFrame completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object resumeSuspended(Object result) {
      this.result = result;
      // Flag the state machine as being resumed.
      this.label |= Integer.MIN_VALUE;
      // Whatever execute returns is passed back to the caller.
      return this.owner.execute(null, this);
   }
}
