package com.aspose.slides.internal.codec;

import com.aspose.slides.internal.io2.ByteStream;

public class AdobeMarker
{
	private int flags0;
	private int flags1;
	private int version;
	private byte transform;

	public final void setFlags0(int value)
	{
		flags0 = value;
	}

	public final void setFlags1(int value)
	{
		flags1 = value;
	}

	public final byte getTransform()
	{
		return transform;
	}

	public final void setTransform(byte value)
	{
		transform = value;
	}

	public final void setVersion(int value)
	{
		version = value;
	}

	public static AdobeMarker read(BufferedByteReader stream)
	{
		AdobeMarker result = new AdobeMarker();
		int[] length = {0};
		stream.readUnsignedShort(length);
		int segLength = length[0] - 2;
		byte[] segbuf = new byte[segLength > 0 ? segLength : 0];
		stream.read(segbuf, 0, segbuf.length);

		if (segbuf.length >= 12 && ((segbuf[0] & 0xff) == 'A') && ((segbuf[1] & 0xff) == 'd') && ((segbuf[2] & 0xff) == 'o') && ((segbuf[3] & 0xff) == 'b') && ((segbuf[4] & 0xff) == 'e'))
		{
			result.setVersion(((segbuf[5] & 0xff) << 8) + (segbuf[6] & 0xff));
			result.setFlags0(((segbuf[7] & 0xff) << 8) + (segbuf[8] & 0xff));
			result.setFlags1(((segbuf[9] & 0xff) << 8) + (segbuf[10] & 0xff));
			result.setTransform(segbuf[11]);
			return result;
		}
		return null;
	}

	public static void write(ByteStream stream, AdobeMarker marker)
	{
		stream.writeByte((byte)'\u00FF');
		// APP14 marker
		stream.writeByte((byte)0xEE);
		stream.writeByte((byte)'\u0000');
		stream.writeByte((byte)(2 + 12));
		final byte[] segbuf = new byte[12];
		segbuf[0] = (byte)'A';
		segbuf[1] = (byte)'d';
		segbuf[2] = (byte)'o';
		segbuf[3] = (byte)'b';
		segbuf[4] = (byte)'e';
		segbuf[5] = (byte)(marker.version >> 8);
		segbuf[6] = (byte)(marker.version & 255);
		segbuf[7] = (byte)(marker.flags0 >> 8);
		segbuf[8] = (byte)(marker.flags0 & 255);
		segbuf[9] = (byte)(marker.flags1 >> 8);
		segbuf[10] = (byte)(marker.flags1 & 255);
		segbuf[11] = marker.transform;
		stream.write(segbuf, 0, segbuf.length);
	}
}
