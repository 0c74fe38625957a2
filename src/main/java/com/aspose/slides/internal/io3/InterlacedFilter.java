/*
 * Works like the packed-byte writer, but on int pixels. Blocks are moved by the bounds-to-page
 * offset. With interlaced handling on, they must come top to bottom with one width, gaps are
 * filled with zero pixels, and narrow blocks are widened to the page width. flush, called after
 * the last block, sends any rows still missing down to the page height, and size queries go to the
 * inner consumer.
 */
package com.aspose.slides.internal.io3;

import com.aspose.slides.internal.drawing2.IntPoint2;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.imagecore.ColorSource;
import com.aspose.slides.internal.imaging.PixelConsumer;
import com.aspose.slides.internal.imagecore.SizeProvider;
import com.aspose.slides.internal.imaging.TiffFormatException2;
import com.aspose.slides.internal.xmlnames.TypeCasts;

public class InterlacedFilter extends DisposableObject implements PixelConsumer, SizeProvider
{
	private final IntRectangle rect = new IntRectangle();
	private IntPoint2 offset = new IntPoint2();
	private boolean interlaced = false;
	private PixelConsumer innerFilter;
	private int processedRows = 0;
	private int channels = -1;

	public InterlacedFilter(ByteSlice presentation, IntRectangle page, PixelConsumer filter, ColorSource source,
			boolean interlaced)
	{
		IntRectangle bounds = presentation.getBounds().copy();
		int X = bounds.getX() - page.getX();
		int Y = bounds.getY() - page.getY();
		this.offset = new IntPoint2(X, Y);
		page.copyTo(this.rect);
		// Both the flag and bounds that differ from the page are needed; otherwise consume passes
		// each block straight through after the shift.
		this.interlaced = !bounds.equals(page.copy()) && interlaced;
		setInnerFilter(presentation, page.copy(), filter, source);
	}

	public InterlacedFilter(ByteSlice presentation, IntRectangle page, PixelConsumer filter, ColorSource source)
	{
		this(presentation, page.copy(), filter, source, false);
	}

	@Override
	public final void consume(IntRectangle rect, int[] bytes, IntPoint2 srcPos, IntPoint2 destPos)
	{
		// The shift changes the caller's rect object itself.
		rect.setX(rect.getX() + this.offset.getX());
		rect.setY(rect.getY() + this.offset.getY());

		if (this.interlaced)
		{
			this.validateChannels(rect.copy());
			this.processInterlaced(rect.copy(), bytes, srcPos.copy(), destPos.copy());
		}
		else
		{
			this.innerFilter.consume(rect.copy(), bytes, srcPos.copy(), destPos.copy());
		}
	}

	public final void flush()
	{
		// With a page height of 100 and 80 rows handed on, flush emits 20 zero rows; when
		// interlaced handling is off it does nothing.
		if (this.interlaced && this.processedRows < this.rect.getHeight())
		{
			emitRows(new IntRectangle(0, this.processedRows, this.rect.getWidth(),
					this.rect.getHeight() - this.processedRows).copy());
		}
	}

	@Override
	public final long getSize(long start)
	{
		long size = 0;
		// Returns 0 when the inner consumer yields no SizeProvider.
		SizeProvider szp = TypeCasts.cast(this.innerFilter, SizeProvider.class);
		if (szp != null)
		{
			size += szp.getSize(start);
		}
		return size;
	}

	@Override
	protected void releaseResources()
	{
		// Only a ReleasableFilter inner consumer is released and dropped; any other is kept.
		if (TypeCasts.isInstance2(this.innerFilter, ReleasableFilter.class))
		{
			((ReleasableFilter) this.innerFilter).release();
			this.innerFilter = null;
		}
		super.releaseResources();
	}

	private void setInnerFilter(ByteSlice presentation, IntRectangle rect, PixelConsumer filter, ColorSource source)
	{
		this.innerFilter = filter;
	}

	private void validateChannels(IntRectangle rect)
	{
		if (this.channels < 0)
		{
			// channels stores the first block's width, and a later block with a different width
			// throws TiffFormatException2.
			this.channels = rect.getWidth();
		}
		else if (this.channels != rect.getWidth())
		{
			throw new TiffFormatException2("Support only interlaced processing.");
		}

		// With 4 rows written and a block starting at y 6, rows 4 and 5 are sent as zero pixels
		// before the block.
		if (this.processedRows < rect.getY())
		{
			emitRows(new IntRectangle(0, this.processedRows, this.rect.getWidth(),
					rect.getY() - this.processedRows).copy());
		}
	}

	private void processInterlaced(IntRectangle rect, int[] bytes, IntPoint2 srcPos, IntPoint2 destPos)
	{
		// The block must begin exactly at processedRows; a block overlapping rows already sent
		// throws.
		if (this.processedRows != rect.getY())
		{
			throw new TiffFormatException2("Incorrect current bottom.");
		}

		if (rect.getWidth() < this.rect.getWidth())
		{
			// Place the narrower rows into buffer lines of the full frame width.
			IntRectangle lineRect = new IntRectangle(0, this.processedRows, this.rect.getWidth(), rect.getHeight());
			int bufferSize = lineRect.getWidth() * lineRect.getHeight();
			int[] buffer = new int[bufferSize];

			int index = 0;

			// Each buffer row gets x zero pixels, the block's row, then the pixels right of it;
			// for page width 10, x 2 and width 5, that is 2 + 5 + 3 = 10 ints.
			int processingLineStartIndexInBuffer = rect.getX();
			int processingIndex = 0;
			int processingLineSize = rect.getWidth();
			int processingLineOffsetInBuffer =
					this.rect.getWidth() - rect.getRight();

			for (int h = 0; h < rect.getHeight(); h++)
			{
				index += processingLineStartIndexInBuffer;
				System.arraycopy(bytes, processingIndex, buffer, index, processingLineSize);
				index += processingLineSize + processingLineOffsetInBuffer;
				processingIndex += processingLineSize;
			}

			this.innerFilter.consume(lineRect.copy(), buffer, lineRect.getLocation().copy(),
					new IntPoint2(lineRect.getRight(), lineRect.getBottom()));
		}
		else
		{
			this.innerFilter.consume(rect.copy(), bytes, srcPos.copy(), destPos.copy());
		}

		this.processedRows += rect.getHeight();
	}

	private void emitRows(IntRectangle rect)
	{
		// A new int array is all zeros, so the filled rows are blank.
		int[] pixels = new int[rect.getWidth() * rect.getHeight()];
		this.innerFilter.consume(rect.copy(), pixels, rect.getLocation().copy(),
				new IntPoint2(rect.getRight(), rect.getBottom()));
		this.processedRows += rect.getHeight();
	}
}
