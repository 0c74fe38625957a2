/*
 * Reads a list of extension entries from XML and writes them back. parseElement appends an
 * ExtensionData to extensions for every ext child, in document order, and skips any other child;
 * the list's own attributes are ignored. The same list feeds writeElement, getChildren and the
 * child factory, whose delegate appends through addExtension. extensions is created only in reset,
 * so reset must have run before anything appends to it.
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

public class ExtensionListElement extends ElementBase2 {
    /**
     * Parsing and addExtension both append here, and writeElement writes entries in this order.
     */
    private List<ExtensionData> extensions;
    /**
     * Built in initDelegates and returned unchanged by getChildFactory.
     */
    private ShapeFillSource.DocumentFactory creator;
    private static final AttributeNameTable extKey = new AttributeNameTable("ext");

    @Override
    protected void parseElement(XmlReader reader) {
        String localName = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        // processed is true after each child, because both the ExtensionData constructor and
        // skipCurrent leave the reader past that child.
        boolean processed = false;
        // read child nodes until the end tag (node type 15) of this element
        while ((processed && !reader.isEof()) || reader.read()) {
            if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getName(), localName))
                break;
            processed = false;
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                switch (extKey.lookup(reader.getName())) {
                    // Index 0 is "ext". Each one is parsed by ExtensionData and appended, and
                    // any other child element is skipped.
                    case 0:
                        ExtensionData obj = new ExtensionData(reader);
                        extensions.addItem(obj);
                        processed = true;
                        break;
                    default:
                        reader.skip();
                        processed = true;
                        break;
                }
            }
        }
    }

    /**
     * Attributes on the list element are read past and not stored.
     */
    private void readAttributes(XmlReader reader) {
    }

    public ExtensionListElement(XmlReader reader) {
        this.parseFrom(reader);
    }

    public ExtensionListElement() {
        initDefaults();
    }

    @Override
    protected void reset() {
        // A new empty list replaces the old reference, so entries added earlier are dropped from
        // this element.
        extensions = new List<ExtensionData>();
    }

    @Override
    protected void initDelegates() {
        // The child factory appends a new empty ExtensionData at the end of the list and
        // returns it, so the new extension is written after the existing ones.
        this.creator = new ShapeFillSource.DocumentFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ExtensionListElementData.AddExtInternal()";
            }

            @Override
            public ShapeFillSource invoke() {
                ExtensionListElement owo = ExtensionListElement.this;
                return owo.addExtension();
            }
        };
    }

    @Override
    protected void createChildren() { }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        // Each entry is written with prefix c and local name ext, whatever prefix the list itself
        // was given. The finally block disposes the iterator only when it implements IDisposable.
        Iterator iterator = extensions.iterator();
        try {
            while (iterator.hasNext()) {
                ((ExtensionData) iterator.next()).writeElement("c", writer, "ext");
            }
        } finally {
            if (TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        writer.writeEndElement();
    }

    @Override
    protected ElementBase2 createInstance() {
        // Returns a new, empty list element, not a copy of this one's entries.
        return new ExtensionListElement();
    }

    @Override
    public ShapeFillSource.DocumentFactory getChildFactory() {
        return creator;
    }

    @Override
    public ShapeFillSource[] getChildren() {
        // Entries come back in list order, typed as ExtensionData.
        return extensions.toArray(new ExtensionData[0]);
    }

    private ShapeFillSource addExtension() {
        // The new entry comes from the no-argument constructor; the caller fills it in through the
        // returned reference.
        ExtensionData newListElement = new ExtensionData();
        extensions.addItem(newListElement);
        return newListElement;
    }
}
