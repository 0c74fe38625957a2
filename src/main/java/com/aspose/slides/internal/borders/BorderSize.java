package com.aspose.slides.internal.borders;

/**
 * An immutable length range of minimum, optimum and maximum, in millipoints. The optimum is the
 * base (preferred, center) value; stretch is maximum less optimum and shrink is optimum less
 * minimum. The bounds are taken as given; a preferred value of -1 marks an unset preference.
 */
public final class BorderSize implements Cloneable
{
	public static final BorderSize EMPTY = new BorderSize(0, 0, 0);
	public static final BorderSize DEFAULT = EMPTY;

	private final int min;
	private final int opt;
	private final int max;

	private BorderSize(int min, int opt, int max)
	{
		this.min = min;
		this.opt = opt;
		this.max = max;
	}

	public static BorderSize create(int min, int opt, int max)
	{
		return new BorderSize(min, opt, max);
	}

	public static BorderSize of(int min, int opt, int max)
	{
		return new BorderSize(min, opt, max);
	}

	/**
	 * A range whose three values are all the given one.
	 */
	public static BorderSize of(int value)
	{
		return fixed(value);
	}

	public static BorderSize fixed(int value)
	{
		return new BorderSize(value, value, value);
	}

	public static BorderSize fromValue(int value)
	{
		return fixed(value);
	}

	public int getMin()
	{
		return min;
	}

	public int getMinimum()
	{
		return min;
	}

	public int getMinWidth()
	{
		return min;
	}

	public int getLeft()
	{
		return min;
	}

	public int getValue()
	{
		return opt;
	}

	public int getOptimum()
	{
		return opt;
	}

	public int getBase()
	{
		return opt;
	}

	public int getCenter()
	{
		return opt;
	}

	public int getPreferredWidth()
	{
		return opt;
	}

	public int getMax()
	{
		return max;
	}

	public int getMaximum()
	{
		return max;
	}

	public int getRight()
	{
		return max;
	}

	/**
	 * The upper bound, the widest extent the range allows.
	 */
	public int getWidth()
	{
		return max;
	}

	/**
	 * The lower bound, the extent the range never goes below.
	 */
	public int getHeight()
	{
		return min;
	}

	public int getStretch()
	{
		return max - opt;
	}

	public int getShrink()
	{
		return opt - min;
	}

	public boolean isFixed()
	{
		return min == max;
	}

	public BorderSize withLeft(int value)
	{
		return new BorderSize(value, opt, max);
	}

	public BorderSize withMinimum(int value)
	{
		return new BorderSize(value, opt, max);
	}

	public BorderSize withCenter(int value)
	{
		return new BorderSize(min, value, max);
	}

	public BorderSize withRight(int value)
	{
		return new BorderSize(min, opt, value);
	}

	public BorderSize withMaximum(int value)
	{
		return new BorderSize(min, opt, value);
	}

	/**
	 * The bounds less the other's bounds, bound by bound.
	 */
	public BorderSize subtract(BorderSize other)
	{
		return new BorderSize(min - other.min, opt - other.opt, max - other.max);
	}

	/**
	 * The bounds with the given length added to each (for example content widths plus the
	 * borders and paddings around them).
	 */
	public BorderSize withSize(int value)
	{
		return new BorderSize(min + value, opt + value, max + value);
	}

	/**
	 * Lowers the upper bound to the given width when it is above it; the optimum follows so it
	 * never exceeds the upper bound.
	 */
	public BorderSize intersectWidth(int width)
	{
		int newMax = Math.min(max, width);
		return new BorderSize(Math.min(min, newMax), Math.min(opt, newMax), newMax);
	}

	/**
	 * Raises the lower bound to the given height when it is below it; the optimum and upper bound
	 * follow so they never fall under the lower bound.
	 */
	public BorderSize intersectHeight(int height)
	{
		int newMin = Math.max(min, height);
		return new BorderSize(newMin, Math.max(opt, newMin), Math.max(max, newMin));
	}

	/**
	 * The size with every bound multiplied by the non-negative factor (for example the letter space
	 * of a word times its number of letter spaces).
	 */
	public BorderSize scale(int factor)
	{
		if (factor < 0)
		{
			throw new IllegalArgumentException("factor < 0; was: " + factor);
		}
		if (factor == 1)
		{
			return this;
		}
		return new BorderSize(min * factor, opt * factor, max * factor);
	}

	@Override
	public Object clone()
	{
		return new BorderSize(min, opt, max);
	}

	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
		{
			return true;
		}
		if (!(obj instanceof BorderSize))
		{
			return false;
		}
		BorderSize other = (BorderSize) obj;
		return min == other.min && opt == other.opt && max == other.max;
	}

	@Override
	public int hashCode()
	{
		int result = min;
		result = 31 * result + opt;
		result = 31 * result + max;
		return result;
	}

	@Override
	public String toString()
	{
		return "BorderSize[min=" + min + ", opt=" + opt + ", max=" + max + "]";
	}
}
