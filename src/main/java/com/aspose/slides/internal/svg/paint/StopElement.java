/*
 * Reads and writes the offset, colour and opacity of an SVG gradient stop. Numeric values are
 * clamped to [0, 1], and "inherit" is resolved by walking up through getParent.
 */
package com.aspose.slides.internal.svg.paint;

import com.aspose.slides.internal.svg3.CssStyleElement;

public class StopElement extends com.aspose.slides.internal.svg3.SvgStyle
{
	public StopElement()
	{
		name = "stop";
	}

	public final float getOffset()
	{
		float offset;
		// A trailing percent sign means a fraction of 100, so "40%" gives 0.4. A plain number is
		// used as is, and "1.5" is then clamped to 1.
		if (com.aspose.slides.ms.System.StringHelper.trim(attributes.getAttribute("offset")).endsWith("%"))
		{
			offset = com.aspose.slides.internal.css4.SvgNumber.parse(com.aspose.slides.ms.System.StringHelper.trimEnd(attributes.getAttribute("offset"), '%')) / 100.0F;
		}
		else
		{
			offset = com.aspose.slides.internal.css4.SvgNumber.parse(attributes.getAttribute("offset"));
		}

		return com.aspose.slides.ms.System.SystemMath.min(1.0F, com.aspose.slides.ms.System.SystemMath.max(0.0F, offset));
	}

	public final void setOffset(float value)
	{
		attributes.setAttribute("offset", com.aspose.slides.internal.css4.SvgNumber.format(value));
	}

	public final com.aspose.slides.internal.css4.Color2 getStopColor()
	{
		// Looks for the nearest ancestor whose stop-color is non-empty and not "inherit". If none
		// exists, the code below runs with this element's own value.
		if ("inherit".equals(attributes.getAttribute("stop-color")))
		{
			CssStyleElement par = getParent();
			while (par != null)
			{
				if (!com.aspose.slides.ms.System.StringHelper.isNullOrEmpty(par.attributes.getAttribute("stop-color")) && !"inherit".equals(par.attributes.getAttribute("stop-color")))
				{
					return com.aspose.slides.internal.css4.Color2.parse(par.attributes.getAttribute("stop-color"));
				}
				par = par.getParent();
			}
		}

		// currentColor reads color from the direct parent only. A missing stop-color gives black.
		return com.aspose.slides.internal.css4.Color2.parse("currentColor".equals(attributes.getAttribute("stop-color")) ? getParent().attributes.getAttribute("color") : attributes.getAttribute("stop-color", "black"));
	}

	public final void setStopColor(com.aspose.slides.internal.css4.Color2 value)
	{
		attributes.setAttribute("stop-color", value.toString());
	}

	public final float getStopOpacity()
	{
		// Stays 1 when there is no stop-opacity, or when "inherit" finds no ancestor with a usable
		// value.
		float opacity = 1;
		if (hasStopOpacity())
		{
			if ("inherit".equals(attributes.getAttribute("stop-opacity")))
			{
				CssStyleElement par = getParent();
				while (par != null)
				{
					if (!com.aspose.slides.ms.System.StringHelper.isNullOrEmpty(par.attributes.getAttribute("stop-opacity")) && !"inherit".equals(par.attributes.getAttribute("stop-opacity")))
					{
						opacity = com.aspose.slides.internal.css4.SvgNumber.parse(par.attributes.getAttribute("stop-opacity"));
						break;
					}
					par = par.getParent();
				}
			}
			else
			{
				opacity = com.aspose.slides.internal.css4.SvgNumber.parse(attributes.getAttribute("stop-opacity"));
			}
		}

		// Clamps to [0, 1], so 1.7 gives 1 and -0.2 gives 0.
		return com.aspose.slides.ms.System.SystemMath.min(1f, com.aspose.slides.ms.System.SystemMath.max(0f, opacity));
	}

	public final void setStopOpacity(float value)
	{
		attributes.setAttribute("stop-opacity", com.aspose.slides.internal.css4.SvgNumber.format(value));
	}

	public final boolean hasStopOpacity()
	{
		// Presence alone counts, so an empty value still returns true.
		return attributes.getAttribute("stop-opacity") != null;
	}
}
