package unnamed;

/**
 * Holds the token provider together with the push token and project id, which stay null until set.
 */
public final class PushRegistration {
    public final FirebaseTokenProvider tokenProvider;
    public String token;
    public String projectId;

    public PushRegistration(FirebaseTokenProvider tokenProvider) {
        this.tokenProvider = tokenProvider;
    }
}
