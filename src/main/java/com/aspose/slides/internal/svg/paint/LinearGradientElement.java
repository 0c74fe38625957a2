/*
 * Builds a drawing brush for an SVG linearGradient from its x1, y1, x2 and y2 endpoints, its
 * inherited gradient attributes and its stops. createGradientBrush resolves the href chain and
 * picks either the shape's box or the SVG area as the reference. It then converts the endpoints,
 * derives a box and an angle, and hands the padded colour list from createColorStops to a
 * Gradient. For the pad spread method, repositionStops squeezes the stops so the gradient still
 * covers the area after the gradient transform. Missing endpoints fall back to a parent linear
 * gradient or to defaults that give a horizontal line running across the full width.
 */
package com.aspose.slides.internal.svg.paint;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.css3.LengthConverter;
import com.aspose.slides.internal.css3.StyleRegistry;
import com.aspose.slides.internal.css4.Length;
import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2d.CompositeShape;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.drawing2d.PathData;
import com.aspose.slides.internal.graphics.Brush;
import com.aspose.slides.internal.graphics.Gradient;
import com.aspose.slides.internal.graphics.TextureBrush;
import com.aspose.slides.internal.svg3.CssStyleElement;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.SystemArray2;
import com.aspose.slides.ms.System.SystemMath;

public class LinearGradientElement extends GradientElement
{
	public LinearGradientElement()
	{
		name = "linearGradient";
	}

	public final Length getX1()
	{
		// Inherits only from a linear parent. A parent of another gradient kind is ignored, and
		// the default 0 applies.
		if (!attributes.hasAttribute("x1") && 
            TypeCasts.cast(getParentGradient(), LinearGradientElement.class) != null)
		{
			return ((LinearGradientElement)getParentGradient()).getX1();
		}
		return Length.parse(attributes.getAttribute("x1"), Length.unitless(0.0F));
	}
	public final void setX1(Length value)
	{
		attributes.setAttribute("x1", value.toString());
	}

	public final Length getY1()
	{
		if (!attributes.hasAttribute("y1") &&
            TypeCasts.cast(getParentGradient(), LinearGradientElement.class) != null)
		{
			return ((LinearGradientElement)getParentGradient()).getY1();
		}

		return Length.parse(attributes.getAttribute("y1"), Length.unitless(0.0F));
	}
	public final void setY1(Length value)
	{
		attributes.setAttribute("y1", value.toString());
	}

	public final Length getX2()
	{
		if (!attributes.hasAttribute("x2") &&
	           TypeCasts.cast(getParentGradient(), LinearGradientElement.class) != null)
		{
			return ((LinearGradientElement)getParentGradient()).getX2();
		}

		// The default of 100% makes the default vector span the full width.
		return Length.parse(attributes.getAttribute("x2"), Length.percent(100.0F));
	}
	public final void setX2(Length value)
	{
		attributes.setAttribute("x2", value.toString());
	}

	public final Length getY2()
	{
		if (!attributes.hasAttribute("y2") &&
	           TypeCasts.cast(getParentGradient(), LinearGradientElement.class) != null)
		{
			return ((LinearGradientElement)getParentGradient()).getY2();
		}

		return Length.parse(attributes.getAttribute("y2"), Length.unitless(0.0F));
	}
	public final void setY2(Length value)
	{
		attributes.setAttribute("y2", value.toString());
	}

	public final Brush createGradientBrush(
		CssStyleElement owner,
		StyleRegistry registry,
		LengthConverter converter,
		FloatRectangle refRect,
		FloatRectangle svgSize,
		float alphaMul)
	{
		// Must run first so the getters below see inherited attributes.
		resolveHref(registry);

		FloatRectangle rc = isObjectBoundingBox() ? refRect.copy() : svgSize.copy();

        if (isObjectBoundingBox())
        {
            // A zero-width or zero-height bounding box cannot scale the gradient, so no brush is
            // produced.
            if ((refRect.getWidth() == 0) ||
                (refRect.getHeight() == 0))
            {
                return null;
            }
        }

        // The converter is shared, so its unit mode is switched for the four conversions and
        // restored right after them.
        int old = converter.unitMode;
        converter.unitMode = isObjectBoundingBox() ? 1 : 0;

		float x1 = converter.convertValue(getX1(), "x", owner, rc.getSize().copy());
		float y1 = converter.convertValue(getY1(), "y", owner, rc.getSize().copy());
		float x2 = converter.convertValue(getX2(), "x", owner, rc.getSize().copy());
		float y2 = converter.convertValue(getY2(), "y", owner, rc.getSize().copy());

        converter.unitMode = old;

		Matrix tfm = computeTransform(converter, rc.getSize().copy());

		float angle = computeAngle(x1, x2, y1, y2);

		// Width and height are made absolute, and a zero extent is replaced by the reference box
		// size. For example, x1 = x2 = 10 and y2 - y1 = 50 give width rc.getWidth() and height 50.
		float width = x2 - x1;
		float height = y2 - y1;

		if (width == 0)
		{
			width = rc.getWidth();
		}
		else
		{
			if (width < 0)
			{
				width *= -1;
			}
		}

		if (height == 0)
		{
			height = rc.getHeight();
		}
		else
		{
			if (height < 0)
			{
				height *= -1;
			}
		}

		PathData data = createColorStops(converter, rc.copy(), alphaMul, false);
		// No stops, or an empty list, means no brush.
		if (data == null || data.getSegments().length == 0)
		{
			return null;
		}

		// A single colour needs no gradient, so a texture brush of that colour is returned.
		if (data.getSegments().length == 1)
		{
			return new TextureBrush(data.getSegments()[0].copy());
		}

		// spread method 0 is "pad"
		boolean pad = getSpreadMethod() == 0;

		FloatRectangle baseRect = new FloatRectangle(rc.getX() + x1, rc.getY() + y1, width, height);
		if (pad)
		{
			// The transformed box of the gradient decides how far the stops must stretch. For
			// example, rc of 200 by 100 with transformed bounds of 100 by 100 gives rStretch 2.
			CompositeShape shape = new CompositeShape();
			shape.setBounds(baseRect.copy());
			shape.setTransform(tfm);
			FloatRectangle bounds = shape.getBounds().copy();

            float rStretch = SystemMath.max(rc.getWidth() / bounds.getWidth(), rc.getHeight() / bounds.getHeight());

            // A vertical vector starts at 0; otherwise x1 becomes the starting offset of the
            // squeezed stops.
            float start = (x2 == x1) ? 0 : x1;
            data = repositionStops(data, rc.copy(), start, rStretch);

            // The box is moved back by x1 and enlarged by the stretch factor to match the squeezed
            // stops.
            baseRect.setX(baseRect.getX() - x1);
            baseRect.setWidth(baseRect.getWidth() * rStretch);
            baseRect.setHeight(baseRect.getHeight() * rStretch);
		}

        // When the raw x2 and y2 numbers match in bounding-box units but x2 converts to the larger
        // value, the angle is recomputed with dx taken from y2 and dy from x2.
        if (isObjectBoundingBox() && getX2().getNumber() == getY2().getNumber() && x2 > y2)
        {
            angle = computeAngle(0, y2, 0, x2);
        }

        // With a transform in bounding-box units and a non-square box, the angle comes from the
        // box with dx = height and dy = width. A 200 by 100 box gives about 63.4 degrees.
        if (isObjectBoundingBox() && !tfm.isIdentity())
        {
            if (SystemMath.abs(rc.getWidth() - rc.getHeight()) > 0.01)
            {
            	angle = computeAngle(0, rc.getHeight(), 0, rc.getWidth());
            }
        }

		// Both colours are placeholders, because the stop list set next defines the colours. The
		// angle is passed directly only when there is no transform.
		Gradient brush = new Gradient(baseRect.copy(), ArgbColor.createBlack().copy(), ArgbColor.createBlack().copy(), tfm.isIdentity() ? angle : 0);
		brush.setTransform(data);

        // Spread code 2 gets flags 0, and every other code, including pad, gets flags 3.
        switch (getSpreadMethod())
        {
            case 2:
            	brush.setFlags(0);
                break;
            default:
            	brush.setFlags(3);
                break;
        }

        // The gradient transform is multiplied into the brush matrix. With a non-identity
        // transform, the angle is then applied as a rotation, since the constructor received 0.
        Matrix gangle = brush.getAngle();
		gangle.multiply(tfm);
        if (!tfm.isIdentity())
        {
        	gangle.rotate(angle);
        }
        brush.setAngle(gangle);

        // Set only when color-interpolation, local or inherited, is exactly linearRGB.
        brush.setWrapped("linearRGB".equals(getColorInterpolation()));

		return brush;
	}

    private PathData repositionStops(PathData positions, FloatRectangle refRect, float offset, float dashStretch)
    {
        // A stretch of 1.001 or less leaves the stops untouched and returns the same object.
        if (dashStretch <= 1.001f)
        {
            return positions;
        }

        List<Float> wgh = new List<Float>();
        List<ArgbColor> seg = new List<ArgbColor>(SystemArray2.asList(positions.getSegments()));

        // Shift expressed as a fraction of the reference width. For example, an offset of 50 on a
        // width of 200 shifts every weight by 0.25.
        float left = offset / refRect.getWidth();


        // A leading weight of 0, repeating the first colour, is added when the stops would
        // otherwise begin after 0 or are shifted.
        if ((positions.getWeights()[0] > 0) || (SystemMath.abs(left) > 0.001))
        {
            wgh.addItem(0.0f);
            seg.insertItem(0, seg.get_Item(0).copy());
        }

        for (float el : positions.getWeights())
        {
            // Example: weights 0 and 1 with stretch 2 and no shift become 0 and 0.5, then 1 is
            // appended, giving colours c0, c1, c1.
            wgh.addItem(left + (el / dashStretch));
        }

        wgh.addItem(1.0f);
        seg.addItem(seg.get_Item(seg.size() - 1).copy());

        float[] wgh2 = new float[wgh.size()];
        wgh.copyTo(SystemArray2.wrap(wgh2), 0);

        // The input object is updated in place and returned.
        positions.setWeights(wgh2);
        positions.setSegments(seg.toArray(new ArgbColor[0]));

        return positions;
    }

    /**
     * Arguments come in the order x1, x2, y1, y2. Absolute deltas keep the result between 0 and 90
     * degrees; dx = dy = 100 gives 45.
     */
    private static float computeAngle(float x1, float x2, float y1, float y2)
    {
        float dx = SystemMath.abs(x2 - x1);
        float dy = SystemMath.abs(y2 - y1);

        // A near-zero dy is checked first, so a vector with both deltas near zero yields 0.
        if (SystemMath.abs(dy) < 0.001)
        {
            return 0;
        }

        if (SystemMath.abs(dx) < 0.001)
        {
            return 90;
        }

        return (float)(SystemMath.atan2(dy, dx) * 180.0 / Math.PI);
    }


}
