/*
 * Supplies a Glide Key that writes no bytes into a disk cache digest, shared through one static
 * instance.
 */
package app.cache.key;

import java.security.MessageDigest;

import com.bumptech.glide.load.Key;

public final class EmptySignature implements Key {
    /**
     * Single shared instance; equals is not overridden, so two EmptySignature objects compare only
     * by identity.
     */
    public static final EmptySignature instance = new EmptySignature();

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
    }

    public final String toString() {
        return "EmptySignature";
    }
}
