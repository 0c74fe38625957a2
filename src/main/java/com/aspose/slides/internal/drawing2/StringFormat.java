/*
 * Holds the settings for laying out text: horizontal and line alignment, trimming, digit
 * substitution, format flag bits, margins, tab stops and character ranges. The flag queries each
 * test one bit of formatFlags through getFormatFlags. Getters and enum setters check the disposed
 * flag and throw once dispose has run, while setMargins, the range, tab-stop and breakOnSpaces
 * members do not. deepClone copies the arrays, whereas the copy constructor takes only the scalar
 * settings.
 */
package com.aspose.slides.internal.drawing2;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.InvalidEnumArgumentException;
import com.aspose.slides.exceptions.NullReferenceException;
import com.aspose.slides.exceptions.OutOfMemoryException;
import com.aspose.slides.exceptions.OverflowException;
import com.aspose.slides.ms.System.DeepCloneable;
import com.aspose.slides.ms.System.EnumFormatter;
import com.aspose.slides.ms.System.IDisposable;

public final class StringFormat implements IDisposable, DeepCloneable, Cloneable {
    /**
     * Null until setRanges stores 1 to 32 entries.
     */
    private IntPoint[] ranges;
    private int alignment;
    private int lineAlignment;
    private int trimming;
    private int formatFlags;
    private int trailingMargin;
    private int leadingMargin;
    private int digitSubstitution;
    private float firstTabOffset;
    /**
     * Null means no tab stops; getTabStops then returns an empty array.
     */
    private float[] tabStops;
    private boolean genericTypographic = false;

    private boolean disposed = false;

    public StringFormat() {
        this(0, 0);
    }

    public StringFormat(int options) {
        this(options, 0);
    }

    /**
     * language is not stored; options becomes the flag bits, and digit substitution starts at 1.
     */
    public StringFormat(int options, int language) {
        alignment = 0;
        leadingMargin = 0;
        trailingMargin = 0;
        formatFlags = options;
        trimming = 0;
        lineAlignment = 0;
        digitSubstitution = 1;
    }

    /**
     * Reads through the getters, so a disposed source throws. Ranges, tab stops, firstTabOffset
     * and breakOnSpaces are not copied.
     */
    public StringFormat(StringFormat source) {
        if (source == null)
            throw new ArgumentNullException("format");

        alignment = source.getAlignment();
        leadingMargin = source.getLeadingMargin();
        trailingMargin = source.getTrailingMargin();
        formatFlags = source.getFormatFlags();
        trimming = source.getTrimming();
        lineAlignment = source.getLineAlignment();
        digitSubstitution = source.getDigitSubstitution();
        genericTypographic = source.isGenericTypographic();
    }

    private void checkNotDisposed() {
        if (disposed)
            throw new ArgumentException("Already disposed");
    }

    @Override
    public void dispose() {
        disposed = true;
    }

    public int getAlignment() {
        checkNotDisposed();
        return alignment;
    }

    public void setAlignment(int value) {
        // The range check comes before the disposed check, so an out-of-range value on a disposed
        // instance reports InvalidEnumArgumentException.
        if (value < 0 || value > 2)
            throw new InvalidEnumArgumentException("value");

        checkNotDisposed();
        alignment = value;
    }

    public int getLineAlignment() {
        checkNotDisposed();
        return lineAlignment;
    }

    public void setLineAlignment(int value) {
        if (value < 0 || value > 2)
            throw new InvalidEnumArgumentException("value");
        checkNotDisposed();
        lineAlignment = value;
    }

    public int getFormatFlags() {
        checkNotDisposed();
        return formatFlags;
    }

    public void setFormatFlags(int value) {
        checkNotDisposed();
        formatFlags = value;
    }

    public int getTrimming() {
        checkNotDisposed();
        return trimming;
    }

    public void setTrimming(int value) {
        if (value < 0 || value > 2)
            throw new InvalidEnumArgumentException("value");

        checkNotDisposed();
        trimming = value;
    }

    public int getDigitSubstitution() {
        checkNotDisposed();
        return digitSubstitution;
    }

    public void setDigitSubstitution(int value) {
        // Digit substitution allows 0 through 5, unlike the 0 to 2 range of the other enum
        // setters.
        if (value < 0 || value > 5)
            throw new InvalidEnumArgumentException("value");

        checkNotDisposed();
        digitSubstitution = value;
    }

    public int getLeadingMargin() {
        checkNotDisposed();
        return leadingMargin;
    }

    public int getTrailingMargin() {
        checkNotDisposed();
        return trailingMargin;
    }

    public static StringFormat create() {
        return new StringFormat();
    }

    public static StringFormat createGenericTypographic() {
        // 24580 is 0x4000 | 0x2000 | 4, so isNoFontFallback, isNoWrap and isMeasureTrailingSpaces
        // become true. The genericTypographic flag set below is also kept by the copy constructor.
        StringFormat result = new StringFormat(24580, 0);
        result.setDigitSubstitution(0);
        result.genericTypographic = true;
        return result;
    }

    public boolean isDisplayFormatControl() {
        // For example, the generic typographic value 24580 has 0x2000 set, so isNoWrap is true,
        // while 0x800 is clear, so isNoClip is false.
        return (getFormatFlags() & 0x1000) != 0;
    }

    public boolean isDirectionVertical() {
        return (getFormatFlags() & 2) != 0;
    }

    public boolean isNoClip() {
        return (getFormatFlags() & 0x800) != 0;
    }

    public boolean isNoWrap() {
        return (getFormatFlags() & 0x2000) != 0;
    }

    public boolean isNoFontFallback() {
        return (getFormatFlags() & 0x4000) != 0;
    }

    /**
     * Not covered by the disposed checks or the copy constructor; deepClone copies it with the
     * other fields.
     */
    private boolean breakOnSpaces;

    /**
     * True when a line that overflows may break inside a word at the width limit instead of
     * backing up to the start of the word (read by the line wrappers).
     */
    public boolean isBreakOnSpaces() {
        return breakOnSpaces;
    }

    public void setBreakOnSpaces(boolean value) {
        breakOnSpaces = value;
    }

    public boolean isDirectionRightToLeft() {
        return (getFormatFlags() & 1) != 0;
    }

    public boolean isMeasureTrailingSpaces() {
        return (getFormatFlags() & 4) != 0;
    }

    public IntPoint[] getRanges() {
        return ranges;
    }

    public boolean isGenericTypographic() {
        return genericTypographic;
    }

    public void setRanges(IntPoint[] range) {
        // Null and more than 32 entries throw, and an empty array leaves the earlier ranges in
        // place. Otherwise the array is copied, so later changes to the caller's array are not
        // seen; the IntPoint elements are shared.
        if (range == null)
            throw new NullReferenceException("Value of 'range' cannot be null");
        if (range.length > 32)
            throw new OverflowException("Value of 'range.length' should be less than 32");
        if (range.length == 0)
            return;
        ranges = range.clone();
    }

    @Override
    public Object deepClone() {
        // The clone starts shallow; the arrays are then copied so the clone and the original never
        // share them.
        StringFormat clone = (StringFormat) cloneFormat();
        if (ranges != null)
            clone.ranges = ranges.clone();
        if (tabStops != null)
            clone.tabStops = tabStops.clone();
        return clone;
    }

    @Override
    public String toString() {
        return "[StringFormat, FormatFlags=" + EnumFormatter.formatEnum(StringFormatFlags.class, getFormatFlags()) + "]";
    }

    private void setTabStopsInternal(float firstTabOffset, float[] tabStops) {
        this.tabStops = null;
        this.firstTabOffset = tabStops.length >= 0 ? firstTabOffset : 0.0f;

        // An empty array leaves tabStops null, so getTabStops later returns an empty array and
        // reports an offset of 0 even though the field holds the offset given.
        if (tabStops.length <= 0) {
            this.tabStops = null;
            return;
        }

        this.tabStops = new float[tabStops.length];
        if (this.tabStops == null)
            throw new OutOfMemoryException();

        for (int i = 0; i < tabStops.length; i++)
            this.tabStops[i] = tabStops[i];
    }

    public void setTabStops(float firstTabOffset, float[] tabStops) {
        // A null array and a negative offset are rejected before anything is stored.
        if (tabStops == null)
            throw new NullReferenceException("Value of 'tabStops' cannot be null");
        if (firstTabOffset < 0.0f)
            throw new ArgumentException("Value of 'firstTabOffset' is invalid");

        setTabStopsInternal(firstTabOffset, tabStops);
    }

    public void setMargins(int leading, int trailing) {
        // No validation or disposed check; the values are stored as given.
        trailingMargin = trailing;
        leadingMargin = leading;
    }

    public float[] getTabStops(float[] firstTabOffset) {
        // firstTabOffset is an out-parameter whose index 0 receives the offset. After
        // setTabStops(10, {20, 30}), passing new float[1] fills in 10 and returns a new {20, 30}.
        if (firstTabOffset == null)
            throw new ArgumentNullException("Value of 'firstTabOffset' cannot be null");

        if (tabStops == null) {
            firstTabOffset[0] = 0.0f;
            return new float[0];
        } else {
            firstTabOffset[0] = this.firstTabOffset;
            float[] result = new float[tabStops.length];
            for (int i = 0; i < tabStops.length; i++)
                result[i] = tabStops[i];
            return result;
        }
    }

    protected Object cloneFormat() {
        // A shallow field copy; deepClone replaces the shared arrays afterwards.
        try {
            return clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
