/*
 * Stores one value slot and one flag word for each property of a StyleSink. Both arrays are sized
 * to owner.getCount() + 1, so the valid indices run from 0 to getCount(). The getters and setters
 * index both arrays directly, and any index outside that range throws
 * ArrayIndexOutOfBoundsException. toString walks the slots in index order and prints name: value;
 * for each set slot, adding !important when bit 1 is set.
 */
package com.aspose.slides.internal.css5;

import com.aspose.slides.internal.styles.IdentifiedItem;
import com.aspose.slides.internal.styling.StyleSink;
import com.aspose.slides.internal.encoding.MutableString;

/**
* Property declarations, indexed by property.
*/
public final class Declarations
{
	private IdentifiedItem[] values;
	// per property: bit 1 = !important, bits 2 and 4 = further flags
	private short[] flags;
	private StyleSink owner;

	public Declarations(StyleSink owner)
	{
		this.owner = owner;
		// The arrays never grow after this, so the sink's count at construction fixes the index
		// range.
		int i = owner.getCount() + 1;
		values = new IdentifiedItem[i];
		flags = new short[i];
	}

	@Override
	public String toString()
	{
		MutableString sb = new MutableString();
		for (int i = 0; i < values.length; i++)
		{
			IdentifiedItem value = values[i];
			// Null slots are skipped, so properties that were never set do not appear in the text.
			if (value != null)
			{
				sb.appendString(owner.getPropertyName(i));
				sb.appendString(": ");
				sb.appendObject(value);
				if (isImportant(i))
				{
					sb.appendString(" !important");
				}
				sb.appendString(";\n");

			}


		}
		return sb.toString();
	}

	public final IdentifiedItem getValue(int index)
	{
		return values[index];
	}

	public final void setValue(int index, IdentifiedItem value)
	{
		values[index] = value;
	}

	public final boolean isImportant(int index)
	{
		return (flags[index] & 1) != 0;
	}

	public final void setImportant(int index, boolean value)
	{
		if (value)
		{
			flags[index] |= 1;
		}
		else
		{
			// Clearing with the complement mask keeps the other flag bits; for example, flags 7
			// becomes 6.
			flags[index] &= (~1);
		}
	}

	public final boolean isFlagTwo(int index)
	{
		return (flags[index] & 2) != 0;
	}

	public final void setFlagTwo(int index, boolean value)
	{
		if (value)
		{
			flags[index] |= 2;
		}
		else
		{
			flags[index] &= (~2);
		}
	}

	/**
	 * True when the value at index came from the parent rather than from a declaration (bit 2).
	 */
	public final boolean isInherited(int index)
	{
		return isFlagTwo(index);
	}

	public final boolean isFlagFour(int index)
	{
		return (flags[index] & 4) != 0;
	}

	/**
	 * Follows the same set and clear pattern as bits 1 and 2, and touches only bit 4.
	 */
	public final void setFlagFour(int index, boolean value)
	{
		if (value)
		{
			flags[index] |= 4;
		}
		else
		{
			flags[index] &= (~4);
		}
	}
}
