/*
 * A growable character buffer with StringBuilder-style append, insert, remove and replace
 * operations that return this for chaining. The text is the first length characters of chars;
 * characters past length are leftovers and are not read as content. toString builds a String once
 * and keeps it in cachedString. Mutators clear that cache by calling ensureCapacity before they
 * write, since it both grows the buffer and drops the cache. When the buffer grows, its size
 * doubles, starting from at least 16, up to maxCapacity.
 */
package com.aspose.slides.internal.encoding;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.IndexOutOfRangeException;
import com.aspose.slides.exceptions.NullReferenceException;
import com.aspose.slides.ms.System.StructAttribute;
import com.aspose.slides.ms.System.FloatHelper;
import com.aspose.slides.ms.System.StringHelper;

import java.util.Arrays;

@StructAttribute
public final class MutableString {
    /**
     * Count of used characters at the front of chars, kept no larger than chars.length by growing
     * the buffer before each write.
     */
    private int length;
    /**
     * Backing buffer whose size is the capacity. After remove or a shrinking setLength, it may
     * hold stale characters beyond length.
     */
    private char[] chars;
    /**
     * The String last returned by toString or adopted from input, or null once a mutation has
     * passed through ensureCapacity. While it is non-null it matches the first length characters
     * of chars.
     */
    private String cachedString;

    /**
     * Upper bound on the buffer size, enforced by ensureCapacity and setLength; each public
     * constructor ends up with Integer.MAX_VALUE.
     */
    private int maxCapacity;

    public MutableString(String value, int startIndex, int length, int capacity) {
        this(value, startIndex, length, capacity, Integer.MAX_VALUE);
    }

    /**
     * Checks every argument before any state is set. The buffer gets the larger of length and
     * capacity, so ("hello", 1, 3, 0) yields a 16-char buffer holding "ell" with length 3.
     */
    private MutableString(String value, int startIndex, int length, int capacity, int maxCapacity) {
        if (null == value) {
            value = "";
        }
        if (startIndex < 0) {
            throw new ArgumentOutOfRangeException("startIndex", startIndex, "StartIndex cannot be less than zero.");
        }
        if (length < 0) {
            throw new ArgumentOutOfRangeException("length", length, "Length cannot be less than zero.");
        }
        if (capacity < 0) {
            throw new ArgumentOutOfRangeException("capacity", capacity, "capacity must be greater than zero.");
        }
        if (maxCapacity < 1) {
            throw new ArgumentOutOfRangeException("maxCapacity", "maxCapacity is less than one.");
        }

        if (capacity > maxCapacity) {
            throw new ArgumentOutOfRangeException("capacity", "Capacity exceeds maximum capacity.");
        }
        // The subtraction cannot overflow, unlike startIndex + length; for "abc", startIndex 2
        // with length 2 fails because 2 > 3 - 2.
        if (startIndex > value.length() - length) {
            throw new ArgumentOutOfRangeException("startIndex", startIndex,
                    "StartIndex and length must refer to a location within the string.");
        }

        // A zero capacity means the default: 16 while maxCapacity allows it, otherwise an empty
        // buffer with an empty cached string.
        if (capacity == 0) {
            if (maxCapacity > 16) {
                capacity = 16;
            } else {
                this.chars = new char[0];
                this.cachedString = StringHelper.EMPTY;
            }
        }

        this.maxCapacity = maxCapacity;

        if (this.chars == null) {
            this.chars = new char[(length > capacity) ? length : capacity];
        }

        if (length > 0) {
            copyFromString(0, value, startIndex, length);
        }

        this.length = length;
    }

    /**
     * Passes null to the String constructor, giving empty text with an empty buffer.
     */
    public MutableString() {
        this(null);
    }

    public MutableString(int capacity) {
        this(StringHelper.EMPTY, 0, 0, capacity);
    }

    /**
     * Takes a char copy of value sized exactly to it and caches value itself, so toString returns
     * that same instance until the first mutation.
     */
    public MutableString(String value) {
        if (value == null)
            value = StringHelper.EMPTY;
        this.length = value.length();
        this.chars = value.toCharArray();
        this.cachedString = value;
        this.maxCapacity = Integer.MAX_VALUE;
    }

    /**
     * A null value is treated as empty; otherwise the whole string is copied into a buffer of at
     * least capacity characters.
     */
    public MutableString(String value, int capacity) {
        this(((value == null) ? "" : value), 0, (value == null) ? 0 : value.length(), capacity);
    }

    /**
     * An empty buffer reports 16, or maxCapacity if that is smaller, instead of 0.
     */
    public int getCapacity() {
        if (chars.length == 0) {
            return Math.min(maxCapacity, 16);
        } else {
            return chars.length;
        }
    }

    public int getLength() {
        return length;
    }

    public int length() {
        return length;
    }

    /**
     * Shrinking keeps the buffer and only moves length, after ensureCapacity has cleared the
     * cache. Growing pads with '\0', so length 3 set to 5 appends two NUL characters.
     */
    public void setLength(int length) {
        if ((length < 0) || length > maxCapacity) {
            throw new ArgumentOutOfRangeException();
        }

        if (length == this.length) {
            return;
        }

        if (length < this.length) {
            ensureCapacity(length);
            this.length = length;
        } else {
            appendRepeatedChar('\0', length - this.length);
        }
    }

    /**
     * Bounds are checked against the used length, not the buffer size, so stale characters past
     * length cannot be read.
     */
    public char charAt(int index) {
        if (index >= length || index < 0) {
            throw new IndexOutOfRangeException();
        }

        return (chars[index]);
    }

    public void setCharAt(int index, char value) {
        if (index >= length || index < 0) {
            throw new IndexOutOfRangeException();
        }

        // ensureCapacity with the current length never grows the buffer here. It is called to
        // clear cachedString; without it, toString would keep returning the old text.
        if (cachedString != null) {
            ensureCapacity(length);
        }

        setCharUnchecked(index, value);
    }

    /**
     * Returns the empty string for no content without caching it. Otherwise it builds the String
     * once and reuses it until a mutation clears the cache; a buffer filled exactly to length is
     * converted whole.
     */
    @Override
    public String toString() {
        if (length == 0) {
            return StringHelper.EMPTY;
        }
        if (cachedString == null) {
            cachedString = (chars.length == length) ? new String(chars) : new String(chars, 0, length);
        }
        return cachedString;
    }

    /**
     * The full range returns the cached String itself, and other ranges slice it, so both reuse
     * the one conversion.
     */
    public String substring(int startIndex, int count) {
        if ((startIndex < 0) || (count < 0) || (startIndex > (length - count))) {
            throw new ArgumentOutOfRangeException();
        }

        String str = toString();
        if ((startIndex == 0) && (count == length)) {
            return str;
        }
        return StringHelper.substring(str, startIndex, count);
    }

    /**
     * Compares lengths first, then the ordinal content of both toString results; a null argument
     * gives false.
     */
    public boolean equalsContent(MutableString other) {
        if (other == null) {
            return false;
        }
        return (length == other.getLength()) && StringHelper.equalsOrdinal(toString(), other.toString());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        return equalsContent((MutableString) o);
    }

    @Override
    public int hashCode() {
        int result = length;
        // only the used part of the buffer takes part, as in equals
        result = 31 * result + (chars != null ? Arrays.hashCode(Arrays.copyOf(chars, length)) : 0);
        return result;
    }

    /**
     * Moves the tail after the removed span left over it with one System.arraycopy, which handles
     * the overlap as if through a temporary array. "abcdef" with remove(1, 2) copies "def" to
     * index 1, giving "adef" with length 4; the old characters past index 4 stay in the buffer
     * unused.
     */
    public MutableString remove(int startIndex, int count) {
        if ((startIndex < 0) || (count < 0) || (startIndex > length - count)) {
            throw new ArgumentOutOfRangeException();
        }

        // The text only shrinks, so this call is there just to clear the cache.
        if (cachedString != null) {
            ensureCapacity(length);
        }
        if ((length - (startIndex + count)) > 0) {
            copyChars(startIndex, chars, startIndex + count, length - (startIndex + count));
        }
        length -= count;
        return this;
    }

    public MutableString replaceChar(char oldChar, char newChar) {
        return replaceCharInRange(oldChar, newChar, 0, length);
    }

    /**
     * Replaces each oldChar inside [startIndex, startIndex + count) of the used text; a count of 0
     * changes nothing.
     */
    public MutableString replaceCharInRange(char oldChar, char newChar, int startIndex, int count) {
        if ((startIndex > (length - count)) || (startIndex < 0) || (count < 0)) {
            throw new ArgumentOutOfRangeException();
        }

        // ensureCapacity(chars.length) cannot grow the buffer; it only drops the cached string
        // before the loop writes.
        if (cachedString != null) {
            ensureCapacity(chars.length);
        }
        for (int j = startIndex; j < (startIndex + count); j++) {
            if (chars[j] == oldChar) {
                setCharUnchecked(j, newChar);
            }
        }
        return this;
    }

    public MutableString replaceString(String oldValue, String newValue) {
        return replaceStringInRange(oldValue, newValue, 0, length);
    }

    /**
     * Runs the replacement on a String copy of the range, then splices the result back. The tail
     * after the range moves left or right by the size change, the replaced text is written at
     * startIndex, and length changes by the same amount. "aXbXc" with "X" to "YY" on range (0, 2)
     * turns "aX" into "aYY", moves "bXc" from index 2 to 3, and yields "aYYbXc" with length 6.
     */
    public MutableString replaceStringInRange(String oldValue, String newValue, int startIndex, int count) {
        if (oldValue == null) {
            throw new ArgumentNullException("The old value cannot be null.");
        }

        if ((startIndex < 0) || (count < 0) || (startIndex > length - count)) {
            throw new ArgumentOutOfRangeException();
        }
        if (oldValue.length() == 0) {
            throw new ArgumentException("The old value cannot be zero length.");
        }

        final char[] chars1 = new char[count];
        System.arraycopy(this.chars, startIndex, chars1, 0, count);

        String original = new String(chars1);
        String replaced = StringHelper.replace(original, oldValue, newValue);
        // When no occurrence changed the range, the buffer and the cache are left untouched.
        if (StringHelper.equalsOrdinal(replaced, original)) {
            return this;
        }

        // Grows to the final length and clears the cache before either shift.
        ensureCapacity(replaced.length() + (length - count));
        if (replaced.length() < count) {
            copyChars(startIndex + replaced.length(), this.chars, startIndex + count, (length - startIndex) - count);
        } else if (replaced.length() > count) {
            shiftChars(startIndex + replaced.length(), this.chars, startIndex + count, (length - startIndex) - count);
        }

        copyFromString(startIndex, replaced, 0, replaced.length());
        length = replaced.length() + (length - count);
        return this;
    }

    /**
     * A null array appends nothing.
     */
    public MutableString appendChars(char[] value) {
        if (value == null) {
            return this;
        }

        int newLength = length + value.length;
        if ((cachedString != null) || (chars.length < newLength)) {
            ensureCapacity(newLength);
        }
        copyChars(length, value, 0, value.length);
        length = newLength;
        return this;
    }

    public MutableString append(String value) {
        return appendString(value);
    }

    public MutableString append(char value) {
        return appendChar(value);
    }

    public MutableString appendString(String value) {
        if (value == null) {
            return this;
        }

        // Fast path for an empty builder whose buffer is smaller than value: it adopts a char copy
        // of value and caches value itself, skipping a separate growth step.
        if (((length == 0) && (value.length() < maxCapacity)) && (value.length() > chars.length)) {
            this.length = value.length();
            this.chars = value.toCharArray();
            this.cachedString = value;
            return this;
        }
        int newLength = length + value.length();
        // ensureCapacity runs when the buffer is too small or a cached String must be dropped;
        // when neither holds, the cache is already null and the copy goes straight in.
        if ((cachedString != null) || (chars.length < newLength)) {
            ensureCapacity(newLength);
        }
        copyFromString(length, value, 0, value.length());
        length = newLength;
        return this;
    }

    /**
     * Appends the Boolean.toString form, "true" or "false".
     */
    public MutableString appendBoolean(boolean value) {
        return appendString(Boolean.toString(value));
    }

    public MutableString appendDouble(double value) {
        return appendString(Double.toString(value));
    }

    public MutableString appendInt(int value) {
        return appendString(Integer.toString(value));
    }

    public MutableString appendLong(long value) {
        return appendString(Long.toString(value));
    }

    /**
     * A null object appends nothing rather than any placeholder text.
     */
    public MutableString appendObject(Object value) {
        if (value == null) {
            return this;
        } else {
            return appendString(value.toString());
        }
    }

    public MutableString appendByte(byte value) {
        return appendString(Byte.toString(value));
    }

    public MutableString appendFloat(float value) {
        return appendString(FloatHelper.toString(value));
    }

    public MutableString appendChar(char value) {
        int newLength = length + 1;
        if ((cachedString != null) || (chars.length < newLength)) {
            ensureCapacity(newLength);
        }

        setCharUnchecked(length, value);
        length = newLength;
        return this;
    }

    /**
     * ensureCapacity runs even when count is 0, which still clears the cache. length advances
     * inside the loop, so each character lands after the previous one.
     */
    public MutableString appendRepeatedChar(char value, int count) {
        if (count < 0) {
            throw new ArgumentOutOfRangeException();
        }
        ensureCapacity(length + count);
        for (int j = 0; j < count; j++) {
            setCharUnchecked(length++, value);
        }
        return this;
    }

    public MutableString appendCharRange(char[] value, int startIndex, int count) {
        if (value == null) {
            if ((startIndex == 0) && (count == 0)) {
                return this;
            }
            throw new ArgumentNullException("value");
        }
        // The subtraction form cannot overflow; a 5-element array accepts (3, 2) but not (4, 2).
        // The range is checked before growing, so a bad range leaves the builder unchanged.
        if ((count < 0) || (startIndex < 0) || (startIndex > (value.length - count))) {
            throw new ArgumentOutOfRangeException();
        }

        int newLength = length + count;
        ensureCapacity(newLength);
        copyChars(length, value, startIndex, count);
        length = newLength;
        return this;

    }

    public MutableString appendStringRange(String value, int startIndex, int count) {
        if (value == null) {
            // A null value is accepted only for the empty range (0, 0), as in appendCharRange.
            if ((startIndex != 0) || (count != 0)) {
                throw new ArgumentNullException("value");
            }
            return this;
        }
        if ((count < 0) || (startIndex < 0) || (startIndex > (value.length() - count))) {
            throw new ArgumentOutOfRangeException();
        }
        int newLength = length + count;
        if ((cachedString != null) || (chars.length < newLength)) {
            ensureCapacity(newLength);
        }
        copyFromString(length, value, startIndex, count);
        length = newLength;
        return this;

    }

    public MutableString appendLine() {
        return appendString(com.aspose.slides.ms.System.EnvironmentInfo.emptyString);
    }

    /**
     * Appends value, then EnvironmentInfo.emptyString. A null value still gets the second string,
     * because appendString ignores null and returns this.
     */
    public MutableString appendStringLine(String value) {
        return appendString(value).appendString(com.aspose.slides.ms.System.EnvironmentInfo.emptyString);
    }

    public MutableString appendFormat(String format, Object... args) {
        return appendFormatWithProvider((com.aspose.slides.ms.System.FormatProvider) null, format, args);
    }

    /**
     * Static form of appendFormat. A null builder raises NullReferenceException, and a null format
     * is reported before a null args array.
     */
    public static MutableString format(MutableString builder, String format, Object... args) {
        if (builder == null) {
            throw new NullReferenceException();
        }

        if (format == null || args == null) {
            throw new ArgumentNullException((format == null) ? "format" : "args");
        }

        return builder.appendFormat(format, args);
    }

    /**
     * The formatting itself happens in StringHelper.formatToBuilder, which receives this builder;
     * appendFormat calls this method with a null provider.
     */
    public MutableString appendFormatWithProvider(com.aspose.slides.ms.System.FormatProvider provider, String format, Object... args) {
        com.aspose.slides.ms.System.StringHelper.formatToBuilder(this, provider, format, args);
        return this;
    }

    /**
     * index may equal length, which appends. The tail from index shifts right by the length of
     * value, then value fills the gap: "abc" with insert(1, "XY") moves "bc" to index 3 and gives
     * "aXYbc". A null or empty value returns after the index check without clearing the cache.
     */
    public MutableString insertString(int index, String value) {
        if ((index > length) || (index < 0)) {
            throw new ArgumentOutOfRangeException();
        }
        if ((value == null) || (value.length() == 0)) {
            return this;
        }

        ensureCapacity(length + value.length());
        shiftChars(index + value.length(), chars, index, length - index);
        copyFromString(index, value, 0, value.length());
        length += value.length();
        return this;
    }

    /**
     * Uses the same shift-then-write as insertString for one character; index equal to length
     * appends.
     */
    public MutableString insertChar(int index, char value) {
        if ((index > length) || (index < 0)) {
            throw new ArgumentOutOfRangeException("index");
        }

        ensureCapacity(length + 1);
        shiftChars(index + 1, chars, index, length - index);
        setCharUnchecked(index, value);
        length++;
        return this;
    }

    /**
     * Inserts value count times at the same index; the copies are identical, so "x" with (0, "ab",
     * 3) becomes "abababx". index is checked only inside insertString, so with count 0 or an empty
     * value it is not checked.
     */
    public MutableString insertRepeatedString(int index, String value, int count) {
        if (count < 0) {
            throw new ArgumentOutOfRangeException();
        }
        if ((value == null) || StringHelper.equalsOrdinal(value, StringHelper.EMPTY)) {
            return this;
        }
        for (int j = 0; j < count; j++) {
            insertString(index, value);
        }
        return this;
    }

    /**
     * Turns the validated slice into a String and inserts it through insertString.
     */
    public MutableString insertChars(int index, char[] value, int startIndex, int count) {
        if (value == null) {
            if ((startIndex == 0) && (count == 0)) {
                return this;
            }
            throw new ArgumentNullException("value");
        }

        if ((count < 0) || (startIndex < 0) || (startIndex > (value.length - count))) {
            throw new ArgumentOutOfRangeException();
        }
        return insertString(index, StringHelper.fromChars(value, startIndex, count));
    }

    /**
     * Grows chars when capacity exceeds its size, and in every case sets cachedString to null,
     * which is why mutators call it even when no growth is needed. The new size is double the old
     * size, with sizes below 16 raised to 16 first, or the requested capacity if that is larger. A
     * 10-char buffer asked to hold 11 becomes 32; a 40-char buffer asked to hold 100 becomes 100.
     * Only the first length characters are copied over.
     */
    private void ensureCapacity(int capacity) {
        if (capacity > this.chars.length) {
            int newLength = this.chars.length;
            if (capacity > newLength) {
                if (newLength < 16) {
                    newLength = 16;
                }
                newLength = newLength << 1;
                if (capacity > newLength) {
                    newLength = capacity;
                }

                // A doubled size that passes the int range turns negative and is pinned to
                // Integer.MAX_VALUE.
                if ((newLength >= Integer.MAX_VALUE) || (newLength < 0)) {
                    newLength = Integer.MAX_VALUE;
                }

                // Doubling may overshoot maxCapacity. The size is trimmed to maxCapacity when the
                // request still fits, and a request above maxCapacity throws.
                if ((newLength > maxCapacity) && (capacity <= maxCapacity)) {
                    newLength = maxCapacity;
                }
                if (newLength > maxCapacity) {
                    throw new ArgumentOutOfRangeException("size", "capacity was less than the current size.");
                }
            }
            char[] oldChars = this.chars;
            this.chars = new char[newLength];
            if (length > 0) {
                copyChars(0, oldChars, 0, length);
            }
        }
        cachedString = null;
    }

    /**
     * Copies count chars of value from startIndex into chars at index through a temporary char
     * array; the caller must already have made room.
     */
    private void copyFromString(int index, String value, int startIndex, int count) {
        copyChars(index, value.toCharArray(), startIndex, count);
    }

    private void copyChars(int index, char[] value, int startIndex, int count) {
        System.arraycopy(value, startIndex, chars, index, count);
    }


    /**
     * Works the same as copyChars. System.arraycopy handles overlapping ranges within chars, so
     * moving a tail right by a few places does not corrupt it.
     */
    private void shiftChars(int index, char[] value, int startIndex, int count) {
        System.arraycopy(value, startIndex, chars, index, count);
    }

    /**
     * Callers keep index below the buffer size, either by growing the buffer or by checking bounds
     * first.
     */
    private void setCharUnchecked(int index, char value) {
        if (index > this.chars.length) {
            throw new ArgumentOutOfRangeException("idx");
        }
        this.chars[index] = value;
    }
}
