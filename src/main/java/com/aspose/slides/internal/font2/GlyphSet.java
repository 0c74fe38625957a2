/*
 * Holds a glyph outline as a list of path segments, plus font-wide metrics, and builds the
 * segments lazily from an attached outline source. The segment list from getGlyphs feeds
 * computeBounds, translate and transform, and getBounds, getAvgWidth and getMaxWidth derive their
 * values from those bounds. Each lazy value is double-checked under its own lock, so concurrent
 * first reads compute it once. Cached bounds and widths stay as they are after translate or
 * transform; setBounds(null) makes the next getBounds recompute.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.internal.xmlnames.TypeCasts;

public class GlyphSet
{
	/**
	 * Bundles the raw font bytes with the outline source and encoding descriptor they came with;
	 * it has no setters, so its values stay as constructed.
	 */
	static class FontData
	{
		private byte[] value;

		public final byte[] getValue()
		{
			return value;
		}

		private OutlineSource source;

		public final OutlineSource getSource()
		{
			return this.source;
		}

		private Descriptor encoding;

		public final Descriptor getEncoding()
		{
			return this.encoding;
		}

		/**
		 * Shared fallback used by every new GlyphSet: no source and no bytes, with the GlyphIndex
		 * singleton as its encoding.
		 */
		public static FontData DEFAULT = new FontData(null, GlyphIndex.getInstance(), null);

		public FontData(OutlineSource source, Descriptor encoding, byte[] value)
		{
			this.value = value;
			this.source = source;
			this.encoding = encoding;
		}
	}

	/**
	 * Package-visible; the first getGlyphs after a font program is set replaces it with the
	 * program's path.
	 */
	SegmentList glyphs;

	/**
	 * -Double.MAX_VALUE marks "not computed yet", here and for maxWidth; storing it through the
	 * setter makes the next read derive the value again.
	 */
	private double avgWidth = -Double.MAX_VALUE;

	private double maxWidth = -Double.MAX_VALUE;
	private double ascent;
	private double descent;
	private int unitsPerEm;
	/**
	 * Volatile, so a thread that sees a non-null box outside the lock also sees its fully set
	 * corners.
	 */
	private volatile BoundingBox bounds;
	private Object boundsLock = new Object();
	private Object avgWidthLock = new Object();
	private Object maxWidthLock = new Object();

	private GlyphMetrics metrics;

	private FontData fontData = FontData.DEFAULT;


	OutlineBase fontProgram;

	OutlineBase getFontProgram()
	{
		return fontProgram;
	}
	/**
	 * Clearing the flag makes the next getGlyphs rebuild the segments from the new program; with
	 * null, the segments last built are kept.
	 */
	void setFontProgram(OutlineBase value)
	{
		fontProgram = value;
		glyphsLoaded = false;
	}


	final FontData getFontData()
	{
		return this.fontData;
	}
	final void setFontData(FontData value)
	{
		this.fontData = value;
	}

	private volatile boolean glyphsLoaded = false;
	private Object glyphsLock = new Object();

	/**
	 * The volatile flag lets later calls skip the lock, and the recheck inside it stops two
	 * threads from both calling toPath. Without a font program, the list made in the constructor
	 * or by the last build is returned.
	 */
	public SegmentList getGlyphs()
	{
		if (getFontProgram() != null && !glyphsLoaded)
		{
			synchronized (glyphsLock)
			{
				if (!glyphsLoaded)
				{
					glyphs = fontProgram.toPath();
					glyphsLoaded = true;
				}
			}
		}
		return this.glyphs;
	}

	private int version;

	public final int getVersion()
	{
		return this.version;
	}
	public final void setVersion(int value)
	{
		this.version = value;
	}

	public GlyphSet()
	{
		setVersion(0);

		metrics = new GlyphMetrics();

		glyphs = new SegmentList();
	}

	/**
	 * Computed once from getBounds, which may itself trigger the segment build and the bounds
	 * scan.
	 */
	public final double getAvgWidth()
	{
		if (avgWidth == -Double.MAX_VALUE)
		{
			synchronized (avgWidthLock)
			{
				if (avgWidth == -Double.MAX_VALUE)
				{
					avgWidth = getBounds().getXMin();
				}
			}
		}
		return avgWidth;
	}
	public final void setAvgWidth(double value)
	{
		avgWidth = value;
	}

	public final double getMaxWidth()
	{
		if (maxWidth == -Double.MAX_VALUE)
		{
			synchronized (maxWidthLock)
			{
				if (maxWidth == -Double.MAX_VALUE)
				{
					maxWidth = getBounds().getYMin();
				}
			}
		}
		return maxWidth;
	}
	public final void setMaxWidth(double value)
	{
		maxWidth = value;
	}

	public final double getAscent()
	{
		return ascent;
	}
	public final void setAscent(double value)
	{
		ascent = value;
	}

	public final double getDescent()
	{
		return descent;
	}
	public final void setDescent(double value)
	{
		descent = value;
	}

	public final int getUnitsPerEm()
	{
		return unitsPerEm;
	}
	public final void setUnitsPerEm(int value)
	{
		unitsPerEm = value;
	}


	/**
	 * The box is filled while still local and published only when complete, so other threads never
	 * read half-set corners.
	 */
	public final BoundingBox getBounds()
	{
		if (bounds == null)
		{
			synchronized (boundsLock)
			{
				if (bounds == null)
				{
					BoundingBox box = new BoundingBox();
					computeBounds(box);
					bounds = box;
				}
			}
		}
		return bounds;
	}
	public final void setBounds(BoundingBox value)
	{
		bounds = value;
	}

	final GlyphMetrics getMetrics()
	{
		return metrics;
	}
	/**
	 * Example: MoveSegment (10, 5) then LineSegment (-3, 20) gives x from -3 to 10 and y from 5 to
	 * 20. An affine entry contributes its E,F pair. If segments exist but none carries a point,
	 * the corners stay at plus and minus Double.MAX_VALUE. A null result does nothing.
	 */
	final void computeBounds(BoundingBox result)
	{
		if (result != null)
		{
			double minX = Double.MAX_VALUE;
			double maxX = -Double.MAX_VALUE;
			double minY = Double.MAX_VALUE;
			double maxY = -Double.MAX_VALUE;

			// An empty list yields a zero box instead of the inverted extremes.
			if (getGlyphs().getSegments().size() == 0)
			{
				result.setXMin(0);
				result.setXMax(0);
				result.setYMin(0);
				result.setYMax(0);
				return;
			}

			for (Transformable command : (Iterable<Transformable>) getGlyphs().getSegments())
			{
				// segments without a point keep this marker and are skipped
				double x = -2147483648.0;
				double y = -2147483648.0;

				MoveSegment moveTo = null;
				LineSegment lineTo = null;
				AffineMatrix matrix = null;

				if ((moveTo = TypeCasts.cast(command, MoveSegment.class)) != null)
				{
					x = moveTo.getX();
					y = moveTo.getY();
				}
				else if ((lineTo = TypeCasts.cast(command, LineSegment.class)) != null)
				{
					x = lineTo.getX();
					y = lineTo.getY();
				}
				else if ((matrix = TypeCasts.cast(command, AffineMatrix.class)) != null)
				{
					x = matrix.getElementE();
					y = matrix.getElementF();
				}

				// The marker value leaves close segments and any other segment type out of the
				// box.
				if (x != -2147483648.0 && y != -2147483648.0)
				{
					minX = (x < minX) ? x : minX;
					maxX = (x > maxX) ? x : maxX;
					minY = (y < minY) ? y : minY;
					maxY = (y > maxY) ? y : maxY;
				}
			}

			result.setXMin(minX);
			result.setXMax(maxX);
			result.setYMin(minY);
			result.setYMax(maxY);
		}
	}

	/**
	 * Shifts every point in place; for an affine entry the offset is added to each of its three
	 * element pairs (A,B), (C,D) and (E,F). Cached bounds and widths are not updated.
	 */
	public final void translate(double x, double y)
	{
		for (Transformable command : (Iterable<Transformable>) getGlyphs().getSegments())
		{
			MoveSegment moveTo = null;
			LineSegment lineTo = null;
			AffineMatrix matrix = null;

			if ((moveTo = TypeCasts.cast(command, MoveSegment.class)) != null)
			{
				moveTo.setX(moveTo.getX() + x);
				moveTo.setY(moveTo.getY() + y);
			}
			else if ((lineTo = TypeCasts.cast(command, LineSegment.class)) != null)
			{
				lineTo.setX(lineTo.getX() + x);
				lineTo.setY(lineTo.getY() + y);
			}
			else if ((matrix = TypeCasts.cast(command, AffineMatrix.class)) != null)
			{
				matrix.setElementA(matrix.getElementA() + x);
				matrix.setElementB(matrix.getElementB() + y);

				matrix.setElementC(matrix.getElementC() + x);
				matrix.setElementD(matrix.getElementD() + y);

				matrix.setElementE(matrix.getElementE() + x);
				matrix.setElementF(matrix.getElementF() + y);
			}
			else
			{
				CloseSegment close = TypeCasts.cast(command, CloseSegment.class);
				if (close != null)
				{
					close.setX(close.getX() + x);
					close.setY(close.getY() + y);
				}
			}
		}
	}

	/**
	 * Applies only the 2x2 part of the geometry, so there is no translation; an affine entry is
	 * treated as three points (A,B), (C,D) and (E,F), each mapped on its own.
	 */
	public final void transform(AxisGeometry matrix)
	{
		for (Transformable command : (Iterable<Transformable>) getGlyphs().getSegments())
		{
			double x_ = 0;
			double y_ = 0;

			MoveSegment moveTo = null;
			LineSegment lineTo = null;
			AffineMatrix affine = null;

			if ((moveTo = TypeCasts.cast(command, MoveSegment.class)) != null)
			{
				// One-element arrays act as out-parameters for applyTransform.
				double[] tempRef_x_ = { x_ };
				double[] tempRef_y_ = { y_ };
				applyTransform(moveTo.getX(), moveTo.getY(), matrix, tempRef_x_, tempRef_y_);
				x_ = tempRef_x_[0];
				y_ = tempRef_y_[0];

				moveTo.setX(x_);
				moveTo.setY(y_);
			}
			else if ((lineTo = TypeCasts.cast(command, LineSegment.class)) != null)
			{
				double[] tempRef_x_2 = { x_ };
				double[] tempRef_y_2 = { y_ };
				applyTransform(lineTo.getX(), lineTo.getY(), matrix, tempRef_x_2, tempRef_y_2);
				x_ = tempRef_x_2[0];
				y_ = tempRef_y_2[0];

				lineTo.setX(x_);
				lineTo.setY(y_);
			}
			else if ((affine = TypeCasts.cast(command, AffineMatrix.class)) != null)
			{
				double[] tempRef_x_3 = { x_ };
				double[] tempRef_y_3 = { y_ };
				applyTransform(affine.getElementA(), affine.getElementB(), matrix, tempRef_x_3, tempRef_y_3);
				x_ = tempRef_x_3[0];
				y_ = tempRef_y_3[0];

				affine.setElementA(x_);
				affine.setElementB(y_);

				double[] tempRef_x_4 = { x_ };
				double[] tempRef_y_4 = { y_ };
				applyTransform(affine.getElementC(), affine.getElementD(), matrix, tempRef_x_4, tempRef_y_4);
				x_ = tempRef_x_4[0];
				y_ = tempRef_y_4[0];

				affine.setElementC(x_);
				affine.setElementD(y_);

				double[] tempRef_x_5 = { x_ };
				double[] tempRef_y_5 = { y_ };
				applyTransform(affine.getElementE(), affine.getElementF(), matrix, tempRef_x_5, tempRef_y_5);
				x_ = tempRef_x_5[0];
				y_ = tempRef_y_5[0];

				affine.setElementE(x_);
				affine.setElementF(y_);
			}
			else
			{
				CloseSegment close = TypeCasts.cast(command, CloseSegment.class);
				if (close != null)
				{
					double[] tempRef_x_6 = { x_ };
					double[] tempRef_y_6 = { y_ };
					applyTransform(close.getX(), close.getY(), matrix, tempRef_x_6, tempRef_y_6);
					x_ = tempRef_x_6[0];
					y_ = tempRef_y_6[0];

					close.setX(x_);
					close.setY(y_);
				}
			}
		}
	}

    /**
     * x' = x*A + y*B and y' = x*C + y*D; for example, A=2, B=0, C=0, D=3 maps (1, 4) to (2, 12).
     */
    private static void applyTransform(double x, double y, AxisGeometry matrix, double[] x_, double[] y_)
    {
        x_[0] = x * matrix.getA() + y * matrix.getB();
        y_[0] = x * matrix.getC() + y * matrix.getD();
    }
}
