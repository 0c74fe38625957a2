package com.aspose.slides.internal.table;

import com.aspose.slides.internal.layout3.BorderToken;
import com.aspose.slides.internal.measure.Boundary;
import com.aspose.slides.internal.svg4.AttributeNames;

/**
 * A pair of lengths given as one property value, as border-separation is: the first length is
 * the one in the inline-progression direction, the second the one in the block-progression
 * direction; a single length stands for both, and no value gives 0 for both.
 */
public final class LengthPair
{
	private final Part start;
	private final Part end;

	public LengthPair(BorderToken value)
	{
		String text = value == null || value.getText() == null ? "" : value.getText().trim();
		String[] parts = text.length() == 0 ? new String[] { "0pt" } : text.split("\\s+");
		start = new Part(AttributeNames.parseValue(parts[0]));
		end = new Part(AttributeNames.parseValue(parts.length > 1 ? parts[1] : parts[0]));
	}

	/** The length in the inline-progression direction. */
	public Part getStart()
	{
		return start;
	}

	/** The length in the block-progression direction. */
	public Part getEnd()
	{
		return end;
	}

	/** One length of the pair. */
	public static final class Part
	{
		private final BorderToken token;

		Part(BorderToken token)
		{
			this.token = token;
		}

		/** The length, resolved in millipoints. */
		public Boundary getValue()
		{
			return token.getBoundary();
		}

		/** The length resolved in millipoints (see getValue). */
		public com.aspose.slides.internal.geometry.BorderPackageName getLength()
		{
			return () -> getValue().resolve(null);
		}
	}
}
