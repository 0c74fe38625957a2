/*
 * A general styled SVG element that exposes its presentation attributes as typed properties over
 * the inherited attributes store. Getters read each attribute with an SVG-style default and
 * convert it: numbers through SvgNumber, lengths through Length and LengthList, and line caps
 * through LineCapConverter. Opacities are clamped to the range 0 to 1 and multiplied by the
 * element's overall opacity. Setters write the string form back, using the matching formatter or
 * keyword converter, so every value round-trips through text.
 */
package com.aspose.slides.internal.svg3;

import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.css3.StyleParser;
import com.aspose.slides.internal.css4.Length;
import com.aspose.slides.internal.css4.LengthList;
import com.aspose.slides.internal.css4.LineCapConverter;
import com.aspose.slides.internal.css4.SvgNumber;
import com.aspose.slides.internal.svgenum.PaintKeywords;
import com.aspose.slides.internal.svgkeywords.ShapeRenderingKeywords;
import com.aspose.slides.internal.svgkeywords.TextRenderingKeywords;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemMath;

public class SvgStyle extends CssStyleElement 
{

	public SvgStyle() 
	{
	}

	public SvgStyle(String name) 
	{
		this.name = name;
	}

	public SvgStyle(String name, StyleDeclaration style, CssStyleElement parent)
	{
		super(name, style, parent);
	}

	public final String getXmlBase()
	{
		// When no base is set, the result is an empty string.
		return attributes.getAttribute("xml:base", "");
	}

	public String getOverflow()
	{
		// Overflow defaults to "hidden", so an element without the attribute counts as clipping.
		return attributes.getAttribute("overflow", "hidden");
	}


	public void setOverflow(String value)
	{
		throw new NotImplementedException();
	}

	public final boolean isClipping()
	{
		String value = getOverflow();
		// Both "hidden" and "scroll" count as clipping. Any other value, such as "visible", does
		// not.
		return StringHelper.equals("hidden", value, (short) 3)
			|| StringHelper.equals("scroll", value, (short) 3);
	}

	public final float getOpacity()
	{
		// The value is clamped to the range 0 to 1: "1.5" gives 1 and "-0.2" gives 0. An empty
		// value, or an unreadable one when errors are ignored, gives 1.
		return SystemMath.min(1f, SystemMath.max(0f, SvgNumber.parse(attributes.getAttribute("opacity", "1"), 1f)));
	}

	public final String getStyle()
	{
		return attributes.getAttribute("style");
	}

	public final String getClassName()
	{
		return attributes.getAttribute("class");
	}

	public final void setClassName(String value)
	{
		attributes.setAttribute("class", value);
	}

	public final String getStroke()
	{
		// A missing stroke reads as "none", with surrounding whitespace removed.
		return StringHelper.trim(attributes.getAttribute("stroke", "none"));
	}

	public final void setStroke(String value)
	{
		attributes.setAttribute("stroke", value);
	}

	public final Length getStrokeWidth()
	{
		// The default width depends on the stroke. It is 1 when a stroke is set and 0 when the
		// stroke is "none", both for a missing attribute and as the fallback Length.
		return Length.parse(attributes.getAttribute("stroke-width", StyleParser.isNotNone(getStroke()) ? "1" : "0"), Length.unitless(StyleParser.isNotNone(getStroke()) ? 1f : 0f));
	}

	public final void setStrokeWidth(Length value)
	{
		attributes.setAttribute("stroke-width", value.toString());
	}

	public final float getStrokeOpacity()
	{
		float strokeOpacity = SvgNumber.parse(attributes.getAttribute("stroke-opacity", "1"), 1f);
		// The result is the overall opacity times the clamped stroke-opacity: opacity 0.5 and
		// stroke-opacity 0.8 give 0.4. It is not the raw value that setStrokeOpacity stores.
		return getOpacity() * SystemMath.min(1f, SystemMath.max(0f, strokeOpacity));
	}

	public final void setStrokeOpacity(float value)
	{
		attributes.setAttribute("stroke-opacity", SvgNumber.format(value));
	}

	public final int getStrokeLinecap()
	{
		// A missing line cap reads as "butt", which gives code 0.
		return LineCapConverter.parse(attributes.getAttribute("stroke-linecap", "butt"));
	}

	public final void setStrokeLinecap(int value)
	{
		attributes.setAttribute("stroke-linecap", LineCapConverter.toName(value));
	}

	public final LengthList getStrokeDasharray()
	{
		return LengthList.parse(attributes.getAttribute("stroke-dasharray", "none"));
	}

	public final void setStrokeDasharray(LengthList value)
	{
		attributes.setAttribute("stroke-dasharray", value.toString());
	}

	public final Length getStrokeDashoffset()
	{
		// A missing or unreadable offset reads as a unitless 0.
		return Length.parse(attributes.getAttribute("stroke-dashoffset", "0"), Length.unitless(0f));
	}

	public final String getFill()
	{
		// A missing fill reads as "black". hasFill is false only when the fill is "none".
		return StringHelper.trim(attributes.getAttribute("fill", "black"));
	}

	public final void setFill(String value)
	{
		attributes.setAttribute("fill", value);
	}

	public final boolean hasFill()
	{
		return !StringHelper.equals("none", getFill(), (short) 3);
	}

	public final float getFillOpacity()
	{
		float fillOpacity = SvgNumber.parse(attributes.getAttribute("fill-opacity", "1"), 1f);
		// This combines the opacities the same way as the stroke opacity: the overall opacity
		// times the clamped fill-opacity.
		return getOpacity() * SystemMath.min(1f, SystemMath.max(0f, fillOpacity));
	}

	public final void setFillOpacity(float value)
	{
		attributes.setAttribute("fill-opacity", SvgNumber.format(value));
	}

	public final String getMarkerStart()
	{
		// The lookup is given a one-name list and defaults to "none" when the marker is absent.
		// The same applies to the mid and end markers.
		return StringHelper.trim(attributes.getAttributeAny(new String[]{"marker-start"}, "none"));
	}

	public final void setMarkerStart(String value)
	{
		attributes.setAttribute("marker-start", value);
	}

	public final String getMarkerMid()
	{
		return StringHelper.trim(attributes.getAttributeAny(new String[]{"marker-mid"}, "none"));
	}


	public final String getMarkerEnd()
	{
		return StringHelper.trim(attributes.getAttributeAny(new String[]{"marker-end"}, "none"));
	}

	public final void setMarkerEnd(String value)
	{
		attributes.setAttribute("marker-end", value);
	}

	/**
	 * A reference such as "url(#clip1)" to the clipPath element that clips this one.
	 */
	public final void setClipPath(String value)
	{
		attributes.setAttribute("clip-path", value);
	}

	public final void setPointerEvents(int value)
	{
		// The integer is stored as its keyword text and is not kept as a number. The text and
		// shape rendering setters below work the same way.
		attributes.setAttribute("pointer-events", PaintKeywords.toKeyword(value));
	}

	public final void setTextRendering(int value)
	{
		attributes.setAttribute("text-rendering", TextRenderingKeywords.toKeyword(value));
	}

	public final void setShapeRendering(int value)
	{
		attributes.setAttribute("shape-rendering", ShapeRenderingKeywords.toKeyword(value));
	}
}
