/*
 * Computes the effective text-run formatting for chart text by choosing the chart-level format
 * that a portion inherits from and then layering its own values and its owner's values on top.
 * resolveData maps the owning chart element to a parent effective record. That parent is the chart
 * renderer's per-element style when the first series type is supported and the renderer is
 * enabled, and otherwise the chart, legend, axis or default data-label text format. applyFormat
 * merges a format's explicit values, applyTo pulls overrides from a title, trendline or data-label
 * text frame, and resolveFontDatas turns theme placeholders into concrete fonts.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.FloatHelper;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;

class ChartPortionEffectiveData extends BasePortionEffectiveData
    implements IPortionEffectiveDataSource
{
    /**
     * Set when a chart title carries its own font height, or when applyTo handles a title of a
     * renderer-enabled chart. While it is set, applyTo skips the 1.2x title enlargement. reset
     * clears it and copyFrom copies it.
     */
    boolean hasTitleOverride;

    /**
     * Owning chart, located by resolveFontDatas through the parent chain and used to read the
     * chart's theme fonts.
     */
    private Chart chart;

    /**
     * Parent object, cast to PresentationParent by resolveFontDatas before the chart lookup starts
     * from it.
     */
    private PresentationParent parentComponent;

    /**
     * One shared instance, built once by createDefault. getDefault returns it for formats that
     * have no parent or that are owned by the chart itself.
     */
    private static final ChartPortionEffectiveData DEFAULT = createDefault();

    /**
     * Built with a null format and used only as the receiver of getOrCreate in forFormat.
     */
    private static final ChartPortionEffectiveData CACHE = new ChartPortionEffectiveData(null);

    /**
     * Initializes effective portion data for the given format.
     */
    ChartPortionEffectiveData(ChartPortionFormat format)
    {
        super(format);
        resetFlags();
    }

    private void resetFlags()
    {
        hasTitleOverride = false;
    }

    @Override
    void reset()
    {
        // Clears the title flag after the base reset, so a reused instance does not keep the title
        // enlargement suppressed.
        super.reset();

        hasTitleOverride = false;
    }

    ChartPortionEffectiveData resolveData(ChartPortionFormat format)
    {
        // Finds the effective data this format inherits from, based on the kind of chart element
        // that owns it. A null parent gives the shared default. A parent that is not a chart
        // component, or a chart component that no branch below matches, ends in
        // NotImplementedException.
        IPresentationComponent component = format.getParent_IPresentationComponent();

        if (component == null)
        {
            return getDefault();
        }

        if (TypeCasts.isInstance2(component, IChartComponent.class))
        {
            IChartComponent chartComponent = TypeCasts.cast(component, IChartComponent.class);

            // Renderer styles are used only when the first series type is supported and the chart
            // renderer is enabled. Otherwise, or when the switch below returns nothing, control
            // drops to the fallback chain after this block.
            if (ChartTypeCharacterizer.isSupported(((Chart)chartComponent.getChart()).getChartData().getSeries().get_Item(0).getType())
                && ((Chart)chartComponent.getChart()).getChartRenderer().isEnabled())
            {
                Chart chart = (Chart)chartComponent.getChart();

                // The chart's own title, compared by reference, takes the title style; any other
                // title takes the axis-title style.
                if (TypeCasts.isInstance2(chartComponent, ChartTitle.class))
                {
                    if (chartComponent.getChart().getChartTitle() == chartComponent)
                    {
                        return ((ChartPortionFormat)chart.getChartRenderer().getTitleStyle().getTextFormat().getPortionFormat()).getEffective();
                    }
                    else
                    {
                        return ((ChartPortionFormat)chart.getChartRenderer().getAxisTitleStyle().getTextFormat().getPortionFormat()).getEffective();
                    }
                }
                else if (TypeCasts.isInstance2(component, LegendEntryProperties.class))
                {
                    return ((ChartPortionFormat)((Legend)chartComponent.getChart().getLegend()).getTextFormat().getPortionFormat()).getEffective();
                }
                else if (TypeCasts.isInstance2(chartComponent, Legend.class))
                {
                    return ((ChartPortionFormat)chart.getChartRenderer().getLegendStyle().getTextFormat().getPortionFormat()).getEffective();
                }
                else if (TypeCasts.isInstance2(chartComponent, DataTable.class))
                {
                    return ((ChartPortionFormat)chart.getChartRenderer().getDataTableStyle().getTextFormat().getPortionFormat()).getEffective();
                }
                else if (TypeCasts.isInstance2(chartComponent, Trendline.class))
                {
                    return ((ChartPortionFormat)chart.getChartRenderer().getTrendlineLabelStyle().getTextFormat().getPortionFormat()).getEffective();
                }
                else if (TypeCasts.isInstance2(component, DataLabel.class) || TypeCasts.isInstance2(component, DataLabelFormat.class))
                {
                    return ((ChartPortionFormat)chart.getChartRenderer().getDataLabelStyle().getTextFormat().getPortionFormat()).getEffective();
                }
                else if (TypeCasts.isInstance2(chartComponent, Axis.class))
                {
                    // The axis group kind of the first series decides which axis gets the category
                    // style. For kinds 2, 7 and 8 the horizontal axes take the category style. For
                    // kind 4 the roles swap, so a horizontal axis takes the value style. Kinds 3
                    // and 5 always take the value style, and any other kind leaves the switch and
                    // reaches the Axis check of the fallback.
                    switch (ChartTypeCharacterizer.getAxisGroupKind(chartComponent.getChart().getChartData().getSeries().get_Item(0).getType()))
                    {
                        case 1:
                            return ((ChartPortionFormat)chart.getChartRenderer().getCategoryAxisStyle().getTextFormat().getPortionFormat()).getEffective();

                        case 2:
                        case 7:
                        case 8:
                        {
                            if ((chartComponent == chartComponent.getChart().getAxes().getHorizontalAxis())
                                || (chartComponent == chartComponent.getChart().getAxes().getSecondaryHorizontalAxis()))
                            {
                                return ((ChartPortionFormat)chart.getChartRenderer().getCategoryAxisStyle().getTextFormat().getPortionFormat()).getEffective();
                            }
                            else
                            {
                                return ((ChartPortionFormat)chart.getChartRenderer().getValueAxisStyle().getTextFormat().getPortionFormat()).getEffective();
                            }
                        }

                        case 3:
                            return ((ChartPortionFormat)chart.getChartRenderer().getValueAxisStyle().getTextFormat().getPortionFormat()).getEffective();

                        case 4:
                        {
                            if ((chartComponent == chartComponent.getChart().getAxes().getHorizontalAxis())
                                || (chartComponent == chartComponent.getChart().getAxes().getSecondaryHorizontalAxis()))
                            {
                                return ((ChartPortionFormat)chart.getChartRenderer().getValueAxisStyle().getTextFormat().getPortionFormat()).getEffective();
                            }
                            else
                            {
                                return ((ChartPortionFormat)chart.getChartRenderer().getCategoryAxisStyle().getTextFormat().getPortionFormat()).getEffective();
                            }
                        }

                        case 5:
                            return ((ChartPortionFormat)chart.getChartRenderer().getValueAxisStyle().getTextFormat().getPortionFormat()).getEffective();
                    }
                }
            }

            // Fallback: these elements inherit the chart-wide text format.
            if (TypeCasts.isInstance2(chartComponent, Legend.class)
                || TypeCasts.isInstance2(chartComponent, DataTable.class)
                || TypeCasts.isInstance2(chartComponent, Axis.class)
                || TypeCasts.isInstance2(chartComponent, ChartTitle.class)
                || TypeCasts.isInstance2(chartComponent, Trendline.class))
            {
                return ((ChartPortionFormat)((Chart)chartComponent.getChart()).getTextFormat().getPortionFormat()).getEffective();
            }
            else if (TypeCasts.isInstance2(component, LegendEntryProperties.class))
            {
                return ((ChartPortionFormat)((Legend)chartComponent.getChart().getLegend()).getTextFormat().getPortionFormat()).getEffective();
            }
            else if (TypeCasts.isInstance2(chartComponent, AxisTitle.class))
            {
                return ((ChartPortionFormat)((AxisTitle)chartComponent).getAxis().getTextFormat().getPortionFormat()).getEffective();
            }
            else if (TypeCasts.isInstance2(chartComponent, DataLabelFormat.class))
            {
                // A label format owned by a label collection inherits the chart-wide format. One
                // owned by a single label inherits the default label format of that label's
                // series. Any other owner throws.
                DataLabelFormat dataLabelFormat = TypeCasts.cast(chartComponent, DataLabelFormat.class);

                if (TypeCasts.isInstance2(dataLabelFormat.getOwner(), DataLabelCollection.class))
                {
                    return ((ChartPortionFormat)((Chart)dataLabelFormat.getOwner().getChart()).getTextFormat().getPortionFormat()).getEffective();
                }
                else if (TypeCasts.isInstance2(dataLabelFormat.getOwner(), DataLabel.class))
                {
                    return ((ChartPortionFormat)((DataLabelFormat)((DataLabel)dataLabelFormat.getOwner()).getSeries().getLabels().getDefaultDataLabelFormat()).getTextFormat().getPortionFormat()).getEffective();
                }

                throw new NotImplementedException();
            }
            else if (TypeCasts.isInstance2(chartComponent, Chart.class))
            {
                return getDefault();
            }
        }

        throw new NotImplementedException();
    }

    ChartPortionEffectiveData getDefault()
    {
        return DEFAULT;
    }

    private static ChartPortionEffectiveData createDefault()
    {
        // Builds the root of the inheritance chain: base initialization, then empty fills, a font
        // height of 10 and a spacing of 8.
        ChartPortionEffectiveData chartPortionEffectiveData = new ChartPortionEffectiveData(null);
        BasePortionEffectiveData.initialize(chartPortionEffectiveData);
        chartPortionEffectiveData.fillFormat = FillFormatData.createEmpty();
        chartPortionEffectiveData.underlineFillFormat = FillFormatData.createEmpty();
        chartPortionEffectiveData.fontHeight.setValueOnly(10f);
        chartPortionEffectiveData.spacing.setValueOnly(8f);

        return chartPortionEffectiveData;
    }

    void copyFrom(ChartPortionEffectiveData source)
    {
        // Copies the base values plus the title flag, so a copy keeps any suppression of the title
        // enlargement.
        super.copyFromBase(source);
        hasTitleOverride = source.hasTitleOverride;

    }

    void applyFormat(ChartPortionFormat format)
    {
        // A format equal to ChartTextSerializer.defaultPortionFormat contributes nothing and is
        // skipped before any merging.
        if (format.equals(ChartTextSerializer.defaultPortionFormat))
            return;

        super.applyFormatInternal(format);

        // A NaN font height means no height was given. A real height on a title marks the
        // override, which stops applyTo from scaling that title.
        if (TypeCasts.isInstance2(format.getOwner(), ChartTitle.class))
        {
            if (!FloatHelper.isNaN(format.getFontHeight()))
            {
                hasTitleOverride = true;
            }
        }
    }

    boolean applyTo(ChartPortionFormat format, boolean requireGradient)
    {
        // Pulls values from the owner's text frame into this record and returns true when any
        // value was taken; in that case the format is attached once more at the end. Only titles,
        // trendlines, and data-label formats whose immediate parent is a DataLabel supply a text
        // frame.
        boolean result = false;

        if (format.getOwner() != null)
        {
            ITextFrame textFrame = null;

            if (TypeCasts.isInstance2(format.getOwner(), ChartTitle.class))
            {
                super.attachFormat(format);

                // For a renderer-enabled chart the flag is set here first, so the 1.2x enlargement
                // below never runs for that chart's titles.
                if (TypeCasts.cast(TypeCasts.cast(format.getOwner(), ChartTitle.class).getChart(), Chart.class).getChartRenderer().isEnabled())
                {
                    hasTitleOverride = true;
                }

                // Only a title whose immediate parent is the chart is sized here. With
                // autoFontSize the height is fixed at 18. Otherwise a height not yet overridden is
                // multiplied by 1.2, so 10 becomes 12, and the flag set here keeps a second call
                // from turning 12 into 14.4.
                if (TypeCasts.isInstance2(TypeCasts.cast(format.getOwner(), PresentationParent.class).getParent_Immediate(), Chart.class))
                {
                    if (autoFontSize)
                    {
                        fontHeight.setValueOnly(18f);
                        result = true;
                    }
                    else if (!hasTitleOverride)
                    {
                        fontHeight.setValueIfChanged((ChartTitle)format.getOwner(),
                            fontHeight.getValue().floatValue() * 1.2f);
                        hasTitleOverride = true;
                        autoFontSize = false;
                        result = true;
                    }
                }

                // For a supported first-series type autoColor is cleared, which prevents the
                // forced bold below.
                if (ChartTypeCharacterizer.isSupported(TypeCasts.cast(format.getOwner(), ChartTitle.class).getChart().getChartData().getSeries().get_Item(0).getType()))
                {
                    autoColor = false;
                }

                // Bold value 1 is applied only while autoColor is still set.
                if (autoColor)
                {
                    fontBold.setValueIfChanged((ChartTitle)format.getOwner(), (byte)1);
                    result = true;
                }

                ChartTitle component = TypeCasts.cast(format.getOwner(), ChartTitle.class);
                textFrame = component.getTextFrameForOverriding();
            }
            else if (TypeCasts.isInstance2(format.getOwner(), Trendline.class))
            {
                super.attachFormat(format);

                Trendline component = TypeCasts.cast(format.getOwner(), Trendline.class);
                textFrame = component.getTextFrameForOverriding();
            }
            else if (TypeCasts.isInstance2(format.getOwner(), DataLabelFormat.class)
                && TypeCasts.isInstance2(((DataLabelFormat)format.getOwner()).getParent_Immediate(), DataLabel.class))
            {
                super.attachFormat(format);

                DataLabel label =
                    TypeCasts.cast(((DataLabelFormat)format.getOwner()).getParent_Immediate(), DataLabel.class);
                textFrame = label.getTextFrameForOverriding();
            }

            // Values start from the first paragraph's default portion format, and the first
            // portion then replaces each value it sets itself. NaN height, a null font, and -1 for
            // bold or fill type mean unset. For example, a default height of 14 with a portion
            // height of NaN keeps 14, while a portion height of 20 wins.
            if (textFrame != null && textFrame.getParagraphs().getCount() > 0)
            {
                super.attachFormat(format);

                float fontHeight = textFrame.getParagraphs().get_Item(0).getParagraphFormat().getDefaultPortionFormat().getFontHeight();
                IFontData defFont = textFrame.getParagraphs().get_Item(0).getParagraphFormat().getDefaultPortionFormat().getLatinFont();
                byte fontBold = textFrame.getParagraphs().get_Item(0).getParagraphFormat().getDefaultPortionFormat().getFontBold();
                IFillFormat fillFormat = textFrame.getParagraphs().get_Item(0).getParagraphFormat().getDefaultPortionFormat().getFillFormat();

                if (textFrame.getParagraphs().get_Item(0).getPortions().getCount() > 0)
                {
                    if (!FloatHelper.isNaN(textFrame.getParagraphs().get_Item(0).getPortions().get_Item(0).getPortionFormat().getFontHeight()))
                    {
                        fontHeight = textFrame.getParagraphs().get_Item(0).getPortions().get_Item(0).getPortionFormat().getFontHeight();
                    }

                    if (textFrame.getParagraphs().get_Item(0).getPortions().get_Item(0).getPortionFormat().getLatinFont() != null)
                    {
                        defFont = textFrame.getParagraphs().get_Item(0).getPortions().get_Item(0).getPortionFormat().getLatinFont();
                    }

                    if (textFrame.getParagraphs().get_Item(0).getPortions().get_Item(0).getPortionFormat().getFontBold() != -1)
                    {
                        fontBold = textFrame.getParagraphs().get_Item(0).getPortions().get_Item(0).getPortionFormat().getFontBold();
                    }

                    if (textFrame.getParagraphs().get_Item(0).getPortions().get_Item(0).getPortionFormat().getFillFormat().getFillType() != -1)
                    {
                        fillFormat = textFrame.getParagraphs().get_Item(0).getPortions().get_Item(0).getPortionFormat().getFillFormat();
                    }
                }

                // Each value found is applied and clears its matching auto flag. Setting bold
                // clears autoColor, so later title handling no longer forces bold.
                if (!FloatHelper.isNaN(fontHeight))
                {
                    this.fontHeight.setValueIfChanged((TextFrame)textFrame, fontHeight);
                    autoFontSize = false;
                    result = true;
                }

                if (defFont != null)
                {
                    latinFont.setValueIfChanged((TextFrame)textFrame, (FontData)defFont);
                    autoFont = false;
                    result = true;
                }

                if (fontBold != -1)
                {
                    this.fontBold.setValueIfChanged((TextFrame)textFrame, fontBold);
                    autoColor = false;
                    result = true;
                }

                // The fill is loaded from the text frame's format, unlike the other values, which
                // go through setValueIfChanged.
                if (fillFormat.getFillType() != -1)
                {
                    this.fillFormat.loadFromFormat((FillFormat)fillFormat);
                    result = true;
                }
            }
        }

        // The format is attached again only when some value was taken.
        if (result)
        {
            attachFormat(format);
        }

        return result;
    }

    /**
     * Resolves FontData dependent properties of the effective model.
     */
    @Override
    void resolveFontDatas(IBaseSlide slide)
    {
        // With a null slide, nothing is looked up and applyFontData receives null. Otherwise the
        // font is the chart theme's minor latin font when autoFont is set, or the slide theme's
        // font when the name is the placeholder +mn or +mj. Any other name keeps the stored latin
        // font.
        IFontData resolved = null;

        if (slide != null)
        {
            parentComponent = (PresentationParent)getParentObject();

            // Finds the chart that owns this portion through the parent chain.
            Chart[] charts = { chart };
            // Slot 0 of the array is read back as the chart once the lookup returns.
            ParentLookup.findAncestor(Chart.class, parentComponent, charts);
            chart = charts[0];

            // Chart theme fonts serve only the autoFont case, while placeholders resolve against
            // the slide's theme.
            IFontSchemeEffectiveData themeFonts = chart.createThemeEffective().getFontScheme();

            resolved = latinFont.getValue();

            if (autoFont)
            {
                resolved = themeFonts.getMinor().getLatinFont();
            }
            else
            {
                IFontSchemeEffectiveData fonts = slide.createThemeEffective().getFontScheme();
                String typeface = latinFont.getValue().getFontName();

                // The name must be non-empty, since charAt(0) throws
                // StringIndexOutOfBoundsException on an empty string. A name starting with '+'
                // other than +mn or +mj keeps the stored font.
                if (typeface.charAt(0) == '+')
                {
                    if (StringHelper.areEqual(typeface, "+mn"))
                    {
                        resolved = fonts.getMinor().getLatinFont();
                    }

                    if (StringHelper.areEqual(typeface, "+mj"))
                    {
                        resolved = fonts.getMajor().getLatinFont();
                    }
                }
            }
        }

        applyFontData(slide, resolved);
    }

    boolean matchesEffective(ChartPortionEffectiveData other)
    {
        // Identity short-circuits the comparison; otherwise the base comparison decides.
        if (ObjectUtil.areSame(this, other))
        {
            return true;
        }

        return super.isSameAs(other);
    }

    static ChartPortionEffectiveData forFormat(final ChartPortionFormat format)
    {
        // Returns the record held for this format by the shared cache, with the factory below
        // supplying an empty record when one must be created. The string id names that factory.
        return (ChartPortionEffectiveData)CACHE.getOrCreate(format, new EffectiveDataCache.CreateEmptyEffective()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.ChartPortionFormatEffectiveData.CreateEmpty()";
            }

            public ChartPortionEffectiveData create()
            {
                return ChartPortionEffectiveData.createEmpty();
            }

            @Override
            public Object invoke()
            {
                return this.create();
            }
        }, 1);
    }

    private static ChartPortionEffectiveData createEmpty()
    {
        // Blank record with no format, produced for the cache factory.
        return new ChartPortionEffectiveData(null);
    }

    /**
     * This override and the ones after it adapt the base signatures by casting to the chart types
     * and delegating. An argument of any other type throws ClassCastException.
     */
    @Override
    boolean isSameAs(BasePortionEffectiveData other)
    {
        return matchesEffective((ChartPortionEffectiveData)other);
    }

    @Override
    boolean applyTo(BasePortionFormat format, boolean requireGradient)
    {
        return applyTo((ChartPortionFormat)format, requireGradient);
    }

    @Override
    void applyFormatInternal(BasePortionFormat format)
    {
        applyFormat((ChartPortionFormat)format);
    }

    @Override
    void copyFromBase(BasePortionEffectiveData source)
    {
        copyFrom((ChartPortionEffectiveData)source);
    }

    @Override
    AccessibleEffectiveData resolveData(Object format)
    {
        return resolveData((ChartPortionFormat)format);
    }

    /**
     * Hands out the shared DEFAULT, as getDefault does.
     */
    @Override
    AccessibleEffectiveData getDefaultEffective()
    {
        return getDefault();
    }

    /**
     * The generic equality path runs through matchesEffective, the same as isSameAs.
     */
    @Override
    boolean isSameData(BaseEffectiveData data)
    {
        return matchesEffective((ChartPortionEffectiveData)data);
    }

    @Override
    boolean applyTo(Object format, boolean requireGradient)
    {
        return applyTo((ChartPortionFormat)format, requireGradient);
    }

    @Override
    void applyFormatData(Object format)
    {
        applyFormat((ChartPortionFormat)format);
    }

    /**
     * Copies through copyFrom, so the title flag travels along with the base values.
     */
    @Override
    void copyFromData(BaseEffectiveData data)
    {
        copyFrom((ChartPortionEffectiveData)data);
    }

}
