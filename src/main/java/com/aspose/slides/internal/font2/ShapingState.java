/*
 * Builds shaped output one glyph at a time. Callers stage characters into five class slots and
 * into pending mark and base holders, then call the flush methods in the order they want glyphs
 * written. Every flush goes through writeGlyph, which appends the character and stores its source
 * index and flags at the same output position in intValues and longValues. A character value of
 * zero marks a slot as empty. The listener is told the position recorded by flushSlot1.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.encoding.MutableString;
import com.aspose.slides.ms.System.StringHelper;

public class ShapingState
{
	private int position;
	private final MutableString output = new MutableString();
	private char slot1Char;
	private int slot1Value;
	private char slot2Char;
	private int slot2Value;
	private char slot3Char;
	private int slot3Value;
	private char slot4Char;
	private int slot4Value;
	private char slot5Char;
	private int slot5Value;
	private long lastFlags;
	private int lastIndex;
	private ShapingListener listener;
	private char pendingGlyph;
	private char pendingMark;
	private int markIndex;
	private long markFlags;
	private char pendingBase;
	private char pendingBaseFlag;
	private int baseIndex;
	private long baseFlags;
	
	private final List<Long> longValues = new List<Long>();
	public final List<Long> getLongValues()
	{
		return longValues;
	}
	private final List<Integer> intValues = new List<Integer>();
	public final List<Integer> getIntValues()
	{
		return intValues;
	}
	
	/**
	 * Grows the list with -1 entries until the position exists, then overwrites it. With size 2
	 * and parameter 4, three entries are added and index 4 is set. Negative positions throw.
	 */
	private void setIntAt(int parameter, int item)
	{
		if (parameter < 0)
		{
			throw new ArgumentOutOfRangeException(StringHelper.format("parameter outIndexParam = {0} must be greater than 0", Integer.valueOf(parameter)));
		}
		if (parameter > intValues.size() - 1)
		{
			int i = 0;
			int length = parameter + 1 - intValues.size();
			while (i < length)
			{
				intValues.addItem(-1);
				i++;
			}
		}
		intValues.set_Item(parameter, item);
	}
	
	/**
	 * Grows the list the same way as setIntAt, padding with the value toInt64Clamped(0, 9)
	 * returns.
	 */
	private void setLongAt(int parameter, long item)
	{
		if (parameter < 0)
		{
			throw new ArgumentOutOfRangeException(StringHelper.format("parameter outIndexParam = {0} must be greater than 0", Integer.valueOf(parameter)));
		}
		if (parameter > longValues.size() - 1)
		{
			int i = 0;
			int length = parameter + 1 - longValues.size();
			while (i < length)
			{
				longValues.addItem(TypeCasts.toInt64Clamped(0, 9));
				i++;
			}
		}
		
		longValues.set_Item(parameter, TypeCasts.toInt64Clamped(item, 10));
	}
	
	/**
	 * Flag 4 sends a character to slot 5 whatever its other bits are. Otherwise bits 0x300000
	 * choose the slot: 0x300000 selects slot 1, 0x200000 slot 2, 0x100000 slot 3 and 0 slot 4. A
	 * later character for the same slot overwrites the earlier one.
	 */
	private void addSlot(char ch, int idx, long flags)
	{
		if (CharacterClassTable.hasFlag4(flags))
		{
			slot5Char = ch;
			slot5Value = idx;
			
		}
		else
		{
			switch ((int)((flags & 0x300000) & 0xffffffffL))
			{
				case 1048576:
					slot3Char = ch;
					slot3Value = idx;
					break;
				
				case 0:
					slot4Char = ch;
					slot4Value = idx;
					break;
				
				case 3145728:
					slot1Char = ch;
					slot1Value = idx;
					break;
				
				case 2097152:
					slot2Char = ch;
					slot2Value = idx;
					break;
				
			}
		}
	}
	
	/**
	 * storageCount entries are filled in advance, so early positions need no growth.
	 */
	public ShapingState(ShapingListener listener, int storageCount)
	{
		this.listener = listener;
		position = 0;
		slot1Char = '\0';
		slot1Value = 0;
		slot2Char = '\0';
		slot2Value = 0;
		slot3Char = '\0';
		slot3Value = 0;
		slot4Char = '\0';
		slot4Value = 0;
		slot5Char = '\0';
		slot5Value = 0;
		lastFlags = 0;
		lastIndex = -1;
		markIndex = 0;
		markFlags = 0;
		pendingBase = '\0';
		pendingBaseFlag = '\0';
		baseIndex = 0;
		baseFlags = 0;
		int i = 0;
		while (i < storageCount)
		{
			intValues.addItem(-1);
			longValues.addItem(TypeCasts.toInt64Clamped(0, 9));
			i++;
		}
	}
	
	/**
	 * Only the staged characters and lastIndex are cleared. Position, output and the index lists
	 * keep growing across resets, and stale slot values are ignored because their characters are
	 * zero.
	 */
	public final void reset()
	{
		slot5Char = '\0';
		slot4Char = '\0';
		slot3Char = '\0';
		slot2Char = '\0';
		slot1Char = '\0';
		lastIndex = -1;
		pendingMark = '\0';
		pendingGlyph = '\0';
		pendingBaseFlag = '\0';
		pendingBase = '\0';
	}
	
	public final boolean tryAddPair(CharacterClassTable classTable, char ch, int index, long flags)
	{
		// Returns false, staging nothing, unless the class is of type eight to eleven. With a
		// mask, up to three nonzero page entries are staged, each by its own class flags and all
		// with the same index, stopping at the first zero entry. lastFlags is recorded even on
		// false, and every slot flush writes with it.
		long classFlags = classTable.lookup(ch);
		lastFlags = flags;
		if (CharacterClassTable.isTypeEightToEleven(classFlags))
		{
			if (CharacterClassTable.hasMask(classFlags))
			{
				long[] values = classTable.getPage(classFlags);
				int i = 0;
				while (i < 3)
				{
					if ((values[i] & 0xffffffffL) != 0)
					{
						char extra = (char)values[i];
						addSlot(extra, index, classTable.lookup(extra));
						i++;
					}
					else
					{
						return true;
					}
					
				}
			}
			else
			{
				addSlot(ch, index, classFlags);
				return true;
			}
			
			return true;
		}
		return false;
	}
	
	public final void setMarkGlyph(CharacterClassTable classTable, char glyph, int index, long flags)
	{
		long classFlags = classTable.lookup(glyph);
		this.markIndex = index;
		this.markFlags = flags;
		// Index and flags are kept even when the glyph is not of type one. Bits 0 stage a pending
		// mark, bits 0x100000 stage the glyph flushed by flushMark, and other bits stage nothing.
		if (CharacterClassTable.isTypeOne(classFlags))
		{
			switch ((int)((classFlags & 0x300000) & 0xffffffffL))
			{
				case 0:
					pendingMark = glyph;
					break;
				
				case 1048576:
					pendingGlyph = glyph;
					break;
				
			}
		}
	}
	
	public final void setBaseGlyph(CharacterClassTable classTable, char glyph, int index, long flags)
	{
		long classFlags = classTable.lookup(glyph);
		baseIndex = index;
		baseFlags = flags;
		// Bits 0x100000 stage pendingBase and 0x200000 stage pendingBaseFlag, and any other value
		// stages nothing.
		if (CharacterClassTable.isTypeTwo(classFlags))
		{
			switch ((int)((classFlags & 0x300000) & 0xffffffffL))
			{
				case 1048576:
					pendingBase = glyph;
					break;
				
				case 2097152:
					pendingBaseFlag = glyph;
					break;
				
			}
		}
	}
	
	public final void flushLastIndex()
	{
		// The listener is called only after flushSlot1 has written something since the last reset,
		// because lastIndex is -1 until then.
		if (listener != null && lastIndex >= 0)
		{
			listener.setIndex(position, lastIndex);
		}
	}
	
	public final void flushSlot1()
	{
		if (slot1Char != '\0')
		{
			// lastIndex records the output position that the slot 1 character is about to take. A
			// flush does not clear its slot, so flushing twice without a reset writes the
			// character twice.
			lastIndex = position;
			writeGlyph(slot1Char, slot1Value, lastFlags);
		}
	}
	
	public final void flushSlot2()
	{
		if (slot2Char != '\0')
		{
			writeGlyph(slot2Char, slot2Value, lastFlags);
		}
	}
	
	public final void flushSlot3()
	{
		if (slot3Char != '\0')
		{
			writeGlyph(slot3Char, slot3Value, lastFlags);
		}
	}
	
	public final void flushSlot4()
	{
		if (slot4Char != '\0')
		{
			writeGlyph(slot4Char, slot4Value, lastFlags);
		}
	}
	
	public final void flushSlot5()
	{
		if (slot5Char != '\0')
		{
			writeGlyph(slot5Char, slot5Value, lastFlags);
		}
	}
	
	public final void flushMark()
	{
		if (pendingGlyph != '\0')
		{
			writeGlyph(pendingGlyph, markIndex, markFlags);
		}
	}
	
	public final void flushPendingMark()
	{
		if (pendingMark != '\0')
		{
			writeGlyph(pendingMark, markIndex, markFlags);
		}
	}
	
	public final void flushPendingBase()
	{
		if (pendingBase != '\0')
		{
			writeGlyph(pendingBase, baseIndex, baseFlags);
		}
	}
	
	public final void flushPendingBaseFlag()
	{
		if (pendingBaseFlag != '\0')
		{
			writeGlyph(pendingBaseFlag, baseIndex, baseFlags);
		}
	}
	
	public final void writeGlyph(char glyph, int index, long flags)
	{
		// At position 3 the text grows to length 4, intValues[3] takes the index, longValues[3]
		// takes the low 32 bits of the flags, and position becomes 4.
		output.appendChar(glyph);
		setIntAt(position, index);
		setLongAt(position, flags & 0xffffffffL);
		position = position + 1;
	}
	
	public final String getText()
	{
		return output.toString();
	}
}
