/*
 * Holds the PostHogEvent class as a reflection Type.
 */
package unnamed;

import com.posthog.PostHogEvent;

import java.lang.reflect.Type;

public final class EventTypeToken {
    public final Type type = PostHogEvent.class;
}
