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
		int alpha = blend(startColor >>> 24, endColor >>> 24, t);
		g.setColor(new Color(blend(startColor, endColor, 16, t, alpha), blend(startColor, endColor, 8, t, alpha),
				blend(startColor, endColor, 0, t, alpha), alpha));
		g.fillRect(0, 0, size.getWidth(), size.getHeight());
		g.setColor(saved);
	}

	/**
	 * The colour channel at the given shift, blended with each end weighted by its alpha, so that
	 * the colour of a transparent end (transparent is white with alpha 0) does not tint the cover.
	 */
	private static int blend(int from, int to, int shift, float t, int alpha)
	{
		if (alpha == 0)
			return blend(from >>> shift, to >>> shift, t);
		float weighted = ((from >>> shift) & 0xFF) * ((from >>> 24) & 0xFF) * (1 - t) + ((to >>> shift) & 0xFF) * ((to >>> 24) & 0xFF) * t;
		return Math.max(0, Math.min(255, Math.round(weighted / (((from >>> 24) & 0xFF) * (1 - t) + ((to >>> 24) & 0xFF) * t))));
	}

	private static int blend(int from, int to, float t)
	{
		from &= 0xFF;
		to &= 0xFF;
		return Math.round(from + (to - from) * t);
	}
}
