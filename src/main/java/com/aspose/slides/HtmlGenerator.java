/*
 * Collects HTML markup in a growable character buffer and writes it to a RenderSettings output
 * only when flush is called. addHtml copies markup unchanged, while addText and addAttributeValue
 * turn '&', '<', '>' and characters above U+00A0 up to U+0100 into entities; attribute values also
 * escape '"' and are wrapped in double quotes. Every append goes through appendSubstring or
 * appendChars, which call ensureCapacity before copying and then advance count. The object also
 * carries the slide size, its unit, the slide index array and the previous, current and next slide
 * indices, which setSlideIndices updates for the getters.
 */
package com.aspose.slides;

import java.awt.geom.Dimension2D;
import com.aspose.slides.internal.io2.RenderSettings;
import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.internal.markup.NameIndexTable;
import com.aspose.slides.internal.calendar.CultureInfo;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemArray2;

public final class HtmlGenerator implements IHtmlGenerator
{
    /**
     * Pending output; only the first count characters are valid, and the array is replaced by a
     * larger one when an append would not fit.
     */
    private char[] dVal = new char[1024];
    /**
     * Number of characters written to dVal since the last flush; it is also the position where the
     * next append starts.
     */
    private int count = 0;
    private RenderSettings output;
    private final SizeF slideSize = new SizeF();
    /**
     * Position in slideSizeUnitCodes, so 0 pairs with "in" and 7 with "px".
     */
    private int slideSizeUnit = 0;
    /**
     * All three indices stay at -1 until setSlideIndices is called.
     */
    private int previousSlideIndex = -1;
    private int slideIndex = -1;
    private int nextSlideIndex = -1;
    /**
     * Unit names in the order that slideSizeUnit values refer to.
     */
    private static final NameIndexTable slideSizeUnitCodes =
        new NameIndexTable(new String[] { "in", "cm", "mm", "pt", "pc", "em", "ex", "px", "%" });
    private int[] slides;

    // Constructor
    HtmlGenerator(RenderSettings output, SizeF slideSize, int slideSizeUnit, int[] slides)
    {
        this.output = output;
        slideSize.copyTo(this.slideSize);
        this.slideSizeUnit = slideSizeUnit;
        // The caller's array reference is kept, not copied, so getSlides returns that same array.
        this.slides = slides;
    }

    private HtmlGenerator()
    {
    }

    // HTML generation
    @Override
    public final void addHtml(String html)
    {
        // The string is appended whole, with no escaping.
        appendSubstring(html, 0, html.length());
    }

    @Override
    public final void addHtml(char[] html)
    {
        appendChars(html, 0, html.length);
    }

    @Override
    public final void addHtml(char[] html, int offset, int count)
    {
        appendChars(html, offset, count);
    }

    // Text encoding
    @Override
    public final void addText(String text)
    {
        int count = text.length();
        int i = 0;
        int endIndex = 0;
        // endIndex marks the start of a run of characters that need no escaping; the run is copied
        // in one call just before an entity is written, so "a<b" produces "a", "&lt;", "b", giving
        // "a&lt;b".
        for (; i < count;)
        {
            char ch = text.charAt(i);
            if ('&' == ch)
            {
                if (endIndex < i) appendSubstring(text, endIndex, i - endIndex);
                appendString("&amp;");
                endIndex = ++i;
            }
            else if ('<' == ch)
            {
                if (endIndex < i) appendSubstring(text, endIndex, i - endIndex);
                appendString("&lt;");
                endIndex = ++i;
            }
            else if ('>' == ch)
            {
                if (endIndex < i) appendSubstring(text, endIndex, i - endIndex);
                appendString("&gt;");
                endIndex = ++i;
            }
            else if (('\u00a0' < ch) && ('\u0100' >= ch))
            {
                // Covers U+00A1 to U+0100; the code is formatted with the invariant culture so the
                // digits do not depend on the default locale, and the non-breaking space U+00A0
                // itself passes through unchanged.
                if (endIndex < i) appendSubstring(text, endIndex, i - endIndex);
                appendString("&#");
                appendString(Int32Helper.toStringStyle(ch, CultureInfo.getInvariantCulture()));
                appendString(";");
                endIndex = ++i;
            }
            else
            {
                i++;
            }
        }
        // write the rest after the last escaped character
        if (endIndex < count) appendSubstring(text, endIndex, count - endIndex);
    }

    @Override
    public final void addText(char[] text)
    {
        addText(text, 0, text.length);
    }

    @Override
    public final void addText(char[] text, int offset, int count)
    {
        // Same escaping as the String overload, but the scan covers only text[offset] up to
        // text[end - 1], and endIndex starts at offset rather than zero.
        int end = offset + count;
        int i = offset;
        int endIndex = offset;
        for (; i < end;)
        {
            char ch = text[i];
            if ('&' == ch)
            {
                if (endIndex < i) appendChars(text, endIndex, i - endIndex);
                appendString("&amp;");
                endIndex = ++i;
            }
            else if ('<' == ch)
            {
                if (endIndex < i) appendChars(text, endIndex, i - endIndex);
                appendString("&lt;");
                endIndex = ++i;
            }
            else if ('>' == ch)
            {
                if (endIndex < i) appendChars(text, endIndex, i - endIndex);
                appendString("&gt;");
                endIndex = ++i;
            }
            else if (('\u00a0' < ch) && ('\u0100' >= ch))
            {
                if (endIndex < i) appendChars(text, endIndex, i - endIndex);
                appendString("&#");
                appendString(Int32Helper.toStringStyle(ch, CultureInfo.getInvariantCulture()));
                appendString(";");
                endIndex = ++i;
            }
            else
            {
                i++;
            }
        }
        // write the rest after the last escaped character
        if (endIndex < end) appendChars(text, endIndex, end - endIndex);
    }

    // Attribute encoding
    @Override
    public final void addAttributeValue(String value)
    {
        // The opening quote is written first; the loop escapes '"' as well, so x"y becomes
        // "x&quot;y" with the surrounding quotes.
        appendString("\"");
        int count = value.length();
        int i = 0;
        int endIndex = 0;
        for (; i < count;)
        {
            char ch = value.charAt(i);
            if ('"' == ch)
            {
                if (endIndex < i) appendSubstring(value, endIndex, i - endIndex);
                appendString("&quot;");
                endIndex = ++i;
            }
            else if ('&' == ch)
            {
                if (endIndex < i) appendSubstring(value, endIndex, i - endIndex);
                appendString("&amp;");
                endIndex = ++i;
            }
            else if ('<' == ch)
            {
                if (endIndex < i) appendSubstring(value, endIndex, i - endIndex);
                appendString("&lt;");
                endIndex = ++i;
            }
            else if ('>' == ch)
            {
                if (endIndex < i) appendSubstring(value, endIndex, i - endIndex);
                appendString("&gt;");
                endIndex = ++i;
            }
            else if (('\u00a0' < ch) && ('\u0100' >= ch))
            {
                if (endIndex < i) appendSubstring(value, endIndex, i - endIndex);
                appendString("&#");
                appendString(Int32Helper.toStringStyle(ch, CultureInfo.getInvariantCulture()));
                appendString(";");
                endIndex = ++i;
            }
            else
            {
                i++;
            }
        }
        // write the rest after the last escaped character
        if (endIndex < count) appendSubstring(value, endIndex, count - endIndex);
        // Closing quote; it is written even when value is empty, which gives "".
        appendString("\"");
    }

    @Override
    public final void addAttributeValue(char[] value)
    {
        addAttributeValue(value, 0, value.length);
    }

    @Override
    public final void addAttributeValue(char[] value, int offset, int count)
    {
        // Quotes and escaping match the String overload, but only the slice from offset to offset
        // + count is read.
        appendString("\"");
        int end = offset + count;
        int i = offset;
        int endIndex = offset;
        for (; i < end;)
        {
            char ch = value[i];
            if ('"' == ch)
            {
                if (endIndex < i) appendChars(value, endIndex, i - endIndex);
                appendString("&quot;");
                endIndex = ++i;
            }
            else if ('&' == ch)
            {
                if (endIndex < i) appendChars(value, endIndex, i - endIndex);
                appendString("&amp;");
                endIndex = ++i;
            }
            else if ('<' == ch)
            {
                if (endIndex < i) appendChars(value, endIndex, i - endIndex);
                appendString("&lt;");
                endIndex = ++i;
            }
            else if ('>' == ch)
            {
                if (endIndex < i) appendChars(value, endIndex, i - endIndex);
                appendString("&gt;");
                endIndex = ++i;
            }
            else if (('\u00a0' < ch) && ('\u0100' >= ch))
            {
                if (endIndex < i) appendChars(value, endIndex, i - endIndex);
                appendString("&#");
                appendString(Int32Helper.toStringStyle(ch, CultureInfo.getInvariantCulture()));
                appendString(";");
                endIndex = ++i;
            }
            else
            {
                i++;
            }
        }
        // write the rest after the last escaped character
        if (endIndex < end) appendChars(value, endIndex, end - endIndex);
        appendString("\"");
    }

    // Internal
    private void appendString(String value)
    {
        appendSubstring(value, 0, value.length());
    }

    private void appendSubstring(String value, int offset, int count)
    {
        // Room for the new characters is made before copying, so the copy never writes past the
        // end of dVal.
        ensureCapacity(this.count + count);
        StringHelper.getChars(value, offset, dVal, this.count, count);
        this.count += count;
    }

    private void appendChars(char[] value, int offset, int count)
    {
        ensureCapacity(this.count + count);
        SystemArray2.copyRange(SystemArray2.wrap(value), offset, SystemArray2.wrap(dVal), this.count, count);
        this.count += count;
    }

    final void flush()
    {
        // Only the used part of the buffer is written; characters beyond count from earlier
        // content are ignored.
        output.write(dVal, 0, this.count);
        output.flush();
        // Only count is reset, so the grown array is reused by later appends.
        clearBuffer();
    }

    final boolean hasContent()
    {
        // True while appended characters are still waiting for flush.
        return (this.count > 0);
    }

    // grows the buffer in steps of 512 characters
    private void ensureCapacity(int minCapacity)
    {
        // No reallocation happens while the request still fits.
        if (minCapacity <= dVal.length) return;
        // The new size is rounded up to a multiple of 512, so a count of 1000 plus 100 new
        // characters asks for 1100, rem is 76, and the array grows to 1536.
        int rem = minCapacity % 512;
        if (rem > 0) minCapacity += (512 - rem);

        char[] temp = new char[minCapacity];
        // Only the count valid characters are carried over to the new array.
        SystemArray2.copy(SystemArray2.wrap(dVal), SystemArray2.wrap(temp), this.count);
        dVal = temp;
    }

    private void clearBuffer()
    {
        this.count = 0;
    }

    final RenderSettings getOutput()
    {
        return this.output;
    }

    // Slide size info
    @Override
    public final Dimension2D getSlideImageSize()
    {
        return SizeF.toDimension2D(getSlideSize());
    }

    SizeF getSlideSize()
    {
        // The field itself is returned, so a caller that changes it changes the size this
        // generator reports.
        return this.slideSize;
    }

    @Override
    public final int getSlideImageSizeUnit()
    {
        return slideSizeUnit;
    }

    @Override
    public final String getSlideImageSizeUnitCode()
    {
        // The stored unit position is passed to slideSizeUnitCodes to get the unit's text code.
        return slideSizeUnitCodes.nameAt(slideSizeUnit);
    }

    // Slides info
    @Override
    public final int getPreviousSlideIndex()
    {
        return previousSlideIndex;
    }

    @Override
    public final int getSlideIndex()
    {
        return this.slideIndex;
    }

    @Override
    public final int getNextSlideIndex()
    {
        return nextSlideIndex;
    }

    final int[] getSlides()
    {
        return this.slides;
    }

    /**
     * Sets all three indices together so the getters stay consistent for the slide currently being
     * generated.
     */
    final void setSlideIndices(int previousSlideIndex, int slideIndex, int nextSlideIndex)
    {
        this.previousSlideIndex = previousSlideIndex;
        this.slideIndex = slideIndex;
        this.nextSlideIndex = nextSlideIndex;
    }
}
