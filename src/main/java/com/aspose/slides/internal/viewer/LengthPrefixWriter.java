/*
 * Writes a block whose type and length are known only at the end: beginBlock reserves six bytes,
 * and endBlock measures the body and writes a tag over them.
 */
package com.aspose.slides.internal.viewer;

public class LengthPrefixWriter extends ElementWriter {
	private long startPosition;

	public LengthPrefixWriter(DocumentContext context) {
		super(context);
	}

	public final void beginBlock() {
		startPosition = getWriter().getStream().getBaseStream().getPosition();
		// Placeholder for the block header, filled in by endBlock
		getWriter().writeBytes(new byte[6]);
	}

	public final void endBlock(int type) {
		// Start 100 and end 130 give a length of 24.
		int len = (int)(getWriter().getStream().getBaseStream().getPosition() - startPosition - 6L);
		getWriter().getStream().seek((int)startPosition, 0);
		getWriter().writeTag(type, len);
		getWriter().getStream().seek(0, 2);
	}
}
