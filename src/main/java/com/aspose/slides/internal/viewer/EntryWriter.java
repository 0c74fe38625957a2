/*
 * Writes one GlyphEntry as a block of type 26: eight flag bits, the index and code, then the
 * optional fields in flag order.
 */
package com.aspose.slides.internal.viewer;

import com.aspose.slides.internal.binary.StreamUtils;

public class EntryWriter extends ElementWriter {

	public EntryWriter(DocumentContext context) {
		super(context);
	}

	public final void writeEntry(GlyphEntry entry) {
		boolean renderMode = entry.getData() != null;
		boolean hasNameOrHidden = StreamUtils.isNotEmpty(entry.getName());
		LengthPrefixWriter prefix = new LengthPrefixWriter(getContext());
		prefix.beginBlock();
		// Flag bits in order: hidden second, name third, matrix sixth and a constant set bit
		// seventh.
		getWriter().writeBit(false, false);
		getWriter().writeBit(entry.getHidden(), false);
		getWriter().writeBit(hasNameOrHidden, false);
		getWriter().writeBit(false, false);
		getWriter().writeBit(false, false);
		getWriter().writeBit(renderMode, false);
		getWriter().writeBit(true, false);
		getWriter().writeBit(false, true);
		getWriter().writeShort(entry.getIndex());
		getWriter().writeShort(entry.getCode());
		if (renderMode) {
			getWriter().writeMatrix(entry.getData());
		}

		if (hasNameOrHidden) {
			getWriter().writeString(entry.getName());
		}

		// Hidden entries add the next index, so index 6 also writes 7.
		if (entry.getHidden()) {
			getWriter().writeShort((short)(entry.getIndex() + 1));
		}

		prefix.endBlock(26);
	}
}
