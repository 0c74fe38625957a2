package com.aspose.slides.internal.geometry2;

/**
 * Text warp with style id 0, the preset without a shape: it has no adjust values and no guide
 * paths, so its layout is empty.
 */
public class PresetShape0 extends MultiAdjustBase {
    @Override
    public int getStyleId() {
        return 0;
    }

    @Override
    public TextWarp copy() {
        PresetShape0 n = new PresetShape0();
        return n;
    }

    @Override
    public GeometryPath2 newLayout() {
        // The preset defines neither guides nor paths.
        return new GeometryPath2(this.getOutline().getSize().getWidth(), this.getOutline().getSize().getHeight(), 0, false, true);
    }

    @Override
    protected void setDefaults(AdjustmentSet adjs) {
        // No adjust values: the preset has none.
    }

    @Override
    public Object cloneT() {
        return this.copy();
    }
}
