/*
 * Builds two curves from two adjustments. adj1 is pinned to the range 0 to 21599999 and used to
 * derive start and sweep values through addSub and ifElse. adj2 is pinned and scaled to set an
 * inner size as a share of the outer half-width and half-height. newLayout returns a GeometryPath2
 * with an inner subpath and an outer subpath. Each subpath is opened by startNewPath, placed with
 * moveTo at a point found through scaledCos, scaledSin, ellipseX and ellipseY, and continued by
 * one cubicTo.
 */
package com.aspose.slides.internal.geometry2;

public class GearGeometry extends MultiAdjustBase {
	@Override
	public int getStyleId() {
		return 14;
	}

	@Override
	public TextWarp copy() {
		// Only adj1 and adj2 are carried over; these are the two adjustments that setDefaults
		// seeds and newLayout reads.
		GearGeometry res = new GearGeometry();
		res.getAdjustments().set("adj1", getAdjustments().get("adj1"));
		res.getAdjustments().set("adj2", getAdjustments().get("adj2"));
		return res;
	}

	@Override
	protected void setDefaults(AdjustmentSet adjustments) {
		adjustments.set("adj1", 0.0D);
		adjustments.set("adj2", 25000.0D);
	}

	@Override
	public GeometryPath2 newLayout() {
		// adj1 is clamped into 0 to 21599999 before anything else uses it, so every value derived
		// below starts from that range.
		double num_teeth = pin(0.0D, getAdjustments().get("adj1"), 21599999.0D);
		double top_x = addSub(10800000.0D, 0.0D, num_teeth);
		double bot_x = addSub(32400000.0D, 0.0D, num_teeth);
		// mid_x picks bot_x or top_x depending on a value derived from top_x. It is then used both
		// to compute the start points and as an argument to both cubicTo calls.
		double mid_x = ifElse(addSub(0.0D, 0.0D, top_x), bot_x, top_x);
		double small_x = addSub(5400000.0D, 0.0D, num_teeth);
		double big_x = addSub(16200000.0D, 0.0D, num_teeth);
		double top_y = addSub(num_teeth, 0.0D, mid_x);
		double bot_y = addSub(top_y, 0.0D, 21600000.0D);
		double mid_y_base = addSub(0.0D, 0.0D, 10800000.0D);
		// mid_y comes from nested ifElse tests on mid_x, small_x, top_x and big_x. mid_y_base is
		// the branch taken when the outer test on mid_x does not choose the nested result.
		double mid_y = ifElse(mid_x, ifElse(small_x, top_y, ifElse(top_x, bot_y, ifElse(big_x, top_y, bot_y))),
				mid_y_base);
		double top_scale_x = scaledCos(getOutline().getSize().getWidth() / 2.0D, mid_x);
		double top_scale_y = scaledSin(getOutline().getSize().getHeight() / 2.0D, mid_x);
		double top_circle_x = ellipseX(getOutline().getSize().getWidth() / 2.0D, top_scale_y, top_scale_x);
		double top_circle_y = ellipseY(getOutline().getSize().getHeight() / 2.0D, top_scale_y, top_scale_x);
		double top_point_x = addSub(getOutline().getSize().getWidth() / 2.0D, top_circle_x, 0.0D);
		double top_point_y = addSub(getOutline().getSize().getHeight() / 2.0D, top_circle_y, 0.0D);
		// adj2 is pinned to 0 to 99000 and then passed with 1 and 100000. The default of 25000
		// therefore sizes inner_w and inner_h at a quarter of the outer half-width and
		// half-height.
		double inner_adj = multiplyDivide(pin(0.0D, getAdjustments().get("adj2"), 99000.0D), 1.0D, 100000.0D);
		double inner_w = multiplyDivide(getOutline().getSize().getWidth() / 2.0D, inner_adj, 1.0D);
		double inner_h = multiplyDivide(getOutline().getSize().getHeight() / 2.0D, inner_adj, 1.0D);
		double inner_sx = scaledCos(inner_w, num_teeth);
		double inner_sy = scaledSin(inner_h, num_teeth);
		double inner_arc_x = ellipseX(inner_w, inner_sy, inner_sx);
		double inner_arc_y = ellipseY(inner_h, inner_sy, inner_sx);
		addSub(getOutline().getSize().getWidth() / 2.0D, inner_arc_x, 0.0D);
		addSub(getOutline().getSize().getHeight() / 2.0D, inner_arc_y, 0.0D);
		double top_inner_sx = scaledCos(inner_w, mid_x);
		double top_inner_sy = scaledSin(inner_h, mid_x);
		double top_inner_arc_x = ellipseX(inner_w, top_inner_sy, top_inner_sx);
		double top_inner_arc_y = ellipseY(inner_h, top_inner_sy, top_inner_sx);
		double top_inner_clamped_x = addSub(getOutline().getSize().getWidth() / 2.0D, top_inner_arc_x, 0.0D);
		double top_inner_clamped_y = addSub(getOutline().getSize().getHeight() / 2.0D, top_inner_arc_y, 0.0D);
		// Both subpaths take mode 0, stroke false and fill true from this constructor, because
		// startNewPath builds each PathBuilder from these stored values.
		GeometryPath2 path = new GeometryPath2(getOutline().getSize().getWidth(), getOutline().getSize().getHeight(), 0,
				false, true);
		// Each curve gets its own PathBuilder entry in the returned path, with the inner curve
		// placed before the outer one.
		path.startNewPath();
		path.moveTo(top_inner_clamped_x, top_inner_clamped_y);
		path.cubicTo(inner_h, inner_w, mid_x, mid_y);
		path.startNewPath();
		path.moveTo(top_point_x, top_point_y);
		path.cubicTo(getOutline().getSize().getHeight() / 2.0D, getOutline().getSize().getWidth() / 2.0D, mid_x, mid_y);
		return path;
	}

	@Override
	public Object cloneT() {
		return copy();
	}
}
