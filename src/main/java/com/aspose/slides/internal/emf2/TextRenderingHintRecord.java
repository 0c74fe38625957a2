/*
 * Exposes a text rendering hint taken from the low part of the header flags. The record has no
 * payload, so getSize returns 0, and toString prints the hint by its TextRenderingHint name.
 */
package com.aspose.slides.internal.emf2;

import com.aspose.slides.internal.guids.TextRenderingHint;
import com.aspose.slides.ms.System.EnumFormatter;
import com.aspose.slides.ms.System.StringHelper;

public class TextRenderingHintRecord extends EmfRecord
{
	public final byte getTextRenderingHint()
	{
		return getLowFlags();
	}

	public TextRenderingHintRecord()
	{
		setType((short)16415);
	}

	public TextRenderingHintRecord(EmfRecord e)
	{
		super(e);
	}

	@Override
	public String toString()
	{
		return StringHelper.format("{0}, TextRenderingHint: {1}", super.toString(), EnumFormatter.formatEnum(TextRenderingHint.class, getTextRenderingHint()));
	}
	@Override
	public int getSize()
	{
		return 0;
	}
}
