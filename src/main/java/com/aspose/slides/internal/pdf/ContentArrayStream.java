/*
 * Presents a list of stream objects as one stream that carries the first stream's dictionary.
 * Dictionary lookups and the filter attribute are answered by the first item. Reading the content
 * walks every item in list order and joins their decoded bytes, so callers see one continuous
 * stream.
 */
package com.aspose.slides.internal.pdf;

import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.pdfstreams.ConcatenatedStream;

public class ContentArrayStream extends StreamBackedAttributeMap {
    private final ValueList items;
    private StreamBackedAttributeMap firstItem;

    /**
     * The base is given an empty map and memory stream, because every lookup is sent to the items;
     * each item must be a StreamBackedAttributeMap or the casts fail.
     */
    public ContentArrayStream(ValueList items) {
        super(new AttributeMap(), new com.aspose.slides.internal.io2.MemoryStream());
        this.items = items;
        if (items.size() > 0) {
            firstItem = (StreamBackedAttributeMap) items.get(0);
        }
    }

    @Override
    public PdfObject tryGetValue(PdfName key) {
        return firstItem.tryGetValue(key);
    }

    @Override
    public PdfObject getRaw(PdfName key) {
        return firstItem.getRaw(key);
    }

    @Override
    public ByteStream getFilteredStream() {
        com.aspose.slides.Collections.Generic.List<ByteStream> streams = new com.aspose.slides.Collections.Generic.List<ByteStream>();
        byte[] zero = com.aspose.slides.internal.encoding.Encoding2.getEncoding("ISO-8859-1").getBytes("\n");
        for (int i = 0; i < items.size(); i++) {
            StreamBackedAttributeMap stream = (StreamBackedAttributeMap) items.get(i);
            streams.addItem(stream.getFilteredStream());
            streams.addItem(new com.aspose.slides.internal.io2.MemoryStream(zero));
        }
        return new ConcatenatedStream(streams);
    }

    @Override
    public PdfObject getFilterAttribute() {
        return firstItem.getFilterAttribute();
    }

}
