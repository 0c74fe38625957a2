/*
 * Keeps an ordered list of glyph descriptors and tells registered handlers when it changes. Adding
 * a glyph appends it and then calls invalidate on each listener in handlers with a
 * GlyphChangeEvent for that glyph. Clearing empties the list and then calls invalidate on each
 * entry in sourceHandlers. Both notifications run after the list has changed, so handlers see the
 * new contents.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class GlyphChangeNotifier {
	/**
	 * The handler collections are public and can be replaced or set to null, which the notify
	 * methods check for.
	 */
	public ListenerCollection handlers;
	public LayoutHandlerCollection layoutHandlers;
	public SourceHandlerCollection sourceHandlers;
	private List<Descriptor> glyphs = new List<Descriptor>();

	public GlyphChangeNotifier() {
		this.handlers = new ListenerCollection();
		this.layoutHandlers = new LayoutHandlerCollection();
		this.sourceHandlers = new SourceHandlerCollection();
	}

	/**
	 * Duplicates are not rejected, so the same descriptor can appear and be announced more than
	 * once.
	 */
	public final void addGlyph(Descriptor glyph) {
		this.glyphs.addItem(glyph);
		this.notifyAdded(glyph);
	}

	public final void clearGlyphs() {
		this.glyphs.clear();
		this.notifyCleared();
	}

	public final int getGlyphCount() {
		return this.glyphs.size();
	}

	/**
	 * Matching uses each stored descriptor's equals, so GlyphIndex and GlyphName entries match by
	 * value rather than by reference.
	 */
	public final boolean containsGlyph(Descriptor glyph) {
		Iterator iterator = this.glyphs.iterator();
		try {
			while (iterator.hasNext()) {
				if (((Descriptor) iterator.next()).equals(glyph))
					return true;
			}

			return false;
		} finally {
			if (TypeCasts.isInstance(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}
		}
	}

	public final IGenericEnumerator<Descriptor> iterator() {
		return this.glyphs.iterator();
	}

	private void notifyAdded(Descriptor glyph) {
		if (this.handlers != null) {
			// Builds a new event object for each listener instead of sharing one.
			for (int i = 0; i < this.handlers.getCount(); i++) {
				this.handlers.getItem(i).invalidate(this, new GlyphChangeEvent(glyph));
			}
		}
	}

	private void notifyCleared() {
		if (this.sourceHandlers != null) {
			for (int i = 0; i < this.sourceHandlers.getCount(); i++) {
				this.sourceHandlers.getItem(i).invalidate(this);
			}
		}
	}
}
