package com.aspose.slides.internal.font2;

/**
 * A layout subtable that a record names with a tag, as the script and language system tables
 * are.
 */
public abstract class SeriesContextBase extends SeriesContext {
	private final String tag;

	protected SeriesContextBase(long offset, String tag) {
		super(offset);
		this.tag = tag;
	}

	public final String getTag() {
		return tag;
	}
}
