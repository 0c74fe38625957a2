package com.aspose.slides.internal.svg2;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.css3.ArcConverter;
import com.aspose.slides.internal.css3.LengthConverter;
import com.aspose.slides.internal.css3.PathSegment;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.internal.elements.BezierBuilder;
import com.aspose.slides.internal.elements.LayoutBoxes;
import com.aspose.slides.internal.elements.GlyphWriter;
import com.aspose.slides.internal.elements.PolylineElement;
import com.aspose.slides.internal.elements.TextLine;
import com.aspose.slides.internal.geometry.BezierConverter;
import com.aspose.slides.internal.svg3.CssStyleElement;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.ByteBoxing;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemArray2;
import com.aspose.slides.ms.System.SystemMath;

import java.util.Iterator;

/**
 This class is responsible for parsing path in the shape element.

 ShapePathParser
*/
public class ShapePathParser
{
	/**
	 * Each switch case in the ellipse builders matches a position in this table: 0 cx, 1 cy, 2 r,
	 * 3 rx, 4 ry. Reordering the names breaks those cases.
	 */
	private LengthConverter lengthConverter;
	private SvgShapeFiller transformer;
	private CornerTransforms cornerTransforms;

	private static final AttributeNameTable attributeKeys = new AttributeNameTable("cx", "cy", "r", "rx", "ry");

	/**
	 Constructor

	 @param lengthConverter SVG length converter.
	 @param transformer Applies the transform attribute to built shapes.
	*/
	public ShapePathParser(LengthConverter lengthConverter, SvgShapeFiller transformer)
	{
		this.lengthConverter = lengthConverter;
		this.transformer = transformer;

		cornerTransforms = new CornerTransforms();
	}

	/**
	 Transforms dictionary with integer keys to float array.

	 @param style The Svg style.
	 @param dictionary Dictionary with integer keys and float values.
	 @param closed Closed path flag.
	 @return PolylineElement.
	*/
	public final PolylineElement toFloatArray(CssStyleElement style, Dictionary<Integer, Float> dictionary, boolean closed)
	{
		// Reads keys 0 to size-1 in order, so the dictionary must hold exactly those integer keys.
		int i = 0;
		float[] floatArr = new float[dictionary.size()];
		for (i = 0; i < dictionary.size(); i++)
		{
			floatArr[i] = dictionary.get_Item(i);
		}
		PolylineElement line = new PolylineElement(floatArr);

		return line;
	}

	/**
	 * Mirrors p1 through p2, giving p2 + (p2 - p1). For example, p1 (1, 2) and p2 (3, 5) give (5,
	 * 8).
	 */
	private PointD reflectPoint(PointD p1, PointD p2)
	{
		PointD result = new PointD();
		result.setX(p2.getX() + (p2.getX() - p1.getX()));
		result.setY(p2.getY() + (p2.getY() - p1.getY()));
		return result;
	}

	/**
	 Converts a curve path segment into a cubic Bezier segment.

	 @param style The Svg style.
	 @param estimatedValues Estimated values.
	 @param current The previously parsed segment.
	 @param isPathRelative is path relative.
	 @param currentX X coordinate of current point.
	 @param currentY Y coordinate of current point.
	 @return The cubic Bezier segment.
	*/
	public final LayoutBoxes parsePathSegment(CssStyleElement style, PathSegment[] estimatedValues, PathSegment current, boolean isPathRelative, float currentX, float currentY)
	{
		// Holds the cubic as start x,y, first control x,y, second control x,y, end x,y. Only
		// estimatedValues[0] is converted, and "current" is the segment parsed before it.
		float[] curves = new float[8];
		List<Integer> codes1 = new List<Integer>(SystemArray2.asGenericList(SystemArray2.wrap(new int[] {9, 10, 11, 12})));
		List<Integer> codes2 = new List<Integer>(SystemArray2.asGenericList(SystemArray2.wrap(new int[] {13, 14, 15, 16})));

		//"C" - the arguments of curve
		//"c" - the relative arguments of curve
		if ((estimatedValues[0].command == 9) || (estimatedValues[0].command == 10))
		{
			curves[0] = currentX;
			curves[1] = currentY;
			if (estimatedValues[0].command == 10)
			{
				curves[2] = currentX + estimatedValues[0].arguments.get_Item(0).floatValue();
				curves[3] = currentY + estimatedValues[0].arguments.get_Item(1).floatValue();
				curves[4] = currentX + estimatedValues[0].arguments.get_Item(2).floatValue();
				curves[5] = currentY + estimatedValues[0].arguments.get_Item(3).floatValue();
				curves[6] = currentX + estimatedValues[0].arguments.get_Item(4).floatValue();
				curves[7] = currentY + estimatedValues[0].arguments.get_Item(5).floatValue();
			}
			else
			{
				curves[2] = estimatedValues[0].arguments.get_Item(0).floatValue();
				curves[3] = estimatedValues[0].arguments.get_Item(1).floatValue();
				curves[4] = estimatedValues[0].arguments.get_Item(2).floatValue();
				curves[5] = estimatedValues[0].arguments.get_Item(3).floatValue();
				curves[6] = estimatedValues[0].arguments.get_Item(4).floatValue();
				curves[7] = estimatedValues[0].arguments.get_Item(5).floatValue();
			}
			// All eight cubic values are appended, so a following "S"/"s" finds the second control
			// point at size-4/size-3 and the end point at size-2/size-1.
			for (float item : curves)
			{
				estimatedValues[0].resolved.addItem(estimatedValues[0].resolved.size(), item);
			}
		}
		//"S" - the arguments of smooth curve
		//"s" - the arguments of smooth relative curve
		else if ((estimatedValues[0].command == 11) || (estimatedValues[0].command == 12))
		{
			//If the previous segment is a cubic curve, reflect its second control point about its end point
			if (codes1.containsItem(current.command))
			{
				curves[0] = currentX;
				curves[1] = currentY;

				PointD prevP = new PointD(current.resolved.get_Item(current.resolved.size() - 4).floatValue(), current.resolved.get_Item(current.resolved.size() - 3).floatValue());
				PointD thisP = new PointD(current.resolved.get_Item(current.resolved.size() - 2).floatValue(), current.resolved.get_Item(current.resolved.size() - 1).floatValue());

				PointD firstP = reflectPoint(prevP, thisP).copy();
				curves[2] = firstP.getX();
				curves[3] = firstP.getY();
			}
			else
			{
				curves[0] = currentX;
				curves[1] = currentY;
				curves[2] = currentX;
				curves[3] = currentY;
			}
			if (estimatedValues[0].command == 12)
			{
				curves[4] = currentX + estimatedValues[0].arguments.get_Item(0).floatValue();
				curves[5] = currentY + estimatedValues[0].arguments.get_Item(1).floatValue();
				curves[6] = currentX + estimatedValues[0].arguments.get_Item(2).floatValue();
				curves[7] = currentY + estimatedValues[0].arguments.get_Item(3).floatValue();
			}
			else
			{
				curves[4] = estimatedValues[0].arguments.get_Item(0).floatValue();
				curves[5] = estimatedValues[0].arguments.get_Item(1).floatValue();
				curves[6] = estimatedValues[0].arguments.get_Item(2).floatValue();
				curves[7] = estimatedValues[0].arguments.get_Item(3).floatValue();
			}
			for (float item : curves)
			{
				estimatedValues[0].resolved.addItem(estimatedValues[0].resolved.size(), item);
			}
		}
		//"Q" - the arguments of quadratic bezier curve
		//"q" - the arguments of quadratic relative bezier curve
		else if ((estimatedValues[0].command == 13) || (estimatedValues[0].command == 14))
		{
			float[] arr = new float[6];

			arr[0] = currentX;
			arr[1] = currentY;
			if (estimatedValues[0].command == 14)
			{
				arr[2] = currentX + estimatedValues[0].arguments.get_Item(0).floatValue();
				arr[3] = currentY + estimatedValues[0].arguments.get_Item(1).floatValue();
				arr[4] = currentX + estimatedValues[0].arguments.get_Item(2).floatValue();
				arr[5] = currentY + estimatedValues[0].arguments.get_Item(3).floatValue();
			}
			else
			{
				arr[2] = estimatedValues[0].arguments.get_Item(0).floatValue();
				arr[3] = estimatedValues[0].arguments.get_Item(1).floatValue();
				arr[4] = estimatedValues[0].arguments.get_Item(2).floatValue();
				arr[5] = estimatedValues[0].arguments.get_Item(3).floatValue();
			}

			// Only the six quadratic values (start, control, end) are appended, not the cubic
			// ones. A following "T"/"t" then reads the quadratic control point at size-4/size-3.
			curves = BezierConverter.quadraticToCubic(arr);
			for (float item : arr)
			{
				estimatedValues[0].resolved.addItem(estimatedValues[0].resolved.size(), item);
			}
		}
		//"T" - the arguments of smooth quadratic bezier curve
		//"t" - the arguments of smooth quadratic relative bezier curve
		else if ((estimatedValues[0].command == 15) || (estimatedValues[0].command == 16))
		{
			float[] arr = new float[6];
			//If the previous segment is a quadratic curve, reflect its control point about the current point
			if (codes2.containsItem(current.command))
			{
				arr[0] = currentX;
				arr[1] = currentY;

				PointD prevP = new PointD(current.resolved.get_Item(current.resolved.size() - 4).floatValue(), current.resolved.get_Item(current.resolved.size() - 3).floatValue());
				PointD thisP = new PointD(currentX, currentY);
				PointD firstP = new PointD();

				PointD res = reflectPoint(prevP, thisP);
				res.copyTo(firstP);
				arr[2] = firstP.getX();
				arr[3] = firstP.getY();

			}
			else
			{
				arr[0] = currentX;
				arr[1] = currentY;
				arr[2] = currentX;
				arr[3] = currentY;
			}
			if (estimatedValues[0].command == 16)
			{
				arr[4] = currentX + estimatedValues[0].arguments.get_Item(0).floatValue();
				arr[5] = currentY + estimatedValues[0].arguments.get_Item(1).floatValue();
			}
			else
			{
				arr[4] = estimatedValues[0].arguments.get_Item(0).floatValue();
				arr[5] = estimatedValues[0].arguments.get_Item(1).floatValue();
			}
			curves = BezierConverter.quadraticToCubic(arr);
			// As for "Q", the quadratic values are appended so that the control point stays at
			// size-4/size-3 for a later "T".
			for (float item : arr)
			{
				estimatedValues[0].resolved.addItem(estimatedValues[0].resolved.size(), item);
			}
		}

		PointD f = new PointD(curves[0], curves[1]);
		PointD s = new PointD(curves[2], curves[3]);
		PointD t = new PointD(curves[4], curves[5]);
		PointD fo = new PointD(curves[6], curves[7]);

		BezierBuilder pe = new BezierBuilder();
		pe.setStartPoint(f);
		pe.setFirstControlPoint(s);
		pe.setSecondControlPoint(t);
		pe.setEndPoint(fo);

		return new LayoutBoxes(pe.build());
	}

	/**
	 Builds circle path for current shape element.

	 @param style The Svg style.
	 @param svgSize The Svg viewport size.
	 @return GlyphWriter.
	*/
	public final GlyphWriter buildEllipse(CssStyleElement style, SizeF svgSize)
	{
		// An attribute that is absent leaves its value at 0. A missing r therefore builds a circle
		// of radius 0 at (cx, cy).
		float cx = 0, cy = 0, r = 0;

		Iterator iterator = style.attributes.iterator();
		try
		{
			while (iterator.hasNext())
			{
				KeyValuePair attr = (KeyValuePair) iterator.next();
				String ellAttr = new String(((String)attr.getKey()).toString());
				// Only attributes actually present are converted. rx and ry (indices 3 and 4) are
				// ignored here.
				switch(attributeKeys.indexOf(ellAttr))
				{
					case 0:
						cx = this.lengthConverter.toPixels(style.attributes.getAttribute("cx").toString(), "cx", style);
						break;
					case 1:
						cy = this.lengthConverter.toPixels(style.attributes.getAttribute("cy").toString(), "cy", style);
						break;
					case 2:
						r = this.lengthConverter.toPixels(style.attributes.getAttribute("r").toString(), "r", style);
						break;
				}
			}
		}
		finally
		{
			if (TypeCasts.isInstanceOf(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}
		List<float[]> curves;

		curves = BezierConverter.circleToCurves(r, cx, cy);

		List<float[]> curvesList = new List<float[]>(curves);

		GlyphWriter ellipse = new GlyphWriter();

		for (int i = 0; i < curvesList.size(); i++)
		{
			float[] arr = curvesList.get_Item(i);

			PointD f = new PointD(arr[0], arr[1]);
			PointD s = new PointD(arr[2], arr[3]);
			PointD t = new PointD(arr[4], arr[5]);
			PointD fo = new PointD(arr[6], arr[7]);

			BezierBuilder currVer = new BezierBuilder();
			currVer.setStartPoint(f);
			currVer.setFirstControlPoint(s);
			currVer.setSecondControlPoint(t);
			currVer.setEndPoint(fo);

			ellipse.addSegment(new LayoutBoxes(currVer.build()));
		}

		return ellipse;
	}

	/**
	 Builds ellipse path for current shape element.

	 @param style The Svg style.
	 @param svgSize The Svg viewport size.
	 @return GlyphWriter.
	*/
	public final GlyphWriter buildEllipseWithRadii(CssStyleElement style, SizeF svgSize)
	{
		style.prepareAttributes();

		float cx = 0, cy = 0, rx = 0, ry = 0;
		Iterator iterator = style.attributes.iterator();
		try
		{
			while (iterator.hasNext())
			{
				KeyValuePair attr = (KeyValuePair) iterator.next();
				String ellAttr = (((String)attr.getKey()).toString());
				// r (index 2) is ignored here. Only cx, cy, rx and ry are used, and each defaults
				// to 0.
				switch(attributeKeys.indexOf(ellAttr.toString()))
				{
					case 0:
						cx = this.lengthConverter.toPixels(style.attributes.getAttribute("cx").toString(), "cx", style);
						break;
					case 1:
						cy = this.lengthConverter.toPixels(style.attributes.getAttribute("cy").toString(), "cy", style);
						break;
					case 3:
						rx = this.lengthConverter.toPixels(style.attributes.getAttribute("rx").toString(), "rx", style);
						break;
					case 4:
						ry = this.lengthConverter.toPixels(style.attributes.getAttribute("ry").toString(), "ry", style);
						break;
				}
			}
		}
		finally
		{
			if (TypeCasts.isInstanceOf(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}

		List<float[]> curves;
		// Converts the centre and radii to a bounding box. For example, cx 50, cy 30, rx 10, ry 5
		// give the box (40, 25, 20, 10).
		curves = BezierConverter.ellipseToCurves(cx - rx, cy - ry, 2 * rx, 2 * ry);

		List<float[]> curvesList = new List<float[]>(curves);

		GlyphWriter ellipse = new GlyphWriter();
		for (int i = 0; i < curvesList.size(); i++)
		{
			float[] arr = curvesList.get_Item(i);

			PointD f = new PointD(arr[0], arr[1]);
			PointD s = new PointD(arr[2], arr[3]);
			PointD t = new PointD(arr[4], arr[5]);
			PointD fo = new PointD(arr[6], arr[7]);

			BezierBuilder currVer = new BezierBuilder();
			currVer.setStartPoint(f);
			currVer.setFirstControlPoint(s);
			currVer.setSecondControlPoint(t);
			currVer.setEndPoint(fo);

			ellipse.addSegment(new LayoutBoxes(currVer.build()));
		}

		return ellipse;
	}

	/**
	 Builds polygon shape object or polyline.

	 @param style The Svg style.
	 @param svgSize The Svg viewport size.
	 @param closed true - build polygon shape object. false - build polyline.
	 @return TextLine.
	*/
	public final TextLine buildPolygon(CssStyleElement style, SizeF svgSize, boolean closed)
	{
		style.prepareAttributes();

		float[] floatArray = parsePoints(svgSize.copy(), style, closed);
		TextLine shape = new TextLine();
		GlyphWriter path = new GlyphWriter();
		PolylineElement polygon = new PolylineElement(floatArray);
		path.addSegment(polygon);
		shape.addChild(path);
		// Transform is applied only after the path is complete and its closed flag is set.
		path.setClosed(closed);

		if (style.attributes.hasAttribute("transform"))
		{
			transformer.applyTransform(style, shape, svgSize.copy());
		}

		return shape;
	}

	/**
	 Parses the points attribute into a coordinate array.

	 @param svgSize The Svg viewport size.
	 @param style Svg style.
	 @param isClosed Whether the first point is repeated at the end when it differs from the last one.
	 @return Float array.
	*/
	public final float[] parsePoints(SizeF svgSize, CssStyleElement style, boolean isClosed)
	{
		float[] result;

		// Coordinates may be separated by spaces, commas or line breaks in any mix. Each token is
		// one coordinate, not one point.
		String[] poins = StringHelper.split(ByteBoxing.toStringValue(style.attributes.getAttribute("points")), new String[] { " ", ",", "\r", "\n", "\t" }, 1);
		float p1 = 0, p2 = 0, p3 = 0, p4 = 0;
		boolean addClosingPoint = false;
		if (isClosed)
		{
			// Compares the first point with the last two tokens. At least two tokens are needed
			// here, or indexing fails.
			p1 = this.lengthConverter.toPixels(StringHelper.trim(poins[0]), StringHelper.EMPTY, style);
			p2 = this.lengthConverter.toPixels(StringHelper.trim(poins[1]), StringHelper.EMPTY, style);
			p3 = this.lengthConverter.toPixels(StringHelper.trim(poins[poins.length - 2]), StringHelper.EMPTY, style);
			p4 = this.lengthConverter.toPixels(StringHelper.trim(poins[poins.length - 1]), StringHelper.EMPTY, style);
			// Points closer than 0.00001 on both axes count as already closed. Then no extra point
			// is added.
			addClosingPoint = (SystemMath.abs((p1 - p3)) > 0.00001 || SystemMath.abs((p2 - p4)) > 0.00001);
		}

		// An odd trailing token is dropped. For example, 5 tokens give 4 floats. A closed "0,0
		// 10,0 10,10" gives 6 + 2 = 8 floats, ending again at (0, 0).
		result = new float[poins.length / 2 * 2 + (addClosingPoint ? 2 : 0)];

		// i steps 2, 4, … up to the token count, filling pairs (i-2, i-1). The last unpaired token
		// is never read.
		for (int i = 2; i <= poins.length; i += 2)
		{
			result[i - 2] = this.lengthConverter.toPixels(StringHelper.trim(poins[i - 2]), StringHelper.EMPTY, style);
			result[i - 1] = this.lengthConverter.toPixels(StringHelper.trim(poins[i - 1]), StringHelper.EMPTY, style);

		}
		if (addClosingPoint)
		{
			result[result.length - 2] = result[0];
			result[result.length - 1] = result[1];
		}
		return result;
	}

	/**
	 Builds rectangle path.

	 @param style The Svg style.
	 @param svgSize The Svg viewport size.
	 @param fillable Fill flag.
	 @return GlyphWriter.
	*/
	public final GlyphWriter buildRectangle(CssStyleElement style, SizeF svgSize, boolean fillable)
	{
		GlyphWriter path = new GlyphWriter();
			style.prepareAttributes();
			// Any of x, y, width or height absent yields an empty path. Nothing is added and no
			// transform is applied.
			if (!style.attributes.hasAttribute("x") || !style.attributes.hasAttribute("y") || !style.attributes.hasAttribute("width") || !style.attributes.hasAttribute("height"))
			{
				return path;
			}
			float h = 0, w = 0, bw = 0, bh = 0;

			w = svgSize.getWidth();
			h = svgSize.getHeight();

			if (style.attributes.hasAttribute("bounding-box-width"))
			{
				bw = this.lengthConverter.toPixels(style.attributes.getAttribute("bounding-box-width").toString(), StringHelper.EMPTY, style);
			}
			if (style.attributes.hasAttribute("bounding-box-height"))
			{
				bh = this.lengthConverter.toPixels(style.attributes.getAttribute("bounding-box-height").toString(), StringHelper.EMPTY, style);
			}

			float width = this.lengthConverter.toPixels(style.attributes.getAttribute("width").toString(), "width", style);
			float height = this.lengthConverter.toPixels(style.attributes.getAttribute("height").toString(), "height", style);
			float x = this.lengthConverter.toPixels(style.attributes.getAttribute("x").toString(), "x", style);
			float y = this.lengthConverter.toPixels(style.attributes.getAttribute("y").toString(), "y", style);

			if (style.attributes.hasAttribute("rx") || style.attributes.hasAttribute("ry"))
			{
				FloatRectangle rect = new FloatRectangle(x, y, width, height);

				// If only one of rx and ry is given, the other takes the same value.
				float rx = 0, ry = 0;
				if (style.attributes.hasAttribute("rx"))
				{
					rx = this.lengthConverter.toPixels(style.attributes.getAttribute("rx").toString(), "rx", style);
				}
				if (style.attributes.hasAttribute("ry"))
				{
					ry = this.lengthConverter.toPixels(style.attributes.getAttribute("ry").toString(), "ry", style);
				}
				if (!style.attributes.hasAttribute("rx"))
				{
					rx = ry;
				}
				else if (!style.attributes.hasAttribute("ry"))
				{
					ry = rx;
				}
				// Corners are appended clockwise from the top-left, so each run of segments
				// continues the outline where the previous one ended.
				GlyphWriter corner = cornerTransforms.transformTopLeft(rect.copy(), new PointD(rx, ry), new PointD(rx, ry));

				for (int i = 1; i < corner.getSegmentCount(); i++)
				{
					path.addSegment(corner.getSegment(i));
				}

				corner = cornerTransforms.transformTopRight(rect.copy(), new PointD(rx, ry), new PointD(rx, ry));
				for (int i = 1; i < corner.getSegmentCount(); i++)
				{
					path.addSegment(corner.getSegment(i));
				}

				corner = cornerTransforms.transformBottomRight(rect.copy(), new PointD(rx, ry), new PointD(rx, ry));
				for (int i = 1; i < corner.getSegmentCount(); i++)
				{
					path.addSegment(corner.getSegment(i));
				}

				corner = cornerTransforms.transformBottomLeft(rect.copy(), new PointD(rx, ry), new PointD(rx, ry));
				for (int i = 1; i < corner.getSegmentCount(); i++)
				{
					path.addSegment(corner.getSegment(i));
				}
			}
			else
			{
				path.addRectangle(new FloatRectangle(x, y, width, height));
			}

			path.setClosed(true);

			if (style.attributes.hasAttribute("transform"))
			{
				transformer.applyTransform(style, path, svgSize.copy());
			}

		return path;
	}

	/**
	 Builds arc path
	 @param currentPoint Point.
	 @param arcEndPoint Point.
	 @param rSize The radius size.
	 @param angle The angle of rotation.
	 @param largeArcFlag Large arc flag.
	 @param sweepFlag Sweep flag.
	 @param shape GlyphWriter object.
	*/
	public static void buildArcSegments(PointD currentPoint, PointD arcEndPoint, SizeF rSize, float angle, boolean largeArcFlag, boolean sweepFlag, GlyphWriter shape)
	{
		List<PointD> splitPoints;

		int isFlat = 0;
		// One-element array used as an out parameter, so that arcToCurves can report the flatness
		// code back.
		int[] isFlatarr = new int[] { isFlat };

		splitPoints = ArcConverter.arcToCurves(currentPoint.getX(), currentPoint.getY(), rSize.getWidth(), rSize.getHeight(), angle, largeArcFlag, sweepFlag, arcEndPoint.getX(), arcEndPoint.getY(), isFlatarr);
		isFlat = isFlatarr[0];
		// Code -1 adds a zero-length line at the current point. Code 0 adds a straight line to the
		// end point. Any other value builds curves.
		if (isFlat == -1)
		{
			shape.addSegment(new PolylineElement(currentPoint.copy(), currentPoint.copy()));
			return;
		}
		else if (isFlat == 0)
		{
			shape.addSegment(new PolylineElement(currentPoint.copy(), arcEndPoint.copy()));
			return;
		}

		// splitPoints holds triples (control1, control2, end), so its size must be a multiple of
		// 3. Each curve starts at the previous triple's end. For example, 6 points give two
		// curves, the second starting at splitPoints[2].
		for (int i = 0; i < splitPoints.size(); i += 3)
		{
			PointD start = i == 0 ? currentPoint : splitPoints.get_Item(i - 1);
			PointD control1 = splitPoints.get_Item(i);
			PointD control2 = splitPoints.get_Item(i + 1);
			PointD end = splitPoints.get_Item(i + 2);
			shape.addSegment(new LayoutBoxes(start.copy(), control1.copy(), control2.copy(), end.copy()));
		}
	}

	/**
	 Matrices for shape corner path geometry.
	*/
	public static class CornerTransforms
	{
		/**
		 * Control offset for a quarter circle of radius R = 0.5·r: R·(1 − 4/3(√2 − 1)) = (0.5 −
		 * 2/3(√2 − 1))·r ≈ 0.2239·r. The drawn corner radius is therefore half the given radius.
		 */
		private static double kappa = 0.5 - 2.0 / 3.0 * (SystemMath.sqrt(2.0) - 1.0);
		/**
		 * One entry per matrix row: move, curve, line, curve. Each corner table must keep this row
		 * layout: 4, 12, 4 and 12 values.
		 */
		private int[] segmentKinds = new int[] { 0, 3, 1, 3 };
		/**
		 * Each group of four (a, b, c, d) maps to the point (x + a·W + b·rx, y + c·H + d·ry). For
		 * example, with rect (10, 20, 100, 50) and r (8, 8), the first row gives (10, 24).
		 */
		private static double[][] topLeftCorner =
		{
			new double[] { 0, 0, 0, 0.5 },
			new double[] { 0, 0, 0, kappa, 0, kappa, 0, 0, 0, 0.5, 0, 0 },
			new double[] { 1, -0.5, 0, 0 },
			new double[] { 1, -kappa, 0, 0, 1, 0, 0, kappa, 1, 0, 0, 0.5 }
		};

		private static double[][] topRightCorner =
		{
			new double[] { 1, -0.5, 0, 0 },
			new double[] { 1, -kappa, 0, 0, 1, 0, 0, kappa, 1, 0, 0, 0.5 },
			new double[] { 1, 0, 1, -0.5 },
			new double[] { 1, 0, 1, -kappa, 1, -kappa, 1, 0, 1, -0.5, 1, 0 }
		};

		private static double[][] bottomRightCorner =
		{
			new double[] { 1, 0, 1, -0.5 },
			new double[] { 1, 0, 1, -kappa, 1, -kappa, 1, 0, 1, -0.5, 1, 0 },
			new double[] { 0, 0.5, 1, 0 },
			new double[] { 0, kappa, 1, 0, 0, 0, 1, -kappa, 0, 0, 1, -0.5 }
		};

		private static double[][] bottomLeftCorner =
		{
			new double[] { 0, 0.5, 1, 0 },
			new double[] { 0, kappa, 1, 0, 0, 0, 1, -kappa, 0, 0, 1, -0.5 },
			new double[] { 0, 0, 0, 0.5 },
			new double[] { 0, 0, 0, kappa, 0, kappa, 0, 0, 0, 0.5, 0, 0 }
		};
		public CornerTransforms()
		{
		}

		/**
		 Transform top left corner.

		 @param rect Rectangle object.
		 @param rTopLeft Radii for the first two matrices.
		 @param rTopRight Radii for the last two matrices.
		 @return GlyphWriter.
		*/
		public final GlyphWriter transformTopLeft(FloatRectangle rect, PointD rTopLeft, PointD rTopRight)
		{
			return applyCornerMatrices(topLeftCorner, rect.copy(), rTopLeft.copy(), rTopRight.copy());
		}

		/**
		 Transform top right corner.

		 @param rect Rectangle object.
		 @param rTopLeft Radii for the first two matrices.
		 @param rTopRight Radii for the last two matrices.
		 @return GlyphWriter.
		*/
		public final GlyphWriter transformTopRight(FloatRectangle rect, PointD rTopLeft, PointD rTopRight)
		{
			return applyCornerMatrices(topRightCorner, rect.copy(), rTopLeft.copy(), rTopRight.copy());
		}

		/**
		 Transform bottom right corner.

		 @param rect Rectangle object.
		 @param rTopLeft Radii for the first two matrices.
		 @param rTopRight Radii for the last two matrices.
		 @return GlyphWriter.
		*/
		public final GlyphWriter transformBottomRight(FloatRectangle rect, PointD rTopLeft, PointD rTopRight)
		{
			return applyCornerMatrices(bottomRightCorner, rect.copy(), rTopLeft.copy(), rTopRight.copy());
		}

		/**
		 Transform bottom left corner.

		 @param rect Rectangle object.
		 @param rTopLeft Radii for the first two matrices.
		 @param rTopRight Radii for the last two matrices.
		 @return GlyphWriter.
		*/
		public final GlyphWriter transformBottomLeft(FloatRectangle rect, PointD rTopLeft, PointD rTopRight)
		{
			return applyCornerMatrices(bottomLeftCorner, rect.copy(), rTopLeft.copy(), rTopRight.copy());
		}

		private GlyphWriter applyCornerMatrices(double[][] matrices, FloatRectangle rect, PointD rTopLeft, PointD rTopRight)
		{
			GlyphWriter res = new GlyphWriter();

			PointD current = PointD.EMPTY.copy();

			int curveIndex = 0;
			// The loop stops at matrices.length through the break below. Rows 0-1 use rTopLeft,
			// rows 2-3 use rTopRight.
			for (int m_num = 0; m_num <= matrices.length; m_num++)
			{
				float[] coordinates = new float[6];
				if (m_num == matrices.length)
				{
					break;
				}
				int coordinateIndex = 0;
				double[] m = matrices[m_num];

				// Clamping the radius to the full side keeps the drawn radius, which is half of
				// it, within half the side. Opposite corners then cannot overlap.
				float maxRadiusX = SystemMath.min(rect.getWidth(), m_num <= 1 ? rTopLeft.getX() : rTopRight.getX());
				float maxRadiusY = SystemMath.min(rect.getHeight(), m_num <= 1 ? rTopLeft.getY() : rTopRight.getY());
				for (int j = 0; j < m.length; j += 4)
				{
					coordinates[coordinateIndex++] = (float) (rect.getX() + m[j + 0] * rect.getWidth() + m[j + 1] * maxRadiusX);
					coordinates[coordinateIndex++] = (float) (rect.getY() + m[j + 2] * rect.getHeight() + m[j + 3] * maxRadiusY);
				}
				// 0 - move to, 1 - line to, 3 - cubic curve to
				switch (segmentKinds[m_num])
				{
					// A move only sets the current point and adds no segment. So every call starts
					// its own run at the first point of its table.
					case 0:
					{
						current = new PointD(coordinates[0], coordinates[1]);
						break;
					}
					case 1:
					{
						PointD next = new PointD(coordinates[0], coordinates[1]);
						res.addLine(current.copy(), next.copy());
						next.copyTo(current);
						break;
					}
					case 3:
					{
						// A curve row holds three points: two controls and then the end, which
						// becomes the new current point.
						PointD next = new PointD(coordinates[4], coordinates[5]);
						LayoutBoxes curve = new LayoutBoxes(current.copy(), new PointD(coordinates[0], coordinates[1]), new PointD(coordinates[2], coordinates[3]), next.copy());
						next.copyTo(current);
						res.addSegment(curve);

						curveIndex++;
						break;
					}
				}
			}

			return res;
		}
	}
}
