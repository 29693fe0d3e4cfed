/*
 * Holds one fixed log tag string.
 */
package unnamed;

public final class WorkerTags {
    public static final String TAG = "WM-ConstraintTrkngWrkr";
}
