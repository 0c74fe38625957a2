/*
 * Exposes the attributes of an SVG marker element as typed values, each parsed from the attribute
 * map on every call, with a fixed default when the attribute is absent. The reference point
 * defaults to 0,0, width and height to 3, orient to "0" and markerUnits to "strokeWidth". viewBox
 * and preserveAspectRatio are parsed without defaults of their own.
 */
package com.aspose.slides.internal.svg.paint;

import com.aspose.slides.internal.css4.AspectRatio;
import com.aspose.slides.internal.css4.Length;
import com.aspose.slides.internal.css4.SvgRect;
import com.aspose.slides.internal.svg3.SvgStyle;

public class MarkerElement extends SvgStyle
{
	public MarkerElement()
	{
	    name = "marker";
	}

	public final Length getRefX()
	{
		return Length.parse(attributes.getAttribute("refX"), Length.unitless(0.0F));
	}

	public final Length getRefY()
	{
		return Length.parse(attributes.getAttribute("refY"), Length.unitless(0.0F));
	}

	public final Length getMarkerWidth()
    {
		return Length.parse(attributes.getAttribute("markerWidth"), Length.unitless(3.0F));
    }
	public final void setMarkerWidth(Length value)
	{
		attributes.setAttribute("markerWidth", value.toString());
	}

	public final Length getMarkerHeight()
    {
		return Length.parse(attributes.getAttribute("markerHeight"), Length.unitless(3.0F));
    }
	public final void setMarkerHeight(Length value)
	{
		attributes.setAttribute("markerHeight", value.toString());
	}

	public final String getOrient()
    {
        return attributes.getAttribute("orient", "0");
    }
	public final void setOrient(String value)
	{
		attributes.setAttribute("orient", value);
	}

	public final String getMarkerUnits()
    {
        return attributes.getAttribute("markerUnits", "strokeWidth");
    }
	public final void setMarkerUnits(String value)
	{
		attributes.setAttribute("markerUnits", value);
	}
	/**
	 * Uses an exact match, so a missing attribute counts as strokeWidth units and any other text
	 * does not.
	 */
	public final boolean isStrokeWidthUnits()
    {
        return "strokeWidth".equals(getMarkerUnits());
    }

    public final SvgRect getViewBox()
    {
    	// Parsed fresh on each call, so later attribute changes show up immediately.
    	return SvgRect.parse(attributes.getAttribute("viewBox"));
    }
	public final void setViewBox(SvgRect value)
	{
		attributes.setAttribute("viewBox",value.toString());
	}

	public final AspectRatio getPreserveAspectRatio()
	{
		return AspectRatio.parse(attributes.getAttribute("preserveAspectRatio"));
	}
}
