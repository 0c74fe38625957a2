/*
 * Base for font parsers that passes the AfmSource bytes and an optional parent to TokenHandler and
 * turns failures into FontParseException2. Construction rejects a source without bytes. parse
 * wraps any RuntimeException with the parser's type name and a ParserStateDescriber summary,
 * keeping the original exception as the cause.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;

public abstract class ParserBase extends TokenHandler {

	public final AfmSource getContent() {
		return content;
	}
	private AfmSource content;

	protected ParserBase(AfmSource content, ParserBase parent) {
		super(parent, content.getBytes());
		this.content = content;

		// The check comes after super because Java requires the superclass call first, so
		// TokenHandler receives a null array before it is rejected here.
		if (content.getBytes() == null)
			throw new FontParseException2(StringHelper.format("The parser {0} could not start because parsing content is empty", ObjectUtil.typeOf(this).getName()));
	}

	/**
	 * The leading bytes of the current binary block that carry no data (the font's lenIV, 4 unless
	 * it sets another count).
	 */
	protected final ShortBuffer getPrefix() {
		// The count is clamped to the bytes left after the segment start, so a lenIV of 4 with 2
		// bytes remaining yields 2, and a negative lenIV yields an empty prefix.
		int count = Math.max(0, Math.min(content.getLenIV(), data.length - getSegmentStart()));
		ShortBuffer prefix = new ShortBuffer(count);
		for (int i = 0; i < count; i++)
			prefix.append(data[getSegmentStart() + i]);
		return prefix;
	}

	@Override
	public void parse(int ptr, int[] end) {
		try {
			super.parse(ptr, end);
		}
		catch (RuntimeException e) {
			throw new FontParseException2(StringHelper.format("Error happened during parsing {0}", StringHelper.concat4(ObjectUtil.typeOf(this).getName(), new ParserStateDescriber().describe(this))), e);
		}
	}
}
