/*
 * Answers Flutter method-channel calls for one of two channels, chosen by mode. One channel
 * returns a persistent installation id. The other passes a secure flag to a SecureFlagTask run on
 * the UI thread and reports whether an external display is connected. For the id, getOrCreate
 * makes sure an AES master key exists in the Android keystore and registers the cipher types. It
 * then builds two keysets, one for preference keys and one for values, both tied to that master
 * key by its alias URI and stored in the "device_identity" preferences file. Finally it reads or
 * creates the id through an EncryptedPrefs view of that file.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.ProviderException;
import java.util.Arrays;
import java.util.UUID;

import javax.crypto.KeyGenerator;

import xyz.welnenia.sikaram360.MainActivity;

public final class KeystoreMethodCallHandler implements MethodChannel.MethodCallHandler {
    // 0 serves the installation id channel, any other value the secure-screen channel
    public final int mode;
    public final MainActivity activity;

    public KeystoreMethodCallHandler(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * Mode is fixed at construction, so each handler instance serves exactly one of the two
     * channels.
     */
    @Override
    public final void onMethodCall(MethodCall call, final MethodChannel.Result result) throws IOException, GeneralSecurityException {
        switch (mode) {
            case 0:
                onInstallationIdCall(call, result);
                return;
            default:
                onSecureScreenCall(call, result);
                return;
        }
    }

    /**
     * Handles only getOrCreate and replies with the stored installation id, or with a newly made
     * one after saving it; keystore failures surface as the declared checked exceptions.
     */
    private void onInstallationIdCall(MethodCall call, final MethodChannel.Result result) throws IOException, GeneralSecurityException {
        if (Equality.areEqual(call.method, "getOrCreate")) {
            final Context context = activity.getApplicationContext();
            context.getApplicationContext();
            // The fixed alias lets every call find the master key created by an earlier call.
            final String keyAlias = "_androidx_security_master_key_";
            final KeyGenParameterSpec keyGenParameterSpec =
                    (new KeyGenParameterSpec.Builder(keyAlias, KeyProperties.PURPOSE_DECRYPT | KeyProperties.PURPOSE_ENCRYPT))
                            .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE).setKeySize(256).build();
            if (keyGenParameterSpec != null) {
                // The spec must describe a 256-bit key usable for both encryption and decryption,
                // in GCM mode with no padding; each mismatch is rejected with a message naming the
                // value found.
                if (keyGenParameterSpec.getKeySize() != 256) {
                    throw new IllegalArgumentException("invalid key size, want 256 bits got "
                            + keyGenParameterSpec.getKeySize() + " bits");
                }
                if (Arrays.equals(keyGenParameterSpec.getBlockModes(), new String[]{KeyProperties.BLOCK_MODE_GCM})) {
                    if (keyGenParameterSpec.getPurposes() != (KeyProperties.PURPOSE_DECRYPT | KeyProperties.PURPOSE_ENCRYPT)) {
                        throw new IllegalArgumentException("invalid purposes mode, want PURPOSE_ENCRYPT | PURPOSE_DECRYPT got "
                                + keyGenParameterSpec.getPurposes());
                    }
                    if (Arrays.equals(keyGenParameterSpec.getEncryptionPaddings(), new String[]{KeyProperties.ENCRYPTION_PADDING_NONE})) {
                        // A key that demands user authentication must allow a validity window of
                        // at least one second; a window below one, meaning per-operation
                        // authentication, is refused.
                        if (keyGenParameterSpec.isUserAuthenticationRequired()
                                && keyGenParameterSpec.getUserAuthenticationValidityDurationSeconds() < 1) {
                            ArgumentFailures.raise("per-operation authentication is not supported (UserAuthenticationValidityDurationSeconds must be >0)");
                        } else {
                            // The existence check and the key generation sit under one shared
                            // lock, so two concurrent calls cannot both find the alias missing and
                            // both generate a key.
                            synchronized (MasterKeyLock.LOCK) {
                                String alias = keyGenParameterSpec.getKeystoreAlias();
                                KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                                // An AndroidKeyStore instance must be loaded before it can be
                                // queried; it takes no stream or password.
                                keyStore.load(null);
                                // An existing key is reused, so the key made on the first call
                                // keeps protecting the keysets on later calls.
                                if (!keyStore.containsAlias(alias)) {
                                    try {
                                        KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
                                        keyGenerator.init(keyGenParameterSpec);
                                        keyGenerator.generateKey();
                                    } catch (ProviderException e) {
                                        // Wraps the unchecked provider failure in the checked type
                                        // this method declares, keeping the cause.
                                        throw new GeneralSecurityException(e.getMessage(), e);
                                    }
                                }
                            }
                            final String keystoreAlias = keyGenParameterSpec.getKeystoreAlias();
                            // reading the field makes sure the config class is initialised
                            int initFlag = SivCipherConfig.INIT_FLAG;
                            CipherRegistry.registerKeyManager(SivKeyManagerHolder.INSTANCE);
                            // The SIV key type is registered only when FipsMode.isRestricted is
                            // false, while the GCM config on the next step registers either way.
                            if (!FipsMode.isRestricted()) {
                                PrimitiveBinding[] bindings = {new PrimitiveBinding(SivCipher.class, 6)};
                                CipherRegistry.registerKeyType(new KeyTypeBinding(SivKeyType.class, bindings, 6), true);
                            }
                            GcmCipherConfig.register();
                            final Context appContext = context.getApplicationContext();
                            final String prefsName = "device_identity";
                            // The key keyset uses the AES256_SIV template and the value keyset
                            // below uses AES256_GCM; both live in the same preferences file under
                            // different keyset names, so neither overwrites the other.
                            KeysetStoreBuilder keyBuilder = new KeysetStoreBuilder(1);
                            keyBuilder.keyTemplate = KeyTemplateLookup.byName("AES256_SIV");
                            if (appContext != null) {
                                keyBuilder.context = appContext;
                                keyBuilder.keysetName = "__androidx_security_crypto_encrypted_prefs_key_keyset__";
                                keyBuilder.prefFileName = prefsName;
                                String keyUri = TextJoin.concat("android-keystore://", keystoreAlias);
                                if (keyUri.startsWith("android-keystore://")) {
                                    keyBuilder.masterKeyUri = keyUri;
                                    KeysetStore keySetStore = keyBuilder.build();
                                    final CipherKeyset keysetHandle;
                                    // The current keyset is read while holding the store's
                                    // monitor, from the store's delegate cast to KeysetStore.
                                    synchronized (keySetStore) {
                                        keysetHandle = ((KeysetStore) keySetStore.delegate).currentKeyset();
                                    }
                                    KeysetStoreBuilder valueBuilder = new KeysetStoreBuilder(1);
                                    valueBuilder.keyTemplate = KeyTemplateLookup.byName("AES256_GCM");
                                    valueBuilder.context = appContext;
                                    valueBuilder.keysetName = "__androidx_security_crypto_encrypted_prefs_value_keyset__";
                                    valueBuilder.prefFileName = prefsName;
                                    String valueUri = TextJoin.concat("android-keystore://", keystoreAlias);
                                    if (valueUri.startsWith("android-keystore://")) {
                                        valueBuilder.masterKeyUri = valueUri;
                                        KeysetStore valueSetStore = valueBuilder.build();
                                        final CipherKeyset valueHandle;
                                        synchronized (valueSetStore) {
                                            valueHandle = ((KeysetStore) valueSetStore.delegate).currentKeyset();
                                        }
                                        // Each primitive comes from its matching keyset: the SIV
                                        // cipher from the key keyset and the GCM cipher from the
                                        // value keyset. EncryptedPrefs receives them in the order
                                        // value cipher, then key cipher.
                                        final SivCipher aead = (SivCipher) keysetHandle.primitive(SivCipher.class);
                                        final GcmCipher daead = (GcmCipher) valueHandle.primitive(GcmCipher.class);
                                        final SharedPreferences sharedPreferences = appContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
                                        final EncryptedPrefs prefs = new EncryptedPrefs(sharedPreferences, daead, aead);
                                        // The null default makes an absent id look the same as an
                                        // empty one in the check below.
                                        String installationId = prefs.getString("installation_id", null);

                                        // A null or empty value both lead to a new id; any
                                        // non-empty stored string is returned unchanged.
                                        if (installationId == null || installationId.length() <= 0) {
                                            String uuid = UUID.randomUUID().toString();
                                            // Removing the hyphens turns the 36-character UUID
                                            // text into 32 hex digits, e.g.
                                            // 123e4567-e89b-12d3-a456-426614174000 becomes
                                            // 123e4567e89b12d3a456426614174000.
                                            String newId = TextReplace.replace(uuid, "-", "");
                                            EncryptedPrefsEditor prefsEditor = (EncryptedPrefsEditor) prefs.edit();
                                            prefsEditor.putString("installation_id", newId);
                                            prefsEditor.apply();
                                            // The caller gets the new id right after apply, and
                                            // the return skips the second success call below.
                                            result.success(newId);
                                            return;
                                        }
                                        result.success(installationId);
                                    } else {
                                        ArgumentFailures.raise("key URI must start with android-keystore://");
                                    }
                                } else {
                                    ArgumentFailures.raise("key URI must start with android-keystore://");
                                }
                            } else {
                                ArgumentFailures.raise("need an Android context");
                            }
                        }
                    } else {
                        ArgumentFailures.raise("invalid padding mode, want NoPadding got ",
                                Arrays.toString(keyGenParameterSpec.getEncryptionPaddings()));
                    }
                } else {
                    ArgumentFailures.raise("invalid block mode, want GCM got ",
                            Arrays.toString(keyGenParameterSpec.getBlockModes()));
                }
            } else {
                StateFailures.raise("KeyGenParameterSpec was null after build() check");
            }
        } else {
            // Any method name other than getOrCreate gets a not-implemented reply.
            result.notImplemented();
        }
    }

    private void onSecureScreenCall(MethodCall call, final MethodChannel.Result result) {
        String method = call.method;
        if (Equality.areEqual(method, "setSecure")) {
            // A missing or null secure argument counts as false.
            Boolean secureArgument = (Boolean) call.argument("secure");
            boolean secure = secureArgument != null ? secureArgument.booleanValue() : false;
            // The flag change is handed to the UI thread through runOnUiThread, and the channel is
            // answered with null once it has been handed over.
            activity.runOnUiThread(new SecureFlagTask(secure, activity, 0));
            result.success(null);
        } else if (Equality.areEqual(method, "getExternalDisplayState")) {
            // The stored flag is boxed and passed back.
            Boolean externalDisplayState = activity.externalDisplayConnected;
            result.success(externalDisplayState);
        } else {
            // Method names other than setSecure and getExternalDisplayState get a not-implemented
            // reply on this channel too.
            result.notImplemented();
        }
    }
}
