/*
 * Decrypts an eexec section byte by byte as the base parser feeds it in, accepting either hex text
 * or binary segments with six-byte headers. appendChar turns each input byte into at most one
 * plaintext byte, runs it through the EexecCipher and appends it to a buffer. finish then copies
 * the written bytes into the array returned by getDecoded. reset must run before a new pass so
 * that the cipher, header state and buffer start fresh.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.encoding.Encoding2;
import com.aspose.slides.ms.System.SystemArray2;

public class HexEexecDecoder extends ParserBase
{
	private EexecCipher decrypter;
	private ShortBuffer buffer;
	private byte[] decoded;

	public final byte[] getDecoded()
	{
		return this.decoded;
	}

	private int headerState;
	private List<Byte> headerBytes;
	private byte[] hexPair = new byte[2];
	private int hexCount;

	public HexEexecDecoder(AfmSource content, ParserBase parent)
	{
		super(content, parent);

		// The eexec marker is listed once for each of the three line endings; the end pattern is a
		// run of zeros.
		startPatterns = new byte[][] { Encoding2.getEncoding().getBytes("currentfile eexec\n"), Encoding2.getEncoding().getBytes("currentfile eexec\r\n"), Encoding2.getEncoding().getBytes("currentfile eexec\r") };
		endPatterns = new byte[][] { Encoding2.getEncoding().getBytes("0000000000000000000") };

		headerBytes = new List<Byte>(6);
	}

	@Override
	public void reset()
	{
		// A new cipher for each pass, since decryption state carries over from one byte to the
		// next.
		decrypter = new EexecCipher(0);
		headerState = 0;

		buffer = null;

		super.reset();
	}

	@Override
	protected void finish()
	{
		decoded = new byte[buffer.getLength()];
		SystemArray2.copyRange(SystemArray2.wrap(buffer.getBuffer()), 0, SystemArray2.wrap(decoded), 0, buffer.getLength());
		buffer = null;

		super.finish();
	}

	@Override
	protected void appendChar(int offset)
	{
        byte value = data[offset];
		boolean ready = false;

		// Allocated on the first byte so its size can be taken from the remaining input.
		if (buffer == null)
		{
			if (getContent().isHexEncoded())
			{
				buffer = new ShortBuffer(data.length - offset / 2);
			}
			else
			{
				buffer = new ShortBuffer(data.length - offset);
			}
		}

		// Characters that are not hex digits, such as line breaks, are skipped; two digits form
		// one byte with the high nibble first, so "4A" gives 0x4A.
		if (getContent().isHexEncoded())
		{
			byte hex = 0;
			byte[] tempRef_hex = { hex };
			boolean tempVar = parseHexDigit(data[offset], tempRef_hex);
			hex = tempRef_hex[0];
			if (tempVar)
			{
				hexPair[hexCount++] = hex;

				if (hexCount >= 2)
				{
					hexCount = 0;

					value = (byte)(0x10 * hexPair[0] + hexPair[1]);
					ready = true;
				}
			}
		}
		else
		{
			// the segment header: a 0x80 marker, the segment type and a little-endian length
			if (headerState <= 0)
			{
				// If the first byte is not 0x80, or the type byte is neither 1 nor 2, the data is
				// treated as headerless: headerState jumps to Integer.MAX_VALUE and this byte is
				// decrypted.
				if (headerBytes.size() == 0 && data[offset] != (byte)0x80 || headerBytes.size() == 1 && data[offset] != 2 && data[offset] != 1)
				{
					headerState = Integer.MAX_VALUE;

					ready = true;
				}

				headerBytes.addItem(data[offset]);

				// Bytes 2 to 5 hold the payload length, little-endian; for example, 80 02 10 00 00
				// 00 sets headerState to 16, so the next 16 bytes are decrypted before another
				// header is read.
				if (headerBytes.size() == 6)
				{
					headerState = (headerBytes.get_Item(5) & 0xff) << 24;
					headerState += (headerBytes.get_Item(4) & 0xff) << 16;
					headerState += (headerBytes.get_Item(3) & 0xff) << 8;
					headerState += (headerBytes.get_Item(2) & 0xff);

					headerBytes.clear();
				}
			}
			else
			{
				ready = true;
			}
		}

		if (ready)
		{
			buffer.write(decrypter.decrypt(value));

			// Each decrypted binary byte counts down the segment length; at zero, the next byte
			// starts a new header.
			if (!getContent().isHexEncoded())
			{
				headerState--;
			}
		}

		super.appendChar(offset);
	}

    /**
     * Writes the digit's value, 0 to 15, into digit[0] and returns true, or returns false for any
     * other character.
     */
    private static boolean parseHexDigit(byte ch, byte[] digit)
    {
        digit[0] = ch;

        if (digit[0] >= '0' && digit[0] <= '9')
        {
            digit[0] = (byte)(digit[0] - '0');

            return true;
        }
        else if (digit[0] >= 'A' && digit[0] <= 'F')
        {
            digit[0] = (byte)(digit[0] - 'A' + 0xA);

            return true;
        }
        else if (digit[0] >= 'a' && digit[0] <= 'f')
        {
            digit[0] = (byte)(digit[0] - 'a' + 0xA);

            return true;
        }
        else
        {
            return false;
        }
    }
}
