/*
 * Moves chart data label settings between a series' label collection and the dataLabels XML
 * element, in both directions. applyDataLabelOptions copies the element's default shape, text,
 * position, number format, separator and visibility flags into the collection's default format. It
 * then resolves each per-point and hidden entry by its index through findDataLabel.
 * exportDataLabels does the reverse, handing per-point work to exportSeriesLabels, which picks an
 * index layout by series type, and to exportLabel, which writes either a full label or a
 * hidden-index entry. Both directions use the same index layout per series type, and the extension
 * list is kept in the collection's LabelCache between import and export.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.DataLabel;
import com.aspose.slides.internal.odf.DataLabelIndex;
import com.aspose.slides.internal.odf.DataLabelVisibilities;
import com.aspose.slides.internal.odf.DataLabelsElement2;
import com.aspose.slides.internal.odf.FormatCodeParser;
import com.aspose.slides.internal.xmlnames.TypeCasts;

class LabelWriter
{
	/**
	 * Receives dataLabels XML element and applies the data labels to chart.
	 *
	 * Converts:
	 * - Shape and text formatting of the default label format
	 * - Label position
	 * - Number format properties
	 * - Separator and label content options (value, category, series)
	 * - Per-point labels and hidden labels
	 * 
	 * @param labels IDataLabelCollection to apply labels to
	 * @param dataLabels XML data labels element
	 * @param loadState Current presentation load state
	 */
	public static void applyDataLabelOptions(
        IDataLabelCollection labels, 
        DataLabelsElement2 dataLabels, 
        PresentationLoadState loadState)
	{
		// A missing element leaves the collection unchanged, including the show-value default that
		// is set further down.
		if (dataLabels == null)
		{
			return;
		}

		// The cast requires the concrete DataLabelCollection. Its LabelCache holds the raw
		// extension list so that export can write it back unchanged.
		LabelCache lc = ((DataLabelCollection)labels).getLabelCache();

		if (dataLabels.getSpPr() != null)
		{
			FormatApplier.readFormat(labels.getDefaultDataLabelFormat().getFormat(), dataLabels.getSpPr(), loadState);
		}

		if (dataLabels.getTxPr() != null)
		{
			ChartTextSerializer.applyTextBody(labels.getDefaultDataLabelFormat().getTextFormat(), dataLabels.getTxPr(), loadState);
		}

		// Maps the element's position code to the internal one. Code 0 becomes -1, which
		// exportDataLabels treats as unset and does not write. The rest shift, e.g. 2 becomes 0
		// and 3 becomes 2, while 1 stays 1. Codes outside 0 to 9 leave the position as it was.
		switch (dataLabels.getPos())
		{
			case 0:
				((DataLabelFormat)labels.getDefaultDataLabelFormat()).setPositionInternal(-1);
				break;
			case 1:
				((DataLabelFormat)labels.getDefaultDataLabelFormat()).setPositionInternal(1);
				break;
			case 2:
				((DataLabelFormat)labels.getDefaultDataLabelFormat()).setPositionInternal(0);
				break;
			case 3:
				((DataLabelFormat)labels.getDefaultDataLabelFormat()).setPositionInternal(2);
				break;
			case 4:
				((DataLabelFormat)labels.getDefaultDataLabelFormat()).setPositionInternal(3);
				break;
			case 5:
				((DataLabelFormat)labels.getDefaultDataLabelFormat()).setPositionInternal(4);
				break;
			case 6:
				((DataLabelFormat)labels.getDefaultDataLabelFormat()).setPositionInternal(5);
				break;
			case 7:
				((DataLabelFormat)labels.getDefaultDataLabelFormat()).setPositionInternal(6);
				break;
			case 8:
				((DataLabelFormat)labels.getDefaultDataLabelFormat()).setPositionInternal(7);
				break;
			case 9:
				((DataLabelFormat)labels.getDefaultDataLabelFormat()).setPositionInternal(8);
				break;
		}

		if (dataLabels.getNumFmt() != null)
		{
			labels.getDefaultDataLabelFormat().setNumberFormat(dataLabels.getNumFmt().getFormatCode());
			// The source-linked flag is a byte in the XML, and only the value 1 counts as linked.
			labels.getDefaultDataLabelFormat().setNumberFormatLinkedToSource(dataLabels.getNumFmt().getSourceLinked() == 1);
		}

		if (dataLabels.getExtLst() != null)
		{
			lc.setExtLst(dataLabels.getExtLst());
		}

		if (dataLabels.getSeparator() != null)
		{
			labels.getDefaultDataLabelFormat().setSeparator(dataLabels.getSeparator());
		}

		IDataLabelFormat df = labels.getDefaultDataLabelFormat();

		// Without a visibility element only show value is turned on; the category and series name
		// flags keep whatever they held.
		if (dataLabels.getVisibility() != null)
		{
			df.setShowCategoryName((dataLabels.getVisibility().getCategoryNameFlag() == 1));
			df.setShowSeriesName((dataLabels.getVisibility().getSeriesNameFlag() == 1));
			df.setShowValue((dataLabels.getVisibility().getValueFlag() == 1));
		}
		else
		{
			df.setShowValue(true);
		}

		if (dataLabels.getDataLabels() != null)
		{
			// Per-point entries are applied after the defaults, so a point's own settings override
			// them. An index that findDataLabel cannot resolve gives null, and the entry is
			// dropped silently.
			for (DataLabel dl : dataLabels.getDataLabels())
			{
				IDataLabel lbl = findDataLabel(labels.getParentSeries(), dl.getIndex());

				if (lbl != null)
				{
					DataLabelConverter.applyLabelSettings(lbl, dl, loadState);
				}
			}
		}

		// Hidden entries run after per-point ones, so a label listed in both ends up hidden.
		if (dataLabels.getDataLabelsHidden() != null)
		{
			for (DataLabelIndex dlh : dataLabels.getDataLabelsHidden())
			{
				IDataLabel lbl = findDataLabel(labels.getParentSeries(), dlh.getIndex());

				if (lbl != null)
				{
					lbl.hide();
				}
			}
		}
	}

	/**
	 * Resolves an XML label index to the label object, using the same index layout per series type
	 * that exportSeriesLabels writes. Each comparison masks the index with 0xffffffffL to read it
	 * as an unsigned 32-bit value. Returns null when the index falls outside the series.
	 */
	private static IDataLabel findDataLabel(IChartSeries series, long index)
	{
		// For type 76 the index is the position of the group element.
		if (series.getType() == 76)
		{
			if ((index & 0xffffffffL) >= ((ChartSeries)series).getGroupElements().size())
			{
				return null;
			}

			return ((ChartSeries)series).getGroupElements().get((int)index).getLabel();
		}

        if (series.getType() == 78)
        {
            int current = 0;

            // Each group takes getPointCount() point indexes followed by four extra label indexes.
            for (int i = 0; i < ((ChartSeries)series).getGroupElements().size(); i++)
            {
				SeriesGroupElement pt = ((ChartSeries)series).getGroupElements().get(i);

				// length is the last index of this group. Example: a first group with a point
				// count of 5 starts at 0 and ends at 8. Index 0 gives the first point label, 4 the
				// last point label, and 5 to 8 the four extra labels. Indexes 1 to 3 fall through
				// to a data point created on demand, and the next group starts at 9.
				int length = current + (int)pt.getPointCount() + 3;

                if ((index & 0xffffffffL) >= current && (index & 0xffffffffL) <= length)
                {
                    if ((index & 0xffffffffL) == current)
                    {
                        return pt.getFirstPointLabel();
                    }

                    if ((index & 0xffffffffL) == current + (int)pt.getPointCount() - 1)
                    {
                        return pt.getLastPointLabel();
                    }

                    if ((index & 0xffffffffL) == current + (int)pt.getPointCount())
                    {
                        return pt.getFirstExtraLabel();
                    }

                    if ((index & 0xffffffffL) == current + (int)pt.getPointCount() + 1)
                    {
                        return pt.getSecondExtraLabel();
                    }

                    if ((index & 0xffffffffL) == current + (int)pt.getPointCount() + 2)
                    {
                        return pt.getThirdExtraLabel();
                    }

                    if ((index & 0xffffffffL) == current + (int)pt.getPointCount() + 3)
                    {
                        return pt.getFourthExtraLabel();
                    }

					return series.getDataPoints().getOrCreateDataPointByIdx(index).getLabel();
                }

                // An index beyond every group leaves the loop and reaches the data point lookup
                // below, since 78 is neither 74 nor 75.
                current = length + 1;
            }
        }

		// Series of types 74 and 75 keep their labels on data point levels.
		if (series.getType() != 74
			&& series.getType() != 75)
		{
			// Indexes at or beyond the data point count return null rather than creating a point.
			if (series.getDataPoints().size() > (index & 0xffffffffL))
			{
				return series.getDataPoints().get_Item((int)index).getLabel();
			}
		}
		else
		{
			// Here the index selects a data point level, and a level that getDataPointLevel does
			// not return yields null.
			IChartDataPointLevel p = ((ChartDataPointCollection)series.getDataPoints()).getDataPointLevel((int)index);
			if (p == null)
			{
				return null;
			}
			else
			{
				return p.getLabel();
			}
		}
		return null;
	}

	/**
	 * Writes the default label format and the per-point labels of a DataLabelCollection.
	 * Nothing is written when the collection has no visible labels.
	 * @param labels Collection of labels.
	 * @param dataLabelsGetter Supplies the dataLabels XML element.
	 * @param exportContext Current export context.
	 */
	public static void exportDataLabels(
		IDataLabelCollection labels, 
		DataLabelsElement2.Getter dataLabelsGetter,
		PptxMediaExporter exportContext)
	{
		// The element is fetched only after this check, so a collection with no visible labels
		// adds nothing to the output.
		if (!DataLabelCollectionHelper2.hasVisibleLabels(labels))
		{
			return;
		}

		DataLabelsElement2 dataLabels = dataLabelsGetter.get();

		LabelCache lc = ((DataLabelCollection)labels).getLabelCache();

		FormatApplier.writeFormat(labels.getDefaultDataLabelFormat().getFormat(), dataLabels.getSpPrAdder(), exportContext, null, false);
		ChartTextSerializer.saveTextFormat(labels.getDefaultDataLabelFormat().getTextFormat(), dataLabels.getTxPrAdder(), exportContext);

		IDataLabelFormat df = labels.getDefaultDataLabelFormat();

		// -1 means no position was set, so no pos is written. The switch is the inverse of the
		// import mapping, e.g. internal 0 writes 2 and internal 2 writes 3.
		if (df.getPosition() != -1)
		{
			switch (df.getPosition())
			{
				case 0:
					dataLabels.setPos(2);
					break;
				case 1:
					dataLabels.setPos(1);
					break;
				case 2:
					dataLabels.setPos(3);
					break;
				case 3:
					dataLabels.setPos(4);
					break;
				case 4:
					dataLabels.setPos(5);
					break;
				case 5:
					dataLabels.setPos(6);
					break;
				case 6:
					dataLabels.setPos(7);
					break;
				case 7:
					dataLabels.setPos(8);
					break;
				case 8:
					dataLabels.setPos(9);
					break;
			}
		}

		// A number format is written only when getNumberFormat is not empty, with the linked flag
		// stored as 1 or 0.
		if (!"".equals(df.getNumberFormat()))
		{
			FormatCodeParser fc = dataLabels.getNumFmtAdder().create();

            fc.setFormatCode(df.getNumberFormat());
			fc.setSourceLinked(df.isNumberFormatLinkedToSource() ? (byte)1 : (byte)0);
		}

		// Visibility flags are always written, unlike on import, where the element may be absent.
		DataLabelVisibilities dv = dataLabels.getVisibilityAdder().create();

		dv.setCategoryNameFlag(df.getShowCategoryName() ? (byte)1 : (byte)0);
		dv.setSeriesNameFlag(df.getShowSeriesName() ? (byte)1 : (byte)0);
		dv.setValueFlag(df.getShowValue() ? (byte)1 : (byte)0);

		if (!"".equals(df.getSeparator()))
		{
			dataLabels.setSeparator(df.getSeparator());
		}

		// Each point's label is compared with the default format filled in above to decide what
		// gets written.
		exportSeriesLabels(labels.getParentSeries(), dataLabels, exportContext);

		// The extension list kept on import is written last, as it was stored.
		if (lc.getExtLst() != null)
		{
			dataLabels.getExtLstSetter().apply(lc.getExtLst());
		}
	}

    private static void exportSeriesLabels(IChartSeries series, DataLabelsElement2 dl, PptxMediaExporter exportContext)
    {
        // Writes the six special labels of each group at the same indexes findDataLabel resolves:
        // first, last, then four extras. Example: a group of 5 points at 0 writes 0, 4, 5, 6, 7
        // and 8, and the next group starts at 9. The masks keep the arithmetic within unsigned
        // 32-bit range.
        if (series.getType() == 78)
        {
            int current = 0;

            for (int i = 0; i < ((ChartSeries)series).getGroupElements().size(); i++)
            {
				SeriesGroupElement pt = ((ChartSeries)series).getGroupElements().get(i);

                exportLabel(dl, pt.getFirstPointLabel(), current & 0xffffffffL, series.getLabels(), exportContext);
                exportLabel(dl, pt.getLastPointLabel(), ((current & 0xffffffffL) + (pt.getPointCount() & 0xffffffffL) & 0xffffffffL) - 1L & 0xffffffffL, series.getLabels(), exportContext);
                exportLabel(dl, pt.getFirstExtraLabel(), (current & 0xffffffffL) + (pt.getPointCount() & 0xffffffffL) & 0xffffffffL, series.getLabels(), exportContext);
                exportLabel(dl, pt.getSecondExtraLabel(), ((current & 0xffffffffL) + (pt.getPointCount() & 0xffffffffL) & 0xffffffffL) + 1L & 0xffffffffL, series.getLabels(), exportContext);
                exportLabel(dl, pt.getThirdExtraLabel(), ((current & 0xffffffffL) + (pt.getPointCount() & 0xffffffffL) & 0xffffffffL) + 2L & 0xffffffffL, series.getLabels(), exportContext);
                exportLabel(dl, pt.getFourthExtraLabel(), ((current & 0xffffffffL) + (pt.getPointCount() & 0xffffffffL) & 0xffffffffL) + 3L & 0xffffffffL, series.getLabels(), exportContext);

                current += (int)pt.getPointCount() + 4;
            }
        }
		else if (series.getType() == 76)
		{
			for (int i = 0; i < ((ChartSeries)series).getGroupElements().size(); i++)
			{
				// The loop position i is the same index findDataLabel uses for type 76.
				exportLabel(dl, ((ChartSeries)series).getGroupElements().get(i).getLabel(), i, series.getLabels(), exportContext);
			}
		}
		else if (series.getType() != 74
			&& series.getType() != 75)
		{
			for (int i = 0; i < series.getDataPoints().size(); i++)
			{
				exportLabel(dl, series.getDataPoints().get_Item(i).getLabel(), i, series.getLabels(), exportContext);
			}
		}
		else
		{
			// Types 74 and 75 write one entry per data point level instead of one per point.
			exportLevelLabels(series, dl, exportContext);
		}
    }

	/**
	 * Walks the categories and, for each one, the grouping levels from the deepest down to 0. The
	 * inner condition stops once the category index passes the last data point, so extra
	 * categories are skipped. A level whose cached index is -1 is skipped; otherwise its cached
	 * index becomes the entry's index.
	 */
	private static void exportLevelLabels(IChartSeries series, DataLabelsElement2 dl, PptxMediaExporter exportContext)
	{
		ChartCategoryCollection cats = (ChartCategoryCollection)series.getChart().getChartData().getCategories();

		for (int i = 0; i < cats.size(); i++)
		{
			for (int levelIndex = cats.getGroupingLevelCount() - 1; levelIndex >= 0 && i <= series.getDataPoints().size() - 1; levelIndex--)
			{
				ChartDataPointLevel p = TypeCasts.cast(series.getDataPoints().get_Item(i).getDataPointLevels().get_Item(levelIndex), ChartDataPointLevel.class);
				if (p.getCachedIndex() != -1)
				{
					exportLabel(dl, p.getLabel(), p.getCachedIndex() & 0xffffffffL, series.getLabels(), exportContext);
				}
			}
		}
	}

	/**
	 * Writes one label at index p. A label that differs from the default gets a full entry, and
	 * one that matches needs none. The exception is a hidden label whose default shows value,
	 * series name or category name, which gets a hidden-index entry. When the default shows none
	 * of these, a hidden label adds no entry.
	 */
	private static void exportLabel(DataLabelsElement2 labels, IDataLabel label, long p, IDataLabelCollection parent, PptxMediaExporter exportContext)
	{
		if (DataLabelMapper.hasCustomFormat(label, parent.getDefaultDataLabelFormat()))
		{
			DataLabelConverter.extractLabelSettings(label, labels.getDataLabelAdder(), p, parent.getDefaultDataLabelFormat(), exportContext);
		}
		else
		{
			if ((parent.getDefaultDataLabelFormat().getShowValue()
				|| parent.getDefaultDataLabelFormat().getShowSeriesName()
				|| parent.getDefaultDataLabelFormat().getShowCategoryName())
				&&
				!label.isVisible())
			{
				labels.getDataLabelHiddenAdder().create().setIndex(p & 0xffffffffL);
			}
		}
	}
}
