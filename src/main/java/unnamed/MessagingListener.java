/*
 * Holds the AutoInit it was built with.
 */
package unnamed;

public final class MessagingListener {
    public final AutoInit autoInit;

    public MessagingListener(AutoInit autoInit) {
        this.autoInit = autoInit;
    }
}
