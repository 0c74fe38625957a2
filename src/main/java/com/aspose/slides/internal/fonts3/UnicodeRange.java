package com.aspose.slides.internal.fonts3;

/**
 * Unicode ranges with their own fallback fonts. The declaration order is the row order of
 * FontFallbacks' name and font groups (a range's ordinal picks its row).
 */
public enum UnicodeRange
{
	CJK,
	ARABIC,
	THAI,
	HINDI,
	TAMIL,
	TELUGU,
	TIBET,
	MONGOL,
	ETHIOPIC,
	SYRIAC,
	THAANA,
	ARMENIAN,
	GEORGIAN,
	SUPERSCRIPT,
	SUBSCRIPT,
	LAO,
	KHMER,
	THAI_EXTRA,
	HIRAGANA,
	KATAKANA,
	YI_SYLLABLES,
	CHEROKEE,
	CANADIAN_ABORIGINAL,
	HANGUL_JAMO,
	FULLWIDTH,
	BENGALI,
	GUJARATI,
	KANNADA,
	MALAYALAM,
	ORIYA,
	SINHALA,
	HANGUL_SYLLABLES,
	HIGH_AND_LOW_SURROGATES,
	MATHEMATICAL_OPERATORS,
	LATIN
}
