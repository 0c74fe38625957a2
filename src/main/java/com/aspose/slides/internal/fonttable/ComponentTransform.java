package com.aspose.slides.internal.fonttable;

/**
 * How a component of a composite glyph is placed: the 2x2 matrix (a b c d) and the offset (e f),
 * each a signed byte, as an accented character built from a base and an accent uses them.
 */
public class ComponentTransform {
	private byte a = 1;
	private byte b;
	private byte c;
	private byte d = 1;
	private byte e;
	private byte f;

	public final byte getA() {
		return a;
	}

	public final void setA(byte value) {
		a = value;
	}

	public final byte getB() {
		return b;
	}

	public final void setB(byte value) {
		b = value;
	}

	public final byte getC() {
		return c;
	}

	public final void setC(byte value) {
		c = value;
	}

	public final byte getD() {
		return d;
	}

	public final void setD(byte value) {
		d = value;
	}

	public final byte getE() {
		return e;
	}

	public final void setE(byte value) {
		e = value;
	}

	public final byte getF() {
		return f;
	}

	public final void setF(byte value) {
		f = value;
	}
}
