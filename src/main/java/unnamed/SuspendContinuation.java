/*
 * Keeps the locals that SuspendingTask.execute saves across a suspension, and resuming reruns
 * execute with this frame.
 */
package unnamed;

public final class SuspendContinuation extends ContinuationBase {
   public SuspendingTask savedTask;
   public PendingValue savedValue;
   public PendingEntry savedEntry;
   public PendingItem savedItem;
   public Object savedObject;
   public Object result;
   public int label;
   public final SuspendingTask owner;

   public SuspendContinuation(SuspendingTask owner, CoroutineFrame completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object resumeSuspended(Object result) {
      this.result = result;
      // Flag the state machine as being resumed.
      this.label |= Integer.MIN_VALUE;
      this.owner.execute(null, this);
      // The result of execute is dropped, and the caller always sees COROUTINE_SUSPENDED.
      return SuspendState.COROUTINE_SUSPENDED;
   }
}
