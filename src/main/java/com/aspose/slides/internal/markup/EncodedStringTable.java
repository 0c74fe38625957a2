/*
 * Holds a key-sorted map from 32-bit keys to strings and converts it to and from a packed byte
 * layout. The layout is a 4-byte entry count, then for each entry a 4-byte key, a 4-byte character
 * count that includes a terminating NUL, and the character data. When the low 16 bits of the code
 * page equal 1200, each character takes two bytes and the count is rounded up to even before
 * sizing. Any other code page uses one byte per character, decoded through that encoding. The
 * byte-array constructor fills the entries, and toBytes writes them back in key order, padded to a
 * multiple of four bytes.
 */
package com.aspose.slides.internal.markup;

import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class EncodedStringTable implements BinaryConvertible
{
    /**
     * Returns the backing list itself, so entries the caller adds or changes appear in the next
     * toBytes output.
     */
    public final com.aspose.slides.Collections.Generic.SortedList<Long, String> getEntries()
    {
        return entries;
    }

    private int codePage = 1252;
    private com.aspose.slides.Collections.Generic.SortedList<Long, String> entries = new com.aspose.slides.Collections.Generic.SortedList<Long, String>();

    /**
     * Creates an empty table whose strings will be written as two-byte characters.
     */
    EncodedStringTable()
    {
        this.codePage = 1200;
    }

    /**
     * Parses val from offset 0, and the code page sets the character width for every entry.
     * Trailing NULs are dropped, so a stored count of 4 holding a, b, c and a NUL yields "abc".
     */
    EncodedStringTable(byte[] val, int codePage)
    {
        this.codePage = codePage;
        int curPos = 0;
        int count = (int) ByteConverter.readUInt(val, curPos);

        curPos += 1 * 4;
        for (int i = 0; i < count; i++)
        {
            long key = ByteConverter.readUInt(val, curPos) & (0xffffffffL);
            long len = ByteConverter.readUInt(val, curPos + 4) & (0xffffffffL);

            curPos += 2 * 4;

            final com.aspose.slides.internal.encoding.MutableString ca = new com.aspose.slides.internal.encoding.MutableString((int)len);
            for (int k = 0; k < (len & (0xffffffffL)); ++k)
            {
                if ((codePage & 0xFFFF) == 1200)
                {
                    ca.appendChar((char) ByteConverter.readUShort(val, curPos + (k * 2)));
                }
                else
                {
                    ca.appendString(com.aspose.slides.internal.encoding.Encoding2.getEncoding(codePage & 0xFFFF).getString(new byte[]{val[curPos + (k)]}));
                }
            }

            // strip trailing NUL characters
            while (ca.getLength() > 0 && ca.charAt(ca.getLength() - 1) == '\0')
            {
                ca.setLength(ca.getLength() - 1);
            }

            if ((codePage & 0xFFFF) == 1200)
            {
                // With a stored count of 3 the data takes 4 characters, so the cursor moves 8
                // bytes; this matches what toBytes writes for a two-character string.
                if ((len & (0xffffffffL)) % 2 == 1)
                    len += 1; // make even
                curPos += (int) ((len & (0xffffffffL)) + (len & (0xffffffffL))); // two bytes per character
            }
            else
                curPos += (int)len;

            entries.set_Item(key, ca.toString());
        }
    }

    /**
     * Each string gets one extra slot for the terminator: under code page 1200, "ab" is written
     * with a count of 3, rounded to 4 characters, giving 8 bytes whose last four stay zero.
     */
    @Override
    public final byte[] toBytes()
    {
        com.aspose.slides.internal.io2.MemoryStream ms = new com.aspose.slides.internal.io2.MemoryStream();

        com.aspose.slides.internal.io2.BinaryWriter bw = new com.aspose.slides.internal.io2.BinaryWriter(ms);
        bw.writeInt(entries.size() & (0xffffffffL));

        Iterator iterator = entries.iterator();
        try
        {
            while (iterator.hasNext())
            {
                KeyValuePair de = (KeyValuePair) iterator.next();
                bw.writeInt((Long) de.getKey());

                String value = (String) de.getValue();
                int len = value.length() + 1;
                bw.writeInt(len & (0xffffffffL));

                if ((codePage & 0xFFFF) == 1200)
                {
                    if (len % 2 == 1)
                        len++; // also make even
                    len += len;
                }
                // cc starts zeroed, so the encoded text fills its front and the zeros left over
                // form the terminator and padding.
                byte[] cc = new byte[len];
                byte[] tmp = com.aspose.slides.internal.encoding.Encoding2.getEncoding(codePage & 0xFFFF).getBytes(value);
                com.aspose.slides.ms.System.SystemArray2.<Byte>copy(com.aspose.slides.ms.System.SystemArray2.<Byte>wrap(tmp), com.aspose.slides.ms.System.SystemArray2.<Byte>wrap(cc), tmp.length);
                bw.write(cc);
            }
        }
        finally
        {
            // Runs even when a write throws, and disposes the iterator only if it supports
            // disposal.
            if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstanceOf(iterator, IDisposable.class))
            {
                ((IDisposable) iterator).dispose();
            }
        }

        // Pads the whole output to a multiple of four: a 22-byte result gets two zero bytes and
        // ends at 24.
        int mod = (int) ms.getLength() % 4;
        if (mod > 0)
        {
            bw.write(new byte[4 - mod]);
        }
        bw.close();

        return ms.toArray();
    }
}
