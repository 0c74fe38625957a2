package com.aspose.slides.internal.bw;

/**
 * Writes one format descriptor of a multi-format comment: the 32-bit signature, then version,
 * data size and data offset as unsigned 32-bit values.
 */
public class FormatDescriptorWriter {
    public final void write(com.aspose.slides.internal.io2.BinaryWriter writer, com.aspose.slides.internal.emf.ParagraphKey format) {
        writer.writeInt(format.getChannel());
        writer.writeInt(format.getOffsetX() & 0xffffffffL);
        writer.writeInt(format.getOffsetY() & 0xffffffffL);
        writer.writeInt(format.getOffsetZ() & 0xffffffffL);
    }
}
