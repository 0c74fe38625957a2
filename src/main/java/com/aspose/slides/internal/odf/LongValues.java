/*
 * Collects a list of unsigned 32-bit numbers, each stored in a child element idx as its val
 * attribute. Parsing appends one value per idx child in document order and skips every other
 * child. writeElement emits the container under the caller's prefix and name, followed by one
 * cx:idx element per value. addValue and getValues give callers the same list without going
 * through XML.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.binary.StreamUtils;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

import java.util.Iterator;

public class LongValues extends ElementBase3 {

    public LongValues(com.aspose.slides.ms.System.Xml.XmlReader oXmlReader) {
        parseFrom(oXmlReader);
    }

    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader r) {
        String elementName = r.getLocalName();
        readAttributes(r);
        if (r.isEmptyElement()) return;

        boolean skipped = false;
        // After skip() the reader already stands on the next node; 1 is an element, 15 an end element.
        while (((skipped && !r.isEof()) || r.read()) && !(r.getNodeType() == XmlReader.END_ELEMENT && StringHelper.areEqual(r.getLocalName(), elementName))) {
            skipped = false;

            if (r.getNodeType() == XmlReader.ELEMENT) {
                switch (nameIndex.indexOf(r.getLocalName())) {

                    case 0:
                        // Masking with 4294967295L keeps only the low 32 bits, so the value reads
                        // as unsigned: "-1" becomes 4294967295 and "42" stays 42.
                        this.values.addItem(XmlValueConverter.parseLong(r.getAttribute("val")) & 4294967295L);
                        break;

                    default:
                        r.skip();
                        skipped = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader r) {
    }

    public LongValues() {
        initDefaults();
    }

    @Override
    protected void reset() {
        this.values = new List <Long> ();
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String prefix, UriMappingWriter r, String localName) {
        r.writeStartElement(prefix, localName, null);

        Iterator iterator = this.values.iterator();
        try {
            while (iterator.hasNext()) {
                // Each boxed Long from the list is unwrapped to a primitive before it is formatted
                // with uintToString.
                long e = TypeCasts.castTo(iterator.next(), long.class).longValue();
                // The child prefix is always cx and the name is always idx, independent of the
                // outer element's prefix.
                r.writeStartElement("cx", "idx", null);
                r.writeAttributeString("val", XmlValueConverter.uintToString(e));
                r.writeEndElement();
            }
        } finally {
            if (TypeCasts.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        r.writeEndElement();
    }

    /**
     * The value is stored as given; unlike parsing, no 32-bit mask is applied here.
     */
    public final void addValue(long value) {
        this.values.addItem(value);
    }

    /**
     * Returns a primitive long array built from the list, in list order.
     */
    public final long[] getValues() {
        return StreamUtils.toLongArray(this.values);
    }

    private List < Long > values;

    private static final AttributeNameTable nameIndex;
    static {
        // Index 0 is the child name idx, the only name parseElement acts on.
        nameIndex = new AttributeNameTable("idx");
    }

    public static abstract class ValuesAdder extends com.aspose.slides.ms.System.Delegate {
    }

    public static abstract class ValuesSetter extends com.aspose.slides.ms.System.Delegate {
        public abstract void handle(LongValues values);
    }
}
