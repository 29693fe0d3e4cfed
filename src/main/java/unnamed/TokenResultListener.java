/*
 * Receives a completed token task and forwards a usable token with its project id to the callback,
 * logging and dropping null or blank ones.
 */
package unnamed;

public final class TokenResultListener {
    public final TokenCallback callback;
    public final String projectId;
    public final FirebaseTokenProvider tokenProvider;

    public TokenResultListener(TokenCallback callback, String projectId, FirebaseTokenProvider tokenProvider, int ignored) {
        this.callback = callback;
        this.projectId = projectId;
        this.tokenProvider = tokenProvider;
    }

    public void onComplete(TaskSource.Task task) {
        // The cast throws ClassCastException if the task was completed with something other than a
        // String.
        String token = (String) task.result;
        if (token == null || TextUtil.isBlank(token)) {
            tokenProvider.config.logger.log("Failed to get a Firebase push token, skipping push token registration.");
            return;
        }
        callback.onToken(token, projectId);
    }
}
