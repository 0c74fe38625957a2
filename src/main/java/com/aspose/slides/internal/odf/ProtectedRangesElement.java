/*
 * Reads and writes a container element whose only recognized children are protectedRange elements.
 * parseElement walks the children of the current element until its matching end tag. Each
 * protectedRange child becomes a ProtectedRange built from the reader and is appended to
 * protectedRanges in document order, and any other child is skipped. writeElement emits the start
 * tag, then each stored range as an ssml protectedRange child, then the end tag, so ranges come
 * back out in the order they were read.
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

public class ProtectedRangesElement extends ElementBase3 {
    /**
     * Holds the ranges in document order. It is allocated by reset, and parseElement calls addItem
     * on it without a null check, so the list must exist before parsing starts.
     */
    private List<ProtectedRange> protectedRanges;

    private ProtectedRange.ProtectedRangeHolder addRangeDelegate;
    private ProtectedRange.ProtectedRangeCallback appendRangeDelegate;

    private static final AttributeNameTable childNames = new AttributeNameTable(new String[]{"protectedRange"});

    @Override
    protected void parseElement(XmlReader reader) {
        boolean cycleEnd = false;
        // The element's own local name is kept so the loop stops at the end tag of this element
        // and not at an end tag of another name.
        String str1 = reader.getLocalName();

        readAttributes(reader);
        // A self-closing element has no children, so the list stays as reset left it.
        if (reader.isEmptyElement())
            return;

        // After a skipped child the reader already stands on the next node, so no read is needed.
        while ((cycleEnd && !reader.isEof()) || reader.read()) {
            // 15: end element, 1: element
            if ((reader.getNodeType() == XmlReader.END_ELEMENT) && (StringHelper.equalsOrdinal(reader.getLocalName(), str1)))
                break;

            cycleEnd = false;
            switch (reader.getNodeType()) {
                case XmlReader.ELEMENT:

                    switch (childNames.indexOf(reader.getLocalName())) {
                        case 0: {
                            ProtectedRange temp = new ProtectedRange(reader);
                            // Duplicates are kept: two identical protectedRange children give two
                            // list entries.
                            this.protectedRanges.addItem(temp);
                            break;
                        }
                        default: {
                            // Unknown children are skipped as a whole, so they are lost when the
                            // element is written back.
                            reader.skip();
                            cycleEnd = true;
                        }
                    }

            }

        }
    }

    private void readAttributes(XmlReader reader) {
    }

    public ProtectedRangesElement(XmlReader reader) {
        parseFrom(reader);
    }

    public ProtectedRangesElement() {
        initDefaults();
    }

    @Override
    protected void reset() {
        // Starts the element with an empty list, which both parsing and writing rely on being
        // non-null.
        this.protectedRanges = new List();
    }

    @Override
    protected void initDelegates() {
        this.addRangeDelegate = new ProtectedRange.ProtectedRangeHolder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ProtectedRangesElementData.AddProtectedRangeInternal()";
            }
        };
        this.appendRangeDelegate = new ProtectedRange.ProtectedRangeCallback() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ProtectedRangesElementData.AppendProtectedRangeInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ProtectedRangeElementData)";
            }
        };
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String ln) {
        writer.writeStartElement(prefix, ln, null);
        // In the finally block the iterator is disposed when it implements IDisposable, even if
        // writing a range throws.
        Iterator localIterator = this.protectedRanges.iterator();
        try {
            while (localIterator.hasNext()) {
                ProtectedRange protectedRange = (ProtectedRange) localIterator.next();
                // The prefix and name are fixed here; the prefix passed to this method applies
                // only to the outer tag.
                protectedRange.writeElement("ssml", writer, "protectedRange");
            }
        } finally {
            if (TypeCasts.isDisposableIterator(localIterator, IDisposable.class)) ((IDisposable) localIterator).dispose();
        }
        writer.writeEndElement();
    }

    public abstract static class AppendRangeDelegate extends Delegate {
        public abstract void apply(ProtectedRangesElement paramProtectedRangesElement);
    }

    public abstract static class AddRangeDelegate extends Delegate {
    }
}
