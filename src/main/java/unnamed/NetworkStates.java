/*
 * Turns network capabilities into a list of transport names for listeners and connectivity checks.
 */
package unnamed;

import android.net.NetworkCapabilities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class NetworkStates {
    // The names of the network's transports, or ["none"] when it has none of them.
    public static List<String> fromCapabilities(NetworkCapabilities capabilities) {
        // Several transports can appear at once, in check order. For example, Wi-Fi under a VPN
        // gives [wifi, vpn].
        List<String> networks = new ArrayList<>();
        // Null capabilities, such as when there is no active network, give ["none"].
        if (capabilities != null) {
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                networks.add("wifi");
            }
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                networks.add("mobile");
            }
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                networks.add("ethernet");
            }
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                networks.add("vpn");
            }
        }
        // The ["none"] list is immutable, while a list of found transports is a mutable ArrayList.
        return networks.isEmpty() ? Collections.singletonList("none") : networks;
    }
}
