package com.aspose.slides.internal.geometry2;

import com.aspose.slides.ms.System.SystemMath;

/**
 * Fixed preset with no adjustments. Its figure sits in a centred square of side 3/4 of min(width,
 * height), so it keeps its proportions whatever the aspect ratio.
 */
public class ShapeCollection extends PresetGeometry
{
	public ShapeCollection(ShapeContext context)
	{
		super(context);
	}

	@Override
	public GeometryPath buildGeometry()
	{
		double halfSide;
		double top;
		double bottom;
		double left;
		double right;
		double side;
		double sixteenth1;
		double eighth1;
		double sixteenth3;
		double sixteenth5;
		double sixteenth7;
		double sixteenth9;
		double sixteenth11;
		double threeQuarters;
		double sixteenth13;
		double eighth7;
		double y1;
		double y2;
		double y3;
		double y4;
		double x1;
		double x2;
		double x3;
		double x4;
		double x5;
		double x6;

		// halfSide is half of side, so top..bottom and left..right each span side. For 400 x 200:
		// side 150, halfSide 75, top 25, bottom 175, left 125, right 275.
		halfSide = (double)(mulDiv(SystemMath.min(getContext().getSize().height(), getContext().getSize().width()), 3.0, 8.0));
		top = (double)(addSubtract(getContext().getSize().height() / 2.0, 0.0, halfSide));
		bottom = (double)(addSubtract(getContext().getSize().height() / 2.0, halfSide, 0.0));
		left = (double)(addSubtract(getContext().getSize().width() / 2.0, 0.0, halfSide));
		right = (double)(addSubtract(getContext().getSize().width() / 2.0, halfSide, 0.0));
		side = (double)(mulDiv(SystemMath.min(getContext().getSize().height(), getContext().getSize().width()), 3.0, 4.0));
		sixteenth1 = (double)(mulDiv(side, 1.0, 16.0));
		eighth1 = (double)(mulDiv(side, 1.0, 8.0));
		sixteenth3 = (double)(mulDiv(side, 3.0, 16.0));
		sixteenth5 = (double)(mulDiv(side, 5.0, 16.0));
		sixteenth7 = (double)(mulDiv(side, 7.0, 16.0));
		sixteenth9 = (double)(mulDiv(side, 9.0, 16.0));
		sixteenth11 = (double)(mulDiv(side, 11.0, 16.0));
		threeQuarters = (double)(mulDiv(side, 3.0, 4.0));
		sixteenth13 = (double)(mulDiv(side, 13.0, 16.0));
		eighth7 = (double)(mulDiv(side, 7.0, 8.0));
		// The offsets order the points as y1 < y2 < y3 < y4 and x1 < x2 < ... < x6, all inside the
		// square. For the 400 x 200 example: x1 = 143.75, y4 = 137.5.
		y1 = (double)(addSubtract(top, sixteenth1, 0.0));
		y2 = (double)(addSubtract(top, sixteenth3, 0.0));
		y3 = (double)(addSubtract(top, sixteenth5, 0.0));
		y4 = (double)(addSubtract(top, threeQuarters, 0.0));
		x1 = (double)(addSubtract(left, eighth1, 0.0));
		x2 = (double)(addSubtract(left, sixteenth7, 0.0));
		x3 = (double)(addSubtract(left, sixteenth9, 0.0));
		x4 = (double)(addSubtract(left, sixteenth11, 0.0));
		x5 = (double)(addSubtract(left, sixteenth13, 0.0));
		x6 = (double)(addSubtract(left, eighth7, 0.0));
		
		GeometryPath l = new GeometryPath(getContext());
		// The frame rectangle and the figure's full outline share this first segment. The later
		// segments repeat parts of the same outline with other modes.
		l.addSegment(getContext().getSize().width(), getContext().getSize().height(), 0, false, false);
		l.moveTo(0.0, 0.0);
		l.lineTo(getContext().getSize().width(), 0.0);
		l.lineTo(getContext().getSize().width(), getContext().getSize().height());
		l.lineTo(0.0, getContext().getSize().height());
		l.close();
		l.moveTo(getContext().getSize().width() / 2.0, top);
		l.lineTo(left, getContext().getSize().height() / 2.0);
		l.lineTo(x1, getContext().getSize().height() / 2.0);
		l.lineTo(x1, bottom);
		l.lineTo(x6, bottom);
		l.lineTo(x6, getContext().getSize().height() / 2.0);
		l.lineTo(right, getContext().getSize().height() / 2.0);
		l.lineTo(x5, y3);
		l.lineTo(x5, y1);
		l.lineTo(x4, y1);
		l.lineTo(x4, y2);
		l.close();
		// The small quad (x4..x5, y1..y3) and the lower body are repeated here, in a segment of
		// their own.
		l.addSegment(getContext().getSize().width(), getContext().getSize().height(), 2, false, false);
		l.moveTo(x5, y3);
		l.lineTo(x5, y1);
		l.lineTo(x4, y1);
		l.lineTo(x4, y2);
		l.close();
		l.moveTo(x1, getContext().getSize().height() / 2.0);
		l.lineTo(x1, bottom);
		l.lineTo(x2, bottom);
		l.lineTo(x2, y4);
		l.lineTo(x3, y4);
		l.lineTo(x3, bottom);
		l.lineTo(x6, bottom);
		l.lineTo(x6, getContext().getSize().height() / 2.0);
		l.close();
		// Next come the top triangle and the x2..x3 rectangle from y4 to bottom.
		l.addSegment(getContext().getSize().width(), getContext().getSize().height(), 1, false, false);
		l.moveTo(getContext().getSize().width() / 2.0, top);
		l.lineTo(left, getContext().getSize().height() / 2.0);
		l.lineTo(right, getContext().getSize().height() / 2.0);
		l.close();
		l.moveTo(x2, y4);
		l.lineTo(x3, y4);
		l.lineTo(x3, bottom);
		l.lineTo(x2, bottom);
		l.close();
		// Stroked outline plus three unclosed interior lines, each started by its own moveTo.
		l.addSegment(getContext().getSize().width(), getContext().getSize().height(), 5, false, true);
		l.moveTo(getContext().getSize().width() / 2.0, top);
		l.lineTo(x4, y2);
		l.lineTo(x4, y1);
		l.lineTo(x5, y1);
		l.lineTo(x5, y3);
		l.lineTo(right, getContext().getSize().height() / 2.0);
		l.lineTo(x6, getContext().getSize().height() / 2.0);
		l.lineTo(x6, bottom);
		l.lineTo(x1, bottom);
		l.lineTo(x1, getContext().getSize().height() / 2.0);
		l.lineTo(left, getContext().getSize().height() / 2.0);
		l.close();
		l.moveTo(x4, y2);
		l.lineTo(x5, y3);
		l.moveTo(x6, getContext().getSize().height() / 2.0);
		l.lineTo(x1, getContext().getSize().height() / 2.0);
		l.moveTo(x2, bottom);
		l.lineTo(x2, y4);
		l.lineTo(x3, y4);
		l.lineTo(x3, bottom);
		// A final stroked frame rectangle matching the first segment.
		l.addSegment(getContext().getSize().width(), getContext().getSize().height(), 5, false, true);
		l.moveTo(0.0, 0.0);
		l.lineTo(getContext().getSize().width(), 0.0);
		l.lineTo(getContext().getSize().width(), getContext().getSize().height());
		l.lineTo(0.0, getContext().getSize().height());
		l.close();
		l.setRect(new BoundsRect(0.0, 0.0, getContext().getSize().width(), getContext().getSize().height()));

		return l;
	}

	/**
	 * Nothing to set, because buildGeometry reads no adjustments.
	 */
	@Override
	protected void setDefaults(Adjustments defaults)
	{
	}
}
