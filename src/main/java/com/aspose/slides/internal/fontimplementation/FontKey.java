/*
 * Identifies a font by family, style, size, height and width, for use as a cache key. A lazily
 * built string of the first four fields drives hashing, equality and toString, and equals compares
 * width separately. The fields are set only in constructors, so the cached string and hash stay
 * valid.
 */
package com.aspose.slides.internal.fontimplementation;

import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;

/**
 * FontKey is an identifier for a particular font implementation.
 * It is used as a key for font cache.
 *
 */
public class FontKey {

    private String family;

    public FontKey(String family) {
        this.family = family;
    }

    public FontKey(
            String family,
            String style,
            int size,
            int height) {
        // Without a width, the key takes FontMetrics2.zeroValue, so it matches only keys built
        // with that same width.
        this(family, style, size, height, FontMetrics2.zeroValue);
    }

    public FontKey(
            String family,
            String style,
            int size,
            int height,
            int width) {
        this(family);
        this.style = style;
        this.size = size;
        this.height = height;
        this.width = width;
    }

    private String style;

    private int size;

    public String getStyle() {
        return style;
    }

    public int getSize() {
        return size;
    }

    public int getWidth() {
        return width;
    }


    public int getHeight() {
        return height;
    }

    private int height;
    private int width;


    private String key;

    public String getFamily() {
        return family;
    }

    private boolean hashComputed = false;
    private int cachedHash;

    @Override
    public int hashCode() {
        if (!hashComputed) {
            // Width is left out of the hash. This stays consistent with equals because equal keys
            // always share a key string. Two keys that differ only in width collide in the hash
            // but are unequal.
            cachedHash = buildKey().hashCode();
            hashComputed = true;
        }
        return cachedHash;
    }

    /**
     * Keys count as equal when their key strings and widths match.
     */
    @Override
    public boolean equals(Object arg0) {
        FontKey info = TypeCasts.cast(arg0, FontKey.class);
        if (ObjectUtil.areSame(null, info)) {
            return false;
        }
        if (ObjectUtil.areSame(this, info)) {
            return true;
        }
        return buildKey().equals(info.buildKey()) && Int32Helper.equals(getWidth(), info.getWidth());
    }

    private String buildKey() {
        if (key == null) {
            // For family "Serif", style "bold", size 12 and height 14, the key is
            // "Serif,bold,12,14".
            key = StringHelper.format("{0},{1},{2},{3}", getFamily(), getStyle(), getSize(), getHeight());
        }
        return key;
    }

    @Override
    public String toString() {
        return buildKey();
    }

}
