/*
 * Collects written characters in a MutableString, either a fresh one or one passed by the caller,
 * and returns the accumulated text from toString. Each write method throws ObjectDisposedException
 * once close or dispose has set the closed flag, and getEncoding reports Unicode.
 */
package com.aspose.slides.internal.io2;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.ObjectDisposedException;
import com.aspose.slides.internal.encoding.Encoding2;
import com.aspose.slides.internal.encoding.MutableString;
import com.aspose.slides.ms.System.FormatProvider;
import com.aspose.slides.ms.System.StructAttribute;

@StructAttribute()
public class StringWriter extends RenderSettings
{
    public StringWriter()
    {
        this(new MutableString());

    }

    public StringWriter(FormatProvider formatProvider)
    {
        this(new MutableString(), formatProvider);
    }

    public StringWriter(MutableString sb)
    {
        this(sb, null);
    }

    public StringWriter(MutableString sb, FormatProvider formatProvider)
    {
        // The formatProvider assigned below is inherited and may be null, as the one-argument
        // constructors pass.
        super();
        // A null builder is rejected here, so the write methods never see one.
        if (sb == null)
        {
            throw new ArgumentNullException("sb");
        }
        builder = sb;
        this.formatProvider = formatProvider;
    }

    @Override
    public Encoding2 getEncoding()
    {
        return Encoding2.getUnicode();
    }

    @Override
    public void close()
    {
        dispose(true);
        closed = true;
    }

    @Override
    protected void dispose(boolean disposing)
    {
        // The flag is set after the superclass cleanup, so disposing through either path blocks
        // later writes.
        super.dispose(disposing);
        closed = true;
    }

    @Override
    public String toString()
    {
        return builder.toString();
    }

    @Override
    public void write(char value)
    {
        if (closed)
        {
            throw new ObjectDisposedException("StringReader", "Cannot write to a closed StringWriter");
        }

        builder.appendChar(value);
    }

    @Override
    public void write(String value)
    {
        if (closed)
        {
            throw new ObjectDisposedException("StringReader", "Cannot write to a closed StringWriter");
        }

        builder.appendString(value);
    }

    @Override
    public void write(char[] buffer, int index, int count)
    {
        if (closed)
        {
            throw new ObjectDisposedException("StringReader", "Cannot write to a closed StringWriter");
        }

        if (buffer == null)
        {
            throw new ArgumentNullException("buffer");
        }
        if (index < 0)
        {
            throw new ArgumentOutOfRangeException("index", "< 0");
        }
        if (count < 0)
        {
            throw new ArgumentOutOfRangeException("count", "< 0");
        }
        // Written as index > length - count rather than index + count > length so large values
        // cannot overflow; e.g. length 10, index 8, count 3 gives 8 > 7 and throws.
        if (index > buffer.length - count)
        {
            throw new ArgumentException("index + count > buffer.Length");
        }

        builder.appendCharRange(buffer, index, count);
    }

    /**
     * The same object the caller passed in, so text written here also appears in that
     * MutableString.
     */
    private MutableString builder;

    /**
     * Set by close and dispose and never cleared.
     */
    private boolean closed;
}
