package app.cache.key;

import java.security.MessageDigest;

import keys.CacheKey;

public final class EmptySignature implements CacheKey {
    /**
     * Shared instance. It adds no bytes to the digest.
     */
    public static final EmptySignature instance = new EmptySignature();

    @Override
    public final void updateDigest(MessageDigest messageDigest) {
    }

    public final String toString() {
        return "EmptySignature";
    }
}
