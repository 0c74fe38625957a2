/*
 * Holds parsed font definitions and named style elements for lookup. addRule turns a font element
 * into a FontFaceInfo by routing each child by its tag name, then files it under its font family.
 * One family can therefore collect several faces, in the order they were added. findElement
 * normalizes the name and, by default, resolves an element's styles on first lookup.
 */
package com.aspose.slides.internal.css3;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.svgtext.FontFaceInfo;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.svg3.CssStyleElement;
import com.aspose.slides.internal.svgfont.FontElement;
import com.aspose.slides.internal.svgfont.FontFace;
import com.aspose.slides.internal.svgfont.Glyph;
import com.aspose.slides.internal.svgelements.Kerning;
import com.aspose.slides.internal.svgelements.MissingGlyph;
import com.aspose.slides.internal.glyphpaint.SvgStyleHelper;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class StyleRegistry {
    private final Dictionary<String, List<FontFaceInfo>> rules = new Dictionary<String, List<FontFaceInfo>>();
    private final Dictionary<String, CssStyleElement> elements = new Dictionary<String, CssStyleElement>();
    private static final AttributeNameTable ELEMENT_TYPES = new AttributeNameTable("font-face", "missing-glyph", 
            "glyph", "hkern", "vkern");

    /**
     * Returns the live dictionary, so changes made by callers affect the registry itself.
     */
    public final Dictionary<String, List<FontFaceInfo>> getRules() {
        return rules;
    }

    public final Dictionary<String, CssStyleElement> getElements() {
        return elements;
    }

    public final CssStyleElement findElement(String name) {
        return findElement(name, true);
    }

    public final CssStyleElement findElement(String name, boolean lazy) {
        name = StyleParser.normalizeName(name);

        if (getElements().containsKey(name)) {
            CssStyleElement element = getElements().get_Item(name);
            // A lazy lookup resolves styles only for elements that StyleParser reports as not yet
            // rendered; passing false returns the element as stored.
            if (lazy && element != null && !StyleParser.isRendered(element))
                SvgStyleHelper.resolveStyles(element, true);

            return element;
        }

        return null;
    }

    public final void addRule(FontElement def) {
        FontFaceInfo face = new FontFaceInfo();
        face.load(def);

        Iterator iterator = def.getChildren().iterator();
        try {
            while (iterator.hasNext())
            {
                CssStyleElement element = (CssStyleElement) iterator.next();
                // Children whose name is not in ELEMENT_TYPES match no case and are ignored. Each
                // cast assumes the child's class fits its name and throws ClassCastException
                // otherwise.
                switch (ELEMENT_TYPES.indexOf(element.name))
                {
                    case 0: // font-face
                        face.addFontFace((FontFace) element);
                        break;
                    case 1: // missing-glyph
                        face.setMissingGlyph((MissingGlyph) element);
                        break;
                    case 2: // glyph
                        face.glyphs.addItem((Glyph) element);
                        break;
                    case 3: // hkern
                        face.hKerns.addItem((Kerning) element);
                        break;
                    case 4: // vkern
                        face.vKerns.addItem((Kerning) element);
                        break;

                }
            }
        } finally {
            // The iterator is disposed even when a cast throws.
            if (TypeCasts.isInstanceOf(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }

        // The family is read only after every child has been processed; a new family gets its list
        // on first use.
        String fontFamily = face.getFontFace().getFontFamily();
        if (!rules.containsKey(fontFamily)) rules.addItem(fontFamily, new List<FontFaceInfo>());
        rules.get_Item(fontFamily).addItem(face);
    }


}
