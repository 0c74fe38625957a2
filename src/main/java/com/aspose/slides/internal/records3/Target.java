package com.aspose.slides.internal.records3;

import com.aspose.slides.internal.emfplus.TransformMatrix;
import com.aspose.slides.internal.emfplusdata.ImageSource;

/**
 * The optional data of an EMF+ texture brush: the image it tiles and its transform (null when the
 * brush flags leave it out).
 */
public class Target {
    private ImageSource image;
    private TransformMatrix transform;

    public final ImageSource getImage() {
        return this.image;
    }

    public final void setImage(ImageSource value) {
        this.image = value;
    }

    public final TransformMatrix getTransform() {
        return this.transform;
    }

    public final void setTransform(TransformMatrix value) {
        this.transform = value;
    }
}
