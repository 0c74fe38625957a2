/*
 * Encodes stored component arrays. It builds a ScanEncoder through createEncodingContext and one
 * ByteChannel per component through createRowStream, then runs the encoder over all of them. Mode
 * 1 calls encodeBlock, mode 2 calls encodeRaw, and any other value throws
 * ArgumentOutOfRangeException.
 */
package com.aspose.slides.internal.codec;


import com.aspose.slides.internal.io3.OffsetStream;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;

public class BlockWriter extends Codec
{

	private final byte[][] bands;
	private final int[] sizes;
	private final CodecParams2 params;

	public BlockWriter(byte[][] data, int[] stride, CodecParams2 params)
	{

		bands = data;
		sizes = stride;
		this.params = params;
	}

	@Override
	public void encode(OffsetStream output)
	{

		int mode;

		ScanEncoder encoder = createEncodingContext(output, params, params.getTable());
		// getOffset() sets how many component channels are built, so bands, sizes and getOutputA()
		// need at least that many entries.
		ByteChannel[] channels = new ByteChannel[params.getOffset()];

		for (int index = 0; index < params.getOffset(); index++)
		{
			channels[index] = createRowStream(index, bands[index], sizes[index], params, params.getOutputA()[index]);
		}

		mode = params.getMode();
		switch (mode)
		{
			case 1:
				encoder.encodeBlock(channels);
				break;

			case 2:
				encoder.encodeRaw(channels);
				break;

			default:
				throw new ArgumentOutOfRangeException();

		}
	}
}
