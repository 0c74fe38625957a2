package com.aspose.slides.internal.pdf;

import com.aspose.slides.internal.blobs.BlobFactory;
import com.aspose.slides.internal.blobs.BlobHandler;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.streams.StreamCopier;

/**
 * Base of the PDF object model: names, strings, numbers, booleans, arrays, dictionaries, streams,
 * indirect references and the null object. Each subclass writes its own PDF syntax in toString.
 * The dictionary lookups here let a caller read an object that may be a dictionary, a stream or a
 * reference to one without checking first; any other object has no entries.
 */
public abstract class PdfObject implements PdfNode {
    private static final PdfObject NULL = new NullObject();

    /**
     * The single PDF null object. Readers compare against it by identity, so it is never copied.
     */
    public static PdfObject nullObject() {
        return NULL;
    }

    /**
     * The object an indirect reference points to (which may still be unresolved, so null), or this
     * object itself for any other object.
     */
    public PdfObject dereference() {
        if (this instanceof IndirectReference) {
            return ((IndirectReference) this).getObject();
        }

        return this;
    }

    /**
     * The object itself, where a wrapper would give the object it wraps.
     */
    public PdfObject getDictionary() {
        return this;
    }

    /**
     * The value under key, with references resolved and the null object given as null, when this
     * object is a dictionary or refers to one (dictionaries override this); null otherwise.
     */
    public PdfObject getRaw(PdfName key) {
        PdfObject target = dereference();
        if (target == null || target == this) {
            return null;
        }

        return target.getRaw(key);
    }

    /**
     * The integer under key, a real being rounded; -1 when the key is missing or not a number.
     */
    public int getInt(PdfName key) {
        PdfObject value = getRaw(key);
        if (value instanceof NumericValue) {
            return ((NumericValue) value).getIntValue();
        }

        return -1;
    }

    /**
     * The decoded data of the stream this object is or refers to, with all its filters applied;
     * null when it is no stream.
     */
    public BlobHandler getStreamData() {
        PdfObject target = dereference();
        if (!(target instanceof StreamBackedAttributeMap)) {
            return null;
        }

        ByteStream decoded = ((StreamBackedAttributeMap) target).getFilteredStream();
        MemoryStream data = new MemoryStream();
        try {
            decoded.seek(0, 0);
            StreamCopier.copy(decoded, data);
        } finally {
            decoded.dispose();
        }

        return BlobFactory.create(data.toArray());
    }

    private static final class NullObject extends PdfObject {
        @Override
        public String toString() {
            return "null";
        }
    }
}
