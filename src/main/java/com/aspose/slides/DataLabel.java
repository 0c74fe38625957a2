/*
 * Represents the label of one chart data point. It keeps the label's format flags, an optional
 * overriding text frame, a lazily created manual layout and the rendered position and size.
 * getActualLabelText builds the shown text in one of two ways. It either returns the overriding
 * frame's text, or joins the series name, category, value, percentage and bubble size parts chosen
 * by the format flags. Each part is read from the owning series by the label's index in the series
 * label collection. At construction the label copies the series' default label format when that
 * default has its own values.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.calendar.CultureInfo;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.ByteBoxing;
import com.aspose.slides.ms.System.EnumFormatter;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.SystemMath;
import com.aspose.slides.ms.System.StringHelper;

/**
 * Represents a label for a particular chart data point.
 
 */
public class DataLabel implements IDataLabel, PresentationParent {

    /**
     * Never null after construction, because every constructor ends in CopyDefaultFormat, which
     * assigns it; isVisible and hide rely on that and read the field directly.
     */
    private DataLabelFormat format;
    /**
     * Overriding text frame; null until getTextFrameForOverriding first runs, which
     * getActualLabelText always calls.
     */
    private TextFrame textFrame;
    /**
     * Manual layout; stays null until EnsureLayout runs, so getLayout can return null while the
     * coordinate getters cannot.
     */
    private LabelLayout layout;
    private PresentationParent parent;
    private ChartSeries series;
    /**
     * Set eagerly only by the SeriesGroupElement constructor; the other constructors leave it to
     * getValueCellBinding.
     */
    private CellReference2 valueCellBinding;

    /**
     * Held here for package code; no method in this class reads it when building the label text.
     */
    private String customText;
    
	final String getCustomText() {

		return this.customText;
		
	}
	final void setCustomText(String value) {
		
		this.customText = value;
		
	}	

    /**
     * Initializes a new instance of the {@link DataLabel} class.
     * 
     * @param parent The {@link IChartDataPoint} to which the data label is attached.
     */
    public DataLabel(IChartDataPoint parent) {
        this.parent = (PresentationParent) parent;
        // The argument must also be a ChartDataPoint and a PresentationParent, or these casts throw
        // ClassCastException. The series is resolved before CopyDefaultFormat because that method
        // reads series.getLabels().
        this.series = ((ChartDataPoint) parent).getParentCollection().getParentSeries();
        this.CopyDefaultFormat();
    }

    /**
     * Unlike the other constructors, this one binds a value cell immediately, using the series
     * group element as the cell parent.
     */
    DataLabel(SeriesGroupElement parent) {
        this.parent = parent;
        this.series = parent.getParentSeries();
        this.valueCellBinding = new CellReference2(this.parent);
        this.CopyDefaultFormat();
    }

    /**
     * The series is reached through the level's data point, because the level itself is not in a
     * collection.
     */
    DataLabel(ChartDataPointLevel parent) {
        this.parent = parent;
        this.series = parent.getDataPoint().getParentCollection().getParentSeries();
        this.CopyDefaultFormat();
    }

    /**
     * Creates the layout on first use, so even a read such as getX or getRight leaves a layout
     * object behind.
     */
    final LabelLayout EnsureLayout() {
        if (this.layout == null)
            this.layout = new LabelLayout(this.series.getChart());

        return this.layout;
    }
    
    final LabelLayout getLayout() {
        return this.layout;
    }

    @Override
    public final PresentationParent getParent_Immediate() {
        return this.parent;
    }

    @Override
    public final IChart getChart() {
        // Goes through the series, so the series must be resolved before any chart-level call is
        // made.
        return this.getSeries().getChart();
    }

    /**
     * Indicates whether this data label is visible.
     * Value is {@code true} if the data label is visible.
     * 
     */
    @Override
    public final boolean isVisible() {
        // Any one of the seven show flags makes the label visible, including the legend key alone,
        // which adds no text in getActualLabelText.
        return this.format.getShowLegendKey() || this.format.getShowValue() || this.format.getShowCategoryName() 
                               || this.format.getShowSeriesName() || this.format.getShowPercentage() 
                               || this.format.getShowBubbleSize()
                               || this.format.getShowLabelValueFromCell();
    }

    /**
     * Hides this data label.
     * 
     */
    @Override
    public final void hide() {
        // Clears exactly the flags that isVisible reads, so isVisible returns false right after
        // hide; the overriding text frame is left untouched.
        this.format.setShowLegendKey(false);
        this.format.setShowValue(false);
        this.format.setShowCategoryName(false);
        this.format.setShowSeriesName(false);
        this.format.setShowPercentage(false);
        this.format.setShowBubbleSize(false);
        this.format.setShowLabelValueFromCell(false);
    }

    /**
     * Gets the actual label text with respect to
     * the option what contains this label.
     *  <p>Definitions in priority
     *  are:</p>
     *  <ul>
     *  <li>{@link IDataLabel#addTextFrameForOverriding(String)} </li>
     *  <li>{@link IChartDataPoint#getLabel()} </li>
     *  <li>{@link IChartSeries#getLabels()} </li>
     *  </ul>
     * 
     */
    @Override
    public final String getActualLabelText() {
        // A frame holding non-empty text wins over all flags. Calling getTextFrameForOverriding
        // here creates an empty frame as a side effect when none exists.
        if (this.getTextFrameForOverriding() != null && !StringHelper.isNullOrEmpty(this.getTextFrameForOverriding().getText()))
            return this.getTextFrameForOverriding().getText();

        // Parts are added in a fixed order: series name, category, value, percentage, bubble size.
        List<String> textList = new List<String>();

        IDataLabelFormat dataLabelFmt = this.getDataLabelFormat();

        if (dataLabelFmt.getShowSeriesName())
            textList.addItem(this.getSeriesNameText());

        if (dataLabelFmt.getShowCategoryName())
            textList.addItem(this.getCategoryText());

        if (dataLabelFmt.getShowValue())
            textList.addItem(this.getValueText());

        // Percentage is only added for pie or doughnut series and bubble size only for bubble
        // series, even when the flag is set on another type.
        if ((ChartTypeCharacterizer.isChartTypePie(this.getSeries().getType()) || 
                             ChartTypeCharacterizer.isChartTypeDoughnut(this.getSeries().getType())) 
               && dataLabelFmt.getShowPercentage())
            textList.addItem(this.getPercentageText());

        if ((ChartTypeCharacterizer.isChartTypeBubble(this.getSeries().getType())) && 
                dataLabelFmt.getShowBubbleSize())
            textList.addItem(this.getBubbleSizeText());

        // A newline is used only when category and percentage are shown without series name or
        // value. For example, category "Q1" with percentage "25%" gives "Q1\n25%". With value also
        // shown, the separator becomes "; ".
        String separator = (!dataLabelFmt.getShowSeriesName() && dataLabelFmt.getShowCategoryName() && !dataLabelFmt.getShowValue() && dataLabelFmt.getShowPercentage()) ? "\n" : "; ";

        // A non-empty custom separator from the format replaces either default.
        if (StringHelper.isNullOrEmpty(this.getDataLabelFormat().getSeparator()) == false)
            separator = this.getDataLabelFormat().getSeparator();

        // With no flags set the list is empty and the result is an empty string.
        return StringHelper.join(separator, textList.toArray(new String[] {}));
    }


    /**
     * The label's index equals its data point index, since DataLabelCollection.get_Item(i) returns
     * the label of data point i; indexOf finds it by a reference comparison over all points.
     */
    private String getBubbleSizeText()
    {
    	//bubble size
        int labelIndex = this.getSeries().getLabels().indexOf(this);
        // Unlike the caller, this checks the chart's type rather than the series type before
        // reading bubble sizes.
        if (ChartTypeCharacterizer.isChartTypeBubble(this.getChart().getType())) {
            // When the collection's bubble size source code is 0 and the workbook binding source
            // type is not 2, the stored literal value is used. Otherwise the text comes from the
            // bound cell's value.
            if ((TypeCasts.<ChartDataPointCollection>cast(this.getSeries().getDataPoints(), ChartDataPointCollection.class)).getDataSourceTypeForBubbleSizes() == 0 && ((ChartData)this.getSeries().getChart().getChartData()).getWorkbookBinding().getSourceType() != 2)
                return TypeCasts.<ChartDataPoint>cast(this.getSeries().getDataPoints().get_Item(labelIndex), ChartDataPoint.class).getBubbleSizeData().getValue().toString();
            else
                if (this.getSeries().getDataPoints().get_Item(labelIndex).getBubbleSize().getAsCell() != null && this.getSeries().getDataPoints().get_Item(labelIndex).getBubbleSize().getAsCell().getValue()!=null)
                    return this.getSeries().getDataPoints().get_Item(labelIndex).getBubbleSize().getAsCell().getValue().toString();

            // Reached when the cell is absent or holds null.
            return "";
        }
        else return "";
    }

    final String getValueText()
    {
        // Linear search over the series points each time a value label is built.
        int labelIndex = this.getSeries().getLabels().indexOf(this);
        
        // Value-coordinate series format their value with a number format. X-coordinate series
        // instead print their Y value through toString, with no number format applied.
        if (ChartTypeCharacterizer.isSeriesUsesValueCoordinate(this.getSeries().getType())) {
        	
            //value
            String fmt = this.getDataLabelFormat().getNumberFormat();
            // An empty or "General" label format defers to the series' own value number format.
            if (StringHelper.isNullOrEmpty(fmt) || "General".equals(fmt))
            	fmt = this.getSeries().getNumberFormatOfValues();
            
            // The literal path formats the stored value. The cell path returns the cell value's
            // toString unformatted, so the two paths can print the same number differently.
            if ((TypeCasts.<ChartDataPointCollection>cast(this.getSeries().getDataPoints(), ChartDataPointCollection.class)).getDataSourceTypeForValues() == 0 && ((ChartData)this.getSeries().getChart().getChartData()).getWorkbookBinding().getSourceType() != 2)
                return ChartDataLabelRenderer.formatLabelValue(TypeCasts.<ChartDataPoint>cast(this.getSeries().getDataPoints().get_Item(labelIndex), ChartDataPoint.class).getValueData().getValue(),
                				fmt, false);

            else
                if (this.getSeries().getDataPoints().get_Item(labelIndex).getValue().getAsCell() != null && this.getSeries().getDataPoints().get_Item(labelIndex).getValue().getAsCell().getValue()!=null)
                    return this.getSeries().getDataPoints().get_Item(labelIndex).getValue().getAsCell().getValue().toString();

            return "";
        }
        else if (ChartTypeCharacterizer.isSeriesUsesXValueCoordinate(this.getSeries().getType())) {
            //y value
            if ((TypeCasts.<ChartDataPointCollection>cast(this.getSeries().getDataPoints(), ChartDataPointCollection.class)).getDataSourceTypeForYValues() == 0 && ((ChartData)this.getSeries().getChart().getChartData()).getWorkbookBinding().getSourceType() != 2)
                return TypeCasts.<ChartDataPoint>cast(this.getSeries().getDataPoints().get_Item(labelIndex), ChartDataPoint.class).getYValueData().getValue().toString();

            else
                if (this.getSeries().getDataPoints().get_Item(labelIndex).getYValue().getAsCell() != null && this.getSeries().getDataPoints().get_Item(labelIndex).getYValue().getAsCell().getValue()!=null)
                    return this.getSeries().getDataPoints().get_Item(labelIndex).getYValue().getAsCell().getValue().toString();

            // Cell missing or empty gives an empty part rather than an error.
            return "";
        }
        // Series types that use neither coordinate contribute an empty value part.
        return "";
    }
    
    private String getCategoryText()
    {
    	// For non-x-coordinate series, the same index picks the matching entry from the flattened
    	// category list.
    	int pointIndex = this.getSeries().getLabels().indexOf(this);
        // X-coordinate series show the point's X value as the category instead of a category
        // label.
        if (ChartTypeCharacterizer.isSeriesUsesXValueCoordinate(this.getSeries().getType())) {
            //x value
            if ((TypeCasts.<ChartDataPointCollection>cast(this.getSeries().getDataPoints(), ChartDataPointCollection.class)).getDataSourceTypeForXValues() == 0 && ((ChartData)this.getSeries().getChart().getChartData()).getWorkbookBinding().getSourceType() != 2)
                return TypeCasts.<ChartDataPoint>cast(this.getSeries().getDataPoints().get_Item(pointIndex), ChartDataPoint.class).getXValueData().getValue().toString();

            else
                if (this.getSeries().getDataPoints().get_Item(pointIndex).getXValue().getAsCell() != null && this.getSeries().getDataPoints().get_Item(pointIndex).getXValue().getAsCell().getValue()!=null)
                    return this.getSeries().getDataPoints().get_Item(pointIndex).getXValue().getAsCell().getValue().toString();

            return "";
        }

        // For series types 28 and 31, the last point's category text is the fixed word "Other".
        if (pointIndex == this.getSeries().getLabels().getCount() - 1 && (this.getSeries().getType() == 28 || this.getSeries().getType() == 31))
            return "Other";

        List<CategoryTreeNode> categoryLabels = new List<CategoryTreeNode>();
        // A series on the second axis reads the secondary categories, and all others read the
        // primary ones.
        if (this.getSeries().getPlotOnSecondAxis()) {
            ChartAxisModel.fillCategories(this.getChart().getChartData().getSecondaryCategories(), categoryLabels, (Chart)this.getChart());
            if (this.getChart().getChartData().getSecondaryCategories().getGroupingLevelCount() > 1)
                categoryLabels = ChartAxisModel.buildLeafCategories(categoryLabels);
        }
        else {
            ChartAxisModel.fillCategories(this.getChart().getChartData().getCategories(), categoryLabels, (Chart)this.getChart());
            // Multi-level categories are reduced to their leaves, so one entry lines up with each
            // point.
            if (this.getChart().getChartData().getCategories().getGroupingLevelCount() > 1)
                categoryLabels = ChartAxisModel.buildLeafCategories(categoryLabels);
        }

        // Guards against more points than categories. For example, pointIndex 4 with three
        // categories falls through to the numeric fallback, "5".
        if (pointIndex < categoryLabels.size()) {
            CategoryTreeNode categoryLabel = categoryLabels.get_Item(pointIndex);
            return ChartDataLabelRenderer.formatLabelValue(categoryLabel.getValue(), this.getSeries().getNumberFormatOfCategories(), false);
        }

        // without a category the 1-based point number is shown
        return Int32Helper.toString(pointIndex + 1, CultureInfo.getDefault());
    }
    
     /**
      * Only pie and doughnut series compute a share. Any other type gets an empty string
      * here.
      */
     final String getPercentageText()
    {
        // Every point's share is computed, even though only this label's share is returned,
        // because the rounding correction depends on all of them.
        int labelIndex = this.getSeries().getLabels().indexOf(this);
        if (ChartTypeCharacterizer.isChartTypePie(this.getSeries().getType()) ||
                ChartTypeCharacterizer.isChartTypeDoughnut(this.getSeries().getType()))
        {
            ChartData data = (ChartData)this.getSeries().getChart().getChartData();
            // One share per data point, indexed like the labels.
            double[] percents = new double[this.getSeries().getDataPoints().size()];

            // summ adds up the rounded shares, and initval is the total of the absolute point values.
            double summ = 0;
            double initval = 0;
            for (int i = 0; i < this.getSeries().getDataPoints().size(); ++i) 
                initval += SystemMath.abs(data.getWorkbookBinding().getSourceType() != 2 ? 
                        ByteBoxing.toDouble(TypeCasts.<ChartDataPoint>cast(this.getSeries().getDataPoints().get_Item(i), ChartDataPoint.class).getValueData().getValue()) 
                                                                            : DoubleChartValue.toDouble(this.getSeries().getDataPoints().get_Item(i).getValue()));

            // Shares are rounded to two decimals, that is whole percents, when checking for
            // overshoot.
            int percentsPrecision = 2;
            float maxError = 0;
            int indexWithMaxError = -1;

            for (int i = 0; i < this.getSeries().getDataPoints().size(); ++i)
            {
                 // The absolute value applies to each point's share, and the total it is
                 // divided by is a sum of absolute values too.
                 percents[i] = SystemMath.abs( data.getWorkbookBinding().getSourceType() != 2 ? 
                        ByteBoxing.toDouble(TypeCasts.<ChartDataPoint>cast(this.getSeries().getDataPoints().get_Item(i), ChartDataPoint.class).getValueData().getValue()) :
                        DoubleChartValue.toDouble(this.getSeries().getDataPoints().get_Item(i).getValue())) / initval;
                 
                // Example with values 336, 336 and 328 (total 1000): the shares 0.336, 0.336 and
                // 0.328 round to 0.34, 0.34 and 0.33, so summ is about 1.01. The errors are 0.004,
                // 0.004 and 0.002, so the strict comparison keeps index 0 as the max.
                double rnd = SystemMath.round(percents[i], percentsPrecision, (short) 1);
                summ += rnd;

                // Only a strictly larger error replaces the current max, so ties keep the earliest
                // point.
                float error = (float)SystemMath.abs(rnd - percents[i]);
                if (error > maxError)
                {
                    indexWithMaxError = i;
                    maxError = error;
                }
            }

            // the value with the largest rounding error takes the excess so the rounded shares do not exceed 100%
            if (summ > 1 && indexWithMaxError != -1)
                percents[indexWithMaxError] = SystemMath.round(percents[indexWithMaxError], percentsPrecision, (short) 1) - (summ - 1);

               // An empty label number format falls back to "0%". Non-adjusted shares stay
               // unrounded here and are rounded by the formatter. Continuing the example, point 0
               // gets 0.34 minus about 0.01, roughly 0.33.
               String percentsFormat = "".equals(this.getDataLabelFormat().getNumberFormat()) ? "0%" : this.getDataLabelFormat().getNumberFormat();
               return  ChartDataLabelRenderer.formatLabelValue(percents[labelIndex], percentsFormat, false);
        }
        else return "";
    }
    
    private String getSeriesNameText()
    {
        // Same source test as the value text: when the name's source code is 0 and the workbook
        // type is not 2, the series' stored name text is used. Otherwise the name object's
        // toString is used.
        if (this.getSeries().getName().getDataSourceType() == 0 && ((ChartData)this.getSeries().getChart().getChartData()).getWorkbookBinding().getSourceType() != 2)
            return this.getSeries().getNameText();
        else
            return this.getSeries().getName().toString();
    }
    /**
     * Adds the text frame that overrides the label text.
     * @param text The text of the label.
     * @return The overriding text frame of this data label.
     */
    @Override
    public final ITextFrame addTextFrameForOverriding(String text) {
        ((ParagraphCollection)this.getTextFrameForOverriding().getParagraphs()).appendText(text);
        // The field is non-null here because getTextFrameForOverriding created it if needed.
        return this.textFrame;
    }

    /**
     * Gets the {@link ITextFrame} for this data label.
     * @return An object that represents the overriding text frame.
     */
    @Override
    public final ITextFrame getTextFrameForOverriding() {
        // Created on first request and then reused, so repeated calls return the same frame.
        if (this.textFrame == null)
            this.textFrame = new TextFrame(this);

        return this.textFrame;
    }
    
    /**
     * Unlike getTextFrameForOverriding, this never creates a frame and returns null when none
     * exists.
     */
    final ITextFrame getTextFrame()
    {
        return this.textFrame;
    }

    /**
     * Gets the chart text format.
     * This data label is actually a special text box,
     * so this property defines it bodyproperies
     */
    @Override
    public final IChartTextFormat getTextFormat() {
        // The label's text formatting lives in its format object, not in the overriding text
        // frame.
        return this.format.getTextFormat();
    }

    /**
     * Returns the x-coordinate of the data label layout.
     * 
     */
    @Override
    public final float getX() {
        // Coordinates and sizes all read from and write to one shared LabelLayout, created on
        // first access.
        return this.EnsureLayout().getX();
    }

    /**
     * Sets the x-coordinate of the data label layout.
     * 
     */
    @Override
    public final void setX(float value) {
        this.EnsureLayout().setX(value);
    }

    /**
     * Returns the y-coordinate of the data label layout.
     * 
     */
    @Override
    public final float getY() {
        return this.EnsureLayout().getY();
    }

    /**
     * Sets the y-coordinate of the data label layout.
     * 
     */
    @Override
    public final void setY(float value) {
        this.EnsureLayout().setY(value);
    }

    /**
     * Gets the width of the data label layout.
     * 
     */
    @Override
    public final float getWidth() {
        return this.EnsureLayout().getWidth();
    }

    /**
     * Sets the width of the data label layout.
     * 
     */
    @Override
    public final void setWidth(float value) {
    	this.EnsureLayout().setWidth(value);
    }

    /**
     * Gets the height of the data label layout.
     * 
     */
    @Override
    public final float getHeight() {
        return this.EnsureLayout().getHeight();
    }

    /**
     * Sets the height of the data label layout.
     * 
     */
    @Override
    public final void setHeight(float value) {
        this.EnsureLayout().setHeight(value);
    }

    /**
     * Gets the right coordinate of the data label layout.
     * 
     */
    @Override
    public final float getRight() {
        return this.EnsureLayout().getRight();
    }

    /**
     * Gets the bottom coordinate of the data label layout.
     * 
     */
    @Override
    public final float getBottom() {
        return this.EnsureLayout().getBottom();
    }

    /**
     * Gets the {@link IDataLabelFormat} object used for set the data label format of this data label.
     * 
     */
    @Override
    public final IDataLabelFormat getDataLabelFormat() {
        // The null check is a fallback. After any constructor the field already holds the format
        // that CopyDefaultFormat assigned.
        if(this.format == null)
            this.format = new DataLabelFormat(this);
        return this.format;
    }

    /**
     * Gets the {@link IChartDataCell} object having text for the data label of this data label.
     * Can be null if there is no cell.
     * 
     */
    @Override
    public final IChartDataCell getValueFromCell() {
        // Goes through getValueCellBinding, so a binding is created even when only reading; the
        // cell itself may be null.
        return this.getValueCellBinding().getCell();
    }

    /**
     * Sets the {@link IChartDataCell} object having text for the data label of this data label.
     * 
     */
    @Override
    public final void setValueFromCell(IChartDataCell value) {
    	// The argument must be a ChartDataCell or the cast throws ClassCastException.
    	this.getValueCellBinding().setCell((ChartDataCell)value);
    }

    /**
     * Fixed at construction; every text, index and data lookup in this class goes through it.
     */
    final ChartSeries getSeries() { return this.series; }

    
    // type and position values are ChartType and LegendDataLabelPosition codes
    static String describeSupportedPositions(IChartSeries series, int position)
    {
        // -1 is treated as acceptable for every series type and yields an empty message.
        if (position == -1)
            return "";

        // Each block returns an empty string when the position is allowed for the listed types.
        // Otherwise it returns the allowed position names joined by ", ". For example, position 5
        // on type 1 yields the names for positions 2, 3 and 4.
        if (series.getType() == 0 ||
            series.getType() == 34 ||
            series.getType() == 79 ||
            series.getType() == 76)
            return position == 2 ||
                   position == 3 ||
                   position == 4 ||
                   position == 6
                   ? ""
                   : StringHelper.concat(EnumFormatter.formatEnum(LegendDataLabelPosition.class, 2L), ", ",
                           EnumFormatter.formatEnum(LegendDataLabelPosition.class, 3L), ", ",
                           EnumFormatter.formatEnum(LegendDataLabelPosition.class, 4L), ", ",
                           EnumFormatter.formatEnum(LegendDataLabelPosition.class, 6L));

        if (series.getType() == 1 ||
            series.getType() == 2 ||
            series.getType() == 35 ||
            series.getType() == 32)
            return position == 2 ||
                   position == 3 ||
                   position == 4
                   ? ""
                   : StringHelper.concat(EnumFormatter.formatEnum(LegendDataLabelPosition.class, 2L), ", ",
                           EnumFormatter.formatEnum(LegendDataLabelPosition.class, 3L), ", ",
                           EnumFormatter.formatEnum(LegendDataLabelPosition.class, 4L));

        // Types 66 and 67 join this group only when the hole size is zero; the mask reads the byte
        // as 0 to 255.
        if (series.getType() == 26 ||
            series.getType() == 27 ||
            series.getType() == 28 ||
            series.getType() == 31 ||
            series.getType() == 29 ||
            series.getType() == 30 ||
            ((series.getType() == 66 ||
                     series.getType() == 67) &&
                (series.getDoughnutHoleSize() & 0xff) == 0))
            return position == 2 ||
                   position == 4 ||
                   position == 1 ||
                   position == 6
                   ? ""
                   : StringHelper.concat(EnumFormatter.formatEnum(LegendDataLabelPosition.class, 2L), ", ",
                           EnumFormatter.formatEnum(LegendDataLabelPosition.class, 4L), ", ",
                           EnumFormatter.formatEnum(LegendDataLabelPosition.class, 1L), ", ",
                           EnumFormatter.formatEnum(LegendDataLabelPosition.class, 6L));

        if (series.getType() == 22 ||
            series.getType() == 23 ||
            series.getType() == 24 ||
            series.getType() == 19 ||
            series.getType() == 21 ||
            series.getType() == 20 ||
            series.getType() == 53 ||
            series.getType() == 55 ||
            series.getType() == 54 ||
            series.getType() == 57 ||
            series.getType() == 56 ||
            series.getType() == 58 ||
            series.getType() == 59 ||
            series.getType() == 60 ||
            series.getType() == 61 ||
            series.getType() == 68 ||
            series.getType() == 69)
            return position == 2 ||
                   position == 0 ||
                   position == 8 ||
                   position == 5 ||
                   position == 7
                   ? ""
                   : StringHelper.concat(EnumFormatter.formatEnum(LegendDataLabelPosition.class, 2L), ", ",
                           EnumFormatter.formatEnum(LegendDataLabelPosition.class, 0L), ", ",
                           EnumFormatter.formatEnum(LegendDataLabelPosition.class, 8L), ", ",
                           EnumFormatter.formatEnum(LegendDataLabelPosition.class, 5L), ", ",
                           EnumFormatter.formatEnum(LegendDataLabelPosition.class, 7L));

        // Type 78 allows the same positions as the large group above it, except position 2.
        if (series.getType() == 78)
            return position == 5 ||
                   position == 7 ||
                   position == 8 ||
                   position == 0
                   ? ""
                   : StringHelper.concat(EnumFormatter.formatEnum(LegendDataLabelPosition.class, 5L), ", ",
                           EnumFormatter.formatEnum(LegendDataLabelPosition.class, 7L), ", ",
                           EnumFormatter.formatEnum(LegendDataLabelPosition.class, 8L), ", ",
                           EnumFormatter.formatEnum(LegendDataLabelPosition.class, 0L));

        // Types not listed here accept only -1, and any other position gets this fixed message.
        return "supports only default value";
    }
    /**
     * Copies the format from a existing instance of {@link IDataLabel}.
     * 
     * @param label Another label.
     */
     final void copyFormatFrom(IDataLabel label) {
        // Copies into the existing format object rather than replacing it, so references to the
        // format obtained earlier stay valid.
        this.format.copyFrom(label.getDataLabelFormat());
    }
    
     private void CopyDefaultFormat() {
        // Checked before the new format is created; when the default has no own values the label
        // keeps a fresh format with no copied values.
        boolean refresh = ((DataLabelFormat) this.series.getLabels().getDefaultDataLabelFormat()).hasOwnValues();
        this.format = new DataLabelFormat(this);
        
        // Copies the shape format, number format settings, position, separator, six show flags and
        // text format from the series default. The show-label-value-from-cell flag is not among
        // them.
        if (refresh) {

            ((ShapeFormat)this.getDataLabelFormat().getFormat()).copyFrom(this.series.getLabels().getDefaultDataLabelFormat().getFormat());
            this.format.setNumberFormatLinkedToSource(this.series.getLabels().getDefaultDataLabelFormat().isNumberFormatLinkedToSource());
            this.format.setNumberFormat(this.series.getLabels().getDefaultDataLabelFormat().getNumberFormat());
            this.format.setPosition(this.series.getLabels().getDefaultDataLabelFormat().getPosition());
            this.format.setSeparator(this.series.getLabels().getDefaultDataLabelFormat().getSeparator());
            this.format.setShowBubbleSize(this.series.getLabels().getDefaultDataLabelFormat().getShowBubbleSize());
            this.format.setShowCategoryName(this.series.getLabels().getDefaultDataLabelFormat().getShowCategoryName());
            this.format.setShowLegendKey(this.series.getLabels().getDefaultDataLabelFormat().getShowLegendKey());
            this.format.setShowPercentage(this.series.getLabels().getDefaultDataLabelFormat().getShowPercentage());
            this.format.setShowSeriesName(this.series.getLabels().getDefaultDataLabelFormat().getShowSeriesName());
            this.format.setShowValue(this.series.getLabels().getDefaultDataLabelFormat().getShowValue());

            // The text format is copied through a temporary TextFrame, filled from the default and
            // then read back into this label's text format.
            TextFrame tf = new TextFrame(this);
            ((ChartTextFormat)this.series.getLabels().getDefaultDataLabelFormat().getTextFormat()).copyTo(tf);
            ((ChartTextFormat)this.format.getTextFormat()).copyFrom(tf);
        }
    }
    
    /**
     * Lazily binds the value cell against the label's parent. A binding created by the
     * SeriesGroupElement constructor is reused.
     */
    private CellReference2 getValueCellBinding()
    {
        if (this.valueCellBinding == null)
            this.valueCellBinding = new CellReference2(this.parent);
        return this.valueCellBinding;
    }

    /**
     * The actual* values stay 0 until package code sets them through the non-public setters; the
     * public layout getters never read them.
     */
    private float actualX = 0.0f;
    
    @Override
    public final float getActualX() {
    	return this.actualX;
    }

    final void setActualX(float value) {
    	this.actualX = value;
    }
	
    private float actualY = 0.0f;
    
    @Override
    public final float getActualY() {
    	return this.actualY;
    }

    final void setActualY(float value) {
    	this.actualY = value;
    }
    
    private float actualWidth = 0.0f;
    
    @Override
    public final float getActualWidth() {
    	return this.actualWidth;
    }

    final void setActualWidth(float value) {
    	this.actualWidth = value;
    }

    private float actualHeight = 0.0f;
    
    @Override
    public final float getActualHeight() {
    	return this.actualHeight;
    }

    final void setActualHeight(float value) {
    	this.actualHeight = value;
    }
    
    /**
     * Slide and presentation are resolved through the series, not through the parent chain.
     */
    @Override
    public final IBaseSlide getSlide(){
        return this.series.getSlide();
    }
    
    @Override
    public final IPresentation getPresentation(){
        return this.series.getPresentation();
    }
}
