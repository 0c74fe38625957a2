/*
 * Moves shape properties (fill, line, effect, 3-D and the extension list) between parsed spPr data
 * and an IFormat. readFormat does nothing when the source is null. writeFormat creates an element
 * only when forced or when hasFormatting finds something set, so a format with nothing set leaves
 * no element behind. Both methods cast the format to ShapeFormat to reach its extension-list
 * holder.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.ShapePropertiesData;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.FloatHelper;

class FormatApplier
{
	public static void readFormat(IFormat target, ShapePropertiesData source, PresentationLoadState loadState)
	{
		if (source == null)
		{
			return;
		}

		FillFormatSerializer.readFillFormat(target.getFill(), source.getFill(), loadState);
		LineFormatPPTXSerialization.readLineFormat(target.getLine(), source.getLn());
		EffectFormatPPTXSerialization.readEffectFormat(target.getEffect(), source.getEffect(), loadState);
		ThreeDFormatPPTXSerialization.readThreeDFormat(target.getEffect3D(), source.getScene3d(), source.getSp3d(), null);
		((ShapeFormat) target).getFormatHolder().setFormatData(source.getExtLst());
	}

	public static void writeFormat(IFormat source, ShapePropertiesData.Factory target, PptxMediaExporter mediaExporter, Object owner, boolean forceCreate)
	{
		if (!forceCreate && !hasFormatting(source, owner))
		{
			return;
		}

		// create() runs only after the check, so the early return produces no element at all.
		ShapePropertiesData spPr = target.create();
		FillFormatSerializer.writeFillFormat(source.getFill(), spPr.getFillFactory(), mediaExporter);
		LineFormatPPTXSerialization.writeDefinedLineFormat(source.getLine(), spPr.getLnFactory());
		EffectFormatPPTXSerialization.writeEffectFormat(source.getEffect(), spPr.getEffectFactory(), mediaExporter);
		ThreeDFormatPPTXSerialization.writeThreeDFormat(source.getEffect3D(), spPr.getScene3dFactory(), spPr.getSp3dFactory(), null);

		FormatDataHolder textDataHolder = ((ShapeFormat) source).getFormatHolder();
		spPr.getExtLstSetter().set(textDataHolder.getFormatData());
	}

	static boolean hasFormatting(IFormat format, Object owner)
	{
		// A fill type of -1, an undefined line, no effects and no 3-D formatting must all hold for
		// this to be false; any single one being set is enough to make it true.
		boolean result = format.getFill().getFillType() != -1 ||
				!format.getLine().isFormatNotDefined() ||
				!format.getEffect().isNoEffects() ||
				ThreeDFormatPPTXSerialization.hasThreeDFormatting(format.getEffect3D(), true);

		// A data label whose text frame has paragraphs and a nonzero rotation needs the element
		// even when all four sub-formats are unset. NaN passes the != 0 test, hence the extra
		// isNaN check: a rotation of 45 returns true, while 0 or NaN falls back to the result
		// above.
		if (TypeCasts.instanceOf(owner, DataLabel.class))
		{
			DataLabel dataLabel = TypeCasts.cast(owner, DataLabel.class);

			if (dataLabel.getTextFrame() != null && dataLabel.getTextFrame().getParagraphs().getCount() != 0 &&
					((TextFrame) dataLabel.getTextFrame()).frameFormat.getRotationAngle() != 0 &&
					!FloatHelper.isNaN(((TextFrame) dataLabel.getTextFrame()).frameFormat.getRotationAngle()))
			{
				return true;
			}
		}

		return result;
	}
}
