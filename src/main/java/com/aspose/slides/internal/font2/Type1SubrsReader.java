/*
 * Extracts one encrypted Type 1 subroutine. It mirrors the charstring reader, but a segment ends
 * at "NP", "|" or "noaccess put". The bytes between the markers are decrypted one by one through a
 * fresh `EexecCipher`, collected in a `ShortBuffer`, and copied into `data` without the prefix
 * when the segment finishes.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.ms.System.SystemArray2;

public class Type1SubrsReader extends ParserBase implements Type1Readable {
	public Type1SubrsReader(AfmSource stream, ParserBase parent) {
		super(stream, parent);
		// Marks the segment as encrypted for `ParserBase` as soon as the reader is built.
		setEncrypted(true);
		startPatterns = new byte[][] { com.aspose.slides.internal.encoding.Encoding2.getInstance().getBytes("RD "),
				com.aspose.slides.internal.encoding.Encoding2.getInstance().getBytes("-| "),
				com.aspose.slides.internal.encoding.Encoding2.getInstance().getBytes("RD"),
				com.aspose.slides.internal.encoding.Encoding2.getInstance().getBytes("-|") };
		// The "NP" and "|" markers are accepted before either a line feed or a carriage return,
		// and with or without a leading space.
		endPatterns = new byte[][] { com.aspose.slides.internal.encoding.Encoding2.getInstance().getBytes(" NP\n"),
				com.aspose.slides.internal.encoding.Encoding2.getInstance().getBytes(" NP\r"),
				com.aspose.slides.internal.encoding.Encoding2.getInstance().getBytes(" |\n"),
				com.aspose.slides.internal.encoding.Encoding2.getInstance().getBytes(" |\r"),
				com.aspose.slides.internal.encoding.Encoding2.getInstance().getBytes("NP\n"),
				com.aspose.slides.internal.encoding.Encoding2.getInstance().getBytes("NP\r"),
				com.aspose.slides.internal.encoding.Encoding2.getInstance().getBytes("|\n"),
				com.aspose.slides.internal.encoding.Encoding2.getInstance().getBytes("|\r"),
				com.aspose.slides.internal.encoding.Encoding2.getInstance().getBytes(" noaccess put"),
				com.aspose.slides.internal.encoding.Encoding2.getInstance().getBytes("noaccess put") };
	}

	private byte[] data;
	private ShortBuffer buffer;
	private EexecCipher decrypter;
	/**
	 * The offset and length come from the caller through `Type1Readable`.
	 */
	private int offset;
	private int length;

	public final byte[] getData() {
		return data;
	}

	@Override
	public final int getLength() {
		return length;
	}

	@Override
	public final void setLength(int value) {
		length = value;
	}

	@Override
	public final int getOffset() {
		return offset;
	}

	@Override
	public final void setOffset(int value) {
		offset = value;
	}

	@Override
	public void reset() {
		data = null;
		buffer = null;
		// Each reset installs a new cipher, so one subroutine's decryption state does not carry
		// into the next.
		decrypter = new EexecCipher(1);
		super.reset();
	}

	@Override
	protected void appendChar(int index) {
		// Reads the raw byte from the parent's `data`, not this class's `data` field, which stays
		// null until `finish` runs.
		byte decrypted = decrypter.decrypt(super.data[index]);
		buffer.append(decrypted);
		super.appendChar(index);
	}

	@Override
	protected void beginSegment() {
		super.beginSegment();
		// A new buffer is created for each segment, so bytes from an earlier subroutine are not
		// carried over.
		buffer = new ShortBuffer(getOffset());
	}

	@Override
	protected void finish() {
		// The prefix length is subtracted from the buffer length. If the buffer were shorter than
		// the prefix, the negative size would make this allocation throw.
		data = new byte[buffer.getLength() - getPrefix().getLength()];
		SystemArray2.copyRange(SystemArray2.wrap(buffer.toArray()), getPrefix().getLength(), SystemArray2.wrap(data), 0,
				buffer.getLength() - getPrefix().getLength());
		super.finish();
	}
}
