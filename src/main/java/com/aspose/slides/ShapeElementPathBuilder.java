/*
 * Redraws shape element outlines as jittered curves: each straight segment becomes one or more
 * curve pieces whose control points are pushed off the line by random amounts. buildPaths walks
 * each element's command types and point array together. It sends moves, two-point segments,
 * three-command groups and closing segments to createMoveTo, createCurve and createArrowHead, and
 * appends each returned block to one GeometryPath2 per element. Every random draw comes from the
 * one rand passed in, in traversal order, so results depend on call order.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.internal.drawing2d.CompositeShape;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.SystemMath;
import com.aspose.slides.ms.System.SubtractiveRandom;
import com.aspose.slides.ms.System.SystemArray2;

class ShapeElementPathBuilder {
	/**
	 * Emits command code 1 and the single point, mapped against boundRect by
	 * PathGeometry.toPathPoints with a fresh Matrix.
	 */
	private static GeometryPath2 createMoveTo(PointD point, FloatRectangle boundRect) {
		List<Byte> m_commands = new List<Byte>();

		List<PointD> m_coords = new List<PointD>();

		m_commands.addItem((byte) 1);
		m_coords.addItem(point.copy());
		List<Long> m_points = com.aspose.slides.internal.fontutil.PathGeometry.toPathPoints(
				m_coords.toArray(new PointD[] {}), boundRect.copy(), new Matrix());
		return new GeometryPath2(m_commands, m_points);
	}

	/**
	 * Each piece adds command code 5 and three coordinates: two control points from
	 * createCapPoints, then the piece's end. The step is type times a random factor from 0.8 to
	 * 1.0, redrawn per piece, and a piece is split off while at least two steps remain. Example:
	 * type 35 and factor 0.9 give step 31.5, and for length 100 the ratio 3.17 converts to 3, so
	 * the first piece ends a third of the way along.
	 */
	private static GeometryPath2 createCurve(SubtractiveRandom rand, PointD startPoint,
			PointD endPoint, FloatRectangle boundRect, int type) {
		PointD[] points = null;
		PointD[] prevPoints = null;

		List<Byte> m_commands = new List<Byte>();

		List<PointD> m_coords = new List<PointD>();

		float segLen = com.aspose.slides.internal.fontutil.PathGeometry.distance(startPoint.copy(), endPoint.copy());
		float step = (float) type * nextRandomFloat(rand, 0.8f, 1.0f);

		// split long segments into randomly sized pieces
		while (segLen / step >= 2) {
			float count = segLen / step;
			float x = (startPoint.getX() + (endPoint.getX() - startPoint.getX())
					/ TypeCasts.toInt32(count, 13));
			float y = (startPoint.getY() + (endPoint.getY() - startPoint.getY())
					/ TypeCasts.toInt32(count, 13));
			PointD pnt = new PointD(x, y);
			points = createCapPoints(rand, startPoint.copy(), pnt.copy(), type);

			// mirror the previous control point to keep the joint smooth
			if (prevPoints != null) {
				points[0] = new PointD(startPoint.getX() + (startPoint.getX() - prevPoints[1].getX()),
						startPoint.getY() + (startPoint.getY() - prevPoints[1].getY()));
			}

			m_coords.addItem(points[0].copy());
			m_coords.addItem(points[1].copy());
			m_coords.addItem(pnt.copy());
			// startPoint moves to the joint, so the next distance, split point and mirrored
			// control point are all measured from there.
			pnt.copyTo(startPoint);
			m_commands.addItem((byte) 5);
			prevPoints = points;
			segLen = com.aspose.slides.internal.fontutil.PathGeometry.distance(startPoint.copy(), endPoint.copy());
			step = (float) type * nextRandomFloat(rand, 0.8f, 1.0f);
		}

		// The last piece always ends exactly at endPoint, and for a segment shorter than two
		// steps, including zero length, it is the only piece.
		points = createCapPoints(rand, startPoint.copy(), endPoint.copy(), type);

		if (prevPoints != null) {
			points[0] = new PointD(startPoint.getX() + (startPoint.getX() - prevPoints[1].getX()),
					startPoint.getY() + (startPoint.getY() - prevPoints[1].getY()));
		}

		m_coords.addItem(points[0].copy());
		m_coords.addItem(points[1].copy());
		m_coords.addItem(endPoint.copy());
		m_commands.addItem((byte) 5);

		List<Long> m_points = com.aspose.slides.internal.fontutil.PathGeometry.toPathPoints(
				m_coords.toArray(new PointD[] {}), boundRect.copy(), new Matrix());
		return new GeometryPath2(m_commands, m_points);
	}

	/**
	 * Emits one command code 5 with three coordinates: points[1] moved by +dx and -dy, points[2]
	 * moved by -dx and +dy, then points[3]. points[0] only sizes the first shift and is not
	 * emitted.
	 */
	private static GeometryPath2 createArrowHead(PointD[] points, FloatRectangle boundRect, int type) {
		List<Byte> m_commands = new List<Byte>();

		List<PointD> m_coords = new List<PointD>();

		m_commands.addItem((byte) 5);

		// The shifts are the coordinate distances divided by 6 for type 35, 8 for type 45 and 10
		// otherwise. Example: type 35 with (0,0) and (60,30) gives shifts 10 and 5, so the first
		// coordinate is (70,25).
		float type_part = (float) 10;
		if (type == 35)
			type_part = (float) 6;
		else if (type == 45)
			type_part = (float) 8;

		float part1 = SystemMath.abs(points[1].getX() - points[0].getX())
				/ type_part;
		float part2 = SystemMath.abs(points[1].getY() - points[0].getY())
				/ type_part;
		m_coords.addItem(new PointD(points[1].getX() + part1, points[1].getY() - part2));

		part1 = SystemMath.abs(points[3].getX() - points[2].getX())
				/ type_part;
		part2 = SystemMath.abs(points[3].getY() - points[2].getY())
				/ type_part;
		m_coords.addItem(new PointD(points[2].getX() - part1, points[2].getY() + part2));
		m_coords.addItem(points[3].copy());

		List<Long> m_points = com.aspose.slides.internal.fontutil.PathGeometry.toPathPoints(
				m_coords.toArray(new PointD[] {}), boundRect.copy(), new Matrix());
		return new GeometryPath2(m_commands, m_points);
	}

	/**
	 * The first control point sits 1/interval of the way from p1 and the second 1/interval back
	 * from p2, with interval drawn from 2 to 5. Each is then moved by its own
	 * PathGeometry.getOffsetPoint offset, whose amount is drawn within plus or minus rangeMax
	 * capped at 12. Example: length 100 gives 10; length 200 gives 20, capped to 12.
	 */
	private static PointD[] createCapPoints(SubtractiveRandom rand, PointD p1, PointD p2,
			int type) {
		PointD[] capPoints = (PointD[]) SystemArray2
				.unwrap(SystemArray2
						.newArray(TypeCasts.getTypeInfo(PointD.class), 2));
		SizeF offsets = null;
		float interval = nextRandomFloat(rand, 2, 5);
		float part1 = (p2.getX() - p1.getX()) / SystemMath.abs(interval);
		float part2 = (p2.getY() - p1.getY()) / SystemMath.abs(interval);
		float part = (float) 10;

		if (type == 45)
			part = (float) 25;

		float rangeMax = com.aspose.slides.internal.fontutil.PathGeometry.distance(p1.copy(), p2.copy()) / part;

		part = nextRandomFloat(rand, SystemMath.max(-rangeMax, -12.0f),
				SystemMath.min(rangeMax, 12.0f));
		offsets = com.aspose.slides.internal.fontutil.PathGeometry.getOffsetPoint(p1.copy(), p2.copy(), part).copy();
		PointD.add(new PointD(p1.getX() + part1, p1.getY() + part2), offsets).copyTo(capPoints[0]);
		part = nextRandomFloat(rand, SystemMath.max(-rangeMax, -12.0f),
				SystemMath.min(rangeMax, 12.0f));
		com.aspose.slides.internal.fontutil.PathGeometry.getOffsetPoint(p1.copy(), p2.copy(), part).copyTo(offsets);
		PointD.add(new PointD(p2.getX() - part1, p2.getY() - part2), offsets).copyTo(capPoints[1]);
		return capPoints;
	}

	/**
	 * Scales both bounds by 10000, rounds them to ints, draws an int between them and scales back,
	 * so results have at most four decimals. Example: 0.8 to 1.0 draws from 8000 to 10000, and
	 * 9000 returns 0.9.
	 */
	static float nextRandomFloat(SubtractiveRandom rand, float min, float max) {
		int min_part = TypeCasts.toInt32(SystemMath.round(min * 10000.0), 14);
		int max_part = TypeCasts.toInt32(SystemMath.round(max * 10000.0), 14);
		return (float) rand.nextIntRange(min_part, max_part) / (float) 10000;
	}

	/**
	 * Returns one path per element, in element order. Type 1 gives a step that grows with the
	 * bound width (width as int, plus 1), type 2 gives 45 and any other value 35.
	 */
	public static GeometryPath2[] buildPaths(SubtractiveRandom rand,
			FloatRectangle boundRect, ShapeElement[] elements, int type) {
		GeometryPath2[] paths = new GeometryPath2[elements.length];
		int int_type = 35;
		if (type == 1)
			int_type = TypeCasts.toInt32(Float.valueOf(boundRect.getWidth()), 13) + 1;
		else if (type == 2)
			int_type = 45;

		for (int i = 0; i < elements.length; i++) {
			byte[] m_commands;
			long[] m_coords;

			GeometryPath2 path = new GeometryPath2();
			CompositeShape shape = elements[i].getShapeData();
			PointD startPoint = PointD.Empty.copy();
			// idx advances with j, one point per command, except after a three-command group.
			int idx = 0;
			for (int j = 0; j < shape.getCommandTypes().length; j++) {
				// the low three bits give the segment kind
				int pt_type = shape.getCommandTypes()[j] & 0xff & 7;
				if (pt_type == 0) {
					GeometryPath2 part_path = createMoveTo(shape.getPoints()[idx].copy(), boundRect.copy());
					m_commands = part_path.getCommands();
					m_coords = part_path.getCoords();
					path.appendData(m_commands, m_coords);
					shape.getPoints()[idx].copyTo(startPoint);
				}

				// A two-point segment runs from the previous point to the current one, so idx must
				// be at least 1.
				if (pt_type == 1) {
					GeometryPath2 part_path = createCurve(rand, shape.getPoints()[idx - 1].copy(),
							shape.getPoints()[idx].copy(), boundRect.copy(), int_type);
					m_commands = part_path.getCommands();
					m_coords = part_path.getCoords();
					path.appendData(m_commands, m_coords);
				}

				// The group uses the previous point and the next three, then skips its two
				// following commands and points, so the close bit tested below belongs to the
				// group's last command.
				if (pt_type == 3) {
					PointD[] points = new PointD[] { shape.getPoints()[idx - 1], shape.getPoints()[idx],
							shape.getPoints()[idx + 1], shape.getPoints()[idx + 2] };
					GeometryPath2 part_path = createArrowHead(points, boundRect.copy(), int_type);

					m_commands = part_path.getCommands();
					m_coords = part_path.getCoords();
					path.appendData(m_commands, m_coords);
					j += 2;
					idx += 2;
				}

				// the high bit closes the figure back to its start point
				if ((shape.getCommandTypes()[j] & 0xff & 0x80) != 0) {
					GeometryPath2 part_path = createCurve(rand, shape.getPoints()[idx].copy(), startPoint.copy(),
							boundRect.copy(), int_type);
					m_commands = part_path.getCommands();
					m_coords = part_path.getCoords();
					path.appendData(m_commands, m_coords);
					path.appendData(new byte[] { 0 }, null);
				}

				// Low-bit values other than 0, 1 and 3 add no data, but they still advance idx and
				// can still close the figure.
				idx++;
			}

			// points to EMU
			path.setHeight(TypeCasts.toInt64(boundRect.getHeight() * 12700.0F, 13));
			path.setWidth(TypeCasts.toInt64(boundRect.getWidth() * 12700.0F, 13));
			path.setStroke(elements[i].getStrokeSource() == 1);
			paths[i] = path;
		}

		return paths;
	}
}
