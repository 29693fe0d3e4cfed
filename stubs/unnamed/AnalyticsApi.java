// Stands in for the analytics server: keeps each batch it gets, or fails as a test set it to.
package unnamed;

import com.posthog.PostHogEvent;

import java.util.ArrayList;
import java.util.List;

public final class AnalyticsApi {
    public final List<List<PostHogEvent>> received = new ArrayList<>();
    public Exception failure;

    public void batch(List<PostHogEvent> events) throws Exception {
        if (failure != null) {
            throw failure;
        }
        received.add(new ArrayList<>(events));
    }
}
