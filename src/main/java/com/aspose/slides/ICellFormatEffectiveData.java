package com.aspose.slides;

import com.aspose.slides.internal.odf.ElementBase2;

public interface ICellFormatEffectiveData
{
	ILineFormatEffectiveData getBorderBottom();
	ILineFormatEffectiveData getBorderLeft();
	ILineFormatEffectiveData getBorderRight();
	ILineFormatEffectiveData getBorderTop();
	ElementBase2 getFillFormat();
}
