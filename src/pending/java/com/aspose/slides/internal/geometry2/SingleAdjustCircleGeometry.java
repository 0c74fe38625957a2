package com.aspose.slides.internal.geometry2;

public class SingleAdjustCircleGeometry extends AdjustableGeometry {
    @Override
    public int getTypeId() {
        // 0x24 is 36.
        return 0x24;
    }

    @Override
    public TextWarp copy() {
        SingleAdjustCircleGeometry aacg = new SingleAdjustCircleGeometry();
        aacg.getAdjustments().setValue("adj", this.getAdjustments().getValue("adj"));
        return aacg;
    }

    @Override
    public GeometryPath2 buildGeometry() {
        // The default 33333 lies inside this 0 to 49999 range.
        double adj = this.pin(0.0, this.getAdjustments().getValue("adj"), 49999.0);
        double r = this.clamp(adj, this.getBounds().getSize().getWidth(), 100000.0);
        // y1 and y2 are used as x coordinates of the bottom line, not as heights.
        double y1 = this.bound(0.0, r, 0.0);
        double y2 = this.bound(this.getBounds().getSize().getWidth(), 0.0, r);
        GeometryPath2 g = new GeometryPath2(this.getBounds().getSize().getWidth(), this.getBounds().getSize().getHeight(), 0, false, true);
        g.startNewPath();
        // The top line spans the full width. The bottom line at full height runs from y1 to y2.
        g.moveTo(0.0, 0.0);
        g.lineTo(this.getBounds().getSize().getWidth(), 0.0);
        g.startNewPath();
        g.moveTo(y1, this.getBounds().getSize().getHeight());
        g.lineTo(y2, this.getBounds().getSize().getHeight());
        return g;
    }

    @Override
    protected void addDefaultAdjustments(ShapeAdjustments.Adjustments adjs) {
        adjs.add("adj", 33333.0);
    }

    @Override
    public Object cloneT() {
        // Clones go through copy, so only adj carries over.
        return this.copy();
    }

}
