package com.aspose.slides.internal.svg.paint;

import com.aspose.slides.internal.css4.AspectRatio;
import com.aspose.slides.internal.css4.Length;
import com.aspose.slides.internal.css4.SvgRect;
import com.aspose.slides.internal.svg3.SvgStyle;

/**
 * Defaults when attributes are absent: refX and refY 0, markerWidth and markerHeight 3, orient
 * "0", markerUnits "strokeWidth".
 */
public class MarkerElement extends SvgStyle
{
	public MarkerElement()
	{
	    elementName = "marker";
	}

	public final Length getRefX()
	{
		return Length.parseOrDefault(properties.getProperty("refX"), Length.unitless(0.0F));
	}

	public final Length getRefY()
	{
		return Length.parseOrDefault(properties.getProperty("refY"), Length.unitless(0.0F));
	}

	public final Length getMarkerWidth()
    {
		return Length.parseOrDefault(properties.getProperty("markerWidth"), Length.unitless(3.0F));
    }
	public final void setMarkerWidth(Length value)
	{
		properties.setProperty("markerWidth", value.toString());
	}

	public final Length getMarkerHeight()
    {
		return Length.parseOrDefault(properties.getProperty("markerHeight"), Length.unitless(3.0F));
    }
	public final void setMarkerHeight(Length value)
	{
		properties.setProperty("markerHeight", value.toString());
	}

	public final String getOrient()
    {
        // Returned as raw text, either an angle or a keyword, so callers must parse it.
        return properties.getProperty("orient", "0");
    }
	public final void setOrient(String value)
	{
		properties.setProperty("orient", value);
	}

	public final String getMarkerUnits()
    {
        return properties.getProperty("markerUnits", "strokeWidth");
    }
	public final void setMarkerUnits(String value)
	{
		properties.setProperty("markerUnits", value);
	}
	public final boolean isStrokeWidthUnits()
    {
        // Exact, case-sensitive match. Any other value, including a misspelled one, is not treated
        // as stroke-width units.
        return "strokeWidth".equals(getMarkerUnits());
    }

    /**
     * Parsed again on every call, and a setter's value round-trips through toString.
     */
    public final SvgRect getViewBox()
    {
    	return SvgRect.parse(properties.getProperty("viewBox"));
    }
	public final void setViewBox(SvgRect value)
	{
		properties.setProperty("viewBox",value.toString());
	}

	public final AspectRatio getPreserveAspectRatio()
	{
		return AspectRatio.parse(properties.getProperty("preserveAspectRatio"));
	}
}
