/*
 * Converts between a series' binning layout properties and the settings of the chart's horizontal
 * axis. read maps a BinningParser or an EmptyElement4 to aggregation types 0 to 3 and copies the
 * overflow and underflow bins. write goes the other way, creating an aggregation or binning
 * element from the axis's type and applying the new properties to the series element. Both
 * directions share the same type codes: 0 aggregation, 1 binning with no bin element, 2 bin size,
 * 3 bin count.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.odf.BinningParser;
import com.aspose.slides.internal.odf.EmptyElement4;
import com.aspose.slides.internal.odf.SeriesElementData;
import com.aspose.slides.internal.odf.SeriesLayoutProperties;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

class HistogramBinningConverter extends ChartSeriesExtensionBase
{
    /**
     * Index 0 is binSize and index 1 is binCount, matching the switch cases in read.
     */
    private final static AttributeNameTable binningKeys =
        new AttributeNameTable("binSize", "binCount");

    @Override
    void read(ChartSeries ser, SeriesLayoutProperties lp)
    {
        // The settings go onto the chart's single horizontal axis, so read does nothing when the
        // chart has more than one series.
        if (ser.getChart().getChartData().getSeries().size() > 1) return;

        IAxis naxis = ser.getChart().getAxes().getHorizontalAxis();

        if (TypeCasts.isInstance2(lp.getAggregationOrBinning().getValue(), BinningParser.class))
        {
            BinningParser bp = (BinningParser)lp.getAggregationOrBinning().getValue();
            // A binning element without a bin child gives type 1, the same form write produces for
            // type 1.
            if (bp.getBin() == null)
            {
                naxis.setAggregationType(1);
            }
            else
            {
                switch (binningKeys.indexOf(bp.getBin().getName()))
                {
                    case 0:
                        // binSize is unboxed as a double, while binCount below is unboxed as a
                        // long.
                        naxis.setBinWidth(
                            TypeCasts.unbox(bp.getBin().getValue(), double.class).doubleValue());
                        naxis.setAggregationType(2);
                        break;
                    case 1:
                        naxis.setNumberOfBins(
                            TypeCasts.unbox(bp.getBin().getValue(), long.class).longValue());
                        naxis.setAggregationType(3);
                        break;
                    default:
                        // Any other bin name throws NotImplementedException instead of being
                        // skipped.
                        throw new NotImplementedException();
                }
            }

            // Any overflow value turns the bin on. The text "auto" makes it automatic, and any
            // other text is parsed as the bin's value, so "100" sets it at 100.
            if (bp.getOverflow() != null)
            {
                naxis.setOverflowBin(true);
                if ("auto".equals(bp.getOverflow()))
                    naxis.setAutomaticOverflowBin(true);
                else
                {
                    naxis.setAutomaticOverflowBin(false);
                    naxis.setOverflowBin(XmlValueConverter.parseDouble(bp.getOverflow()));
                }
            }

            if (bp.getUnderflow() != null)
            {
                naxis.setUnderflowBin(true);
                if ("auto".equals(bp.getUnderflow()))
                    naxis.setAutomaticUnderflowBin(true);
                else
                {
                    naxis.setAutomaticUnderflowBin(false);
                    naxis.setUnderflowBin(XmlValueConverter.parseDouble(bp.getUnderflow()));
                }
            }
        }

        // Checked separately from the binning branch: an empty aggregation element gives type 0.
        if (TypeCasts.isInstance2(lp.getAggregationOrBinning().getValue(), EmptyElement4.class))
        {
            naxis.setAggregationType(0);
        }
    }

    @Override
    void write(ChartSeries ser, SeriesElementData sterm)
    {
        IAxis naxis = ser.getChart().getAxes().getHorizontalAxis();

        SeriesLayoutProperties lp = new SeriesLayoutProperties();
        BinningParser binParser = null;
        // A type outside 0 to 3 creates no element and leaves binParser null, so the properties
        // are applied empty.
        switch (naxis.getAggregationType())
        {
            case 0:
                lp.getAggregationOrBinningGetter().create("aggregation");
                break;

            case 1:
                binParser =
                    TypeCasts.cast(lp.getAggregationOrBinningGetter().create("binning").getValue(),
                                   BinningParser.class);
                break;

            case 2:
                binParser =
                    TypeCasts.cast(lp.getAggregationOrBinningGetter().create("binning").getValue(),
                                   BinningParser.class);
                binParser.getBinAdder().create("binSize").setValue(naxis.getBinWidth());
                break;

            case 3:
                binParser =
                    TypeCasts.cast(lp.getAggregationOrBinningGetter().create("binning").getValue(),
                                   BinningParser.class);
                binParser.getBinAdder().create("binCount").setValue(naxis.getNumberOfBins());
                break;
        }

        if (binParser != null)
        {
            // Every binning written gets interval-closed code 2; read never looks at this value.
            binParser.setIntervalClosed(2);
            if (naxis.isOverflowBin())
            {
                // Written as "auto" or as a number string, the two forms read accepts.
                binParser.setOverflow(naxis.isAutomaticOverflowBin()
                                      ? "auto"
                                      : XmlValueConverter.doubleToString(naxis.getOverflowBin()));
            }
            if (naxis.isUnderflowBin())
            {
                binParser.setUnderflow(naxis.isAutomaticUnderflowBin()
                                       ? "auto"
                                       : XmlValueConverter.doubleToString(naxis.getUnderflowBin()));
            }
        }

        // Applied in every case, including plain aggregation, where no bin settings are written.
        sterm.getLayoutPropertiesSetter().apply(lp);
    }
}
