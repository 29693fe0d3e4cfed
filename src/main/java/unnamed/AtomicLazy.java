/*
 * Computes a value once, on first demand, and shares it across threads. getValue runs the
 * initializer, and a compare-and-set on h lets only one result win, while racing threads take the
 * value already published.
 */
package unnamed;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class AtomicLazy implements Lazy, Serializable {
    // holds the value; the updater below looks this field up by its name "h"
    public volatile Object h;
    public volatile Function0 initializer;
    public static final AtomicReferenceFieldUpdater valueUpdater = AtomicReferenceFieldUpdater.newUpdater(AtomicLazy.class, Object.class, "h");

    public AtomicLazy(Function0 initializer) {
        this.initializer = initializer;
        this.h = LazySentinel.UNINITIALIZED;
    }

    @Override
    public final boolean isInitialized() {
        return h != LazySentinel.UNINITIALIZED;
    }

    @Override
    public final Object getValue() {
        Object value = this.h;
        LazySentinel uninitialized = LazySentinel.UNINITIALIZED;
        if (value != uninitialized) {
            return value;
        }
        // A null initializer means another thread has already published h, because h is set before
        // the initializer is cleared.
        Function0 fnInitial = initializer;
        if (fnInitial != null) {
            Object newValue = fnInitial.invoke();
            // only the first thread to swap out the marker publishes its value
            do {
                if (valueUpdater.compareAndSet(this, uninitialized, newValue)) {
                    initializer = null;
                    return newValue;
                }
            } while (valueUpdater.get(this) == uninitialized);
        }
        // Reached when the swap failed because another thread stored its result first.
        return this.h;
    }

    @Override
    public final String toString() {
        // Checks isInitialized first, so printing never runs the initializer.
        String _toString = isInitialized() ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
        return _toString;
    }

}
