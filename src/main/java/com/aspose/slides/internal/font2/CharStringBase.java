package com.aspose.slides.internal.font2;

/**
 * Walks a char string program one token at a time. position is the index of the byte the reader
 * is on; subclasses decode the token there and leave position on its last byte, so moveNext goes
 * on with the byte after it.
 */
public abstract class CharStringBase {
	protected ByteStream stream;
	protected int position = -1;

	protected CharStringBase(ByteStream stream) {
		this.stream = stream;
	}

	/** Moves to the next byte; false at the end of the program. */
	public boolean moveNext() {
		position++;
		return position < stream.length();
	}

	/** The index of the byte the reader is on. */
	public final int getStart() {
		return position;
	}

	public final ByteStream getSource() {
		return stream;
	}
}
