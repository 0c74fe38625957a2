package com.aspose.slides.internal.cipher;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.System.Guid;

/**
 * The key of a resource's data: a GUID made from the MD5 digest of its bytes, so equal data
 * gives an equal key.
 */
public final class ResourceKeyParser {
    private final Guid key;

    private ResourceKeyParser(Guid key) {
        this.key = key;
    }

    public static ResourceKeyParser parse(byte[] data) {
        if (data == null) {
            throw new ArgumentNullException("data");
        }
        try {
            return new ResourceKeyParser(new Guid(java.security.MessageDigest.getInstance("MD5").digest(data)));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new com.aspose.slides.exceptions.CryptographicException(e.getMessage());
        }
    }

    public Guid getKey() {
        return key;
    }
}
