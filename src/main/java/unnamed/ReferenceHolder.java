package unnamed;

import java.lang.ref.WeakReference;

/**
 * A weak reference, so the referent can be collected while it is held.
 */
public final class ReferenceHolder extends WeakReference<Object> {
    public ReferenceHolder(Object referent) {
        super(referent);
    }
}
