package com.aspose.slides.internal.paths;

/**
 * Receives the segments of a path; endPath follows the last one.
 */
public interface GraphicsPath
{
	void moveTo(float x, float y);

	void lineTo(float x, float y);

	void quadTo(float x1, float y1, float x2, float y2);

	void curveTo(float x1, float y1, float x2, float y2, float x3, float y3);

	/**
	 * Closes the current figure.
	 */
	void close();

	/**
	 * Called once after the last segment.
	 */
	void endPath();
}
