package com.aspose.slides.internal.gifimageio;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.gif.blocks.GifFrame;
import com.aspose.slides.internal.gif.core.GifImage;

import java.awt.image.IndexColorModel;
import java.util.HashMap;
import java.util.Map;

/**
 * The color table of each frame, its own or else the image's, with the transparent index of the
 * control block before it. Each is built on first use and kept.
 */
class FramePalettes {
    private final GifImage image;
    private final List<GifFrame> frames;
    private final Map<Integer, Integer> transparentIndices;
    private final Map<Integer, FrameColorModel> models = new HashMap<Integer, FrameColorModel>();

    FramePalettes(GifImage image, List<GifFrame> frames, Map<Integer, Integer> transparentIndices) {
        this.image = image;
        this.frames = frames;
        this.transparentIndices = transparentIndices;
    }

    /**
     * The table of the frame; a frame without one, in an image without one, throws.
     */
    synchronized FrameColorModel getColorModelInfo(int frameIndex) {
        FrameColorModel model = this.models.get(frameIndex);
        if (model == null) {
            GifFrame frame = this.frames.get_Item(frameIndex);
            int[] colors = GifFrame.selectPalette(frame.getSource(), this.image.getSource()).getPalette();
            Integer transparentIndex = this.transparentIndices.get(frameIndex);
            model = new FrameColorModel(colors, transparentIndex == null ? -1 : transparentIndex);
            this.models.put(frameIndex, model);
        }
        return model;
    }

    /**
     * The table of the frame as an indexed color model whose transparent index has alpha 0.
     */
    IndexColorModel getColorModel(int frameIndex) {
        FrameColorModel model = this.getColorModelInfo(frameIndex);
        return new IndexColorModel(model.bits, model.size, model.red, model.green, model.blue, model.transparentIndex);
    }
}
