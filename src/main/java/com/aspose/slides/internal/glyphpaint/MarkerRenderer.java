package com.aspose.slides.internal.glyphpaint;

import com.aspose.slides.internal.css3.LengthConverter;
import com.aspose.slides.internal.css4.SvgNumber;
import com.aspose.slides.internal.css4.SvgRect;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.geometry5.SvgTreeRenderer;
import com.aspose.slides.internal.svg.paint.MarkerElement;
import com.aspose.slides.internal.svg3.SvgStyle;

/**
 * Draws an SVG marker at one vertex of a path (SVG 1.1, section 11.6): the marker's contents sit
 * in a viewport of markerWidth by markerHeight placed at the vertex, turned by the path angle when
 * orient is "auto" (else by the orient angle), scaled by the stroke width for strokeWidth units,
 * and mapped through the marker's viewBox so that (refX, refY) falls on the vertex.
 */
final class MarkerRenderer {
    private MarkerRenderer() {
    }

    static void renderMarker(SvgTreeRenderer svgTreeRenderer, SizeF sizeF, SvgStyle svgStyle, MarkerElement marker, PointD point, double angle) {
        LengthConverter lengths = svgTreeRenderer.getResources();
        float markerWidth = lengths.convertValue(marker.getMarkerWidth(), "x", marker, sizeF.copy());
        float markerHeight = lengths.convertValue(marker.getMarkerHeight(), "y", marker, sizeF.copy());
        // A zero or negative viewport size disables the marker.
        if (!(markerWidth > 0.0f) || !(markerHeight > 0.0f)) {
            return;
        }
        String orient = marker.getOrient();
        float rotation = "auto".equals(orient) ? (float) angle : SvgNumber.parse(orient, 0.0f);

        Matrix transform = new Matrix();
        // Each step is prepended, so the last one is applied to the marker contents first.
        transform.translate(point.getX(), point.getY(), 0);
        transform.rotate(rotation);
        if (marker.isStrokeWidthUnits()) {
            float strokeWidth = lengths.convertValue(svgStyle.getStrokeWidth(), "xy", svgStyle, sizeF.copy());
            transform.scale(strokeWidth, strokeWidth, 0);
        }
        float refX = lengths.convertValue(marker.getRefX(), "x", marker, sizeF.copy());
        float refY = lengths.convertValue(marker.getRefY(), "y", marker, sizeF.copy());
        SvgRect viewBox = marker.getViewBox();
        if (viewBox != null) {
            FloatRectangle box = viewBox.transform(lengths);
            String preserveAspectRatio = marker.attributes.getAttribute("preserveAspectRatio", "xMidYMid");
            Matrix viewBoxTransform = svgTreeRenderer.getTransformResolver().computeViewBox(
                    new float[]{box.getX(), box.getY(), box.getWidth(), box.getHeight()}, markerWidth, markerHeight, preserveAspectRatio);
            transform.translate(-viewBoxTransform.getOffsetX(), -viewBoxTransform.getOffsetY(), 0);
            transform.multiply(viewBoxTransform, 0);
        }
        transform.translate(-refX, -refY, 0);

        svgTreeRenderer.pushTransform(transform);
        try {
            svgTreeRenderer.renderChildren(marker, new SizeF(markerWidth, markerHeight), null);
        } finally {
            svgTreeRenderer.popTransform();
        }
    }
}
