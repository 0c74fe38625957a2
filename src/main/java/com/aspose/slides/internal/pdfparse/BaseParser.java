/*
 * Holds what every parser subclass shares: a CosLexer built over the given byte stream and a map
 * from number/generation pairs to indirect references. Both are created once in the constructor
 * and set through private setters, so subclasses can only read them through the getters.
 */
package com.aspose.slides.internal.pdfparse;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.pdf.IndirectReference;
import com.aspose.slides.internal.pdf.LongPair;
import com.aspose.slides.internal.pdfobjects.CosLexer;
import com.aspose.slides.internal.text2.Debug;

public abstract class BaseParser {

    private CosLexer reader;

    public final CosLexer getReader() {
        return reader;
    }

    private void setReader(CosLexer value) {
        reader = value;
    }

    private Dictionary<LongPair, IndirectReference> objects;

    public final Dictionary<LongPair, IndirectReference> getObjects() {
        return objects;
    }

    private void setObjects(Dictionary<LongPair, IndirectReference> value) {
        objects = value;
    }

    /**
     * The stream must not be null; this is asserted before the map and the lexer are built.
     */
    protected BaseParser(ByteStream stream) {
        Debug.assertTrue(stream != null);

        setObjects(new Dictionary<LongPair, IndirectReference>());
        setReader(new CosLexer(stream));
    }
}
