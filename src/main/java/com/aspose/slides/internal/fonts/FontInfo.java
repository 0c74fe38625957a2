package com.aspose.slides.internal.fonts;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.internal.lookup.FeatureLookup;
import com.aspose.slides.internal.styles.IdentifiedItem;
import com.aspose.slides.internal.styles.ItemList;
import com.aspose.slides.internal.units.UnitValue;
import com.aspose.slides.internal.visitor.Element;
import com.aspose.slides.internal.wrappers.CoverageValue;

/**
 * The font of an element as its computed style gives it: the first font family, the size in CSS
 * pixels and the style flags (1 bold, 2 italic) that TextSizer measures with. The style keys are
 * those ReservedWordTable registers: 114 font-family, 115 font-size, 118 font-style, 120
 * font-weight.
 */
public class FontInfo {
    /** Pixels of the keyword sizes xx-small to xx-large; medium is 16px. */
    private static final String[] SIZE_KEYWORDS = { "xx-small", "x-small", "small", "medium", "large", "x-large",
            "xx-large" };
    private static final float[] SIZE_PIXELS = { 9F, 10F, 13F, 16F, 18F, 24F, 32F };
    private static final float MEDIUM = 16F;

    private final String font;
    private final float size;
    private final int style;

    public FontInfo(Element node) {
        FeatureLookup lookup = node.getStyle();
        font = toFamily(lookup.getEntry(114));
        size = toPixels(lookup.getEntry(115));
        int flags = 0;
        if (isBold(lookup.getEntry(120)))
            flags |= 1;
        IdentifiedItem fontStyle = lookup.getEntry(118);
        if (fontStyle != null && ("italic".equalsIgnoreCase(fontStyle.getLabel())
                || "oblique".equalsIgnoreCase(fontStyle.getLabel())))
            flags |= 2;
        style = flags;
    }

    /**
     * The first family of the list without quotes; the generic families become the logical font
     * names of Java. Null when no family is set.
     */
    private static String toFamily(IdentifiedItem entry) {
        if (entry == null)
            return null;
        IdentifiedItem first = entry;
        if (entry instanceof ItemList) {
            IGenericEnumerator<IdentifiedItem> iterator = ((ItemList) entry).iterator();
            if (!iterator.hasNext())
                return null;
            first = iterator.next();
        }
        String name = first.getLabel().trim();
        if (name.length() > 1 && (name.charAt(0) == '"' || name.charAt(0) == '\'')
                && name.charAt(name.length() - 1) == name.charAt(0))
            name = name.substring(1, name.length() - 1);
        if ("serif".equalsIgnoreCase(name))
            return "Serif";
        if ("sans-serif".equalsIgnoreCase(name))
            return "SansSerif";
        if ("monospace".equalsIgnoreCase(name))
            return "Monospaced";
        return name;
    }

    /**
     * The size in CSS pixels (96 per inch); em and % are taken against the medium size, 16px.
     */
    private static float toPixels(IdentifiedItem entry) {
        if (entry == null)
            return MEDIUM;
        for (int i = 0; i < SIZE_KEYWORDS.length; i++) {
            if (SIZE_KEYWORDS[i].equalsIgnoreCase(entry.getLabel()))
                return SIZE_PIXELS[i];
        }
        if ("larger".equalsIgnoreCase(entry.getLabel()))
            return MEDIUM * 1.2F;
        if ("smaller".equalsIgnoreCase(entry.getLabel()))
            return MEDIUM / 1.2F;
        UnitValue length = new CoverageValue(entry).getLength();
        if (length == null)
            return MEDIUM;
        switch (length.getUnit()) {
        case 1:
            return length.getValue() * MEDIUM / 100F;
        case 2:
            return length.getValue() * MEDIUM;
        case 3:
            return length.getValue() * MEDIUM / 2F;
        case 4:
            return length.getValue() * 96F / 72F;
        case 5:
            return length.getValue() * 96F / 2.54F;
        case 6:
            return length.getValue() * 96F / 25.4F;
        case 7:
            return length.getValue() * 96F;
        case 9:
            return length.getValue() * 16F;
        default:
            return length.getValue();
        }
    }

    private static boolean isBold(IdentifiedItem entry) {
        if (entry == null)
            return false;
        String weight = entry.getLabel();
        if ("bold".equalsIgnoreCase(weight) || "bolder".equalsIgnoreCase(weight))
            return true;
        try {
            return Float.parseFloat(weight) >= 600F;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public final String getFont() {
        return font;
    }

    public final float getSize() {
        return size;
    }

    public final int getStyle() {
        return style;
    }
}
