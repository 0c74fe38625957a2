/*
 * Image I/O reader for GIF data that exposes each GIF frame as a separate image. setInput copies
 * the input into memory, and the first query runs loadFrames once. loadFrames decodes the GIF,
 * merges frames when the file holds two or more blocks and all of them are frames, collects the
 * frames and their transparent indices, and builds the shared FramePalettes and FrameRenderer.
 * read renders frame 0 at once, while later frames come back as FrameImage objects that render
 * through the same renderer. Queries that need decoded data must follow setInput.
 */
package com.aspose.slides.internal.gifimageio;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.iostreams.StreamContainer;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.imageio.ImageReadParam;
import javax.imageio.ImageReader;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.spi.ImageReaderSpi;
import javax.imageio.stream.ImageInputStream;

public class MultiFrameImageReader extends ImageReader {
    private MemoryStream source;
    private byte[] data;
    private boolean loaded;
    private com.aspose.slides.internal.gif.core.GifImage container;
    private com.aspose.slides.internal.gif.core.GifLogicalScreenDescriptor imageHeader;
    private List<com.aspose.slides.internal.gif.blocks.GifFrame> frames;
    private int frameCount;
    private boolean multiFrame;
    private boolean composited;
    /**
     * Maps a frame number to the transparent palette index from the control block seen before that
     * frame; frames without one have no entry.
     */
    private Map<Integer,Integer> transparentIndices;
    private FramePalettes paletteInfo;
    private FrameRenderer frameRenderer;

    public MultiFrameImageReader(ImageReaderSpi originatingProvider) {
        super(originatingProvider);

        this.source = null;
        this.data = null;
        this.loaded = false;
        this.container = null;
        this.imageHeader = null;
        this.frames = null;
        this.frameCount = 0;
        this.multiFrame = false;
        this.composited = false;
        this.transparentIndices = new HashMap<Integer, Integer>();
        this.paletteInfo = null;
        this.frameRenderer = null;
    }

    /**
     * Accepts only ByteStream or ImageInputStream; any other type, or a failed copy, throws
     * IllegalArgumentException. Clearing loaded makes the next query decode the new data.
     */
    public void setInput(Object input) {
        this.source = null;
        if (input instanceof ByteStream)
            this.source = com.aspose.slides.internal.streamutil.StreamUtils.toMemoryStream((ByteStream)input);
        else if (input instanceof ImageInputStream)
            try {
            this.source = com.aspose.slides.internal.imageio.ImageStreamUtils.toMemoryStream((ImageInputStream)input);
        } catch (IOException ioe) {
            this.source = null;
        }
        if (this.source == null)
            throw new IllegalArgumentException("Incorrect input type!");
        this.data = this.source.toArray();
        this.loaded = false;
        this.frameCount = 0;
        this.multiFrame = false;
        this.composited = false;
        // A fresh map, so indices from an earlier input do not carry over into the next decode.
        this.transparentIndices = new HashMap<Integer, Integer>();
    }

    public void dispose() {
        this.source = null;
        this.data = null;
        this.container = null;
        this.imageHeader = null;
        this.frames = null;
        this.transparentIndices = null;
        this.paletteInfo = null;
        this.frameRenderer = null;
    }

    /**
     * Forces a decode. The count is the number of frame blocks after any merging, so a file made
     * only of frame blocks reports 1.
     */
    public int getNumImages(boolean allowSearch) throws IOException {
        this.loadFrames();
        return this.frameCount;
    }

    /**
     * This is the frame's own width, which can be smaller than the full-size images that read
     * returns.
     */
    public int getWidth(int imageIndex) throws IOException {
        this.checkIndex(imageIndex);
        this.loadFrames();
        return this.frames.get_Item(imageIndex).getWidth();
    }

    public int getHeight(int imageIndex) throws IOException {
        this.checkIndex(imageIndex);
        this.loadFrames();
        return this.frames.get_Item(imageIndex).getHeight();
    }

    /**
     * A multi-frame source is described as TYPE_4BYTE_ABGR. A single frame gets an indexed type
     * built from its palette, with an alpha table that is opaque except at the transparent index.
     */
    public Iterator<ImageTypeSpecifier> getImageTypes(int imageIndex) throws IOException {
        this.checkIndex(imageIndex);
        this.loadFrames();
        java.util.List<ImageTypeSpecifier> imageTypes = new ArrayList<ImageTypeSpecifier>(1);
        if (this.multiFrame) {
        imageTypes.add(ImageTypeSpecifier.createFromBufferedImageType(6));
        } else {
            FrameColorModel frameCM = this.paletteInfo.getColorModelInfo(imageIndex);
            byte[] alphas = null;
            if (frameCM.transparentIndex >= 0) {
                alphas = new byte[frameCM.size];
                // (byte)-1 is 0xFF, fully opaque; e.g. size 4 with transparent index 2 gives
                // alphas FF, FF, 00, FF.
                Arrays.fill(alphas, (byte)-1);
                alphas[frameCM.transparentIndex] = 0;
            }
            imageTypes.add(ImageTypeSpecifier.createIndexed(frameCM.red, frameCM.green, frameCM.blue, alphas, frameCM.bits, 0));
        }
        return imageTypes.iterator();
    }

    public IIOMetadata getStreamMetadata() throws IOException {
        return null;
    }

    public IIOMetadata getImageMetadata(int imageIndex) throws IOException {
        this.checkIndex(imageIndex);
        this.loadFrames();
        com.aspose.slides.internal.gif.blocks.GifFrame frame = this.frames.get_Item(imageIndex);
        // A frame with no transparent entry passes null, which PngMetadata stores as -1.
        return new PngMetadata(this.container, this.imageHeader, frame, this.transparentIndices.get(imageIndex), this.data, this.composited);
    }

    public BufferedImage read(int imageIndex, ImageReadParam param) throws IOException {
        this.checkIndex(imageIndex);
        this.loadFrames();
        if (param == null)
            param = this.getDefaultReadParam();
        // Indices past the last frame yield null rather than an exception; negative indices were
        // already rejected by checkIndex.
        if (imageIndex >= this.frames.size())
            return null;
        BufferedImage bi = null;
        if (imageIndex == 0) {
            bi = this.frameRenderer.renderFrame(imageIndex);
        } else {
            // later frames are rendered on demand
            bi = new FrameImage(this.imageHeader.getScreenWidth(), this.imageHeader.getScreenHeight(), this.frameRenderer.getPixelFormat(), imageIndex, this.frameRenderer);
        }
        return bi;
    }

    /**
     * Synchronized and guarded by loaded, so decoding happens at most once per input even when
     * callers race.
     */
    private synchronized void loadFrames() {
        if (this.loaded)
            return;
        if (this.source == null)
            throw new IllegalArgumentException("input object was not set");
        StreamContainer stream = new StreamContainer(this.source);
        this.container = new com.aspose.slides.internal.gifcodec.GifDecoder().decode(stream, null);
        this.imageHeader = this.container.getLogicalScreen();
        com.aspose.slides.internal.gif.core.GifBlock[] blocks = this.container.toBlockArray();
        // several frames without control blocks are merged into a single image
        if (this.allFrameImages(blocks) && blocks.length > 1) {
            this.container.clearBlocks();
            this.container.addBlock(new com.aspose.slides.internal.gif.blocks.GifGraphicsControlBlock());
            this.container.addBlock(this.compositeFrames(this.container, blocks));
            this.composited = true;
        }

        // Reads the blocks again because merging may have replaced them.
        blocks = this.container.toBlockArray();
        this.frames = new List<com.aspose.slides.internal.gif.blocks.GifFrame>();
        for (com.aspose.slides.internal.gif.core.GifBlock block : blocks) {
            if (block instanceof com.aspose.slides.internal.gif.blocks.GifFrame) {
                this.frames.addItem((com.aspose.slides.internal.gif.blocks.GifFrame)block);
                ++this.frameCount;
            } else if (block instanceof com.aspose.slides.internal.gif.blocks.GifGraphicsControlBlock) {
                // The index is keyed by frameCount before the following frame increments it, so it
                // attaches to the next frame; & 0xff keeps it in 0..255.
                if (((com.aspose.slides.internal.gif.blocks.GifGraphicsControlBlock)block).hasTransparentColor())
                    this.transparentIndices.put(this.frameCount, ((com.aspose.slides.internal.gif.blocks.GifGraphicsControlBlock)block).getTransparentIndex() & 0xff);
            }
        }

        // A composited image counts as multi-frame even though it now has one frame, so it is
        // rendered in the multi-frame format rather than as an indexed image.
        if (this.frames.size() > 1 || this.composited)
            this.multiFrame = true;
        this.paletteInfo = new FramePalettes(this.container, this.frames, this.transparentIndices);
        this.frameRenderer = new FrameRenderer(this.container, this.frames, this.multiFrame, this.paletteInfo);
        this.loaded = true;
    }

    /**
     * Also returns true for an empty array; loadFrames adds the length check.
     */
    private boolean allFrameImages(com.aspose.slides.internal.gif.core.GifBlock[] blocks) {
        for (com.aspose.slides.internal.gif.core.GifBlock block : blocks) {
            if (!(block instanceof com.aspose.slides.internal.gif.blocks.GifFrame))
                return false;
        }
        return true;
    }

    /**
     * Pastes each frame's raw pixels into one screen-sized buffer in block order, so later frames
     * overwrite earlier ones where they overlap, and areas no frame covers stay 0.
     */
    private com.aspose.slides.internal.gif.blocks.GifFrame compositeFrames(com.aspose.slides.internal.gif.core.GifImage gifImage, com.aspose.slides.internal.gif.core.GifBlock[] blocks) {
        com.aspose.slides.internal.gif.blocks.GifFrame destFrame = new com.aspose.slides.internal.gif.blocks.GifFrame(gifImage.getWidth(), gifImage.getHeight());
        int[] dest = new int[gifImage.getWidth() * gifImage.getHeight()];
        for (com.aspose.slides.internal.gif.core.GifBlock block : blocks) {
            if (block instanceof com.aspose.slides.internal.gif.blocks.GifFrame) {
                com.aspose.slides.internal.gif.blocks.GifFrame gifFrame = (com.aspose.slides.internal.gif.blocks.GifFrame)block;
                int[] src = gifFrame.getRawPixels(gifFrame.getColorTable());
                int top = gifFrame.getTop();
                int bottom = top + gifFrame.getHeight();
                int left = gifFrame.getLeft();
                int right = left + gifFrame.getWidth();
                int destWidth = gifImage.getWidth();
                int destHeight = gifImage.getHeight();
                int copyLeft = Math.max(left, 0);
                int copyRight = Math.min(right, destWidth);
                int length = copyRight - copyLeft;
                // A frame lying entirely left or right of the screen contributes nothing.
                if (length <= 0) {
                    continue;
                }
                int startRow = Math.max(top, 0);
                int endRow = Math.min(bottom, destHeight);
                for (int row = startRow; row < endRow; ++row) {
                    // E.g. a frame 4 wide at left -1 and top 2: for row 3, src_offset = 1*4 + 1 =
                    // 5, and 3 columns are copied into dest starting at column 0.
                    int src_offset = (row - top) * gifFrame.getWidth() + (copyLeft - left);
                    // Stops at the first row whose source span would leave the frame's pixel
                    // array, since later rows lie further out.
                    if (src_offset < 0 || src_offset + length > src.length) {
                        break;
                    }
                    System.arraycopy(src, src_offset, dest, row * destWidth + copyLeft, length);
                }
            }
        }
        destFrame.setRawPixels(destFrame.getColorTable(), dest);
        return destFrame;
    }

    private void checkIndex(int imageIndex) {
        if (imageIndex < 0) {
            throw new IndexOutOfBoundsException("imageIndex < 0!");
        }
    }
}
