package com.aspose.slides.internal.graphics;

/**
 * Receives the segments of a path figure by figure.
 */
public interface GraphicsPath
{
	void moveTo(float x, float y);

	void lineTo(float x, float y);

	void quadTo(float x1, float y1, float x2, float y2);

	void cubicTo(float x1, float y1, float x2, float y2, float x3, float y3);

	/**
	 * Closes the current figure.
	 */
	void closeFigure();

	/**
	 * Ends the current figure without closing it.
	 */
	void endFigure();
}
