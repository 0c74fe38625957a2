package com.aspose.slides.internal.zip;

import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.zlib.GzipStream;

/**
 * Raw DEFLATE data (no ZLIB or GZIP framing) over another stream.
 */
public class InflateStream extends GzipStream
{
	/**
	 * @param stream    the compressed data when decompressing, the target when compressing
	 * @param mode      0 compress, 1 decompress
	 * @param leaveOpen whether closing this stream leaves the other open
	 */
	public InflateStream(ByteStream stream, int mode, boolean leaveOpen)
	{
		// level -1: the default compression; format 1951: raw DEFLATE
		super(stream, mode, -1, 1951, leaveOpen);
	}
}
