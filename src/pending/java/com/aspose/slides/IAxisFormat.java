package com.aspose.slides;

import com.aspose.slides.internal.emfplus.ArgbColor;

public interface IAxisFormat
{
	IEffectFormat getEffect();
	ArgbColor getFill();
	ILineFormat getLine();
}
