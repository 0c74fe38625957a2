/*
 * Models an SVG gradient element whose attributes fall back, one by one, to a parent gradient
 * reached through its xlink:href reference, and turns its stop children into a list of weights and
 * colours. resolveHref sets the parent link, so it must run before the getters for inheritance to
 * take effect. Each getter reads the local attribute first and otherwise asks the parent, which
 * may in turn ask its own parent. getStops caches the stop list, and createColorStops reads it to
 * build a PathData of offsets and colours, padding both ends so the list covers 0 to 1.
 */
package com.aspose.slides.internal.svg.paint;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.css3.LengthConverter;
import com.aspose.slides.internal.css3.StyleParser;
import com.aspose.slides.internal.css3.StyleRegistry;
import com.aspose.slides.internal.css3.TransformParser;
import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.drawing2d.PathData;
import com.aspose.slides.internal.svg3.SvgStyle;
import com.aspose.slides.internal.svgenum.GradientUnits;
import com.aspose.slides.internal.svgenum.SpreadMethod;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemMath;

public abstract class GradientElement extends SvgStyle
{
	/**
	 * Gradient linked through xlink:href. It is null until resolveHref finds one, and after that
	 * it supplies every attribute this element does not set itself.
	 */
	private GradientElement parent = null;

	/**
	 * Lazily built stop cache. It may end up holding the parent's list when this element has no
	 * stop children of its own.
	 */
	private List<StopElement> stops = null;

    public final int getGradientUnits()
    {
        // Falls back to the parent only when the attribute is absent here. With no parent, the
        // default objectBoundingBox text is parsed.
        if (!attributes.hasAttribute("gradientUnits") && getParentGradient() != null)
        {
            return getParentGradient().getGradientUnits();
        }

        return GradientUnits.parseGradientUnits(attributes.getAttribute("gradientUnits", "objectBoundingBox"));
    }
    public final void setGradientUnits(int value)
	{
		attributes.setAttribute("gradientUnits", GradientUnits.gradientUnitsName(value));
	}
	public final boolean isObjectBoundingBox()
	{
        // True when the resolved units code, whether local or inherited, is 1.
        return getGradientUnits() == 1;
	}

    public final int getSpreadMethod()
    {
        if (!attributes.hasAttribute("spreadMethod") && getParentGradient() != null)
        {
            return getParentGradient().getSpreadMethod();
        }

        // The text is trimmed before parsing. A missing attribute with no parent yields "pad",
        // which parses to 0.
        return SpreadMethod.parseSpreadMethod(StringHelper.trim(attributes.getAttribute("spreadMethod", "pad")));
    }
    public final void setSpreadMethod(int value)
	{
		attributes.setAttribute("spreadMethod", SpreadMethod.spreadMethodName(value));
	}

	public final String getColorInterpolation()
	{
        if (!attributes.hasAttribute("color-interpolation") && getParentGradient() != null)
        {
            return getParentGradient().getColorInterpolation();
        }

        return StringHelper.trim(attributes.getAttribute("color-interpolation", "auto"));
	}

    public final String getGradientTransform()
    {
        if (!attributes.hasAttribute("gradientTransform") && getParentGradient() != null)
        {
            return getParentGradient().getGradientTransform();
        }

        // May return null when neither this element nor any parent sets a transform;
        // computeTransform treats null as identity.
        return attributes.getAttribute("gradientTransform");
    }
    public final void setGradientTransform(String value)
	{
		attributes.setAttribute("gradientTransform", value);
	}

	public final GradientElement getParentGradient()
	{
	    return parent;
	}
	public final void setParentGradient(GradientElement value)
	{
	    parent = value;
	}

	public final void resolveHref(StyleRegistry registry)
	{
	    // Without the attribute, the current parent link is left as it was.
	    if (attributes.hasAttribute("xlink:href"))
	    {
			// The referenced element becomes the parent through a cast, and the null check that
			// follows covers the case where no gradient results.
			setParentGradient(TypeCasts.cast(
					registry.findElement(StyleParser.parseReference(attributes.getAttribute("xlink:href"))),
					GradientElement.class
				));

	        if (getParentGradient() != null)
	        {
	        	// Resolves the chain recursively, so a grandparent's attributes are reachable
	        	// before any getter is called.
	        	getParentGradient().resolveHref(registry);
	        }
	    }
	}

	public final List<StopElement> getStops()
	{
	    // Built once from the direct StopElement children, in document order. Children added after
	    // the first call are not picked up.
	    if (stops == null)
	    {
	        stops = new List<StopElement>();
	        for (int i = 0;i < getChildren().size();i++)
	        {
	            StopElement s = TypeCasts.cast(getChildren().get(i), StopElement.class);
	            if (s != null)
	            {
	                stops.addItem(s);
	            }
	        }
	    }

	    // An element with no stops of its own borrows the parent's list, which is then cached here
	    // and shared with the parent.
	    if (stops.size() == 0 && getParentGradient() != null)
	    {
	        stops = getParentGradient().getStops();
	    }

	    return stops;
	}

	public final Matrix computeTransform(LengthConverter converter, SizeF availableSize)
	{
		Matrix retVal = new Matrix();
		// When no element in the chain has a transform attribute, the matrix stays identity.
		if (getGradientTransform() != null)
		{
			TransformParser p = new TransformParser(converter);
			retVal.multiply(p.parse(getGradientTransform(),availableSize.copy()));
		}
		return retVal;
	}

	public final PathData createColorStops(LengthConverter converter, FloatRectangle refRect, float alphaMul, boolean reversed)
	{
	    int stopCount = getStops().size();
	    // With no stops at all there is no colour list, and callers check for null.
	    if (stopCount == 0)
	    {
	        return null;
	    }
	    // Extra stops are added at 0 and 1 when the gradient stops do not cover the whole range
	    boolean startPadStop = false;
	    boolean endPadStop = false;
	    // Example: offsets 0.2 and 0.8 give stopCount 4, with pads at both ends. When reversed,
	    // the two pad flags swap, because the first stop ends up last.
	    if (getStops().get_Item(0).getOffset() > 0)
	    {
	        stopCount++;
	        if (reversed)
	        {
	            endPadStop = true;
	        }
	        else
	        {
	            startPadStop = true;
	        }
	    }
	    if (getStops().get_Item(getStops().size() - 1).getOffset() < 1)
	    {
	        stopCount++;
	        if (reversed)
	        {
	            startPadStop = true;
	        }
	        else
	        {
	            endPadStop = true;
	        }
	    }
	
	    PathData retVal = new PathData(stopCount);
	
	    int stopIndex = 0;
	    float sclFctr = 0;
	    float offset = 0;
	    // Scratch colour reused on every iteration. It receives the current stop's colour and is
	    // then accumulated into the segment slot.
	    ArgbColor pad = ArgbColor.createEmpty().copy();
	    for (int i = 0; i < stopCount; i++)
	    {
	        StopElement stop = getStops().get_Item(reversed ? getStops().size() - 1 - stopIndex : stopIndex);
	
	        sclFctr = refRect.getWidth();
	        // Stop opacity scales alphaMul. The product times 255, rounded, becomes the colour's
	        // alpha, so a product of 1 gives 255.
	        float alpha = alphaMul * stop.getStopOpacity();
	        // sclFctr equals the width, so this is the stop offset itself. Reversing mirrors it,
	        // so 0.8 becomes 0.2.
	        offset = reversed
	        	? 1 - stop.getOffset() * refRect.getWidth() / sclFctr
	        	: stop.getOffset() * refRect.getWidth() / sclFctr;
	
	        ArgbColor.withAlpha(TypeCasts.toInt32(SystemMath.round(alpha * 255.0F), 14),
	        		stop.getStopColor().getColorValue().copy()).accumulate(pad);
	        stopIndex++;
	
	        // The leading pad takes the first stop's colour at weight 0. i is then advanced so the
	        // real stop lands in the next slot.
	        if (startPadStop)
	        {
	            if (i == 0)
	            {
	                retVal.getWeights()[i] = 0.0F;
	                pad.accumulate(retVal.getSegments()[i]);
	                i++;
	            }
	        }
	
	        retVal.getWeights()[i] = offset;
	        pad.accumulate(retVal.getSegments()[i]);
	
	        if (endPadStop)
	        {
	            // Once the last real stop is written at stopCount - 2, the trailing pad repeats
	            // its colour at weight 1. Traced for offsets 0.2 and 0.8, the weights come out 0,
	            // 0.2, 0.8, 1.
	            if (i == stopCount - 2)
	            {
	                i++;
	                retVal.getWeights()[i] = 1.0F;
	                pad.accumulate(retVal.getSegments()[i]);
	            }
	        }
	    }
	
	    return retVal;
	}}
