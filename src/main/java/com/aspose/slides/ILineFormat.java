package com.aspose.slides;

/**
 * Line settings. Most properties are byte codes with paired getters and setters: alignment, cap,
 * dash, join and style, plus the length, style and width of the arrowheads at both ends. Width is
 * a double and the miter limit a float, and a custom dash pattern is held as a float array. Fill
 * and sketch come as sub-formats, and getEffective returns the resolved values.
 */
public interface ILineFormat
{
	byte getAlignment();
	void setAlignment(byte value);
	byte getBeginArrowheadLength();
	void setBeginArrowheadLength(byte value);
	byte getBeginArrowheadStyle();
	void setBeginArrowheadStyle(byte value);
	byte getBeginArrowheadWidth();
	void setBeginArrowheadWidth(byte value);
	byte getCapStyle();
	void setCapStyle(byte value);
	float[] getCustomDashPattern();
	void setCustomDashPattern(float[] value);
	byte getDashStyle();
	void setDashStyle(byte value);
	ILineFormatEffectiveData getEffective();
	byte getEndArrowheadLength();
	void setEndArrowheadLength(byte value);
	byte getEndArrowheadStyle();
	void setEndArrowheadStyle(byte value);
	byte getEndArrowheadWidth();
	void setEndArrowheadWidth(byte value);
	ILineFillFormat getFillFormat();
	byte getJoinStyle();
	void setJoinStyle(byte value);
	float getMiterLimit();
	void setMiterLimit(float value);
	ISketchFormat getSketchFormat();
	byte getStyle();
	void setStyle(byte value);
	double getWidth();
	void setWidth(double value);
	boolean isFormatNotDefined();
	/**
	 * This overloads Object.equals rather than overriding it, so it runs only when the argument's
	 * declared type is ILineFormat; code that calls equals(Object) does not reach it.
	 */
	boolean equals(ILineFormat lineFormat);
}
