/*
 * Maps a first glyph to a dictionary of entries keyed by each entry's getKey value. addPair
 * creates the inner dictionary on first use and keeps the first entry for a given pair, ignoring
 * later ones. merge adds another table's first glyphs that are absent whole and folds the rest in
 * through addPair with the same first-wins rule.
 */
package com.aspose.slides.internal.font3;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class PairTable extends Dictionary<Long, Dictionary<Long, GlyphEntry>> {
  public final void addPair(long glyph1, GlyphEntry glyphEntry) {
    if (!super.containsKey(glyph1)) {
      super.set_Item(glyph1, new Dictionary<Long, GlyphEntry>());
    }

    Dictionary<Long, GlyphEntry> kernDict = super.get_Item(glyph1);

    if (!kernDict.containsKey(glyphEntry.getKey())) {
      kernDict.addItem(glyphEntry.getKey(), glyphEntry);
    }
  }

  public final void merge(PairTable other) {
    if (other == null) {
      return;
    }

    for (KeyValuePair<Long, Dictionary<Long, GlyphEntry>> entry : other) {
      if (!super.containsKey(entry.getKey())) {
        super.addItem(entry.getKey(), entry.getValue());
      }
      else {
        Iterator<KeyValuePair<Long, GlyphEntry>> iterator = entry.getValue().iterator();

        try {
          while (iterator.hasNext()) {
            KeyValuePair<Long, GlyphEntry> gEntry = iterator.next();
            addPair(entry.getKey(), gEntry.getValue());
          }
        }
        finally {
          // The iterator is disposed when it supports it, even if adding throws.
          if (TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
            ((IDisposable) iterator).dispose();
          }
        }
      }
    }
  }
}
