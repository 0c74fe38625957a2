/*
 * Static helpers for font table data: they decode and encode big-endian UTF-16 text, write and
 * read length-prefixed (Pascal) strings, sum a byte range as 32-bit words for a checksum, and turn
 * a sequence into a dictionary keyed by position. The methods keep no shared state and need no
 * call order.
 */
package com.aspose.slides.internal.fonttable;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.SystemMath;
import com.aspose.slides.ms.System.StringHelper;

import java.util.Iterator;

public class FontUtil
{
    public static String decodeBytes(byte[] bytesToDecode)
    {
        return com.aspose.slides.internal.encoding.Encoding2.getEncoding().decode(bytesToDecode);
    }

    public static String readUtf16(byte[] bytes)
    {
        // big-endian UTF-16 without a byte order mark
        String n = "";
        final int flip = 0;
        // With flip at 0, byte1 is the high byte at i and byte2 the low byte at i + 1, so the pair
        // 0x00 0x41 becomes 'A'.
        for (int i = 0, length = bytes.length; i < length; i += 2)
        {
            int byte1 = bytes[i + 0 * flip] & 0xFF;
            int byte2 = bytes[i + 1 - 1 * flip] & 0xFF;
            n += (char)(byte1 << 8 | byte2);
        }

        return n;
    }

    public static byte[] toUtf16Bytes(String s)
    {
        List<Byte> list = new List<Byte>();
        int ch, sLength = s.length();
        for (int i = 0; i < sLength; i++)
        {
            ch = s.charAt(i);

            // The high byte is written first, so 'A' (0x0041) becomes 0x00, 0x41, the order
            // readUtf16 expects.
            list.addItem((byte)(ch >> 8));
            list.addItem((byte)(ch & 0xFF));
        }
        return com.aspose.slides.internal.binary.StreamUtils.toByteArray(list);
    }

    public static byte[] toPascalBytes(String n)
    {
        List<Byte> list = new List<Byte>();
        final byte unknownAscii = (byte)'*'; // for non ASCII characters
        // write length in the first byte
        list.addItem(!StringHelper.isNullOrEmpty(n) ?
                (n.length() < 256) ? (byte)n.length() : (byte)0xFF :
                (byte)0);

        // At most 255 characters are copied so that the count fits the one length byte; a
        // 300-character string writes 0xFF and then its first 255 characters.
        int ch, nLength = Math.min(n.length(), 255);
        for (int i = 0; i < nLength; i++)
        {
            ch = n.charAt(i);
            // ASCII only, replace non ASCII with *
            list.addItem(ch < 128 ? (byte)ch : unknownAscii);
        }
        return com.aspose.slides.internal.binary.StreamUtils.toByteArray(list);
    }

    public static String[] readPascalStrings(byte[] bytes)
    {
        // length-prefixed strings; zero bytes are skipped
        List<Object> pStrings = new List<Object>();

        // Each string starts with its length byte, so the bytes 2 'a' 'b' 1 'c' give "ab" and "c";
        // a length byte of 0 gives an empty string.
        for (int i = 0, length = bytes.length; i < length;)
        {
            int byte1 = bytes[i++] & 0xFF;
            String pStr = "";
            // The i < length check ends the last string early if the array runs out before its
            // stated length.
            for (int bytesRead = byte1; bytesRead > 0 && i < length; bytesRead--)
            {
                int byte2 = bytes[i++] & 0xFF;

                // A zero byte still counts toward the length but adds no character.
                if (byte2 != 0)
                {
                    pStr += (char)byte2;
                }
            }
            pStrings.addItem(pStr);
        }
        return pStrings.toArray(new String[0]);
    }

    /// <summary>
    /// Sums the range as big-endian 32-bit words; a length of 0 means the whole array
    /// </summary>
    public static long calcChecksum(byte[] bytes, long offset, long length)
    {
        // The whole-array length is measured from offset, so length 0 with a nonzero offset fails
        // the bounds check below.
        if (length == 0)
        {
            length = bytes.length;
        }
        if (offset + length > bytes.length)
        {
            throw new com.aspose.slides.exceptions.Exception("Check sum is out of bound");
        }

        long sum = 0;
        // nLongs is the number of whole 4-byte words in the range; for length 10 it is 2.
        com.aspose.slides.ms.System.Decimal nLongs = SystemMath.truncate(com.aspose.slides.ms.System.Decimal.divideChecked(((com.aspose.slides.internal.xmlnames.TypeCasts.toNativeValue(length, 10))),
            ((com.aspose.slides.internal.xmlnames.TypeCasts.toNativeValue(4, 9)))).copy()).copy();
        for (int i = 0; com.aspose.slides.ms.System.Decimal.greaterThan((nLongs), ((com.aspose.slides.internal.xmlnames.TypeCasts.toNativeValue(i, 9)))); i++)
        {
            byte[] uint32 = new byte[] { bytes[(int)(offset + 4 * i)], bytes[(int)(offset + 4 * i) + 1], bytes[(int)(offset + 4 * i) + 2], bytes[(int)(offset + 4 * i) + 3] };
            // big endian
            com.aspose.slides.ms.System.SystemArray2.reverse(com.aspose.slides.ms.System.SystemArray2.wrap(uint32));
            sum += com.aspose.slides.internal.xmlnames.TypeCasts.toInt64Clamped(com.aspose.slides.ms.System.BitConverter.readUInt32(uint32, 0), 10);
        }

        // nBytes is the 0 to 3 bytes left after the whole words; for length 10 it is 2.
        final int nBytes = com.aspose.slides.internal.xmlnames.TypeCasts.toInt32(com.aspose.slides.ms.System.Decimal.difference(((com.aspose.slides.internal.xmlnames.TypeCasts.toNativeValue(length, 10))), (com.aspose.slides.ms.System.Decimal.multiplyChecked((nLongs), ((com.aspose.slides.internal.xmlnames.TypeCasts.toNativeValue(4, 9)))))), 15);
        if (nBytes != 0)
        {
            long pos = offset + com.aspose.slides.internal.xmlnames.TypeCasts.toUInt32((nLongs), 15) * 4;
            for (int i = nBytes; i > 0; i--)
            {
                // The leftover bytes fill a word from the top and are padded with zeros: the shift
                // starts at 24 and drops by 8, so the tail bytes 0xAB 0xCD add 0xABCD0000.
                sum += (bytes[(int)pos] & 0xFF) << (8 * (i + 3 - nBytes)) & 0xFFFFFFFFL;
                pos++;
            }
        }

        // The sum of many words can pass 32 bits, so it is cut back modulo 2^32.
        return sum % (1L << 32);
    }

    public static <T> Dictionary<String, Object> toIndexedDictionary(IGenericEnumerable<T> values)
    {
        Dictionary<String, Object> dic = new Dictionary<String, Object>();
        int i = 0;
        Iterator<T> tempVar = values.iterator();
        try
        {
            while (tempVar.hasNext())
            {
                T v = tempVar.next();
                // Keys are the decimal positions "0", "1", "2" in iteration order.
                dic.addItem(com.aspose.slides.ms.System.Int32Helper.toString(i++), v);
            }
        }
        finally
        {
            // The finally block disposes of the iterator when it is disposable, even if adding an
            // item throws.
            if (com.aspose.slides.internal.xmlnames.TypeCasts.isDisposableIterator(tempVar, IDisposable.class))
            {
                ((IDisposable)tempVar).dispose();
            }
        }
        return dic;
    }
}
