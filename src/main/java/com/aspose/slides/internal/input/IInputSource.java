package com.aspose.slides.internal.input;

import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.io2.TextReader;
import com.aspose.slides.ms.System.IDisposable;

/**
 * A document to parse, read as text from a stream in a named encoding or from a path.
 */
public interface IInputSource extends IDisposable {
    /**
     * The reader of the document text.
     */
    TextReader getReader();

    /**
     * The stream the document is read from, or null.
     */
    ByteStream getParent();

    String getPath();

    void setPath(String path);

    /**
     * Sets the name of the encoding of the stream, which takes effect for the reader.
     */
    void setSource(String source);
}
