package unnamed;

/**
 * Abstract session whose steps run on a shared task queue.
 */
public abstract class QueuedSession {
    public final TaskQueue executor;

    public QueuedSession(TaskQueue executor) {
        this.executor = executor;
    }

    public abstract void step();
}
