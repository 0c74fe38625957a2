package com.aspose.slides;

class SlideSizeUtil {
    public static void applySize(ISlideSize size, com.aspose.slides.internal.ooxml.SlideSizeElement at) {
        if (at == null) {
            return;
        }
        // The explicit width and height are applied first. A NaN dimension or a preset type then
        // replaces them with the size of that type.
        size.setSize((float) at.getWidth(), (float) at.getHeight(), 0);
        if (com.aspose.slides.ms.System.DoubleHelper.isNaN(at.getWidth())
                || com.aspose.slides.ms.System.DoubleHelper.isNaN(at.getHeight())
                || ((SlideSize) size).isPresetSize(at.getType())) {
            size.setSize(at.getType(), 0);
        }
    }

    public static void writeSize(ISlideSize size, com.aspose.slides.internal.ooxml.SlideSizeElement.Factory factory) {
        if (size == null) {
            return;
        }

        com.aspose.slides.internal.ooxml.SlideSizeElement sldsz = factory.create();
        sldsz.setWidth(((SlideSize) size).getSizeData().getWidth());
        sldsz.setHeight(((SlideSize) size).getSizeData().getHeight());
        // Type 16 is never written, so the element carries only width and height in that case.
        if (size.getType() != 16)
            sldsz.setType(size.getType());
    }

}
