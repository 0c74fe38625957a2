package com.aspose.slides.internal.borders;

import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.layout3.BorderCondition;

/**
 * The resolved properties of one border side as stored on an area: style, width in millipoints,
 * color, the mode the side was produced in, and the side's condition (null when it has none).
 */
public class BorderValue
{
	/** A side of a separate-borders area. */
	public static final int DEFAULT_MODE = 0;
	/** A side that is kept on the area but not painted, because a break suppresses it. */
	public static final int SUPPRESSED_MODE = 1;
	/** A side that a break could suppress but that is painted. */
	public static final int UNSUPPRESSED_MODE = 2;
	/** A collapsed table border on the leading half of a grid line. */
	public static final int LEADING = 3;
	/** A collapsed table border on the trailing half of a grid line. */
	public static final int TRAILING = 4;

	public final int style;
	public final int width;
	public final ArgbColor color;
	public final int mode;
	public final BorderCondition condition;

	public BorderValue(int style, int width, ArgbColor color, int mode, BorderCondition condition)
	{
		this.style = style;
		this.width = width;
		this.color = color;
		this.mode = mode;
		this.condition = condition;
	}

	/**
	 * Takes the color as a 32-bit ARGB value.
	 */
	public BorderValue(int style, int width, int argb, int mode, BorderCondition condition)
	{
		this(style, width, ArgbColor.fromArgb(argb), mode, condition);
	}

	@Override
	public String toString()
	{
		return "BorderValue[style=" + style + ", width=" + width + ", color=" + color + ", mode=" + mode + "]";
	}
}
