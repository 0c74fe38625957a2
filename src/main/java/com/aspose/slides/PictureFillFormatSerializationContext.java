/*
 * Routes picture fill settings to a single target, either a shape's graphic properties or a
 * presentation background element, so fill serialization can write to both kinds through one set
 * of setters. Each setter first checks that exactly one target is set, then forwards the value to
 * the matching setter on that target. The first seven setters feed the properties that
 * OdpDrawingAttributes reads back, in the same order: fill image name, repeat, width, height,
 * reference point X and Y, and reference point.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.InvalidOperationException;

class PictureFillFormatSerializationContext {

    /**
     * Leaves the background target null, so every setter writes only to the graphic properties.
     */
    public PictureFillFormatSerializationContext(com.aspose.slides.internal.odf.GraphicProperties graphicProperties) {
        if (graphicProperties == null) throw new ArgumentNullException("graphicProperties");
        this.graphicProperties = graphicProperties;
        drawingPageProperties = null;
    }

    public PictureFillFormatSerializationContext(com.aspose.slides.internal.odf.PresentationBackgroundElement drawingPageProperties) {
        if (drawingPageProperties == null) throw new ArgumentNullException("drawingPageProperties");
        graphicProperties = null;
        this.drawingPageProperties = drawingPageProperties;

    }

    public final void setFillName(String value) {
        checkSingleOwner();
        if (graphicProperties != null) graphicProperties.setFillImageName(value);
        if (drawingPageProperties != null) drawingPageProperties.setFillImageName(value);
    }

    public final void setFillTransparency(int value) {
        checkSingleOwner();
        if (graphicProperties != null) graphicProperties.setRepeat(value);
        if (drawingPageProperties != null) drawingPageProperties.setRepeat(value);
    }

    public final void setFillImageUrl(String value) {
        checkSingleOwner();
        if (graphicProperties != null) graphicProperties.setFillImageWidth(value);
        if (drawingPageProperties != null) drawingPageProperties.setFillImageWidth(value);
    }

    public final void setFillColorValue(String value) {
        checkSingleOwner();
        if (graphicProperties != null) graphicProperties.setFillImageHeight(value);
        if (drawingPageProperties != null) drawingPageProperties.setFillImageHeight(value);
    }

    public final void setFillTileMode(String value) {
        checkSingleOwner();
        if (graphicProperties != null) graphicProperties.setFillImageRefPointX(value);
        if (drawingPageProperties != null) drawingPageProperties.setFillImageRefPointX(value);
    }

    public final void setFillStretchMode(String value) {
        checkSingleOwner();
        if (graphicProperties != null) graphicProperties.setFillImageRefPointY(value);
        if (drawingPageProperties != null) drawingPageProperties.setFillImageRefPointY(value);
    }

    public final void setFillOffsetX(int value) {
        checkSingleOwner();
        if (graphicProperties != null) graphicProperties.setFillImageRefPoint(value);
        if (drawingPageProperties != null) drawingPageProperties.setFillImageRefPoint(value);
    }

    /**
     * Forwards to setFill on the target, outside the seven fill-image properties, as do the
     * setters below.
     */
    public final void setFillOffsetY(int value) {
        checkSingleOwner();
        if (graphicProperties != null) graphicProperties.setFill(value);
        if (drawingPageProperties != null) drawingPageProperties.setFill(value);
    }

    public final void setFillBlendMode(String value) {
        checkSingleOwner();
        if (graphicProperties != null) graphicProperties.setFillColor(value);
        if (drawingPageProperties != null) drawingPageProperties.setFillColor(value);
    }

    public final void setFillColorScheme(String value) {
        checkSingleOwner();
        if (graphicProperties != null) graphicProperties.setTileRepeatOffset(value);
        if (drawingPageProperties != null) drawingPageProperties.setTileRepeatOffset(value);
    }

    /**
     * This is the only setter whose targets use different property names: area opacity on graphic
     * properties and plain opacity on a background element.
     */
    public final void setFillRelativePosition(String value) {
        checkSingleOwner();
        if (graphicProperties != null) graphicProperties.setAreaOpacity(value);
        if (drawingPageProperties != null) drawingPageProperties.setOpacity(value);
    }

    public final void setFillAlignment(String value) {
        checkSingleOwner();
        if (graphicProperties != null) graphicProperties.setFillGradientName(value);
        if (drawingPageProperties != null) drawingPageProperties.setFillGradientName(value);
    }

    /**
     * Counts the non-null targets and throws unless there is exactly one. Each constructor sets
     * one target and nulls the other, so the count is 1 for any instance built through them.
     */
    private void checkSingleOwner() {
        int owner = 0;
        if (graphicProperties != null) {
            owner++;
        }
        if (drawingPageProperties != null) {
            owner++;
        }
        if (owner != 1) {
            throw new InvalidOperationException("Only single owner of OdpPictureFillFormatSerializationContext allowed");
        }
    }

    /**
     * Both targets are final, so an instance writes to the same object for its whole life.
     */
    private final com.aspose.slides.internal.odf.PresentationBackgroundElement drawingPageProperties;
    private final com.aspose.slides.internal.odf.GraphicProperties graphicProperties;
}
