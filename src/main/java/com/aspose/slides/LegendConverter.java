/*
 * Copies a chart legend in both directions between the chart model and a parsed legend element.
 * applyLegend fills the chart's legend from parsed data, or turns the legend off when there is
 * none. readLegend writes an existing legend out through an accessor. Both carry overlay, format,
 * text format, alignment and extension list, and translate position codes between the two
 * numberings.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.NotImplementedException;

class LegendConverter
{
	public static void applyLegend(IChart converted, com.aspose.slides.internal.odf.LegendParser source, PresentationLoadState state)
	{
		if (source == null)
		{
			converted.setLegend(false);
			return;
		}

		converted.setLegend(true);

		LegendExtraData extLst = ((Legend)converted.getLegend()).getExtraData();

		ILegend target = converted.getLegend();

		target.setOverlay(source.isOverlay());
		switch (source.getPosition())
		{
			case 1:
				target.setPosition(1);
				break;
			case 2:
				target.setPosition(3);
				break;
			case 3:
				// Parsed position 3 depends on alignment: alignment 1 gives chart position 4, and
				// any other gives 2.
				if (source.getAlignment() == 1)
				{
					target.setPosition(4);
				}
				else
				{
					target.setPosition(2);
				}

				break;
			case 4:
				target.setPosition(0);
				break;

			default:
				// An unknown parsed position stops loading with NotImplementedException.
				throw new NotImplementedException();
		}

		FormatApplier.readFormat(target.getFormat(), source.getSpPr(), state);
		ChartTextSerializer.applyTextBody(target.getTextFormat(), source.getTxPr(), state);
		extLst.setAlignment(source.getAlignment());
		extLst.setExtLst(source.getExtLst());
	}

	public static void readLegend(IChart source, com.aspose.slides.internal.odf.LegendParser.ElementAccessor targetAccessor, PptxMediaExporter ctx)
	{
		if (!source.hasLegend())
		{
			return;
		}

		com.aspose.slides.internal.odf.LegendParser target = targetAccessor.create();

		Legend sourceLegend = (Legend)source.getLegend();

		LegendExtraData extLst = sourceLegend.getExtraData();

		ILegend legend = source.getLegend();
		FormatApplier.writeFormat(legend.getFormat(), target.getSpPrAccessor(), ctx, null, false);
		ChartTextSerializer.saveTextFormat(legend.getTextFormat(), target.getTxPrAccessor(), ctx);
		target.setAlignment(extLst.getAlignment());
		target.setOverlay(legend.getOverlay());

		switch (legend.getPosition())
		{
			case 0:
				target.setPosition(4);
				break;
			case 1:
				target.setPosition(1);
				break;
			case 2:
				target.setPosition(3);
				break;
			case 3:
				target.setPosition(2);
				break;
			// Chart position 4 is written as 3 with alignment 1, overriding the alignment set
			// above; applyLegend reads that pair back as 4.
			case 4:
				target.setPosition(3);
				target.setAlignment(1);
				break;

		}
		target.getExtLstSetter().apply(extLst.getExtLst());
	}
}
