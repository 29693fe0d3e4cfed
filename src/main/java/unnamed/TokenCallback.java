/*
 * Stores a received push token and its project id onto the shared PushRegistration; the int
 * argument is unused.
 */
package unnamed;

public final class TokenCallback {
    public final PushRegistration registration;

    public TokenCallback(int ignored, PushRegistration registration) {
        this.registration = registration;
    }

    public void onToken(String token, String projectId) {
        registration.token = token;
        registration.projectId = projectId;
    }
}
