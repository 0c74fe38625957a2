/*
 * Applies a picture-fill shape record to the slide. It reuses the handler's PictureFrame or
 * appends a new one. It then applies the black-white mode, drops certain placeholders and sets the
 * shape and fill mode. Fill, line, effect and picture properties follow, each read through the
 * same handler.
 */
package com.aspose.slides;

import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.ole2.OleDocumentSummaryProperty;

class PictureFillApplier extends ShapeGeometryConverter {
    static void applyPictureFill(ShapeRecordContext recordContext) {
        SlideComponentWrapper target = recordContext.getHandler();
        OleDocumentSummaryProperty instance = TypeCasts.cast(recordContext.getDataContainer(),
                OleDocumentSummaryProperty.class);
        PictureFrame pictureFrame = TypeCasts.cast(target.getComponent(), PictureFrame.class);
        // When the handler's component is not a PictureFrame, a new frame is appended to the slide
        // shapes and bound to the handler, so the later appliers write into it.
        if (pictureFrame == null) {
            pictureFrame = recordContext.getSlideShapes().appendPictureFrame();
            target.setComponent(pictureFrame);
        }
        readBlackWhiteMode(recordContext);
        // Only placeholders of type 4, 5 or 6 are removed. Any other placeholder is kept.
        if (pictureFrame.getPlaceholder() != null &&
                (pictureFrame.getPlaceholder().getType() == 4 || pictureFrame.getPlaceholder().getType() == 5 ||
                        pictureFrame.getPlaceholder().getType() == 6)) {
            pictureFrame.removePlaceholder();
        }
        pictureFrame.setShapeType(5);
        pictureFrame.getPictureFormat().setPictureFillMode(1);
        FillFormatApplier2.apply(pictureFrame.getFillFormat(), target);
        IShapeFrame shapeFrame = pictureFrame.getFrame();
        // flip is true when exactly one axis is flipped. With both H and V flipped, the XOR gives
        // false.
        boolean flip = (shapeFrame.getFlipH() == 1)
                ^ (shapeFrame.getFlipV() == 1);
        LineFormatApplier.apply(pictureFrame.getLineFormat(),
                AutoShapeHelper.toLegacyShapeType(pictureFrame.getShapeType()), flip, target);
        EffectFormatApplier2.apply(pictureFrame.getEffectFormat(), target);
        PictureFillFormatGroupConverter.readPictureProperties(pictureFrame.getPictureFormat(),
                4294967295L, target);
    }
}
