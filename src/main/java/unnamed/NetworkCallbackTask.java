/*
 * Pairs a network listener with a connectivity status. It has no behaviour of its own.
 */
package unnamed;

public final class NetworkCallbackTask {
    public final NetworkListener listener;
    public final ConnectivityStatus connectivity;

    public NetworkCallbackTask(NetworkListener listener, ConnectivityStatus connectivity) {
        this.listener = listener;
        this.connectivity = connectivity;
    }
}
