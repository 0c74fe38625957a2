package com.aspose.slides;

import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2.Size;

import java.awt.Color;
import java.awt.Graphics2D;

/**
 * Fades between two colours over the image: the image (if any) is drawn, then covered with the
 * start colour blended towards the end colour as the progress runs from 0 to 1.
 */
class ColorFadeEffect extends TransitionEffect
{
	private int startColor;
	private int endColor;

	ColorFadeEffect(Size size)
	{
		super(size);
	}

	/** ARGB colour of the cover at progress 0. */
	final void setStartColor(int argb)
	{
		startColor = argb;
	}

	/** ARGB colour of the cover at progress 1. */
	final void setEndColor(int argb)
	{
		endColor = argb;
	}

	@Override
	public void render(Canvas canvas, float progress)
	{
		float t = Math.max(0f, Math.min(1f, progress));
		drawImage(canvas);
		Graphics2D g = canvas.getGraphics();
		Color saved = g.getColor();
		g.setColor(new Color(blend(startColor >>> 16, endColor >>> 16, t), blend(startColor >>> 8, endColor >>> 8, t),
				blend(startColor, endColor, t), blend(startColor >>> 24, endColor >>> 24, t)));
		g.fillRect(0, 0, size.getWidth(), size.getHeight());
		g.setColor(saved);
	}

	private static int blend(int from, int to, float t)
	{
		from &= 0xFF;
		to &= 0xFF;
		return Math.round(from + (to - from) * t);
	}
}
