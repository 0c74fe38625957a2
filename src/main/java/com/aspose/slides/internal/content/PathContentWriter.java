package com.aspose.slides.internal.content;

import com.aspose.slides.internal.elements.LayoutBoxes;
import com.aspose.slides.internal.elements.LayoutVisitor;
import com.aspose.slides.internal.elements.GlyphWriter;
import com.aspose.slides.internal.elements.PolylineElement;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.pdf2.StreamOutput;
import com.aspose.slides.internal.pdf2.StreamWriter;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.SystemArray2;

/// <summary>
/// Path specific visitor, which writes operator data to content stream.
/// </summary>
public class PathContentWriter extends LayoutVisitor
{
	private final StreamWriter writer;
	/**
	 * Set by beginFigure and cleared once the first point of the figure is written. While it is
	 * set, the next point opens a subpath with "m" rather than extending one with "l".
	 */
	private boolean startOfFigure;

	/// <summary>
	/// Initializes a new instance of the <see cref="PathContentWriter" /> class.
	/// </summary>
	/// <param name="writer">The content stream.</param>
	public PathContentWriter(StreamWriter writer)
	{
		this.writer = writer;
	}

	/// <summary>
	/// Begins a figure.
	/// </summary>
	/// <param name="path">a path.</param>
	@Override
	public void beginFigure(GlyphWriter path)
	{
		startOfFigure = true;
	}

	/// <summary>
	/// Finishes a figure.
	/// </summary>
	/// <param name="path">a path.</param>
	@Override
	public void closeFigure(GlyphWriter path)
	{
		// "h" is written only for closed paths that have emitted at least one point. A figure with
		// no points therefore writes no close operator.
		if (!startOfFigure && path.isClosed())
		{
			writer.writeToken("h");
		}
	}

	/// <summary>
	/// Writes segments of polyline.
	/// </summary>
	/// <param name="polyline">Polyline whose segments to write.</param>
	@Override
	public void writeSegments(PolylineElement polyline)
	{
		// An empty polyline writes nothing and leaves startOfFigure as it is, so the next element
		// still opens the figure.
		if (polyline.getPoints().size() <= 0)
		{
			return;
		}

		for (int i = 0; i < polyline.getPoints().size(); i++)
		{
			// Only the first point of a figure becomes "m". Every later point, including the first
			// point of a following polyline, is written as "l", so consecutive polylines join into
			// one subpath.
			if (startOfFigure)
			{
				moveTo(polyline.getPoints().get_Item(0).copy());
				startOfFigure = false;
			}
			else
			{
				lineTo(polyline.getPoints().get_Item(i).copy());
			}
		}
	}

	/// <summary>
	/// Writes segments of curve.
	/// </summary>
	/// <param name="boxes">Curve elements whose segments to write.</param>
	@Override
	public void writeCurve(LayoutBoxes boxes)
	{
		// The curve start either opens the subpath or is reached by a straight line, so that "c"
		// always has a current point to start from.
		if (startOfFigure)
		{
			moveTo(boxes.getStart().copy());
			startOfFigure = false;
		}
		else
		{
			lineTo(boxes.getStart().copy());
		}

		PointD[] points = (PointD[]) SystemArray2.unboxing(SystemArray2.createInstance(TypeCasts.typeOf(PointD.class), 3));
		points[0] = boxes.getControl1().copy();
		points[1] = boxes.getControl2().copy();
		points[2] = boxes.getEnd().copy();
		writeCurveTo(points);
	}

	private void moveTo(PointD point)
	{
		this.writer.writePoint(point);
		this.writer.writeRaw(" m ");
	}

	private void lineTo(PointD point)
	{
		int scale = 1;
		final float linePieceLength = 32767;
		final String x = StreamOutput.formatNumber(point.getX() / scale);
		final String y = StreamOutput.formatNumber(point.getY() / scale);
		this.writer.writeToken(x);
		this.writer.writeToken(y);
		this.writer.writeRaw("l ");
		for (; scale > linePieceLength; scale = TypeCasts.castToInt32(scale / linePieceLength, 13) + 1){}

		for (int j = 1; j < scale; j++)
		{
			this.writer.writeToken(x);
			this.writer.writeToken(y);
			this.writer.writeRaw("l ");
		}
	}

	/**
	 * Writes the three points separated by spaces and then "c". The order is control 1, control 2,
	 * end, and the start is the current point.
	 */
	private void writeCurveTo(PointD[] points)
	{
		for (int i = 0; i < points.length; i++)
		{
			this.writer.writePoint(points[i]);
			if (i < points.length - 1)
			{
				this.writer.writeRaw(" ");
			}
		}

		this.writer.writeRaw(" c ");
	}
}
