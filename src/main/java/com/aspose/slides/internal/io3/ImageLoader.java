/*
 * Picks the image handler that can read a stream. The stream is wrapped in an offset view and
 * offered to the registered handlers in turn until one accepts it, and that handler then supplies
 * the decoded bytes. Two nested locks serialize the search. The wrapper is reset and disposed
 * afterward, and a shared stream is first returned to the pool when content was loaded through a
 * wrapper that does not own it.
 */
package com.aspose.slides.internal.io3;

import com.aspose.slides.internal.imagecore.ImageHandler;
import com.aspose.slides.internal.imagehandlers.DefaultImageHandler;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.io2.FileStream;
import com.aspose.slides.internal.xmlnames.TypeCasts;

public class ImageLoader
{
	/**
	 * Starts with a single DefaultImageHandler, added by the static block.
	 */
	private static final com.aspose.slides.Collections.Generic.List<ImageHandler> handlers =
			new com.aspose.slides.Collections.Generic.List<ImageHandler>();
	private static Object lockObject = new Object();

	static
	{
		handlers.add(new DefaultImageHandler());
	}

	static ImageHandler findHandler(ByteStream sourceInputStream, DecoderOptions loadOptions, boolean loadContent)
	{
		ImageHandler handler;
		synchronized (lockObject)
		{
			// Locks on whatever getKeyOrDefault returns for this stream, which may be the fresh
			// object passed as the default.
			synchronized (SharedStream.getKeyOrDefault(sourceInputStream, new Object()))
			{
				SharedStream[] sharedStreamOut = new SharedStream[]{null};
				boolean isShared = SharedStream.findSharedStream(sourceInputStream, sharedStreamOut);
				SharedStream sharedStream = sharedStreamOut[0];
				if (isShared &&
						TypeCasts.isInstance2(sharedStream.getStream(), FileStream.class) &&
						!sharedStream.isDisposed())
				{
					// A shared file stream that is still open is rewound to its start, so the
					// handlers read from the beginning.
					sourceInputStream.setPosition(0);
				}
				OffsetStream sourceStream = new OffsetStream(sourceInputStream);
				try
				{
					// Handlers are tried from the last registered one to the first.
					handler = null;
					for (int i = handlers.size() - 1; i >= 0; i--)
					{
						handler = handlers.get_Item(i);
						synchronized (sourceStream.getLock())
						{
							// Resetting before each attempt keeps one handler's reads from moving
							// where the next handler starts.
							sourceStream.reset();
							if (handler.tryLoad(sourceStream, loadOptions))
							{
								break;
							}
						}
						// Clearing the handler here makes the method return null when no handler
						// accepts the stream.
						handler = null;
					}
					return handler;
				}
				finally
				{
					synchronized (sourceStream.getLock())
					{
						if (!sourceStream.isOwner() && loadContent)
						{
							SharedStream[] releasedStreamOut = new SharedStream[]{null};
							boolean tempBoolean = SharedStream.findSharedStream(sourceStream, releasedStreamOut);
							sharedStream = releasedStreamOut[0];
							if (tempBoolean)
							{
								StreamPool.getInstance().release(sharedStream);
							}
						}
					}
					sourceStream.reset();
					sourceStream.dispose();
				}
			}
		}
	}

	static ByteSlice loadBytes(ByteStream sourceInputStream, DecoderOptions loadOptions, boolean loadContent)
	{
		ByteSlice frame = null;
		ImageHandler handler = ImageLoader.findHandler(sourceInputStream, loadOptions, loadContent);
		if (handler != null)
		{
			frame = handler.getBytes();
		}
		return frame;
	}
}
