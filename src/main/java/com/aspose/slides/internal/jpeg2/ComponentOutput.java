package com.aspose.slides.internal.jpeg2;

import com.aspose.slides.internal.codec.FrameHeader;
import com.aspose.slides.internal.codec.JpegComponent;
import com.aspose.slides.internal.codec.JpegFrame;
import com.aspose.slides.internal.common.BitMath;
import com.aspose.slides.internal.imaging.ImageFormatException;
import com.aspose.slides.internal.imaging.TiffFormatException2;
import com.aspose.slides.ms.System.StringHelper;

/**
 * Gives the writers that spread the decoded samples of a lossless frame's components over the
 * full-resolution plane. The planes are laid out as the decoder keeps them: one row is the frame
 * width rounded up to whole MCUs, and a component sampled at a lower rate holds its samples at the
 * top-left of each of its sampling cells.
 */
public class ComponentOutput
{
	private final JpegFrame frame;

	public ComponentOutput(JpegFrame frame)
	{
		this.frame = frame;
	}

	/**
	 * The writer of the component whose identifier (as the scan header names it) is given.
	 */
	public final ComponentWriter getWriter(int componentId)
	{
		FrameHeader header = frame.getFrameHeader();
		JpegComponent[] components = header.getComponents();
		for (JpegComponent component : components)
		{
			if ((component.getQuantTableId() & 255) == componentId)
			{
				int mcuWidth = header.getWidth();
				int mcuHeight = header.getRestartInterval();
				int stride = BitMath.roundUp(header.getLines() & 65535, mcuWidth);
				int cellWidth = mcuWidth / (component.getVerticalFactorHigh() & 255);
				int cellHeight = mcuHeight / (component.getPixelXBits() & 255);
				return new ComponentWriter(stride, mcuWidth, mcuHeight, cellWidth, cellHeight);
			}
		}
		throw new TiffFormatException2(StringHelper.EMPTY, new ImageFormatException("Corrupted Jpeg scan component id definition. Cannot load image."));
	}
}
