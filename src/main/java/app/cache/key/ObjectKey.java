/*
 * Wraps any non-null object as a Glide Key. Its disk digest comes from the object's toString
 * bytes, and equality and hash come from the object itself.
 */
package app.cache.key;

import java.security.MessageDigest;
import java.util.Objects;

import com.bumptech.glide.load.Key;
import text.Strings;

public final class ObjectKey implements Key {
    public final Object key;

    public ObjectKey(Object object) {
        Objects.requireNonNull(object, "Argument must not be null");
        this.key = object;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        // Only toString reaches the digest. Two objects with equal toString text therefore give
        // the same disk cache bytes, even if equals tells them apart.
        messageDigest.update(key.toString().getBytes(Key.CHARSET));
    }

    public final boolean equals(Object obj) {
        if (obj instanceof ObjectKey) {
            // Equality is the wrapped object's own equals, so hashCode below delegates to match
            // it.
            return this.key.equals(((ObjectKey) obj).key);
        }
        return false;
    }

    public final int hashCode() {
        return this.key.hashCode();
    }

    public final String toString() {
        return Strings.newBuilder("ObjectKey{object=").append(this.key).append('}').toString();
    }
}
