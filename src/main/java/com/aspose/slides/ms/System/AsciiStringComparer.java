/*
 * Compares strings that encode entirely as US-ASCII through one of StringComparer's shared
 * comparers, and any other string through the culture's CalendarInfo with a case option. Equality
 * means compareStrings returns 0, and hashing always uses the culture's sort key. The Object-typed
 * overrides cast to String and reuse the string methods.
 */
package com.aspose.slides.ms.System;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.calendar.CalendarInfo;
import com.aspose.slides.internal.calendar.CultureInfo;

import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;

// Compares ASCII-only strings with the ordinal comparers, all others with the culture's comparison.
final class AsciiStringComparer extends StringComparer {
    public AsciiStringComparer(CultureInfo culture, boolean ignoreCase) {
        comparer = culture.getCalendarInfo();
        this.ignoreCase = ignoreCase;
    }

    @Override
    public int compareStrings(String x, String y) {
        // With ignoreCase set, the ASCII path uses the shared invariantComparer, and otherwise
        // invariantIgnoreCaseComparer; both are static fields of StringComparer.
        if (canEncodeAscii(x) && canEncodeAscii(y))
            return ignoreCase ? invariantComparer.compareStrings(x, y) : invariantIgnoreCaseComparer.compareStrings(x, y);
        
        long options = ignoreCase ? 1L : 0L;
        return comparer.compare(x, y, options);
    }
    
    public static boolean canEncodeAscii(String str) {
    	// The encoder is one static instance shared by every comparer, and a CharsetEncoder is not
    	// meant for concurrent use. Checks are therefore serialized on it, and the encoder is
    	// reset before each one.
    	synchronized (asciiEncoder) {
    		asciiEncoder.reset();
    		return asciiEncoder.canEncode(str);
		}
    }

    @Override
    public boolean equalsStrings(String x, String y) {
        return compareStrings(x, y) == 0;
    }

    @Override
    public int hashCodeOf(String s) {
        // The hash comes from the culture's sort key even for ASCII-only strings, which
        // compareStrings routes to the shared comparers instead.
        if (s == null)
            throw new ArgumentNullException("s");
        long options = ignoreCase ? 1L : 0L;
        return comparer.getSortKey(s, options).hashCode();
    }

    @Override
    public int compare(Object x, Object y) {
        return compareStrings((String) x, (String) y);
    }

    @Override
    public int hashCodeT(Object obj) {
        return hashCodeOf((String) obj);
    }

    @Override
    public boolean equalsT(Object x, Object y) {
        return equalsStrings((String) x, (String) y);
    }

    private boolean ignoreCase;
    private CalendarInfo comparer;
    private static CharsetEncoder asciiEncoder = Charset.forName("US-ASCII").newEncoder();
}
