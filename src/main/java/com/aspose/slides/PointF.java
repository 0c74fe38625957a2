/*
 * Stores a pair of numbers that layout code reads as a point or a size, with copying and value
 * equality.
 */
package com.aspose.slides;

class PointF extends com.aspose.slides.internal.xmlnames.ValueBase {
	public PointF() {
	}

	public PointF(double value, float factor) {
		this.value = value;
		this.factor = factor;
	}

	/**
	 * Kept as a double but read back through float getters, so precision beyond float is lost on
	 * reading; 0.1 comes back as 0.1f.
	 */
	double value;
	float factor;

	/** Layout code uses the pair as a point or size: value is X (the width), factor is Y (the height). */
	public final float getX() {
		return (float) value;
	}

	public final float getY() {
		return factor;
	}

	public final float getWidth() {
		return (float) value;
	}

	public final float getHeight() {
		return factor;
	}

	public void copyTo(PointF target) {
		target.value = value;
		target.factor = factor;
	}

	public PointF copy() {
		PointF tmp = new PointF();
		copyTo(tmp);
		return tmp;
	}

	public Object clone() {
		return copy();
	}

	private boolean equalsValues(PointF pointVal) {
		// The comparison is exact, so values of 1.0 and 1.0000001 make different points; equals
		// also requires the other object to be a PointF.
		return pointVal.value == value && pointVal.factor == factor;
	}

	@Override
	public boolean equals(Object obj) {
		if (com.aspose.slides.ms.System.ObjectUtil.areSame(null, obj))
			return false;
		if (com.aspose.slides.ms.System.ObjectUtil.areSame(this, obj))
			return true;
		if (!(obj instanceof PointF))
			return false;
		return equalsValues((PointF) obj);
	}

	public Object Clone() {
		return copy();
	}

	public void CloneTo(Object target) {
		// Casts target, so it must be a PointF, and a null target fails inside copyTo.
		copyTo((PointF) target);
	}
}
