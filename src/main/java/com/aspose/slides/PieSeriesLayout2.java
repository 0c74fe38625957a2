/*
 * Lays out a series as two groups of pie slices placed side by side, a primary and a secondary
 * group, with optional series lines joining them. The constructor builds both groups and the lines
 * and registers them as children. onApply computes two square bounds through computeSliceBounds
 * and applies one to each group. onApplyStyle recomputes the same bounds to set each group's
 * offset relative to the area, then places the series-line corners from sector points. Both hooks
 * cast their state to OffsetRectangleF.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing2.PointD;

class PieSeriesLayout2 extends ChartPointLayoutBase
{
	private final PieLabelLayout3 primarySlices;
	private final PieLabelLayout3 secondarySlices;
	/**
	 * Null unless the series has series lines and the secondary group has slices; the later code
	 * checks for null before use.
	 */
	private SeriesLinesRenderer seriesLines;

	public PieSeriesLayout2(ChartSeriesWrapper series)
	{
		super(series);

		series.getSeries().getType();
		int iExplosion = series.getSeries().getExplosion();

		primarySlices = new PieLabelLayout3(getSliceValues(), iExplosion, getSectors());
		// onApplyStyle takes the series-line start points from this same first primary sector.
		primarySlices.getSectors()[0].setSelected(true);

		secondarySlices = new PieLabelLayout3(getSecondarySliceValues(), iExplosion, getSecondaryValues());
		secondarySlices.distribute(getSeriesInfo());

		if (series.getSeries().hasSeriesLines() && !secondarySlices.isEmpty())
		{
			seriesLines = new SeriesLinesRenderer(series);
			addChild(seriesLines);
		}

		addChild(primarySlices);
		addChild(secondarySlices);
	}

	@Override
	protected void onApply(PointF state)
	{
		OffsetRectangleF areaBounds = (OffsetRectangleF)state;

		OffsetRectangleF bounds1 = null;
		OffsetRectangleF bounds2 = null;

		OffsetRectangleF[] tempBounds1 = new OffsetRectangleF[] { bounds1 };
		OffsetRectangleF[] tempBounds2 = new OffsetRectangleF[] { bounds2 };
		// The one-element arrays act as out parameters; the nulls placed in them are only
		// overwritten.
		computeSliceBounds(areaBounds, tempBounds1, tempBounds2); bounds1 = tempBounds1[0]; bounds2 = tempBounds2[0];
		primarySlices.applyState(bounds1);
		secondarySlices.applyState(bounds2);

		if (seriesLines != null)
		{
			// The series lines receive the whole area, not either group's bounds.
			seriesLines.applyState(areaBounds);
		}
	}

	@Override
	protected void onApplyStyle(PointF state)
	{
		OffsetRectangleF areaBounds = (OffsetRectangleF)state;
		OffsetRectangleF bounds1 = null, bounds2 = null;
		OffsetRectangleF[] tempOut0 = new OffsetRectangleF[] { bounds1 };
		OffsetRectangleF[] tempOut1 = new OffsetRectangleF[] { bounds2 };
		computeSliceBounds(areaBounds, tempOut0, tempOut1);
		bounds1 = tempOut0[0];
		bounds2 = tempOut1[0];

		// Offsets are relative to the area's origin. For example, a group placed at 266.67 in an
		// area starting at 0 gets offset 266.67.
		primarySlices.setOffsetX(bounds1.getOffsetX() - areaBounds.getOffsetX());
		primarySlices.setOffsetY(bounds1.getOffsetY() - areaBounds.getOffsetY());
		primarySlices.markUpdated();

		secondarySlices.setOffsetX(bounds2.getOffsetX() - areaBounds.getOffsetX());
		secondarySlices.setOffsetY(bounds2.getOffsetY() - areaBounds.getOffsetY());
		secondarySlices.markUpdated();

		if (seriesLines != null && !secondarySlices.isEmpty())
		{
			PointD sa = new PointD();
			PointD sb = new PointD();
			PointD[] tempOut2 = new PointD[] { sa };
			PointD[] tempOut3 = new PointD[] { sb };
			computeSectorPoints(primarySlices.getSectors()[0], tempOut2, tempOut3);
			tempOut2[0].copyTo(sa);
			tempOut3[0].copyTo(sb);

			PieSlice firstSector = null;
			PieSlice lastSector = null;

			// Find the secondary sectors crossing 90 and 270 degrees
			if (secondarySlices.getSectors().length > 1)
			{
				for (PieSlice sector : secondarySlices.getSectors())
				{
					double sa0 = sector.getStartAngle();
					double sa1 = sector.getStartAngle() + sector.getSweepAngle();

					// firstSector is the first sector spanning 90 degrees without passing 360, or
					// one whose end passes 360 and wraps beyond 90; for example, start 300 with
					// sweep 180 ends at 480, and 480 % 360 = 120. lastSector is the first sector
					// spanning 270.
					if (firstSector == null)
					{
						if (sa1 < 360 && sa0 < 90 && sa1 > 90)
						{
							firstSector = sector;
						}
						else if (sa1 > 360 && (sa1 % 360) > 90)
						{
							firstSector = sector;
						}
					}
					if (lastSector == null && sa0 < 270 && sa1 > 270)
					{
						lastSector = sector;
					}
				}
			}
			else
			{
				firstSector = lastSector = secondarySlices.getSectors()[0];
			}

			// If no sector matches, end and line0b stay PointD.Empty and are passed to copyCorners
			// that way.
			PointD end = new PointD();
			PointD line0b = new PointD();
			PointD line1a = new PointD();
			PointD rm = PointD.Empty.copy();
			rm.copyTo(line0b);
			rm.copyTo(end);

			if (firstSector != null)
			{
				PointD[] tempOut4 = new PointD[] { line1a };
				PointD[] tempOut5 = new PointD[] { line0b };
				computeSectorPoints(firstSector, tempOut4, tempOut5);
				tempOut4[0].copyTo(line1a);
				tempOut5[0].copyTo(line0b);
			}

			if (lastSector != null)
			{
				PointD[] tempOut6 = new PointD[] { end };
				PointD[] tempOut7 = new PointD[] { line1a };
				computeSectorPoints(lastSector, tempOut6, tempOut7);
				tempOut6[0].copyTo(end);
				tempOut7[0].copyTo(line1a);
			}

			// The corners come from the first primary sector (sa, sb), lastSector (end) and
			// firstSector (line0b).
			seriesLines.copyCorners(sa.copy(), sb.copy(), end.copy(), line0b.copy());
			seriesLines.markUpdated();
		}
	}

	private void computeSliceBounds(OffsetRectangleF areaBounds, OffsetRectangleF[] bounds1, OffsetRectangleF[] bounds2)
	{
		float w0 = 1f;
		// Widths are in units of the primary pie's size: primary 1, gap getGapWidth / 200, and
		// secondary the low 16 bits of getSecondPieSize over 100.
		float wt = getChartGroup().getSeries().getGapWidth() / 200f;
		float w1 = (getChartGroup().getSeries().getSecondPieSize() & 0xFFFF) / 100f;
		float wf = areaBounds.getWidth() / (w0 + wt + w1);
		float w0f = w0 * wf;
		float w1f = w1 * wf;
		float h0f = areaBounds.getHeight();
		// Example: area 400 x 200, gap 100 and size 75 give wt 0.5, w1 0.75 and wf = 400 / 2.25 ≈
		// 177.8, so squares of 177.8 and 133.3 with an 88.9 gap fill the width. With height 100,
		// wf shrinks to 100, giving 100, 75 and 50 centred with left = 87.5.
		if (h0f < w0f)
		{
			wf *= h0f / w0f;
			w0f = w0 * wf;
			w1f = w1 * wf;
		}
		float wtf = wt * wf;
		float left = areaBounds.getOffsetX() + (areaBounds.getWidth() - w0f - wtf - w1f) / 2;
		// Each square is centred vertically in the area, and the secondary square starts after the
		// primary plus the gap.
		bounds1[0] = new OffsetRectangleF(w0f, w0f, left, areaBounds.getOffsetY() + (areaBounds.getHeight() - w0f) / 2);
		bounds2[0] = new OffsetRectangleF(w1f, w1f, left + bounds1[0].getWidth() + wtf, areaBounds.getOffsetY() + (areaBounds.getHeight() - w1f) / 2);
	}
}
