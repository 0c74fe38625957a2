/*
 * Stores per-glyph advances and boxes keyed by glyph descriptor, and pairwise kerning keyed by the
 * integer index that subclasses supply through indexOf. putGlyph and putKerning fill these tables,
 * and getAdvance and getKerning read them, returning 0 for anything missing. scale converts font
 * units to a given size.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.Collections.Generic.Dictionary;

public abstract class KerningTable implements FontMetricsSource
{
	public Dictionary<Descriptor, GlyphAdvance> advances = new Dictionary<Descriptor, GlyphAdvance>();
	public KerningMap kerning = new KerningMap();

	private double spacing;
	public double getSpacing()
	{
		return spacing;
	}

	private boolean dirty;
	public final void setDirty(boolean value)
	{
		dirty = value;
	}

	private BoundingBox bounds;

	public BoundingBox getBounds()
	{
		return bounds;
	}
	public void setBounds(BoundingBox value)
	{
		bounds = value;
	}

	private AxisGeometry matrix;

	@Override
	public AxisGeometry getMatrix()
	{
		return matrix;
	}

	private long length;

	@Override
	public long getLength()
	{
		return length;
	}

	public abstract int indexOf(Descriptor glyph);

	/**
	 * Two lookups: the first glyph's index selects a dictionary of pairs and the second glyph's
	 * index selects the pair; a miss at either step gives 0.
	 */
	@Override
	public double getKerning(Descriptor first, Descriptor second)
	{
		Dictionary[] tempRef_pairs = { null };
		kerning.tryGetValue(indexOf(first), tempRef_pairs);
		Dictionary pairs = tempRef_pairs[0];
		if (pairs != null)
		{
			int index2 = indexOf(second);
			if (pairs.containsKey(index2))
			{
				return ((KerningPair) pairs.get_Item(index2)).value;
			}
		}

		return 0;
	}

	@Override
	public double scale(double size)
	{
        // Length is read as an unsigned 32-bit value; for example, spacing 1000, length 2048 and
        // size 12 give 1000 / 2048 * 12 = 5.859375.
        return getSpacing() / (getLength() & 0xFFFFFFFFL) * size;
	}

	public void putGlyph(Descriptor glyph, double advance, BoundingBox bbox)
	{
		GlyphAdvance metrics = new GlyphAdvance();
		metrics.advance = advance;
		metrics.bounds = bbox;
		// Putting the same glyph again replaces its earlier advance and box.
		advances.set_Item(glyph, metrics);
	}

	@Override
	public double getAdvance(Descriptor glyph)
	{
		if (advances.containsKey(glyph))
		{
			return advances.get_Item(glyph).advance;
		}
		return 0;
	}

	public void putKerning(Descriptor first, Descriptor second, double value)
	{
		KerningPair pair = new KerningPair();
		pair.secondIndex = indexOf(second);
		pair.value = value;

		kerning.put(indexOf(first), pair);
	}
}
