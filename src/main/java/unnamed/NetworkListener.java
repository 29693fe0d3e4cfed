/*
 * Receives the current transport names, which are ["none"] when there are none.
 */
package unnamed;

import java.util.List;

public interface NetworkListener {
    void onChanged(List<String> networks);
}
