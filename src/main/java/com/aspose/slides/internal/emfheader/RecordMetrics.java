package com.aspose.slides.internal.emfheader;

/**
 * The size measures of an EMF file that its header record states.
 */
public final class RecordMetrics {
	/**
	 * The size of the whole metafile in bytes (the header's nBytes field).
	 */
	public final int size;

	public RecordMetrics(int size) {
		this.size = size;
	}
}
