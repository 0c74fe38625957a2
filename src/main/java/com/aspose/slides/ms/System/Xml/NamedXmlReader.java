package com.aspose.slides.ms.System.Xml;

import com.aspose.slides.internal.io2.ByteStream;

/**
 * A reader over a document that is known by a URI: references inside the document (includes,
 * imports, external entities) resolve against that URI.
 */
public class NamedXmlReader extends XmlReader {
    private final String baseUri;
    private final ByteStream input;

    public NamedXmlReader(String baseUri, ByteStream input) {
        super(input);
        this.baseUri = baseUri;
        this.input = input;
    }

    /** The URI the document is known by. */
    public String getBaseURI() {
        return baseUri;
    }

    /** The stream the document is read from. */
    public ByteStream getInput() {
        return input;
    }
}
