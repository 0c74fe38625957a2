/*
 * Applies a custom line cap that has a stroke path, using a FlattenState in place of a plain
 * PathContext. The context is marked finalStep when twice the stroke width is below the style
 * tolerance. isEnabled then reports false for non-negative curvature. processState is reached
 * through both lineTo and applySegment. It appends the endpoint, replaces the path with a
 * flattened corner, or rotates the cap's stroke path toward the segment.
 */
package com.aspose.slides.internal.path4;

import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.geometry4.GeometryUtil;
import com.aspose.slides.internal.drawing2d.CompositeShape;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.drawing2d.StrokeFillPaths;
import com.aspose.slides.internal.path2.PathItem;
import com.aspose.slides.internal.path2.PathItemList;
import com.aspose.slides.internal.style.PathStyle;

public class CurveFlattener extends PathMover {
	public CurveFlattener(PathStyle source, StrokeFillPaths scale) {
		super(source, scale);
	}

	@Override
	protected CompositeShape createPath() {
		return scale.getStrokePath();
	}

	protected FlattenState computeFactor() {
		return new FlattenState();
	}

	protected FlattenState cloneState() {
		FlattenState state = (FlattenState)super.initContext();
		// For example, a stroke width of 0.4 gives 0.8, so a tolerance of 1 sets finalStep.
		float sc_ = getStrokeWidth() * 2;
		if (sc_ < this.source.getTolerance()) {
			state.finalStep = true;
		}
		return state;
	}

	@Override
	protected float getSafeScale() {
		float sc_ = super.getSafeScale();
		// Halves the parent's scale when scale times a non-negative curvature is under the
		// tolerance. For example, scale 4, curvature 0.5 and tolerance 3 give 2 < 3, so 2 is
		// returned.
		if (this.source.getCurvature() >= 0 && sc_ * this.source.getCurvature() < this.source.getTolerance()) {
			sc_ /= 2;
		}
		return sc_;
	}

	protected boolean shouldContinue(FlattenState state) {
		return !(state.finalStep && (this.source.getCurvature() >= 0));
	}

	protected void processState(FlattenState state) {
		float x = state.coords[0];
		float y = state.coords[1];
		float xC = state.lastX;
		float yC = state.lastY;
		double dist = GeometryUtil.distance(state.currentX, state.currentY, x, y);
		// In the final step the endpoint is appended and the walk is finished, unless curvature is
		// negative and the endpoint is still inside the radius.
		if (state.finalStep) {
			if (!(this.source.getCurvature() < 0 && (dist < state.radius))) {
				state.path.addLast(PathItem.lineTo(x, y));
				state.finished = true;
			}
		} else if (dist < (this.scale.getMiterLimit() * this.geometry.getWidth())) {
			// segment too short: path stays unchanged
		} else if (dist == state.radius) {
			if (state.flatten) {
				state.path.clear();
				state.path.addLast(PathItem.lineTo(x, y));
				state.finished = true;
			}
		} else if (dist > state.radius) {
			if (state.flatten) {
				// With flatten set, the path becomes a line to a point offset by flatness, then a
				// line to the endpoint. The offset line is skipped when it lies within 0.01 of the
				// last point.
				PointD offset = this.computeOffsetPoint(state, x, y, new PointD(0, state.flatness));
				state.path.clear();
				if (!GeometryUtil.isNear(offset, new PointD(state.lastX, state.lastY), 0.01f)) {
					state.path.addLast(PathItem.lineTo(offset.getX(), offset.getY()));
				}
				state.path.addLast(PathItem.lineTo(x, y));
				state.finished = true;
			} else {
				state.path.addLast(PathItem.lineTo(x, y));
				state.finished = true;
				// Without flatten, the stroke path is rotated by the angle at which the segment
				// meets the radius, unless the current and last points coincide.
				float alpha = state.currentX != xC || state.currentY != yC ? intersectCircle(state, xC, yC, x, y) : 0;
				if (alpha != 0) {
					Matrix m = new Matrix();
					m.rotate3((float)Math.toDegrees(alpha));
					this.scale.getStrokePath().applyTransform(m);
					state.fillBounds = this.scale;
				}
			}
		}
		this.setCurrentPoint(state, x, y);
	}

	@Override
	protected void applySegment(PathContext segment) {
		this.processState((FlattenState)segment);

	}

	@Override
	protected boolean isEnabled(PathContext segment) {
		return this.shouldContinue((FlattenState)segment);
	}

	@Override
	protected PathContext initContext() {
		return this.cloneState();
	}


	@Override
	protected PathContext createContext2() {
		return this.computeFactor();
	}

	@Override
	protected void lineTo(PathCursor segment)
			{
		this.processState((FlattenState)segment);
	}

	@Override
	protected PathCursor createContext() {
		return this.cloneState();
	}

	@Override
	public Result walk(PathItemList source) {
		return super.walk(source);
	}
}
