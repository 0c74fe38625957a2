/*
 * Lets a bitmap have at most one lock outstanding. lockBits builds a converter for the requested
 * rectangle and format and returns its buffer; unlockBits passes that buffer to a decoder, which
 * flushes it. Both run under syncRoot and share the locked flag and the current LockInfo, so calls
 * must alternate: lock, then unlock.
 */
package com.aspose.slides.internal.bitmaplock;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ExternalException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.bitmapconverters.LayerCollection;
import com.aspose.slides.internal.bitmapconverters.Presentation;
import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.imaging3.BitmapBuffer;

public class BitmapLocker
{
	///#region Fields

	private final Object syncRoot = new Object();
	private Boolean locked = false;
	private ArcPath bitmap;
	private LockInfo currentLock;
	private com.aspose.slides.internal.converterfactory.ImageConverterFactory bitmapConverter;
	private com.aspose.slides.internal.decoderfactory.ImageDecoderFactory rasterConverter;

	//#endregion
	//#region Constructor

	public BitmapLocker(ArcPath bitmap)
	{
		bitmapConverter = new com.aspose.slides.internal.converterfactory.ImageConverterFactory();
		rasterConverter = new com.aspose.slides.internal.decoderfactory.ImageDecoderFactory();
		this.bitmap = bitmap;
	}

	//#endregion
	//#region Public

	public BitmapBuffer lockBits(IntRectangle rect, int flags, int pixelFormat0, boolean allowPadding)
	{
		BitmapBuffer result;
		synchronized (syncRoot)
		{
			// The check and the later markLocked run under the same monitor, so no other lockBits
			// can run between them.
			if (isLocked())
			{
				throw new InvalidOperationException("Bitmap is already locked");
			}
			LockInfo lockInfo = new LockInfo(rect.copy(), flags, pixelFormat0);
			LayerCollection accessor = convertBitmap(this.bitmap, lockInfo);
			result = accessor.createBuffer(allowPadding);
			// The lock is recorded only after the buffer is created, so if the conversion throws,
			// the bitmap stays unlocked.
			markLocked();
			currentLock = lockInfo;
		}
		return result;
	}

	public void unlockBits(BitmapBuffer bitmapData)
	{
		// A null buffer is rejected before the monitor is taken.
		if (bitmapData == null)
		{
			throw new ArgumentException("Parameter is not valid");
		}
		synchronized (syncRoot)
		{
			if (!isLocked())
			{
				throw new ExternalException("Image is not locked");
			}
			// The decoder gets currentLock, so it works with the rectangle and format of the
			// matching lockBits. If flush throws, the bitmap stays locked.
			Presentation decoder = convertRaster(bitmapData);
			decoder.flush();
			markUnlocked();
		}
	}

	public boolean isLocked()
	{
		return (locked);
	}

	//#endregion
	//#region Private

	private void markLocked()
	{
		locked = true;
	}

	private void markUnlocked()
	{
		locked = false;
	}

	private LayerCollection convertBitmap(ArcPath bitmap, LockInfo lockInfo)
	{
		LayerCollection converter = bitmapConverter.createConverter(bitmap, lockInfo);
		return converter;
	}

	private Presentation convertRaster(BitmapBuffer bitmapData)
	{
		Presentation result = rasterConverter.createDecoder(
			bitmap,
			currentLock,
			bitmapData);
		return result;
	}

	//#endregion
}
