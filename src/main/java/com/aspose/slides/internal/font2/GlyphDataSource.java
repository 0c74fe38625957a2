/*
 * Keeps a list of GlyphSegment entries, each pairing a source glyph set with an AxisGeometry
 * transform. On the first getFontProgram call it builds the combined outline under a lock, guarded
 * by a volatile flag. One pass sums the source sizes to allocate arrays, and a second pass copies
 * transformed points and rebased contour ends into them. copy takes a plain GlyphSet snapshot of
 * the inherited segments and metrics.
 */
package com.aspose.slides.internal.font2;

/**
 * Merges the glyph shapes of all sources, each through its own transform, into one GlyphOutline. The
 * merge is built on the first getFontProgram call.
 */
public class GlyphDataSource extends GlyphSet
{
	private GlyphSourceList sources;
	/**
	 * volatile so that a thread reading true also sees the fontProgram written before the flag was
	 * set.
	 */
	private volatile boolean initialized = false;
	private Object lock = new Object();

	public GlyphDataSource()
	{
		sources = new GlyphSourceList();
	}

	/**
	 * The copy reuses the same segment objects and metric values and is a plain GlyphSet, so it
	 * has no sources, no lazy merge and no font program.
	 */
	public final GlyphSet copy()
	{
		GlyphSet res = new GlyphSet();
		for (Transformable cmd : (Iterable<Transformable>) getGlyphs().getSegments())
			res.getGlyphs().getSegments().addItem(cmd);
		res.setAvgWidth(getAvgWidth());
		res.setMaxWidth(getMaxWidth());
		res.setBounds(getBounds());
		res.setUnitsPerEm(getUnitsPerEm());
		res.setAscent(getAscent());
		res.setDescent(getDescent());
		return res;
	}

	public final GlyphSourceList getSources()
	{
		return sources;
	}

	@Override
	public OutlineBase getFontProgram()
	{
		if (!initialized)
		{
			synchronized (lock)
			{
				// Checked again under the lock so that only one thread builds the outline when
				// several pass the first check together.
				if (!initialized)
				{
					GlyphOutline result;
					int contoursCount = 0;
					int pointsCount = 0;
					for (GlyphSegment source : (Iterable<GlyphSegment>) getSources())
					{
						contoursCount += ((GlyphOutline) source.getSource().getFontProgram()).contourCount;
						pointsCount += ((GlyphOutline) source.getSource().getFontProgram()).pointCount;
					}

					result = GlyphOutline.create();
					// Point arrays are sized by the summed contourCount and contourEnds by the
					// summed pointCount, matching the offsets the copy loop uses.
					result.xs = new double[contoursCount];
					result.ys = new double[contoursCount];
					result.onCurve = new byte[contoursCount];
					result.marked = new boolean[contoursCount];
					result.visited = new boolean[contoursCount];
					result.contourEnds = new int[pointsCount];

					for (GlyphSegment source : (Iterable<GlyphSegment>) getSources())
					{
						AxisGeometry transform = source.getTransform();
						GlyphOutline shape = (GlyphOutline) source.getSource().getFontProgram();
						for (int iPoint = 0; iPoint < shape.contourCount; iPoint++)
						{
							double x = 0.0, y = 0.0;
							double[] xr = new double[]{x}, yr = new double[]{y};
							transform.transform(shape.xs[iPoint], shape.ys[iPoint], xr, yr);
							x = xr[0];
							y = yr[0];
							// Each source's entries go after those already merged, because
							// result.contourCount holds the running total until it is advanced
							// below.
							result.xs[iPoint + result.contourCount] = x;
							result.ys[iPoint + result.contourCount] = y;
							result.onCurve[iPoint + result.contourCount] = shape.onCurve[iPoint];
							result.marked[iPoint + result.contourCount] = shape.marked[iPoint];
							result.visited[iPoint + result.contourCount] = shape.visited[iPoint];
						}
						for (int iEnd = 0; iEnd < shape.contourEnds.length; iEnd++)
						{
							// Example: if earlier sources added 10 entries, an end of 3 in this
							// source becomes 13. Ends are read and stored as 16-bit values.
							int end = result.contourCount + (shape.contourEnds[iEnd] & 0xFFFF);
							result.contourEnds[iEnd + result.pointCount] = end & 0xFFFF;
						}

						result.contourCount += shape.contourCount;
						result.pointCount += shape.pointCount;
					}

					// fontProgram is written before the flag, so readers who pass the unlocked
					// check get a finished outline.
					fontProgram = result;

					initialized = true;
				}
			}
		}

		return fontProgram;
	}

	@Override
	public void setFontProgram(OutlineBase value)
	{
		// Leaves initialized unchanged. A value set before the first getFontProgram is replaced by
		// the merge, and one set afterward is returned as is.
		fontProgram = value;
	}
}
