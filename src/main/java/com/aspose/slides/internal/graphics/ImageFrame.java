/*
 * Carries an ImageData that addFrame feeds color matrices into. RenderGraphics passes that
 * ImageData to the canvas when drawing an image, and dispose releases it.
 */
package com.aspose.slides.internal.graphics;

import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.imaging3.ColorMatrix;
import com.aspose.slides.internal.imaging3.ImageData;
import com.aspose.slides.ms.System.DeepCloneable;
import com.aspose.slides.ms.System.IDisposable;

public class ImageFrame implements IDisposable, DeepCloneable
{
	private ImageData frames = new ImageData();
	private int count;
	private ArgbColor image = new ArgbColor();

	@Override
	public final void dispose()
	{
		frames.dispose();
	}

	@Override
	public final Object deepClone()
	{
		com.aspose.slides.internal.graphics.ImageFrame clone = new com.aspose.slides.internal.graphics.ImageFrame();
		// Only frames is deep-copied, and count and image in the clone keep their field defaults.
		clone.frames = (ImageData) frames.deepClone();
		return clone;
	}

	public final void addFrame(ColorMatrix frame)
	{
		frames.setFrame(frame);
	}

	public final int getCount()
	{
		return count;
	}

	public final ArgbColor getImage()
	{
		return image;
	}

	public final ImageData getFrames()
	{
		return frames;
	}
}
