package com.aspose.slides.internal.font2;

/**
 * A 2D affine matrix [A B C D E F] as PostScript writes it (FontMatrix, composite glyph
 * transforms): E and F are the translation. The default is the identity.
 */
public class AffineMatrix2 {
	private double a = 1;
	private double b;
	private double c;
	private double d = 1;
	private double e;
	private double f;

	public AffineMatrix2() {
	}

	/** The matrix from its six values in the order A, B, C, D, E, F. */
	public AffineMatrix2(double[] values) {
		setValues(values);
	}

	public final double[] getValues() {
		return new double[] { a, b, c, d, e, f };
	}

	public final void setValues(double[] values) {
		a = values[0];
		b = values[1];
		c = values[2];
		d = values[3];
		e = values[4];
		f = values[5];
	}

	public final double getA() {
		return a;
	}

	public final void setA(double value) {
		a = value;
	}

	public final double getB() {
		return b;
	}

	public final void setB(double value) {
		b = value;
	}

	public final double getC() {
		return c;
	}

	public final void setC(double value) {
		c = value;
	}

	public final double getD() {
		return d;
	}

	public final void setD(double value) {
		d = value;
	}

	public final double getE() {
		return e;
	}

	public final void setE(double value) {
		e = value;
	}

	public final double getF() {
		return f;
	}

	public final void setF(double value) {
		f = value;
	}

	/**
	 * This matrix followed by m, as PostScript concat builds it: a point is mapped by this matrix
	 * first, then by m.
	 */
	public final AffineMatrix2 multiply(AffineMatrix2 m) {
		AffineMatrix2 r = new AffineMatrix2();
		r.a = a * m.a + b * m.c;
		r.b = a * m.b + b * m.d;
		r.c = c * m.a + d * m.c;
		r.d = c * m.b + d * m.d;
		r.e = e * m.a + f * m.c + m.e;
		r.f = e * m.b + f * m.d + m.f;
		return r;
	}
}
