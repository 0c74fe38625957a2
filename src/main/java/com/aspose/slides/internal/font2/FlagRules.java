package com.aspose.slides.internal.font2;

/**
 * The positional features of joining scripts and the feature mask bits that let each of them apply
 * to a glyph (set by ArabicTextParser from the joining of the glyph's character).
 */
final class FlagRules
{
	static final long ISOLATED = 0x10;
	static final long FINAL = 0x20;
	static final long MEDIAL = 0x40;
	static final long INITIAL = 0x80;

	static final FlagRule[] rules = {
		new FlagRule("isol", ISOLATED),
		new FlagRule("fina", FINAL),
		new FlagRule("medi", MEDIAL),
		new FlagRule("init", INITIAL)};

	private FlagRules()
	{
	}
}
