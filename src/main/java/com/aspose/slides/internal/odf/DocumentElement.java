/*
 * Reads and writes an office document element with up to eight child parts and two attributes.
 * parseElement first takes office:mimetype and office:version through readAttributes. It then
 * walks the child nodes until the element's own end tag, building one object per recognised child
 * name and skipping the rest. initDelegates fills adder and setter objects, some of whose create
 * calls reach the private add methods, and each of those refuses a second copy of its child.
 * writeElement emits the element, its namespace declarations and attributes, and then the children
 * in a fixed order, with body always last.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class DocumentElement extends ElementBase3 {
    /**
     * Set from the office:mimetype attribute in readAttributes. writeElement passes it to
     * writeUriAttribute whatever its value.
     */
    private String mimetype;
    /**
     * Set from office:version. writeElement leaves this attribute out while the field is null.
     */
    private String version;

    /**
     * Each child field holds one object at most. A repeated child in the input replaces the
     * earlier one, while the add methods throw instead.
     */
    private OfficeMetaContent meta;
    private SettingsElement settings;
    private ScriptsElement scripts;
    private FontFaceDeclsElement fontFaceDecls;
    private StylesElement styles;
    private AutomaticStylesElement automaticStyles;
    private MasterStylesElement masterStyles;
    private OfficeBody body;

    @Override
    protected void parseElement(XmlReader reader) {
        // Kept so the loop can tell this element's end tag from the end tags of nested elements
        // with other names.
        String expectedEndName = reader.getName();
        readAttributes(reader);
        // When isEmptyElement() is true the method returns before the child loop, and every child field
        // keeps its current value.
        if (reader.isEmptyElement()) {
            return;
        }

        // True only right after skip(). The next pass then examines the node the reader already
        // stands on instead of reading past it.
        boolean doNotRead = false;
        // && binds tighter than ||. After an unrecognised child has been passed to skip(),
        // the next pass skips read() while isEof() is false. Otherwise read() alone decides
        // whether the loop continues.
        while (doNotRead && !reader.isEof() || reader.read()) {
            // 15: end tag of this element
            if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.areEqual(reader.getName(), expectedEndName)) {
                break;
            }
            // Reset here so that only the pass right after a skip() call can take the first
            // branch of the loop condition.
            doNotRead = false;
            // 1: start of a child element
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                // Child names are matched by the exact string getName() returns against entries 0
                // to 7 of childNames, and each constructor reads its whole child from the reader.
                // Entries 8 and 9 are attribute names, so an element with either name takes the
                // default branch, as any unlisted name does. A second child with the same name
                // replaces the first.
                switch (childNames.indexOf(reader.getName())) {
                    case 0:
                        meta = new OfficeMetaContent(reader);
                        break;
                    case 1:
                        settings = new SettingsElement(reader);
                        break;
                    case 2:
                        scripts = new ScriptsElement(reader);
                        break;
                    case 3:
                        fontFaceDecls = new FontFaceDeclsElement(reader);
                        break;
                    case 4:
                        styles = new StylesElement(reader);
                        break;
                    case 5:
                        automaticStyles = new AutomaticStylesElement(reader);
                        break;
                    case 6:
                        masterStyles = new MasterStylesElement(reader);
                        break;
                    case 7:
                        body = new OfficeBody(reader);
                        break;
                    default:
                        // skip() moves past the whole unrecognised child and its descendants,
                        // which is why the next read() is held back.
                        reader.skip();
                        doNotRead = true;
                        break;
                }
            }
        }
    }

    /**
     * One table serves both jobs. Indexes 0 to 7 are child element names, in the same order as the
     * case labels in parseElement and the write order in writeElement. Indexes 8 and 9 are the
     * qualified attribute names used by readAttributes. Inserting an entry shifts every later
     * index, and both switches must then be changed to match.
     */
    private static final AttributeNameTable childNames = new AttributeNameTable(
            "meta",
            "settings",
            "scripts",
            "font-face-decls",
            "styles",
            "automatic-styles",
            "master-styles",
            "body",
            "office:mimetype",
            "office:version");

    /**
     * Walks every attribute of the current element and stores only office:mimetype and
     * office:version, then returns the reader to the element node. Example: an attribute named
     * office:version hits index 9 on the first lookup and sets version. One named meta hits index
     * 0, falls to the fallback and is ignored unless that second lookup gives 8 or 9.
     */
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Entries whose getPrefix() is "xmlns" are skipped before any lookup.
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            boolean isParsed = true;
            // The first lookup is by getName(). Only a hit at 8 or 9 counts; anything else goes on
            // to the fallback.
            switch (childNames.indexOf(reader.getName())) {
                case 8:
                    mimetype = reader.getValue();
                    break;
                case 9:
                    version = reader.getValue();
                    break;
                default:
                    isParsed = false;
                    break;
            }

            // The fallback looks up the name qualifiedName builds for the attribute, so an
            // attribute whose getName() misses the table can still match 8 or 9. Any other result
            // is dropped.
            if (!isParsed) {
                switch (childNames.indexOf(qualifiedName(reader))) {
                    case 8:
                        mimetype = reader.getValue();
                        break;
                    case 9:
                        version = reader.getValue();
                        break;
                }
            }
        }
        // Puts the reader back on the element, so parseElement's isEmptyElement() check and child
        // loop start from the element node rather than from its last attribute.
        reader.moveToElement();
    }

    public DocumentElement(XmlReader reader) {
        parseFrom(reader);
    }

    /**
     * Builds an element without reading, through the inherited initDefaults.
     */
    public DocumentElement() {
        initDefaults();
    }

    @Override
    protected void reset() {
    }

    @Override
    protected void initDelegates() {
        // Each adder and setter field gets an anonymous object whose getDelegateId returns a fixed
        // identifier string. Only the meta, settings, styles, automatic-styles and master-styles
        // adders also override a create method, and each of these forwards to the matching private
        // add method. The scripts and font-face-decls adders and all seven setters override
        // getDelegateId alone.
        metaAdder = new OfficeMetaContent.ElementFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DocumentElementData.AddMetaInternal()";
            }

            @Override
            public OfficeMetaContent create() {
                // Calls through the outer instance, so the new meta object is stored in this
                // element's field as well as returned.
                return DocumentElement.this.addMeta();
            }
        };

        metaSetter = new OfficeMetaContent.ElementCallback() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DocumentElementData.SetMetaInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_OfficeMetaContentElementData)";
            }
        };

        settingsAdder = new SettingsElement.ConfigItemSetAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DocumentElementData.AddSettingsInternal()";
            }

            @Override
            public SettingsElement createSettings() {
                return DocumentElement.this.addSettings();
            }
        };

        settingsSetter = new SettingsElement.ConfigItemSetSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DocumentElementData.SetSettingsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_SettingsElementData)";
            }
        };

        scriptsAdder = new ScriptsElement.ScriptAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DocumentElementData.AddScriptsInternal()";
            }
        };

        scriptsSetter = new ScriptsElement.ScriptSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DocumentElementData.SetScriptsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_ScriptsElementData)";
            }
        };

        fontFaceDeclsAdder = new FontFaceDeclsElement.FontFaceDeclsAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DocumentElementData.AddFontFaceDeclsInternal()";
            }
        };

        fontFaceDeclsSetter = new FontFaceDeclsElement.FontFaceDeclsSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DocumentElementData.SetFontFaceDeclsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_FontFaceDeclsElementData)";
            }
        };

        stylesAdder = new StylesElement.StyleCreator() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DocumentElementData.AddStylesInternal()";
            }

            @Override
            public StylesElement Create() {
                return DocumentElement.this.addStyles();
            }
        };

        stylesSetter = new StylesElement.StyleBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DocumentElementData.SetStylesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_StylesElementData)";
            }
        };

        automaticStylesAdder = new AutomaticStylesElement.StyleFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DocumentElementData.AddAutomaticStylesInternal()";
            }

            @Override
            public AutomaticStylesElement Create() {
                return DocumentElement.this.addAutomaticStyles();
            }
        };

        automaticStylesSetter = new AutomaticStylesElement.StyleFactoryBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DocumentElementData.SetAutomaticStylesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_AutomaticStylesElementData)";
            }
        };

        masterStylesAdder = new MasterStylesElement.MasterStylesFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DocumentElementData.AddMasterStylesInternal()";
            }

            @Override
            public MasterStylesElement create() {
                return DocumentElement.this.addMasterStyles();
            }
        };

        masterStylesSetter = new MasterStylesElement.MasterStylesCallback() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DocumentElementData.SetMasterStylesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_MasterStylesElementData)";
            }
        };

    }

    @Override
    protected void createChildren() {
        // body is the only child given an object here. The other child fields stay null until they
        // are parsed or added.
        body = new OfficeBody();
    }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String localName) {
        // The element is always written with the office prefix and namespace, whatever prefix is
        // passed in.
        writer.writeStartElement("office", localName, "urn:oasis:names:tc:opendocument:xmlns:office:1.0");

        // The ooo and officeooo declarations are written every time. Each other namespace is
        // declared only when lookupPrefix finds no prefix already bound to it in scope, so an
        // ancestor that declared the text namespace, for example, stops a second xmlns:text here.
        writer.writeAttribute("xmlns", "ooo", null, "http://openoffice.org/2004/office");
        writer.writeAttribute("xmlns", "officeooo", null, "http://openoffice.org/2009/office");
        if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:meta:1.0") == null) writer.writeAttribute("xmlns", "meta", null, "urn:oasis:names:tc:opendocument:xmlns:meta:1.0");
        if (writer.lookupPrefix("http://purl.org/dc/elements/1.1/") == null) writer.writeAttribute("xmlns", "dc", null, "http://purl.org/dc/elements/1.1/");
        if (writer.lookupPrefix("http://www.w3.org/1999/xlink") == null) writer.writeAttribute("xmlns", "xlink", null, "http://www.w3.org/1999/xlink");
        if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null) writer.writeAttribute("xmlns", "text", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");
        if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:config:1.0") == null) writer.writeAttribute("xmlns", "config", null, "urn:oasis:names:tc:opendocument:xmlns:config:1.0");
        if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:script:1.0") == null) writer.writeAttribute("xmlns", "script", null, "urn:oasis:names:tc:opendocument:xmlns:script:1.0");
        if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:presentation:1.0") == null) writer.writeAttribute("xmlns", "presentation", null, "urn:oasis:names:tc:opendocument:xmlns:presentation:1.0");
        if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:style:1.0") == null) writer.writeAttribute("xmlns", "style", null, "urn:oasis:names:tc:opendocument:xmlns:style:1.0");
        if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:svg-compatible:1.0") == null) writer.writeAttribute("xmlns", "svg", null, "urn:oasis:names:tc:opendocument:xmlns:svg-compatible:1.0");
        if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:chart:1.0") == null) writer.writeAttribute("xmlns", "chart", null, "urn:oasis:names:tc:opendocument:xmlns:chart:1.0");
        if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:drawing:1.0") == null) writer.writeAttribute("xmlns", "draw", null, "urn:oasis:names:tc:opendocument:xmlns:drawing:1.0");
        if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0") == null) writer.writeAttribute("xmlns", "fo", null, "urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0");
        if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:dr3d:1.0") == null) writer.writeAttribute("xmlns", "dr3d", null, "urn:oasis:names:tc:opendocument:xmlns:dr3d:1.0");
        if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:table:1.0") == null) writer.writeAttribute("xmlns", "table", null, "urn:oasis:names:tc:opendocument:xmlns:table:1.0");
        if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:smil-compatible:1.0") == null) writer.writeAttribute("xmlns", "smil", null, "urn:oasis:names:tc:opendocument:xmlns:smil-compatible:1.0");
        if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:datastyle:1.0") == null) writer.writeAttribute("xmlns", "number", null, "urn:oasis:names:tc:opendocument:xmlns:datastyle:1.0");
        if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:form:1.0") == null) writer.writeAttribute("xmlns", "form", null, "urn:oasis:names:tc:opendocument:xmlns:form:1.0");
        if (writer.lookupPrefix("http://www.w3.org/2002/xforms") == null) writer.writeAttribute("xmlns", "xforms", null, "http://www.w3.org/2002/xforms");
        if (writer.lookupPrefix("http://openoffice.org/2010/draw") == null) writer.writeAttribute("xmlns", "drawooo", null, "http://openoffice.org/2010/draw");
        if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:animation:1.0") == null) writer.writeAttribute("xmlns", "anim", null, "urn:oasis:names:tc:opendocument:xmlns:animation:1.0");

        // Attributes have to follow the namespace declarations and come before any child element
        // is started, since a writer cannot add attributes to an element once its content has
        // begun.
        writer.writeUriAttribute("office:mimetype", mimetype);
        if (version != null) writer.writeUriAttribute("office:version", version);

        // Children go out in the fixed order meta, settings, scripts, font-face-decls, styles,
        // automatic-styles, master-styles, body, whatever order they were read in. Every child
        // except body is left out when null.
        if (meta != null) {
            meta.writeElement("office", writer, "meta");
        }
        if (settings != null) {
            settings.writeElement("office", writer, "settings");
        }
        if (scripts != null) {
            scripts.writeElement("office", writer, "scripts");
        }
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
        // body is written without a null check, so it must have been set by createChildren or by a
        // parsed body child.
        body.writeElement("office", writer, "body");

        // Closes the office element that writeStartElement opened above. All children must be
        // written before this call.
        writer.writeEndElement();
    }

    /**
     * Reached through the create() of metaAdder. It creates and stores a meta child only when none
     * exists yet, so a meta that was parsed or added earlier makes the call throw.
     */
    private OfficeMetaContent addMeta() {
        if (meta != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <meta> element can be added.");

        meta = new OfficeMetaContent();
        return meta;
    }

    private OfficeMetaContent.ElementFactory metaAdder;


    private OfficeMetaContent.ElementCallback metaSetter;


    private SettingsElement.ConfigItemSetAdder settingsAdder;
    private SettingsElement.ConfigItemSetSetter settingsSetter;

    private ScriptsElement.ScriptAdder scriptsAdder;
    private ScriptsElement.ScriptSetter scriptsSetter;

    private FontFaceDeclsElement.FontFaceDeclsAdder fontFaceDeclsAdder;
    private FontFaceDeclsElement.FontFaceDeclsSetter fontFaceDeclsSetter;

    private StylesElement.StyleCreator stylesAdder;
    private StylesElement.StyleBase stylesSetter;

    private AutomaticStylesElement.StyleFactory automaticStylesAdder;
    private AutomaticStylesElement.StyleFactoryBase automaticStylesSetter;

    private MasterStylesElement.MasterStylesFactory masterStylesAdder;
    private MasterStylesElement.MasterStylesCallback masterStylesSetter;

    /**
     * Same one-copy rule for settings: a second call, or a call after a settings child was parsed,
     * throws.
     */
    private SettingsElement addSettings() {
        if (settings != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <settings> element can be added.");

        settings = new SettingsElement();
        return settings;
    }

    /**
     * Same one-copy rule for styles, reached through the Create() of stylesAdder.
     */
    private StylesElement addStyles() {
        if (styles != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <styles> element can be added.");

        styles = new StylesElement();
        return styles;
    }

    /**
     * Same one-copy rule for automatic styles, reached through the Create() of
     * automaticStylesAdder.
     */
    private AutomaticStylesElement addAutomaticStyles() {
        if (automaticStyles != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <automatic_styles> element can be added.");

        automaticStyles = new AutomaticStylesElement();
        return automaticStyles;
    }

    /**
     * Same one-copy rule for master styles, reached through the create() of masterStylesAdder.
     */
    private MasterStylesElement addMasterStyles() {
        if (masterStyles != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <master_styles> element can be added.");

        masterStyles = new MasterStylesElement();
        return masterStyles;
    }


}
