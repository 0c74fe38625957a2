/*
 * Steps through the child records inside one binary record, using the source record's offset and
 * length to bound the walk over a shared stream. readNext seeks to the next child, reads its
 * header and moves past it, and findRecord repeats readNext until a type matches. The walk keeps
 * its place between calls, so resetPosition is needed to search again from the first child.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.IDisposable;

class RecordReader implements IDisposable
{
	private com.aspose.slides.internal.ole2.RecordReader source;
	private com.aspose.slides.internal.io2.BinaryReader storage;
	private com.aspose.slides.internal.io2.ByteStream stream;
	/**
	 * Bytes of the source body not yet walked; position is the absolute stream offset of the next
	 * child.
	 */
	private int remaining;
	private long position;

	RecordReader(com.aspose.slides.internal.ole2.RecordReader source, com.aspose.slides.internal.io2.BinaryReader storage)
	{
		this.source = source;
		this.storage = storage;
		this.stream = this.storage.getBaseStream();
		resetPosition();
	}

	final void resetPosition()
	{
		remaining = source.getLength();
		// Child records start after the 8-byte header of the source record.
		position = source.getOffset() + 4 + 4;
	}

	// Move to the next child record and read in its data.
	final com.aspose.slides.internal.ole2.RecordReader readNext()
	{
		if (remaining < 1)
			return null;

		// Seeking here makes each read independent of whatever last moved the shared stream.
		stream.setPosition(position);
		com.aspose.slides.internal.ole2.RecordReader result = new com.aspose.slides.internal.ole2.RecordReader(storage);
		// Each child occupies its 8-byte header plus its body, so a child of length 20 advances
		// position by 28 and lowers remaining by 28.
		position += 8 + result.getLength();
		remaining -= 8 + result.getLength();

		return result;
	}

	final com.aspose.slides.internal.ole2.RecordReader findRecord(int recordId) {
		com.aspose.slides.internal.ole2.RecordReader record = null;
		do
		{
			record = readNext();
			// Both types pass through the same convertToType step before comparison, and every
			// record passed over stays consumed.
			if (record != null && com.aspose.slides.internal.xmlnames.TypeCasts.convertToType(Integer.valueOf(record.getType()), 8)
					== com.aspose.slides.internal.xmlnames.TypeCasts.convertToType(Integer.valueOf(recordId), 8))
				return record;
		}
		while (record != null);
		return null;
	}

	@Override
	public final void dispose()
	{
		source = null;
		storage = null;
		stream = null;
	}
}
