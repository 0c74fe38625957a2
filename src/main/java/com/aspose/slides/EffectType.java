package com.aspose.slides;

import com.aspose.slides.ms.System.EnumBase;

/**
 * The kind of an animation effect (its preset id), as an int code. The code names no constant of it, so formatting a value gives its number.
 */
public final class EffectType extends EnumBase
{
	static
	{
		EnumBase.register(new EnumBase.PlainEnumInfo(EffectType.class, Integer.class) {{
		}});
	}

	private EffectType()
	{
	}
}
