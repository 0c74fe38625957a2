package com.aspose.slides;

import com.aspose.slides.ms.System.EnumBase;

/**
 * The variant of an animation effect (its preset subtype, such as a direction), as an int code. The code names no constant of it, so formatting a value gives its number.
 */
public final class EffectSubtype extends EnumBase
{
	static
	{
		EnumBase.register(new EnumBase.PlainEnumInfo(EffectSubtype.class, Integer.class) {{
		}});
	}

	private EffectSubtype()
	{
	}
}
