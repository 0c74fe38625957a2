/*
 * Lays text along pairs of segment paths. The segments from getSegments are taken two at a time.
 * The flattened text runs are split among those pairs in order and merged into one run per pair.
 * computeBounds then evens out the bounds so every group shares a width and a height-to-size
 * ratio, and each group's glyphs are warped between its two paths. Subclasses supply the paths,
 * and layoutRuns drives the whole pass.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.Collections.Generic.List;

public abstract class MultiAdjustBase extends com.aspose.slides.internal.geometry2.TextWarp
{

	@Override
	PathItem[] layoutRuns(List<TextRun> tr)
	{
		SegmentPath[] segmentPaths = this.getSegments();
		// With an odd segment count the last segment joins no group, and with fewer than two
		// segments no glyphs are returned.
		int groups = segmentPaths.length / 2;
		List<TextRun> allRuns = TextRun.flatten(tr);
		int[] counts = distribute(allRuns.size(), groups);
		TextRun[] runs = new TextRun[groups];
		double[] sizes = new double[groups];
		
		// current walks allRuns in order across all groups, so the counts from distribute must not
		// add up to more than allRuns.size().
		int current = 0;
		for (int i = 0; i < groups; i++)
		{
			int count = counts[i];
			TextRun[] groupRuns = new TextRun[count];
			for (int j = 0; j < count; j++)
			{
				groupRuns[j] = allRuns.get_Item(current);
				current++;
			}
			runs[i] = TextRun.merge(com.aspose.slides.ms.System.SystemArray2.asList(groupRuns));
			// A group's size is the mean length of its two paths; for example, lengths 100 and 60
			// give 80.
			sizes[i] =	(
						segmentPaths[i * 2].getLength() + 
						segmentPaths[i * 2 + 1].getLength()
						) / 2.0;
		}

		BoundsMapper[] mappers = computeBounds(runs, sizes);

		List lGlyphs = new List();

		for (int i = 0; i < groups; i++)
		{
			lGlyphs.addRange(com.aspose.slides.ms.System.SystemArray2.asList(warpGlyphs(runs[i].getGlyphs(), mappers[i], segmentPaths[i * 2], segmentPaths[i * 2 + 1])));
		}

		return (PathItem[]) lGlyphs.toArray(new PathItem[0]);
	}

	private BoundsMapper[] computeBounds(TextRun[] newRuns, double[] sizes)
	{
		RectD[] bounds = (RectD[]) com.aspose.slides.ms.System.SystemArray2.unwrap(
			com.aspose.slides.ms.System.SystemArray2.newArray(com.aspose.slides.internal.xmlnames.TypeCasts.getTypeInfo(RectD.class), newRuns.length));
		for (int i = 0; i < bounds.length; i++)
		{
			newRuns[i].getTransform().getBounds().copyTo(bounds[i]);
		}
		// A single group keeps its own bounds. With several, each is padded to the widest width
		// and to maxHeightFactor times its own size.
		if (newRuns.length > 1)
		{
			double maxwidth = bounds[0].getWidth();
			double maxHeightFactor = bounds[0].getHeight() / sizes[0];

			for (int i = 1; i < bounds.length; i++)
			{
				RectD b = bounds[i].copy();
				if (b.getWidth() > maxwidth)
				{
					maxwidth = b.getWidth();
				}
				// Heights 20 and 30 over sizes 80 and 100 give factors 0.25 and 0.3, so the first
				// group later grows to 24 and hd is 4. A zero size gives an infinite or NaN
				// factor, since double division does not throw.
				double factor = b.getHeight() / sizes[i];
				if (factor > maxHeightFactor)
				{
					maxHeightFactor = factor;
				}
			}

			for (int i = 0; i < bounds.length; i++)
			{
				RectD b = bounds[i].copy();
				// The width shortfall wd is split between top and bottom, while the height
				// shortfall hd goes sideways. Line index 1 splits hd evenly, index 2 puts all of
				// it on the left, and any other index puts all of it on the right.
				double wd = maxwidth - b.getWidth();
				double hd = maxHeightFactor * sizes[i] - b.getHeight();
				if (newRuns[i].getLineIndex() == 1)
				{
					bounds[i] = new com.aspose.slides.internal.geometry2.RectD(b.getLeft() - hd / 2.0, b.getTop() - wd / 2.0, b.getRight() + hd / 2.0, b.getBottom
						() + wd / 2.0);
				}
				else if (newRuns[i].getLineIndex() == 2)
				{
					bounds[i] = new com.aspose.slides.internal.geometry2.RectD(b.getLeft() - hd, b.getTop() - wd / 2.0, b.getRight(), b.getBottom() + wd / 2.0);
				}
				else
				{
					bounds[i] = new com.aspose.slides.internal.geometry2.RectD(b.getLeft(), b.getTop() - wd / 2.0, b.getRight() + hd, b.getBottom() + wd / 2.0);
				}
			}
		}

		BoundsMapper[] mappers = new BoundsMapper[bounds.length];
		for (int i = 0; i < bounds.length; i++)
		{
			mappers[i] = new BoundsMapper(bounds[i].copy());
		}
		return mappers;
	}
}
