/*
 * Serializes a file path as a moniker body: a parent-level count, a null-terminated code page 1252
 * path, marker and zero fields, and an optional UTF-16 path with its own size header. setAnsiPath
 * counts the leading "..\" or "../" segments and keeps them in ansiPath, but getAnsiSize and
 * writeTo leave them out of the stored text. readFrom puts them back by prefixing ".." and a
 * separator once per level, and getSize adds up the fields writeTo emits.
 */
package com.aspose.slides.internal.ole2;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.internal.io2.Path;
import com.aspose.slides.internal.encoding.Encoding2;
import com.aspose.slides.internal.encoding.MutableString;
import com.aspose.slides.internal.markup.ExceptionLogger;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.System.StringHelper;

public final class FileMoniker extends Moniker
{
    private int parentLevels;
    private String ansiPath;
    private String unicodePath;
    private int flags = 0xffff;
    /**
     * Bytes that follow the UTF-16 path when its declared size exceeds the path length plus 6;
     * stays null otherwise.
     */
    private byte[] trailer;

    /**
* Constructor
    **/
    public FileMoniker()
    {
        setAnsiPath(null);
        setUnicodePath(null);
    }

    @Override
    public Guid getClassId()
    {
        return MonikerFactory.fileMonikerClsid;
    }

    public final int getParentLevels()
    {
        return ExceptionLogger.toLittleEndian(parentLevels);
    }

    public final long getAnsiSize()
    {
        // Counts the stored text, which omits three characters per parent level, plus one for the
        // terminator: "..\..\a.txt" has 11 characters and two levels, giving 11 - 6 + 1 = 6; a
        // null path gives 1.
        return (ansiPath != null ? ansiPath.length() - 3 * (parentLevels & 0xffff) : 0) + 1 & 0xffffffffL;
    }

    public final String getAnsiPath()
    {
        return ansiPath;
    }

    public final void setAnsiPath(String value)
    {
        if (value != null)
        {
            int levels = countParentLevels(value);
            // The limit is checked on the length with the parent segments removed, and a rejected
            // value leaves both fields unchanged.
            if (value.length() - 3 * (levels & 0xffff) > 32767)
            {
                throw new ArgumentException(
                        "AnsiPath length can't be more than 32767 (with null-terminator inclusive).");
            }
            parentLevels = levels;
            ansiPath = value;
        }
        else
        {
            parentLevels = 0;
            ansiPath = null;
        }
    }

    public final int getFlags()
    {
        return ExceptionLogger.toLittleEndian(flags);
    }

    public final void setFlags(int value)
    {
        flags = value;
    }

    public final long getUnicodeSizeWithHeader()
    {
        // Adds 6 for the 4-byte size and 2-byte value that writeTo puts before the text: "ab"
        // gives 2 * 2 + 6 = 10. An empty string counts as no path and gives 0.
        return ((unicodePath != null && unicodePath.length() > 0 ? unicodePath.length() * 2 + 6 : 0) & 0xffffffffL);
    }

    public final long getUnicodeSize()
    {
        return ((unicodePath != null && unicodePath.length() > 0 ? unicodePath.length() * 2 : 0) & 0xffffffffL);
    }

    public final String getUnicodePath()
    {
        return unicodePath;
    }

    public final void setUnicodePath(String value)
    {
        unicodePath = value;
    }

    @Override
    public long getSize()
    {
        // With both paths null this is 6 + 1 + 2 + 2 + 16 + 4 + 4 = 35; the 1 is the terminator
        // counted by getAnsiSize and written separately by writeTo.
        return (6 +                           // Parent levels(2) + AnsiSize(4)
                (getAnsiSize() & 0xffffffffL) +       // Ansi path
                2 +                           // Flags
                2 +                           // 0xDEAD marker
                16 +                          // Moniker Guid
                4 +                           // Reserved
                4 +                           // UnicodeSize
                ((getUnicodeSizeWithHeader() & 0xffffffffL) > 0 ?
                        // UnicodePathSize and Version Magic
                        (getUnicodeSizeWithHeader()
                                // UnicodePath
                        )
                        : 0)) & 0xffffffffL;
    }

    @Override
    public void readFrom(BinaryReader reader)
    {
        int levels = reader.readUInt16();
        long ansiSize = reader.readUInt32();
        MutableString ansiPath = new MutableString();
        // The size includes the terminator, so text exists only above 1; otherwise the
        // parent-level count just read is dropped.
        if ((ansiSize & 0xffffffffL) > 1)
        {
            ansiPath.appendString(Encoding2.getEncoding(1252).decode(reader.readBytesUpTo((int)(ansiSize - 1))));
            for (int i = 0; i < (levels & 0xffff); i++)
            {
                ansiPath.insertChar(0, Path.directorySeparatorChar);
                ansiPath.insertString(0, "..");
            }
            // setAnsiPath counts the rebuilt prefix again; countParentLevels accepts '\' or '/',
            // so the level count comes back when Path.directorySeparatorChar is either of them.
            setAnsiPath(ansiPath.toString());
        }
        // Skips the terminator; the flags are kept, while the marker, the 16-byte id and the 4
        // reserved bytes are read past without checks.
        reader.readByte();
        setFlags(reader.readUInt16());
        reader.readUInt16();
        reader.readBytesUpTo(16);
        reader.readBytesUpTo(4);
        long unicodeSizeWithHeader = reader.readUInt32();
        if ((unicodeSizeWithHeader & 0xffffffffL) > 0)
        {
            long unicodeSize = reader.readUInt32();
            reader.readUInt16();
            setUnicodePath(Encoding2.getUnicode().decode(reader.readBytesUpTo((int)unicodeSize)));
            if ((unicodeSizeWithHeader & 0xffffffffL) > ((unicodeSize & 0xffffffffL) + 6 & 0xffffffffL))
            {
                trailer = reader.readBytesUpTo((int)unicodeSizeWithHeader - 6 - (int)unicodeSize);
            }
        }
    }

    @Override
    public void writeTo(BinaryWriter writer)
    {
        writer.writeShort(ExceptionLogger.toLittleEndian(getParentLevels()));
        writer.writeUInt32(getAnsiSize());
        // Writes the path without its first 3 * levels characters, the segments the level count
        // stands for; the terminator follows even when no text is written.
        if ((getAnsiSize() & 0xffffffffL) > 1)
            writer.write(Encoding2.getEncoding(1252).getBytes(
                    StringHelper.substring(getAnsiPath(), 3 * (getParentLevels() & 0xffff))));
        writer.writeByte((byte)0);
        writer.writeShort(ExceptionLogger.toLittleEndian(getFlags()));
        writer.writeShort(ExceptionLogger.toLittleEndian(0xDEAD));
        writer.write(new byte[] { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 /*monikerGuid*/ });
        writer.write(new byte[] { 0, 0, 0, 0 /*Reserved*/ });
        writer.writeUInt32(getUnicodeSizeWithHeader());
        if ((getUnicodeSizeWithHeader() & 0xffffffffL) > 0)
        {
            writer.writeUInt32(getUnicodeSize());
            writer.writeShort(0x0003);
            writer.write(Encoding2.getUnicode().getBytes(getUnicodePath()));
        }
    }

    @Override
    public String getDisplayName()
    {
        return getUnicodePath() != null ? getUnicodePath() : getAnsiPath();
    }

    // Counts the leading "..\" or "../" segments of the path.
    private static int countParentLevels(String path)
    {
        if (path == null)
        {
            return 0;
        }
        int levels;
        // Each pass checks one three-character segment and needs at least one character after it,
        // so "../../x" gives 2 while a bare "..\" gives 0.
        for (levels = 0; path.length() > (levels & 0xffff) * 3 + 3 && path.charAt((levels & 0xffff) * 3) == '.'
                && path.charAt((levels & 0xffff) * 3 + 1) == '.'
                && (path.charAt((levels & 0xffff) * 3 + 2) == '\\'
                || path.charAt((levels & 0xffff) * 3 + 2) == '/'); levels++)
        {
        }
        return levels;
    }
}
