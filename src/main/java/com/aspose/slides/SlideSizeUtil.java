/*
 * Copies slide size between the model and its XML element. An explicit width and height are
 * applied when read, but a preset type replaces them. A null element or size changes nothing.
 */
package com.aspose.slides;

class SlideSizeUtil {
    public static void applySize(ISlideSize size, com.aspose.slides.internal.odf.SlideSize at) {
        if (at == null) {
            return;
        }
        // The explicit size is applied first. If either dimension is NaN, or the type is a preset,
        // the size is set again from the type: a NaN width gives the preset size.
        size.setSize((float) at.getCx(), (float) at.getCy(), 0);
        if (com.aspose.slides.ms.System.DoubleHelper.isNaN(at.getCx())
                || com.aspose.slides.ms.System.DoubleHelper.isNaN(at.getCy())
                || ((SlideSize) size).isPresetSize(at.getType())) {
            size.setSize(at.getType(), 0);
        }
    }

    public static void writeSize(ISlideSize size, com.aspose.slides.internal.odf.SlideSize.SlideSizeFactory factory) {
        if (size == null) {
            return;
        }

        com.aspose.slides.internal.odf.SlideSize sldsz = factory.create();
        sldsz.setCx(((SlideSize) size).getSizeData().getWidth());
        sldsz.setCy(((SlideSize) size).getSizeData().getHeight());
        // Type 16 is never written to the element; every other type is.
        if (size.getType() != 16)
            sldsz.setType(size.getType());
    }

}
