package hash;

import dorsatia.HashProvider;

/**
 * A value with its MD5 hex.
 */
public final class HashedValue {
    public final String value;
    public final String md5;

    public HashedValue(String value) {
        this.value = value;
        this.md5 = HashProvider.hashString(value);
    }
}
