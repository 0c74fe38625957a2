/*
 * Computes font properties of an element from its style lookup: a flag bitmask, a size and a
 * lower-cased comma-joined family list. A size given by index comes from a static table built on
 * first use, while any other size is parsed from text with defaultSize as the default and 14 when
 * parsing fails. Each getter recomputes from the style on every call; LazyStyleValue caches the
 * results.
 */
package com.aspose.slides.internal.textstyle;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.lookup.FeatureLookup;
import com.aspose.slides.internal.units.FloatParser;
import com.aspose.slides.internal.visitor.Element;
import com.aspose.slides.ms.System.StringHelper;

public class FontInfo {
    private FeatureLookup styleInfo;
    private Element owner;

    public FontInfo(Element owner) {
        this.owner = owner;
        this.styleInfo = owner.getStyle();
    }

    public final FeatureLookup getStyleInfo() {
        return styleInfo;
    }

    public static float defaultSize = 16;
    private static Dictionary<Integer, Float> sizeTable;

    private static float lookupSize(int index) {
        // Only indexes 0 through 7 exist in the table.
        return getSizeTable().get_Item(Integer.valueOf(index));
    }

    private static Dictionary<Integer, Float> getSizeTable() {
        if (sizeTable == null) {
            Dictionary<Integer, Float> lSizeTable = new Dictionary<Integer, Float>();
            lSizeTable.addItem(Integer.valueOf(0), Float.valueOf(7.5f));
            lSizeTable.addItem(Integer.valueOf(1), Float.valueOf(7.5f));
            lSizeTable.addItem(Integer.valueOf(2), Float.valueOf(10));
            lSizeTable.addItem(Integer.valueOf(3), Float.valueOf(14));
            lSizeTable.addItem(Integer.valueOf(4), Float.valueOf(16));
            lSizeTable.addItem(Integer.valueOf(5), Float.valueOf(18));
            lSizeTable.addItem(Integer.valueOf(6), Float.valueOf(24));
            lSizeTable.addItem(Integer.valueOf(7), Float.valueOf(36));
            // The table is filled in a local and stored only once complete.
            sizeTable = lSizeTable;
        }

        return sizeTable;
    }

    public final int getFlags() {
        // Bits combine independently: 1 for weight 700 or more, 2 for family class 1 or 2, 4 for
        // line style 1, 8 for line style 4; e.g. weight 700 with line style 4 gives 9.
        int flags = 0;
        if (getStyleInfo().getDictionary().getFamilyClass() == 1 ||
                getStyleInfo().getDictionary().getFamilyClass() == 2) {
            flags |= 2;
        }

        if (getStyleInfo().getMergeView().getLineStyle() ==
                1) {
            flags |= 4;
        }

        if (getStyleInfo().getMergeView().getLineStyle() ==
                4) {
            flags |= 8;
        }

        if (getStyleInfo().getDictionary().getWeightProps().getWeight() >=
                700) {
            flags |= 1;
        }

        return flags;
    }

    public final float getFontSize() {
        if (getStyleInfo().getDictionary().getSizeProps().isSizeSet()) {
            return lookupSize(getStyleInfo().getDictionary().getSizeProps().getSizeIndex());
        } else {
            // A one-element array serves as the out value of tryParse, starting at defaultSize.
            float[] size = new float[1];
            size[0] = defaultSize;
            if (FloatParser.tryParse(getStyleInfo().getDictionary().getSizeProps().toString(), size, defaultSize,
                    owner)) {
                return size[0];
            } else {
                return 14;
            }
        }
    }

    public final String getFontFamily() {
        // This fallback keeps its capitals, unlike the joined names, which are lower-cased; e.g.
        // Sans and Mono give sans,mono.
        if (styleInfo.getDictionary().getFamilyNames().size() == 0) {
            return "Times New Roman";
        }

        String[] strs = new String[getStyleInfo().getDictionary().getFamilyNames().size()];
        getStyleInfo().getDictionary().getFamilyNames().copyToTArray(strs, 0);
        return StringHelper.toLower(StringHelper.join(",", strs));
    }
}
