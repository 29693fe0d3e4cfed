/*
 * Holds a static int flag, zero until something assigns it.
 */
package unnamed;

public final class SivCipherConfig {
    public static int INIT_FLAG;
}
