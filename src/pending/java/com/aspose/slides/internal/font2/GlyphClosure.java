package com.aspose.slides.internal.font2;

import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class GlyphClosure extends TrueTypeFontWriter {
    @Override
    public void write() {
        CachedTrueTypeFont fntFile = (CachedTrueTypeFont) this.source;
        if (!fntFile.initPostTable().containsGlyph(GlyphIndex.getInstance())) {
            fntFile.initPostTable().addGlyph(GlyphIndex.getInstance());
        }

        GlyphChangeNotifier sublist = new GlyphChangeNotifier();
        GlyphChangeNotifier missing = new GlyphChangeNotifier();

        Iterator iterator = fntFile.initPostTable().getGlyphIterator();
        try {
            while (iterator.hasNext()) {
                Descriptor glyph = (Descriptor) iterator.next();
                sublist.clearGlyphs();
                ((FontOptions) fntFile.getFontData()).writeGlyphData(glyph, sublist);

                if (sublist.getGlyphCount() > 0) {
                    Iterator incIterator = sublist.getGlyphIterator();
                    try {
                        while (incIterator.hasNext()) {
                            Descriptor inc = (Descriptor) incIterator.next();
                            if (!fntFile.initPostTable().containsGlyph(inc) && !missing.containsGlyph(inc)) {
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

        Iterator missingIterator = missing.getGlyphIterator();
        try {
            while (missingIterator.hasNext()) {
                Descriptor glyph = (Descriptor) missingIterator.next();
                if (!fntFile.initPostTable().containsGlyph(glyph)) {
                    fntFile.initPostTable().addGlyph(glyph);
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
