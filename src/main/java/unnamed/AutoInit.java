/*
 * Wraps a messaging object together with an auto-init flag that starts enabled.
 */
package unnamed;

public final class AutoInit {
    public final Object messaging;
    public boolean enabled = true;

    public AutoInit(Object messaging) {
        this.messaging = messaging;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
