package com.aspose.slides.internal.vba;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;

/**
 * A part of a VBA stream that reads itself from and writes itself to the stream, in the same layout.
 */
public abstract class Block {
    abstract void read(BinaryReader reader);

    abstract void write(BinaryWriter writer);
}
