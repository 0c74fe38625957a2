/*
 * Holds an ordered list of connection elements under one XML element. parseElement turns each
 * child named cxn into a CxnElement through its reader constructor and appends it, skipping every
 * other child. writeElement writes the list back in the same order as dgm:cxn elements. The list
 * itself is created in reset, and both parsing and appending rely on it existing. Other code can
 * append through the delegate returned by getCxnAppender or remove entries directly.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class CxnList extends ElementBase3 {
    private List<CxnElement> cxns;
    private CxnElement.CxnAdder cxnAdder;
    private CxnElement.CxnAppender cxnAppender;
    /**
     * Single-entry table for recognizing cxn children; any other name gets a different index and
     * is skipped.
     */
    private static final AttributeNameTable cxnLookup = new AttributeNameTable("cxn");

    @Override
    protected void parseElement(XmlReader reader) {
        String name;
        boolean loop;
        name = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        loop = false;
        // after a skip the reader already stands on the next node
        while ((loop && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), name))) {
            loop = false;
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                switch (cxnLookup.indexOf(reader.getLocalName())) {
                    case 0: {
                        // The CxnElement constructor consumes the whole cxn subtree, so the next
                        // loop pass reads the node after it.
                        CxnElement cxn = new CxnElement(reader);
                        this.cxns.addItem(cxn);
                        break;
                    }
                    default:
                        reader.skip();
                        loop = true;
                        break;
                }
            }
        }

    }

    /**
     * Any attributes on this element are ignored.
     */
    private void readAttributes(XmlReader reader) {
    }

    public CxnList(XmlReader reader) {
        parseFrom(reader);
    }

    public CxnList() {
        initDefaults();
    }

    @Override
    protected void reset() {
        // Each reset discards earlier connections by replacing the list.
        cxns = new List<>();
    }

    @Override
    protected void initDelegates() {
        // This adder has only an id and no factory method; appending goes through cxnAppender.
        cxnAdder = new CxnElement.CxnAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_CxnListElementData.AddCxnInternal()";
            }
        };

        cxnAppender = new CxnElement.CxnAppender() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_CxnListElementData.AppendCxnInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_CxnElementData)";
            }

            @Override
            public void append(CxnElement cxn) {
                appendCxn(cxn);
            }
        };
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        {
            // In the finally block the iterator is disposed when it implements IDisposable, even
            // if writing a child throws.
            Iterator iterator = cxns.iterator();
            try {
                while (iterator.hasNext()) {
                    ((CxnElement) iterator.next()).writeElement("dgm", writer, "cxn");
                }
            } finally {
                if (TypeCasts.isDisposableIterator(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }
        }
        writer.writeEndElement();
    }

    public final CxnElement.CxnAppender getCxnAppender() {
        return this.cxnAppender;
    }

    private void appendCxn(CxnElement cxn) {
        this.cxns.addItem(cxn);
    }

    public final void removeCxn(CxnElement cxn) {
        this.cxns.removeItem(cxn);
    }

    /**
     * Returns the connections as an array in list order.
     */
    public final CxnElement[] getCxns() {
        return this.cxns.toArray(new CxnElement[0]);
    }

    public static abstract class CxnListSetter extends Delegate {
    }

    /**
     * DataModel implements this to create its connection list.
     */
    public static abstract class CxnListGetter extends Delegate {
        public abstract CxnList get();
    }
}
