/*
 * Texture brush data whose size is its two fixed 32-bit fields plus whatever its optional image
 * info reports. It defines no equals, so instances compare by reference.
 */
package com.aspose.slides.internal.emfplus;

/**
 * Texture brush data (MS-EMFPLUS EmfPlusTextureBrushData): brush data flags, wrap mode and the
 * optional transform and image.
 */
public class ImageBrushData extends BrushBase {
    private long brushDataFlags;
    private long wrapMode;
    private ImageInfo imageInfo;

    public final long getBrushDataFlags() {
        return brushDataFlags;
    }

    public final void setBrushDataFlags(long value) {
        brushDataFlags = value;
    }

    public final long getWrapMode() {
        return wrapMode;
    }

    public final void setWrapMode(long value) {
        wrapMode = value;
    }

    public final ImageInfo getImageInfo() {
        return imageInfo;
    }

    public final void setImageInfo(ImageInfo value) {
        imageInfo = value;
    }

    @Override
    public int getSize() {
        // Flags and wrap mode take 4 bytes each, so with no image info the size is just 8.
        return 8 + (imageInfo != null ? imageInfo.getSize() : 0);
    }
}
