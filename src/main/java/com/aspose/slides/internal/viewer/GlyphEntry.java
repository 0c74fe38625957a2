/*
 * Holds one entry of a GlyphTable: code, optional matrix, index, name and hidden flag, which
 * EntryWriter reads to lay out the entry.
 */
package com.aspose.slides.internal.viewer;

import com.aspose.slides.internal.drawing2d.Matrix;

public class GlyphEntry {
	private short code;
	/**
	 * When null, EntryWriter clears the matrix flag and writes no matrix.
	 */
	private Matrix data;
	private String name;
	private short index;
	private boolean hidden;

	public GlyphEntry(short code, Matrix data, short index, String name) {
		this(code, data, index, name, false);
	}

	public GlyphEntry(short code, Matrix data, short index, String name, boolean hidden) {
		this.code = code;
		this.data = data;
		this.index = index;
		this.name = name;
		this.hidden = hidden;
	}

	public final short getCode() {
		return code;
	}

	public final Matrix getData() {
		return data;
	}

	public final short getIndex() {
		return index;
	}

	public final String getName() {
		return name;
	}

	public final boolean getHidden() {
		return hidden;
	}
}
