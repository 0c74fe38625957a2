/*
 * Builds and adjusts AWT fonts for text drawing. It maps style bits to TextAttribute maps, looks
 * up a family with a fallback to a resolved default and derives it at a size, and rescales a
 * font's size into a canvas's page unit. It also tweaks tracking and width for some fonts and
 * hinting modes, and estimates space widths from whether a font's glyphs share one width.
 * createFont hands off to deriveSizedFont, which calls applyFontStyle; estimateSpaceWidths relies
 * on hasUniformWidth and so on measureUniformWidth, and needsCalibriWorkaround relies on
 * matchesJavaVersion. All methods are static and share no state.
 */
package com.aspose.slides.internal.font;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2.ManagedFont;
import com.aspose.slides.internal.drawing2.StringFormat;
import com.aspose.slides.internal.fonts3.FontResolver;
import com.aspose.slides.internal.fontsources.FontRegistry;
import com.aspose.slides.internal.fontcollection.FontSourceBase;
import com.aspose.slides.internal.drawing2d.Matrix;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.font.TextAttribute;
import java.awt.font.TransformAttribute;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

/**
 * Font helper
 */
public class FontHelper

{
    /**
     * Applies character spacing
     */
    public static ManagedFont applySpacing(ManagedFont managedFont,
            StringFormat format, int hinting) {
        String fontName = managedFont.getName();
        ManagedFont mf = managedFont;

        Map<TextAttribute, Object> properties = new HashMap<TextAttribute, Object>();
        // bold SimSun (style bit 1)
        if (fontName.equalsIgnoreCase("SimSun") && (managedFont.getStyle() & 1) != 0) {
            // All four branches add tight tracking (TextAttribute.TRACKING_TIGHT, -0.04 em) and
            // squeeze glyphs horizontally with a scale matrix; only hinting 0 with a generic
            // typographic format uses 0.99214, and every other case uses 0.99216, about 0.8
            // percent narrower.
            if (hinting == 0
                    && (format == null || !format.isGenericTypographic())) {
                // Creating a composite attribute from TRACKING and
                // TRANSFORM
                properties.put(TextAttribute.TRACKING,
                        TextAttribute.TRACKING_TIGHT);
                properties.put(
                        TextAttribute.TRANSFORM,
                        new TransformAttribute(Matrix.unwrap(new Matrix(
                                0.99216f, 0, 0, 1, 0, 0))));
                mf = ManagedFont.deriveWithAttributes(managedFont,
                        properties);

            }
            else if (hinting == 0
                    && format != null && format.isGenericTypographic()) {
                properties.put(TextAttribute.TRACKING,
                        TextAttribute.TRACKING_TIGHT);
                properties.put(
                        TextAttribute.TRANSFORM,
                        new TransformAttribute(Matrix.unwrap(new Matrix(
                                0.99214f, 0, 0, 1, 0, 0))));
                mf = ManagedFont.deriveWithAttributes(managedFont,
                        properties);
            } else if (hinting == 4
                    && (format == null || !format.isGenericTypographic())) {
                properties.put(TextAttribute.TRACKING,
                        TextAttribute.TRACKING_TIGHT);
                properties.put(
                        TextAttribute.TRANSFORM,
                        new TransformAttribute(Matrix.unwrap(new Matrix(
                                0.99216f, 0, 0, 1, 0, 0))));
                mf = ManagedFont.deriveWithAttributes(managedFont,
                        properties);
            } else {
                properties.put(TextAttribute.TRACKING,
                        TextAttribute.TRACKING_TIGHT);
                properties.put(
                        TextAttribute.TRANSFORM,
                        new TransformAttribute(Matrix.unwrap(new Matrix(
                                0.99216f, 0, 0, 1, 0, 0))));
                mf = ManagedFont.deriveWithAttributes(managedFont,
                        properties);
            }
        } else if ((format == null || !format.isGenericTypographic())
                && (hinting == 4
                        || hinting == 2
                        || hinting == 3)) {
            // Other fonts get a fixed loose tracking of 0.014 em only when the format is null or
            // not generic typographic and hinting is 2, 3 or 4; in every other case the input font
            // is returned unchanged.
            Float gap = 0.014f;
            // If format is not typographic, we use fix gap value
            properties.put(TextAttribute.TRACKING, gap);
            // derive font with applied TRACKING attributes
            mf = ManagedFont.deriveWithAttributes(managedFont, properties);
        }
        return mf;
    }

    /**
     * Applies font style
     */
    public static Map applyFontStyle(Map attrs, int value, boolean clone) {
        Map r;
        // With clone, the caller's map is left untouched and a Hashtable copy is filled, skipping
        // null values because Hashtable rejects them; without clone, the caller's map is changed
        // in place, which deriveSizedFont relies on.
        if (clone) {
            // copy without null values
            r = new Hashtable(attrs.size());
            for (Object key : attrs.keySet()) {
                Object val = attrs.get(key);
                if (val != null) {
                    r.put(key, val);
                }
            }
        } else {
            r = attrs;
        }

        // bit 1: bold
        if ((value & 1) == 1) {
            r.put(TextAttribute.WEIGHT, TextAttribute.WEIGHT_BOLD);
        } else {
            r.put(TextAttribute.WEIGHT, TextAttribute.WEIGHT_REGULAR);
        }

        // bit 2: italic
        if ((value & 2) == 2) {
            r.put(TextAttribute.POSTURE, TextAttribute.POSTURE_OBLIQUE);
        } else {
            r.put(TextAttribute.POSTURE, TextAttribute.POSTURE_REGULAR);
        }

        // bit 4: underline
        if ((value & 4) == 4) {
            r.put(TextAttribute.UNDERLINE, TextAttribute.UNDERLINE_ON);
        } else {
            // Underline and strikethrough are removed rather than set to off, so a cleared bit
            // drops any value already in the map.
            r.remove(TextAttribute.UNDERLINE);
        }

        // bit 8: strikeout
        if ((value & 8) == 8) {
            r.put(TextAttribute.STRIKETHROUGH, TextAttribute.STRIKETHROUGH_ON);
        } else {
            r.remove(TextAttribute.STRIKETHROUGH);
        }

        return r;
    }

    /**
     * Creates a new font for the system given a font family and em size.
     */
    public static Font createFont(String familyName, float emSizeInPx,
            FontSourceBase fontSource) {
        // Find inputted fontfamily
        Font f = null;

        // The first font listed for the family is used; a null array falls through to the default
        // family.
        Font[] fonts = fontSource.getFontSet().getFonts(familyName);

        if (fonts != null) {
            f = fonts[0];
        }

        // Still null, no such inputted fontfamily, we use default
        if (f == null) {
                // The fallback family comes from FontResolver.resolveFont(1). The loop keeps the
                // last font the registry lists for that family, and familyName is switched so the
                // sizing step asks for the default family.
                String defaultFontFamily = FontResolver.resolveFont(1).getName();
                final Font[] fontarr2 = (new FontRegistry()).getFontSet().getFonts(defaultFontFamily);
                for (final Font font: fontarr2) {
                    f=font;
                }
                familyName = defaultFontFamily;
        }

        // unit 3: points
        int size = 3;
        byte gdiCharSet = 1;
        boolean gdiVerticalFont = false;
        HashMap attrs = null;
        String substituteFontName = familyName;
        // Only this derived array is read back after the call; the other one-element arrays
        // receive out values that are dropped.
        Font[] derived = new Font[]{null};

// The size is passed with unit 3 and style 0, so the result has regular weight and upright
// posture.
deriveSizedFont(substituteFontName, f,   emSizeInPx,  0,
			        size,  gdiCharSet,  gdiVerticalFont,new int[]{size}, new byte[]{gdiCharSet}, new boolean[]{gdiVerticalFont}, new  HashMap[]{attrs}, new float[]{emSizeInPx}, derived, new String[]{familyName});
        return derived[0];
    }
    
    /**
     * Works through one-element arrays as out parameters. It validates the size, records unit,
     * charset and vertical flag, and builds a map of family, regular style and size. It then
     * converts the size to unit 2 when needed, applies the style bits in place, derives the font,
     * and stores the result and its face name.
     */
    private static void deriveSizedFont(String name, java.awt.Font font, float emSize,
			int style_, int unit, byte charSet_, boolean subCharSet_, int[] unit_, byte[] charSet, boolean[] vertical, Map<TextAttribute, Object>[] attrs, float[] size, Font[] f, String[] substituteFontName)
	{
		// NaN, infinite, zero or negative sizes throw ArgumentException before any out value is
		// written.
		if (Float.isNaN(emSize)
				|| Float.isInfinite(emSize)
				|| (emSize <= 0))
			throw new com.aspose.slides.exceptions.ArgumentException("Parameter 'emSize' is invalid");

		// unit 1: display
		if (unit == 1)
			throw new com.aspose.slides.exceptions.ArgumentException("Parameter 'unit' cannot be Graphics.Display");

		unit_[0] = unit;
		charSet[0] = charSet_;
		vertical[0] = subCharSet_;

		attrs[0] = new HashMap<TextAttribute, Object>();

		attrs[0].put(TextAttribute.FAMILY, name);
		attrs[0].put(TextAttribute.POSTURE, TextAttribute.POSTURE_REGULAR);
		attrs[0].put(TextAttribute.WEIGHT, TextAttribute.WEIGHT_REGULAR);

		size[0] = emSize;

		// the size attribute is given in unit 2
		double sz = size[0];
		// Example: unit 3 with size 12 goes through DisplayUnits.convertUnit into unit 2, while a
		// size already in unit 2 is used as is.
		if (unit_[0] != 2)
		{
			sz = DisplayUnits.convertUnit(unit_[0], 2, size[0]);
		}

		attrs[0].put(TextAttribute.SIZE, new Float(sz));

		// clone is false, so the style attributes land directly in attrs[0] before the font is
		// derived.
		applyFontStyle(attrs[0], style_, false);

		f[0] = font.deriveFont(attrs[0]);

		// The name is compared literally with the whole family. If the
		// derived font lost the requested family, the family attribute is dropped and size and
		// style are applied to the given font directly.
		if (!f[0].getFamily().equals(name))
		{
			attrs[0].remove(TextAttribute.FAMILY);
			// Deriving by size first and then by the map without a family keeps the given font's
			// face while still applying size and style.
			f[0] = font.deriveFont((float) sz).deriveFont(attrs[0]);
		}

		// getName returns the face name, which can differ from the requested family.
		substituteFontName[0] = f[0].getName();
	}

    /**
     * Converts the font size to the unit of the specified canvas
     */
    public static ManagedFont convertFontSize(Canvas canvas,
            ManagedFont managedFont) {
        double size;
        // There are three cases. When both units are valid, the size is kept. When only the font's
        // unit is valid, the size is scaled by canvas dpiY over the DisplayUnits Y resolution.
        // Otherwise the size is divided by the zoom, scaled for DPI and converted.
        boolean validDU = DisplayUnits.isValidUnit(managedFont.getUnit());
        if (validDU) {
            if (DisplayUnits.isValidUnit(canvas.getPageUnit())) {
                size = managedFont.getSize();
            } else {
                size = managedFont.getSize() * (canvas.getDpiY() / DisplayUnits.getResolutionY());
            }
        } else {
            float calcFontSize = managedFont.getSize();
            float desigerZoom = canvas.getPageScale();
            // unit 1: display
            if (canvas.getPageUnit() == 1) {
                desigerZoom = 1.0f;
            }
            float displayMultiplier = canvas.getDpiY() / DisplayUnits
                    .getResolutionY();
            // Example: size 10, page scale 2, dpiY 192 and a resolution of 96 give 10 / 2 * 2 = 10
            // before unit conversion.
            calcFontSize = calcFontSize / desigerZoom * displayMultiplier;
            size = DisplayUnits.convertUnit(
                    managedFont.getUnit(), canvas.getPageUnit(), calcFontSize);
        }

        // The result always carries the canvas's page unit, whichever branch ran.
        return ManagedFont.deriveWithSize(managedFont, (float) size,
                canvas.getPageUnit());
    }

    /**
     * Guesses space widths of font
     */
    public static float[] estimateSpaceWidths(Canvas canvas,
            ManagedFont managedFont) {
        // Without a canvas there are no metrics, so a single zero width is returned.
        if (canvas == null) {
            return new float[] { 0f };
        }

        FontMetrics fm = Canvas.toGraphics(canvas).getFontMetrics(ManagedFont.toFont(managedFont));
        float[] result = new float[1];
        // The estimate is the space glyph's width multiplied by a factor that grows with font
        // size.
        int charWidth = fm.charWidth(' ');

        if (!hasUniformWidth(canvas, managedFont)) {
            float fontSize = managedFont.getSize();
            // Example: size 10 and a space width of 3 give 3 * (9.5 + 4) = 40.5 for a proportional
            // font; the uniform branch below gives 3 * (5.5 + 1) = 19.5.
            float width = (8f + 1.5f) + (fontSize * .4f);
            result[0] = charWidth * width;
        } else {
            float fontSize = managedFont.getSize();
            float width = (.5f + 5f) + (fontSize * .1f);
            result[0] = charWidth * width;
        }

        return result;
    }

    /**
     * <p>
     * Checks whether is representing font family has uniform charachters widths
     * </p>
     * <p>
     * It compares the widths of a fixed set of characters
     * </p>
     */
    public static boolean hasUniformWidth(Canvas canvas,
            ManagedFont managedFont) {
        // -1 is the mismatch marker; any other value, including 0 when every tested width is zero,
        // counts as uniform.
        return measureUniformWidth(canvas, managedFont) != -1f;
    }

    private static float measureUniformWidth(Canvas canvas,ManagedFont managedFont) {
        FontMetrics fontMetrics = Canvas.toGraphics(canvas).getFontMetrics(ManagedFont.toFont(managedFont));

        // first try to get uniform width from char widths
        int[] widths = fontMetrics.getWidths();
        int[] idxTest = new int[] {};
        if (widths.length > 8) {
            idxTest = new int[] { 0, 1, 2, 5, 8 };
        }

        char[] letters = new char[] { ' ', '3', 'i', 'I', '|', '.', 'W', 'm','X', '@' };

        int uniformed = 0;

        for (int c : idxTest) {
            // The first nonzero width becomes the reference; after that, any differing width, even
            // zero, ends the check with -1.
            if (uniformed == 0 && widths[c] != 0) {
                uniformed = widths[c];
            }
            if (uniformed != 0 && widths[c] != uniformed) {
                return -1;
            }
        }
        // If no table width was nonzero, the space glyph's width seeds the reference, and then all
        // ten sample characters must match it.
        if (uniformed == 0) {
            uniformed = fontMetrics.charWidth(letters[0]);
        }
        for (char c : letters) {
            int i = fontMetrics.charWidth(c);
            if (uniformed == 0 && i != 0) {
                uniformed = i;
            }
            if (uniformed != 0 && i != uniformed) {
                return -1;
            }
        }

        return uniformed;
    }

    /**
     * Returns null instead of false when reading the property throws, so callers can tell an
     * unknown version apart; a missing property compares unequal and gives false.
     */
    private static Boolean matchesJavaVersion(String javaVersion) {
        try {
            String thisJavaVersion = System.getProperty("java.version");
            return javaVersion.equalsIgnoreCase(thisJavaVersion);
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Returns true for Calibri on Java 1.6.0_45 or 1.7.0_21, or when the Java
     * version cannot be read
     */
    public static boolean needsCalibriWorkaround(ManagedFont managedFont) {
        if (!"Calibri".equalsIgnoreCase(managedFont.getName()))
            return false;
        final Boolean java1_6_0_45 = matchesJavaVersion("1.6.0_45");
        final Boolean java1_7_0_21 = matchesJavaVersion("1.7.0_21");

        // True when neither version could be read, or when either one matches.
        return (java1_6_0_45 == null && java1_7_0_21 == null)
                || ((java1_6_0_45 != null) && java1_6_0_45)
                || ((java1_7_0_21 != null) && java1_7_0_21);
    }

    /**
     * Removes trailing spaces, tabs and line breaks
     */
    public static String trimTrailingWhitespace(String textLine) {
        // Null and empty input are returned as given.
        if (textLine == null || textLine.length() == 0) {
            return textLine;
        }
        int len = textLine.length();
        int st = len;
        // st walks back over trailing spaces, tabs, CR and LF; for example, "ab \r\n" stops at st
        // = 2 and yields "ab", and an all-whitespace line yields an empty string.
        while (0 < st
                && (textLine.charAt(st - 1) == ' '
                        || textLine.charAt(st - 1) == '\t'
                        || textLine.charAt(st - 1) == '\r' || textLine
                        .charAt(st - 1) == '\n')) {
            st -= 1;
        }
        // When nothing was trimmed, the same instance is returned.
        return (st == textLine.length()) ? textLine : textLine.substring(0, st);
    }

}
