/*
 * A mutable pair of double coordinates. It converts to and from the float-based PointD and
 * subtracts into a Vector2D. copy, clone and Clone all build a fresh point through copyTo. equals
 * compares both coordinates exactly.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.xmlnames.ValueBase;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;

class DoublePoint extends ValueBase {
	private double x;
	private double y;

	public DoublePoint() {
	}

	public final double getX() {
		return x;
	}

	public final double getY() {
		return y;
	}

	public DoublePoint(double x, double y) {
		this.x = x;
		this.y = y;
	}

	@Override
	public String toString() {
		// The 0.# pattern prints at most one decimal and drops a trailing zero, so 3.0 prints as
		// 3.
		return StringHelper.format("X = {0:0.#} Y = {1:0.#}", x, y);
	}

	/**
	 * Narrowing to float drops precision beyond about seven significant digits, so a round trip
	 * through fromFloatPoint may not restore the original value.
	 */
	public static PointD toFloatPoint(DoublePoint aPoint) {
		return new PointD((float) aPoint.x, (float) aPoint.y);
	}

	public static DoublePoint fromFloatPoint(PointD aPoint) {
		return new DoublePoint(aPoint.getX(), aPoint.getY());
	}

	public static Vector2D subtract(DoublePoint aOperand1, DoublePoint aOperand2) {
		return new Vector2D(aOperand1.getX() - aOperand2.getX(), aOperand1.getY() - aOperand2.getY());
	}

	public void copyTo(DoublePoint aTarget) {
		aTarget.x = x;
		aTarget.y = y;
	}

	public DoublePoint copy() {
		DoublePoint result = new DoublePoint();
		this.copyTo(result);
		return result;
	}

	@Override
	public Object clone() {
		return this.copy();
	}

	/**
	 * Uses exact == on doubles. Values that differ only by rounding are unequal, and a NaN
	 * coordinate makes a point unequal even to its own copy.
	 */
	private boolean equalsPoint(DoublePoint obj) {
		return (obj.x == this.x) && (obj.y == this.y);
	}

	/// <summary>
	/// Returns true if the <b>Object</b> is equal, otherwise returns false.
	/// </summary>
	/// <param name="aObj">The <b>Object</b> to test.</param>
	/// <returns>true if the <b>Object</b> is equal, otherwise returns false.</returns>
	@Override
	public boolean equals(Object aObj) {
		if (ObjectUtil.areSame(null, aObj)) {
			return false;
		}

		if (ObjectUtil.areSame(this, aObj)) {
			return true;
		}

		if (!(aObj instanceof DoublePoint)) {
			return false;
		}
		return equalsPoint((DoublePoint) aObj);
	}

	@Override
	public Object Clone() {
		return this.copy();
	}

	@Override
	public void CloneTo(Object aTarget) {
		// A target that is not a DoublePoint throws ClassCastException.
		copyTo((DoublePoint) aTarget);
	}

}
