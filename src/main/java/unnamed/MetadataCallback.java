/*
 * Receives the loaded emoji metadata, or the failure that stopped loading.
 */
package unnamed;

public interface MetadataCallback {
    void onLoaded(EmojiMetadata metadata);

    void onFailed(Throwable throwable);
}
