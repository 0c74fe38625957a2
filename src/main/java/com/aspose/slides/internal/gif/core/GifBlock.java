package com.aspose.slides.internal.gif.core;

import com.aspose.slides.internal.io2.ByteStream;

/**
 * One block of the GIF data stream between the logical screen (with its global color table) and
 * the trailer: an image (frame) or an extension.
 */
public interface GifBlock {
    /**
     * Writes the block, from its introducer byte to its block terminator.
     */
    void writeBlock(ByteStream stream);
}
