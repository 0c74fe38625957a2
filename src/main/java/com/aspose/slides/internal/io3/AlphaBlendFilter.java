/*
 * Flattens translucency out of blocks of ARGB pixels. Each pixel with alpha below 255 is mixed
 * with a fixed background color and made fully opaque, written in place into the caller's array.
 * The whole block then goes to the wrapped consumer, and size queries are passed to that consumer
 * when it provides them.
 */
package com.aspose.slides.internal.io3;

import com.aspose.slides.internal.drawing2.IntPoint2;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.imaging.PixelConsumer;
import com.aspose.slides.internal.imagecore.SizeProvider;
import com.aspose.slides.internal.xmlnames.TypeCasts;

public class AlphaBlendFilter implements PixelConsumer, SizeProvider
{
	private final byte blue;
	private final byte green;
	private final byte red;
	private final PixelConsumer innerFilter;

	/**
	 * Only the red, green and blue bytes of color are kept; its alpha byte is dropped, since every
	 * blended pixel is forced opaque.
	 */
	public AlphaBlendFilter(int color, PixelConsumer filter)
	{
		int argb = color;
		this.red = (byte) ((argb >> 16) & 0xff);
		this.green = (byte) ((argb >> 8) & 0xff);
		this.blue = (byte) ((argb) & 0xff);
		this.innerFilter = filter;
	}

	@Override
	public final void consume(IntRectangle rect, int[] bytes, IntPoint2 srcPos, IntPoint2 destPos)
	{
		for (int i = 0; i < bytes.length; i++)
		{
			int pixel = bytes[i];
			byte alpha = (byte) ((pixel >> 24) & 0xff);
			byte r = (byte) ((pixel >> 16) & 0xff);
			byte g = (byte) ((pixel >> 8) & 0xff);
			byte b = (byte) ((pixel) & 0xff);

			// Blend non-opaque pixels over the background color and make them opaque.
			if ((alpha & 0xff) < 255)
			{
				byte rr;
				byte gg;
				byte bb;
				if ((alpha & 0xff) == 0)
				{
					rr = this.red;
					gg = this.green;
					bb = this.blue;
				}
				else
				{
					// Each channel is source*alpha/255 plus background*(255-alpha)/255 with
					// integer division, so the sum never exceeds 255; for alpha 128, red 200 and
					// background red 255 this gives 100 + 127 = 227.
					rr = (byte) ((((r & 0xff) * (alpha & 0xff) / 255) + ((this.red & 0xff) *
							(255 - (alpha & 0xff)) / 255)));
					gg = (byte) ((((g & 0xff) * (alpha & 0xff) / 255) + ((this.green & 0xff) *
							(255 - (alpha & 0xff)) / 255)));
					bb = (byte) ((((b & 0xff) * (alpha & 0xff) / 255) + ((this.blue & 0xff) *
							(255 - (alpha & 0xff)) / 255)));
				}
				bytes[i] = 0XFF000000 | ((rr & 0xff) << 16) | ((gg & 0xff) << 8) |
						((bb & 0xff) & 0xff);
			}
		}
		this.innerFilter.consume(rect.copy(), bytes, srcPos.copy(), destPos.copy());
	}

	@Override
	public final long getSize(long start)
	{
		// Stays 0 when the wrapped consumer yields no SizeProvider.
		long size = 0;
		SizeProvider szp = TypeCasts.cast(this.innerFilter, SizeProvider.class);
		if (szp != null)
		{
			size += szp.getSize(start);
		}
		return size;
	}
}
