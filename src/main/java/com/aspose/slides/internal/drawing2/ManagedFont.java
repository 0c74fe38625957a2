/*
 * Wraps a java.awt.Font built from a FontFamily, an em size, a style bit set and a unit code.
 * Every public constructor that takes a family or family name ends in the FontFamily constructor,
 * which rejects a null family and calls initialize; there the size and style are checked, the size
 * is converted for the AWT SIZE attribute, and the font is derived from the family's font for that
 * style. Style queries read the AWT font's attributes. Height queries scale the size by the
 * family's line-height-to-em ratio and a dpi. After dispose, getFont throws, so equals, hashCode,
 * isBold and the other style queries fail from then on.
 */
package com.aspose.slides.internal.drawing2;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.config.RenderingOptions;
import com.aspose.slides.internal.font.DisplayUnits;
import com.aspose.slides.internal.font.FontHelper;
import com.aspose.slides.internal.fonts3.FontFamilyLookup;
import com.aspose.slides.ms.System.DeepCloneable;
import com.aspose.slides.ms.System.EnumBase;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StructAttribute;

import java.awt.Font;
import java.awt.font.TextAttribute;
import java.util.HashMap;
import java.util.Map;

/*
 * Represents a set of attributes determining, among other pieces, font has normal, bold, underline or italic.
 */
@StructAttribute
public final class ManagedFont implements IDisposable, DeepCloneable, Cloneable {
    /**
     * Unit code of size; getSizeInPoints treats 3 as points, and initialize rejects 1.
     */
    private int unit = 3;
    private final FontFamily family;
    /**
     * Taken from the derived AWT font, so it can differ from the family name that was asked for.
     */
    private String name = null;
    /**
     * The em size as given, in the units of unit; the converted value lives only in the AWT font's
     * SIZE attribute.
     */
    private float size = 0f;

    private Font font;

    /**
     * Holds the charSet constructor argument, stored by initialize.
     */
    private byte rendering = 1;
    private boolean gdiCompatible = false;

    /**
     * Set only by the package-private three-argument constructor.
     */
    private String originalName;

    /**
     * Once true, getFont throws ArgumentException.
     */
    private boolean disposed = false;

    public boolean isBold() {
        return getFont().isBold();
    }

    public FontFamily getFamily() {
        return family;
    }

    /**
     * The family of the font, as getFamily gives it.
     */
    public FontFamily getFontFamily() {
        return family;
    }

    /**
     * Whether the font is bold, as isBold gives it.
     */
    public boolean isBold2() {
        return isBold();
    }

    /**
     * Whether the font is italic, as isItalic gives it.
     */
    public boolean isItalic2() {
        return isItalic();
    }

    /**
     * The em size in the font's unit, as getSize gives it.
     */
    public float getFontSize() {
        return getSize();
    }

    /**
     * The line spacing of the font on the screen, as getHeightFloat gives it.
     */
    public float getFontHeight() {
        return getHeightFloat();
    }

    /**
     * The line spacing of the font in the units of canvas, as getSizeForGraphics gives it.
     */
    public float getScaleFor(Canvas canvas) {
        return getSizeForGraphics(canvas);
    }

    /**
     * The name of the font, under which a font of another size or style is made from it.
     */
    public String getStatusFont() {
        return getName();
    }

    /**
     * A font of the family, size and style in points, as create makes it.
     */
    public static ManagedFont unit(FontFamily family, float size, int style) {
        return create(family, size, style);
    }

    public byte getRendering() {
        return rendering;
    }

    public boolean isGdiCompatible() {
        return gdiCompatible;
    }

    /**
     * Rounds up, so a line height of 14.2 gives 15.
     */
    public int getHeight() {
        return (int) Math.ceil(getHeightFloat());
    }

    public boolean isItalic() {
        return getFont().isItalic();
    }

    /**
     * Derives the AWT font from the prototype's attributes with the new style applied, keeping its
     * size. It skips initialize, so the style is not checked against the family; name and size are
     * copied from the prototype, and originalName is not copied.
     */
    public ManagedFont(ManagedFont prototype, int style) {
        this.font = prototype.getFont().deriveFont(
                FontHelper.applyFontStyle(prototype.getFont().getAttributes(),
                        style, true));
        this.unit = prototype.unit;
        this.family = prototype.family;
        this.rendering = prototype.rendering;
        this.name = prototype.getName();
        this.gdiCompatible = prototype.isGdiCompatible();
        this.size = prototype.size;
    }

    public ManagedFont(FontFamily family, float size) {
        this(family, size, 0, 3, (byte) 1, false);
    }

    /**
     * A name beginning with '@' is passed on as gdiCompatible = true.
     */
    public ManagedFont(String familyName, float size) {
        this(familyName, size, 0, 3, (byte) 1, isVerticalName(familyName));
    }

    public static ManagedFont create(FontFamily family, float size, int style) {
        return new ManagedFont(family, size, style, 3, (byte) 1, false);
    }

    public static ManagedFont create(String name, float size, int style) {
        return new ManagedFont(name, size, style, 3, (byte) 1, isVerticalName(name));
    }

    public ManagedFont(String familyName, float size, int unit) {
        this(familyName, size, 0, unit, (byte) 1, isVerticalName(familyName));
    }

    public ManagedFont(FontFamily family, float size, int unit) {
        this(family, size, 0, unit, (byte) 1, false);
    }

    public ManagedFont(FontFamily family, float size, int style, int unit) {
        this(family, size, style, unit, (byte) 1, false);
    }

    public ManagedFont(String familyName, float size, int style, int unit) {
        this(familyName, size, style, unit, (byte) 1, isVerticalName(familyName));
    }

    public ManagedFont(FontFamily family, float size, int style, int unit, byte charSet) {
        this(family, size, style, unit, charSet, false);
    }

    public ManagedFont(String familyName, float size, int style, int unit, byte charSet) {
        this(familyName, size, style, unit, charSet, isVerticalName(familyName));
    }

    /**
     * The single constructor that validates and builds the font; a null family throws before
     * initialize runs.
     */
    public ManagedFont(FontFamily family, float size, int style, int unit, byte charSet, boolean gdiCompatible) {
        if (family == null)
            throw new ArgumentNullException("family");

        this.family = family;
        initialize(this.family, size, style, unit, charSet, gdiCompatible, false);
    }

    public ManagedFont(String familyName, float size, int style, int unit, byte charSet, boolean gdiCompatible) {
        // If the lookup returns null, the delegated constructor throws ArgumentNullException.
        this(FontFamilyLookup.findFamily(familyName), size, style, unit, charSet, gdiCompatible);
    }

    ManagedFont(String familyName, float size, String originalName) {
        this(familyName, size);
        this.originalName = originalName;
    }

    public String getName() {
        return name;
    }

    public float getSize() {
        return size;
    }

    public float getSizeInPoints() {
        // Unit 3 is returned unchanged; any other unit is converted to 3.
        if (unit == 3)
            return getSize();
        return (float) DisplayUnits.convertUnit(getUnit(), 3, getSize());
    }

    public boolean isStrikethrough() {
        try {
            Object tmp = getFont().getAttributes().get(TextAttribute.STRIKETHROUGH);
            // Compared by identity with STRIKETHROUGH_ON. Any exception, including the one getFont
            // throws after dispose, gives false.
            if (tmp == TextAttribute.STRIKETHROUGH_ON)
                return true;
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Bits are 1 bold, 2 italic, 4 underline and 8 strikethrough, so bold plus underline gives 5.
     * isBold runs first and throws after dispose.
     */
    public int getStyle() {
        int style = 0;
        if (isBold())
            style |= 1;
        if (isItalic())
            style |= 2;
        if (isUnderline())
            style |= 4;
        if (isStrikethrough())
            style |= 8;
        return style;
    }

    public boolean isUnderline() {
        try {
            Object tmp = getFont().getAttributes().get(TextAttribute.UNDERLINE);
            if (tmp == TextAttribute.UNDERLINE_ON)
                return true;
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    public int getUnit() {
        return unit;
    }

    @Override
    public Object deepClone() {
        return cloneFont();
    }

    @Override
    public void dispose() {
        font = null;
        disposed = true;
    }

    @Override
    public boolean equals(Object obj) {
        // Equality and hashCode follow the AWT font only, so two instances with equal fonts but
        // different unit values are equal.
        ManagedFont other = obj instanceof ManagedFont ? (ManagedFont) obj : null;
        return other != null && getFont().equals(other.getFont());
    }

    @Override
    public int hashCode() {
        return getFont().hashCode();
    }

    public float getHeightFloat() {
        // Line spacing at the screen's vertical resolution.
        return scaleSize(DisplayUnits.getResolutionY());
    }

    public float getSizeForGraphics(Canvas graphics) {
        if (graphics == null)
            throw new ArgumentNullException("graphics");

        float dpi = graphics.getDpi();
        int graphicsPageUnit = graphics.getPageUnit();
        // When the page unit is neither 2 nor 1 and the font unit is neither 2 nor 0, the graphics
        // dpi is converted from unit 2 into the page unit before scaling.
        if (graphicsPageUnit != 2 && graphicsPageUnit != 1 && unit != 2 && unit != 0)
            dpi = (float) DisplayUnits.convertUnit(2, graphics.getPageUnit(), graphics.getDpi());

        float sizeInGraphics = scaleSize(dpi);
        return sizeInGraphics;
    }

    /**
     * For example, an em scale of 1.15, a size of 0.2 in unit 4 and a dpi of 96 give about 22.08.
     */
    public float scaleSize(float dpi) {
        // em scale * size converted to unit 4 * dpi
        return (float) (getEmScale() * DisplayUnits.convertUnit(unit, 4, size) * dpi);
    }

    @Override
    public String toString() {
        return "[Font: Name=" + getName() + ", Size=" + getSize()
                + ", Style=" + getStyle() + ", Units=" + getUnit() + "]";
    }

    /**
     * A shallow clone: the copy shares the AWT font and family, and deepClone returns the same
     * kind of copy.
     */
    protected Object cloneFont() {
        try {
            return clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    public Font getFont() {
        if (disposed)
            throw new ArgumentException("Parameter is invalid");
        return font;
    }

    private void initialize(FontFamily family, float size, int style, int unit, byte charSet, boolean gdiCompatible, boolean gdiVerticalFont) {
        // NaN, infinite, zero and negative sizes are all rejected.
        if (Float.isNaN(size) || Float.isInfinite(size) || size <= 0.0f)
            throw new ArgumentException("Parameter 'emSize' is invalid");
        if (unit == 1)
            throw new ArgumentException("Parameter 'unit' cannot be Graphics.Display");
        // The style check is skipped when RenderingOptions.ignoreUnsupportedFontStyles is set.
        if (!family.hasGlyph(style) && !RenderingOptions.ignoreUnsupportedFontStyles)
            throw new ArgumentException("Font '" + family.getName() + "' does not support style '" + EnumBase.getName(FontStyle.class, style) + "'");

        this.unit = unit;
        this.rendering = charSet;
        this.gdiCompatible = gdiCompatible;

        // Posture and weight start as regular, so only the style bits applied below make the
        // derived font bold or italic.
        Map ntAttributes = new HashMap();
        ntAttributes.put(TextAttribute.POSTURE, TextAttribute.POSTURE_REGULAR);
        ntAttributes.put(TextAttribute.WEIGHT, TextAttribute.WEIGHT_REGULAR);

        this.size = size;
        double fontSize = this.size;
        // The AWT SIZE attribute always holds the size in unit 2; other units are converted first.
        if (this.unit != 2)
            fontSize = DisplayUnits.convertUnit(this.unit, 2, this.size);
        ntAttributes.put(TextAttribute.SIZE, new Float(fontSize));

        ntAttributes = FontHelper.applyFontStyle(ntAttributes, style, false);

        font = family.getFontForIndex(style).deriveFont(ntAttributes);

        name = font.getName();
    }

    /**
     * The style-copy constructor runs on a clone, and then its font is replaced by one derived
     * with the given attributes. size and unit are kept from the source even if the attributes
     * change SIZE.
     */
    public static ManagedFont deriveWithAttributes(ManagedFont font, Map attributes) {
        Font fnt = toFont(font).deriveFont(attributes);
        ManagedFont newFont = new ManagedFont((ManagedFont) font.deepClone(), font.getStyle());
        newFont.font = fnt;
        return newFont;
    }

    /**
     * size and unit are recorded as given, and the AWT font gets newSize as its size without
     * conversion. It reads the source's font field directly, so the disposed check is not made.
     */
    public static ManagedFont deriveWithSize(ManagedFont font, float newSize, int unit) {
        ManagedFont newFont = (ManagedFont) font.deepClone();
        newFont.size = newSize;
        newFont.unit = unit;
        newFont.font = font.font.deriveFont(newSize);
        return newFont;
    }

    /**
     * Family line height over em size for the current style, e.g. 2355 / 2048 ≈ 1.15.
     */
    private float getEmScale() {
        return (float) ((double)getFamily().getLineHeight(getStyle()) / getFamily().getEmSize(getStyle()));
    }

    private static boolean isVerticalName(String familyName) {
        // Null and empty names give false; only a leading '@' gives true.
        return familyName != null && familyName.length() > 0 && familyName.charAt(0) == '@';
    }

    public static Font toFont(ManagedFont font) {
        // A null font gives null rather than an exception.
        if (font == null)
            return null;

        return font.getFont();
    }
}
