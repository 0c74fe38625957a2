package com.aspose.slides.internal.stroking;

/**
 * Receives the outline a stroker builds: the forward side is appended to, the backward side is
 * built from its end, so that it can be emitted reversed afterwards.
 */
public interface Canvas
{
	/**
	 * True when the outline being built keeps colour stops, so caps are drawn into it.
	 */
	boolean hasColorStops();

	/**
	 * Appends a line to the forward side.
	 */
	void lineToFirst(float x, float y);

	/**
	 * Puts a line at the start of the backward side.
	 */
	void moveToFirst(float x, float y);

	/**
	 * Appends a cubic Bézier to the forward side.
	 */
	void cubicToFirst(float x1, float y1, float x2, float y2, float x3, float y3);

	/**
	 * Puts a cubic Bézier at the start of the backward side.
	 */
	void cubicToFirstOutline(float x1, float y1, float x2, float y2, float x3, float y3);

	default boolean isRecording()
	{
		return hasColorStops();
	}

	default void lineTo(float x, float y)
	{
		lineToFirst(x, y);
	}

	default void reverseLineTo(float x, float y)
	{
		moveToFirst(x, y);
	}

	default void curveTo(float x1, float y1, float x2, float y2, float x3, float y3)
	{
		cubicToFirst(x1, y1, x2, y2, x3, y3);
	}

	default void reverseCurveTo(float x1, float y1, float x2, float y2, float x3, float y3)
	{
		cubicToFirstOutline(x1, y1, x2, y2, x3, y3);
	}
}
