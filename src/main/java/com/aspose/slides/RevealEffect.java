package com.aspose.slides;

import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2.Size;

import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Path2D;

/**
 * Reveals the image through a shape that grows from the frame centre until it covers the frame:
 * a circle (variant set) or a diamond.
 */
class RevealEffect extends TransitionEffect
{
	private boolean variant;

	RevealEffect(Size size)
	{
		super(size);
	}

	/** True for a circle, false for a diamond. */
	final void setVariant(boolean value)
	{
		variant = value;
	}

	@Override
	public void render(Canvas canvas, float progress)
	{
		if (getImage() == null)
			return;
		float t = Math.max(0f, Math.min(1f, progress));
		double cx = size.getWidth() / 2.0;
		double cy = size.getHeight() / 2.0;
		Shape reveal;
		if (variant)
		{
			double r = Math.hypot(cx, cy) * t;
			reveal = new Ellipse2D.Double(cx - r, cy - r, r * 2, r * 2);
		}
		else
		{
			// a diamond |x|/a + |y|/b <= 1 covers the frame when a = 2cx and b = 2cy
			double a = cx * 2 * t;
			double b = cy * 2 * t;
			Path2D.Double diamond = new Path2D.Double();
			diamond.moveTo(cx, cy - b);
			diamond.lineTo(cx + a, cy);
			diamond.lineTo(cx, cy + b);
			diamond.lineTo(cx - a, cy);
			diamond.closePath();
			reveal = diamond;
		}
		if (getSecondSource() != null)
			canvas.drawImage(getSecondSource(), 0, 0);
		Graphics2D g = canvas.getGraphics();
		Shape saved = g.getClip();
		g.clip(reveal);
		drawImage(canvas);
		g.setClip(saved);
	}
}
