/*
 * Builds every write and writeLine overload on the single abstract write(char), so a subclass
 * needs only that and getEncoding to work, and may override write(char[], int, int) or
 * write(String) for bulk output. Numbers and format strings become text through formatProvider,
 * and each writeLine is a write followed by write(coreNewLine). Strings reach write(char) through
 * write(char[]) and the checked write(char[], int, int). close() and dispose() both call
 * dispose(true), which the base leaves empty for subclasses to release what they hold.
 */
package com.aspose.slides.internal.io2;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.encoding.Encoding2;
import com.aspose.slides.ms.System.FormatProvider;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;

/**
 * A writer of characters. Subclasses supply {@link #write(char)} and {@link #getEncoding()}; every
 * other write turns its value into text and ends in write(char). writeLine appends the newline
 * string, by default the platform line separator.
 */
public abstract class RenderSettings implements IDisposable {
    /**
     * The characters that writeLine appends.
     */
    protected char[] coreNewLine = System.lineSeparator().toCharArray();

    /**
     * Formats numbers and format strings; null for the current culture.
     */
    protected FormatProvider formatProvider;

    protected RenderSettings() {
    }

    protected RenderSettings(FormatProvider formatProvider) {
        this.formatProvider = formatProvider;
    }

    /**
     * A writer that forwards to the given one with each call under one lock, so that writes from
     * several threads do not interleave.
     */
    public static RenderSettings fromWriter(RenderSettings writer) {
        if (writer == null) {
            throw new ArgumentNullException("writer");
        }
        // A writer already wrapped is returned as it is, so wrapping twice does not add a second
        // layer.
        if (writer instanceof SynchronizedTextWriter) {
            return writer;
        }
        return new SynchronizedTextWriter(writer, false);
    }

    public abstract Encoding2 getEncoding();

    public FormatProvider getFormatProvider() {
        return formatProvider;
    }

    public String getNewLine() {
        return new String(coreNewLine);
    }

    /**
     * A null value restores the platform line separator.
     */
    public void setNewLine(String value) {
        if (value == null) {
            value = System.lineSeparator();
        }
        // Any string is taken, including an empty one, which makes writeLine add nothing after the
        // value.
        coreNewLine = value.toCharArray();
    }

    public void close() {
        dispose(true);
    }

    @Override
    public void dispose() {
        dispose(true);
    }

    protected void dispose(boolean disposing) {
    }

    /**
     * Writes out what is buffered. The base buffers nothing.
     */
    public void flush() {
    }

    public abstract void write(char value);

    public void write(char[] buffer) {
        if (buffer != null) {
            write(buffer, 0, buffer.length);
        }
    }

    /**
     * Every check runs before any character is written, so a bad range writes nothing; then each
     * character goes to write(char) on its own, which subclasses may replace with a bulk copy.
     */
    public void write(char[] buffer, int index, int count) {
        if (buffer == null) {
            throw new ArgumentNullException("buffer", "Buffer cannot be null.");
        }
        if (index < 0) {
            throw new com.aspose.slides.exceptions.ArgumentOutOfRangeException("index", "Non-negative number required.");
        }
        if (count < 0) {
            throw new com.aspose.slides.exceptions.ArgumentOutOfRangeException("count", "Non-negative number required.");
        }
        if (buffer.length - index < count) {
            throw new com.aspose.slides.exceptions.ArgumentException("Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection.");
        }
        for (int i = 0; i < count; i++) {
            write(buffer[index + i]);
        }
    }

    /**
     * Writes "True" or "False".
     */
    public void write(boolean value) {
        write(value ? "True" : "False");
    }

    public void write(int value) {
        // For example write(-12) writes '-', '1' and '2' through write(String).
        write(Integer.toString(value));
    }

    public void write(long value) {
        write(Long.toString(value));
    }

    public void write(float value) {
        // The text depends on formatProvider, so one value may print differently under different
        // providers.
        write(com.aspose.slides.ms.System.FloatHelper.toStringStyle(value, formatProvider));
    }

    public void write(double value) {
        write(com.aspose.slides.ms.System.DoubleHelper.format(value, formatProvider));
    }

    public void write(String value) {
        // Null writes nothing; otherwise the characters go through write(char[]), which reaches
        // the overridable range overload.
        if (value != null) {
            write(value.toCharArray());
        }
    }

    /**
     * Writes the value's text; null writes nothing.
     */
    public void write(Object value) {
        if (value != null) {
            write(value.toString());
        }
    }

    public void write(String format, Object arg0) {
        // The format is filled in with formatProvider first, and the result is written as one
        // string.
        write(StringHelper.formatWithProvider(formatProvider, format, arg0));
    }

    public void write(String format, Object arg0, Object arg1) {
        write(StringHelper.formatWithProvider(formatProvider, format, arg0, arg1));
    }

    public void write(String format, Object arg0, Object arg1, Object arg2) {
        write(StringHelper.formatWithProvider(formatProvider, format, arg0, arg1, arg2));
    }

    public void write(String format, Object[] arg) {
        write(StringHelper.formatWithProvider(formatProvider, format, arg));
    }

    public void writeLine() {
        // Writes the characters last set by setNewLine; after setNewLine("\n"), writeLine(7)
        // writes '7' and then '\n'.
        write(coreNewLine);
    }

    public void writeLine(char value) {
        write(value);
        writeLine();
    }

    public void writeLine(char[] buffer) {
        write(buffer);
        writeLine();
    }

    public void writeLine(char[] buffer, int index, int count) {
        write(buffer, index, count);
        writeLine();
    }

    public void writeLine(boolean value) {
        write(value);
        writeLine();
    }

    public void writeLine(int value) {
        write(value);
        writeLine();
    }

    public void writeLine(long value) {
        write(value);
        writeLine();
    }

    public void writeLine(float value) {
        write(value);
        writeLine();
    }

    public void writeLine(double value) {
        write(value);
        writeLine();
    }

    public void writeLine(String value) {
        write(value);
        writeLine();
    }

    public void writeLine(Object value) {
        write(value);
        writeLine();
    }

    public void writeLine(String format, Object arg0) {
        // The formatted text goes to writeLine(String), so the newline follows it.
        writeLine(StringHelper.formatWithProvider(formatProvider, format, arg0));
    }

    public void writeLine(String format, Object arg0, Object arg1) {
        writeLine(StringHelper.formatWithProvider(formatProvider, format, arg0, arg1));
    }

    public void writeLine(String format, Object arg0, Object arg1, Object arg2) {
        writeLine(StringHelper.formatWithProvider(formatProvider, format, arg0, arg1, arg2));
    }

    public void writeLine(String format, Object[] arg) {
        writeLine(StringHelper.formatWithProvider(formatProvider, format, arg));
    }

    //region Named forms of the write overloads

    public final void writeChar(char value) {
        // The named forms are final and only forward to the matching overload, so overriding that
        // overload changes them too.
        write(value);
    }

    public final void writeString(String value) {
        write(value);
    }

    public final void writeText(String value) {
        write(value);
    }

    public final void writeInt(int value) {
        write(value);
    }

    public final void writeFloat(float value) {
        write(value);
    }

    public final void writeBoolean(boolean value) {
        write(value);
    }

    public final void writeObject(Object value) {
        write(value);
    }

    /**
     * Writes the formatted text followed by the newline.
     */
    public final void writeFormatted(String format, Object... arg) {
        // arg arrives as an Object[], so this reaches writeLine(String, Object[]).
        writeLine(format, arg);
    }

    public final void writeFormattedPair(String format, Object arg0, Object arg1) {
        writeLine(format, arg0, arg1);
    }

    public final void writeFormattedTriple(String format, Object arg0, Object arg1, Object arg2) {
        writeLine(format, arg0, arg1, arg2);
    }

    //endregion
}
