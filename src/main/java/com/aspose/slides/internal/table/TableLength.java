package com.aspose.slides.internal.table;

import com.aspose.slides.internal.css.BorderOptions;
import com.aspose.slides.internal.layout3.BorderToken;
import com.aspose.slides.internal.measure.Boundary;
import com.aspose.slides.internal.positioning.Positionable;
import com.aspose.slides.internal.sizing.Sizer;
import com.aspose.slides.internal.stretch.GlyphWriter;
import com.aspose.slides.internal.styling.ShortType;
import com.aspose.slides.ms.System.StringHelper;

/**
 * A length property of a table (a margin or the width): auto, a length, or a percentage of the
 * width of the containing block. Where it is auto, the layout may place the length it computed
 * for it (place), which the length then resolves to.
 */
public final class TableLength implements Boundary, Positionable
{
	/** The kind of an auto value (the keyword code of auto). */
	private static final int AUTO = 9;
	/** The base kind of the containing block's width, as BorderOptions.resolveValue takes it. */
	private static final int CONTAINING_BLOCK_WIDTH = 5;

	private final String text;
	private final BorderToken token;
	private final com.aspose.slides.internal.svg4.FoObject owner;
	/** The keyword object of an auto value, else the property value itself. */
	private final Object key;
	private Sizer placed;

	/**
	 * @param token the property value; null stands for auto
	 * @param owner the formatting object whose containing block a percentage refers to
	 * @param propertyName the name of the property, for the auto keyword
	 */
	public TableLength(BorderToken token, com.aspose.slides.internal.svg4.FoObject owner, String propertyName)
	{
		this.token = token;
		this.text = token == null || token.getText() == null ? "auto" : token.getText().trim();
		this.owner = owner;
		this.key = isAuto() ? new ShortType(propertyName) : token;
	}

	private boolean isAuto()
	{
		return StringHelper.equalsOrdinal("auto", text) || text.length() == 0;
	}

	private boolean isPercentage()
	{
		return text.endsWith("%");
	}

	/** The key under which a computed length is placed: the auto keyword, or the value itself. */
	public Object getKey()
	{
		return key;
	}

	/** The value the layout uses; a single value is its own optimum. */
	public TableLength getElement(Object context)
	{
		return this;
	}

	/** The length the value resolves to (see resolve). */
	public TableLength getWidthItem()
	{
		return this;
	}

	/**
	 * The length in millipoints: the placed length where one was placed, 0 for auto, a percentage
	 * of the containing block's width the context gives (0 without a context), else the length.
	 */
	@Override
	public int resolve(Object context)
	{
		BorderOptions options = context instanceof BorderOptions ? (BorderOptions) context : null;
		if (placed != null)
		{
			return placed.measure(options);
		}
		if (isAuto())
		{
			return 0;
		}
		if (isPercentage())
		{
			return options == null ? 0 : (int) Math.round(getValue() / 100.0 * options.resolveValue(CONTAINING_BLOCK_WIDTH, owner));
		}
		return token.getLength().getValue(context);
	}

	/** AUTO while the value is auto and no length was placed; 0 for a length or percentage. */
	@Override
	public int getKind()
	{
		return isAuto() && placed == null ? AUTO : 0;
	}

	/** The number of a percentage, else the length in millipoints (0 for auto). */
	@Override
	public double getValue()
	{
		if (isPercentage())
		{
			try
			{
				return Double.parseDouble(text.substring(0, text.length() - 1).trim());
			}
			catch (NumberFormatException e)
			{
				return 0;
			}
		}
		return isAuto() ? 0 : token.getLength().getValue();
	}

	/** Gives the value the computed length, where the key is this value's own. */
	@Override
	public void place(Object key, GlyphWriter value)
	{
		if (key == this.key)
		{
			placed = value;
		}
	}

	@Override
	public String toString()
	{
		return placed != null ? placed.toString() : text;
	}
}
