package com.aspose.slides.internal.io3;

import com.aspose.slides.internal.blocks.BlockProcessor;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.imaging.RegionHandler;
import com.aspose.slides.internal.imaging.StripAction;
import com.aspose.slides.internal.regions.RegionProcessor;
import com.aspose.slides.internal.stripdecoding.StripDecoder;
import com.aspose.slides.internal.strips.StripLoader;

/**
 * Hands a requested image region to the object that decodes, loads or encodes it. Without a
 * memory limit the whole region goes in one call. With a limit (MemoryLimit), a region whose
 * 32-bit pixels need more bytes than the limit is handed over as horizontal bands of whole rows,
 * top to bottom, each within the limit where a single row fits; a band is never less than one row.
 */
public final class StripDispatcher
{
	/** Bytes of one pixel as the handlers estimate it: one 32-bit int. */
	private static final int BYTES_PER_PIXEL = 4;

	private interface BandHandler
	{
		void handle(IntRectangle band);
	}

	private StripDispatcher()
	{
	}

	public static void dispatch(IntRectangle region, final StripDecoder decoder)
	{
		forEachBand(region, new BandHandler()
		{
			public void handle(IntRectangle band)
			{
				decoder.decodeStrip(band);
			}
		});
	}

	public static void dispatch(IntRectangle region, final StripLoader loader)
	{
		forEachBand(region, new BandHandler()
		{
			public void handle(IntRectangle band)
			{
				loader.load(band);
			}
		});
	}

	public static void dispatch(IntRectangle region, final StripAction action)
	{
		forEachBand(region, new BandHandler()
		{
			public void handle(IntRectangle band)
			{
				action.decode(band);
			}
		});
	}

	public static void dispatch(IntRectangle region, final RegionProcessor processor)
	{
		forEachBand(region, new BandHandler()
		{
			public void handle(IntRectangle band)
			{
				processor.process(band);
			}
		});
	}

	public static void dispatch(IntRectangle region, final BlockProcessor processor)
	{
		forEachBand(region, new BandHandler()
		{
			public void handle(IntRectangle band)
			{
				processor.encode(band);
			}
		});
	}

	public static void dispatch(IntRectangle region, final RegionHandler handler)
	{
		forEachBand(region, new BandHandler()
		{
			public void handle(IntRectangle band)
			{
				handler.handle(band);
			}
		});
	}

	private static void forEachBand(IntRectangle region, BandHandler handler)
	{
		int width = region.getWidth();
		int height = region.getHeight();
		long limit = MemoryLimit.getLimit();
		long totalBytes = (long) width * height * BYTES_PER_PIXEL;
		long parts = MemoryLimit.getPartCount(totalBytes, limit);
		if (parts <= 1 || height <= 1)
		{
			handler.handle(region.copy());
			return;
		}
		// For example, a limit of 4000 bytes over a 100-pixel-wide region gives bands of 10 rows.
		long rowBytes = Math.max(1L, (long) width * BYTES_PER_PIXEL);
		int rowsPerBand = (int) Math.max(1L, Math.min(height, limit / rowBytes));
		int top = region.getY();
		int bottom = top + height;
		for (int y = top; y < bottom; y += rowsPerBand)
		{
			handler.handle(new IntRectangle(region.getX(), y, width, Math.min(rowsPerBand, bottom - y)));
		}
	}
}
