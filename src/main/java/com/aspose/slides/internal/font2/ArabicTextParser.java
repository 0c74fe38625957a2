package com.aspose.slides.internal.font2;

import com.aspose.slides.Collections.Generic.List;

/**
 * Prepares Arabic text for shaping: each letter gets the mask of the positional form (isolated,
 * final, medial or initial) its joining with the letters around it calls for. Marks are transparent
 * to joining.
 */
public class ArabicTextParser
{
	/** The mask of characters that take no positional form. */
	private static final long DEFAULT_MASK = 10;

	private static final int NONE = 0;
	private static final int RIGHT = 1;
	private static final int DUAL = 2;
	private static final int CAUSING = 3;
	private static final int TRANSPARENT = 4;

	public final TextRun parse(String text)
	{
		int length = text.length();
		int[] types = new int[length];
		for (int i = 0; i < length; i++)
			types[i] = joiningType(text.charAt(i));

		List<Long> masks = new List<Long>(length);
		for (int i = 0; i < length; i++)
		{
			int type = types[i];
			long mask = DEFAULT_MASK;
			if (type == DUAL || type == RIGHT)
			{
				int previous = neighbour(types, i, -1);
				int next = neighbour(types, i, 1);
				boolean joinsPrevious = previous == DUAL || previous == CAUSING;
				boolean joinsNext = type == DUAL && (next == DUAL || next == RIGHT || next == CAUSING);
				if (joinsPrevious && joinsNext)
					mask = FlagRules.MEDIAL;
				else if (joinsPrevious)
					mask = FlagRules.FINAL;
				else if (joinsNext)
					mask = FlagRules.INITIAL;
				else
					mask = FlagRules.ISOLATED;
			}
			masks.addItem(mask);
		}
		return new TextRun(text, masks);
	}

	/** The joining type of the nearest character in the given direction that is not a mark. */
	private static int neighbour(int[] types, int index, int step)
	{
		for (int i = index + step; i >= 0 && i < types.length; i += step)
		{
			if (types[i] != TRANSPARENT)
				return types[i];
		}
		return NONE;
	}

	private static int joiningType(char c)
	{
		if (c == 0x200D || c == 0x0640)
			return CAUSING;
		if ((c >= 0x0610 && c <= 0x061A) || (c >= 0x064B && c <= 0x065F) || c == 0x0670
				|| (c >= 0x06D6 && c <= 0x06DC) || (c >= 0x06DF && c <= 0x06E4) || c == 0x06E7 || c == 0x06E8
				|| (c >= 0x06EA && c <= 0x06ED))
			return TRANSPARENT;
		switch (c)
		{
			case 0x0622: case 0x0623: case 0x0624: case 0x0625: case 0x0627: case 0x0629: case 0x062F:
			case 0x0630: case 0x0631: case 0x0632: case 0x0648: case 0x0671: case 0x0672: case 0x0673:
			case 0x0675: case 0x0676: case 0x0677: case 0x06C0: case 0x06C3: case 0x06C4: case 0x06C5:
			case 0x06C6: case 0x06C7: case 0x06C8: case 0x06C9: case 0x06CA: case 0x06CB: case 0x06CD:
			case 0x06CF: case 0x06D2: case 0x06D3: case 0x06D5: case 0x06EE: case 0x06EF:
				return RIGHT;
			default:
				break;
		}
		if (c >= 0x0688 && c <= 0x0699)
			return RIGHT;
		if (c == 0x0620 || c == 0x0626 || c == 0x0628 || (c >= 0x062A && c <= 0x062E) || (c >= 0x0633 && c <= 0x063F)
				|| (c >= 0x0641 && c <= 0x0647) || c == 0x0649 || c == 0x064A || c == 0x066E || c == 0x066F
				|| (c >= 0x0678 && c <= 0x0687) || (c >= 0x069A && c <= 0x06BF) || c == 0x06C1 || c == 0x06C2
				|| c == 0x06CC || c == 0x06CE || c == 0x06D0 || c == 0x06D1 || (c >= 0x06FA && c <= 0x06FC)
				|| c == 0x06FF)
			return DUAL;
		return NONE;
	}
}
