/*
 * Holds one package part: a uri fixed at construction, a content type, a byte stream that starts
 * as an empty MemoryStream, and relationships built from the same uri.
 */
package com.aspose.slides.internal.parts;

import com.aspose.slides.internal.binary.StreamUtils;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.io2.Path;
import com.aspose.slides.ms.System.StringHelper;

public class Part
{
    private final String uri;
    private String contentType;

    public Part(String uri, String contentType)
    {
        // The uri is checked before any field is set, because the relationships object is built
        // from it.
        StreamUtils.checkNotNullOrEmpty(uri, "partName");

        this.uri = uri;
        this.contentType = contentType;
        this.stream = new MemoryStream();
        this.relationships = new PartRelationships(uri);
    }

    private ByteStream stream;
    private final PartRelationships relationships;

    public final String getUri()
    {
        return uri;
    }

    public final String getExtension()
    {
        // Leading dots are trimmed from the extension, so an extension of ".xml" becomes "xml".
        return StringHelper.trimStart(Path.getExtension(uri), '.');
    }

    public final String getContentType()
    {
        return contentType;
    }

    public final ByteStream getStream()
    {
        return stream;
    }

    public final PartRelationships getRelationships()
    {
        return relationships;
    }
}
