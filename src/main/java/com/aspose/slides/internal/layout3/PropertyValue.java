package com.aspose.slides.internal.layout3;

import com.aspose.slides.internal.css.BorderOptions;
import com.aspose.slides.internal.sizing.Sizer;
import com.aspose.slides.internal.svg4.FoObject;

/**
 * A property value as a property list hands it out for one property (PropertyList.getProperty):
 * besides the views of BorderToken, it reads as a length whose percentages refer to the base the
 * property names (getCssValue), and as a conditional length (getBorderContext).
 */
public class PropertyValue extends BorderToken
{
	/** The base kinds percentages resolve against, as BorderOptions.resolveValue takes them. */
	private static final int CONTAINING_BLOCK_WIDTH = 5;
	private static final int BACKGROUND_POSITION_HORIZONTAL = 9;
	private static final int BACKGROUND_POSITION_VERTICAL = 10;

	private final int propertyId;
	private final FoObject owner;

	private PropertyValue(BorderToken value, int propertyId, FoObject owner)
	{
		super(value.getValue(), value.getText());
		this.propertyId = propertyId;
		this.owner = owner;
	}

	/**
	 * The value of the property with the given id; null stays null.
	 *
	 * @param owner the formatting object whose bases percentages refer to; may be null
	 */
	public static PropertyValue of(BorderToken value, int propertyId, Object owner)
	{
		if (value == null)
		{
			return null;
		}
		return new PropertyValue(value, propertyId, owner instanceof FoObject ? (FoObject) owner : null);
	}

	/**
	 * The value as a length: a percentage of the base the property refers to (the free space of a
	 * background image for background-position-horizontal and -vertical, else the width of the
	 * containing block), or a fixed length (0 for a keyword such as auto).
	 */
	public Sizer getCssValue()
	{
		return toSizer(getText(), baseKind(propertyId), owner);
	}

	/**
	 * The value as a conditional length (a border width or padding): the length, discarded at a
	 * break unless the value says retain.
	 */
	public BorderContext getBorderContext()
	{
		return new CondLength(this, owner);
	}

	private static int baseKind(int propertyId)
	{
		switch (propertyId)
		{
			case 12:
				return BACKGROUND_POSITION_HORIZONTAL;
			case 13:
				return BACKGROUND_POSITION_VERTICAL;
			default:
				return CONTAINING_BLOCK_WIDTH;
		}
	}

	/** The length part of the text (its first word) as a sizer. */
	private static Sizer toSizer(String text, int baseKind, FoObject owner)
	{
		String word = firstWord(text);
		if (word.endsWith("%"))
		{
			try
			{
				return new Percentage(Double.parseDouble(word.substring(0, word.length() - 1).trim()), baseKind, owner);
			}
			catch (NumberFormatException e)
			{
				return com.aspose.slides.internal.stretch.GlyphWriter.ofWidth(0);
			}
		}
		com.aspose.slides.internal.units.Length length = new BorderToken(0, word).getLength();
		return com.aspose.slides.internal.stretch.GlyphWriter.ofWidth(length.hasValue() ? length.getValue(owner) : 0);
	}

	private static String firstWord(String text)
	{
		String trimmed = text == null ? "" : text.trim();
		int space = trimmed.indexOf(' ');
		return space < 0 ? trimmed : trimmed.substring(0, space);
	}

	/** A percentage of a base length the context supplies; without a context it measures 0. */
	private static final class Percentage implements Sizer
	{
		private final double percent;
		private final int baseKind;
		private final FoObject owner;

		Percentage(double percent, int baseKind, FoObject owner)
		{
			this.percent = percent;
			this.baseKind = baseKind;
			this.owner = owner;
		}

		@Override
		public int measure(BorderOptions options)
		{
			return options == null ? 0 : (int) Math.round(percent / 100.0 * options.resolveValue(baseKind, owner));
		}

		@Override
		public boolean isAdjustable()
		{
			return false;
		}

		@Override
		public String toString()
		{
			return percent + "%";
		}
	}

	/**
	 * A length with its conditionality: the text gives the length first and may add retain or
	 * discard (discard when it says neither, the initial conditionality).
	 */
	private static final class CondLength extends BorderContext
	{
		/** The component ids of getProtected and write. */
		public static final int CONDITIONALITY = 2 << 9;
		public static final int LENGTH = 4 << 9;

		private final FoObject owner;
		private BorderToken length;
		private boolean discard;

		CondLength(BorderToken value, FoObject owner)
		{
			this.owner = owner;
			this.length = new BorderToken(value.getValue(), firstWord(value.getText()));
			String text = value.getText() == null ? "" : value.getText();
			this.discard = !text.matches(".*\\bretain\\b.*");
		}

		@Override
		public BorderToken getProtected(int length)
		{
			switch (length)
			{
				case LENGTH:
					return this.length;
				case CONDITIONALITY:
					return new BorderToken(0, discard ? "discard" : "retain");
				default:
					return null;
			}
		}

		@Override
		public Sizer getExtent()
		{
			return toSizer(lengthText(), CONTAINING_BLOCK_WIDTH, owner);
		}

		@Override
		public int getMillipoints()
		{
			return getLengthFor(null);
		}

		@Override
		public int getLengthFor(BorderOptions options)
		{
			return getExtent().measure(options);
		}

		@Override
		public boolean isDiscard()
		{
			return discard;
		}

		@Override
		public void write(int length, BorderToken before, boolean after)
		{
			switch (length)
			{
				case LENGTH:
					this.length = before;
					break;
				case CONDITIONALITY:
					this.discard = before != null && "discard".equals(before.getText() == null ? null : before.getText().trim());
					break;
				default:
					break;
			}
		}

		@Override
		public boolean equals(Object obj)
		{
			if (!(obj instanceof CondLength))
			{
				return false;
			}
			CondLength other = (CondLength) obj;
			return discard == other.discard && lengthText().equals(other.lengthText());
		}

		@Override
		public int hashCode()
		{
			return 31 * lengthText().hashCode() + (discard ? 1 : 0);
		}

		@Override
		public String toString()
		{
			return "CondLength[" + lengthText() + (discard ? ", discard]" : ", retain]");
		}

		private String lengthText()
		{
			return length == null || length.getText() == null ? "" : length.getText().trim();
		}
	}
}
