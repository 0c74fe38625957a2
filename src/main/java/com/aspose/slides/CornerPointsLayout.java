/*
 * Draws a marker for an area split into four quadrants. It first outlines the full bounds in the
 * marker colour. It then fills each quadrant after pushing it outward from the centre by a scale
 * factor. The constructor fixes the centre, the direction of each quadrant and the unshifted
 * quadrant rectangles, and drawCorners reads them on each call.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.drawing2.PaintFactory;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2.Size;

class CornerPointsLayout extends TransitionEffect {
	private final PointD[] cornerOffsets;
	private final IntRectangle[] cornerRects;
	private Size center;

	public CornerPointsLayout(Size size) {
		super(size.toSizeF());
		center = new Size();

		center = new Size(this.size.getWidth() / 2, this.size.getHeight() / 2);
		// Direction per quadrant in TL, TR, BR, BL order; index i here must describe the same
		// quadrant as cornerRects[i].
		cornerOffsets = new PointD[]{
				/*TL*/new PointD(-1.0F, -1.0F),
				/*TR*/new PointD(1.0F, -1.0F),
				/*BR*/new PointD(1.0F, 1.0F),
				/*BL*/new PointD(-1.0F, 1.0F)
		};

		// Each quadrant is centre-sized and anchored at the origin or the centre, so together they
		// tile the area from the origin.
		cornerRects = new IntRectangle[]{
				/*TL*/new IntRectangle(0, 0, center.getWidth(), center.getHeight()),
				/*TR*/
				new IntRectangle(center.getWidth(), 0, center.getWidth(), center.getHeight()),
				/*BR*/
				new IntRectangle(center.getWidth(), center.getHeight(), center.getWidth(),
						center.getHeight()),
				/*BL*/
				new IntRectangle(0, center.getHeight(), center.getWidth(), center.getHeight())
		};
	}

	@Override
	public void drawCorners(Canvas canvas, float scale) {
		canvas.setColor(ArgbColor.getMarkerColor().toColor());
		canvas.drawRects(getBounds(), 0, 0);

		for (int i = 0; i < 4; i++) {
			IntRectangle rect = cornerRects[i].copy();
			PointD offset = cornerOffsets[i].copy();

			// The shift is offset times scale times half-size, truncated toward zero. With scale
			// 0.5 and a half-width of 100, the top-left quadrant moves 50 left; scale 0 leaves
			// every quadrant in place.
			rect.setX(rect.getX() + (int) (offset.getX() * scale * center.getWidth()));
			rect.setY(rect.getY() + (int) (offset.getY() * scale * center.getHeight()));
			canvas.fillRect(PaintFactory.getSecondaryPaint(), rect.copy());
		}
	}
}
