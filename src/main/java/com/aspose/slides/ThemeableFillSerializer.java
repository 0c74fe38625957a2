package com.aspose.slides;

import com.aspose.slides.internal.odf.BackgroundRefElement;
import com.aspose.slides.internal.odf.FillProperties2;
import com.aspose.slides.internal.odf.NamedValue;
import com.aspose.slides.ms.System.StringHelper;

/**
 * Reads and writes the fill of a table style part: a:fill (a fill given directly) or a:fillRef (a
 * theme fill style by index, with the color that replaces its placeholder color).
 */
class ThemeableFillSerializer
{
	/**
	 * A null source leaves target untouched. A fillRef with index 0 reads as no fill (kind 0).
	 */
	static void readThemeableFill(FillStyleElement target, NamedValue source, PresentationLoadState loadState)
	{
		if (source == null)
			return;

		target.setStyleIndex(0);
		target.setFillKind((byte) 0);

		if (StringHelper.equals(source.getName(), "fill"))
		{
			target.setFillKind((byte) 1);
			FillFormatSerializer.readFillFormat(target.getFillFormat(), ((FillProperties2) source.getValue()).getFill(), loadState);
		}
		else
		{
			BackgroundRefElement fillRef = (BackgroundRefElement) source.getValue();
			if ((fillRef.getIndex() & 0xFFFFFFFFL) > 0)
			{
				target.setFillKind((byte) 2);
				ColorApplier.applyColorElement(target.getColor(), fillRef.getColor());
				target.setStyleIndex(fillRef.getIndex());
			}
		}
	}

	/**
	 * Kind 0 writes nothing and never invokes the factory.
	 */
	static void writeThemeableFill(FillStyleElement source, NamedValue.Factory factory, PptxMediaExporter exporter)
	{
		switch (source.getFillKind())
		{
			case 1:
				FillProperties2 fill = (FillProperties2) factory.create("fill").getValue();
				FillFormatSerializer.writeFillFormat(source.getFillFormat(), fill.getFillCallback(), exporter);
				break;
			case 2:
				BackgroundRefElement fillRef = (BackgroundRefElement) factory.create("fillRef").getValue();
				ColorApplier.writeColor(source.getColor(), fillRef.getColorWriter());
				fillRef.setIndex(source.getStyleIndex());
				break;
		}
	}
}
