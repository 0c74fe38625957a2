/*
 * Holds the settings for laying out text: style objects, font infos, font flags, sizes and
 * offsets. Each setter for an object-valued field stores the result of the argument's copy(). It
 * skips that when the argument is already the stored reference, and stores null for null. copy,
 * getStyleId and cloneT all create a new instance through the private copy constructor. Some
 * setters reject out-of-range values with ArgumentOutOfRangeException: scale must be positive, and
 * width and offsetY must not be negative.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.IGenericCloneable;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;

public final class LayoutSettings implements IGenericCloneable {
    private LineStyle format;
    private TextStyle startStyle;
    private TextStyle endStyle;
    private FillPattern pattern;
    private Effect effect;
    private Border border;
    private FontInfo length;
    private FontInfo startLength;
    private FontInfo endLength;
    private FontInfo spacing;
    private int columns = 0;
    private String fontName;
    private String fontFamily;
    private boolean bold;
    private boolean italic;
    private int fontSize = 0;
    private int lineSpacing = 0;
    /**
     * Defaults to 100.0; setScale never accepts zero or a negative value.
     */
    private double scale = 100.0;
    private int alignment = 0;
    private double width;
    private boolean underline;
    private boolean strikeout;
    private double offsetX;
    /**
     * GlyphLayout uses this as the font size, and ContentLayout derives it from a selector. It
     * defaults to 0 and may not be set negative.
     */
    private double offsetY;

    public LineStyle getFormat() {
        return format;
    }

    public void setFormat(LineStyle value) {
        // The identity check avoids copying the stored object onto itself. Setting null clears the
        // field.
        if (format == value) return;
        format = (value != null ? value.copy() : null);
    }

    public TextStyle getStartStyle() {
        return startStyle;
    }

    public void setStartStyle(TextStyle value) {
        if (startStyle == value) return;
        startStyle = (value != null ? value.copy() : null);
    }

    public void setEndStyle(TextStyle value) {
        if (endStyle == value) return;
        endStyle = (value != null ? value.copy() : null);
    }

    public void setPattern(FillPattern value) {
        if (pattern == value) return;
        pattern = (null != value ? value.copy() : null);
    }

    public void setEffect(Effect value) {
        if (effect == value) return;
        effect = (null != value ? value.copy() : null);
    }

    public void setBorder(Border value) {
        if (border == value) return;
        border = (value != null ? value.copy() : null);
    }

    public FontInfo getLength() {
        return length;
    }

    public void setLength(FontInfo value) {
        if (length == value) return;
        length = (null != value ? value.copy() : null);
    }

    public void setStartLength(FontInfo value) {
        if (startLength == value) return;
        startLength = (null != value ? value.copy() : null);
    }

    public void setEndLength(FontInfo value) {
        if (endLength == value) return;
        endLength = (null != value ? value.copy() : null);
    }

    public void setSpacing(FontInfo value) {
        if (spacing == value) return;
        spacing = (value != null ? value.copy() : null);
    }

    public void setColumns(int value) {
        columns = value;
    }

    public void setFontName(String value) {
        fontName = value;
    }

    public void setFontFamily(String value) {
        fontFamily = value;
    }

    public boolean isBold() {
        return bold;
    }

    public void setBold(boolean value) {
        bold = value;
    }

    public boolean isItalic() {
        return italic;
    }

    public void setItalic(boolean value) {
        italic = value;
    }

    public void setFontSize(int value) {
        fontSize = value;
    }

    public void setLineSpacing(int value) {
        lineSpacing = value;
    }

    public void setScale(double value) {
        if (value <= 0.0) throw new ArgumentOutOfRangeException("value");
        scale = value;
    }

    public void setAlignment(int value) {
        alignment = value;
    }

    public void setWidth(double value) {
        if (value < 0.0) throw new ArgumentOutOfRangeException("value");
        width = value;
    }

    public void setUnderline(boolean value) {
        underline = value;
    }

    public void setStrikeout(boolean value) {
        strikeout = value;
    }

    public double getOffsetX() {
        return offsetX;
    }

    public void setOffsetX(double value) {
        offsetX = value;
    }

    public double getOffsetY() {
        return offsetY;
    }

    public void setOffsetY(double value) {
        if (value < 0.0) throw new ArgumentOutOfRangeException("value");
        offsetY = value;
    }

    public LayoutSettings() {
    }

    public LayoutSettings copy() {
        return new LayoutSettings(this);
    }

    /**
     * The settings a warped run keeps from its glyph: an independent copy, so the run and the
     * glyph never share mutable parts.
     */
    public LayoutSettings getStyleId() {
        return copy();
    }

    /**
     * Each field goes through its setter, so the range checks run again on values that already
     * passed them. The fields of a new instance start null, so a null source field takes the
     * identity early return.
     */
    private LayoutSettings(LayoutSettings source) {
        setFormat(source.format);
        setStartStyle(source.startStyle);
        setEndStyle(source.endStyle);
        setPattern(source.pattern);
        setEffect(source.effect);
        setBorder(source.border);
        setLength(source.length);
        setStartLength(source.startLength);
        setEndLength(source.endLength);
        setSpacing(source.spacing);
        setColumns(source.columns);
        setFontName(source.fontName);
        setFontFamily(source.fontFamily);
        setBold(source.bold);
        setItalic(source.italic);
        setFontSize(source.fontSize);
        setLineSpacing(source.lineSpacing);
        setScale(source.scale);
        setAlignment(source.alignment);
        setWidth(source.width);
        setUnderline(source.underline);
        setStrikeout(source.strikeout);
        setOffsetX(source.offsetX);
        setOffsetY(source.offsetY);
    }

    @Override
    public Object cloneT() {
        return copy();
    }
}
