/*
 * Draws a funnel centred in the shape, driven only by the shape size because setDefaults adds no
 * adjustments. A side length, size, is taken from the smaller of width and height with the factors
 * 3 and 4. Every radius and offset of the funnel is then a fixed fraction of size, such as 1/7,
 * 3/14 or 17/28. The same funnel outline and round spout are written into segments added with
 * modes 0, 1 and 5. A rectangle over the whole shape is traced first in the mode 0 segment and
 * again, alone, in a final mode 5 segment.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.ms.System.SystemMath;

public class FunnelGeometry extends ShapeBase {
	public FunnelGeometry(ShapeContext context) {
		super(context);
	}

	@Override
	protected void setDefaults(AdjustmentSet adjustments) {
	}

	@Override
	public GeometryPath createPath() {
		// min_shape_size uses the factors 3 and 8, half of the 3 and 4 used for size below. It is
		// then combined with the half-height and half-width to give min_h and min_w, the corner
		// that every later x and y offset starts from.
		double min_shape_size = multiplyDivide(SystemMath.min(getContext().getSize().getHeight(),
				getContext().getSize().getWidth()), 3.0D, 8.0D);
		double min_h = addSub(getContext().getSize().getHeight() / 2.0D, 0.0D, min_shape_size);
		double min_w = addSub(getContext().getSize().getWidth() / 2.0D, 0.0D, min_shape_size);
		double size = multiplyDivide(SystemMath.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()),
				3.0D, 4.0D);
		// These ten fractions of size (1/7, 3/14, 2/7, 3/7, 4/7, 17/28, 21/28, 11/14, 1/14 and
		// 3/28) fix all the funnel's radii and offsets. Changing any one of them reshapes every
		// copy of the funnel drawn below.
		double one_seventh = multiplyDivide(size, 1.0D, 7.0D);
		double w7 = multiplyDivide(size, 3.0D, 14.0D);
		double r7 = multiplyDivide(size, 2.0D, 7.0D);
		double three_sevenths = multiplyDivide(size, 3.0D, 7.0D);
		double w8 = multiplyDivide(size, 4.0D, 7.0D);
		double left_arc_start_x = multiplyDivide(size, 17.0D, 28.0D);
		double right_arc_start_x = multiplyDivide(size, 21.0D, 28.0D);
		double min_arc_y = multiplyDivide(size, 11.0D, 14.0D);
		double arc_half_w = multiplyDivide(size, 1.0D, 14.0D);
		double arc_full_w = multiplyDivide(size, 3.0D, 28.0D);
		// Each y position combines min_h with one fraction of size, and each x position combines
		// min_w with one. As a result the funnel stays tied to the centre when the shape is
		// resized.
		double y_top = addSub(min_h, r7, 0.0D);
		double y_left = addSub(min_h, left_arc_start_x, 0.0D);
		double y_right = addSub(min_h, right_arc_start_x, 0.0D);
		double y_min_arc = addSub(min_h, min_arc_y, 0.0D);
		double x_left = addSub(min_w, w7, 0.0D);
		double x_right = addSub(min_w, three_sevenths, 0.0D);
		double x_left_arc = addSub(min_w, w8, 0.0D);
		GeometryPath path = new GeometryPath(getContext());
		// This mode 0 segment first traces and closes the full rectangle, then adds the funnel
		// subpaths into the same segment.
		path.addSegment(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, false);
		path.moveTo(0.0D, 0.0D);
		path.lineTo(getContext().getSize().getWidth(), 0.0D);
		path.lineTo(getContext().getSize().getWidth(), getContext().getSize().getHeight());
		path.lineTo(0.0D, getContext().getSize().getHeight());
		path.close();
		// The outline chains three arcs, three straight edges and three more arcs, each continuing
		// from the previous end point. close then joins it back to (x_left, y_top).
		path.moveTo(x_left, y_top);
		path.arcTo(r7, r7, 10800000.0D, 10800000.0D);
		path.arcTo(w7, one_seventh, 0.0D, 5400000.0D);
		path.arcTo(arc_full_w, arc_half_w, 16200000.0D, -5400000.0D);
		path.lineTo(x_left_arc, y_right);
		path.lineTo(x_right, y_right);
		path.lineTo(x_right, y_left);
		path.arcTo(w7, one_seventh, 10800000.0D, 5400000.0D);
		path.arcTo(arc_full_w, arc_half_w, 5400000.0D, -5400000.0D);
		path.arcTo(one_seventh, one_seventh, 0.0D, -10800000.0D);
		path.close();
		// The spout is a separate closed subpath that starts at the horizontal centre at
		// y_min_arc. It uses arc_full_w as the radius on both axes.
		path.moveTo(getContext().getSize().getWidth() / 2.0D, y_min_arc);
		path.arcTo(arc_full_w, arc_full_w, 16200000.0D, 21600000.0D);
		path.close();
		// This mode 1 segment repeats the outline and spout exactly, so any edit to one copy must
		// be made in all three copies to keep them aligned.
		path.addSegment(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 1, false, false);
		path.moveTo(x_left, y_top);
		path.arcTo(r7, r7, 10800000.0D, 10800000.0D);
		path.arcTo(w7, one_seventh, 0.0D, 5400000.0D);
		path.arcTo(arc_full_w, arc_half_w, 16200000.0D, -5400000.0D);
		path.lineTo(x_left_arc, y_right);
		path.lineTo(x_right, y_right);
		path.lineTo(x_right, y_left);
		path.arcTo(w7, one_seventh, 10800000.0D, 5400000.0D);
		path.arcTo(arc_full_w, arc_half_w, 5400000.0D, -5400000.0D);
		path.arcTo(one_seventh, one_seventh, 0.0D, -10800000.0D);
		path.close();
		path.moveTo(getContext().getSize().getWidth() / 2.0D, y_min_arc);
		path.arcTo(arc_full_w, arc_full_w, 16200000.0D, 21600000.0D);
		path.close();
		// This is the third copy of the outline and spout, here in a mode 5 segment whose last
		// flag is true.
		path.addSegment(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 5, false, true);
		path.moveTo(x_left, y_top);
		path.arcTo(r7, r7, 10800000.0D, 10800000.0D);
		path.arcTo(w7, one_seventh, 0.0D, 5400000.0D);
		path.arcTo(arc_full_w, arc_half_w, 16200000.0D, -5400000.0D);
		path.lineTo(x_left_arc, y_right);
		path.lineTo(x_right, y_right);
		path.lineTo(x_right, y_left);
		path.arcTo(w7, one_seventh, 10800000.0D, 5400000.0D);
		path.arcTo(arc_full_w, arc_half_w, 5400000.0D, -5400000.0D);
		path.arcTo(one_seventh, one_seventh, 0.0D, -10800000.0D);
		path.close();
		path.moveTo(getContext().getSize().getWidth() / 2.0D, y_min_arc);
		path.arcTo(arc_full_w, arc_full_w, 16200000.0D, 21600000.0D);
		path.close();
		// The final segment holds only the full-size rectangle, repeated in mode 5.
		path.addSegment(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 5, false, true);
		path.moveTo(0.0D, 0.0D);
		path.lineTo(getContext().getSize().getWidth(), 0.0D);
		path.lineTo(getContext().getSize().getWidth(), getContext().getSize().getHeight());
		path.lineTo(0.0D, getContext().getSize().getHeight());
		path.close();
		// The text bounds cover the whole shape, not just the funnel.
		path.setRect(new BoundsRect(0.0D, 0.0D, getContext().getSize().getWidth(),
				getContext().getSize().getHeight()));
		return path;
	}
}
