/*
 * Turns a shape into a single XAML Line element. The constructor rejects a null shape or options,
 * resets every field, then calls loadShape, which reads the shape's box and effective line format
 * once and stores scaled values. toString calls buildXaml on each call, joining the coordinate,
 * Stroke and StrokeThickness fragments; each fragment may be empty, so the result ranges from a
 * bare <Line/> to a fully attributed element. After construction the private setters are not
 * called again, so the output for a given instance stays the same.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.calendar.CultureInfo;
import com.aspose.slides.ms.System.ByteBoxing;
import com.aspose.slides.ms.System.ByteUtils;
import com.aspose.slides.ms.System.FloatHelper;
import com.aspose.slides.ms.System.StringHelper;

/**
 * The class describes the XamlLineObject to generate Xamarin.
 */
class XamlLineObject implements IXamlObject {

    /**
     * The left X1 position.
     */
    private float left;

    /**
     * The left X1 position.
     */
    public final float getLeft() {
        return left;
    }

    private void setLeft(float value) {
        left = value;
    }

    /**
     * The top Y1 position.
     */
    private float top;

    /**
     * The top Y1 position.
     */
    public final float getTop() {
        return top;
    }

    private void setTop(float value) {
        top = value;
    }

    /**
     * The width.
     */
    private float width;

    /**
     * The width.
     */
    public final float getWidth() {
        return width;
    }

    private void setWidth(float value) {
        width = value;
    }

    /**
     * The height.
     */
    private float height;

    /**
     * The height.
     */
    public final float getHeight() {
        return height;
    }

    private void setHeight(float value) {
        height = value;
    }

    /**
     * The line width.
     */
    private float strokeThickness;

    /**
     * The line width.
     */
    public final float getStrokeThickness() {
        return strokeThickness;
    }

    private void setStrokeThickness(float value) {
        strokeThickness = value;
    }

    /**
     * The line color.
     */
    private ArgbColor stroke = new ArgbColor();

    /**
     * The line color.
     */
    public final ArgbColor getStroke() {
        // Returns a copy, so a caller who changes the returned color does not change the stored
        // stroke.
        return stroke.copy();
    }

    private void setStroke(ArgbColor value) {
        // Stores a copy, so the caller's color object and this field do not share state.
        stroke = value.copy();
    }

    /**
     * The options.
     */
    private XamlOptions options;

    /**
     * The line xaml.
     */
    @Override
    public String toString() {
        return buildXaml();
    }

    /**
     * Creates the instance of the XamarinLineObject class.
     *
     * @param shape The shape.
     * @param options The options.
     */
    public XamlLineObject(IShape shape, XamlOptions options) {
        if (shape == null) {
            String message = StringHelper.format("In the '{0}' class was put a parameter '{1}' equal 'null'.",
                    "XamarinLineObject", "shape");
            throw new InvalidInputException(message);
        }

        if (options == null) {
            String message = StringHelper.format("In the '{0}' class was put a parameter '{1}' equal 'null'.",
                    "XamarinLineObject", "options");
            throw new InvalidInputException(message);
        }

        this.setLeft(0);
        this.setTop(0);
        this.setWidth(0);
        this.setHeight(0);
        // EMPTY works as the "no stroke" marker: if loadShape does not replace it, colorAttribute
        // leaves out the Stroke attribute entirely.
        this.setStroke(ArgbColor.EMPTY.copy());
        this.options = options;
        loadShape(shape);
    }

    private void loadShape(IShape shape) {
        // Each value passes to ScaleHelper.scaleValue with the render-settings width and the
        // slide's internal width. Vertical values such as top and height use the same width pair
        // as horizontal ones.
        this.setLeft(ScaleHelper.scaleValue(options,
                options.getRenderSettings().getWidth(),
                ((SlideSize) shape.getPresentation().getSlideSize()).getInternalSize().getWidth(),
                shape.getX()));
        this.setTop(ScaleHelper.scaleValue(options,
                options.getRenderSettings().getWidth(),
                ((SlideSize) shape.getPresentation().getSlideSize()).getInternalSize().getWidth(),
                shape.getY()));
        this.setHeight(ScaleHelper.scaleValue(options,
                options.getRenderSettings().getWidth(),
                ((SlideSize) shape.getPresentation().getSlideSize()).getInternalSize().getWidth(),
                shape.getHeight()));
        this.setWidth(ScaleHelper.scaleValue(options,
                options.getRenderSettings().getWidth(),
                ((SlideSize) shape.getPresentation().getSlideSize()).getInternalSize().getWidth(),
                shape.getWidth()));
        ILineFormatEffectiveData lineFormat = shape.getLineFormat().getEffective();
        // The effective line width goes through ByteBoxing.toFloat before it is scaled like the
        // geometry, so StrokeThickness uses the same output units as the coordinates.
        float width = ByteBoxing.toFloat(lineFormat.getWidth());
        this.setStrokeThickness(ScaleHelper.scaleValue(options,
                options.getRenderSettings().getWidth(),
                ((SlideSize) shape.getPresentation().getSlideSize()).getInternalSize().getWidth(),
                width));
        // The stroke color is resolved only when the fill type code is 1. For any other fill type
        // the stroke stays EMPTY and no Stroke attribute is written.
        if (lineFormat.getFillFormat().getFillType() == 1) {
            this.setStroke(((LineFillFormatEffectiveData) lineFormat.getFillFormat()).resolveSolidColor().copy());
        }
    }

    /**
     * Gets a Xaml.
     *
     * @return The Xaml
     */
    private String buildXaml() {
        String coordinates = buildCoordinates();
        // getStroke already returns a copy, and copying again means colorAttribute never receives
        // the stored field itself.
        String stroke = colorAttribute(getStroke().copy(), "Stroke");
        String thickness = strokeWidthAttribute();
        String xaml = StringHelper.format("<Line{0}{1}{2}/>", coordinates, stroke, thickness);
        return xaml;
    }

    private String buildCoordinates() {
        // If any one of the four values is NaN, all the coordinates are left out, not just the bad
        // one, so a partial X1/Y1/X2/Y2 set is never written.
        if (FloatHelper.isNaN(getLeft()) ||
                FloatHelper.isNaN(getTop()) ||
                FloatHelper.isNaN(getWidth()) ||
                FloatHelper.isNaN(getHeight())) {
            return StringHelper.EMPTY;
        }

        // The end point is the start plus the size. For example, left 10, top 20, width 30 and
        // height 0 give X1="10" Y1="20" X2="40" Y2="20", a horizontal line. Values are formatted
        // with the invariant culture, so the decimal separator is always a dot whatever the
        // locale.
        return StringHelper.format(" X1=\"{0}\" Y1=\"{1}\" X2=\"{2}\" Y2=\"{3}\"",
                FloatHelper.toStringStyle(getLeft(), CultureInfo.getInvariantCulture()),
                FloatHelper.toStringStyle(getTop(), CultureInfo.getInvariantCulture()),
                getWidth() != 0 ? FloatHelper.toStringStyle(getLeft() + getWidth(), CultureInfo.getInvariantCulture()) :
                        FloatHelper.toStringStyle(getLeft(), CultureInfo.getInvariantCulture()),
                getHeight() != 0 ? FloatHelper.toStringStyle(getTop() + getHeight(), CultureInfo.getInvariantCulture()) :
                        FloatHelper.toStringStyle(getTop(), CultureInfo.getInvariantCulture()));
    }

    private String colorAttribute(ArgbColor color, String pname) {
        // A null or EMPTY color gives an empty string. Otherwise each channel is written as two
        // uppercase hex digits in alpha, red, green, blue order; alpha 255, red 255, green 0, blue
        // 0 gives Stroke="#FFFF0000".
        if (color != null && !ArgbColor.isEqual(color, ArgbColor.EMPTY)) {
            return StringHelper.format(" {0}=\"#{1}{2}{3}{4}\"",
                    pname,
                    ByteUtils.formatByteWithFormat(color.getAlpha(), "X2"),
                    ByteUtils.formatByteWithFormat(color.getRed(), "X2"),
                    ByteUtils.formatByteWithFormat(color.getGreen(), "X2"),
                    ByteUtils.formatByteWithFormat(color.getBlue(), "X2"));
        }

        return StringHelper.EMPTY;
    }

    private String strokeWidthAttribute() {
        // A NaN thickness leaves out the attribute rather than writing "NaN" into the XAML. A zero
        // thickness is still written.
        if (FloatHelper.isNaN(getStrokeThickness())) {
            return StringHelper.EMPTY;
        }

        return StringHelper.format(" StrokeThickness=\"{0}\"",
                FloatHelper.toStringStyle(getStrokeThickness(), CultureInfo.getInvariantCulture()));
    }
}
