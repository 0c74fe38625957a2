/*
 * Computes a text-warp layout from one adjustment, "adj", measured against the outline size rather
 * than a shape context. newLayout derives the start point px5, py5 from dx, picks a second value
 * dy3 through nested ifElse calls, and then records a single moveTo and cubicTo on a fresh path.
 * copy carries over only "adj", and cloneT goes through copy.
 */
package com.aspose.slides.internal.geometry2;

public class DoubleWave extends MultiAdjustBase {
    @Override
    public GeometryPath2 newLayout() {
        final double adjustment = getAdjustments().get("adj");
        // The upper bound 21599999 keeps dx below 21600000, the constant that dx6 is built from.
        final double dx = pin(0.0d, adjustment, 21599999.0d);
        final double p = addSub(10800000.0d, 0.0d, dx);
        final double dx2 = addSub(32400000.0d, 0.0d, dx);
        // dx3 is chosen by ifElse on p, between p itself and dx2.
        final double dx3 = ifElse(p, p, dx2);
        final double dx4 = addSub(5400000.0d, 0.0d, dx);
        final double dx5 = addSub(16200000.0d, 0.0d, dx);
        final double px3 = addSub(dx3, 0.0d, dx);
        final double dx6 = addSub(21600000.0d, px3, 0.0d);
        // dy3 comes from three nested ifElse tests on dx4, p and dx5; each selects px3 or dx6, so
        // only those two values can result.
        final double dy3 = ifElse(dx4, px3, ifElse(p, dx6, ifElse(dx5, px3, dx6)));
        final double l = scaledCos(getOutline().getSize().getWidth() / 2.0d, dx);
        final double t = scaledSin(getOutline().getSize().getHeight() / 2.0d, dx);
        // px4, py4 come from half the outline size together with t and l, the sine and cosine
        // parts of dx, and are then offset from the centre to give the start point.
        final double px4 = ellipseX(getOutline().getSize().getWidth() / 2.0d, t, l);
        final double py4 = ellipseY(getOutline().getSize().getHeight() / 2.0d, t, l);
        final double px5 = addSub(getOutline().getSize().getWidth() / 2.0d, px4, 0.0d);
        final double py5 = addSub(getOutline().getSize().getHeight() / 2.0d, py4, 0.0d);
        final GeometryPath2 path = new GeometryPath2(getOutline().getSize().getWidth(), getOutline().getSize().getHeight(), 0, false, true);
        path.startNewPath();
        path.moveTo(px5, py5);
        path.cubicTo(getOutline().getSize().getHeight() / 2.0d, getOutline().getSize().getWidth() / 2.0d, dx, dy3);
        return path;
    }

    @Override
    protected void setDefaults(final AdjustmentSet adjustments) {
        adjustments.set("adj", 10800000.0d);
    }

    @Override
    public TextWarp copy() {
        final DoubleWave o = new DoubleWave();
        // Only "adj" is transferred; nothing else on this object is set on the copy.
        o.getAdjustments().set("adj", getAdjustments().get("adj"));
        return o;
    }

    @Override
    public int getStyleId() {
        // A fixed id, 9, identifies this warp.
        return 9;
    }

    @Override
    public Object cloneT() {
        return this.copy();
    }
}
