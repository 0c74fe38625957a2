package com.aspose.slides;

/**
 * This class is used to control parameters of the gif file to be generated
 */
public class GifOptions extends SaveOptions implements IGifOptions {
    private com.aspose.slides.internal.drawing2.Size frameSize = new com.aspose.slides.internal.drawing2.Size();
    private boolean exportHiddenSlides;
    private int transitionFps;
    private int defaultDelay;

    /**
     * The defaults are 25 fps, an empty frame size and a delay of 1000.
     */
    public GifOptions() {
        setTransitionFps(25);
        setFrameSizeContext(com.aspose.slides.internal.drawing2.Size.EMPTY.copy());
        setDefaultDelay(1000);
    }

    /**
     * Singular size for gif frames to be used, in pixels.
     */
    @Override
    public final java.awt.Dimension getFrameSize() {
        return com.aspose.slides.internal.drawing2.Size.toDimension(getFrameSizeContext());
    }

    com.aspose.slides.internal.drawing2.Size getFrameSizeContext() {
        return frameSize.copy();
    }

    /**
     * Singular size for gif frames to be used, in pixels.
     */
    @Override
    public final void setFrameSize(java.awt.Dimension value) {
        setFrameSizeContext(com.aspose.slides.internal.drawing2.Size.fromDimension(value));
    }

    void setFrameSizeContext(com.aspose.slides.internal.drawing2.Size value) {
        frameSize = value.copy();
    }

    /**
     * Export hidden slides.
     */
    @Override
    public final boolean getExportHiddenSlides() {
        return exportHiddenSlides;
    }

    /**
     * Export hidden slides.
     */
    @Override
    public final void setExportHiddenSlides(boolean value) {
        exportHiddenSlides = value;
    }

    /**
     * Animation transition FPS
     */
    @Override
    public final int getTransitionFps() {
        return transitionFps;
    }

    /**
     * Animation transition FPS
     */
    @Override
    public final void setTransitionFps(int value) {
        // No range check: zero and negative values are stored as given.
        transitionFps = value;
    }

    /**
     * Default delay for the slides
     */
    @Override
    public final int getDefaultDelay() {
        return defaultDelay;
    }

    /**
     * Default delay for the slides
     */
    @Override
    public final void setDefaultDelay(int value) {
        // No range check: zero and negative values are stored as given.
        defaultDelay = value;
    }
}
