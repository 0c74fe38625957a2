package com.aspose.slides.internal.codec;


import com.aspose.slides.internal.io3.OffsetStream;
/**
 @summary
 Base class of the JPEG encoders, with helpers shared with the decoder.
*/
public abstract class Codec
{

	/**
	 @summary
	 Writes the compressed data.
	 @param writer The writer to send the compressed data to.
	*/
	abstract public void encode(OffsetStream writer);

	public static ByteChannel createRowStream(int index, byte[] array, int offset, CodecParams2 params, int samplesPerRow)
	{
		final int bytesPerSample = (params.getGamma() + 7) / 8;
		return new ArrayCopyStream(array, offset, bytesPerSample, samplesPerRow * bytesPerSample);
	}

	protected static PredictionEncoder createEncodingContext(OffsetStream writer, CodecParams2 params, ProgressState table)
	{
		final CodecParams params2 = ScanEncoder.createParams(params);
		final BitWriter2 output = new BitWriter2(writer);
		final PredictionEncoder encoder = new PredictionEncoder(params2, params, output);
		encoder.encodeSegment(table);
		return encoder;
	}
}
