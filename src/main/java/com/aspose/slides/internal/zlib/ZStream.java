package com.aspose.slides.internal.zlib;

import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

/**
 * A DEFLATE codec working on caller-supplied buffers: it takes input from
 * inputBuffer[nextIn, nextIn + availableBytesIn) and writes output to
 * outputBuffer[nextOut, nextOut + availableBytesOut), moving the cursors and totals as it goes.
 * With the RFC 1950 header the data carries the ZLIB header and Adler-32 trailer; without it the
 * data is raw DEFLATE and input after the end of the compressed data is left unconsumed.
 * Flush values: 0 none, 2 sync, 3 full, 4 finish. Results: 0 progress made, 1 end of the
 * compressed data, -2 codec not initialized, -3 bad data (see message), -5 no progress possible.
 */
public class ZStream
{
	private static final int Z_OK = 0;
	private static final int Z_STREAM_END = 1;
	private static final int Z_STREAM_ERROR = -2;
	private static final int Z_DATA_ERROR = -3;
	private static final int Z_BUF_ERROR = -5;

	public byte[] inputBuffer;
	public int nextIn;
	public int availableBytesIn;
	public long totalBytesIn;

	public byte[] outputBuffer;
	public int nextOut;
	public int availableBytesOut;
	public long totalBytesOut;

	/**
	 * Uncompressed byte count the caller expects to feed; informational.
	 */
	public int inputTotal;

	/**
	 * Why the last call failed, or null.
	 */
	public String message;

	private Inflater inflater;
	private Deflater deflater;
	private boolean finishing;

	public final int initializeInflate(boolean expectRfc1950Header)
	{
		if (inflater != null)
		{
			inflater.end();
		}
		inflater = new Inflater(!expectRfc1950Header);
		message = null;
		return Z_OK;
	}

	public final int initializeDeflate(int level, boolean wantRfc1950Header)
	{
		if (deflater != null)
		{
			deflater.end();
		}
		int javaLevel = level < 0 || level > 9 ? Deflater.DEFAULT_COMPRESSION : level;
		deflater = new Deflater(javaLevel, !wantRfc1950Header);
		finishing = false;
		message = null;
		return Z_OK;
	}

	public final int inflate(int flush)
	{
		if (inflater == null)
		{
			message = "No Inflate State!";
			return Z_STREAM_ERROR;
		}
		if (inflater.finished())
		{
			return Z_STREAM_END;
		}
		if (availableBytesIn > 0)
		{
			inflater.setInput(inputBuffer, nextIn, availableBytesIn);
		}
		else if (!inflater.needsInput())
		{
			// nothing of the caller's is pending; drop what the inflater may still hold
			inflater.setInput(new byte[0], 0, 0);
		}
		int before = availableBytesIn;
		int produced;
		try
		{
			produced = inflater.inflate(outputBuffer, nextOut, availableBytesOut);
		}
		catch (DataFormatException e)
		{
			message = e.getMessage() != null ? e.getMessage() : "invalid compressed data";
			return Z_DATA_ERROR;
		}
		int consumed = before - inflater.getRemaining();
		advance(consumed, produced);
		if (inflater.finished())
		{
			return Z_STREAM_END;
		}
		if (inflater.needsDictionary())
		{
			message = "need dictionary";
			return Z_DATA_ERROR;
		}
		if (produced == 0 && consumed == 0)
		{
			message = "no progress";
			return Z_BUF_ERROR;
		}
		return Z_OK;
	}

	public final int deflate(int flush)
	{
		if (deflater == null)
		{
			message = "No Deflate State!";
			return Z_STREAM_ERROR;
		}
		if (availableBytesIn > 0)
		{
			deflater.setInput(inputBuffer, nextIn, availableBytesIn);
		}
		if (flush == 4 && !finishing)
		{
			deflater.finish();
			finishing = true;
		}
		int mode = flush == 3 ? Deflater.FULL_FLUSH : flush == 2 ? Deflater.SYNC_FLUSH : Deflater.NO_FLUSH;
		long readBefore = deflater.getBytesRead();
		int produced = deflater.deflate(outputBuffer, nextOut, availableBytesOut, mode);
		int consumed = (int) (deflater.getBytesRead() - readBefore);
		advance(consumed, produced);
		if (deflater.finished())
		{
			return Z_STREAM_END;
		}
		if (produced == 0 && consumed == 0 && flush != 4)
		{
			message = "no progress";
			return availableBytesOut == 0 || availableBytesIn == 0 ? Z_BUF_ERROR : Z_OK;
		}
		return Z_OK;
	}

	private void advance(int consumed, int produced)
	{
		nextIn += consumed;
		availableBytesIn -= consumed;
		totalBytesIn += consumed;
		nextOut += produced;
		availableBytesOut -= produced;
		totalBytesOut += produced;
	}

	public final int endInflate()
	{
		if (inflater == null)
		{
			message = "No Inflate State!";
			return Z_STREAM_ERROR;
		}
		inflater.end();
		inflater = null;
		return Z_OK;
	}

	public final int endDeflate()
	{
		if (deflater == null)
		{
			message = "No Deflate State!";
			return Z_STREAM_ERROR;
		}
		deflater.end();
		deflater = null;
		return Z_OK;
	}
}
