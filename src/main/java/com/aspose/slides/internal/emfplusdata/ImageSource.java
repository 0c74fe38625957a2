package com.aspose.slides.internal.emfplusdata;

import com.aspose.slides.internal.records3.Container2;

/**
 * An EMF+ image object: the image it holds, a bitmap (Header) or a metafile, told apart by the
 * concrete type.
 */
public class ImageSource {
    private Container2 image;

    public final Container2 getImage() {
        return this.image;
    }

    public final void setImage(Container2 value) {
        this.image = value;
    }
}
