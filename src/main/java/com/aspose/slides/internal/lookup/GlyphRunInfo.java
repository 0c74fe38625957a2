/*
 * Builds a font-face description from a parsed record. fromRecord reads the record body as a
 * PropertyMap and copies out a name from key 114, a scale from key 127 and flags from key 119, and
 * turns key 298 into a list of sources. Alias keywords for the scale are mapped by normalizeGlyph,
 * and only URL items in the source list become FontFaceSource entries. The getters return the
 * stored fields, which only fromRecord sets.
 */
package com.aspose.slides.internal.lookup;

import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.css5.UrlValue;
import com.aspose.slides.internal.flags.FontFaceFlags;
import com.aspose.slides.internal.styles.PropertyMap;
import com.aspose.slides.internal.util.EnumUtil;
import com.aspose.slides.internal.styles.IdentifiedItem;
import com.aspose.slides.internal.styles.ItemList;
import com.aspose.slides.internal.values.ValueConstants;
import com.aspose.slides.internal.styles.FontFileType;
import com.aspose.slides.internal.wrappers.ScaleValue;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class GlyphRunInfo implements CssFontFace {
    private ScaleValue scale;

    private int flags = 0;

    private IGenericList<FontFaceSource> items;

    private String name;

    public static GlyphRunInfo fromRecord(FontFileType record) {
        // The record body must be a PropertyMap, or this cast throws ClassCastException.
        PropertyMap visitor = (PropertyMap) record.getBody();

        GlyphRunInfo result = new GlyphRunInfo();

        IdentifiedItem glyph;

        glyph = visitor.getProperty(114);
        // When key 114 is absent, name stays null.
        if (glyph != null) result.name = glyph.getLabel();

        // Aliases are mapped first so ScaleValue sees the canonical keyword; a missing key falls
        // back to the DEFAULT keyword rather than null.
        glyph = normalizeGlyph(visitor.getProperty(127));
        if (glyph != null) result.scale = new ScaleValue(glyph);
        else result.scale = new ScaleValue(ValueConstants.Keywords.DEFAULT);

        glyph = visitor.getProperty(119);
        // The label is parsed as FontFaceFlags; a missing key gives 0.
        if (glyph != null) result.flags = EnumUtil.parse(TypeCasts.getTypeInfo(FontFaceFlags.class), glyph.getLabel());
        else result.flags = 0;

        // Always a list, empty when key 298 is absent or holds no URL items.
        result.items = new List<FontFaceSource>();

        glyph = visitor.getProperty(298);
        if (glyph != null) {
            // Key 298 must hold an ItemList.
            Iterator iterator = ((ItemList)glyph).iterator();

            try {
                while (iterator.hasNext()) {
                    glyph = (IdentifiedItem)iterator.next();
                    // Items that are not UrlValue are skipped without error; each URL item adds
                    // one source carrying its text.
                    if (TypeCasts.isInstanceOf(glyph, UrlValue.class)) {
                        FontFaceSource item = new FontFaceSource();
                        item.setUrl(((UrlValue) glyph).getText());

                        result.items.addItem(item);
                    }
                }
            } finally {
                // Runs even if the loop throws, and disposes the iterator only when it implements
                // IDisposable.
                if (TypeCasts.canCast(iterator, IDisposable.class)) {
                    ((IDisposable)iterator).dispose();
                }
            }
        }

        return result;
    }

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final IGenericList<FontFaceSource> getItems() {
        return items;
    }

    public final int getFlags() {
        return flags;
    }

    public final ScaleValue getScale() {
        return scale;
    }


    // Maps alias keywords onto the values they stand for
    private static IdentifiedItem normalizeGlyph(IdentifiedItem glyph) {
        // Compares by reference, so only these exact constant instances are mapped; any other
        // item, including null, is returned unchanged. Three aliases map to DEFAULT and one maps
        // to VARIANT.
        if (glyph == ValueConstants.Keywords.DEFAULT_ALIAS) return ValueConstants.Keywords.DEFAULT;
        if (glyph == ValueConstants.Keywords.VARIANT_ALIAS) return ValueConstants.Keywords.VARIANT;
        if (glyph == ValueConstants.Keywords.SECOND_DEFAULT_ALIAS) return ValueConstants.Keywords.DEFAULT;
        if (glyph == ValueConstants.Keywords.THIRD_DEFAULT_ALIAS) return ValueConstants.Keywords.DEFAULT;

        return glyph;
    }
}
