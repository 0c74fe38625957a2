/*
 * Collects glyph entries and writes them as one block of type 39: the glyph id, a short 1, each
 * entry in insertion order through EntryWriter, then two closing tags.
 */
package com.aspose.slides.internal.viewer;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class GlyphTable extends ElementWriter {
	/**
	 * Index given to the next entry; the first gets 1, the second 2, and so on.
	 */
	private short nextId = 1;
	private List<GlyphEntry> entries = new List<GlyphEntry>();
	private short glyphId;

	public GlyphTable(DocumentContext context, short glyphId) {
		super(context);
		this.glyphId = glyphId;
	}

	public final void add(short code, Matrix data, String name) {
		addEntry(code, data, name, false);
	}

	public final void addEntry(short code, Matrix data, String name, boolean hidden) {
		GlyphEntry ent = new GlyphEntry(code, data, nextId++, name, hidden);
		entries.addItem(ent);
	}

	public final void write() {
		// Each entry opens its own block inside this one; every LengthPrefixWriter keeps its own
		// start position, so the nested lengths stay separate.
		LengthPrefixWriter prefix = new LengthPrefixWriter(getContext());
		prefix.beginBlock();
		getWriter().writeShort(glyphId);
		getWriter().writeShort(1);
		EntryWriter entryWriter = new EntryWriter(getContext());

	    {
	        Iterator entryIterator = entries.iterator();
	        try {
	            while (entryIterator.hasNext()) {
	                GlyphEntry entry = (GlyphEntry)entryIterator.next();
		entryWriter.writeEntry(entry);
			}
	        } finally {
	            // Disposes the iterator when it implements IDisposable, even if writing throws.
	            if (TypeCasts.isDisposableIterator(entryIterator, IDisposable.class)) {
	                ((IDisposable)entryIterator).dispose();
			}
			}
		}

		getWriter().writeTag(1, 0);
		getWriter().writeTag(0, 0);
		prefix.endBlock(39);
	}

	public final short getGlyphId() {
		return glyphId;
	}
}
