package com.aspose.slides;

import com.aspose.slides.internal.io2.StringReader;
import com.aspose.slides.internal.odf.ChartStyleElementData;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Makes the chart style (the cs:chartStyle part) of a chart type: the default style, in which
 * text takes the minor font in shades of the text color, lines are thin and light and the data
 * points take the color the color style gives them (styleClr auto). Pie and doughnut slices get
 * a border in the light color, and the series lines of scatter charts are thinner than those of
 * line charts.
 */
class ChartStyleFactory
{
	private static final String CS = "http://schemas.microsoft.com/office/drawing/2012/chartStyle";
	private static final String A = "http://schemas.openxmlformats.org/drawingml/2006/main";

	private final int chartType;

	ChartStyleFactory(int chartType)
	{
		this.chartType = chartType;
	}

	/**
	 * The style of the chart type under the given id, parsed as a style part is.
	 */
	final ChartStyleElementData createElementData(int styleId)
	{
		XmlReader reader = XmlReader.create(new StringReader(buildXml(styleId)));
		try
		{
			// Moves the reader onto the chartStyle element before the style data parses it.
			reader.read();
			return new ChartStyleElementData(reader);
		}
		finally
		{
			reader.dispose();
		}
	}

	private String buildXml(int styleId)
	{
		boolean pie = ChartTypeCharacterizer.isChartTypePie(chartType) || ChartTypeCharacterizer.isChartTypeDoughnut(chartType);
		String seriesLineWidth = ChartTypeCharacterizer.isChartTypeScatter(chartType) ? "19050" : "28575";
		String axisText = clr("tx1", 65000, 35000);
		String lightLine = line("9525", clr("tx1", 15000, 85000));
		StringBuilder b = new StringBuilder();
		b.append("<cs:chartStyle xmlns:cs=\"").append(CS).append("\" xmlns:a=\"").append(A).append("\" id=\"")
				.append(Integer.toString(styleId)).append("\">");
		entry(b, "axisTitle", 0, false, axisText, null, rPr("1330", false), null);
		entry(b, "categoryAxis", 0, false, axisText, "<a:noFill/>" + lightLine, rPr("1197", false), null);
		entry(b, "chartArea", 0, false, clr("tx1", 0, 0), "<a:solidFill>" + clr("bg1", 0, 0) + "</a:solidFill>" + lightLine, rPr("1330", false), null);
		entry(b, "dataLabel", 0, false, clr("tx1", 75000, 25000), null, rPr("1197", false), null);
		entry(b, "dataLabelCallout", 0, false, clr("dk1", 65000, 35000),
				"<a:solidFill>" + clr("lt1", 0, 0) + "</a:solidFill>" + line("9525", clr("dk1", 25000, 75000)), rPr("1197", false), null);
		entry(b, "dataPoint", 1, false, clr("tx1", 0, 0),
				"<a:solidFill><a:schemeClr val=\"phClr\"/></a:solidFill>" + (pie ? line("19050", clr("lt1", 0, 0)) : ""), null, null);
		entry(b, "dataPoint3D", 1, false, clr("tx1", 0, 0), "<a:solidFill><a:schemeClr val=\"phClr\"/></a:solidFill>", null, null);
		entry(b, "dataPointLine", 0, true, clr("tx1", 0, 0),
				"<a:ln w=\"" + seriesLineWidth + "\" cap=\"rnd\"><a:solidFill><a:schemeClr val=\"phClr\"/></a:solidFill><a:round/></a:ln>", null, null);
		entry(b, "dataPointMarker", 1, true, clr("tx1", 0, 0),
				"<a:solidFill><a:schemeClr val=\"phClr\"/></a:solidFill>" + line("9525", "<a:schemeClr val=\"phClr\"/>"), null, null);
		b.append("<cs:dataPointMarkerLayout symbol=\"circle\" size=\"5\"/>");
		entry(b, "dataPointWireframe", 0, true, clr("tx1", 0, 0),
				"<a:ln w=\"9525\" cap=\"rnd\"><a:solidFill><a:schemeClr val=\"phClr\"/></a:solidFill><a:round/></a:ln>", null, null);
		entry(b, "dataTable", 0, false, axisText, "<a:noFill/>" + lightLine, rPr("1197", false), null);
		entry(b, "downBar", 0, false, clr("dk1", 0, 0),
				"<a:solidFill>" + clr("dk1", 65000, 35000) + "</a:solidFill>" + line("9525", clr("tx1", 65000, 35000)), null, null);
		entry(b, "dropLine", 0, false, clr("tx1", 0, 0), line("9525", clr("tx1", 35000, 65000)), null, null);
		entry(b, "errorBar", 0, false, clr("tx1", 0, 0), line("9525", clr("tx1", 65000, 35000)), null, null);
		entry(b, "floor", 0, false, clr("tx1", 0, 0), "<a:noFill/><a:ln><a:noFill/></a:ln>", null, null);
		entry(b, "gridlineMajor", 0, false, clr("tx1", 0, 0), lightLine, null, null);
		entry(b, "gridlineMinor", 0, false, clr("tx1", 0, 0), line("9525", clr("tx1", 5000, 95000)), null, null);
		entry(b, "hiLoLine", 0, false, clr("tx1", 0, 0), line("9525", clr("tx1", 75000, 25000)), null, null);
		entry(b, "leaderLine", 0, false, clr("tx1", 0, 0), line("9525", clr("tx1", 35000, 65000)), null, null);
		entry(b, "legend", 0, false, axisText, null, rPr("1197", false), null);
		entry(b, "plotArea", 0, false, clr("tx1", 0, 0), null, null, "allowNoFillOverride allowNoLineOverride");
		entry(b, "plotArea3D", 0, false, clr("tx1", 0, 0), null, null, "allowNoFillOverride allowNoLineOverride");
		entry(b, "seriesAxis", 0, false, axisText, null, rPr("1197", false), null);
		entry(b, "seriesLine", 0, false, clr("tx1", 0, 0), line("9525", clr("tx1", 35000, 65000)), null, null);
		entry(b, "title", 0, false, axisText, null, rPr("1862", true), null);
		entry(b, "trendline", 0, true, clr("tx1", 0, 0),
				"<a:ln w=\"19050\" cap=\"rnd\"><a:solidFill><a:schemeClr val=\"phClr\"/></a:solidFill><a:prstDash val=\"sysDot\"/></a:ln>", null, null);
		entry(b, "trendlineLabel", 0, false, axisText, null, rPr("1197", false), null);
		entry(b, "upBar", 0, false, clr("dk1", 0, 0), "<a:solidFill>" + clr("lt1", 0, 0) + "</a:solidFill>" + lightLine, null, null);
		entry(b, "valueAxis", 0, false, axisText, "<a:noFill/><a:ln><a:noFill/></a:ln>", rPr("1197", false), null);
		entry(b, "wall", 0, false, clr("tx1", 0, 0), "<a:noFill/><a:ln><a:noFill/></a:ln>", null, null);
		b.append("</cs:chartStyle>");
		return b.toString();
	}

	/**
	 * One style entry: the line, fill, effect and font references (the line and fill ones taking
	 * the data point's automatic color when asked), then the shape and text properties and the
	 * mods attribute when given.
	 */
	private static void entry(StringBuilder b, String name, int fillIndex, boolean autoLine, String fontColor, String spPr, String defRPr, String mods)
	{
		b.append("<cs:").append(name);
		if (mods != null)
		{
			b.append(" mods=\"").append(mods).append('"');
		}
		b.append('>');
		String auto = "<cs:styleClr val=\"auto\"/>";
		b.append(autoLine ? "<cs:lnRef idx=\"0\">" + auto + "</cs:lnRef>" : "<cs:lnRef idx=\"0\"/>");
		b.append(fillIndex != 0 ? "<cs:fillRef idx=\"" + fillIndex + "\">" + auto + "</cs:fillRef>" : "<cs:fillRef idx=\"0\"/>");
		b.append("<cs:effectRef idx=\"0\"/>");
		b.append("<cs:fontRef idx=\"minor\">").append(fontColor).append("</cs:fontRef>");
		if (spPr != null)
		{
			b.append("<cs:spPr>").append(spPr).append("</cs:spPr>");
		}
		if (defRPr != null)
		{
			b.append(defRPr);
		}
		b.append("</cs:").append(name).append('>');
	}

	/** A scheme color, with a luminance modulation and offset (in 1/1000 %) when not 0. */
	private static String clr(String value, int lumMod, int lumOff)
	{
		if (lumMod == 0 && lumOff == 0)
		{
			return "<a:schemeClr val=\"" + value + "\"/>";
		}
		return "<a:schemeClr val=\"" + value + "\"><a:lumMod val=\"" + lumMod + "\"/><a:lumOff val=\"" + lumOff + "\"/></a:schemeClr>";
	}

	/** A solid line of the width (EMU) in the color. */
	private static String line(String width, String color)
	{
		return "<a:ln w=\"" + width + "\" cap=\"flat\" cmpd=\"sng\" algn=\"ctr\"><a:solidFill>" + color + "</a:solidFill><a:round/></a:ln>";
	}

	/** Text properties of the size (1/100 pt), not bold. Titles keep the spacing at 0. */
	private static String rPr(String size, boolean title)
	{
		return "<cs:defRPr sz=\"" + size + "\" b=\"0\" kern=\"1200\"" + (title ? " spc=\"0\" baseline=\"0\"" : " baseline=\"0\"") + "/>";
	}
}
