/*
 * Parser that collects bytes from a position where NumberFormatHelper.isNegativeDigit holds up to
 * the end pattern "for". When it finishes, it stores them in a SubrRecord of type 1 and switches
 * itself off. The writer and buffer exist only after reset, which creates both fresh for each run,
 * so appendChar and finish depend on it having been called.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.encoding.Encoding2;

public class GlyphProgramParser extends ParserBase {

	public GlyphProgramParser(AfmSource content, ParserBase parent) {
		super(content, parent);
		startPatterns = new byte[][]{};
		endPatterns = new byte[][] {
			Encoding2.getInstance().getBytes("for")
		};
	}

	public final SubrRecord getWriter() {
		return writer;
	}

	private SubrRecord writer;
	private List<Byte> buffer;

	@Override
	public void reset() {
		writer = new SubrRecord();
		buffer = new List<Byte>();
		super.reset();
	}

	@Override
	protected boolean findStart(int ptr, byte[][] pattern, int[] matchEnd) {
		// A match is reported as a zero-length pattern ending at ptr, so the start is marked
		// without skipping any bytes.
		matchEnd[0] = -1;
		pattern[0] = null;
		if (NumberFormatHelper.isNegativeDigit(data, ptr)) {
			matchEnd[0] = ptr;
			pattern[0] = new byte[0];
			return true;
		}
		return false;
	}

	@Override
	protected void appendChar(int ptr) {
		buffer.addItem(data[ptr]);
		super.appendChar(ptr);
	}

	@Override
	protected void finish() {
		writer.setData(buffer.toArray(new Byte[0]));
		writer.setType(1);
		// The parser turns itself off once its record has been filled.
		setEnabled(false);
		super.finish();
	}
}
