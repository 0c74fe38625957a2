/*
 * Captures one text run's formatting, layout rectangle, origin and text so a caller can compare
 * runs and extend one run with another's text. matchesStyle decides whether two snapshots share
 * colors, font, flags, size and baseline. appendSegment and expandBounds grow a snapshot in place.
 * Most values are read once from PortionProperties at construction, but getHasInnerShadow still
 * queries the source object on each call.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.encoding.MutableString;
import com.aspose.slides.ms.System.StringHelper;

final class TextStyleSnapshot
{
    private final ArgbColor primaryFill;
    private final ArgbColor secondaryFill;
    private final ArgbColor tertiaryFill;
    private final String fontName;
    private final boolean italic;
    private final boolean underline;
    private final boolean strikethrough;
    private final boolean smallCaps;
    private final boolean allCaps;
    private final boolean kerning;
    private final boolean ligatures;
    private final boolean subscript;
    private final boolean superscript;
    private final boolean hasFill;
    private final float fontSize;
    /**
     * Kept for later use: getSource returns it and getHasInnerShadow reads it on every call.
     */
    private final PortionProperties source;
    private final MutableString text;
    /**
     * Of this rectangle, only y takes part in matchesStyle; its width grows with each
     * appendSegment.
     */
    private FloatRectangle layout;
    /**
     * The run's origin, derived from the layout location and the escapement.
     */
    private PointD bounds;
    private String language;
    
    /**
     * Colors, layout and origin are written by copyTo into objects created at the start of the
     * constructor. The origin comes from computeBounds applied to a copy of the rectangle.
     */
    public TextStyleSnapshot(final String s, final FloatRectangle floatRectangle, final PortionProperties source, final String s2) {
        this.primaryFill = new ArgbColor();
        this.secondaryFill = new ArgbColor();
        this.tertiaryFill = new ArgbColor();
        this.layout = new FloatRectangle();
        this.bounds = new PointD();
        this.text = new MutableString(s);
        floatRectangle.copyTo(this.layout);
        this.language = s2;
        this.source = source;
        this.computeBounds(floatRectangle.copy(), source).copyTo(this.bounds);
        source.getFillMetrics().copyTo(this.primaryFill);
        source.getActiveMetrics().copyTo(this.secondaryFill);
        source.getPlainMetrics().copyTo(this.tertiaryFill);
        this.fontName = source.getFontName();
        this.italic = source.isBold();
        this.underline = source.isItalic();
        this.strikethrough = source.isAllCaps();
        this.smallCaps = source.isStrikethrough();
        this.allCaps = source.isDirty();
        this.kerning = source.hasReflectionEffect();
        this.ligatures = source.hasGlowEffect();
        this.subscript = source.hasInnerShadow();
        this.superscript = source.isUnderline();
        // Set only when line data exists, is visible and its fill type is not -1; with null line
        // data it is false.
        this.hasFill = (source.getLineData() != null && source.getLineData().isVisible() && source.getLineData().getFormatState().getFillType() != -1);
        this.fontSize = source.getEmSize();
    }
    
    public final boolean matchesStyle(final TextStyleSnapshot ap) {
        // All fourteen checks must hold, and font sizes must be exactly equal as floats.
        // Subscript, hasFill, language, text and the layout's x, width and height are not
        // compared, so two runs at different x on one baseline can match.
        final boolean equals = ArgbColor.colorsEqual(this.primaryFill, ap.primaryFill);
        final boolean equals2 = ArgbColor.colorsEqual(this.secondaryFill, ap.secondaryFill);
        final boolean equals3 = ArgbColor.colorsEqual(this.tertiaryFill, ap.tertiaryFill);
        final boolean equalsOrdinal = StringHelper.equalsOrdinal(this.fontName, ap.fontName);
        final boolean b = this.italic == ap.italic;
        final boolean b2 = this.underline == ap.underline;
        final boolean b3 = this.strikethrough == ap.strikethrough;
        final boolean b4 = this.smallCaps == ap.smallCaps;
        final boolean b5 = this.allCaps == ap.allCaps;
        final boolean b6 = this.kerning == ap.kerning;
        final boolean b7 = this.ligatures == ap.ligatures;
        final boolean b8 = this.superscript == ap.superscript;
        final boolean b9 = this.fontSize == ap.fontSize;
        final boolean b10 = this.layout.getY() == ap.layout.getY();
        return equals && equals2 && equals3 && equalsOrdinal && b && b2 && b3 && b4 && b5 && b6 && b7 && b8 && b9 && b10;
    }
    
    public final FloatRectangle getLayout() {
        return this.layout;
    }
    
    public final PortionProperties getSource() {
        return this.source;
    }
    
    public final PointD getBounds() {
        return this.bounds;
    }
    
    public final ArgbColor getPrimaryFill() {
        return this.primaryFill;
    }
    
    public final ArgbColor getSecondaryFill() {
        return this.secondaryFill;
    }
    
    public final ArgbColor getTertiaryFill() {
        return this.tertiaryFill;
    }
    
    public final String getFontName() {
        return this.fontName;
    }
    
    public final boolean isItalic() {
        return this.italic;
    }
    
    public final boolean isStrikethrough() {
        return this.strikethrough;
    }
    
    public final boolean isSmallCaps() {
        return this.smallCaps;
    }
    
    public final boolean isAllCaps() {
        return this.allCaps;
    }
    
    public final boolean isKerning() {
        return this.kerning;
    }
    
    public final boolean isLigatures() {
        return this.ligatures;
    }
    
    public final boolean isSuperscript() {
        return this.superscript;
    }
    
    /**
     * Whether the run carries an inner shadow or a glow, the effects drawn from its outline.
     */
    public final boolean getHasOuterShadow() {
        return this.subscript || this.ligatures;
    }

    /**
     * Whether the run carries its own outer shadow effect.
     */
    public final boolean getHasInnerShadow() {
        return this.source.getOuterShadow() != null;
    }

    public final boolean hasFill() {
        return this.hasFill;
    }
    
    public final float getFontSize() {
        return this.fontSize;
    }
    
    public final boolean isUnderline() {
        return this.underline;
    }
    
    public final String getLanguage() {
        return this.language;
    }
    
    public final String getText() {
        // Returns the accumulated text, including every segment added by appendSegment.
        return this.text.toString();
    }
    
    public final void expandBounds(final float n) {
        // Shifts only the origin's x by n, leaving the y derived from the escapement as it is.
        this.bounds.setX(this.bounds.getX() + n);
    }
    
    public final void appendSegment(final String s, final float n) {
        // Appends the text and widens the layout by n without moving it. The origin is unchanged
        // here, so expandBounds has to be called separately if it should move.
        this.text.appendString(s);
        this.layout.setWidth(this.layout.getWidth() + n);
    }
    
    private PointD computeBounds(final FloatRectangle floatRectangle, final PortionProperties portionProperties) {
        // Starts at the rectangle's location and subtracts the escapement percentage of the em
        // size from y. Example: an escapement of 30 and an em size of 20 reduce y by 0.3 × 20 = 6,
        // while a negative escapement increases it.
        final PointD pointD = new PointD(floatRectangle.getLocation().getX(), floatRectangle.getLocation().getY());
        // move the origin vertically by the escapement percentage
        pointD.setY(pointD.getY() - portionProperties.getEscapement() / 100.0f * portionProperties.getEmSize());
        return pointD;
    }
}
