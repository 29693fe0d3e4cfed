/*
 * Wraps a single Gson instance with default settings.
 */
package unnamed;

import com.google.gson.Gson;

public final class JsonSerializer {
    // Gson's default date adapter reads ISO-8601 dates.
    public final Gson jsonParser = new Gson();
}
