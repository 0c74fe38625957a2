package com.aspose.slides;

import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2.Size;

import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;

/**
 * Wipes the image in along a direction: at progress p the part of the frame within the first p of
 * its extent along the direction shows the image. The angle (radians, y down) gives the direction
 * the wipe moves in; 0 moves from left to right.
 */
class DirectionalEffect extends TransitionEffect
{
	private double angle;

	DirectionalEffect(Size size)
	{
		super(size);
	}

	final void setAngle(double value)
	{
		angle = value;
	}

	@Override
	public void render(Canvas canvas, float progress)
	{
		if (getImage() == null)
			return;
		float t = Math.max(0f, Math.min(1f, progress));
		double w = size.getWidth();
		double h = size.getHeight();
		double cos = Math.cos(angle);
		double sin = Math.sin(angle);
		// extent of the frame along the direction, and its start (the smallest projection)
		double extent = Math.abs(w * cos) + Math.abs(h * sin);
		double diagonal = Math.hypot(w, h);
		// a band of the revealed width, in coordinates turned so that the direction is +x
		Rectangle2D band = new Rectangle2D.Double(-extent / 2, -diagonal, extent * t, diagonal * 2);
		AffineTransform toFrame = new AffineTransform();
		toFrame.translate(w / 2, h / 2);
		toFrame.rotate(angle);
		Shape clip = toFrame.createTransformedShape(band);

		if (getSecondSource() != null)
			canvas.drawImage(getSecondSource(), 0, 0);
		Graphics2D g = canvas.getGraphics();
		Shape saved = g.getClip();
		g.clip(clip);
		drawImage(canvas);
		g.setClip(saved);
	}
}
