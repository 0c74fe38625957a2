/*
 * Turns one decoded GIF frame into a BufferedImage the size of the whole GIF. renderFrame looks up
 * the frame by index, expands its pixels through the frame's color table, and copies them into the
 * target image, clipped to its bounds. With several frames the target is created by BufferedImages
 * in the multi-frame format. With one frame it is an indexed image whose color model comes from
 * FramePalettes. getPixelFormat reports the format code that matches this choice.
 */
package com.aspose.slides.internal.gifimageio;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.imaging.BufferedImages;

import java.awt.image.BufferedImage;
import java.awt.image.IndexColorModel;

class FrameRenderer {
    private final com.aspose.slides.internal.gif.core.GifImage gifImage;
    private final List<com.aspose.slides.internal.gif.blocks.GifFrame> frames;
    private final boolean multiFrame;
    private final FramePalettes palettes;

    FrameRenderer(com.aspose.slides.internal.gif.core.GifImage gifImage, List<com.aspose.slides.internal.gif.blocks.GifFrame> frames, boolean multiFrame, FramePalettes palettes) {
        this.gifImage = gifImage;
        this.frames = frames;
        this.multiFrame = multiFrame;
        this.palettes = palettes;
    }

    public int getPixelFormat() {
        // Kept in step with renderFrame: the multi-frame code here is the same one passed to
        // BufferedImages.create below.
        return this.multiFrame ? 2498570 : 198659;
    }

    public BufferedImage renderFrame(int frameIndex) {
        com.aspose.slides.internal.gif.blocks.GifFrame gifFrame = this.frames.get_Item(frameIndex);
        int[] pixels = gifFrame.getPixels(gifFrame.getColorTable());
        BufferedImage bufferedImage = null;
        boolean indexed = false;
        if (this.multiFrame) {
            bufferedImage = BufferedImages.create(this.gifImage.getWidth(), this.gifImage.getHeight(), 2498570);
        } else {
            IndexColorModel indexColorModel = this.palettes.getColorModel(frameIndex);
            bufferedImage = new BufferedImage(indexColorModel, indexColorModel.createCompatibleWritableRaster(this.gifImage.getWidth(), this.gifImage.getHeight()), false, null);
            indexed = true;
        }

        // Alpha is forced to 0, so the pixel is fully transparent whatever channels the empty
        // color has.
        int transparentColor = ArgbColor.fromArgb(0, ArgbColor.getEmpty()).toArgb();
        int top = gifFrame.getTop();
        int bottom = top + gifFrame.getHeight();
        int left = gifFrame.getLeft();
        int right = left + gifFrame.getWidth();
        // Clips the frame rectangle to the image; e.g. a frame at left -2 with width 10 on a
        // 6-wide image sets x 0..5 and reads source columns 2..7.
        int startY = Math.max(top, 0);
        int endY = Math.min(bottom, bufferedImage.getHeight());
        int startX = Math.max(left, 0);
        int endX = Math.min(right, bufferedImage.getWidth());

        for (int y = startY; y < endY; ++y) {
            for (int x = startX; x < endX; ++x) {
                int pixelIndex = (x - left) + (y - top) * gifFrame.getWidth();
                // Skips pixels past the end of the decoded array, so a frame with fewer pixels
                // than width times height leaves the rest of the image untouched.
                if (pixelIndex < 0 || pixelIndex >= pixels.length) {
                    continue;
                }
                // -1 marks a transparent pixel; indexed images keep it through their color model
                if (pixels[pixelIndex] == -1 && !indexed) {
                    bufferedImage.setRGB(x, y, transparentColor);
                } else {
                    bufferedImage.setRGB(x, y, pixels[pixelIndex]);
                }
            }
        }

        return bufferedImage;
    }
}
