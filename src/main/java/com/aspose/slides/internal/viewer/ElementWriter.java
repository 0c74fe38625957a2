package com.aspose.slides.internal.viewer;

/**
 * Base of the viewer document's record writers: each one writes into the shared bit writer of its
 * document context.
 */
public abstract class ElementWriter {
	private final DocumentContext context;

	protected ElementWriter(DocumentContext context) {
		this.context = context;
	}

	public final DocumentContext getContext() {
		return this.context;
	}

	public final BitWriter getWriter() {
		return this.context.getWriter();
	}

	/**
	 * The same writer as getWriter; the bit-level record code reads it under this name.
	 */
	public final BitWriter getBitWriter() {
		return this.context.getWriter();
	}
}
