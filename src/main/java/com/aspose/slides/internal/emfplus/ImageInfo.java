package com.aspose.slides.internal.emfplus;

/**
 * Optional data of a texture brush (MS-EMFPLUS EmfPlusTextureBrushOptionalData): a transform,
 * present when the brush flags carry the transform bit, and the image object.
 */
public class ImageInfo extends PrimitiveData {
    private TransformMatrix transform;
    private ImageData image;

    public final TransformMatrix getTransform() {
        return transform;
    }

    public final void setTransform(TransformMatrix value) {
        transform = value;
    }

    public final ImageData getImage() {
        return image;
    }

    public final void setImage(ImageData value) {
        image = value;
    }

    @Override
    public int getSize() {
        int result = 0;
        if (transform != null) {
            result += transform.getSize();
        }
        if (image != null) {
            result += image.getSize();
        }
        return result;
    }
}
