// Stands in for the Firebase app: its options, once initialised.
package unnamed;

public final class FirebaseCore {
    private static FirebaseCore instance;
    public final Options options;
    public boolean deleted;

    private FirebaseCore(Options options) {
        this.options = options;
    }

    public static synchronized FirebaseCore initializeApp(Options options) {
        // A second call here replaces the app, while Firebase throws because the default app
        // already exists.
        instance = new FirebaseCore(options);
        return instance;
    }

    public static synchronized FirebaseCore getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
        }
        return instance;
    }

    public void checkNotDeleted() {
        if (deleted) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }

    public static final class Options {
        public final String projectId;

        public Options(String projectId) {
            this.projectId = projectId;
        }
    }
}
