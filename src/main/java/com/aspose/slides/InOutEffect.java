package com.aspose.slides;

import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2.Size;

import java.awt.AlphaComposite;
import java.awt.Composite;
import java.awt.Graphics2D;

/**
 * Zooms the image in: inward it grows from the frame centre to full size; outward it shrinks from
 * twice the size to full size while it fades in.
 */
class InOutEffect extends TransitionEffect
{
	private boolean inward = true;

	InOutEffect(Size size)
	{
		super(size);
	}

	final void setInward(boolean value)
	{
		inward = value;
	}

	@Override
	public void render(Canvas canvas, float progress)
	{
		if (getImage() == null)
			return;
		float t = Math.max(0f, Math.min(1f, progress));
		float scale = inward ? t : 2f - t;
		// each frame starts black, so the image fades in from black and nothing of the frame before stays
		canvas.clear(ArgbColor.getBlack());
		if (scale <= 0)
			return;
		float w = size.getWidth() * scale;
		float h = size.getHeight() * scale;
		float x = (size.getWidth() - w) / 2f;
		float y = (size.getHeight() - h) / 2f;
		Graphics2D g = canvas.getGraphics();
		Composite saved = g.getComposite();
		if (!inward)
			g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, t));
		canvas.drawImage(getImage(), x, y, w, h);
		g.setComposite(saved);
	}
}
