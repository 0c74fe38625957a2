/*
 * Before writing a cached TrueType font, grows its set of used glyphs with the glyphs each used
 * glyph pulls in. It first makes sure the GlyphIndex.getInstance glyph is in the set. It then asks
 * the font table's writeGlyphData to list each used glyph's dependents, and gathers those not yet
 * used in a separate set. Those are added after the scan, and only then does the base writer run.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class GlyphClosure extends TrueTypeFontWriter {
    @Override
    public void write() {
        CachedTrueTypeFont fntFile = (CachedTrueTypeFont) this.font;
        // The instance from GlyphIndex.getInstance is always kept, even if no text used it.
        if (!fntFile.getUsedGlyphs().containsGlyph(GlyphIndex.getInstance())) {
            fntFile.getUsedGlyphs().addGlyph(GlyphIndex.getInstance());
        }

        GlyphChangeNotifier sublist = new GlyphChangeNotifier();
        // New glyphs are gathered here instead of being added to the used set at once, so the set
        // being iterated is not changed during the scan.
        GlyphChangeNotifier missing = new GlyphChangeNotifier();

        Iterator iterator = fntFile.getUsedGlyphs().iterator();
        try {
            while (iterator.hasNext()) {
                Descriptor glyph = (Descriptor) iterator.next();
                // Cleared for every glyph so sublist holds only that glyph's dependents.
                sublist.clearGlyphs();
                ((FontOptions) fntFile.getTable()).writeGlyphData(glyph, sublist);

                if (sublist.getGlyphCount() > 0) {
                    Iterator incIterator = sublist.iterator();
                    try {
                        while (incIterator.hasNext()) {
                            Descriptor inc = (Descriptor) incIterator.next();
                            if (!fntFile.getUsedGlyphs().containsGlyph(inc) && !missing.containsGlyph(inc)) {
                                missing.addGlyph(inc);
                            }
                        }
                    } finally {
                        if (TypeCasts.isInstanceOf(incIterator, IDisposable.class)) {
                            ((IDisposable) incIterator).dispose();
                        }
                    }
                }
            }
        } finally {
            if (TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        // Only one level is expanded: dependents of the newly added glyphs are not scanned here.
        Iterator missingIterator = missing.iterator();
        try {
            while (missingIterator.hasNext()) {
                Descriptor glyph = (Descriptor) missingIterator.next();
                if (!fntFile.getUsedGlyphs().containsGlyph(glyph)) {
                    fntFile.getUsedGlyphs().addGlyph(glyph);
                }
            }
        } finally {
            if (TypeCasts.isInstanceOf(missingIterator, IDisposable.class)) {
                ((IDisposable) missingIterator).dispose();
            }
        }
        super.write();
    }
}
