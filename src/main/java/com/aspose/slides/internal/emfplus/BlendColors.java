package com.aspose.slides.internal.emfplus;

/**
 * Preset colors of a gradient (MS-EMFPLUS EmfPlusBlendColors): the blend positions of the base
 * pattern and one color for each position.
 */
public class BlendColors extends BlendPattern {
    private ArgbColor[] blendColors;

    public final ArgbColor[] getBlendColors() {
        return blendColors;
    }

    public final void setBlendColors(ArgbColor[] value) {
        blendColors = value;
    }

    @Override
    public int getSize() {
        // Four bytes per color after the count and the positions.
        return (int) (super.getSize() + (4L * (getPositionCount() & 0xFFFFFFFFL) & 0xFFFFFFFFL));
    }
}
