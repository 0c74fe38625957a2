/*
 * Uses the same eight default adjustments and the same layout as ConnectorGeometry: a full-size
 * rectangle plus an open polyline through four points set by the adjustments. The only difference
 * in the shown code is the rectangle's segment, which is added with its last flag false; the
 * polyline's segment passes true.
 */
package com.aspose.slides.internal.geometry2;

public class CrossGeometry extends ShapeBase {
  public CrossGeometry(ShapeContext context) {
    super(context);
  }

  @Override
  protected void setDefaults(AdjustmentSet adjustments) {
    // These are parts of 100000 of the width or height. For example, adj5 at 100000 puts the third
    // point exactly on the bottom edge.
    adjustments.set("adj1", 18750.0D);
    adjustments.set("adj2", -8333.0D);
    adjustments.set("adj3", 18750.0D);
    adjustments.set("adj4", -16667.0D);
    adjustments.set("adj5", 100000.0D);
    adjustments.set("adj6", -16667.0D);
    adjustments.set("adj7", 112963.0D);
    adjustments.set("adj8", -8333.0D);
  }

  @Override
  public GeometryPath createPath(){
    // Odd adjustments pair with the height and even ones with the width. For a 400 by 200 shape,
    // adj2 gives l1 = 400 × -8333 / 100000 ≈ -33.3, which lies left of the frame.
    double t1 = multiplyDivide(getContext().getSize().getHeight(), getAdjustments().get("adj1"), 100000.0D);
    double l1 = multiplyDivide(getContext().getSize().getWidth(), getAdjustments().get("adj2"), 100000.0D);
    double t2 = multiplyDivide(getContext().getSize().getHeight(), getAdjustments().get("adj3"), 100000.0D);
    double l2 = multiplyDivide(getContext().getSize().getWidth(), getAdjustments().get("adj4"), 100000.0D);
    double t3 = multiplyDivide(getContext().getSize().getHeight(), getAdjustments().get("adj5"), 100000.0D);
    double l3 = multiplyDivide(getContext().getSize().getWidth(), getAdjustments().get("adj6"), 100000.0D);
    double t4 = multiplyDivide(getContext().getSize().getHeight(), getAdjustments().get("adj7"), 100000.0D);
    double l4 = multiplyDivide(getContext().getSize().getWidth(), getAdjustments().get("adj8"), 100000.0D);
    GeometryPath path = new GeometryPath(getContext());
    // The last flag here is false, while the polyline segment below passes true; this flag is what
    // separates the two segments.
    path.addSegment(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, false);
    path.moveTo(0.0D, 0.0D);
    path.lineTo(getContext().getSize().getWidth(), 0.0D);
    path.lineTo(getContext().getSize().getWidth(), getContext().getSize().getHeight());
    path.lineTo(0.0D, getContext().getSize().getHeight());
    path.close();
    path.addSegment(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 5, false, true);
    path.moveTo(l1, t1);
    path.lineTo(l2, t2);
    path.lineTo(l3, t3);
    path.lineTo(l4, t4);
    // The text bounds cover the whole shape, even though the default points extend beyond it.
    path.setRect(new BoundsRect(0.0D, 0.0D, getContext().getSize().getWidth(), getContext().getSize().getHeight()));
    return path;
  }
}
