package com.aspose.slides.internal.records;

/**
 * Which values a text special info exception holds: the spelling state, the language and the
 * alternative (East Asian) language.
 */
public final class TextSIExceptionMask
{
	private final boolean spelling;
	private final boolean language;
	private final boolean alternativeLanguage;

	public TextSIExceptionMask(boolean spelling, boolean language, boolean alternativeLanguage)
	{
		this.spelling = spelling;
		this.language = language;
		this.alternativeLanguage = alternativeLanguage;
	}

	public final boolean hasSpelling()
	{
		return spelling;
	}

	public final boolean hasLanguage()
	{
		return language;
	}

	public final boolean hasAlternativeLanguage()
	{
		return alternativeLanguage;
	}
}
