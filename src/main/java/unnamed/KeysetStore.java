/*
 * Holds one keyset and hands it out. The delegate field always points back at this store.
 */
package unnamed;

public final class KeysetStore {
    public final Object delegate = this;
    public final CipherKeyset keyset;

    public KeysetStore(CipherKeyset keyset) {
        this.keyset = keyset;
    }

    public CipherKeyset currentKeyset() {
        return keyset;
    }
}
