package com.aspose.slides.internal.io2;

import com.aspose.slides.internal.encoding.MutableString;
import com.aspose.slides.ms.System.GarbageCollector;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.StructAttribute;

/**
 * The default read and peek return -1, so a subclass that overrides neither reads as empty.
 * readBlock, readLine and readToEnd are all built on read.
 */
@StructAttribute
public abstract class TextReader implements IDisposable {
    //region Fields
    /**
     * A <see cref="T:System.IO.TextReader" /> object with which no characters can be read.
     */
    public static TextReader EMPTY = new EmptyTextReader();
    //endregion

    //region Ctors

    /**
     * Initializes a new instance of the {@link TextReader} class.
     */
    protected TextReader() {
    }

    //endregion

    //region Methods

    /**
     * Closes the <see cref="TextReader" />.
     */
    public void close() {
        // close and dispose do the same thing.
        disposeCore(true);
    }

    public void dispose() {
        disposeCore(true);
    }

    /**
     * Releases all resources used by the <see cref="T:System.IO.TextReader" />.
     * <p>
     * <p>
     * <p>Releases the unmanaged resources used by the <see cref="TextReader" /> object
     * and optionally releases the managed resources</p>
     *
     * @param flag <value>true</value> to release both managed and unmanaged
     *             resources; <value>false</value> to release only unmanaged resources.
     */
    protected void disposeCore(boolean flag) {
        if (flag) {
            // suppressFinalize runs only when disposeCore is called with true.
            GarbageCollector.suppressFinalize(this);
        }
    }

    /**
     * Reads the next character without changing the state of the reader or the character source.
     * Returns the next available character without actually reading it from the reader.
     *
     * @return An integer representing the next character to be read, or -1 if no more characters are available or
     * the reader does not support seeking.
     */
    public int peek() {
        return -1;
    }

    /**
     * Reads the next available character and makes the next character available.
     *
     * @return The next character as an integer. If no more characters are available, the return value is -1.
     */
    public int read() {
        return -1;
    }

    /**
     * Reads a maximum of <c>count</c> characters from a stream and writes the data to buffer, beginning at <c>index</c>.
     *
     * @param array  The buffer to write the data into.
     * @param offset The starting index in the buffer at which to begin writing.
     * @param count  The maximum number of characters to read.
     * @return The number of characters that have been read, or 0 if at the end of the input stream. The number will be
     * less than or equal to <c>count</c>, depending on whether the data is available or not.
     */
    public int readBlock(char[] array, final int offset, final int count) {
        // Stops early at end of input and returns the partial count. For example, count 5 with 3
        // characters left returns 3, and entries past offset + 3 are left untouched.
        int n = 0;
        while (n < count) {
            final int n2 = read();
            if (n2 == -1) {
                return n;
            }
            array[offset + n] = (char) n2;
            ++n;
        }
        return n;
    }

    /**
     * Synchronously reads the next line of characters from the input stream and returns the data as a string without the line terminator.
     *
     * @return The next line from the input stream, or <c>null</c> if all characters have been read.
     */
    public String readLine() {
        // LF, CR and CRLF each end a line. CRLF is consumed as one terminator through peek. If
        // peek returns -1, as in this base class, the LF stays behind and the next call returns an
        // empty line.
        final MutableString sb = new MutableString();
        int n;
        while ((n = this.read()) != -1 && n != 10) {
            if (n != 13) {
                sb.appendChar((char) n);
            } else {
                if (this.peek() == 10) {
                    this.read();
                }
                break;
            }
        }
        // null is returned only at end of input with nothing collected. An empty line returns "",
        // and a last line without a terminator is still returned.
        if (n == -1 && sb.getLength() == 0) {
            return null;
        }
        return sb.toString();
    }

    /**
     * Reads all characters from the current position to the end of the TextReader and returns them as one string.
     *
     * @return A string containing all characters from the current position to the end of the TextReader.
     */
    public String readToEnd() {
        final MutableString sb = new MutableString();
        int n;
        // At end of input this returns "", never null.
        while ((n = read()) != -1) {
            sb.appendChar((char) n);
        }
        return sb.toString();
    }

    //endregion

    static final class EmptyTextReader extends TextReader {
        /**
         * Synchronously reads the next line of characters from the input stream and returns the data as a string without the line terminator.
         */
        public String readLine() {
            // Always null: the empty reader has no lines.
            return null;
        }

        /**
         * Reads all characters from the current position to the end of the TextReader and returns them as one string.
         *
         * @return A string that contains all characters from the current position to the end of the TextReader.
         */
        public String readToEnd() {
            return StringHelper.EMPTY;
        }

    }
}
