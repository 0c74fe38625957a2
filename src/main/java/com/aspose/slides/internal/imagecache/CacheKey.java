package com.aspose.slides.internal.imagecache;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.drawing2.RasterImageSaver;
import com.aspose.slides.internal.fillcache.FillPoint;

import java.util.Arrays;

/**
 * Key of an image cache entry: the source of the image (its encoded bytes, or the image object
 * itself when there are no bytes) followed by the parts that tell variants of that source apart
 * (target size, scale, transform text). Keys with equal parts in the same order are equal.
 */
public final class CacheKey {
    private final Object[] parts;
    private final int hash;

    private CacheKey(Object[] parts) {
        this.parts = parts;
        this.hash = Arrays.hashCode(parts);
    }

    /**
     * A key for the image encoded by the bytes: equal bytes give equal keys.
     */
    public static CacheKey fromBytes(byte[] data) {
        if (data == null) {
            throw new ArgumentNullException("data");
        }
        return new CacheKey(new Object[] { new BytesPart(data) });
    }

    /**
     * A key for the image object: only the same image gives an equal key.
     */
    public static CacheKey fromImage(RasterImageSaver image) {
        if (image == null) {
            throw new ArgumentNullException("image");
        }
        return new CacheKey(new Object[] { new ImagePart(image) });
    }

    /**
     * The key of the source drawn at the given size.
     */
    public static CacheKey withSize(CacheKey key, FillPoint size) {
        return combine(key, size);
    }

    /**
     * The key extended by one more part; the part compares by its own equals and hashCode.
     */
    public static CacheKey combine(CacheKey key, Object part) {
        if (key == null) {
            throw new ArgumentNullException("key");
        }
        if (part == null) {
            throw new ArgumentNullException("part");
        }
        Object[] parts = Arrays.copyOf(key.parts, key.parts.length + 1);
        parts[key.parts.length] = part;
        return new CacheKey(parts);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CacheKey)) {
            return false;
        }
        CacheKey other = (CacheKey) obj;
        return hash == other.hash && Arrays.equals(parts, other.parts);
    }

    @Override
    public int hashCode() {
        return hash;
    }

    /**
     * Encoded image bytes, compared by content.
     */
    private static final class BytesPart {
        private final byte[] data;
        private final int hash;

        BytesPart(byte[] data) {
            this.data = data;
            this.hash = Arrays.hashCode(data);
        }

        @Override
        public boolean equals(Object obj) {
            return obj instanceof BytesPart && hash == ((BytesPart) obj).hash
                    && Arrays.equals(data, ((BytesPart) obj).data);
        }

        @Override
        public int hashCode() {
            return hash;
        }
    }

    /**
     * An image object, compared by identity.
     */
    private static final class ImagePart {
        private final RasterImageSaver image;

        ImagePart(RasterImageSaver image) {
            this.image = image;
        }

        @Override
        public boolean equals(Object obj) {
            return obj instanceof ImagePart && image == ((ImagePart) obj).image;
        }

        @Override
        public int hashCode() {
            return System.identityHashCode(image);
        }
    }
}
