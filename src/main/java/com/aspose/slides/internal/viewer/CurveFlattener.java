/*
 * Turns the segments of a text line into move, line and curve commands on a TransformWriter, as a
 * LayoutVisitor driven by TextLine.accept. Solid segments are written at once; when the pen has a
 * dash style they are sampled into the shared points list instead, and visitPathEnd turns those
 * samples into dashes. The started, closed, scale and weights fields carry state between
 * callbacks, so a path's start must be visited before its segments and its end after them.
 */
package com.aspose.slides.internal.viewer;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.binary.StreamUtils;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.elements.LayoutBoxes;
import com.aspose.slides.internal.elements.LayoutVisitor;
import com.aspose.slides.internal.elements.GlyphWriter;
import com.aspose.slides.internal.elements.PolylineElement;
import com.aspose.slides.internal.elements.TextLine;
import com.aspose.slides.internal.elements.Triangle;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.SystemArray2;
import com.aspose.slides.ms.System.SystemMath;

public class CurveFlattener extends LayoutVisitor {
	/**
	 * First point of the current path, recorded by the first solid segment so a closed shape can
	 * return to it.
	 */
	private PointD lastPoint = PointD.Empty.copy();
	private final TransformWriter path;
	private boolean started;
	private boolean closed;
	private List<PointD> points = new List<PointD>();
	/**
	 * Pen width and dash pattern of the last dashed segment; their product gives the dash and gap
	 * lengths.
	 */
	private double scale;
	private float[] weights;

	public CurveFlattener(DocumentContext context) {
		this(new TransformWriter(context));
	}

	public CurveFlattener(TransformWriter path) {
		this.path = path;
	}

	public final void visit(TextLine line) {
		line.accept(this);
	}

	@Override
	public void visitPathStart(GlyphWriter shape) {
		started = true;
		closed = shape.isClosed();
	}

	@Override
	public void visitPathEnd(GlyphWriter shape) {
		if (shape.isClosed()) {
			moveToLastPoint();
		}

		if (points.size() > 0) {
			float[] modifiedWeights = new float[weights.length];
			for (int i = 0; i < weights.length; i++)
				modifiedWeights[i] = weights[i] * (float)scale;
			// From each kept point i, later points closer than weight i are removed until one lies
			// at least that far away. Width 2 and pattern {3, 1} give weights 6 and 2: point 1 is
			// the first sample at least 6 from point 0, point 2 the first at least 2 from point 1.
			for (int i = 0; i < points.size() - 1; i++) {
				double weight = modifiedWeights[i % modifiedWeights.length];
				for (int j = i + 1; j < points.size(); j++) {
					double distance = SystemMath.pow(points.get_Item(j).getX() - points.get_Item(i).getX(), 2.0) + SystemMath.pow(points.get_Item(j).getY() - points.get_Item(i).getY(), 2.0);
					if (distance < weight * weight) {
						points.removeAt(j--);
					} else {
						break;
					}
				}
			}

			// Kept points are drawn in pairs (0,1), (2,3) and so on, each pair one dash; the spans
			// between pairs become gaps and an odd last point is dropped.
			for (int i = 0; i < points.size() - 1; i++) {
				if (i % 2 == 0) {
					moveTo(points.get_Item(i++).copy());
					lineTo(points.get_Item(i).copy());
				}
			}
			points.clear();
		}
	}

	@Override
	public void visitPolyline(PolylineElement poly) {
		if (poly.getPoints().size() > 0) {
			double dashStyle = ((TextLine)poly.getParent().getParent()).getFormat() == null ? 0 : ((TextLine)poly.getParent().getParent()).getFormat().getDashStyle();

			// Each segment of an open polyline is passed as a cubic whose control points equal its
			// ends, so it samples as a straight line.
			if (dashStyle != 0 && !closed) {
				scale = ((TextLine)poly.getParent().getParent()).getFormat().getWidth();
				weights = ((TextLine)poly.getParent().getParent()).getFormat().getDashPattern();
				for (int ii = 0; ii < poly.getPoints().size() - 1; ii++) {
					subdivideCurve(new PointD[]{poly.getPoints().get_Item(ii), poly.getPoints().get_Item(ii), poly.getPoints().get_Item(ii + 1), poly.getPoints().get_Item(ii + 1)});
				}
			} else {
				if (started) {
					poly.getPoints().get_Item(0).copyTo(lastPoint);
					moveTo(lastPoint.copy());
					started = false;
				}

				// The first point is written again after the move; lineTo drops it because its
				// delta is zero.
				for (int i = 0; i < poly.getPoints().size(); i++) {
					lineTo(poly.getPoints().get_Item(i).copy().copy());
				}
			}
		}
	}

	@Override
	public void visitLayoutBoxes(LayoutBoxes boxes) {
		double dashStyle = ((TextLine)boxes.getParent().getParent()).getFormat() == null
			? 0
			: ((TextLine)boxes.getParent().getParent()).getFormat().getDashStyle();

		if (dashStyle != 0) {
			scale = ((TextLine)boxes.getParent().getParent()).getFormat().getWidth();
			weights = ((TextLine)boxes.getParent().getParent()).getFormat().getDashPattern();
			subdivideCurve(new PointD[]{boxes.getStart(), boxes.getControl1(), boxes.getControl2(), boxes.getEnd()});
		} else {
			if (started) {
				boxes.getStart().copyTo(lastPoint);
				moveTo(lastPoint.copy());
				started = false;
			} else {
				lineTo(boxes.getStart().copy());
			}

			for (Triangle triangle : boxes.getTriangles()) {
				addCurve(triangle.getVertexB().copy(), triangle.getVertexC().copy());
			}
		}
	}

	private void subdivideCurve(PointD[] bezier) {
		double len = 0f;
		List<PointD> subdiv = new List<PointD>();

		// Coarse sampling to estimate the curve length
		int div = 40;
		float step = 1.0f / (float)(div);
		float t = 0;
		for (int i = 0; i <= div; i++) {
			subdiv.addItem(evaluateBezier(bezier, t).copy());
			t += step;
		}

		for (int i = 0; i < subdiv.size() - 1; i++) {
			len += SystemMath.sqrt(SystemMath.pow(subdiv.get_Item(i + 1).getX() - subdiv.get_Item(i).getX(), 2.0) +
			SystemMath.pow(subdiv.get_Item(i + 1).getY() - subdiv.get_Item(i).getY(), 2.0));
		}

		// About three samples per unit of estimated length: a length of 9.0 gives 10 times 3, so
		// 30 steps and 31 points.
		int seg = (TypeCasts.toInt32((len + 1.0), 14)) * 3;
		step = 1.0f / (float)seg;
		t = 0;
		subdiv.clear();
		for (int i = 0; i <= seg; i++) {
			subdiv.addItem(evaluateBezier(bezier, t).copy());
			t += step;
		}

		// Samples are appended, so a segment's first point repeats the previous one's last;
		// thinning removes such repeats when the weight is positive.
		points.addRange(SystemArray2.asList(subdiv.toArray(new PointD[0])));
	}

	private PointD evaluateBezier(PointD[] bezier, float t) {
		// Cubic Bernstein weights; at t = 0.5 they are 0.125, 0.375, 0.375 and 0.125.
		float it = 1.0f - t;
		float basis0 = it * it * it;
		float basis1 = it * it * 3.0f * t;
		float basis2 = it * t * 3.0f * t;
		float basis3 = t * t * t;

		float x = basis0 * bezier[0].getX() + basis1 * bezier[1].getX() + basis2 * bezier[2].getX() + basis3 * bezier[3].getX();
		float y = basis0 * bezier[0].getY() + basis1 * bezier[1].getY() + basis2 * bezier[2].getY() + basis3 * bezier[3].getY();

		return new PointD(x, y);
	}

	private void moveTo(PointD point) {
		// Absolute rounded coordinates, unlike lineTo and addCurve, which write deltas from the
		// writer's running totals.
		path.writeTranslate(StreamUtils.roundToPrecision(point.getX()), StreamUtils.roundToPrecision(point.getY()));
	}

	private void addCurve(PointD p1, PointD p2) {
		// The first delta is taken from the writer's totals, the second from p1's rounded
		// position, so each point is rounded before subtraction.
		int dx1 = StreamUtils.roundToPrecision(p1.getX()) - path.getTotalX();
		int dy1 = StreamUtils.roundToPrecision(p1.getY()) - path.getTotalY();
		int dx2 = StreamUtils.roundToPrecision(p2.getX()) - StreamUtils.roundToPrecision(p1.getX());
		int dy2 = StreamUtils.roundToPrecision(p2.getY()) - StreamUtils.roundToPrecision(p1.getY());
		path.writeRect(dx1, dy1, dx2, dy2);
	}

	private void moveToLastPoint() {
		path.writeOffset(StreamUtils.roundToPrecision(lastPoint.getX()) - path.getTotalX(), StreamUtils.roundToPrecision(lastPoint.getY()) - path.getTotalY());
	}

	private void lineTo(PointD point) {
		int dx = StreamUtils.roundToPrecision(point.getX()) - path.getTotalX();
		int dy = StreamUtils.roundToPrecision(point.getY()) - path.getTotalY();
		if (dx == 0 && dy == 0) {
			return;
		}

		path.writeOffset(dx, dy);
	}
}
