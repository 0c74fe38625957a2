/*
 * Turns a font record into java.awt Font objects and a few style flags for drawing metafile text.
 * Each record-based constructor runs build, which derives family, size, weight, posture and
 * kerning, and may add a width scale from measured character widths. It also makes a second font
 * rotated by the orientation relative to the escapement. applyTo picks one of the two fonts and
 * installs it on the context's Graphics2D. The getters expose the results, and deepClone copies
 * the flags while sharing the same Font objects.
 */
package com.aspose.slides.internal.fonts2;

import com.aspose.slides.internal.drawing2.ManagedFont;
import com.aspose.slides.internal.drawing2.FontFamily;
import com.aspose.slides.internal.fonts3.FontFamilyLookup;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.DeepCloneable;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.font.TextAttribute;
import java.awt.geom.AffineTransform;
import java.util.HashMap;

public final class AwtFont implements DeepCloneable {
    /**
     * bold, underlined and outline are set only from the record's quality value, while italic and
     * strikeout are set from their own record fields.
     */
    boolean italic, strikeout, bold = false, underlined = false, outline = false;
    /**
     * Holds the record's escapement divided by ten, not a metric ascent, so an escapement of 450
     * is stored as 45.0.
     */
    float ascent = 0.0f;
    String familyName;
    int charset;
    Font font, rotatedFont;

    /**
     * Maps a numeric weight onto the nearest TextAttribute weight band by range. For example 299
     * gives EXTRA_LIGHT, 350 DEMILIGHT, 450 REGULAR, 550 MEDIUM, 650 DEMIBOLD, 750 BOLD, 850
     * EXTRABOLD and anything from 900 up ULTRABOLD.
     */
    static Float mapWeight(int weight) {
        if (weight < 400) {
            if (weight < 300) {
                return TextAttribute.WEIGHT_EXTRA_LIGHT;
            }

            return TextAttribute.WEIGHT_DEMILIGHT;
        } else if (weight < 700) {
            if (weight < 500) {
                return TextAttribute.WEIGHT_REGULAR;
            }

            if (weight < 600) {
                return TextAttribute.WEIGHT_MEDIUM;
            }

            return TextAttribute.WEIGHT_DEMIBOLD;
        } else if (weight < 800) {
            return TextAttribute.WEIGHT_BOLD;
        } else if (weight < 900) {
            return TextAttribute.WEIGHT_EXTRABOLD;
        } else {
            return TextAttribute.WEIGHT_ULTRABOLD;
        }
    }

    public AwtFont(com.aspose.slides.internal.rendering.GraphicsContext gc, FontInfo fontInfo) {
        build(gc, fontInfo.header, fontInfo);
    }

    public AwtFont(com.aspose.slides.internal.rendering.GraphicsContext gc, FontRecord header) {
        build(gc, header, null);
    }

    /**
     * Fills every field from the record. extendedInfo is accepted but not read here.
     */
    private void build(com.aspose.slides.internal.rendering.GraphicsContext gc, FontRecord header, FontInfo extendedInfo) {
        float orientation;

        ascent = header.escapement / 10.0f;
        // The rotation is the orientation relative to the escapement, in degrees. For example,
        // orientation 900 with escapement 0 gives 90.0.
        orientation = (header.orientation - header.escapement) / 10.0f;

        // Only quality values 3, 4 and 5 set a flag, and each sets exactly one. Any other value
        // leaves all three false.
        switch (header.quality) {
            case 3:
                bold = true;
                break;
            case 4:
                underlined = true;
                break;
            case 5:
                outline = true;
                break;
        }

        HashMap attributes = new HashMap();
        charset = TypeCasts.toInt32(header.charSet, 6);
        familyName = header.faceName;

        // With no decoded face name, the graphics context resolves one from the charset and the
        // raw name bytes.
        if (familyName == null) {
            familyName = gc.resolveFamilyName(charset, header.faceNameBytes);
        }

        if (!"".equals(familyName)) {
            attributes.put(TextAttribute.FAMILY, familyName);
        } else {
            String family;
            // An empty name falls back to a generic family chosen by the high nibble of
            // pitchAndFamily. For example, 0x22 masks to 0x20 and gives "sansserif", and an
            // unlisted nibble gives "".
            switch (header.pitchAndFamily & 0xF0) {
                case 0x10:
                    family = "serif";
                    break;
                case 0x20:
                    family = "sansserif";
                    break;
                case 0x30:
                    family = "monospaced";
                    break;
                case 0x40:
                    family = "script";
                    break;
                case 0x50:
                    family = "decorative";
                    break;
                default:
                    family = "";
                    break;
            }

            attributes.put(TextAttribute.FAMILY, family);
            familyName = family;
        }

        int style = 0;
        Float size = null;
        // A positive height is divided by 1.2, so 24 becomes 20. A negative height is used as its
        // magnitude, so -24 becomes 24. Zero sets no SIZE, and the font keeps the 16-point size of
        // the base ManagedFont.
        if (header.height > 0) {
            size = new Float(header.height / 1.2f);

        } else if (header.height < 0) {
            size = new Float(-header.height);
        }

        if (size != null) {
            attributes.put(TextAttribute.SIZE, size);
        }

        // A weight of 0 adds no WEIGHT attribute. Weights of 600 and above also add Font.BOLD to
        // the local style.
        if (header.weight != 0) {
            attributes.put(TextAttribute.WEIGHT, mapWeight(header.weight));
            if (header.weight >= 600) {
                style = style | Font.BOLD;
            }
        }
        if (header.italic != 0) {
            attributes.put(TextAttribute.POSTURE, TextAttribute.POSTURE_OBLIQUE);
            style = style | Font.ITALIC;
        } else {
            attributes.put(TextAttribute.POSTURE, TextAttribute.POSTURE_REGULAR);
        }
        attributes.put(TextAttribute.KERNING, TextAttribute.KERNING_ON);

        italic = header.italic != 0;
        if (italic) {
            style = style | 4;
        }
        strikeout = header.strikeOut != 0;
        if (strikeout) {
            int strikeoutStyle = style | 8;
        }

        FontFamily family = FontFamilyLookup.findFamily(this.familyName);
        ManagedFont managedFont = new ManagedFont(family, 16f);

        // Whatever FAMILY value was stored above is replaced by the name of the family found by
        // lookup. The familyName field keeps the requested or generic name.
        attributes.put(TextAttribute.FAMILY, family.getName4());

        font = managedFont.getFont().deriveFont(attributes);
        // The horizontal scale is the record width over the average advance of the widths
        // FontMetrics reports. For example, width 10 over an average of 8 gives WIDTH 1.25. It is
        // applied only when a size was set.
        if (header.width != 0 && size != null) {
            FontMetrics fm = gc.getGraphics2D().getFontMetrics(font);
            int[] widths = fm.getWidths();
            float mm = 0;
            for (int i = 0; i < widths.length; i++) {
                mm += widths[i];
            }
            mm /= widths.length;

            attributes.put(TextAttribute.WIDTH, new Float(((float) header.width) / mm));
            font = font.deriveFont(attributes);
        }

        // Rotations of 0.05 degrees or less count as none, so both fields then refer to the same
        // Font.
        if (Math.abs(orientation) > 0.05) {
            rotatedFont = font.deriveFont(AffineTransform.getRotateInstance(Math.toRadians(orientation)));
        } else {
            rotatedFont = font;
        }
    }

    /**
     * Builds a plain font straight from a family, style and size, with zero ascent, no rotation
     * and charset 1.
     */
    public AwtFont(String familyName, int style, int size) {
        ascent = 0.0f;
        rotatedFont = font = ManagedFont.create(familyName, size, style).getFont();

        this.familyName = familyName;
        charset = 1;
    }

    // mode 2 selects the rotated font
    public void applyTo(com.aspose.slides.internal.rendering.GraphicsContext gc, int mode) {
        Font font = (mode == 2) ? rotatedFont : this.font;

        gc.getGraphics2D().setFont(font);
    }

    public String getFamilyName() {
        return familyName;
    }

    public int getCharset() {
        return charset;
    }

    public Font getFont() {
        return font;
    }

    public Font getRotatedFont() {
        return rotatedFont;
    }

    public float getAscent() {
        return ascent;
    }

    public boolean isItalic() {
        return italic;
    }

    public boolean isStrikeout() {
        return strikeout;
    }

    public boolean isBold() {
        return bold;
    }

    public boolean isUnderlined() {
        return underlined;
    }

    public boolean isOutline() {
        return outline;
    }

    /**
     * Rebuilds through the simple constructor, then overwrites charset, the flags and both fonts.
     * Font objects are immutable, so the copy shares them.
     */
    public Object deepClone() {
        AwtFont newFont = new AwtFont(familyName, font.getStyle(), font.getSize());

        newFont.charset = charset;
        newFont.ascent = ascent;
        newFont.italic = italic;
        newFont.strikeout = strikeout;
        newFont.bold = bold;
        newFont.underlined = underlined;
        newFont.outline = outline;
        newFont.font = font;
        newFont.rotatedFont = rotatedFont;

        return newFont;
    }
}
