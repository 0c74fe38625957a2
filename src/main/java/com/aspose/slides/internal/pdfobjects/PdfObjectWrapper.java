/*
 * Wraps a PDF stream object so that its decoded bytes and filter names can be read. The static
 * wrap method accepts either a stream object or a non-empty array, which it passes to
 * ContentArrayStream. Either way the result becomes the single source field that all other members
 * read.
 */
package com.aspose.slides.internal.pdfobjects;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.IOException;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.pdf.ContentArrayStream;
import com.aspose.slides.internal.pdf.PdfName;
import com.aspose.slides.internal.pdf.PdfNode;
import com.aspose.slides.internal.pdf.PdfObject;
import com.aspose.slides.internal.pdf.StreamBackedAttributeMap;
import com.aspose.slides.internal.pdf.ValueList;
import com.aspose.slides.internal.pdflists.AttributeBackedList;
import com.aspose.slides.internal.util.StreamUtils;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.ReflectType;
import com.aspose.slides.ms.System.StringHelper;

public class PdfObjectWrapper implements PdfNode {
    public PdfObjectWrapper(StreamBackedAttributeMap source) {
        this.source = source;
    }

    /**
     * Returns null for null input and for an empty array; any other unsupported type raises an
     * IOException that names the object's runtime type.
     */
    public static PdfObjectWrapper wrap(PdfObject cosObject) {
        PdfObjectWrapper imageContents = null;

        if (cosObject instanceof StreamBackedAttributeMap) {
            StreamBackedAttributeMap obj = (StreamBackedAttributeMap) cosObject;
            imageContents = new PdfObjectWrapper(obj);
        } else if (cosObject instanceof ValueList && ((ValueList) cosObject).size() > 0) {
            ValueList array = (ValueList) cosObject;
            ContentArrayStream arrayStream = new ContentArrayStream(array);
            imageContents = new PdfObjectWrapper(arrayStream);
        } else if (cosObject != null) {
            ReflectType type = ObjectUtil.typeOf(cosObject);
            String excMsg = StringHelper.format("Unknown type is encountered: {0}", type.getName());
            throw new IOException(excMsg);
        }

        return imageContents;
    }

    private final StreamBackedAttributeMap source;

    @Override
    public final PdfObject getDictionary() {
        return this.source;
    }

    /**
     * Opens the filtered stream from the source and copies it into an in-memory stream, then
     * returns that stream's bytes; the filtered stream is disposed even when the copy throws.
     */
    public final byte[] getBytes() {
        MemoryStream stream = new MemoryStream();
        ByteStream filteredStream = null;

        try {
            filteredStream = this.source.getFilteredStream();
            StreamUtils.copy(filteredStream, stream, 4096);
        } finally {
            if (filteredStream != null)
                filteredStream.dispose();
        }

        return StreamUtils.toByteArray(stream);
    }

    public final StreamBackedAttributeMap getObject() {
        return this.source;
    }

    /**
     * A single filter name gives an AttributeBackedList tied to the source's Filter attribute, an
     * array gives all of its PdfName items, and a missing or differently typed attribute leaves
     * the empty list.
     */
    public final List<PdfName> getFilterNames() {
        List<PdfName> result = new List<>();
        PdfObject filter = this.source.getFilterAttribute();

        if (filter instanceof PdfName) {
            PdfName filterName = (PdfName) filter;
            result = new AttributeBackedList<>(filterName, filterName, this.source, PdfName.filter());
        } else if (filter instanceof ValueList) {
            result = ((ValueList) filter).getAllOf(PdfName.class);
        }

        return result;
    }
}
