/*
 * Reports whether Tink is set to use only FIPS algorithms.
 */
package unnamed;

import com.google.crypto.tink.config.TinkFips;

public final class FipsMode {
    public static boolean isRestricted() {
        return TinkFips.useOnlyFips();
    }
}
