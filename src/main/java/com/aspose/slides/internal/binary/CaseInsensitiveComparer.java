/*
 * Orders strings while ignoring letter case, shared through the single INSTANCE. After the ordinal
 * equality check, a null strA gives -1 and a null strB gives 1. Otherwise character pairs are
 * compared until one differs, and the shorter string sorts first when one is a prefix of the
 * other.
 */
package com.aspose.slides.internal.binary;

import com.aspose.slides.internal.unicode.CharMapping;
import com.aspose.slides.ms.System.StringHelper;

import java.util.Comparator;

public class CaseInsensitiveComparer implements Comparator
{
	public static final Comparator<String> INSTANCE = new CaseInsensitiveComparer();

	private CaseInsensitiveComparer()
	{
	}

	public final int compareStrings(String strA, String strB)
	{
		if (StringHelper.equalsOrdinal(strA, strB)) {
			return 0;
		}
		if (strA == null) {
			return -1;
		}
		if (strB == null) {
			return 1;
		}
		String strA1 = strA;
		String strB1 = strB;
		final int realLen = strA1.length();
        final int otherLen = strB1.length();

        int j = 0;
        for (int i = 0; i < realLen && j < otherLen; i++, j++) {
            int char1 = (int) strA1.charAt(i);
            int char2 = (int) strB1.charAt(j);

            // Both characters are ASCII here, and flipping bit 0x20 turns 'a'..'z' into 'A'..'Z',
            // so "abc" against "ABD" returns 'C' - 'D' = -1.
            if ((char1 | char2) <= 0x7F){
                // Fast path for ASCII
                if (char1 >= 'a' && char1 <= 'z') {
                    char1 ^= 0x20;
                }

                if (char2 >= 'a' && char2 <= 'z') {
                    char2 ^= 0x20;
                }
                if (Integer.compare(char1, char2) != 0) {
                    return char1 - char2;
                }
            }else{
                // A pair with a non-ASCII character is folded, and if it still differs it is
                // folded again with foldCompatibility. Only a difference after both steps ends the
                // loop.
                if (Integer.compare(char1, char2) != 0) {
                    // Map both characters and compare again
                    char1 = CharMapping.fold((char)char1);
                    char2 = CharMapping.fold((char)char2);

                    if (Integer.compare(char1, char2) != 0) {
                        // Apply the second mapping to the already mapped characters
                        char1 = CharMapping.foldCompatibility((char)char1);
                        char2 = CharMapping.foldCompatibility((char)char2);

                        if (Integer.compare(char1, char2) != 0) {
                            return char1 - char2;
                        }
                    }
                }
            }
        }
        // Every compared pair matched, so "ab" against "ABC" returns 2 - 3 = -1.
        return realLen - otherLen;
	}

	@Override
	public int compare(Object x, Object y)
	{
		return this.compareStrings((String)x, (String)y);
	}
}
