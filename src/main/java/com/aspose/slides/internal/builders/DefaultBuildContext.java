package com.aspose.slides.internal.builders;

/**
 * The drawing-order counter of one content parser.
 */
public class DefaultBuildContext implements BuildContext {
    private int next;

    @Override
    public int nextIndex() {
        return next++;
    }

    @Override
    public void reset() {
        next = 0;
    }
}
