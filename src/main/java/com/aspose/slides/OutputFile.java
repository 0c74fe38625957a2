package com.aspose.slides;

import com.aspose.slides.internal.io2.ByteStream;

/**
 * A file of a web document's output, written when the document is saved.
 */
public abstract class OutputFile implements IOutputFile {
    /**
     * Writes the file's content to the stream.
     */
    public abstract void writeTo(ByteStream outputStream);
}
