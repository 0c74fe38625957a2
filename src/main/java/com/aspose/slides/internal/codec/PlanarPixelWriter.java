/*
 * Stores packed, component-interleaved pixel bytes into the encoder's per-component residual
 * planes, then encodes a scan to the output stream. writePacked places the rectangle's samples row
 * by row and reduces samples narrower than 8 bits. It then replicates the right edge out to the
 * plane stride and the last row down to the plane height. flush writes the frame header when the
 * process mode needs it and calls encodeScan once for each writePacked call.
 */
package com.aspose.slides.internal.codec;


import com.aspose.slides.internal.io3.OffsetStream;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.internal.drawing2.IntPoint2;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.io3.PixelFormat;
import com.aspose.slides.internal.common.BitMath;
import com.aspose.slides.internal.jpeg5.FilterEncoder;
import com.aspose.slides.internal.jpegencoder.JpegEncoderOptions;
import com.aspose.slides.internal.imaging.PackedWriter;

public class PlanarPixelWriter implements PackedWriter
{

	private final OffsetStream output;
	private final PixelFormat channels;
	private FilterEncoder format;

	public PlanarPixelWriter(OffsetStream output, PixelFormat channels,
			FilterEncoder format)
	{
		this.output = output;
		this.channels = channels;
		this.format = format;
	}

	@Override
	public final void writePacked(IntRectangle rect, byte[] buf, IntPoint2 oldDims,
			IntPoint2 dims)
	{
		// A buffer holding exactly the rectangle's samples is placed at the top-left of the planes
		// rather than at the rectangle's position; buf is read from index 0 either way.
		if (buf.length == rect.getWidth() * rect.getHeight() * channels.getComponentCount())
		{
			rect = new IntRectangle(0, 0, rect.getWidth(), rect.getHeight());
		}

		boolean interleave = channels.getComponentCount() > 1;

		// With more than one component, the plane dimensions are rounded up by BitMath.roundUp to
		// the MCU size; a single component uses the frame size as is. Width and height are read as
		// unsigned 16-bit values.
		int stride = interleave ? BitMath.roundUp(format.getScan().getFrame()
				.getWidth() & 0xffff,
				format.getScan().getFrame().getMcuWidth())
		: format.getScan().getFrame().getWidth() & 0xffff;
		int height = interleave ? BitMath.roundUp(format.getScan().getFrame()
				.getHeight() & 0xffff,
				format.getScan().getFrame().getMcuHeight())
		: format.getScan().getFrame().getHeight() & 0xffff;

		int row = rect.getTop() * stride;
		int bufx = 0;

		int yByteMode = format.getScan().getSettings().getBitAlignment();

		for (int y = rect.getTop(); y < rect.getBottom(); y++, row += stride)
		{
			for (int x = rect.getLeft(); x < rect.getRight(); x++)
			{
				for (int c = 0; c < channels.getComponentCount(); c++)
				{
					int xComponentBits = channels.getComponentBits()[c];
					short[] c2 = format.getResiduals()[c];
					byte b = buf[bufx];
					// Narrow components follow the bit alignment setting: 0 keeps the high bits, 1
					// keeps the low bits, and any other value throws.
					if (xComponentBits < 8)
					{
						switch (yByteMode)
						{

						case 0:
							b = (byte) ((b & 0xff) >> (8 - xComponentBits));
							break;

						case 1:
							b = (byte) (b & 0xff & ((1 << xComponentBits) - 1));
							break;
						default:
							throw new ArgumentOutOfRangeException();
						}
					}
					// Stored unsigned, so a byte 0xF0 becomes 240 rather than -16.
					c2[row + x] = (short) (b & 0xff);
					bufx++;
				}
			}

			// pad the row up to the stride with its last sample
			int e = row + rect.getRight() - 1;
			for (int x = rect.getRight(); x < stride; x++)
			{
				for (int c = 0; c < channels.getComponentCount(); c++)
				{
					short[] c2 = format.getResiduals()[c];
					c2[row + x] = c2[e];
				}
			}
		}

		// pad the remaining height by repeating the last row
		int nextRow = (rect.getBottom() - 1) * stride + stride;
		int lastRow2 = (rect.getBottom() - 1) * stride;
		for (int y = rect.getBottom(); y < height; y++, nextRow += stride)
		{
			for (int c = 0; c < channels.getComponentCount(); c++)
			{
				short[] c2 = format.getResiduals()[c];
				System.arraycopy(c2, lastRow2, c2, nextRow, stride);
			}
		}

		flush();
	}

	private void flush()
	{
		JpegEncoderOptions scanMode = format.getScan().getSettings();

		// modes 0 and 1 write the frame header before the scan
		if (scanMode.getProcessMode() == 0 || scanMode.getProcessMode() == 1)
		{
			FrameHeader.write(output, format.getScan().getFrame());
		}

		format.encodeScan(output);
	}

}
