/*
 * Keeps an ordered list of "property" entries and writes them back as one element. The list is
 * filled either by parsing the XML or through the factory delegate. Parsing appends each
 * "property" child as a CustomPropertyEntry in document order and skips everything else.
 * createProperty, reached through getFactory, appends a new empty entry and returns it for the
 * caller to fill. writeElement places the root in the custom-properties namespace with no prefix
 * and declares the "vt" prefix when the writer lacks it.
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

public class CustomProperties2 extends ElementBase3 {
    public CustomProperties2() {
        initDefaults();
    }

    @Override
    protected void reset() {
        // reset installs a new empty list, dropping any entries held before.
        properties = new List<CustomPropertyEntry>();
    }

    @Override
    protected void initDelegates() {
        factory = new CustomPropertyEntry.Factory () {
            private static final String initMethodId = "Aspose.Slides.PptxSerialization.PartParser.XmlParser.CustomPropertiesElementData.AddPropertyInternal()";

            @Override
            public String getDelegateId() {
                return initMethodId;
            }

            @Override
            public CustomPropertyEntry create() {
                return createProperty();
            }
        };

        appender = new CustomPropertyEntry.Token () {
            private static final String initMethodId = "Aspose.Slides.PptxSerialization.PartParser.XmlParser.CustomPropertiesElementData.AppendPropertyInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.prcus_CT_PropertyElementData)";

            @Override
            public String getDelegateId() {
                return initMethodId;
            }
        };
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String defaultNS, UriMappingWriter writer, String localName) {
        // The namespace is set on this element itself and defaultNS is not used. Entries are
        // written with an empty prefix, so they fall under this default namespace.
        writer.writeStartElement("", localName, "http://schemas.openxmlformats.org/officeDocument/2006/custom-properties");

        // The "vt" declaration is added only when the writer has no prefix in scope for that
        // namespace, so nested output does not declare it twice.
        if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/docPropsVTypes") == null)
            writer.writeAttribute("xmlns", "vt", null, "http://schemas.openxmlformats.org/officeDocument/2006/docPropsVTypes");

        Iterator iterator = properties.iterator();
        try {
            while (iterator.hasNext())
                ((CustomPropertyEntry) iterator.next()).writeElement("", writer, "property");
        } finally {
            // The iterator is disposed only if it implements IDisposable. Doing this in finally
            // releases it even when an entry's writeElement throws.
            if (TypeCasts.isInstanceOf(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }

        writer.writeEndElement();
    }

    public CustomProperties2(XmlReader reader) {
        parseFrom(reader);
    }

    @Override
    protected void parseElement(XmlReader reader) {
        String elementName = reader.getLocalName();

        readAttributes(reader);

        if (reader.isEmptyElement())
            return;

        boolean contentFound = false;
        while ((contentFound && !reader.isEof()) || reader.read()) {
            contentFound = false;

            switch (reader.getNodeType()) {
                case XmlReader.END_ELEMENT:
                    if (StringHelper.equalsOrdinal(reader.getLocalName(), elementName))
                        return;
                    break;
                case XmlReader.ELEMENT:
                    switch (childNames.getIndex(reader.getLocalName())) {
                        case 0: {
                            CustomPropertyEntry entry = new CustomPropertyEntry(reader);
                            // Entries keep document order, and repeated "property" elements become
                            // separate entries.
                            properties.addItem(entry);
                            break;
                        }
                        default:
                            reader.skip();
                            contentFound = true;
                            break;
                    }
                    break;
            }
        }
    }

    private void readAttributes(XmlReader reader) {
    }

    public final CustomPropertyEntry.Factory getFactory() {
        return factory;
    }

    private CustomPropertyEntry createProperty() {
        // The entry is added before it is returned, so the caller fills it in place and it is
        // already part of what writeElement emits.
        CustomPropertyEntry v = new CustomPropertyEntry();
        properties.addItem(v);
        return v;
    }

    public final CustomPropertyEntry[] getProperties() {
        // Entries come back in list order; with no entries the array is empty.
        return properties.toArray(new CustomPropertyEntry[]{});
    }

    private List<CustomPropertyEntry> properties;
    private CustomPropertyEntry.Factory factory;
    private CustomPropertyEntry.Token appender;

    /**
     * The only recognised child is "property" at index 0; anything else hits the default case and
     * is skipped.
     */
    private final static AttributeNameTable childNames = new AttributeNameTable("property");
}
