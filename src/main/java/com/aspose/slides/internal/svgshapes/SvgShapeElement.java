package com.aspose.slides.internal.svgshapes;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.css3.LengthConverter;
import com.aspose.slides.internal.css3.PathSegment;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.internal.geometry5.PathGeometry;
import com.aspose.slides.internal.svg3.ClipBoundsProvider;
import com.aspose.slides.internal.svg3.SvgStyle;

/**
 * A basic SVG shape whose outline can be written as path segments in user units.
 */
public abstract class SvgShapeElement extends SvgStyle implements ClipBoundsProvider
{
	/**
	 * The outline as path commands (see PathSegment); an empty list when the shape draws
	 * nothing, for example a rectangle of zero width.
	 */
	public abstract List<PathSegment> buildGeometry(LengthConverter converter, SizeF size);

	/**
	 * The bounds of the outline in pixels.
	 */
	public FloatRectangle getBounds(LengthConverter converter, SizeF size)
	{
		return PathGeometry.convertPath(buildGeometry(converter, size)).getBounds();
	}

	/**
	 * The attribute as pixels, or the default when it is absent.
	 */
	protected final float length(String attribute, String defaultValue, LengthConverter converter, SizeF size)
	{
		return converter.toPixels(attributes.getAttribute(attribute, defaultValue), attribute, this, size.copy());
	}

	protected static PathSegment segment(int command, float... arguments)
	{
		PathSegment segment = new PathSegment(command);
		for (float value : arguments)
			segment.arguments.addItem(value);
		return segment;
	}

	/**
	 * A closed ellipse centred on cx, cy drawn as two half arcs.
	 */
	protected static List<PathSegment> ellipse(float cx, float cy, float rx, float ry)
	{
		List<PathSegment> result = new List<PathSegment>();
		if (rx <= 0 || ry <= 0)
			return result;
		result.addItem(segment(0, cx + rx, cy));
		result.addItem(segment(17, rx, ry, 0, 0, 1, cx - rx, cy));
		result.addItem(segment(17, rx, ry, 0, 0, 1, cx + rx, cy));
		result.addItem(segment(2));
		return result;
	}
}
