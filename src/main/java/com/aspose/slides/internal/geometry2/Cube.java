/*
 * Builds the outline of a preset shape from the context size and one adjustment, "adj".
 * setDefaults seeds "adj", and createPath turns it into a chain of guide values built from it and
 * the width and height. It then draws three closed figures: four arcs starting at the left middle
 * point, then one arc from each of two points mirrored about the centre. Each guide reads
 * getContext().getSize() again, so the path follows whatever size the context holds when
 * createPath runs.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.ms.System.SystemMath;

public class Cube extends ShapeBase {
    @Override
    protected void setDefaults(final AdjustmentSet adjustments) {
        // This default applies when no other value is supplied; createPath passes it through pin
        // with bounds 0 and 50000 before using it.
        adjustments.set("adj", 18750.0d);
    }

    public Cube(final ShapeContext context) {
        super(context);
    }

    @Override
    public GeometryPath createPath() {
        final double adjustment = getAdjustments().get("adj");
        final double dx = pin(0.0d, adjustment, 50000.0d);
        // x9 scales the shorter of width and height, not the longer side, by dx over 100000.
        final double x9 = multiplyDivide(SystemMath.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()), dx, 100000.0d);
        final double px2 = addSub(getContext().getSize().getWidth() / 2.0d, 0.0d, x9);
        final double py2 = addSub(getContext().getSize().getHeight() / 2.0d, 0.0d, x9);
        final double dx2 = atan2Angle(getContext().getSize().getWidth(), getContext().getSize().getHeight());
        // dx3a combines px2, py2, x9 and the angle dx2 from width and height. a, b and c below all
        // build on it, so changing it moves both inner arcs.
        final double dx3a = atan2Angle(multiplyDivide(px2, py2, magnitude(scaledCos(py2, dx2), scaledSin(px2, dx2), 0.0d)), multiplyDivide(x9, 1.0d, 2.0d));
        final double a = addSub(-10800000.0d, multiplyDivide(dx3a, 2.0d, 1.0d), 0.0d);
        final double b = addSub(atan2Angle(getContext().getSize().getWidth(), getContext().getSize().getHeight()), 0.0d, dx3a);
        // c is b shifted by 10800000 and starts the arc from the mirrored point px3f, py3f.
        final double c = addSub(b, 0.0d, 10800000.0d);
        final double x10 = multiplyDivide(px2, py2, magnitude(scaledCos(py2, b), scaledSin(px2, b), 0.0d));
        final double dx4 = scaledCos(x10, b);
        final double dy4 = scaledSin(x10, b);
        // px3e, py3e and px3f, py3f are the centre plus and minus the same offset dx4, dy4, so the
        // two inner figures start symmetrically about the centre.
        final double px3e = addSub(getContext().getSize().getWidth() / 2.0d, dx4, 0.0d);
        final double py3e = addSub(getContext().getSize().getHeight() / 2.0d, dy4, 0.0d);
        final double px3f = addSub(getContext().getSize().getWidth() / 2.0d, 0.0d, dx4);
        final double py3f = addSub(getContext().getSize().getHeight() / 2.0d, 0.0d, dy4);
        final double dx5 = scaledCos(getContext().getSize().getWidth() / 2.0d, 2700000.0d);
        final double dy5 = scaledSin(getContext().getSize().getHeight() / 2.0d, 2700000.0d);
        final double px5 = addSub(getContext().getSize().getWidth() / 2.0d, 0.0d, dx5);
        final double px6 = addSub(getContext().getSize().getWidth() / 2.0d, dx5, 0.0d);
        final double py6 = addSub(getContext().getSize().getHeight() / 2.0d, 0.0d, dy5);
        final double py7 = addSub(getContext().getSize().getHeight() / 2.0d, dy5, 0.0d);
        final GeometryPath path = new GeometryPath(getContext());
        // The segment is registered with the full width and height before any moveTo, so the
        // drawing calls below add to it.
        path.addSegment(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);
        path.moveTo(0.0d, getContext().getSize().getHeight() / 2.0d);
        path.arcTo(getContext().getSize().getHeight() / 2.0d, getContext().getSize().getWidth() / 2.0d, 10800000.0d, 5400000.0d);
        path.arcTo(getContext().getSize().getHeight() / 2.0d, getContext().getSize().getWidth() / 2.0d, 16200000.0d, 5400000.0d);
        path.arcTo(getContext().getSize().getHeight() / 2.0d, getContext().getSize().getWidth() / 2.0d, 0.0d, 5400000.0d);
        path.arcTo(getContext().getSize().getHeight() / 2.0d, getContext().getSize().getWidth() / 2.0d, 5400000.0d, 5400000.0d);
        path.close();
        path.moveTo(px3e, py3e);
        path.arcTo(py2, px2, b, a);
        path.close();
        path.moveTo(px3f, py3f);
        path.arcTo(py2, px2, c, a);
        path.close();
        // The text box runs from px5 to px6 across and from py6 to py7 down: the centre plus or
        // minus dx5 or dy5, both taken at the constant 2700000.
        path.setRect(new BoundsRect(px5, py6, px6, py7));
        return path;
    }
}
