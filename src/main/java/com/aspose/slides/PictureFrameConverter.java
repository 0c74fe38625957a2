/*
 * Converts a picture frame to and from a parsed picture element. applyToFrame loads shape
 * properties, the picture fill, non-visual data, style, locks and frame flags into the frame.
 * readFromFrame writes the same groups back in a matching order. Both cast the frame to
 * PictureFrame to reach its PictureFrameState, which carries the extension list and the
 * prefer-relative-resize flag from load to save.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.NonVisualBase;
import com.aspose.slides.internal.odf.NonVisualPictureProps;
import com.aspose.slides.internal.odf.PicElementBase;

class PictureFrameConverter {
    public static void applyToFrame(IPictureFrame frame, PicElementBase picElem,
                                      ShapeRegistry shapes) {
        // A null element leaves the frame unchanged.
        if (picElem == null)
            return;
        PictureFrameState frameState = ((PictureFrame) frame).getFrameState();
        ShapeFormatConverter.importFormat((PictureFrame) frame,
                picElem.getSpPr(), shapes.getOwner());
        // The picture fill is loaded with the owner of the shape registry as context.
        PictureFillFormatXmlConverter.readXml(frame
                .getPictureFormat(), picElem.getBlipFill(), shapes.getOwner());
        NonVisualBase nonVisualBase = picElem.getNvPicPr();
        ShapeSerializer.loadShapeData(frame, nonVisualBase.getNvPr(), shapes);
        ShapeSerializer.loadShapeInfo(frame, nonVisualBase.getCNvPr(), shapes);
        ShapeStyleConverter.importStyle(frame, picElem.getStyle());
        NonVisualPictureProps props = nonVisualBase.getCNvPicPr();
        // Locks, the extension list and the resize flag are loaded only when the element has
        // non-visual picture properties; without them the frame keeps its previous values.
        if (props != null) {
            PictureFrameLockConverter.applyLocks(frame.getPictureFrameLock(),
                    props.getPicLocks());
            frameState.setExtLst(props.getExtLst());
            applyFrameFlags(frame, picElem);
        }
    }

    private static void applyFrameFlags(IPictureFrame frame, PicElementBase picElem) {
        ((PictureFrame) frame).getFrameState().setPreferRelativeResize(picElem.getNvPicPr()
                .getCNvPicPr().isPreferRelativeResize());
    }

    /**
     * There is no null check on this side: picElem and its non-visual picture properties are used
     * directly, so both must exist.
     */
    public static void readFromFrame(IPictureFrame frame, PicElementBase picElem,
                                     PptxMediaExporter exporter) {
        PictureFrameState frameState = ((PictureFrame) frame).getFrameState();
        ShapeFormatConverter.exportFormat((PictureFrame) frame,
                picElem.getSpPr(), exporter);
        PictureFillFormatXmlConverter.writeXml(frame
                .getPictureFormat(), picElem.getBlipFill(), exporter);
        ShapeStyleConverter.exportStyle(((PictureFrame) frame).getShapeStyle(), picElem.getStyleAdder());
        NonVisualBase nonVisualBase = picElem.getNvPicPr();
        ShapeSerializer.saveShapeData(frame, nonVisualBase.getNvPr(), exporter);
        ShapeSerializer.saveShapeInfo(frame, nonVisualBase.getCNvPr(), exporter);
        NonVisualPictureProps props = nonVisualBase.getCNvPicPr();
        PictureFrameLockConverter.readLocks(frame.getPictureFrameLock(), props
                .getPicLocksAdder());
        // The extension list kept in the frame state on load is set back on save.
        props.getExtLstSetter().set(frameState.getExtLst());
        readFrameFlags(frame, picElem);
    }

    private static void readFrameFlags(IPictureFrame frame, PicElementBase picElem) {
        // Writes the prefer-relative-resize flag that applyFrameFlags stored on load.
        PictureFrameState frameState = ((PictureFrame) frame).getFrameState();
        picElem.getNvPicPr().getCNvPicPr().setPreferRelativeResize(frameState
                .getPreferRelativeResize());
    }
}
