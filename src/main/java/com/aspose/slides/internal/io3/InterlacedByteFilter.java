/*
 * Sends blocks of packed pixel bytes to an inner writer after moving them by the offset between
 * the image bounds and the page. With interlaced handling on, blocks must arrive top to bottom
 * with one fixed width. Skipped rows are sent as zero bytes, and narrower blocks are widened into
 * full page-width rows. processedRows counts the rows already handed on and links the steps.
 */
package com.aspose.slides.internal.io3;

import com.aspose.slides.internal.drawing2.IntPoint2;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.imaging.PackedWriter;
import com.aspose.slides.internal.imaging.TiffFormatException2;
import com.aspose.slides.internal.xmlnames.TypeCasts;

public class InterlacedByteFilter extends DisposableObject implements PackedWriter
{
	private final IntRectangle rect = new IntRectangle();
	private IntPoint2 offset = new IntPoint2();
	private boolean interlaced = false;
	private int bytesPerPixel = 0;
	private int processedRows = 0;
	private int channels = -1;
	private PackedWriter innerFilter;

	public InterlacedByteFilter(ByteSlice presentation, ProcessingOptions options, IntRectangle page,
			PackedWriter filter, boolean interlaced)
	{
		IntRectangle bounds = presentation.getBounds().copy();
		// For bounds at (10, 20) on a page at (0, 5), the offset is (10, 15).
		int X = bounds.getX() - page.getX();
		int Y = bounds.getY() - page.getY();
		this.offset = new IntPoint2(X, Y);
		page.copyTo(this.rect);
		// Interlaced handling needs both the flag and bounds that differ from the page; otherwise
		// every block passes straight through after the shift.
		this.interlaced = !bounds.equals(page.copy()) && interlaced;
		setInnerFilter(presentation, page.copy(), filter, options);
	}

	public InterlacedByteFilter(ByteSlice presentation, ProcessingOptions options, IntRectangle page,
			PackedWriter filter)
	{
		this(presentation, options, page.copy(), filter, false);
	}

	@Override
	public final void writePacked(IntRectangle rect, byte[] bytes, IntPoint2 srcPos, IntPoint2 destPos)
	{
		// The caller's rect object itself is shifted, not a copy.
		rect.setX(rect.getX() + this.offset.getX());
		rect.setY(rect.getY() + this.offset.getY());

		if (this.interlaced)
		{
			// Bytes per pixel come from the block: 300 bytes for a 10 by 10 block give 3, and a
			// block of zero area makes this division throw ArithmeticException.
			this.bytesPerPixel = bytes.length / (rect.getWidth() * rect.getHeight());
			this.validateChannels(rect.copy());
			this.processInterlaced(rect.copy(), bytes, srcPos.copy(), destPos.copy());
		}
		else
		{
			this.innerFilter.writePacked(rect.copy(), bytes, srcPos.copy(), destPos.copy());
		}
	}

	@Override
	protected void releaseResources()
	{
		// The inner writer is released and dropped only when it is a ReleasableByteFilter.
		if (TypeCasts.isInstance2(this.innerFilter, ReleasableByteFilter.class))
		{
			((ReleasableByteFilter) this.innerFilter).release();
			this.innerFilter = null;
		}
		super.releaseResources();
	}

	private void setInnerFilter(ByteSlice presentation, IntRectangle rect, PackedWriter filter,
			ProcessingOptions options)
	{
		this.innerFilter = filter;
	}

	private void validateChannels(IntRectangle rect)
	{
		if (this.channels < 0)
		{
			// channels stores the width of the first interlaced block, and each later block must
			// match it.
			this.channels = rect.getWidth();
		}
		else if (this.channels != rect.getWidth())
		{
			throw new TiffFormatException2("Support only interlaced processing.");
		}

		// Rows between the last written row and this block are filled first; with 4 rows written
		// and a block at y 6, rows 4 and 5 are emitted.
		if (this.processedRows < rect.getY())
		{
			emitRows(new IntRectangle(0, this.processedRows, this.rect.getWidth(), rect.getY() - this.processedRows).copy());
		}
	}

	private void processInterlaced(IntRectangle rect, byte[] bytes, IntPoint2 srcPos, IntPoint2 destPos)
	{
		// A block that does not start at the next unwritten row, such as one overlapping rows
		// already sent, throws.
		if (this.processedRows != rect.getY())
		{
			throw new TiffFormatException2("Incorrect current bottom.");
		}

		if (rect.getWidth() < this.rect.getWidth())
		{
			// Place the narrower rows into buffer lines of the full frame width.
			IntRectangle lineRect = new IntRectangle(0, this.processedRows, this.rect.getWidth(), rect.getHeight());
			int bufferSize = lineRect.getWidth() * lineRect.getHeight() * this.bytesPerPixel;
			byte[] buffer = new byte[bufferSize];

			int index = 0;

			// Each buffer row is x pixels of zeros, then the block's row, then the zero pixels to
			// its right; for page width 10, x 2, width 5 and 3 bytes per pixel, that is 6 + 15 + 9
			// = 30 bytes.
			int processingLineStartIndexInBuffer = rect.getX() * this.bytesPerPixel;
			int processingIndex = 0;
			int processingLineSize = rect.getWidth() * this.bytesPerPixel;
			int processingLineOffsetInBuffer =
					(this.rect.getWidth() - rect.getRight()) * this.bytesPerPixel;

			for (int h = 0; h < rect.getHeight(); h++)
			{
				index = index + processingLineStartIndexInBuffer;
				System.arraycopy(bytes, processingIndex, buffer, index, processingLineSize);
				index += processingLineSize + processingLineOffsetInBuffer;
				processingIndex += processingLineSize;
			}

			this.innerFilter.writePacked(lineRect.copy(), buffer, lineRect.getLocation().copy(),
					new IntPoint2(lineRect.getRight(), lineRect.getBottom()));
		}
		else
		{
			this.innerFilter.writePacked(rect.copy(), bytes, srcPos.copy(), destPos.copy());
		}

		this.processedRows += rect.getHeight();
	}

	private void emitRows(IntRectangle rect)
	{
		// A new byte array is all zeros, so the emitted rows are blank.
		byte[] bytes = new byte[rect.getWidth() * rect.getHeight() * this.bytesPerPixel];
		this.innerFilter.writePacked(rect.copy(), bytes, rect.getLocation().copy(),
				new IntPoint2(rect.getRight(), rect.getBottom()));
		this.processedRows += rect.getHeight();
	}
}
