package com.aspose.slides.internal.lexer;

import com.aspose.slides.internal.io2.TextReader;
import com.aspose.slides.ms.System.IDisposable;

/**
 * Reads the characters of a lexer's input one at a time from a text reader.
 */
public class InputReader implements IDisposable {
    private TextReader reader;

    public InputReader(TextReader reader) {
        this.reader = reader;
    }

    /**
     * The next character, or -1 once the input is used up.
     */
    public final int read() {
        if (reader == null) {
            return -1;
        }

        return reader.read();
    }

    @Override
    public final void dispose() {
        // A second call does nothing because the reader is cleared.
        if (reader != null) {
            reader.dispose();
            reader = null;
        }
    }
}
