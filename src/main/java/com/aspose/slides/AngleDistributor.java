/*
 * Turns chart segment values into fractions of a given total and rounds each fraction. When the
 * rounded fractions add up to more than one, it corrects the segment with the largest rounding
 * error. distribute hands the total and the subclass's segments to distributeTo. distributeTo
 * records the raw sum of absolute values, which collectTree then returns. sumValues computes the
 * same kind of absolute-value total from a sequence of data points.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.SystemMath;

import java.util.Iterator;

abstract class AngleDistributor extends SceneNode {

	public final double collectTree() {
		return sum;
	}

	public final void distribute(double newSum) {
		distributeTo(newSum, getSegments());
	}

	public final boolean isEmpty() {
		return getSegments().length == 0;
	}

	public static double sumValues(IGenericEnumerable<DataPoint> segments) {
		double segmentSum = 0;
		Iterator iterator = segments.iterator();
		try {
			while (iterator.hasNext()) {
				// Negative values count by their magnitude, so -3 and 3 both add 3.
				segmentSum += SystemMath.abs(((DataPoint) iterator.next()).getValue());
			}
		} finally {
			if (TypeCasts.is(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}
		}
		return segmentSum;
	}

	protected abstract ChartElement[] getSegments();

	private double sum;

	private double scale;

	/**
	 * Number of decimal places used for rounding. It starts at 2, rises by one on each retry up to
	 * 4, and is never lowered again.
	 */
	private byte passes = 2;

	private void distributeTo(double newSum, ChartElement[] segments) {
		scale = newSum;
		sum = 0;
		double checkSum = 0;
		double fraction;

		// finding a segment with the maximum error
		float maxError = 0;
		ChartElement maxErrorSegment = null;
		for (int i = 0; i < segments.length; i++) {
			ChartElement segment = segments[i];
			fraction = SystemMath.abs(segment.getValue());
			sum += fraction;
			fraction /= newSum;
			segment.setFraction(fraction);
			// Example: a fraction of 1/3 at two places rounds to 0.33, an error of about 0.0033.
			double roundedValue = SystemMath.round(segment.getFraction(),
					passes & 0xFF, (short) 1);
			checkSum += roundedValue;
			float error = (float) SystemMath.abs(roundedValue
					- segment.getFraction());
			if (error > maxError) {
				maxError = error;
				maxErrorSegment = segment;
			}
		}
		// Only an overshoot above 1 is corrected. A rounded total below 1 is left unchanged.
		if (checkSum > 1.0 && maxErrorSegment != null) {
			// correction to segment with the greatest error
			maxErrorSegment.setFraction(SystemMath.round(maxErrorSegment
					.getFraction(), passes & 0xFF,
					(short) 1));

			// Subtracts the overshoot from the worst segment and rounds again at the current
			// precision.
			maxErrorSegment.setFraction(SystemMath.round(maxErrorSegment
					.getFraction() - (checkSum - 1), passes & 0xFF));

			// If the correction drives that segment to exactly zero, the whole pass reruns with
			// one more decimal place.
			if (maxErrorSegment.getFraction() == 0 && (passes & 0xFF) < 4) {
				passes++;
				// retry with a higher rounding precision
				distributeTo(newSum, segments);
			}
		}
	}

}
