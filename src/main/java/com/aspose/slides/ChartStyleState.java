/*
 * Keeps the style state of one chart: thirty style entries, a theme resolver, and the chart-style
 * and color-style data, both null until set or loaded. loadStyles builds the element data from a
 * factory keyed by the chart's type and hands this object to ChartStyleSerializer to fill the
 * entries. loadColorStyles parses a color style from XML into the color data. createDefaultFormat
 * and createColorFormat turn that color data into per-point colors, either cycling a color list or
 * shading one color, as the color data's method value chooses.
 */
package com.aspose.slides;

import com.aspose.slides.internal.io2.StringReader;
import com.aspose.slides.internal.odf.ChartStyleElementData;
import com.aspose.slides.internal.odf.ColorStyleElementData;
import com.aspose.slides.internal.odf.ColorVariationElementData;
import com.aspose.slides.internal.odf.NamedValue;
import com.aspose.slides.ms.System.SystemMath;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.internal.xmlnames.TypeCasts;

/**
 * Holds one chart's style state: thirty style entries, a theme resolver, and the element and
 * color style data. Every entry and the resolver get this object in their constructors.
 */
class ChartStyleState
{
	
	/**
	 * The chart this state belongs to; loadStyles reads its type and presentation from it.
	 */
	private final Chart chart;
	
	/**
	 * Style entries, one per cs:chartStyle child as named by the accessors below; each is created
	 * once in the constructor and, being final, never replaced.
	 */
	private final ChartStyleEntry entry1;
	
	private final ChartStyleEntry entry2;
	
	private final ChartStyleEntry entry3;
	
	private final ChartStyleEntry entry4;
	
	private final ChartStyleEntry entry5;
	
	private final ThemeStyleResolver themeResolver;	
	
	private final ChartStyleEntry entry6;
	
	private final ChartStyleEntry entry7;
	
	private final ChartStyleEntry entry8;
	
	private final ChartStyleEntry entry9;
	
	private final ChartStyleEntry entry10;
	
	private final ChartStyleEntry entry11;
	
	private final ChartStyleEntry entry12;
	
	private final ChartStyleEntry entry13;
	
	private final ChartStyleEntry entry14;
	
	private final ChartStyleEntry entry15;
	
	private final ChartStyleEntry entry16;
	
	private final ChartStyleEntry entry17;
	
	private final ChartStyleEntry entry18;
	
	private final ChartStyleEntry entry19;
	
	private final ChartStyleEntry entry20;
	
	private final ChartStyleEntry entry21;
	
	private final ChartStyleEntry entry22;
	
	private final ChartStyleEntry entry23;
	
	private final ChartStyleEntry entry24;
	
	private final ChartStyleEntry entry25;
	
	private final ChartStyleEntry entry26;
	
	private final ChartStyleEntry entry27;
	
	private final ChartStyleEntry entry28;
	
	private final ChartStyleEntry entry29;
	
	private final ChartStyleEntry entry30;
	
	/**
	 * Chart-style element data; null until setElementData or loadStyles assigns it.
	 */
	private ChartStyleElementData elementData;
	
	/**
	 * Color-style data; null until set or loaded. createColorFormat needs it, and
	 * createDefaultFormat loads the first color style when it is missing.
	 */
	private ColorStyleElementData colorData;
	
	public ChartStyleState(Chart chart)
	{
		this.chart = chart;
		entry1 = new ChartStyleEntry(this);
		entry2 = new ChartStyleEntry(this);
		entry3 = new ChartStyleEntry(this);
		entry4 = new ChartStyleEntry(this);
		entry5 = new ChartStyleEntry(this);
		themeResolver = new ThemeStyleResolver(this);
		entry6 = new ChartStyleEntry(this);
		entry7 = new ChartStyleEntry(this);
		entry8 = new ChartStyleEntry(this);
		entry9 = new ChartStyleEntry(this);
		entry10 = new ChartStyleEntry(this);
		entry11 = new ChartStyleEntry(this);
		entry12 = new ChartStyleEntry(this);
		entry13 = new ChartStyleEntry(this);
		entry14 = new ChartStyleEntry(this);
		entry15 = new ChartStyleEntry(this);
		entry16 = new ChartStyleEntry(this);
		entry17 = new ChartStyleEntry(this);
		entry18 = new ChartStyleEntry(this);
		entry19 = new ChartStyleEntry(this);
		entry20 = new ChartStyleEntry(this);
		entry21 = new ChartStyleEntry(this);
		entry22 = new ChartStyleEntry(this);
		entry23 = new ChartStyleEntry(this);
		entry24 = new ChartStyleEntry(this);
		entry25 = new ChartStyleEntry(this);
		entry26 = new ChartStyleEntry(this);
		entry27 = new ChartStyleEntry(this);
		entry28 = new ChartStyleEntry(this);
		entry29 = new ChartStyleEntry(this);
		entry30 = new ChartStyleEntry(this);
	}

	
	public final ChartStyleElementData getElementData()
	{
		return this.elementData;
	}

	public final void setElementData(ChartStyleElementData value)
	{
		this.elementData = value;
	}
	
	public final ColorStyleElementData getColorData()
	{
		return this.colorData;
	}

	public final void setColorData(ColorStyleElementData value)
	{
		this.colorData = value;
	}

	
	/**
	 * True only while both element data and color data are non-null; setting either back to null
	 * makes it false again.
	 */
	public final boolean isComplete()
	{
		return this.getElementData() != null && this.getColorData() != null;
	}

	/**
	 * Whether the chart's text and shape formats may be taken from the style entries: the same as
	 * isComplete.
	 */
	final boolean isEnabled()
	{
		return isComplete();
	}

	
	public final Chart getChart()
	{
		return this.chart;
	}

	
	/**
	 * The numbered getters and the named style getters below return the same objects, for example
	 * getEntry1 and getAxisTitleStyle both give entry1.
	 */
	public final ChartStyleEntry getEntry1()
	{
		return this.entry1;
	}	
	
	public final ThemeStyleResolver getThemeResolver()
	{
		return this.themeResolver;
	}

	
	public final ChartStyleEntry getEntry2()
	{
		return this.entry2;
	}

	public final ChartStyleEntry getEntry3()
	{
		return this.entry3;
	}

	public final ChartStyleEntry getEntry4()
	{
		return this.entry4;
	}

	public final ChartStyleEntry getEntry5()
	{
		return this.entry5;
	}

	public final ChartStyleEntry getEntry6()
	{
		return this.entry6;
	}

	public final ChartStyleEntry getEntry7()
	{
		return this.entry7;
	}

	public final ChartStyleEntry getEntry8()
	{
		return this.entry8;
	}

	public final ChartStyleEntry getEntry9()
	{
		return this.entry9;
	}

	public final ChartStyleEntry getEntry10()
	{
		return this.entry10;
	}

	public final ChartStyleEntry getEntry11()
	{
		return this.entry11;
	}

	public final ChartStyleEntry getEntry12()
	{
		return this.entry12;
	}

	public final ChartStyleEntry getEntry13()
	{
		return this.entry13;
	}

	public final ChartStyleEntry getEntry14()
	{
		return this.entry14;
	}

	public final ChartStyleEntry getEntry15()
	{
		return this.entry15;
	}

	public final ChartStyleEntry getEntry16()
	{
		return this.entry16;
	}

	public final ChartStyleEntry getEntry17()
	{
		return this.entry17;
	}

	public final ChartStyleEntry getEntry18()
	{
		return this.entry18;
	}

	public final ChartStyleEntry getEntry19()
	{
		return this.entry19;
	}

	public final ChartStyleEntry getEntry20()
	{
		return this.entry20;
	}

	public final ChartStyleEntry getEntry21()
	{
		return this.entry21;
	}

	public final ChartStyleEntry getEntry22()
	{
		return this.entry22;
	}

	public final ChartStyleEntry getEntry23()
	{
		return this.entry23;
	}

	public final ChartStyleEntry getEntry24()
	{
		return this.entry24;
	}

	public final ChartStyleEntry getEntry25()
	{
		return this.entry25;
	}

	public final ChartStyleEntry getEntry26()
	{
		return this.entry26;
	}

	public final ChartStyleEntry getEntry27()
	{
		return this.entry27;
	}

	public final ChartStyleEntry getEntry28()
	{
		return this.entry28;
	}

	public final ChartStyleEntry getEntry29()
	{
		return this.entry29;
	}


	/*
	 * The style entries by the cs:chartStyle child they hold, in the order ChartStyleSerializer
	 * applies them (schema order; the wall style is not read).
	 */

	final ChartStyleEntry getAxisTitleStyle()
	{
		return this.entry1;
	}

	final ChartStyleEntry getCategoryAxisStyle()
	{
		return this.entry2;
	}

	final ChartStyleEntry getChartAreaStyle()
	{
		return this.entry3;
	}

	final ChartStyleEntry getDataLabelStyle()
	{
		return this.entry4;
	}

	final ChartStyleEntry getDataLabelCalloutStyle()
	{
		return this.entry5;
	}

	final ChartStyleEntry getDataPointStyle()
	{
		return this.entry6;
	}

	final ChartStyleEntry getDataPoint3DStyle()
	{
		return this.entry7;
	}

	final ChartStyleEntry getDataPointLineStyle()
	{
		return this.entry8;
	}

	final ChartStyleEntry getDataPointMarkerStyle()
	{
		return this.entry9;
	}

	final ChartStyleEntry getDataPointMarkerLayoutStyle()
	{
		return this.entry10;
	}

	final ChartStyleEntry getDataPointWireframeStyle()
	{
		return this.entry11;
	}

	final ChartStyleEntry getDataTableStyle()
	{
		return this.entry12;
	}

	final ChartStyleEntry getDownBarStyle()
	{
		return this.entry13;
	}

	final ChartStyleEntry getDropLineStyle()
	{
		return this.entry14;
	}

	final ChartStyleEntry getErrorBarStyle()
	{
		return this.entry15;
	}

	final ChartStyleEntry getFloorStyle()
	{
		return this.entry16;
	}

	final ChartStyleEntry getGridlineMajorStyle()
	{
		return this.entry17;
	}

	final ChartStyleEntry getGridlineMinorStyle()
	{
		return this.entry18;
	}

	final ChartStyleEntry getHiLoLineStyle()
	{
		return this.entry19;
	}

	final ChartStyleEntry getLeaderLineStyle()
	{
		return this.entry20;
	}

	final ChartStyleEntry getLegendStyle()
	{
		return this.entry21;
	}

	final ChartStyleEntry getPlotAreaStyle()
	{
		return this.entry22;
	}

	final ChartStyleEntry getPlotArea3DStyle()
	{
		return this.entry23;
	}

	final ChartStyleEntry getSeriesAxisStyle()
	{
		return this.entry24;
	}

	final ChartStyleEntry getSeriesLineStyle()
	{
		return this.entry25;
	}

	final ChartStyleEntry getTitleStyle()
	{
		return this.entry26;
	}

	final ChartStyleEntry getTrendlineStyle()
	{
		return this.entry27;
	}

	final ChartStyleEntry getTrendlineLabelStyle()
	{
		return this.entry28;
	}

	final ChartStyleEntry getUpBarStyle()
	{
		return this.entry29;
	}

	final ChartStyleEntry getValueAxisStyle()
	{
		return this.entry30;
	}
	
	/**
	 * The default format of the point level at index of total (the category or group of a
	 * point): a solid fill in the color the color style gives that index. Without color data the
	 * first color style is loaded first.
	 */
	final IFormat createDefaultFormat(ChartDataPointLevel level, int index, int total)
	{
		if (colorData == null)
		{
			loadColorStyles(0);
		}
		// The format is parented to the point level, and its fill is switched to solid before the
		// solid color is overwritten with a copy of the computed color, whose own parent is this
		// new format.
		ShapeFormat format = new ShapeFormat(level);
		FillFormat fill = (FillFormat)format.getFill();
		fill.setFillType(FillType.Solid);
		((ColorFormatImpl)fill.getSolidFillColor()).copyFrom(createColorFormat(format, index, total));
		return format;
	}

	/**
	 * The color data's method value picks the derivation: 0 cycles through the color list, 1 and 2
	 * shade the first color across the range, and 3 and 4 shade it with the two transform kinds
	 * swapped. Any other value returns the new color format unchanged.
	 */
	public final ColorFormatImpl createColorFormat(PresentationParent parent, int index, int total)
	{
		final ColorFormatImpl fmt = new ColorFormatImpl(parent);

		switch ((colorData.getMethodValue()))
		{
			case 0:
				applyColorCycle(fmt, index, total);
				break;
			case 1:
			case 2:
				applyGradientStops(fmt, index, total, false);
				break;
			case 3:
			case 4:
				applyGradientStops(fmt, index, total, true);
				break;
		}

		return fmt;
	}

	
	/**
	 * Walks the colors first and moves to the next variation after each full pass, wrapping after
	 * the last one. With 6 colors and 3 variations, index 8 gives variation (8/6)%3 = 1 and color
	 * (8-6)%6 = 2; index 20 gives variation (20/6)%3 = 0 and color 20%6 = 2. Without variations
	 * the color is index modulo the color count and no transforms are added. The color count is a
	 * divisor, so the list must not be empty.
	 */
	private void applyColorCycle(ColorFormatImpl fmt, int index, int total)
	{
		NamedValue[] colors = colorData.getColors();
		ColorVariationElementData[] variations = colorData.getVariations();

		int variationIndex = variations.length > 0
		                         ? (index / colors.length) % variations.length
		                         : 0;

		int colorIndex = (index - variationIndex * colors.length) % colors.length;

		ColorApplier.applyColorElement(fmt, colors[colorIndex]);

		if (variations.length > 0)
			ColorApplier.applyColorTransforms(fmt, variations[variationIndex].getTransforms());
	}

	/**
	 * Starts from the first color and adds one transform whose percentage rises from 30 over the
	 * first half of the range and falls back over the second. With total 6, halfIndex is 3.5 and
	 * step 70/3.5 = 20: index 0 becomes 1 and gets 30 + 20 = 50, index 2 gets 90, index 3 (4 >
	 * 3.5) gets 100 - 20*0.5 = 90 of the other kind, and index 5 gets 100 - 20*2.5 = 50. reverse
	 * swaps which kind, 0 or 1, each half uses. With no colors nothing is applied.
	 */
	private void applyGradientStops(ColorFormatImpl fmt, int index, int total, boolean reverse)
	{
		NamedValue[] colors = colorData.getColors();

		if (colors.length > 0)
		{
			ColorApplier.applyColorElement(fmt, colors[0]);

			double halfIndex = (double)(total) / 2.0 + 0.5;
			int step = TypeCasts.toInt32((double)(100 - 30) / halfIndex, 14);
			// Makes the position 1-based, so the first point already gets 30 + step rather than
			// 30.
			index += 1;

			if (index <= halfIndex)
				addColorTransform(fmt, reverse ? 0 : 1, 30 + (double)(step)*index);
			else
				addColorTransform(fmt, reverse ? 1 : 0, 100 - step * (index - halfIndex));
		}
	}

	/**
	 * Rounds the percentage up to a whole number and adds it as a fraction of 1, so 49.2 becomes
	 * 50 and then 0.5; exactly 100 adds nothing.
	 */
	private static void addColorTransform(ColorFormatImpl fmt, int method, double value)
	{
		int intValue = TypeCasts.toInt32(SystemMath.ceiling(value), 14);

		if (intValue != 100)
			fmt.getColorTransform().add(method, (float)(intValue) / 100.f);
	}
	
	/**
	 * Element data is stored before the serializer runs; the serializer gets this object plus a
	 * load state for the chart's presentation with no interruption token.
	 */
	final void loadStyles(int typeId)
	{
		ChartStyleFactory factory = new ChartStyleFactory(chart.getType());
		setElementData(factory.createElementData(typeId));			
		ChartStyleSerializer.applyStyleEntries(this, new PresentationLoadState(this.chart.getPresentation(), InterruptionToken.getNone()));
	}
	
	/**
	 * Reads the color style at index 0 of a new ColorStyleTable from its XML text.
	 */
	final void loadColorStyles(int typeVarId)
	{
		ColorStyleTable cst = new ColorStyleTable();
		
		String xml = cst.getStyle(0);
		
		StringReader sr = new StringReader(xml);
		XmlReader xr = XmlReader.create(sr);
		
		try
		{				
			// Moves the reader onto its first node before ColorStyleElementData starts parsing.
			xr.read();
			
			ColorStyleElementData cd = new ColorStyleElementData(xr);		
						
			// Color data changes only when parsing succeeds; otherwise the previous value stays
			// and the exception propagates once the reader is disposed.
			this.setColorData(cd);				
			
			
		}
		finally {
			if (xr != null) xr.dispose();
		}

	}
}
