/*
 * Reports whether the active network has any transport that NetworkStates recognises.
 */
package unnamed;

import android.net.ConnectivityManager;

import java.util.Collections;

public final class ConnectivityStatus {
    public final ConnectivityManager manager;

    public ConnectivityStatus(ConnectivityManager manager) {
        this.manager = manager;
    }

    /**
     * The device counts as connected unless the list is exactly ["none"]. Null capabilities also
     * map to ["none"].
     */
    public boolean isConnected() {
        return !NetworkStates.fromCapabilities(manager.getNetworkCapabilities(manager.getActiveNetwork()))
                .equals(Collections.singletonList("none"));
    }
}
