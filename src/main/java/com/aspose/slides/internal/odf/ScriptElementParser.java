/*
 * Reads a script element into a language attribute plus an ordered list of child elements and text
 * runs, and writes that content back out. parseElement first reads attributes, then walks the
 * nodes up to the end tag with the element's local name, storing each child element as an
 * AnyElement and each text or whitespace node as a string. Every list item is tagged "_AnyElement"
 * or "_TEXT", and writeElement and createMixedContent switch on those tags. The list is created in
 * reset; parsing and createMixedContent both append to it.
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

/**
 * A script with its scripting language and mixed content.
 */
public class ScriptElementParser extends ElementBase3 {
    /**
     * Scripting language.
     */
    private String language;

    /**
     * Mixed content: any elements and text.
     */
    private List<NamedValue> mixedContent;

    /// 
    /// Called to add any sub-element or text.
    /// 
    /// <returns>
    /// Instance of NamedValue class. Must contain one of <see cref="T:Aspose.Slides.PptxSerialization.PartParser.XmlParser.AnyElement" />, <see cref="T:System.String" /> items.
    /// </returns>
    private NamedValue.Factory mixedContentAdder;

    /**
     * Index 0 matches the language attribute name; indexes 1 and 2 are internal tags, not XML
     * names, that mark whether a content item is an element or text.
     */
    private static final AttributeNameTable elementIndex = new AttributeNameTable("script:language", "_AnyElement", "_TEXT");

    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        // The local name is saved to find this element's end tag; readAttributes moves the reader
        // back to the element, so isEmptyElement below checks the element itself.
        String baseName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        boolean toContinue = false;
        while ((toContinue || reader.read()) && !reader.isEof()) {
            // stop at the end tag of this element
            if (reader.getNodeType() == XmlReader.END_ELEMENT
                && StringHelper.equalsOrdinal(reader.getLocalName(), baseName))
                break;
            toContinue = false;
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                String qName = reader.getLocalName();
                // The switch has only a default, so every child element, whatever its name,
                // becomes an AnyElement built from the reader positioned on that child.
                switch (elementIndex.get(qName)) {
                default: {
                    AnyElement value = new AnyElement(reader);
                    mixedContent.addItem(new NamedValue("_AnyElement", value));
                    break;
                }
                }
                // Skips the text handling below, which only applies to non-element nodes.
                continue;
            }

            // Only text and the two whitespace kinds are kept; whitespace is stored like text, so
            // the layout survives a round trip. Comments, processing instructions and other node
            // types are dropped.
            switch (reader.getNodeType()) {
            case XmlReader.TEXT:
            case XmlReader.WHITESPACE:
            case XmlReader.SIGNIFICANT_WHITESPACE:
                String value = reader.getValue();
                mixedContent.addItem(new NamedValue("_TEXT", value));
                break;
            }
        }
    }

    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations are not content attributes and are ignored.
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            boolean isProcessed = true;
            // The name is matched first as the reader reports it, then as returned by
            // qualifiedName, so "script:language" can match either way.
            switch (elementIndex.get(reader.getName())) {
            case 0: // language
            {
                language = reader.getValue();
                break;
            }
            default:
                isProcessed = false;
            }
            if (isProcessed)
                continue;
            switch (elementIndex.get(qualifiedName(reader))) {
            case 0: // language
            {
                language = reader.getValue();
                break;
            }
            default:
                break;
            }
        }
        // Returns the reader from the last attribute to the element node before parseElement
        // continues.
        reader.moveToElement();
    }

    /// 
    /// Parses an XML DOM subtree.
    /// 
    /// <param name="reader">
    /// Open XmlReader object containing the part's markup.
    /// </param>
    public ScriptElementParser(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        parseFrom(reader);
    }

    /// 
    /// Initializes a new instance of <see cref="T:Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_ScriptElementData" /> class.
    /// 
    public ScriptElementParser() {
        super();
        initDefaults();
    }

    @Override
    protected void reset() {
        mixedContent = new List<NamedValue>();
    }

    @Override
    protected void initDelegates() {
        // Lets outside code add a content item by tag; the new item is appended through
        // createMixedContent, so it keeps its place in document order.
        mixedContentAdder = new NamedValue.Factory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_ScriptElementData.AddMixedContentElementInternal(System.String)";
            }

            @Override
            public NamedValue create(String name) {
                return createMixedContent(name);
            }
        };
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);
        // Attributes must be written before any child content.
        writer.writeUriAttribute("script:language", language);
        {
            Iterator<NamedValue> _enum = mixedContent.iterator();
            try {
                while (_enum.hasNext()) {
                    NamedValue item = _enum.next();
                    // Items are written in list order, so text and elements interleave as they
                    // were read; an item with any other name is skipped.
                    switch (elementIndex.get(item.getName())) {
                    case 1:
                        ((AnyElement) item.getValue()).writeElement("", writer, item.getName());
                        break;
                    case 2:
                        writer.writeString((String) item.getValue());
                        break;
                    }
                }
            } finally {
                // The iterator is disposed only if it implements IDisposable.
                if (TypeCasts.isDisposableIterator(_enum, IDisposable.class))
                    ((IDisposable) _enum).dispose();
            }
        }
        writer.writeEndElement();
    }

    /// 
    /// Creates a mixed content item for the given name and adds it to the list.
    /// 
    private NamedValue createMixedContent(String elementName) {
        NamedValue value;
        switch (elementIndex.get(elementName)) {
        case 1:
            value = new NamedValue("_AnyElement", new AnyElement());
            break;
        case 2:
            // A new text item starts as an empty string.
            value = new NamedValue("_TEXT", StringHelper.EMPTY);
            break;
        default:
            // Any other name throws, including "script:language", which is index 0 in the same
            // table.
            throw new com.aspose.slides.exceptions.Exception(StringHelper.concat4("Wrong element: ", elementName));
        }
        mixedContent.addItem(value);
        return value;
    }

    public static abstract class Setter extends com.aspose.slides.ms.System.Delegate {
    }

    public static abstract class Adder extends com.aspose.slides.ms.System.Delegate {
    }
}
