/*
 * Abstract continuation step that keeps the frame to resume when it finishes.
 */
package unnamed;

public abstract class ContinuationBase implements CoroutineFrame {
    public final CoroutineFrame completion;

    public ContinuationBase(CoroutineFrame completion) {
        this.completion = completion;
    }

    public abstract Object resumeSuspended(Object result);
}
