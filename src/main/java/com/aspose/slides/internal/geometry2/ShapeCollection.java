/*
 * Draws a fixed figure with no adjustments, scaled only by the shape size. A centred square with
 * sides 3/4 of the smaller dimension holds a triangle whose base sits at half height. Below the
 * triangle is a block with a rectangular notch rising from the bottom edge, and a small
 * quadrilateral rests on the triangle's right edge. The figure is emitted several times under
 * different addSegment modes: as a whole outline, split into pieces, and as strokes, with the full
 * box rectangle at the start and end.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.ms.System.SystemMath;

public class ShapeCollection extends ShapeBase
{
	public ShapeCollection(ShapeContext context)
	{
		super(context);
	}

	@Override
	public GeometryPath createPath()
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

		// halfSide is 3/8 of min(width, height), so top..bottom and left..right bound a centred
		// square with sides 3/4 of that minimum. A 200×160 box gives top 20, bottom 140, left 40
		// and right 160.
		halfSide = multiplyDivide(SystemMath.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()), 3.0, 8.0);
		top = addSub(getContext().getSize().getHeight() / 2.0, 0.0, halfSide);
		bottom = addSub(getContext().getSize().getHeight() / 2.0, halfSide, 0.0);
		left = addSub(getContext().getSize().getWidth() / 2.0, 0.0, halfSide);
		right = addSub(getContext().getSize().getWidth() / 2.0, halfSide, 0.0);
		side = multiplyDivide(SystemMath.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()), 3.0, 4.0);
		// The x and y stops are sixteenths or eighths of the side, measured from left or top. For
		// the same box, side is 120, giving x1 = 55, x2 = 92.5, x3 = 107.5, x4 = 122.5, x5 =
		// 137.5, x6 = 145, y1 = 27.5, y2 = 42.5, y3 = 57.5 and y4 = 110.
		sixteenth1 = multiplyDivide(side, 1.0, 16.0);
		eighth1 = multiplyDivide(side, 1.0, 8.0);
		sixteenth3 = multiplyDivide(side, 3.0, 16.0);
		sixteenth5 = multiplyDivide(side, 5.0, 16.0);
		sixteenth7 = multiplyDivide(side, 7.0, 16.0);
		sixteenth9 = multiplyDivide(side, 9.0, 16.0);
		sixteenth11 = multiplyDivide(side, 11.0, 16.0);
		threeQuarters = multiplyDivide(side, 3.0, 4.0);
		sixteenth13 = multiplyDivide(side, 13.0, 16.0);
		eighth7 = multiplyDivide(side, 7.0, 8.0);
		y1 = addSub(top, sixteenth1, 0.0);
		y2 = addSub(top, sixteenth3, 0.0);
		y3 = addSub(top, sixteenth5, 0.0);
		y4 = addSub(top, threeQuarters, 0.0);
		x1 = addSub(left, eighth1, 0.0);
		x2 = addSub(left, sixteenth7, 0.0);
		x3 = addSub(left, sixteenth9, 0.0);
		x4 = addSub(left, sixteenth11, 0.0);
		x5 = addSub(left, sixteenth13, 0.0);
		x6 = addSub(left, eighth7, 0.0);
		
		GeometryPath l = new GeometryPath(getContext());
		l.addSegment(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, false);
		l.moveTo(0.0, 0.0);
		l.lineTo(getContext().getSize().getWidth(), 0.0);
		l.lineTo(getContext().getSize().getWidth(), getContext().getSize().getHeight());
		l.lineTo(0.0, getContext().getSize().getHeight());
		l.close();
		// The points (x4, y2) and (x5, y3) lie on the edge from the apex (width/2, top) to (right,
		// height/2). That edge rises halfSide over halfSide, and the two points sit 3/16 and 5/16
		// of the side from the apex in both directions, so the quadrilateral's base follows the
		// edge.
		l.moveTo(getContext().getSize().getWidth() / 2.0, top);
		l.lineTo(left, getContext().getSize().getHeight() / 2.0);
		l.lineTo(x1, getContext().getSize().getHeight() / 2.0);
		l.lineTo(x1, bottom);
		l.lineTo(x6, bottom);
		l.lineTo(x6, getContext().getSize().getHeight() / 2.0);
		l.lineTo(right, getContext().getSize().getHeight() / 2.0);
		l.lineTo(x5, y3);
		l.lineTo(x5, y1);
		l.lineTo(x4, y1);
		l.lineTo(x4, y2);
		l.close();
		// Here the outline is split into the quadrilateral and the part below half height, with
		// the notch cut between x2 and x3 up to y4.
		l.addSegment(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 2, false, false);
		l.moveTo(x5, y3);
		l.lineTo(x5, y1);
		l.lineTo(x4, y1);
		l.lineTo(x4, y2);
		l.close();
		l.moveTo(x1, getContext().getSize().getHeight() / 2.0);
		l.lineTo(x1, bottom);
		l.lineTo(x2, bottom);
		l.lineTo(x2, y4);
		l.lineTo(x3, y4);
		l.lineTo(x3, bottom);
		l.lineTo(x6, bottom);
		l.lineTo(x6, getContext().getSize().getHeight() / 2.0);
		l.close();
		// The triangle and the notch rectangle fill what the split above leaves out.
		l.addSegment(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 1, false, false);
		l.moveTo(getContext().getSize().getWidth() / 2.0, top);
		l.lineTo(left, getContext().getSize().getHeight() / 2.0);
		l.lineTo(right, getContext().getSize().getHeight() / 2.0);
		l.close();
		l.moveTo(x2, y4);
		l.lineTo(x3, y4);
		l.lineTo(x3, bottom);
		l.lineTo(x2, bottom);
		l.close();
		// The outline appears again, then three open strokes with no close: the quadrilateral's
		// base, the line at half height between x1 and x6, and the three sides of the notch.
		l.addSegment(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 5, false, true);
		l.moveTo(getContext().getSize().getWidth() / 2.0, top);
		l.lineTo(x4, y2);
		l.lineTo(x4, y1);
		l.lineTo(x5, y1);
		l.lineTo(x5, y3);
		l.lineTo(right, getContext().getSize().getHeight() / 2.0);
		l.lineTo(x6, getContext().getSize().getHeight() / 2.0);
		l.lineTo(x6, bottom);
		l.lineTo(x1, bottom);
		l.lineTo(x1, getContext().getSize().getHeight() / 2.0);
		l.lineTo(left, getContext().getSize().getHeight() / 2.0);
		l.close();
		l.moveTo(x4, y2);
		l.lineTo(x5, y3);
		l.moveTo(x6, getContext().getSize().getHeight() / 2.0);
		l.lineTo(x1, getContext().getSize().getHeight() / 2.0);
		l.moveTo(x2, bottom);
		l.lineTo(x2, y4);
		l.lineTo(x3, y4);
		l.lineTo(x3, bottom);
		l.addSegment(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 5, false, true);
		l.moveTo(0.0, 0.0);
		l.lineTo(getContext().getSize().getWidth(), 0.0);
		l.lineTo(getContext().getSize().getWidth(), getContext().getSize().getHeight());
		l.lineTo(0.0, getContext().getSize().getHeight());
		l.close();
		l.setRect(new BoundsRect(0.0, 0.0, getContext().getSize().getWidth(), getContext().getSize().getHeight()));

		return l;
	}

	/**
	 * With no adjustments to set, the figure depends only on the context size.
	 */
	@Override
	protected void setDefaults(AdjustmentSet defaults)
	{
	}
}
