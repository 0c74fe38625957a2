package com.aspose.slides;

import com.aspose.slides.internal.odf.BackgroundRefElement;
import com.aspose.slides.internal.odf.FillProperties2;
import com.aspose.slides.internal.odf.NamedValue;
import com.aspose.slides.internal.odf.TableBackgroundStyle;
import com.aspose.slides.ms.System.StringHelper;

/**
 * Reads and writes the background of a table style (a:tblBg): its fill (a:fill or a:fillRef) and
 * its effect reference (a:effectRef). The background model keeps a direct fill and the theme
 * references; a directly given a:effect has no place in it and is not read.
 */
class FillStyleIO
{
	/**
	 * A null background leaves the style set untouched.
	 */
	static void readFillStyle(StyleSet target, TableBackgroundStyle source, PresentationLoadState loadState)
	{
		if (source == null)
			return;

		NamedValue fill = source.getFillStyle();
		if (fill != null)
		{
			if (StringHelper.equals(fill.getName(), "fill"))
			{
				target.getFillReference().setKind((byte) 1);
				FillFormatSerializer.readFillFormat(target.getFillReference().getFill(), ((FillProperties2) fill.getValue()).getFill(), loadState);
			}
			else
			{
				readReference(target.getFillReference(), (BackgroundRefElement) fill.getValue());
			}
		}

		NamedValue effect = source.getEffectStyle();
		if (effect != null && StringHelper.equals(effect.getName(), "effectRef"))
			readReference(target.getEffectReference(), (BackgroundRefElement) effect.getValue());
	}

	/**
	 * Writes nothing, and never invokes the provider, when neither part is defined.
	 */
	static void writeFillStyle(StyleSet source, TableBackgroundStyle.Provider provider, PptxMediaExporter exporter)
	{
		StyleSet.Reference fill = source.getFillReference();
		StyleSet.Reference effect = source.getEffectReference();
		if (fill.getKind() == 0 && effect.getKind() != 2)
			return;

		TableBackgroundStyle background = provider.create();
		switch (fill.getKind())
		{
			case 1:
				FillProperties2 fillProperties = (FillProperties2) background.getFillProvider().create("fill").getValue();
				FillFormatSerializer.writeFillFormat(fill.getFill(), fillProperties.getFillCallback(), exporter);
				break;
			case 2:
				writeReference(fill, (BackgroundRefElement) background.getFillProvider().create("fillRef").getValue());
				break;
		}

		if (effect.getKind() == 2)
			writeReference(effect, (BackgroundRefElement) background.getEffectProvider().create("effectRef").getValue());
	}

	/**
	 * A reference with index 0 reads as not defined (kind 0).
	 */
	private static void readReference(StyleSet.Reference target, BackgroundRefElement source)
	{
		target.setKind((byte) 0);
		target.setIndex(0);
		if ((source.getIndex() & 0xFFFFFFFFL) > 0)
		{
			target.setKind((byte) 2);
			target.setIndex(source.getIndex());
			ColorApplier.applyColorElement(target.getColor(), source.getColor());
		}
	}

	private static void writeReference(StyleSet.Reference source, BackgroundRefElement target)
	{
		ColorApplier.writeColor(source.getColor(), target.getColorWriter());
		target.setIndex(source.getIndex());
	}
}
