package com.aspose.slides.internal.objectcache;

import com.aspose.slides.exceptions.ArgumentNullException;

import java.util.Arrays;

/**
 * A cache key made of the bytes of a hash: two keys are equal when their bytes are.
 */
public final class HashKey {
    private final byte[] bytes;

    private HashKey(byte[] bytes) {
        this.bytes = bytes;
    }

    /**
     * A key holding a copy of the hash bytes.
     */
    public static HashKey fromBytes(byte[] hash) {
        if (hash == null) {
            throw new ArgumentNullException("hash");
        }
        return new HashKey(hash.clone());
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof HashKey && Arrays.equals(bytes, ((HashKey) obj).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }
}
