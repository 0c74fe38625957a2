package com.aspose.slides.internal.bw;

/**
 * Writes one gradient rectangle: the indexes of its upper-left and lower-right vertexes, each as
 * an unsigned 32-bit value.
 */
public class GradientRectWriter {
    public final void write(com.aspose.slides.internal.io2.BinaryWriter writer, com.aspose.slides.internal.emf.DimensionKey rectangle) {
        writer.writeInt(rectangle.getWidth() & 0xffffffffL);
        writer.writeInt(rectangle.getHeight() & 0xffffffffL);
    }
}
