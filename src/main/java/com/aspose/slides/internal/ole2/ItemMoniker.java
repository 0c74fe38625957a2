/*
 * Stores a moniker body of two parts, each a 32-bit size, a null-terminated code page 1252 string
 * and, when the size is larger than that string needs, UTF-16 text read after it. readFrom keeps
 * the sizes it read, while writeTo and the size getters compute sizes afresh from the strings. The
 * display name is the left part followed directly by the right part.
 */
package com.aspose.slides.internal.ole2;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.internal.encoding.Encoding2;
import com.aspose.slides.internal.markup.ExceptionLogger;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.System.StringHelper;

public final class ItemMoniker extends Moniker
{
    private long dataSize;
    private String leftPart;
    private String leftWide;
    private long rightSize;
    private String rightPart;
    private String rightWide;

    /**
* Constructor
    **/
    public ItemMoniker()
    {
    }

    @Override
    public Guid getClassId()
    {
        return MonikerFactory.itemMonikerClsid;
    }

    public final long getLeftSize()
    {
        // Adds 1 for the terminator, so a null or empty part gives 1, which writeTo treats as
        // having no text.
        return (leftPart != null ? leftPart.length() : 0) + 1 & 0xffffffffL;
    }

    public final String getLeftWide()
    {
        return leftWide;
    }

    public final String getLeftPart()
    {
        return leftPart;
    }

    public final void setLeftPart(String value)
    {
        leftPart = value;
    }

    public final String getRightPart()
    {
        return rightPart;
    }

    public final void setRightPart(String value)
    {
        rightPart = value;
    }

    public final String getRightWide()
    {
        return rightWide;
    }

    public final long getRightSize()
    {
        return (rightPart != null ? rightPart.length() : 0) + 1 & 0xffffffffL;
    }

    @Override
    public long getSize()
    {
        // Both parts must be non-null here. With "!" and "x" and no wide text the result is 4 + 2
        // + 4 + 2 = 12.
        return (4 +
                leftPart.length() + 1 +
                (leftWide == null ? 0 : leftWide.length() * 2) +
                4 +
                rightPart.length() + 1 +
                (rightWide == null ? 0 : rightWide.length() * 2)) &
                0xffffffffL;
    }

    @Override
    public void readFrom(BinaryReader reader)
    {
        dataSize = reader.readUInt32();
        leftPart = ExceptionLogger.readAnsiString(reader);
        // Wide text follows only when the size exceeds the string plus terminator; the byte count
        // read is (size - length) / 2, so size 11 with "ab" reads 4 bytes, two UTF-16 characters.
        if ((dataSize & 0xffffffffL) > leftPart.length() + 1)
        {
            byte[] rawWide =
                    reader.readBytesUpTo((int)((((dataSize & 0xffffffffL) - leftPart.length()) & 0xffffffffL) / 2
                            & 0xffffffffL));
            leftWide = Encoding2.getUnicode().decode(rawWide);
        }
        rightSize = reader.readUInt32();
        rightPart = ExceptionLogger.readAnsiString(reader);
        if ((rightSize & 0xffffffffL) > rightPart.length() + 1)
        {
            byte[] rawWide =
                    reader.readBytesUpTo((int)((((rightSize & 0xffffffffL) - rightPart.length()) & 0xffffffffL) / 2
                            & 0xffffffffL));
            rightWide = Encoding2.getUnicode().decode(rawWide);
        }
    }

    @Override
    public void writeTo(BinaryWriter writer)
    {
        writer.writeUInt32(getLeftSize());
        if ((getLeftSize() & 0xffffffffL) > 1)
            writer.write(Encoding2.getEncoding(1252).getBytes(getLeftPart()));
        // The terminator is written for every part, whether or not it has text, and any wide text
        // follows it.
        writer.writeByte((byte)0);
        if (!StringHelper.isNullOrEmpty(getLeftWide()))
            writer.write(Encoding2.getUnicode().getBytes(getLeftWide()));
        writer.writeUInt32(getRightSize());
        if ((getRightSize() & 0xffffffffL) > 1)
            writer.write(Encoding2.getEncoding(1252).getBytes(getRightPart()));
        writer.writeByte((byte)0);
        if (!StringHelper.isNullOrEmpty(getRightWide()))
            writer.write(Encoding2.getUnicode().getBytes(getRightWide()));
    }

    @Override
    public String getDisplayName()
    {
        return StringHelper.format("{0}{1}", getLeftPart(), getRightPart());
    }
}
