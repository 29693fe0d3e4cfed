/*
 * Feeds a SerialQueue: each enqueue adds the task, then schedules one hop on the executor.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class TaskQueue {
    public final SerialQueue queue;

    public TaskQueue(Executor executor) {
        this.queue = new SerialQueue(executor);
    }

    // Tasks run one at a time, in order, on the executor.
    public void enqueue(Runnable task) {
        queue.tasks.add(task);
        // A hop runs one task and schedules the next hop itself while tasks remain.
        queue.executor.execute(new TaskRunnable(6, queue));
    }
}
