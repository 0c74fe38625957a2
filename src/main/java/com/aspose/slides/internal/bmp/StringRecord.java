/*
 * A text record that either wraps a Java string encoded in a given charset or is read from a
 * compact 16-bit binary layout. Reading fills the inherited location, flags, optional bounds, raw
 * bytes and any trailing 16-bit character widths up to a limit; text stays null for records that
 * were read. The constructors store the encoded bytes next to the text. The rectangle forms also
 * set the flag that marks bounds as present.
 */
package com.aspose.slides.internal.bmp;

import com.aspose.slides.internal.flags.FlagSet;
import com.aspose.slides.internal.exceptions.WmfFormatException;
import com.aspose.slides.internal.io.BinaryReader;

import java.awt.Point;
import java.awt.Rectangle;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public final class StringRecord extends DataRecord
{
    public StringRecord()
    {
    }

    //System.Void StringRecord::.ctor(String; Charset; Point)
    public StringRecord(String text, Charset charset, Point location)
    {
        // Only the buffer's remaining bytes are copied, so data holds exactly the encoded text and
        // none of the buffer's spare capacity.
        ByteBuffer bb = charset.encode(text);
        this.data = new byte[bb.remaining()];
        bb.get(this.data);

        this.location = location;
        this.text = text;
    }

    //System.Void StringRecord::.ctor(String; Charset; Rectangle)
    public StringRecord(String text, Charset charset, Rectangle location)
    {
        this(text, charset, location, null);
    }

    //System.Void StringRecord::.ctor(String; Charset; Rectangle; int[])
    public StringRecord(String text, Charset charset, Rectangle location, int[] charWidths)
    {
        ByteBuffer bb = charset.encode(text);
        this.data = new byte[bb.remaining()];
        bb.get(this.data);

        this.location = location.getLocation();
        this.bounds = location;

        // This is the flag that read checks to decide whether bounds follow the header.
        this.flags = FlagSet.flagFontHeader;
        this.text = text;

        // Widths are kept only when there is one per UTF-16 char; otherwise charWidths stays null.
        // A clone is stored, so later changes to the caller's array leave the record untouched.
        if ((charWidths != null) && (text.toCharArray().length == charWidths.length))
        {
            this.charWidths = charWidths.clone();
        }
    }

    //System.Int32 StringRecord::read(byte[]; int; int)
    public int read(byte[] bytes, int index, int maxIndex) throws WmfFormatException
    {
        // maxIndex is the end of the record. The return value counts header, optional bounds, the
        // padded string and any widths.
        int startIndex = index;

        // y is read first and x two bytes after it.
        location = new Point(BinaryReader.readInt16(bytes, index + 2), BinaryReader.readInt16(bytes, index));
        index += 4;

        short size = BinaryReader.readInt16(bytes, index);
        index += 2;
        flags = BinaryReader.readInt16(bytes, index);
        index += 2;

        // Bounds take 8 bytes here, four 16-bit values, and are present only when either header
        // flag is set.
        if ((flags & (FlagSet.flagFontHeader | FlagSet.flagStreamHeader)) != 0)
        {
            bounds = BinaryReader.readBounds(bytes, index);
            index += 8;
        }

        data = copyBytes(bytes, index, size);
        // Odd-length strings are padded to an even byte count: size 5 gives end = index + 6.
        int end = index + (size + 1) / 2 * 2; // string rounded to 16bit

        // Widths are read only if at least two bytes remain before maxIndex, and never more than
        // size of them. Example: size 5, end 20 and maxIndex 30 give min(5, 5) = 5 widths, ending
        // at 30.
        if (end < maxIndex - 1)
        {
            charWidths = new int[Math.min(size, (maxIndex - end) / 2)];
            for (int i = 0; i < charWidths.length; i++)
            {
                charWidths[i] = BinaryReader.readInt16(bytes, end);
                end += 2;
            }
        }
        return end - startIndex;
    }
}
