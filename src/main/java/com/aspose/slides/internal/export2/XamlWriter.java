/*
 * Adds typed attribute writers to XmlWriterWrapper for XAML output. Each method formats its values
 * through NumberFormatter, joins them into a single string and writes it as one attribute on the
 * currently open element, so calls go between that element's startElement and endElement.
 */
package com.aspose.slides.internal.export2;

import com.aspose.slides.internal.drawingtext.Color2;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.format.NumberFormatter;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.text.XmlWriterWrapper;
import com.aspose.slides.ms.System.StringHelper;

public class XamlWriter extends XmlWriterWrapper {
    /**
     * The stream and the closeStream flag go straight to the base writer.
     */
    public XamlWriter(ByteStream stream, boolean closeStream) {
		super(stream, closeStream);
    }

    public final void writeDouble(String name, double value) {
        super.writeAttribute(name, NumberFormatter.formatDouble(value));
    }

    public final void writeFloat(String name, float value) {
        super.writeAttribute(name, NumberFormatter.formatFloat(value));
    }

    public final void writeColor(String name, Color2 value) {
        // The colour is written as '#' followed by NumberFormatter's rendering of the packed ARGB
        // integer, so alpha travels with the colour.
        super.writeAttribute(name, StringHelper.format("#{0}", NumberFormatter.formatInt(value.toArgb())));
    }

    public final void writePoint(String name, float x, float y) {
        // The two coordinates are joined as x,y with a comma and no space.
        super.writeAttribute(name, StringHelper.format("{0},{1}", NumberFormatter.formatFloat(x), NumberFormatter.formatFloat(y)));
    }

    public final void writeRect(String name, FloatRectangle rect) {
        // The four values are written in the order X, Y, Width, Height.
        super.writeAttribute(name, StringHelper.format("{0},{1},{2},{3}", NumberFormatter.formatFloat(rect.getX()), NumberFormatter.formatFloat(rect.getY()), NumberFormatter.formatFloat(rect.getWidth()), NumberFormatter.formatFloat(rect.getHeight())));
    }

    public final void writeTransform(String name, Matrix transform) {
        // The six matrix values are written in the order M11, M12, M21, M22, OffsetX, OffsetY.
        super.writeAttribute(name, StringHelper.format("{0},{1},{2},{3},{4},{5}", NumberFormatter.formatFloat(transform.getM11()), NumberFormatter.formatFloat(transform.getM12()), NumberFormatter.formatFloat(transform.getM21()), NumberFormatter.formatFloat(transform.getM22()), NumberFormatter.formatFloat(transform.getOffsetX()), NumberFormatter.formatFloat(transform.getOffsetY())));
    }
}
