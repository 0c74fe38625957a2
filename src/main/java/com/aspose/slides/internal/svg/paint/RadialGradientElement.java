/*
 * Builds the brush for an SVG radial gradient. The cx, cy, r, fx and fy getters inherit through
 * getParentGradient only when that parent is itself radial. createFill resolves the href chain and
 * builds colour stops, returning null for no stops and a solid TextureBrush for one. Otherwise it
 * converts centre, radius and focus to user space and stores the ellipse with its transform in
 * pathHolder[0]. For spread methods other than 0 it then finds how far the ellipse must grow to
 * cover the painted box and rewrites the stops with applySpreadMethod to fill that area. The
 * result is a Path carrying the focus and the stops.
 */
package com.aspose.slides.internal.svg.paint;

import com.aspose.slides.internal.graphics.Path;
import com.aspose.slides.internal.svg3.CssStyleElement;

public class RadialGradientElement extends GradientElement
{
	public RadialGradientElement()
	{
		name = "radialGradient";
	}

	public final com.aspose.slides.internal.css4.Length getCx()
	{
		// A parent that is not a RadialGradientElement is ignored, so cx falls back to 50%. cy and
		// r follow the same rule.
		return !attributes.hasAttribute("cx") && com.aspose.slides.internal.xmlnames.TypeCasts.as(getParentGradient(), RadialGradientElement.class) != null ? ((RadialGradientElement) getParentGradient()).getCx() : com.aspose.slides.internal.css4.Length.parse(attributes.getAttribute("cx"), com.aspose.slides.internal.css4.Length.percent(50.0F));
	}

	public final void setCx(com.aspose.slides.internal.css4.Length value)
	{
		attributes.setAttribute("cx", value.toString());
	}

	public final com.aspose.slides.internal.css4.Length getCy()
	{
		return !attributes.hasAttribute("cy") && com.aspose.slides.internal.xmlnames.TypeCasts.as(getParentGradient(), RadialGradientElement.class) != null ? ((RadialGradientElement) getParentGradient()).getCy() : com.aspose.slides.internal.css4.Length.parse(attributes.getAttribute("cy"), com.aspose.slides.internal.css4.Length.percent(50.0F));
	}

	public final void setCy(com.aspose.slides.internal.css4.Length value)
	{
		attributes.setAttribute("cy", value.toString());
	}

	public final com.aspose.slides.internal.css4.Length getR()
	{
		return !attributes.hasAttribute("r") && com.aspose.slides.internal.xmlnames.TypeCasts.as(getParentGradient(), RadialGradientElement.class) != null ? ((RadialGradientElement) getParentGradient()).getR() : com.aspose.slides.internal.css4.Length.parse(attributes.getAttribute("r"), com.aspose.slides.internal.css4.Length.percent(50.0F));
	}

	public final void setR(com.aspose.slides.internal.css4.Length value)
	{
		attributes.setAttribute("r", value.toString());
	}

	public final com.aspose.slides.internal.css4.Length getFx()
	{
		// Only an ancestor that explicitly sets fx counts. With none, fx defaults to this
		// element's resolved cx. For example, cx="30%" with no fx anywhere gives fx = 30%.
		if (!attributes.hasAttribute("fx"))
		{
			RadialGradientElement parent = com.aspose.slides.internal.xmlnames.TypeCasts.as(getParentGradient(), RadialGradientElement.class);
			while (parent != null)
			{
				if (parent.attributes.hasAttribute("fx"))
				{
					// The parent has fx itself, so this call returns its own value and does not
					// walk further.
					return parent.getFx();
				}
				parent = com.aspose.slides.internal.xmlnames.TypeCasts.as(parent.getParentGradient(), RadialGradientElement.class);
			}
		}
		return com.aspose.slides.internal.css4.Length.parse(attributes.getAttribute("fx"), getCx());
	}

	public final com.aspose.slides.internal.css4.Length getFy()
	{
		if (!attributes.hasAttribute("fy"))
		{
			RadialGradientElement parent = com.aspose.slides.internal.xmlnames.TypeCasts.as(getParentGradient(), RadialGradientElement.class);
			while (parent != null)
			{
				if (parent.attributes.hasAttribute("fy"))
				{
					return parent.getFy();
				}
				parent = com.aspose.slides.internal.xmlnames.TypeCasts.as(parent.getParentGradient(), RadialGradientElement.class);
			}
		}
		return com.aspose.slides.internal.css4.Length.parse(attributes.getAttribute("fy"), getCy());
	}

	public final com.aspose.slides.internal.graphics.Brush createFill(CssStyleElement elem, com.aspose.slides.internal.css3.StyleRegistry styles, com.aspose.slides.internal.css3.LengthConverter converter, com.aspose.slides.internal.drawing2.FloatRectangle bbox, com.aspose.slides.internal.drawing2.FloatRectangle callerBbox, float fontSize, com.aspose.slides.internal.drawing2d.CompositeShape[] pathHolder)
	{
		// Must run before any getter so that inherited attributes are visible.
		resolveHref(styles);
		// A new shape is placed in the caller's array on every call, even when the method later
		// returns null or a solid brush.
		pathHolder[0] = new com.aspose.slides.internal.drawing2d.CompositeShape();
		// Object-bounding-box gradients are measured against bbox, and user-space ones against
		// callerBbox.
		com.aspose.slides.internal.drawing2.FloatRectangle effectiveBbox = (isObjectBoundingBox() ? bbox : callerBbox).copy();

		com.aspose.slides.internal.drawing2d.PathData colorStops = createColorStops(converter, effectiveBbox.copy(), fontSize, false);
		// No usable stops means no brush at all.
		if (colorStops == null || colorStops.getSegments().length == 0)
		{
			return null;
		}
		// A single stop paints a plain colour, so no geometry is needed.
		if (colorStops.getSegments().length == 1)
		{
			return new com.aspose.slides.internal.graphics.TextureBrush(colorStops.getSegments()[0].getValue());
		}

		// unitMode is switched to 1 for bounding-box units only while these lengths are converted,
		// then restored so the caller's converter is left as it was.
		int tmpUnit = converter.unitMode;
		converter.unitMode = isObjectBoundingBox() ? 1 : 0;
		float cx = converter.convertValue(getCx(), "x", elem, effectiveBbox.getSize().copy());
		float cy = converter.convertValue(getCy(), "y", elem, effectiveBbox.getSize().copy());
		float fx = converter.convertValue(getFx(), "x", elem, effectiveBbox.getSize().copy());
		float fy = converter.convertValue(getFy(), "y", elem, effectiveBbox.getSize().copy());
		// r is converted along both axes, so a percentage radius can give different rx and ry on a
		// non-square box and the gradient becomes an ellipse.
		float rx = converter.convertValue(getR(), "x", elem, effectiveBbox.getSize().copy());
		float ry = converter.convertValue(getR(), "y", elem, effectiveBbox.getSize().copy());
		converter.unitMode = tmpUnit;

		// Held in an array because transformPoints works on an array in place.
		com.aspose.slides.internal.drawing2.PointD[] focusPoint = { new com.aspose.slides.internal.drawing2.PointD(fx, fy) };

		// For example, cx=50, cy=40 and rx=ry=10 give bounds (40, 30, 20, 20).
		pathHolder[0].setBounds(new com.aspose.slides.internal.drawing2.FloatRectangle(cx - rx, cy - ry, rx * 2, ry * 2));

		com.aspose.slides.internal.drawing2d.Matrix transform = computeTransform(converter, effectiveBbox.getSize().copy());
		try
		{
			// The gradient transform is offset by the box origin. It is applied to both the shape
			// and the focus so that both end up in the same space.
			transform.translateInOrder(effectiveBbox.getX(), effectiveBbox.getY(), 0);
			pathHolder[0].setTransform(transform);
			transform.transformPoints(focusPoint);
		}
		finally
		{
			if (transform != null)
			{
				transform.dispose();
			}
		}


		// stroke-width may carry units, so it is resolved through the converter like the other
		// lengths.
		float offset = elem.attributes.hasAttribute("stroke-width") ? converter.convertValue(com.aspose.slides.internal.css4.Length.parse(elem.attributes.getAttribute("stroke-width"), com.aspose.slides.internal.css4.Length.percent(0.0F)), "x", elem, effectiveBbox.getSize().copy()) : 0f;
		// The box that the enlarged gradient must cover, derived from bbox and the stroke width.
		com.aspose.slides.internal.drawing2.FloatRectangle callerBboxTmp = com.aspose.slides.internal.drawing2.FloatRectangle.offsetCopy(bbox.copy(), offset, offset).copy();

		float scale;

		// Spread method 0 keeps scale at 1, and applySpreadMethod returns the stops unchanged when
		// scale is not above 1.
		if (getSpreadMethod() == 0)
		{
			scale = 1;
		}
		else if (rx == 0 || ry == 0)
		{
			// A zero radius paints the area with the colour of the last stop.
			return new com.aspose.slides.internal.graphics.TextureBrush(colorStops.getSegments()[colorStops.getSegments().length - 1].getValue());
		}
		else
		{
			// Rounded up so that applySpreadMethod can lay down whole copies of the stops. For
			// example, 2.3 becomes 3.
			scale = (float)com.aspose.slides.ms.System.SystemMath.ceiling(computeBoundsScale(callerBboxTmp.copy(), pathHolder[0]));
		}

		colorStops = applySpreadMethod(converter, effectiveBbox.copy(), fontSize, scale);
		com.aspose.slides.internal.drawing2.FloatRectangle pathBounds = pathHolder[0].getBounds().copy();

		// The centre of the ellipse bounds is the fixed point of the enlargement below.
		com.aspose.slides.internal.drawing2.PointD point = new com.aspose.slides.internal.drawing2.PointD(pathBounds.getLeft() + (pathBounds.getWidth() / 2), pathBounds.getTop() + (pathBounds.getHeight() / 2));

		com.aspose.slides.internal.drawing2d.Matrix scaleTransform = new com.aspose.slides.internal.drawing2d.Matrix();
		try
		{
			// Moves the centre to the origin, scales by scale, then moves it back, so the ellipse
			// grows about its own centre.
			scaleTransform.translateInOrder(-1 * point.getX(), -1 * point.getY(), 1);
			scaleTransform.scaleInOrder(scale, scale, 1);
			scaleTransform.translateInOrder(point.getX(), point.getY(), 1);
			pathHolder[0].setTransform(scaleTransform);
		}
		finally
		{
			if (scaleTransform != null)
			{
				scaleTransform.dispose();
			}
		}

		// The focus is tested against the enlarged shape.
		com.aspose.slides.internal.drawing2.PointD focusPointTmp = focusPoint[0].copy();
		if (!pathHolder[0].containsPoint(focusPointTmp.copy()))
		{
			// The focus must lie inside the gradient shape
			projectToBoundary(focusPointTmp.copy(), pathHolder[0]).copyTo(focusPointTmp);
		}

		// The Path takes the focus through setMiterLimit and the rewritten stops through
		// setTransform.
		Path path = new Path(pathHolder[0]);
		path.setMiterLimit(focusPointTmp.copy());
		path.setTransform(colorStops);
		return path;
	}



	/**
	 * Repeatedly moves the box corners 5% closer to the shape's centre until all four lie inside
	 * the shape. Each step scales the shrunken box's width and height by 0.95. The return value is
	 * how much larger the original box is than the shrunken one. For example, five steps leave
	 * about 0.774 of the width, giving a ratio of about 1.29, which createFill rounds up to 2. The
	 * step cap ends the loop if a corner never gets inside.
	 */
	private float computeBoundsScale(com.aspose.slides.internal.drawing2.FloatRectangle bbox, com.aspose.slides.internal.drawing2d.CompositeShape pathHolder0)
	{
		com.aspose.slides.internal.drawing2.PointD[] points = { new com.aspose.slides.internal.drawing2.PointD(bbox.getX(), bbox.getY()), new com.aspose.slides.internal.drawing2.PointD(bbox.getX() + bbox.getWidth(), bbox.getY()), new com.aspose.slides.internal.drawing2.PointD(bbox.getX() + bbox.getWidth(), bbox.getY() + bbox.getHeight()), new com.aspose.slides.internal.drawing2.PointD(bbox.getX(), bbox.getY() + bbox.getHeight()) };

		com.aspose.slides.internal.drawing2.FloatRectangle pathBounds = pathHolder0.getBounds().copy();

		com.aspose.slides.internal.drawing2.PointD point = new com.aspose.slides.internal.drawing2.PointD(pathBounds.getX() + (pathBounds.getWidth() / 2), pathBounds.getY() + (pathBounds.getHeight() / 2));

		com.aspose.slides.internal.drawing2d.Matrix scaleTransform = createScaleTransform(0.95f, point.getX(), point.getY());
		try
		{
			// Shrink the box corners toward the shape center until all of them lie inside the shape
			int i = 0;
			while ((!pathHolder0.containsPoint(points[0].copy()) || !pathHolder0.containsPoint(points[1].copy()) || !pathHolder0.containsPoint(points[2].copy()) || !pathHolder0.containsPoint(points[3].copy())) && i++ < 1000000)
			{
				scaleTransform.transformPoints(points);
			}
		}
		finally
		{
			if (scaleTransform != null)
			{
				scaleTransform.dispose();
			}
		}
		// Takes the larger of the width and height ratios so that the enlarged shape covers the
		// box on both axes.
		return com.aspose.slides.ms.System.SystemMath.max(bbox.getWidth() / (points[2].getX() - points[0].getX()), bbox.getHeight() / (points[2].getY() - points[0].getY()));
	}

	/**
	 * Uses the same 5% steps toward the centre of the shape's bounds. It returns the first
	 * position found inside, which lies close to the shape's edge. A point already inside is
	 * returned without change.
	 */
	private com.aspose.slides.internal.drawing2.PointD projectToBoundary(com.aspose.slides.internal.drawing2.PointD point, com.aspose.slides.internal.drawing2d.CompositeShape pathHolder0)
	{
		com.aspose.slides.internal.drawing2.PointD[] points = { point };

		com.aspose.slides.internal.drawing2.FloatRectangle pathBounds = pathHolder0.getBounds().copy();

		com.aspose.slides.internal.drawing2.PointD point2 = new com.aspose.slides.internal.drawing2.PointD(pathBounds.getX() + (pathBounds.getWidth() / 2), pathBounds.getY() + (pathBounds.getHeight() / 2));

		com.aspose.slides.internal.drawing2d.Matrix scaleTransform = createScaleTransform(0.95f, point2.getX(), point2.getY());
		try
		{
			// Pull the point toward the shape center until it lies inside the shape
			int i = 0;
			while (!pathHolder0.containsPoint(points[0].copy()) && i++ < 1000000)
			{
				scaleTransform.transformPoints(points);
			}
		}
		finally
		{
			if (scaleTransform != null)
			{
				scaleTransform.dispose();
			}
		}
		return points[0];
	}

	/**
	 * Composes a move of (pX, pY) to the origin, a uniform scale by scaleXy, and a move back. The
	 * callers use this to shrink points toward that centre.
	 */
	private static com.aspose.slides.internal.drawing2d.Matrix createScaleTransform(float scaleXy, float pX, float pY)
	{
		com.aspose.slides.internal.drawing2d.Matrix scaleTransform = new com.aspose.slides.internal.drawing2d.Matrix();
		scaleTransform.translateInOrder(-1 * pX, -1 * pY, 1);
		scaleTransform.scaleInOrder(scaleXy, scaleXy, 1);
		scaleTransform.translateInOrder(pX, pY, 1);
		return scaleTransform;
	}


	/**
	 * Rebuilds the stops, then repeats them so they span scale times the original radius, with new
	 * weights still running up to 1.
	 */
	private com.aspose.slides.internal.drawing2d.PathData applySpreadMethod(com.aspose.slides.internal.css3.LengthConverter converter, com.aspose.slides.internal.drawing2.FloatRectangle effectiveBbox, float fontSize, float scale)
	{
		com.aspose.slides.internal.drawing2d.PathData colorStops = createColorStops(converter, effectiveBbox.copy(), fontSize, true);

		com.aspose.slides.Collections.Generic.List<Float> weightList = new com.aspose.slides.Collections.Generic.List<>();
		com.aspose.slides.Collections.Generic.List<com.aspose.slides.internal.drawing2.ArgbColor> segmentList = new com.aspose.slides.Collections.Generic.List<>(com.aspose.slides.ms.System.SystemArray2.asList(colorStops.getSegments()));

		// A scale of 1 or less means the original ellipse already covers the area, so the fresh
		// stops are returned as they are.
		if (!(scale > 1))
		{
			return colorStops;
		}

		switch (getSpreadMethod())
		{
			case 0:
				break;
			// Squeezes the original stops into the outer 1/scale of the range as 1 + (w - 1) /
			// scale, then prepends mirrored copies toward the centre. For example, weights [0, 1]
			// with colours [A, B] and scale 2 become [0.5, 1] and then [0, 0.5, 1] with colours
			// [B, A, B].
			case 1:
			{
				for (float next : colorStops.getWeights())
				{
					weightList.addItem(1 + ((next - 1) / scale));
				}

				for (int i = 1; i < scale; i++)
				{
					// Odd copies prepend colours 1 to n-1 one at a time at the front, which
					// reverses them. Each new weight lies below the current first weight by that
					// interval's width divided by scale.
					if (i % 2 == 1)
					{
						for (int j = 1; j < colorStops.getWeights().length; j++)
						{
							float diff = (colorStops.getWeights()[j] - colorStops.getWeights()[j - 1]) / scale;
							weightList.insertItem(0, weightList.get_Item(0) - diff);
							segmentList.insertItem(0, colorStops.getSegments()[j].getValue());
						}
					}
					else
					{
						// Even copies keep colour order by inserting at index j, while their
						// weights are still prepended from the last interval backwards.
						for (int j = 0; j < colorStops.getWeights().length - 1; j++)
						{
							float diff = (colorStops.getWeights()[colorStops.getWeights().length - 1 - j] - colorStops.getWeights()[colorStops.getWeights().length - 2 - j]) / scale;
							weightList.insertItem(0, weightList.get_Item(0) - diff);
							segmentList.insertItem(j, colorStops.getSegments()[j].getValue());
						}
					}
				}

				float[] array = new float[weightList.size()];
				weightList.copyTo(com.aspose.slides.ms.System.SystemArray2.wrap(array), 0);
				colorStops.setWeights(array);
				colorStops.setSegments(segmentList.toArray(new com.aspose.slides.internal.drawing2.ArgbColor[0]));
				break;
			}
			// Places the original stops in the first 1/ceil(scale) of the range and appends whole
			// copies after it. For example, [0, 1] with [A, B] and scale 2 gives weights [0, 0.5,
			// 0.501, 1] and colours [A, B, A, B].
			case 2:
			{
				float ceilScale = (float)com.aspose.slides.ms.System.SystemMath.ceiling(scale);

				for (float next : colorStops.getWeights())
				{
					weightList.addItem(next / ceilScale);
				}

				for (int i = 1; i < ceilScale; i++)
				{
					for (int j = 0; j < colorStops.getWeights().length; j++)
					{
						float weight = (i + colorStops.getWeights()[j]) / ceilScale;
						if (j == 0)
						{
							// Keep the first stop of a repetition just past the last stop of the previous one
							weight += 0.001f;
						}
						weightList.addItem(weight);
					}
					segmentList.addRange(com.aspose.slides.ms.System.SystemArray2.asList(colorStops.getSegments()));
				}
				float[] array = new float[weightList.size()];
				weightList.copyTo(com.aspose.slides.ms.System.SystemArray2.wrap(array), 0);
				colorStops.setWeights(array);
				colorStops.setSegments(segmentList.toArray(new com.aspose.slides.internal.drawing2.ArgbColor[0]));
				break;
			}
			default:
				break;
		}

		return colorStops;
	}
}
