/*
 * Read-only Image I/O metadata that carries the GIF structures for one frame: the decoded image,
 * its logical screen descriptor, the frame, its transparent index, the byte array the reader
 * passes in, and whether frames were merged. It has no tree form, so getAsTree returns null and
 * mergeTree and reset do nothing. Callers read the values through the getters instead.
 */
package com.aspose.slides.internal.gifimageio;

import javax.imageio.metadata.IIOInvalidTreeException;
import javax.imageio.metadata.IIOMetadata;

import org.w3c.dom.Node;

public class PngMetadata extends IIOMetadata {
    private final com.aspose.slides.internal.gif.core.GifImage header;
    private final com.aspose.slides.internal.gif.core.GifLogicalScreenDescriptor palette;
    private final com.aspose.slides.internal.gif.blocks.GifFrame frame;
    private final int transparentIndex;
    private final byte[] transparency;
    private final boolean composited;

    public PngMetadata() {
        // Empty metadata: null structures, no transparent index (stored as -1) and an empty byte
        // array.
        this(null, null, null, null, new byte[0], false);
    }

    public PngMetadata(com.aspose.slides.internal.gif.core.GifImage header, com.aspose.slides.internal.gif.core.GifLogicalScreenDescriptor palette, com.aspose.slides.internal.gif.blocks.GifFrame frame, Integer boxed_transparentIndex, byte[] transparency, boolean composited) {
        this.header = header;
        this.palette = palette;
        this.frame = frame;
        // Null means the frame has no transparent color, and it is stored as -1.
        this.transparentIndex = boxed_transparentIndex != null ? boxed_transparentIndex.intValue() : -1;
        this.transparency = transparency;
        this.composited = composited;
    }

    public boolean isReadOnly() {
        return true;
    }

    public Node getAsTree(String formatName) {
        return null;
    }

    public void mergeTree(String formatName, Node root) throws IIOInvalidTreeException {
        // metadata is read-only in this reader
    }

    public void reset() {
        // no-op; metadata is immutable
    }

    public com.aspose.slides.internal.gif.core.GifImage getHeader() {
        return this.header;
    }

    public com.aspose.slides.internal.gif.core.GifLogicalScreenDescriptor getPalette() {
        return this.palette;
    }

    public com.aspose.slides.internal.gif.blocks.GifFrame getFrame() {
        return this.frame;
    }

    public byte[] getTransparency() {
        return this.transparency;
    }

    public boolean isComposited() {
        return this.composited;
    }
}
