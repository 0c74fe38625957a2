/*
 * Moves chart data label settings between a DataLabelsElement and an IDataLabelCollection in both
 * directions. applyDataLabels copies the element's number format, shape and text properties,
 * position, show flags, leader lines, extension data and per-point labels into the collection's
 * default format and its data points. exportDataLabels does the reverse into an element obtained
 * from a getter, skipping it entirely when hasVisibleLabels finds nothing to show. Both directions
 * cast the interface arguments to DataLabelCollection and DataLabelFormat, so they need those
 * concrete classes, and both hand individual labels to DataLabelMapper.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.internal.odf.BooleanElementData;
import com.aspose.slides.internal.odf.DLblElementData;
import com.aspose.slides.internal.odf.DataLabelExtensions;
import com.aspose.slides.internal.odf.DataLabelsElement;
import com.aspose.slides.internal.odf.ExtensionData;
import com.aspose.slides.internal.odf.NumberFormat;
import com.aspose.slides.internal.odf.PresetGeometry2DElement;
import com.aspose.slides.internal.odf.ShapePropertiesData;
import com.aspose.slides.internal.xmlnames.TypeCasts;

import java.util.Iterator;

class DataLabelCollectionHelper2
{

	/**
	 * Order matters here because later reads overwrite earlier ones. The extension's
	 * show-leader-lines flag and leader line format replace those read from the main element, and
	 * per-point labels are applied last. A null element leaves the collection untouched.
	 */
	public static void applyDataLabels(IDataLabelCollection col, DataLabelsElement elem,
		PresentationLoadState state)
	{
		if (elem == null)
			return;

		// The cache is filled from the extension list further down, and exportDataLabels reads
		// those extensions back when saving.
		LabelCache lc = ((DataLabelCollection)col).getLabelCache();

		if (elem.getNumFmt() != null)
		{
			col.getDefaultDataLabelFormat().setNumberFormat(elem.getNumFmt().getFormatCode());
			// A sourceLinked value of exactly 1 links the format to the source; any other value,
			// including 0, unlinks it.
			col.getDefaultDataLabelFormat().setNumberFormatLinkedToSource(elem.getNumFmt().getSourceLinked() == 1);
		}

		if (elem.getSpPr() != null)
		{
			FormatApplier.readFormat(col.getDefaultDataLabelFormat().getFormat(), elem.getSpPr(), state);
		}

		if (elem.getTxPr() != null)
		{
			ChartTextSerializer.applyTextBody(col.getDefaultDataLabelFormat().getTextFormat(), elem.getTxPr(), state);
		}

		if (elem.getDLblPos() != null)
		{
			((DataLabelFormat)(col.getDefaultDataLabelFormat())).setPositionInternal(elem.getDLblPos().getVal());
		}

		// missing show flags default to false in one mode and to true in the other
		if (state.getPresentation().getDocumentProperties().useFalseDataLabelDefaults())
		{
			// For example, with no showVal element ShowValue ends up false in this branch but true
			// in the else branch.
			col.getDefaultDataLabelFormat().setShowLegendKey(elem.getShowLegendKey() != null && elem.getShowLegendKey().getValue());
			col.getDefaultDataLabelFormat().setShowValue(elem.getShowVal() != null && elem.getShowVal().getValue());
			col.getDefaultDataLabelFormat().setShowCategoryName(elem.getShowCatName() != null && elem.getShowCatName().getValue());
			col.getDefaultDataLabelFormat().setShowSeriesName(elem.getShowSerName() != null && elem.getShowSerName().getValue());
		}
		else
		{
			col.getDefaultDataLabelFormat().setShowLegendKey(elem.getShowLegendKey() == null || elem.getShowLegendKey().getValue());
			col.getDefaultDataLabelFormat().setShowValue(elem.getShowVal() == null || elem.getShowVal().getValue());
			col.getDefaultDataLabelFormat().setShowCategoryName(elem.getShowCatName() == null || elem.getShowCatName().getValue());
			col.getDefaultDataLabelFormat().setShowSeriesName(elem.getShowSerName() == null || elem.getShowSerName().getValue());
		}

		// Percentage, bubble size and leader lines are set only when present, so absent elements
		// keep whatever the default format already holds.
		if (elem.getShowPercent() != null)
		{
			col.getDefaultDataLabelFormat().setShowPercentage(elem.getShowPercent().getValue());
		}

		if (elem.getShowBubbleSize() != null)
		{
			col.getDefaultDataLabelFormat().setShowBubbleSize(elem.getShowBubbleSize().getValue());
		}

		if (elem.getShowLeaderLines() != null)
		{
			col.getDefaultDataLabelFormat().setShowLeaderLines(elem.getShowLeaderLines().getValue());
		}

		if (elem.getLeaderLines() != null)
		{
			// Leader line formatting goes to the collection's own format, not to the default label
			// format.
			FormatApplier.readFormat(((DataLabelCollection)col).getFormat(), elem.getLeaderLines().getSpPr(), state);
		}

		if (elem.getSeparator() != null)
		{
			col.getDefaultDataLabelFormat().setSeparator(elem.getSeparator());
		}

		// Hiding does not stop the rest of the method; extensions and per-point labels below are
		// still applied to a hidden collection.
		if (elem.getDelete() != null && ((BooleanElementData)elem.getDelete().getValue()).getValue())
		{
			col.hide();
		}

		DataLabelExtensions dle = new DataLabelExtensions(elem.getExtLst());
		// The cache keeps the full extension list so exportDataLabels can pass it back out through
		// getLabelCache().getExtensions().
		lc.loadExtensions(dle.getExtensions().toArray(new ExtensionData[0]));

		if (dle.getLayout() != null && dle.getLayout().getGeometry() != null)
		{
			// preset 117 marks the label as a data callout
			if (TypeCasts.<PresetGeometry2DElement>cast(dle.getLayout().getGeometry().getValue(),
				PresetGeometry2DElement.class).getPreset() == 117)
			{
				col.getDefaultDataLabelFormat().setShowLabelAsDataCallout(true);
			}
		}

		if (dle.getShowLeaderLines() != null)
			col.getDefaultDataLabelFormat().setShowLeaderLines(dle.getShowLeaderLines().getValue());
		if (dle.getLeaderLines() != null)
		{
			FormatApplier.readFormat(((DataLabelCollection)col).getFormat(), dle.getLeaderLines(), state);
		}
		if (dle.getDataLabelsRange() != null)
		{
			col.getDefaultDataLabelFormat().setShowLabelValueFromCell(dle.getDataLabelsRange().getValue());
		}

		if (elem.getDLbls() != null)
		{
			for (DLblElementData dLb : elem.getDLbls())
			{
				// The index is read as an unsigned 32-bit value and must be at most size - 1. With
				// 3 data points, idx 2 passes while idx 3 or 0xFFFFFFFF (4294967295) is skipped.
				// With 0 points, size - 1 is -1, so every label is skipped.
				if ((dLb.getIdx().getValue() & 0xFFFFFFFFL) <= col.getParentSeries().getDataPoints().size() - 1)
				{
					DataLabelMapper.applyDefinition(col.getParentSeries().getDataPoints()
						.getOrCreateDataPointByIdx(dLb.getIdx().getValue()).getLabel(), dLb, state);
				}
			}
		}
	}

	/**
	 * Writes the show flags unconditionally, then the optional parts only when they hold non-empty
	 * values, then every label, then the extension list. When hasVisibleLabels is false the
	 * element is never fetched from the getter, so nothing is written for the series.
	 */
	public static void exportDataLabels(IDataLabelCollection col, DataLabelsElement.DataLabelsGetter getter,
		PptxMediaExporter exporter)
	{
		if (getter == null)
			return;
		if (!hasVisibleLabels(col)) return;

		DataLabelsElement dl = getter.get();
		IDataLabelFormat dlf = col.getDefaultDataLabelFormat();
		// All seven show flags are created here, so each appears in the element whether it is true
		// or false.
		dl.getAddShowLegendKey().create().setValue(dlf.getShowLegendKey());
		dl.getAddShowVal().create().setValue(dlf.getShowValue());
		dl.getAddShowCatName().create().setValue(dlf.getShowCategoryName());
		dl.getAddShowSerName().create().setValue(dlf.getShowSeriesName());
		dl.getAddShowPercent().create().setValue(dlf.getShowPercentage());
		dl.getAddShowBubbleSize().create().setValue(dlf.getShowBubbleSize());

		dl.getAddShowLeaderLines().create().setValue(dlf.getShowLeaderLines());

		// Leader line formatting for pie series goes into the main element; for other series types
		// it is written into the extension list further down.
		if (ChartTypeCharacterizer.isChartTypePie(((DataLabelCollection)col).getParentSeries().getType()) &&
			FormatApplier.hasFormatting(((DataLabelCollection)col).getFormat(), null))
		{
			FormatApplier.writeFormat(((DataLabelCollection)col).getFormat(), dl.getAddLeaderLines().createElement().getAddSpPrDelegate(), exporter, null, false);
		}

		// An empty separator and a position of -1 both count as unset and produce no element.
		if (!"".equals(dlf.getSeparator()))
			dl.setSeparator(dlf.getSeparator());
		if (dlf.getPosition() != -1)
			dl.getAddDLblPos().create().setVal(dlf.getPosition());

		DataLabelFormat dlff = (DataLabelFormat)(col.getDefaultDataLabelFormat());

		FormatApplier.writeFormat(dlff.getFormat(), dl.getAddSpPr(), exporter, null, false);
		ChartTextSerializer.saveTextFormat(dlff.getTextFormatInternal(), dl.getAddTxPr(), exporter);
		if (!"".equals(dlf.getNumberFormat()))
		{
			NumberFormat nf = dl.getAddNumFmt().create();
			nf.setFormatCode(dlf.getNumberFormat());
			nf.setSourceLinked(dlf.isNumberFormatLinkedToSource() ? (byte)1 : (byte)0);
		}

		// When none of the optional parts was written and the collection is hidden, the element is
		// reduced to delete=true. Each show flag created above is then passed null through its
		// setter.
		if (dl.getSeparator() == null && dl.getDLblPos() == null && dl.getSpPr() == null
			&& dl.getTxPr() == null && dl.getNumFmt() == null && !col.isVisible())
		{
			((BooleanElementData)dl.getAddDelete().create("delete").getValue()).setValue(true);
			dl.getSetShowLegendKey().apply(null);
			dl.getSetShowVal().apply(null);
			dl.getSetShowCatName().apply(null);
			dl.getSetShowSerName().apply(null);
			dl.getSetShowPercent().apply(null);
			dl.getSetShowBubbleSize().apply(null);
			dl.getSetShowLeaderLines().apply(null);
		}

		// Each label is written with its position in the collection as its index, together with
		// the default format.
		for (int i = 0; i < col.getCount(); i++)
		{
			DataLabelMapper.writeDefinition(col.get_Item(i), dl.getAddDLbl(), (long)i, col.getDefaultDataLabelFormat(), exporter);
		}

		boolean combinedAsDataCallout = false;
		boolean plainCallout = false;
		boolean combinedLeaderLines = false;

		// A callout on the default format sets the combined flag, while callouts on only some
		// labels set the plain flag instead; the two are never both set.
		if (hasCalloutLabels(col))
		{
			if (col.getDefaultDataLabelFormat().getShowLabelAsDataCallout())
				combinedAsDataCallout = true;
			else
				plainCallout = true;
		}

		DataLabelExtensions dle = new DataLabelExtensions(null);

		// For non-pie series the leader line flag comes from the default format. The line format
		// goes into the extension only when the collection format has formatting, and only its
		// line part is written.
		if (!ChartTypeCharacterizer.isChartTypePie(((DataLabelCollection)col).getParentSeries().getType()))
		{
			if (col.getDefaultDataLabelFormat().getShowLeaderLines())
			{
				if (col.getDefaultDataLabelFormat().getShowLeaderLines())
					combinedLeaderLines = true;
				if (FormatApplier.hasFormatting(((DataLabelCollection)col).getFormat(), null))
				{
					dle.setLeaderLines(new ShapePropertiesData());
					LineFormatPPTXSerialization.writeDefinedLineFormat(((DataLabelCollection)col).getFormat().getLine(),
						dle.getLeaderLines().getLnFactory());
				}
			}
		}

		// The extensions cached during loading are passed along with the computed flags and the
		// cell-range flag into the element's extension list.
		dle.writeExtensions(combinedAsDataCallout, plainCallout, combinedLeaderLines,
			col.getDefaultDataLabelFormat().getShowLabelValueFromCell(),
			((DataLabelCollection)col).getLabelCache().getExtensions(), dl.getAddExtLst().get());
	}

	/**
	 * True when the default format, or any single label, shows the label as a data callout. It
	 * stops at the first match, and the finally block disposes the iterator whenever it is
	 * IDisposable.
	 */
	static boolean hasCalloutLabels(IDataLabelCollection collection)
	{
		if (collection.getDefaultDataLabelFormat().getShowLabelAsDataCallout())
			return true;

		Iterator iterator = collection.iterator();
		try
		{
			while (iterator.hasNext())
			{
				if (((IDataLabel)iterator.next()).getDataLabelFormat().getShowLabelAsDataCallout())
					return true;
			}

			return false;
		}
		finally
		{
			if (TypeCasts.isInstance(iterator, IDisposable.class))
				((IDisposable)iterator).dispose();
		}
	}

	/**
	 * True when DataLabelMapper.hasCustomFormat holds for any label against the default format, or
	 * when the default format shows any of eight items, including leader lines and values from
	 * cells. An empty collection whose default flags are all false yields false.
	 */
	static boolean hasVisibleLabels(IDataLabelCollection collection)
	{
		boolean anyCustomized = false;
		Iterator iterator = collection.iterator();
		try
		{
			while (iterator.hasNext())
			{
				if (DataLabelMapper.hasCustomFormat((IDataLabel)iterator.next(), collection.getDefaultDataLabelFormat()))
				{
					anyCustomized = true;
					// One customized label is enough, so the loop stops early; the finally block
					// still disposes the iterator.
					break;
				}
			}
		}
		finally
		{
			if (TypeCasts.isInstance(iterator, IDisposable.class))
				((IDisposable)iterator).dispose();
		}

		IDataLabelFormat df = collection.getDefaultDataLabelFormat();
		return anyCustomized ||
			df.getShowBubbleSize()
			|| df.getShowCategoryName()
			|| df.getShowLegendKey()
			|| df.getShowPercentage()
			|| df.getShowSeriesName()
			|| df.getShowValue()
			|| df.getShowLeaderLines()
			|| df.getShowLabelValueFromCell();
	}
}
