/*
 * Unpacks an object stream, where many objects are stored in one decoded stream. The inherited
 * PdfParser readers do the parsing. The stream's /N value tells how many number/offset pairs open
 * the data. The objects then follow in order, and each one is paired by position with the number
 * from its header pair. Each object is wrapped as an IndirectReference with generation 0 and
 * collected into a list.
 */
package com.aspose.slides.internal.pdfparse;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.pdf.IndirectReference;
import com.aspose.slides.internal.pdf.LongValue;
import com.aspose.slides.internal.pdf.PdfDocument;
import com.aspose.slides.internal.pdf.PdfName;
import com.aspose.slides.internal.pdf.PdfObject;
import com.aspose.slides.internal.pdf.StreamBackedAttributeMap;

public class ObjectStreamParser extends PdfParser {

    private List<PdfObject> parsedObjects;
    private List<Long> objectNumbers;
    private StreamBackedAttributeMap objectStream;

    /**
     * The lexer reads the stream's filtered data. Any references met inside the objects are
     * registered in the given document, so it must be set before parsing.
     */
    public ObjectStreamParser(StreamBackedAttributeMap objectStream, PdfDocument document) {
        super(objectStream.getFilteredStream());
        this.objectStream = objectStream;
        setDocument(document);
    }

    public final void parseObjects() {
        try {
            PdfName nKey = PdfName.fromString("N");
            // The stream dictionary's N value gives how many header pairs to read and how many
            // objects to keep.
            int count = objectStream.getInt(nKey);

            objectNumbers = new List<Long>();
            parsedObjects = new List<PdfObject>();
            // The stream starts with pairs of object number and offset.
            for (int i = 0; i < count; i++) {
                long objectNumber = getReader().readLong();
                // The offset half of each pair is read and discarded, since the objects are taken
                // one after another instead.
                getReader().parseLong();
                objectNumbers.addItem(objectNumber);
            }

            PdfObject entity = null;
            int i = 0;
            while ((entity = readObject()) != null) {
                IndirectReference indirectReference = new IndirectReference(entity);

                indirectReference.setGeneration(LongValue.zero());

                // Objects beyond the N numbered ones end the loop. For example, N=2 with header
                // "10 0 11 25" yields numbers 10 and 11, and a third object is dropped.
                if (i >= objectNumbers.size()) {
                    break;
                }

                indirectReference.setObjectNumber(LongValue.valueOf(objectNumbers.get_Item(i)));

                parsedObjects.addItem(indirectReference);
                if (!getReader().isEof()) {
                    // A token starting with 'e' between objects, such as endobj, is consumed so
                    // the next readObject starts on a value.
                    if (getReader().peekChar() == 'e') {
                        getReader().readToken();
                    }
                }
                i++;
            }
        } finally {
            // The lexer is disposed even when parsing fails.
            getReader().dispose();
        }
    }

    /**
     * This returns null until parseObjects has run.
     */
    public final List<PdfObject> getParsedObjects() {
        return parsedObjects;
    }
}
