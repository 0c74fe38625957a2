/*
 * Writes the fixed SWF file header: the signature with its compression marker, version 11, a zero
 * length field, the frame rectangle, a frame rate of 24 as an 8.8 value and a frame count of 1.
 */
package com.aspose.slides.internal.viewer;

public class SwfHeaderWriter extends ElementWriter {
    public SwfHeaderWriter(DocumentContext context) {
        super(context);
    }

    public final void writeHeader(boolean compressed, int width, int height) {
        getWriter().writeByte((byte)(compressed ? 'C' : 'F'));
        getWriter().writeByte((byte)'W');
        getWriter().writeByte((byte)'S');
        getWriter().writeByte((byte)11);

        getWriter().writeInt(0);
        getWriter().writeRect(0, width, 0, height);
        getWriter().writeByte((byte)0);
        getWriter().writeByte((byte)24);
        getWriter().writeShort((short)1);
    }
}
