package com.aspose.slides.internal.io2;

/**
 * Reads characters from an in-memory string; a null text field means the reader is closed.
 */
@com.aspose.slides.ms.System.StructAttribute()
public class StringReader extends TextReader
{
    private String text;
    private int position;
    private int length;
    static char[] lineTerminators;

    /**
     * Initializes a new instance of the <see cref="StringReader"/> class that
     * reads from the specified string.
     *
     * @param s String containing the text to read.
     */
    public StringReader(String s)
    {
        if (s == null)
        {
            throw new com.aspose.slides.exceptions.ArgumentNullException("s");
        }

        text = s;
        position = 0;
        length = s.length();
    }

    /**
     * Closes the StringReader.
     */
    @Override
    public void close()
    {
        disposeCore(true);
    }

    /**
     * @param disposing Indicates whether Dispose() was called or we are being finalized.
     *  Provides a way for derived classes of TextReader to dispose of resources.
     */
    @Override
    protected void disposeCore(boolean disposing)
    {
        // Every read method checks text and throws ObjectDisposedException once it is null.
        text = null;
        super.disposeCore(disposing);
    }

    /**
     * Return the next available character but don't actually read it from the input stream.
     *
     * @return An integer representing the next character to be read, or -1 if no more characters are available.
     */
    @Override
    public int peek()
    {
        if (text == null) throwClosed();

        // Does not move position; repeated peeks return the same character.
        return position >= length ? -1 : (int)(text.charAt(position));
    }

    /**
     * Reads the next character from the input string and advances the character position by one character.
     *
     * @return An integer representing the next character to be read, or -1 if no more characters are available.
     */
    @Override
    public int read()
    {
        if (text == null) throwClosed();

        // position advances only when a character is returned; at the end it stays put.
        return position >= length ? -1 : (int)(text.charAt(position++));
    }

    /**
     * Reads a block of characters from the input string and advances the character position by count.
     *
     * @param buffer An array of characters used as a data buffer.
     * @param index Starting index in the buffer.
     * @param count Maximum number of characters to read.
     * @return The number of characters that have been read.  This can be less than the number of
     *   characters requested if not enough data is available.
     */
    @Override
    public int readBlock(char[] buffer, int index, int count)
    {
        if (text == null) throwClosed();
        if (buffer == null) throw new com.aspose.slides.exceptions.ArgumentNullException("buffer");
        if (buffer.length - index < count) throw new com.aspose.slides.exceptions.ArgumentException();
        if ((index < 0) || (count < 0)) throw new com.aspose.slides.exceptions.ArgumentOutOfRangeException();

        // Clamps to what remains: length 10, position 7, count 5 reads 3. At the end, 0 is
        // returned.
        int cch = position > length - count ? length - position : count;
        com.aspose.slides.ms.System.StringHelper.getChars(text, position, buffer, index, cch);
        position += cch;
        return cch;
    }

    /**
     * Reads a line of characters from the current string and returns the data
     * as a string.
     *
     * @return The next line from the input string, or null if at the end of the string.
     */
    @Override
    public String readLine()
    {
        if (text == null)
        {
            throwClosed();
        }

        if (position >= text.length())
        {
            // No more characters.
            return null;
        }

        if (lineTerminators == null)
        {
            lineTerminators = new char[] { '\n', '\r' };
        }

    int endPos = com.aspose.slides.ms.System.StringHelper.indexOfAny(text, lineTerminators, position);

        if (endPos == -1)
        {
            // A final line without a terminator; position moves to the end, so the next call
            // returns null.
            return readToEnd();
        }
        else
        {
            // "\r\n" counts as one terminator; a lone '\r' or '\n' counts as one each. "a\n\rb"
            // yields "a", then "", then "b".
            boolean isCRLF = text.charAt(endPos) == '\r' && (endPos + 1 < text.length() && text.charAt(endPos + 1) == '\n');

            /*
            An empty line yields an empty string, unlike the end of the string, which yields null.
            */

            String line = com.aspose.slides.ms.System.StringHelper.substring(text, position, endPos - position);

            position = endPos + (isCRLF ? 2 : 1);

            return line;
        }
    }

    /**
     * Reads all characters from the current position to the end of the string
     * and returns them as one string.
     *
     * @return A string containing all characters from the current position to the end of the string.
     */
    @Override
    public String readToEnd()
    {
        if (text == null)
        {
            throwClosed();
        }

    String chars = com.aspose.slides.ms.System.StringHelper.substring(text, position, length - position);
        position = length;

        return chars;
    }

    static void throwClosed()
    {
        throw new com.aspose.slides.exceptions.ObjectDisposedException("StringReader", "Cannot read from a closed StringReader");
    }
}
