/*
 * Adapts a QueuedSession to Runnable so that each run advances the session by one step; the int
 * argument is unused.
 */
package unnamed;

public final class SessionStep implements Runnable {
    public final QueuedSession session;

    public SessionStep(int ignored, QueuedSession session) {
        this.session = session;
    }

    @Override
    public final void run() {
        session.step();
    }
}
