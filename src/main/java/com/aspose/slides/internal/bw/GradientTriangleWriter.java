package com.aspose.slides.internal.bw;

/**
 * Writes one gradient triangle: the indexes of its three vertexes, each as an unsigned 32-bit
 * value.
 */
public class GradientTriangleWriter {
    public final void write(com.aspose.slides.internal.io2.BinaryWriter writer, com.aspose.slides.internal.emf.LocationKey triangle) {
        writer.writeInt(triangle.getX() & 0xffffffffL);
        writer.writeInt(triangle.getY() & 0xffffffffL);
        writer.writeInt(triangle.getZ() & 0xffffffffL);
    }
}
