/*
 * Process-wide static registry of the primitive classes that keysets may build, plus the optional
 * SIV key manager.
 */
package unnamed;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class CipherRegistry {
    static volatile SivKeyManagerHolder sivKeyManager;
    /**
     * A concurrent set, so registration and lookup can happen on different threads. Adding a class
     * twice changes nothing.
     */
    static final Set<Class<?>> primitives = ConcurrentHashMap.newKeySet();

    public static void registerKeyManager(SivKeyManagerHolder manager) {
        sivKeyManager = manager;
    }

    public static void registerKeyType(KeyTypeBinding keyType, boolean newKeyAllowed) {
        // Only the primitive classes are recorded, not the key type itself.
        for (PrimitiveBinding binding : keyType.bindings) {
            primitives.add(binding.primitive);
        }
    }
}
