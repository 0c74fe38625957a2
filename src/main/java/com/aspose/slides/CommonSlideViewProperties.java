package com.aspose.slides;

/**
 * Zoom of the slide or notes view: the scale in percent and whether it follows the window.
 */
final class CommonSlideViewProperties implements ICommonSlideViewProperties {
    private int scale;
    private boolean variableScale;

    @Override
    public final int getScale() {
        return scale;
    }

    @Override
    public final void setScale(int value) {
        scale = value;
    }

    @Override
    public final boolean getVariableScale() {
        return variableScale;
    }

    @Override
    public final void setVariableScale(boolean value) {
        variableScale = value;
    }
}
