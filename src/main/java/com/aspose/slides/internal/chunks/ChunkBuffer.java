/*
 * Gathers Chunk objects in the order added and, once complete, joins their payloads into one byte
 * array. Completeness is recomputed from each chunk as it is added, and toByteArray returns null
 * until it holds.
 */
package com.aspose.slides.internal.chunks;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class ChunkBuffer extends InputNode
{
	private List<Chunk> chunks;
	
	/**
	 * Only addChunk changes this, and it can turn back to false if a later chunk fails the test.
	 */
	private boolean complete;
	final public boolean getComplete()
	{
		return complete;
	}
	private void setComplete(boolean value)
	{
		complete = value;
	}
	
	public ChunkBuffer()
	{
		setLimit(0xFFFF);
		chunks = new List<Chunk>();
	}

	final public byte[] toByteArray()
	{
		byte[] result = null;
		if (getComplete() )
		{
			MemoryStream stream = new MemoryStream();
			try
			{
				Iterator iterator = this.chunks.iterator();
				try
				{
					while (iterator.hasNext())
					{
						Chunk chunk = (Chunk) iterator.next();
						// Payloads are joined in insertion order with nothing between them.
						stream.write(chunk.getPayload(), 0, chunk.getPayload().length);
					}
				}
				finally
				{
					if (TypeCasts.isInstanceOf(iterator, IDisposable.class))
					{
						((IDisposable) iterator).dispose();
					}
				}
				result = stream.toArray();
			}
			finally
			{
				if (stream != null)
				{
					stream.dispose();
				}
			}
		}
		return result;
	}

	final public void addChunk(com.aspose.slides.internal.chunks.Chunk chunk)
	{
		
		chunks.addItem(chunk);
		
		{
			// Example: with segment count 0 and frame index 2 on every chunk, the first add gives
			// false (1 != 2), the second true, and a third false again (3 != 2).
			setComplete((chunk.getSegmentCount() & 0xffffffffL) == 0L && chunks.size() == (chunk.getFrameIndex() & 0xffffffffL));
		}
	}
}
