/*
 * Defers rendering of one GIF frame: the image holds only its size, pixel format and frame index,
 * and its createImage asks the shared FrameRenderer for that frame, while withPixelFormat returns
 * a new deferred image that keeps the same frame index and renderer.
 */
package com.aspose.slides.internal.gifimageio;

import com.aspose.slides.internal.lazyimage.DeferredImage;

import java.awt.image.BufferedImage;

class FrameImage extends DeferredImage {
    private final int frameIndex;
    private final FrameRenderer renderer;

    FrameImage(int width, int height, int pixelFormat, int frameIndex, FrameRenderer renderer) {
        super(width, height, pixelFormat);
        this.frameIndex = frameIndex;
        this.renderer = renderer;
    }

    @Override
    protected BufferedImage createImage() {
        return this.renderer.renderFrame(this.frameIndex);
    }

    @Override
    public DeferredImage withPixelFormat(int pixelFormat) {
        return new FrameImage(this.width, this.height, pixelFormat, this.frameIndex, this.renderer);
    }
}
