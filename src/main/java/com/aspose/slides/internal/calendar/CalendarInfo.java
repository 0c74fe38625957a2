package com.aspose.slides.internal.calendar;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;

import java.text.Collator;
import java.util.Locale;

/**
 * String comparison by the rules of a culture: compare, equality, prefix and substring search.
 * <p>
 * The options are flags: 1 ignore case, 2 ignore non-spacing marks (accents), 0x10000000 ordinal
 * ignoring case, 0x40000000 ordinal. Without an ordinal flag the culture's collation decides (the
 * JDK Collator of the culture's locale); ordinal comparison compares the UTF-16 code units.
 */
public class CalendarInfo {
    /** Compare the characters' codes. */
    private static final long ORDINAL = 0x40000000L;
    /** Compare the characters' upper-case codes. */
    private static final long ORDINAL_IGNORE_CASE = 0x10000000L;
    private static final long IGNORE_CASE = 1L;
    private static final long IGNORE_NON_SPACE = 2L;

    private final String cultureName;
    private final Collator collator;

    public CalendarInfo(CultureInfo culture) {
        if (culture == null) {
            throw new ArgumentNullException("culture");
        }
        this.cultureName = culture.getName();
        Locale locale = CultureInfo.toLocale(culture);
        this.collator = Collator.getInstance(locale);
        this.collator.setDecomposition(Collator.CANONICAL_DECOMPOSITION);
    }

    /**
     * Compares two strings: negative when a sorts before b, 0 when equal, positive after. A null
     * sorts before any string.
     */
    public int compare(String a, String b, long options) {
        if (a == b) {
            return 0;
        }
        if (a == null) {
            return -1;
        }
        if (b == null) {
            return 1;
        }
        if ((options & ORDINAL) != 0) {
            return Integer.signum(a.compareTo(b));
        }
        if ((options & ORDINAL_IGNORE_CASE) != 0) {
            return Integer.signum(upper(a).compareTo(upper(b)));
        }
        return Integer.signum(collate(a, b, options));
    }

    /**
     * Same as compare.
     */
    public int compareOptions(String a, String b, long options) {
        return compare(a, b, options);
    }

    /**
     * Compares the part of a of aLength characters from aStart with the part of b of bLength
     * characters from bStart.
     */
    public int compareSubstrings(String a, int aStart, int aLength, String b, int bStart, int bLength,
            long options) {
        checkRange(a, aStart, aLength, "offset1", "length1");
        checkRange(b, bStart, bLength, "offset2", "length2");
        return compare(a.substring(aStart, aStart + aLength), b.substring(bStart, bStart + bLength), options);
    }

    public boolean equalsOptions(String a, String b, long options) {
        return compare(a, b, options) == 0;
    }

    /**
     * Whether source begins with prefix; every string begins with the empty string.
     */
    public boolean startsWithOptions(String source, String prefix, long options) {
        if (source == null) {
            throw new ArgumentNullException("source");
        }
        if (prefix == null) {
            throw new ArgumentNullException("prefix");
        }
        if (prefix.length() == 0) {
            return true;
        }
        return prefix.length() <= source.length()
                && compare(source.substring(0, prefix.length()), prefix, options) == 0;
    }

    /**
     * Culture-sensitive first index of value in the count characters of source from startIndex.
     */
    public int indexOfInRange(String source, String value, int startIndex, int count) {
        return indexOfWithOptions(source, value, startIndex, count, 0);
    }

    /**
     * The first index of value in the count characters of source from startIndex, or -1. An empty
     * value is found at startIndex.
     */
    public int indexOfWithOptions(String source, String value, int startIndex, int count, long options) {
        checkSearch(source, value);
        checkRange(source, startIndex, count, "startIndex", "count");
        if (value.length() == 0) {
            return startIndex;
        }
        int last = startIndex + count - value.length();
        for (int i = startIndex; i <= last; i++) {
            if (compare(source.substring(i, i + value.length()), value, options) == 0) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Culture-sensitive last index of value in the count characters of source that end at
     * startIndex.
     */
    public int lastIndexOfInRange(String source, String value, int startIndex, int count) {
        return lastIndexOfWithOptions(source, value, startIndex, count, 0);
    }

    /**
     * The last index of value in the search range, or -1. The range is the count characters that
     * end at startIndex (startIndex - count + 1 to startIndex), searched backwards. An empty value
     * is found at startIndex.
     */
    public int lastIndexOfWithOptions(String source, String value, int startIndex, int count, long options) {
        checkSearch(source, value);
        if (source.length() == 0 && (startIndex == -1 || startIndex == 0)) {
            return value.length() == 0 ? 0 : -1;
        }
        if (startIndex < 0 || startIndex > source.length()) {
            throw new ArgumentOutOfRangeException("startIndex", "Index was out of range. Must be non-negative and less than the size of the collection.");
        }
        if (startIndex == source.length()) {
            startIndex--;
            if (count > 0) {
                count--;
            }
        }
        if (count < 0 || startIndex - count + 1 < 0) {
            throw new ArgumentOutOfRangeException("count", "Count must be positive and count must refer to a location within the string/array/collection.");
        }
        if (value.length() == 0) {
            return startIndex;
        }
        int first = startIndex - count + 1;
        for (int i = startIndex - value.length() + 1; i >= first; i--) {
            if (compare(source.substring(i, i + value.length()), value, options) == 0) {
                return i;
            }
        }
        return -1;
    }

    /**
     * A key whose hash code and equality follow compare with the same options: equal strings give
     * equal keys.
     */
    public Object getSortKey(String source, long options) {
        if (source == null) {
            throw new ArgumentNullException("source");
        }
        if ((options & ORDINAL) != 0) {
            return source;
        }
        if ((options & ORDINAL_IGNORE_CASE) != 0) {
            return upper(source);
        }
        synchronized (collator) {
            collator.setStrength(strength(options));
            return collator.getCollationKey(source);
        }
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof CalendarInfo && ((CalendarInfo) obj).cultureName.equals(cultureName);
    }

    @Override
    public int hashCode() {
        return cultureName.hashCode();
    }

    @Override
    public String toString() {
        return "CompareInfo - " + cultureName;
    }

    private int collate(String a, String b, long options) {
        // A Collator is not safe for concurrent use and its strength is set per call.
        synchronized (collator) {
            collator.setStrength(strength(options));
            return collator.compare(a, b);
        }
    }

    private static int strength(long options) {
        if ((options & IGNORE_NON_SPACE) != 0) {
            return Collator.PRIMARY;
        }
        if ((options & IGNORE_CASE) != 0) {
            return Collator.SECONDARY;
        }
        return Collator.TERTIARY;
    }

    private static String upper(String s) {
        return s.toUpperCase(Locale.ROOT);
    }

    private static void checkSearch(String source, String value) {
        if (source == null) {
            throw new ArgumentNullException("source");
        }
        if (value == null) {
            throw new ArgumentNullException("value");
        }
    }

    private static void checkRange(String s, int start, int length, String startName, String lengthName) {
        if (s == null) {
            throw new ArgumentNullException("string");
        }
        if (start < 0) {
            throw new ArgumentOutOfRangeException(startName, "Index was out of range. Must be non-negative and less than the size of the collection.");
        }
        if (length < 0 || start > s.length() - length) {
            throw new ArgumentOutOfRangeException(lengthName, "Count must be positive and count must refer to a location within the string/array/collection.");
        }
    }
}
