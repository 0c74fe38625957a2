package com.aspose.slides.internal.drawingrecords;

import com.aspose.slides.internal.io.BinaryReader;
import com.aspose.slides.internal.records.WmfRecord;

import java.awt.Point;
import java.awt.Rectangle;

/**
 * META_EXTTEXTOUT: outputs a string at the given position, optionally clipped to or opaqued over a rectangle, optionally with the distance between each character and the next.
 */
public class WmfRecord2610 extends WmfRecord {
    /** The record function. */
    public static final int TYPE = 0x0A32;

    /** The rectangle is filled with the background color. */
    public static final int ETO_OPAQUE = 0x0002;
    /** The text is clipped to the rectangle. */
    public static final int ETO_CLIPPED = 0x0004;

    private int y;
    private int x;
    private int options;
    private Rectangle rectangle;
    private byte[] text = new byte[0];
    private int[] dx;

    public WmfRecord2610() {
    }

    /**
     * A text record built in memory: the text starts at the given point, or at the top left of
     * the given rectangle and is then clipped to it. No character distances are written.
     */
    public WmfRecord2610(com.aspose.slides.internal.g5.MetafileText textData) {
        Point position = textData.getPosition();
        x = position.x;
        y = position.y;
        rectangle = textData.getBounds();
        options = rectangle == null ? 0 : ETO_CLIPPED;
        text = textData.getBytes();
        dx = null;
    }

    @Override
    public int getType() {
        return TYPE;
    }

    /**
     * y, x, the 16-bit byte count and the options; a rectangle (left, top, right, bottom) only when
     * the options hold ETO_OPAQUE or ETO_CLIPPED; the string padded to an even length; and, when
     * the record has room for them, one 16-bit distance per byte of the string.
     */
    @Override
    public void readBody(byte[] data, int offset, int length) {
        int end = offset + length;
        y = BinaryReader.readInt16(data, offset);
        x = BinaryReader.readInt16(data, offset + 2);
        int count = BinaryReader.readUInt16(data, offset + 4);
        options = BinaryReader.readUInt16(data, offset + 6);
        int index = offset + 8;
        rectangle = null;
        if ((options & (ETO_OPAQUE | ETO_CLIPPED)) != 0) {
            rectangle = BinaryReader.readBounds(data, index);
            index += 8;
        }
        text = new byte[count];
        System.arraycopy(data, index, text, 0, count);
        index += count + (count & 1);
        dx = null;
        if (index + 2 * count <= end && count > 0) {
            dx = new int[count];
            for (int i = 0; i < count; i++) {
                dx[i] = BinaryReader.readInt16(data, index + 2 * i);
            }
        }
    }

    public final int getY() {
        return y;
    }

    public final int getX() {
        return x;
    }

    public final int getOptions() {
        return options;
    }

    /**
     * The clipping or opaquing rectangle, or null when the options name neither.
     */
    public final Rectangle getRectangle() {
        return rectangle == null ? null : new Rectangle(rectangle);
    }

    /**
     * The string bytes as stored, in the character set of the selected font.
     */
    public final byte[] getText() {
        return text.clone();
    }

    /**
     * The distances from each character cell to the next, or null when the record has none.
     */
    public final int[] getDx() {
        return dx == null ? null : dx.clone();
    }
}
