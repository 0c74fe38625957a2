/*
 * Parses and writes the document-content root element: an office:version attribute plus up to four
 * children (scripts, font-face declarations, automatic styles and body), each built by its own
 * class from the shared reader. parseElement reads the attributes first, then sends each child by
 * local name to its constructor and skips any other child along with its subtree. writeElement
 * always uses the office prefix and namespace, declares a fixed set of namespace prefixes when the
 * writer has none bound for them yet, and writes the children in a fixed order that ends with the
 * body. An empty automatic-styles element can also be added through the factory made in
 * initDelegates, which allows only one.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class DocumentContentElement extends ElementBase3 {

    private String version;

    /**
     * Each child stays null until it is parsed or added, except body, which createChildren also
     * sets.
     */
    private ScriptsElement scripts;
    private FontFaceDeclsElement fontFaceDecls;
    private AutomaticStylesElement automaticStyles;
    /**
     * writeElement writes body without a null check, so it has to be set, either by a parsed body
     * child or by createChildren.
     */
    private OfficeBody body;
    /**
     * Delegate objects made in initDelegates; of these, only automaticStylesAdder has a getter.
     */
    private ScriptsElement.ScriptAdder scriptsAdder;
    private ScriptsElement.ScriptSetter scriptsSetter;
    private FontFaceDeclsElement.FontFaceDeclsAdder fontFaceDeclsAdder;
    private FontFaceDeclsElement.FontFaceDeclsSetter fontFaceDeclsSetter;
    private AutomaticStylesElement.StyleFactory automaticStylesAdder;
    private AutomaticStylesElement.StyleFactoryBase automaticStylesSetter;
    /**
     * Codes 0 to 3 are child local names matched in parseElement, and code 4 is the qualified
     * attribute name matched in parseAttributes, so one table serves both lookups.
     */
    private static final AttributeNameTable CHILD_NAMES =
            new AttributeNameTable("scripts", "font-face-decls", "automatic-styles", "body",
                    "office:version");

    @Override
    protected void parseElement(XmlReader reader) {
        final String name = reader.getLocalName();

        parseAttributes(reader);

        if (reader.isEmptyElement()) {
            return;
        }

        boolean mismatchedElementFound = false;

        // after a skip the reader already stands on the next node, so it is only read again at the end of input
        while (mismatchedElementFound && !reader.isEof() || reader.read()) {
            mismatchedElementFound = false;
            switch (reader.getNodeType()) {
                case XmlReader.ELEMENT: {
                    // Children match by local name alone, so their prefix is not checked, and a
                    // repeated child replaces the earlier one because each case assigns a new
                    // object.
                    switch (CHILD_NAMES.codeOf(reader.getLocalName())) {
                        case 0: {
                            // Each child constructor parses from the same reader, and the loop's
                            // next read continues from wherever that parsing leaves the reader.
                            this.scripts = new ScriptsElement(reader);
                            break;
                        }
                        case 1: {
                            this.fontFaceDecls = new FontFaceDeclsElement(reader);
                            break;
                        }
                        case 2: {
                            // A parsed automatic-styles element is assigned directly, without the
                            // one-only check in addAutomaticStyles.
                            this.automaticStyles = new AutomaticStylesElement(reader);
                            break;
                        }
                        case 3: {
                            this.body = new OfficeBody(reader);
                            break;
                        }
                        default: {
                            reader.skip();

                            mismatchedElementFound = true;
                            break;
                        }
                    }
                    break;
                }
                case XmlReader.END_ELEMENT: {
                    if (StringHelper.equals(reader.getLocalName(), name)) {
                        return;
                    }
                    break;
                }
            }
        }
    }

    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            String attributeName = reader.getPrefix();

            // Prefixed namespace declarations are not element data and skip both lookups.
            if ("xmlns".equals(attributeName)) {
                continue;
            }

            boolean mismatchedAttributeFound = false;

            // Only code 4 is acted on; an attribute that happens to share a child's name gets code
            // 0 to 3 and is ignored after both lookups.
            switch (CHILD_NAMES.codeOf(reader.getName())) {
                case 4: {
                    this.version = reader.getValue();
                    break;
                }
                default: {
                    mismatchedAttributeFound = true;

                    break;
                }
            }
            // The second lookup uses the name that qualifiedName builds, for a version attribute
            // written under some other prefix than office.
            if (mismatchedAttributeFound) {
                switch (CHILD_NAMES.codeOf(qualifiedName(reader))) {
                    case 4: {
                        this.version = reader.getValue();
                        break;
                    }
                }
            }
        }
        // Returns the reader to the element so that parseElement can test isEmptyElement and read
        // children.
        reader.moveToElement();
    }

    public DocumentContentElement(XmlReader reader) {
        parseFrom(reader);
    }

    public DocumentContentElement() {
        initDefaults();
    }

    @Override
    protected void reset() {
    }

    @Override
    protected void initDelegates() {
        // Each delegate reports a fixed identifier string through getDelegateId, and the strings
        // take no part in the parsing or writing shown here.
        scriptsAdder = new ScriptsElement.ScriptAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DocumentContentElementData.AddScriptsInternal()";
            }
        };
        scriptsSetter = new ScriptsElement.ScriptSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DocumentContentElementData.SetScriptsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_ScriptsElementData)";
            }
        };
        fontFaceDeclsAdder = new FontFaceDeclsElement.FontFaceDeclsAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DocumentContentElementData.AddFontFaceDeclsInternal()";
            }
        };
        fontFaceDeclsSetter = new FontFaceDeclsElement.FontFaceDeclsSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DocumentContentElementData.SetFontFaceDeclsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_FontFaceDeclsElementData)";
            }
        };
        // Create goes through addAutomaticStyles, so calling it a second time, or after an
        // automatic-styles child was parsed, throws.
        automaticStylesAdder = new AutomaticStylesElement.StyleFactory() {
            @Override
            public AutomaticStylesElement Create() {
                return addAutomaticStyles();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DocumentContentElementData.AddAutomaticStylesInternal()";
            }
        };
        automaticStylesSetter = new AutomaticStylesElement.StyleFactoryBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DocumentContentElementData.SetAutomaticStylesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_AutomaticStylesElementData)";
            }
        };
    }

    @Override
    protected void createChildren() {
        // Gives a newly made element an empty body, which writeElement needs because it writes
        // body unconditionally.
        body = new OfficeBody();
    }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String name) {
        // The prefix argument is ignored: the root is always written as office under the office
        // namespace URI.
        writer.writeStartElement("office", name, "urn:oasis:names:tc:opendocument:xmlns:office:1.0");

        // The ooo and officeooo declarations are written without checking the writer's scope,
        // unlike those that follow.
        writer.writeAttribute("xmlns", "ooo", null, "http://openoffice.org/2004/office");
        writer.writeAttribute("xmlns", "officeooo", null,
                "http://openoffice.org/2009/office");

        // Each remaining prefix is declared only when lookupPrefix finds no prefix already bound
        // to its URI, so a binding that is already in scope is not repeated; for example, if the
        // xlink URI is already bound, no xmlns:xlink attribute is written.
        if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:script:1.0") == null) {
            writer.writeAttribute("xmlns", "script", null,
                    "urn:oasis:names:tc:opendocument:xmlns:script:1.0");
        }
        if (writer.lookupPrefix("http://www.w3.org/1999/xlink") == null) {
            writer.writeAttribute("xmlns", "xlink", null, "http://www.w3.org/1999/xlink");
        }
        if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:presentation:1.0") == null) {
            writer.writeAttribute("xmlns", "presentation", null,
                    "urn:oasis:names:tc:opendocument:xmlns:presentation:1.0");
        }
        if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:style:1.0") == null) {
            writer.writeAttribute("xmlns", "style", null,
                    "urn:oasis:names:tc:opendocument:xmlns:style:1.0");
        }
        if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:svg-compatible:1.0") == null) {
            writer.writeAttribute("xmlns", "svg", null,
                    "urn:oasis:names:tc:opendocument:xmlns:svg-compatible:1.0");
        }
        if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:chart:1.0") == null) {
            writer.writeAttribute("xmlns", "chart", null,
                    "urn:oasis:names:tc:opendocument:xmlns:chart:1.0");
        }
        if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null) {
            writer.writeAttribute("xmlns", "text", null,
                    "urn:oasis:names:tc:opendocument:xmlns:text:1.0");
        }
        if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:drawing:1.0") == null) {
            writer.writeAttribute("xmlns", "draw", null,
                    "urn:oasis:names:tc:opendocument:xmlns:drawing:1.0");
        }
        if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0") == null) {
            writer.writeAttribute("xmlns", "fo", null,
                    "urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0");
        }
        if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:dr3d:1.0") == null) {
            writer.writeAttribute("xmlns", "dr3d", null,
                    "urn:oasis:names:tc:opendocument:xmlns:dr3d:1.0");
        }
        if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:table:1.0") == null) {
            writer.writeAttribute("xmlns", "table", null,
                    "urn:oasis:names:tc:opendocument:xmlns:table:1.0");
        }
        if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:smil-compatible:1.0") == null) {
            writer.writeAttribute("xmlns", "smil", null,
                    "urn:oasis:names:tc:opendocument:xmlns:smil-compatible:1.0");
        }
        if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:datastyle:1.0") == null) {
            writer.writeAttribute("xmlns", "number", null,
                    "urn:oasis:names:tc:opendocument:xmlns:datastyle:1.0");
        }
        if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:form:1.0") == null) {
            writer.writeAttribute("xmlns", "form", null,
                    "urn:oasis:names:tc:opendocument:xmlns:form:1.0");
        }
        if (writer.lookupPrefix("http://www.w3.org/2002/xforms") == null) {
            writer.writeAttribute("xmlns", "xforms", null, "http://www.w3.org/2002/xforms");
        }
        if (writer.lookupPrefix("http://purl.org/dc/elements/1.1/") == null) {
            writer.writeAttribute("xmlns", "dc", null,
                    "http://purl.org/dc/elements/1.1/");
        }
        if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:meta:1.0") == null) {
            writer.writeAttribute("xmlns", "meta", null,
                    "urn:oasis:names:tc:opendocument:xmlns:meta:1.0");
        }
        if (writer.lookupPrefix("http://openoffice.org/2010/draw") == null) {
            writer.writeAttribute("xmlns", "drawooo", null,
                    "http://openoffice.org/2010/draw");
        }
        if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:config:1.0") == null) {
            writer.writeAttribute("xmlns", "config", null,
                    "urn:oasis:names:tc:opendocument:xmlns:config:1.0");
        }
        if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:animation:1.0") == null) {
            writer.writeAttribute("xmlns", "anim", null,
                    "urn:oasis:names:tc:opendocument:xmlns:animation:1.0");
        }

        // version is written after the declarations and before any child, since attributes have to
        // come before child content.
        if (version != null) {
            writer.writeUriAttribute("office:version", version);
        }

        // Optional children are written only when present and always in the order scripts,
        // font-face-decls, automatic-styles, whatever order they were read in.
        if (scripts != null) {
            scripts.writeElement("office", writer, "scripts");
        }
        if (fontFaceDecls != null) {
            fontFaceDecls.writeElement("office", writer, "font-face-decls");
        }
        if (automaticStyles != null) {
            automaticStyles.writeElement("office", writer, "automatic-styles");
        }

        body.writeElement("office", writer, "body");
        writer.writeEndElement();
    }

    /**
     * Returns the factory made in initDelegates; the field is null until initDelegates has run.
     */
    public final AutomaticStylesElement.StyleFactory getAutomaticStylesAdder() {
        return automaticStylesAdder;
    }

    /**
     * Creates and stores an empty automatic-styles element and throws if one already exists,
     * whether it was added earlier or read from input; the returned object is the stored one, so
     * changes made to it later show up in writeElement.
     */
    private AutomaticStylesElement addAutomaticStyles() {
        if (automaticStyles != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <automatic_styles> element can be added.");
        }
        automaticStyles = new AutomaticStylesElement();
        return automaticStyles;
    }

    /**
     * Returns the stored element itself, or null when none was read or added.
     */
    public final AutomaticStylesElement getAutomaticStyles() {
        return automaticStyles;
    }

    public final OfficeBody getBody() {
        return body;
    }
}
