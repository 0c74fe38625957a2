/*
 * Reads one line of text from an AFM source's byte data. ParserBase drives the scan, and each byte
 * handed to appendChar is decoded on its own with Encoding2 and added to a buffer. finish() turns
 * the buffer into the string that getText() returns. reset() clears both the text and the buffer,
 * so the decoder can be reused for the next line.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.internal.encoding.Encoding2;
import com.aspose.slides.internal.encoding.MutableString;

public class LineDecoder extends ParserBase {
	private String text;
	private MutableString buffer;

	public LineDecoder(AfmSource source, ParserBase parent) {
		super(source, parent);
		setLineMode(true);
		// No startPatterns: a line ends at the first delimiter.
		startPatterns = new byte[0][];
		// CR or LF or CR+LF
		endPatterns = new byte[][] { Encoding2.getInstance().getBytes("\r\n"), Encoding2.getInstance().getBytes("\r"),
				Encoding2.getInstance().getBytes("\n") };
		buffer = new MutableString();
	}

	public final String getText() {
		return text;
	}

	@Override
	public void reset() {
		text = null;
		buffer = new MutableString();
		super.reset();
	}

	@Override
	protected boolean findStart(int start, byte[][] value, int[] end) {
		// This reports a match at once with an empty value, so the line's text begins exactly at
		// the given position.
		end[0] = start;
		value[0] = new byte[0];
		return true;
	}

	@Override
	protected void appendChar(int index) {
		buffer.appendString(Encoding2.getInstance().getString(new byte[] { data[index] }));
		super.appendChar(index);
	}

	@Override
	protected void finish() {
		text = buffer.toString();
		super.finish();
	}
}
