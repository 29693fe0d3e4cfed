/*
 * Lets a caller ask for surveys to be refreshed without knowing the implementation.
 */
package unnamed;

public interface SurveyManager {
    void refresh();
}
