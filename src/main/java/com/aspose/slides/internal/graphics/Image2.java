/*
 * Abstract image that reports its size, resolution and frames, creates a Graphics to draw on
 * itself, writes itself to a stream and converts to a native ArcPath. Subclasses supply all of
 * these.
 */
package com.aspose.slides.internal.graphics;

import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.ms.System.IDisposable;

public abstract class Image2 implements IDisposable
{
	protected Image2()
	{
	}

	public abstract int getFrameCount();

	public abstract int getActiveFrame();

	public abstract int getWidth();

	public abstract int getHeight();

	public abstract float getHorizontalResolution();

	public abstract float getVerticalResolution();

	public abstract Graphics createGraphics();

	@Override
	public abstract void dispose();

	public abstract void applyTo(ByteStream documentStream);

	public abstract com.aspose.slides.internal.drawing2.ArcPath getNativeImage();

	/**
	 * The metafile this image draws into, or null for a raster image.
	 */
	public com.aspose.slides.internal.metafiles.MetafileGraphics getMetafile()
	{
		// Default for images that do not override this method.
		return null;
	}
}
