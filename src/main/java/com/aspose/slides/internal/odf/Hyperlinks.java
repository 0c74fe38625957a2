/*
 * Holds an ordered list of hyperlink child elements parsed from XML and writes them back in the
 * same order. parseElement turns each hyperlink child into a Hyperlink2 appended to the list and
 * skips any other child. writeElement emits the wrapper element and then each item under the
 * "ssml" prefix with the name hyperlink. The element reads and writes no attributes of its own.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class Hyperlinks extends ElementBase3 {
    public abstract static class AddHyperlinkHandler extends com.aspose.slides.ms.System.Delegate {
    }

    public abstract static class AppendHyperlinkHandler extends com.aspose.slides.ms.System.Delegate {
        public abstract void handle(Hyperlinks value);
    }

    /**
     * Created by reset. parseElement appends to it, so it must exist before parsing or addItem
     * would be called on null.
     */
    private List<Hyperlink2> hyperlinks;

    // CT_Hyperlinks
    private Hyperlink2.AddDelegate addHyperlinkHandler;

    private Hyperlink2.AppendDelegate appendHyperlinkHandler;

    private static final AttributeNameTable elementNames = new AttributeNameTable(
            "hyperlink"
    );

    @Override
    protected void parseElement(XmlReader reader) {
        String elementName = reader.getName();
        parseAttributes(reader);

        if (reader.isEmptyElement()) {
            return;
        }

        {
            boolean _skipReading = false;

            // After reader.skip() the reader already sits on the next node, so the flag suppresses
            // the next read() to avoid stepping over that node.
            while ((_skipReading && !reader.isEof()) || reader.read()) {
                _skipReading = false;

                // 15: end element
                if (reader.getNodeType() == XmlReader.END_ELEMENT &&
                        StringHelper.equalsOrdinal(reader.getName(), elementName)) {
                    break;
                }

                // 1: element
                if (reader.getNodeType() == XmlReader.ELEMENT) {
                    switch (elementNames.lookup(reader.getName())) {
                        case 0: // hyperlink
                        {
                            // The Hyperlink2 constructor reads the child from the current reader
                            // position. Repeated hyperlink children are kept as separate entries
                            // in document order.
                            Hyperlink2 hyperlinkData = new Hyperlink2(reader);

                            hyperlinks.addItem(hyperlinkData);
                        }
                        break;

                        default: {
                            reader.skip();
                            _skipReading = true;
                        }
                        break;
                    }
                }
            }
        }
    }

    /**
     * Empty: no attribute of this element is read, though parseElement still calls it first.
     */
    private void parseAttributes(XmlReader reader) {
    }


    public Hyperlinks(XmlReader reader) {
        super();
        parseFrom(reader);
    }

    public Hyperlinks() {
        initDefaults();
    }

    @Override
    protected void reset() {
        hyperlinks = new List<Hyperlink2>();
    }

    // delegates for child items
    @Override
    protected void initDelegates() {
        // Each of the two handlers only reports a fixed identifier string through getDelegateId.
        addHyperlinkHandler = new com.aspose.slides.internal.odf.Hyperlink2.AddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_HyperlinksElementData.AddHyperlinkInternal()";
            }
        };

        appendHyperlinkHandler = new com.aspose.slides.internal.odf.Hyperlink2.AppendDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_HyperlinksElementData.AppendHyperlinkInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_HyperlinkElementData)";
            }
        };
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);

        {
            // Items are written in list order, so output follows parse or insertion order. The
            // finally block disposes the iterator when TypeCasts reports it as disposable, even if
            // writing a child throws.
            Iterator<Hyperlink2> iterator = hyperlinks.iterator();
            try {
                while (iterator.hasNext()) {
                    Hyperlink2 hyperlink = iterator.next();
                    hyperlink.writeElement("ssml", writer, "hyperlink");
                }
            } finally {
                if (TypeCasts.isDisposableIterator(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }
        }

        writer.writeEndElement();
    }
}
