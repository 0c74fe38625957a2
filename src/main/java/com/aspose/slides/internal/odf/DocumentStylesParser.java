/*
 * Reads and writes the root element that holds a document's style data: an optional office:version
 * attribute and up to four child sections (font face declarations, styles, automatic styles and
 * master styles). Parsing takes the attributes first, then walks the element's content, hands each
 * known child element to that child's own reader-based constructor and skips unknown elements.
 * Writing emits the element in the office namespace, declares any needed namespace prefixes that
 * are not already in scope, then writes the version and whichever children are non-null. Callers
 * can also build a document in code through the add-delegates, which create each styles section
 * only while that section is still null.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Parser node for odfoffice_CT_DocumentStylesElementData
 */
public class DocumentStylesParser extends ElementBase3 {
    /**
     * Value of the office:version attribute as read. It stays null when the attribute is absent,
     * and writeElement then omits it.
     */
    private String version;
    /**
     * Child sections. Each is null until its element is parsed or added, and null ones are not
     * written. If the input repeats a child element, parseElement keeps the last one.
     */
    private FontFaceDeclsElement fontFaceDecls;
    private StylesElement styles;
    private AutomaticStylesElement automaticStyles;
    private MasterStylesElement masterStyles;
    /**
     * Delegate objects filled by initDelegates. Each reports a fixed identifier through
     * getDelegateId, and the add-delegates for styles, automatic styles and master styles forward
     * their create call to the matching add method.
     */
    private FontFaceDeclsElement.FontFaceDeclsAdder addFontFaceDeclsDelegate;
    private FontFaceDeclsElement.FontFaceDeclsSetter setFontFaceDeclsDelegate;
    private StylesElement.StyleCreator addStylesDelegate;
    private StylesElement.StyleBase setStylesDelegate;
    private AutomaticStylesElement.StyleFactory addAutomaticStylesDelegate;
    private AutomaticStylesElement.StyleFactoryBase setAutomaticStylesDelegate;
    private MasterStylesElement.MasterStylesFactory addMasterStylesDelegate;
    private MasterStylesElement.MasterStylesCallback setMasterStylesDelegate;
    /**
     * The position returned by indexOf drives both parsing switches: 0 to 3 are child local names
     * and 4 is the qualified version attribute name. For example, a child named "styles" gives 1
     * and builds a StylesElement, while a name not in the table falls to the default branch.
     */
    private static final AttributeNameTable elementNames = new AttributeNameTable("font-face-decls", "styles", "automatic-styles", "master-styles", "office:version");

    @Override
    protected void parseElement(XmlReader xmlReader) {
        // Kept so the loop can stop at the end tag with the same local name as this element.
        String endElementName = xmlReader.getLocalName();
        // Attributes are read while the reader is on the start tag. readAttributes moves the
        // reader back to the element, so the isEmptyElement test below checks the element and not
        // its last attribute.
        readAttributes(xmlReader);
        // A self-closing element has no content and no end tag, so looping would read into the
        // nodes that follow it. Returning here leaves all four children null.
        if (xmlReader.isEmptyElement()) {
            return;
        }
        // Set only after a skip, which already advances the reader, so the next pass tests the
        // current node instead of calling read again.
        boolean isRead = false;
        // After a skip the reader already stands on the next node, so no further read is needed.
        // Node type 15 is an end element, 1 is an element.
        while ((isRead && !xmlReader.isEof() || xmlReader.read())
                && (xmlReader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(xmlReader.getLocalName(), endElementName))) {
            isRead = false;

            // Text, whitespace, comments and any other node that is not an element start are
            // ignored.
            if (xmlReader.getNodeType() != XmlReader.ELEMENT) {
                continue;
            }

            switch (elementNames.indexOf(xmlReader.getLocalName())) {
                case 0:
                    // The child gets the reader while it is on the child's start tag and parses
                    // itself from there. The loop then goes on from wherever the child leaves the
                    // reader.
                    fontFaceDecls = new FontFaceDeclsElement(xmlReader);
                    break;

                case 1:
                    styles = new StylesElement(xmlReader);
                    break;

                case 2:
                    automaticStyles = new AutomaticStylesElement(xmlReader);
                    break;

                case 3:
                    masterStyles = new MasterStylesElement(xmlReader);
                    break;

                default:
                    // Unknown elements are skipped together with their content, so none of their
                    // nested elements can match the table.
                    xmlReader.skip();
                    isRead = true;
                    break;
            }
        }
    }

    private void readAttributes(XmlReader xmlReader) {
        // Each attribute is visited once. The loop ends when moveToNextAttribute returns false.
        while (xmlReader.moveToNextAttribute()) {
            // Prefixed namespace declarations carry no data for this element and are passed over.
            if ("xmlns".equals(xmlReader.getPrefix())) {
                continue;
            }

            boolean hasRead = true;
            // The attribute's name is first matched exactly as written, for example
            // "office:version". hasRead records whether that matched, so the fallback below is
            // tried only when it did not.
            switch (elementNames.indexOf(xmlReader.getName())) {
                case 4:
                    version = xmlReader.getValue();
                    break;

                default:
                    hasRead = false;
                    break;
            }

            if (hasRead) {
                continue;
            }

            // Fallback: the name produced by the inherited qualifiedName helper is looked up in
            // the same table. Only index 4 sets a value; any other result leaves the attribute
            // ignored.
            switch (elementNames.indexOf(qualifiedName(xmlReader))) {
                case 4:
                    version = xmlReader.getValue();
                    break;
            }
        }

        // Returns the reader from the last attribute to the element node, which parseElement needs
        // before it can test for emptiness and read the content.
        xmlReader.moveToElement();
    }

    /**
     * Builds the instance straight from the reader through the inherited parseFrom.
     */
    public DocumentStylesParser(XmlReader xmlReader) {
        parseFrom(xmlReader);
    }

    /**
     * Builds an instance without input through the inherited initDefaults; the child sections then
     * start null until one of the add-delegates fills them.
     */
    public DocumentStylesParser() {
        initDefaults();
    }

    @Override
    protected void reset() {
    }

    @Override
    protected void initDelegates() {
        // The font face delegates and every set-delegate override only getDelegateId. The
        // add-delegates for styles, automatic styles and master styles also supply a create
        // method.
        addFontFaceDeclsDelegate = new FontFaceDeclsElement.FontFaceDeclsAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DocumentStylesElementData.AddFontFaceDeclsInternal()";
            }
        };

        setFontFaceDeclsDelegate = new FontFaceDeclsElement.FontFaceDeclsSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DocumentStylesElementData.SetFontFaceDeclsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_FontFaceDeclsElementData)";
            }
        };

        addStylesDelegate = new StylesElement.StyleCreator() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DocumentStylesElementData.AddStylesInternal()";
            }

            // Forwards to addStyles, so calling it a second time throws.
            @Override
            public StylesElement Create() {
                return addStyles();
            }
        };

        setStylesDelegate = new StylesElement.StyleBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DocumentStylesElementData.SetStylesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_StylesElementData)";
            }
        };

        addAutomaticStylesDelegate = new AutomaticStylesElement.StyleFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DocumentStylesElementData.AddAutomaticStylesInternal()";
            }

            @Override
            public AutomaticStylesElement Create() {
                return addAutomaticStyles();
            }
        };

        setAutomaticStylesDelegate = new AutomaticStylesElement.StyleFactoryBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DocumentStylesElementData.SetAutomaticStylesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_AutomaticStylesElementData)";
            }
        };

        addMasterStylesDelegate = new MasterStylesElement.MasterStylesFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DocumentStylesElementData.AddMasterStylesInternal()";
            }

            @Override
            public MasterStylesElement create() {
                return addMasterStyles();
            }
        };

        setMasterStylesDelegate = new MasterStylesElement.MasterStylesCallback() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DocumentStylesElementData.SetMasterStylesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_MasterStylesElementData)";
            }
        };
    }

    @Override
    protected void createChildren() {
    }

    /**
     * XML serialization function for odfoffice_CT_DocumentStylesElementData.
     */
    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String elementName) {
        // Opens the element in the office namespace, using the element name passed in by the
        // caller.
        writer.writeStartElement("office", elementName, "urn:oasis:names:tc:opendocument:xmlns:office:1.0");
        // These two prefixes are always declared on this element. The blocks below declare a
        // prefix only when the writer has no prefix mapped to that namespace yet.
        writer.writeAttributeString("xmlns", "ooo", null, "http://openoffice.org/2004/office");
        writer.writeAttributeString("xmlns", "officeooo", null, "http://openoffice.org/2009/office");

        {
            // A null result means the namespace is not yet in scope. If an enclosing element
            // already bound it, for example as "style", the existing mapping is reused and no
            // duplicate declaration is written.
            String mapped = writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:style:1.0");
            if (mapped == null) {
                writer.writeAttributeString("xmlns", "style", null, "urn:oasis:names:tc:opendocument:xmlns:style:1.0");
            }
        }
        {
            String mapped = writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:svg-compatible:1.0");
            if (mapped == null) {
                writer.writeAttributeString("xmlns", "svg", null, "urn:oasis:names:tc:opendocument:xmlns:svg-compatible:1.0");
            }
        }
        {
            String mapped = writer.lookupPrefix("http://www.w3.org/1999/xlink");
            if (mapped == null) {
                writer.writeAttributeString("xmlns", "xlink", null, "http://www.w3.org/1999/xlink");
            }
        }
        {
            String mapped = writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:chart:1.0");
            if (mapped == null) {
                writer.writeAttributeString("xmlns", "chart", null, "urn:oasis:names:tc:opendocument:xmlns:chart:1.0");
            }
        }
        {
            String mapped = writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:text:1.0");
            if (mapped == null) {
                writer.writeAttributeString("xmlns", "text", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");
            }
        }
        {
            String mapped = writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:drawing:1.0");
            if (mapped == null) {
                writer.writeAttributeString("xmlns", "draw", null, "urn:oasis:names:tc:opendocument:xmlns:drawing:1.0");
            }
        }
        {
            String mapped = writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0");
            if (mapped == null) {
                writer.writeAttributeString("xmlns", "fo", null, "urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0");
            }
        }
        {
            String mapped = writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:dr3d:1.0");
            if (mapped == null) {
                writer.writeAttributeString("xmlns", "dr3d", null, "urn:oasis:names:tc:opendocument:xmlns:dr3d:1.0");
            }
        }
        {
            String mapped = writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:table:1.0");
            if (mapped == null) {
                writer.writeAttributeString("xmlns", "table", null, "urn:oasis:names:tc:opendocument:xmlns:table:1.0");
            }
        }
        {
            String mapped = writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:presentation:1.0");
            if (mapped == null) {
                writer.writeAttributeString("xmlns", "presentation", null, "urn:oasis:names:tc:opendocument:xmlns:presentation:1.0");
            }
        }
        {
            String mapped = writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:smil-compatible:1.0");
            if (mapped == null) {
                writer.writeAttributeString("xmlns", "smil", null, "urn:oasis:names:tc:opendocument:xmlns:smil-compatible:1.0");
            }
        }
        {
            String mapped = writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:datastyle:1.0");
            if (mapped == null) {
                writer.writeAttributeString("xmlns", "number", null, "urn:oasis:names:tc:opendocument:xmlns:datastyle:1.0");
            }
        }
        {
            String mapped = writer.lookupPrefix("http://purl.org/dc/elements/1.1/");
            if (mapped == null) {
                writer.writeAttributeString("xmlns", "dc", null, "http://purl.org/dc/elements/1.1/");
            }
        }
        {
            String mapped = writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:script:1.0");
            if (mapped == null) {
                writer.writeAttributeString("xmlns", "script", null, "urn:oasis:names:tc:opendocument:xmlns:script:1.0");
            }
        }
        {
            String mapped = writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:meta:1.0");
            if (mapped == null) {
                writer.writeAttributeString("xmlns", "meta", null, "urn:oasis:names:tc:opendocument:xmlns:meta:1.0");
            }
        }
        {
            String mapped = writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:form:1.0");
            if (mapped == null) {
                writer.writeAttributeString("xmlns", "form", null, "urn:oasis:names:tc:opendocument:xmlns:form:1.0");
            }
        }
        {
            String mapped = writer.lookupPrefix("http://www.w3.org/2002/xforms");
            if (mapped == null) {
                writer.writeAttributeString("xmlns", "xforms", null, "http://www.w3.org/2002/xforms");
            }
        }
        {
            String mapped = writer.lookupPrefix("http://openoffice.org/2010/draw");
            if (mapped == null) {
                writer.writeAttributeString("xmlns", "drawooo", null, "http://openoffice.org/2010/draw");
            }
        }
        {
            String mapped = writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:config:1.0");
            if (mapped == null) {
                writer.writeAttributeString("xmlns", "config", null, "urn:oasis:names:tc:opendocument:xmlns:config:1.0");
            }
        }
        {
            String mapped = writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:animation:1.0");
            if (mapped == null) {
                writer.writeAttributeString("xmlns", "anim", null, "urn:oasis:names:tc:opendocument:xmlns:animation:1.0");
            }
        }
        // The version is written as an attribute on this element, and only when one was read or
        // set.
        if (this.version != null) {
            writer.writeAttributeString("office:version", this.version);
        }
        // Children are written in a fixed order (font face declarations, styles, automatic styles,
        // master styles), whatever order they were read in. Each is written under the "office"
        // prefix with its standard element name.
        if (fontFaceDecls != null) {
            fontFaceDecls.writeElement("office", writer, "font-face-decls");
        }
        if (styles != null) {
            styles.writeElement("office", writer, "styles");
        }
        if (automaticStyles != null) {
            automaticStyles.writeElement("office", writer, "automatic-styles");
        }
        if (masterStyles != null) {
            masterStyles.writeElement("office", writer, "master-styles");
        }
        // Closes the element opened at the top, after all children have been written.
        writer.writeEndElement();
    }

    /**
     * Gives callers the factory for building the styles section in code; each call to its create
     * method goes through addStyles.
     */
    public final StylesElement.StyleCreator getAddStylesDelegate() {
        return addStylesDelegate;
    }

    /**
     * Creates an empty section, stores it and returns it for the caller to fill. It throws when
     * styles is already set, whether by an earlier call or by parsing.
     */
    private StylesElement addStyles() {
        if (styles != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <styles> element can be added.");
        }

        styles = new StylesElement();
        return styles;
    }

    public final AutomaticStylesElement.StyleFactory getAddAutomaticStylesDelegate() {
        return addAutomaticStylesDelegate;
    }

    /**
     * Same rule as addStyles, applied to the automatic styles section: a second section is refused
     * with an exception.
     */
    private AutomaticStylesElement addAutomaticStyles() {
        if (automaticStyles != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <automatic_styles> element can be added.");
        }

        automaticStyles = new AutomaticStylesElement();
        return automaticStyles;
    }

    public final MasterStylesElement.MasterStylesFactory getAddMasterStylesDelegate() {
        return addMasterStylesDelegate;
    }

    /**
     * Same rule as addStyles, applied to the master styles section: a second section is refused
     * with an exception.
     */
    private MasterStylesElement addMasterStyles() {
        if (masterStyles != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <master_styles> element can be added.");
        }

        masterStyles = new MasterStylesElement();
        return masterStyles;
    }

    /**
     * Each getter returns null when its section was neither parsed nor added.
     */
    public final StylesElement getStyles() {
        return styles;
    }

    public final AutomaticStylesElement getAutomaticStyles() {
        return automaticStyles;
    }

    public final MasterStylesElement getMasterStyles() {
        return masterStyles;
    }
}
