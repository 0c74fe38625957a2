package com.aspose.slides.internal.markup;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing2d.CompositeShape;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.encoding.MutableString;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;
import java.awt.geom.PathIterator;

/**
 * Writes the outline of a shape as SVG path data ("M x,y L x,y C ... Z"). Quadratic segments are
 * raised to cubic ones.
 */
public final class PathDataWriter
{
	private PathDataWriter()
	{
	}

	/**
	 * Writes every figure of the shape, with coordinates at full precision.
	 *
	 * @param transform applied to the points first; null for none.
	 */
	public static void write(CompositeShape shape, MutableString output, Matrix transform)
	{
		List<Figure> figures = readFigures(shape, transform);
		for (int i = 0; i < figures.size(); i++)
		{
			figures.get(i).writeTo(output, false);
		}
	}

	/**
	 * Splits the shape into closed figures, written to fill, and open figures, written to stroke;
	 * both may be the same buffer. Only open figures can carry arrowheads, so when the line is
	 * stroked (strokeWidth above 0) the first open figure starts beginOffset later and the last
	 * open figure ends endOffset earlier, leaving room for the markers.
	 *
	 * @param round true to round coordinates to whole units.
	 */
	public static void writeStrokeAndFill(CompositeShape shape, MutableString fill, MutableString stroke,
		float beginOffset, float endOffset, float strokeWidth, boolean round)
	{
		List<Figure> figures = readFigures(shape, null);
		Figure firstOpen = null;
		Figure lastOpen = null;
		for (int i = 0; i < figures.size(); i++)
		{
			Figure figure = figures.get(i);
			if (!figure.closed)
			{
				if (firstOpen == null)
					firstOpen = figure;
				lastOpen = figure;
			}
		}

		if (strokeWidth > 0)
		{
			if (firstOpen != null && beginOffset > 0)
				firstOpen.shortenStart(beginOffset);
			if (lastOpen != null && endOffset > 0)
				lastOpen.shortenEnd(endOffset);
		}

		for (int i = 0; i < figures.size(); i++)
		{
			Figure figure = figures.get(i);
			figure.writeTo(figure.closed ? fill : stroke, round);
		}
	}

	private static List<Figure> readFigures(CompositeShape shape, Matrix transform)
	{
		List<Figure> figures = new List<Figure>();
		PathIterator it = shape.getPath().getPathIterator(transform != null ? transform.getTransform() : null);
		float[] c = new float[6];
		Figure figure = null;
		float lastX = 0, lastY = 0;
		while (!it.isDone())
		{
			switch (it.currentSegment(c))
			{
				case PathIterator.SEG_MOVETO:
					figure = new Figure(c[0], c[1]);
					figures.addItem(figure);
					lastX = c[0];
					lastY = c[1];
					break;
				case PathIterator.SEG_LINETO:
					figure = ensureFigure(figures, figure, lastX, lastY);
					figure.add(new float[] { c[0], c[1] });
					lastX = c[0];
					lastY = c[1];
					break;
				case PathIterator.SEG_QUADTO:
					figure = ensureFigure(figures, figure, lastX, lastY);
					// Control points of the equivalent cubic lie two thirds of the way from each
					// end point to the quadratic control point.
					figure.add(new float[] {
						lastX + 2f / 3f * (c[0] - lastX), lastY + 2f / 3f * (c[1] - lastY),
						c[2] + 2f / 3f * (c[0] - c[2]), c[3] + 2f / 3f * (c[1] - c[3]),
						c[2], c[3] });
					lastX = c[2];
					lastY = c[3];
					break;
				case PathIterator.SEG_CUBICTO:
					figure = ensureFigure(figures, figure, lastX, lastY);
					figure.add(new float[] { c[0], c[1], c[2], c[3], c[4], c[5] });
					lastX = c[4];
					lastY = c[5];
					break;
				case PathIterator.SEG_CLOSE:
					if (figure != null)
					{
						figure.closed = true;
						lastX = figure.startX;
						lastY = figure.startY;
						// Drawing after a close starts a new figure at the start point.
						figure = null;
					}
					break;
				default:
					break;
			}
			it.next();
		}
		return figures;
	}

	private static Figure ensureFigure(List<Figure> figures, Figure figure, float x, float y)
	{
		if (figure == null)
		{
			figure = new Figure(x, y);
			figures.addItem(figure);
		}
		return figure;
	}

	private static String format(float value, boolean round)
	{
		if (round)
			return Integer.toString(Math.round(value));
		return XmlValueConverter.floatToString(value);
	}

	/**
	 * One subpath: a start point and segments of 2 (line) or 6 (cubic) coordinates.
	 */
	private static final class Figure
	{
		float startX;
		float startY;
		boolean closed;
		final java.util.ArrayList<float[]> segments = new java.util.ArrayList<float[]>();

		Figure(float x, float y)
		{
			startX = x;
			startY = y;
		}

		void add(float[] segment)
		{
			segments.add(segment);
		}

		/**
		 * Moves the start point toward the next point of the figure by at most the given distance.
		 */
		void shortenStart(float distance)
		{
			if (segments.isEmpty())
				return;
			float[] first = segments.get(0);
			float nx = first[0];
			float ny = first[1];
			if (first.length == 6 && nx == startX && ny == startY)
			{
				nx = first[2];
				ny = first[3];
			}
			float[] moved = moveToward(startX, startY, nx, ny, distance);
			if (first.length == 6)
			{
				// The first control point moves with the start so the curve keeps its tangent.
				first[0] += moved[0] - startX;
				first[1] += moved[1] - startY;
			}
			startX = moved[0];
			startY = moved[1];
		}

		/**
		 * Moves the end point toward the previous point of the figure by at most the given
		 * distance.
		 */
		void shortenEnd(float distance)
		{
			if (segments.isEmpty())
				return;
			float[] last = segments.get(segments.size() - 1);
			int n = last.length;
			float ex = last[n - 2];
			float ey = last[n - 1];
			float px;
			float py;
			if (n == 6)
			{
				px = last[2];
				py = last[3];
				if (px == ex && py == ey)
				{
					px = last[0];
					py = last[1];
				}
			}
			else if (segments.size() > 1)
			{
				float[] prev = segments.get(segments.size() - 2);
				px = prev[prev.length - 2];
				py = prev[prev.length - 1];
			}
			else
			{
				px = startX;
				py = startY;
			}
			float[] moved = moveToward(ex, ey, px, py, distance);
			if (n == 6)
			{
				last[2] += moved[0] - ex;
				last[3] += moved[1] - ey;
			}
			last[n - 2] = moved[0];
			last[n - 1] = moved[1];
		}

		private static float[] moveToward(float x, float y, float tx, float ty, float distance)
		{
			float dx = tx - x;
			float dy = ty - y;
			float length = (float) Math.sqrt(dx * dx + dy * dy);
			if (length <= 0)
				return new float[] { x, y };
			float t = Math.min(distance, length) / length;
			return new float[] { x + dx * t, y + dy * t };
		}

		void writeTo(MutableString out, boolean round)
		{
			if (out.getLength() > 0)
				out.append(' ');
			out.append('M').append(format(startX, round)).append(',').append(format(startY, round));
			for (float[] segment : segments)
			{
				out.append(segment.length == 6 ? " C" : " L");
				for (int i = 0; i < segment.length; i += 2)
				{
					if (i > 0)
						out.append(' ');
					out.append(format(segment[i], round)).append(',').append(format(segment[i + 1], round));
				}
			}
			if (closed)
				out.append(" Z");
		}
	}
}
