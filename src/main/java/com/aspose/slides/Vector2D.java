package com.aspose.slides;

import com.aspose.slides.internal.xmlnames.ValueBase;
import com.aspose.slides.ms.System.ObjectUtil;

/**
 * A 2-D vector of doubles (a value type: copy it rather than share it).
 */
class Vector2D extends ValueBase {
	private double x;
	private double y;

	public Vector2D() {
	}

	public Vector2D(double x, double y) {
		this.x = x;
		this.y = y;
	}

	public static Vector2D of(double x, double y) {
		return new Vector2D(x, y);
	}

	public final double getX() {
		return x;
	}

	public final double getY() {
		return y;
	}

	public final double length() {
		return Math.sqrt(x * x + y * y);
	}

	public final double getLength() {
		return length();
	}

	/**
	 * The vector scaled to length 1; a zero vector stays zero.
	 */
	public final Vector2D normalized() {
		double len = length();
		return len == 0 ? new Vector2D() : new Vector2D(x / len, y / len);
	}

	/**
	 * The vector turned by 90 degrees: (-y, x).
	 */
	public final Vector2D perpendicular() {
		return new Vector2D(-y, x);
	}

	public final double dot(Vector2D other) {
		return x * other.x + y * other.y;
	}

	/**
	 * The direction of v with the given length; a zero vector stays zero.
	 */
	public static Vector2D withLength(Vector2D v, double length) {
		Vector2D unit = v.normalized();
		return new Vector2D(unit.x * length, unit.y * length);
	}

	/**
	 * The direction of v with the given length.
	 */
	public static Vector2D scaleTo(Vector2D v, double length) {
		return withLength(v, length);
	}

	public final DoublePoint toPoint() {
		return new DoublePoint(x, y);
	}

	public void copyTo(Vector2D target) {
		target.x = x;
		target.y = y;
	}

	public Vector2D copy() {
		Vector2D result = new Vector2D();
		copyTo(result);
		return result;
	}

	@Override
	public Object clone() {
		return copy();
	}

	@Override
	public boolean equals(Object obj) {
		if (ObjectUtil.areSame(this, obj)) {
			return true;
		}
		if (!(obj instanceof Vector2D)) {
			return false;
		}
		Vector2D other = (Vector2D) obj;
		return other.x == x && other.y == y;
	}

	@Override
	public int hashCode() {
		return Double.hashCode(x + 0.0) * 31 + Double.hashCode(y + 0.0);
	}

	@Override
	public Object Clone() {
		return copy();
	}

	@Override
	public void CloneTo(Object target) {
		copyTo((Vector2D) target);
	}
}
