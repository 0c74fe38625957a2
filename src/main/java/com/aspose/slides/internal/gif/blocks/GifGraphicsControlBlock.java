package com.aspose.slides.internal.gif.blocks;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.gif.core.GifBlockBase;
import com.aspose.slides.internal.io2.ByteStream;

/**
 * The graphic control extension that precedes a frame. This one carries the transparency of the
 * frame: when its flag is set, the palette entry of the transparent color index is not drawn.
 */
public class GifGraphicsControlBlock extends GifBlockBase {
    private boolean transparentColorFlag;
    private byte transparentColorIndex;

    public final boolean hasTransparentColor() {
        return transparentColorFlag;
    }

    public final void setTransparentColorFlag(boolean value) {
        if (transparentColorFlag != value) {
            transparentColorFlag = value;
            setModified(true);
        }
    }

    /**
     * The palette index that is transparent while the flag is set.
     */
    public final byte getTransparentIndex() {
        return transparentColorIndex;
    }

    public final void setTransparentIndex(byte value) {
        if (transparentColorIndex != value) {
            transparentColorIndex = value;
            setModified(true);
        }
    }

    /**
     * Writes introducer 0x21, label 0xF9, block size 4, the packed fields (bit 0 the
     * transparency flag), a delay of 0, the transparent color index and the terminator.
     */
    @Override
    public void writeBlock(ByteStream stream) {
        if (stream == null) {
            throw new ArgumentNullException("stream");
        }
        stream.writeByte((byte) 0x21);
        stream.writeByte((byte) 0xF9);
        stream.writeByte((byte) 4);
        stream.writeByte((byte) (transparentColorFlag ? 1 : 0));
        stream.writeByte((byte) 0);
        stream.writeByte((byte) 0);
        stream.writeByte(transparentColorIndex);
        stream.writeByte((byte) 0);
    }
}
