/*
 * One shared object used as a lock.
 */
package unnamed;

public final class MasterKeyLock {
    public static final Object LOCK = new Object();
}
