/*
 * Reads an element from an XmlReader into an object and writes it back through a UriMappingWriter,
 * keeping the style:ruby-position and style:ruby-align attributes as int codes. Parsing reads the
 * attributes first, storing any other attribute as a name/value pair, and then wraps each child
 * element in an AnyElement until the end tag whose name matches the start tag. Writing replays the
 * start tag, the two codes when they are non-zero, the other attributes and then the kept children
 * in the order they were read, and finally the end tag.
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

public class RubyProperties extends ElementBase3
{
    /**
     * rubyPosition and rubyAlign hold converter codes; both are set to 0 in reset, and
     * writeElement omits an attribute while its code is 0.
     */
    private int rubyPosition;
    private int rubyAlign;
    /**
     * Attributes other than the two known ones, in read order; they are written after the two
     * known attributes.
     */
    private List<NamedValue> attributes;
    /**
     * Child elements of any name, written after all attributes.
     */
    private List<AnyElement> anyElements;
    private ElementDataBase.ElementAdder anyElementHandler;
    private AnyElement.AnyElementAppender appendAnyElementHandler;

    @Override
    protected void parseElement(XmlReader reader) {
        // Captured up front because the reader moves on to child nodes, after which getName no
        // longer names this element.
        String name = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // skipped is set back to false on every pass, so the condition reduces to calling read
        // each time; the loop ends when read returns false or on the matching end tag.
        for (boolean skipped = false; (!skipped || !reader.isEof()) ? reader.read() : false; skipped = false) {
            if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.areEqual(reader.getName(), name)) {
                return;
            }
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                // The table holds only attribute names, so every child falls to the default branch
                // and is kept as an AnyElement.
                switch (rubyAttributeTable.indexOf(reader.getName())) {
                    default:
                        AnyElement anyElement = new AnyElement(reader);
                        this.anyElements.addItem(anyElement);
                        break;
                }
            } else {
                // Text, whitespace and other non-element nodes are passed over.
                continue;
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            String prefix = reader.getPrefix();
            String attributeName;
            // Attributes with the xmlns prefix are neither stored nor written back.
            if ("xmlns".equals(prefix)) {
                continue;
            } else {
                attributeName = qualifiedName(reader);
            }
            // The lookup uses the name from qualifiedName, while an unknown attribute is stored
            // below under its getName name.
            switch (rubyAttributeTable.indexOf(attributeName))
            {
                case 0:
                    this.rubyPosition = RubyPositionConverter.parse(reader.getValue());
                    break;
                case 1:
                    this.rubyAlign = RubyAlignConverter.parse(reader.getValue());
                    break;
                default:
                    // Unknown attributes keep the name from getName and a String value, and write
                    // casts the value back to String.
                    this.attributes.addItem(new NamedValue(reader.getName(), reader.getValue()));
                    break;
            }
        }
        // Returns the reader from the last attribute to the element node, so the isEmptyElement
        // test in parseElement applies to the element itself.
        reader.moveToElement();
    }

    private static final AttributeNameTable rubyAttributeTable = new AttributeNameTable("style:ruby-position", "style:ruby-align");

    public RubyProperties(XmlReader reader) {
        parseFrom(reader);
    }

    public RubyProperties() {
        initDefaults();
    }

    @Override
    protected void reset() {
        this.rubyPosition = 0;
        this.rubyAlign = 0;
        this.attributes = new List<NamedValue>();
        this.anyElements = new List<AnyElement>();
    }

    @Override
    protected void initDelegates() {
        // anyElementHandler only supplies a delegate id; the append method of
        // appendAnyElementHandler forwards to addAnyElement, so appended elements join the same
        // list that parsing fills.
        anyElementHandler = new ElementDataBase.ElementAdder() {
            public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleRubyPropertiesContentElementData.AddAnyElementInternal()"; }
        };
        appendAnyElementHandler = new AnyElement.AnyElementAppender() {
            public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleRubyPropertiesContentElementData.AppendAnyElementInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.AnyElementData)"; }
            @Override
            public final void append(AnyElement anyElement) {
                addAnyElement(anyElement);
            }
        };
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String prefix, UriMappingWriter uriMappingWriter, String name) {
        uriMappingWriter.writeStartElement(prefix, name, null);
        if (this.rubyPosition != 0) {
            uriMappingWriter.writeUriAttribute("style:ruby-position", RubyPositionConverter.format(this.rubyPosition));
        }
        if (this.rubyAlign != 0) {
            uriMappingWriter.writeUriAttribute("style:ruby-align", RubyAlignConverter.format(this.rubyAlign));
        }
        Iterator<NamedValue> it = this.attributes.iterator();
        try {
            while (it.hasNext()) {
                NamedValue next = it.next();
                uriMappingWriter.writeUriAttribute(next.getName(), (String) next.getValue());
            }
        } finally {
            // The iterator is disposed only when it implements IDisposable, and the finally block
            // runs even if writing an attribute fails.
            if (TypeCasts.isDisposableIterator(it, IDisposable.class)) {
                ((IDisposable) it).dispose();
            }
        }
        Iterator<AnyElement> it2 = this.anyElements.iterator();
        try {
            while (it2.hasNext()) {
                // Each kept child writes itself with an empty prefix and name.
                it2.next().writeElement("", uriMappingWriter, "");
            }
        } finally {
            if (TypeCasts.isDisposableIterator(it2, IDisposable.class)) {
                ((IDisposable) it2).dispose();
            }
        }
        uriMappingWriter.writeEndElement();
    }

    private void addAnyElement(AnyElement anyElement) {
        this.anyElements.addItem(anyElement);
    }
}
