package com.aspose.slides.internal.imagecache;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.drawing2.RasterImageSaver;

import java.util.concurrent.atomic.AtomicLong;

/**
 * An image cache entry: the decoded image, its encoded bytes, or both. An entry made from bytes
 * alone holds no image until {@link #load} gives it one.
 */
public class CachedImage {
    private static final AtomicLong lastId = new AtomicLong();

    private final byte[] data;
    private final String name;
    private RasterImageSaver image;

    /**
     * An entry holding a decoded image without its encoded bytes.
     */
    public CachedImage(RasterImageSaver image) {
        this(image, null);
        if (image == null) {
            throw new ArgumentNullException("image");
        }
    }

    /**
     * An entry holding the encoded bytes only.
     */
    public CachedImage(byte[] data) {
        this(null, data);
        if (data == null) {
            throw new ArgumentNullException("data");
        }
    }

    /**
     * An entry holding the decoded image and the bytes it was decoded from (either may be null).
     */
    public CachedImage(RasterImageSaver image, byte[] data) {
        this.image = image;
        this.data = data;
        this.name = "image" + lastId.incrementAndGet();
    }

    /**
     * The decoded image, or null while the entry holds bytes only.
     */
    public RasterImageSaver getImage() {
        return image;
    }

    /**
     * The encoded bytes, or null when the entry was made from an image alone.
     */
    public byte[] getBytes() {
        return data;
    }

    /**
     * Same as {@link #getBytes()}.
     */
    public byte[] getData() {
        return data;
    }

    /**
     * Whether the entry holds the encoded bytes.
     */
    public boolean hasData() {
        return data != null;
    }

    /**
     * Whether the entry holds a decoded image.
     */
    public boolean isLoaded() {
        return image != null;
    }

    /**
     * Whether the entry holds an image that its owner may dispose.
     */
    public boolean isDisposable() {
        return image != null;
    }

    /**
     * Gives the entry its decoded image.
     */
    public void load(RasterImageSaver value) {
        if (value == null) {
            throw new ArgumentNullException("value");
        }
        image = value;
    }

    /**
     * A name unique to this entry, under which writers store its picture once.
     */
    public String getName() {
        return name;
    }
}
