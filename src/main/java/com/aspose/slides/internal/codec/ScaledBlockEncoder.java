package com.aspose.slides.internal.codec;

import com.aspose.slides.exceptions.OutOfMemoryException;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.imaging.PackedWriter;
import com.aspose.slides.internal.io3.DecoderOptions;
import com.aspose.slides.internal.io3.MemoryLimit;
import com.aspose.slides.internal.io3.ProcessingOptions;
import com.aspose.slides.internal.io3.ProcessingState;
import com.aspose.slides.internal.jpeg5.BitDepthScaler;
import com.aspose.slides.internal.xmlnames.TypeCasts;

/**
 * Decodes one rectangle of a JPEG-LS frame through its BitDepthScaler in one pass and writes the
 * pixels to the output sink, converted as BlockEncoder does.
 */
public class ScaledBlockEncoder extends BlockEncoder
{
	private final BitDepthScaler scaler;

	public ScaledBlockEncoder(BitDepthScaler scaler, PackedWriter stream, ProcessingOptions options, ProcessingState state, DecoderOptions sourceHint)
	{
		super(scaler, stream, options, state, sourceHint);
		this.scaler = scaler;
	}

	@Override
	public void encode(IntRectangle rect)
	{
		// A limit of zero or less means unlimited; otherwise the rectangle must fit before any
		// decoding starts.
		if (MemoryLimit.getLimit() > 0 && rect.getWidth() * rect.getHeight() * TypeCasts.sizeOf(9) > MemoryLimit.getLimit())
		{
			throw new OutOfMemoryException();
		}

		// The scan state is reset so that no earlier rectangle's progress carries into initialize.
		scaler.getFrame().getReader().reset();
		scaler.initialize(scaler.getFrame().getReader(), rect.copy());
		encodeRegion(scaler.getScaledPixels(), rect.copy(), rect.copy());
	}
}
