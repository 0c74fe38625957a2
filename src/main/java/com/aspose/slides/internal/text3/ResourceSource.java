/*
 * Holds a text reader for input that comes either from a byte stream or from the path string,
 * rebuilding the reader whenever the path or source is set and releasing it on dispose.
 */
package com.aspose.slides.internal.text3;

import com.aspose.slides.internal.dom.HtmlConstants;
import com.aspose.slides.internal.encoding.Encoding2;
import com.aspose.slides.internal.input.IInputSource;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.io2.PeekableReader;
import com.aspose.slides.internal.io2.StringReader;
import com.aspose.slides.internal.io2.TextReader;
import com.aspose.slides.ms.System.StringHelper;

public class ResourceSource implements IInputSource {
    @Override
    public final TextReader getReader() {
        return this.reader;
    }

    @Override
    public final ByteStream getParent() {
        return this.parent;
    }

    @Override
    public final String getPath() {
        return this.path;
    }

    @Override
    public final void setPath(String path) {
        this.path = path;
        this.reader = new StringReader(path);
    }

    @Override
    public final void setSource(String source) {
        this.source = source;
        if (this.parent != null) {
            // With a parent stream the source names the encoding, falling back to
            // HtmlConstants.emptyValue when it is null or empty; without a parent a set path is
            // read as a string, and with neither the reader stays as it was.
            Encoding2 encoding = StringHelper.isNullOrEmpty(this.source) ? HtmlConstants.emptyValue : Encoding2.getEncoding(this.source);
            this.reader = new PeekableReader(this.parent, encoding);
        } else if (this.path != null) {
            this.reader = new StringReader(this.path);
        }
    }

    @Override
    public final void dispose() {
        // The reader is nulled after disposal, so a second dispose does nothing more.
        this.parent = null;
        if (this.reader != null) {
            this.reader.dispose();
            this.reader = null;
        }
    }

    private String path;
    private String source;
    private TextReader reader;
    private ByteStream parent;
}
