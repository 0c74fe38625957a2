/*
 * Reads and writes the non-visual drawing properties of a shape: the attributes id, name, descr,
 * title and hidden, plus optional hlinkClick, hlinkHover and extLst children. parseElement takes
 * the attributes first through parseAttributes and then the child elements, and writeElement emits
 * them again with default values left out. Factory delegates from initDelegates let callers add
 * each child once. On top of extLst, getShapeIdElement and setCompatSpid read and write the spid
 * of the extension whose uri equals COMPAT_EXT_URI, and both rely on findCompatExt to locate that
 * extension.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlDocument;
import com.aspose.slides.ms.System.Xml.XmlElement;
import com.aspose.slides.ms.System.Xml.XmlNodeList;

public class NonVisualDrawingPropsParser extends ElementBase3 {
    private long id;
    private String name;
    private String descr;
    private String title;
    private boolean hidden;

    private HyperlinkElement2 hlinkClick;
    private HyperlinkElement2 hlinkHover;
    private ExtensionList2 extLst;

    private HyperlinkElement2.HyperlinkCreator hlinkClickFactory;
    private HyperlinkElement2.SetSndDelegate hlinkClickSetter;
    private HyperlinkElement2.HyperlinkCreator hlinkHoverFactory;
    private HyperlinkElement2.SetSndDelegate hlinkHoverSetter;
    private ElementBase2.ElementSupplier extLstFactory;
    private ElementBase2.ElementSetter extLstSetter;

    /**
     * One table serves both lookups: indexes 0 to 2 are child element names used by parseElement,
     * and indexes 3 to 7 are attribute names used by parseAttributes. A child element named like
     * an attribute, such as "id", therefore falls to the default case and is skipped. An attribute
     * named like a child is ignored.
     */
    private static final AttributeNameTable childNames = new AttributeNameTable("hlinkClick",
            "hlinkHover", "extLst", "id", "name", "descr", "title", "hidden");

    @Override
    protected void parseElement(XmlReader reader) {
        String parentElementName = reader.getLocalName();

        parseAttributes(reader);

        if (reader.isEmptyElement()) {
            return;
        }

        // A skipped child already leaves the reader on the next node, so no extra read is needed then.
        boolean readNext = false;
        while (((readNext && !reader.isEof()) || reader.read()) && (
                reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(),
                        parentElementName))) {
            readNext = false;
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                switch (childNames.indexOf(reader.getLocalName())) {
                    case 0:
                        // The child constructor reads the element, and read() is called next
                        // because readNext stays false. A second hlinkClick, hlinkHover or extLst
                        // in the XML replaces the first.
                        hlinkClick = new HyperlinkElement2(reader);
                        continue;
                    case 1:
                        hlinkHover = new HyperlinkElement2(reader);
                        continue;
                    case 2:
                        extLst = new ExtensionList2(reader);
                        continue;
                    default:
                        reader.skip();
                        readNext = true;
                        break;
                }
            }
        }
    }

    private void parseAttributes(XmlReader reader) {
        for (; reader.moveToNextAttribute(); ) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean isKnown = true;
            switch (childNames.indexOf(reader.getName())) {
                case 3:
                    // The mask keeps the low 32 bits as an unsigned value, so "-1" becomes
                    // 4294967295 and "4294967296" becomes 0.
                    id = XmlValueConverter.parseLong(reader.getValue()) & 0xffffffffL;
                    break;
                case 4:
                    name = reader.getValue();
                    break;
                case 5:
                    descr = reader.getValue();
                    break;
                case 6:
                    title = reader.getValue();
                    break;
                case 7:
                    hidden = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                default:
                    isKnown = false;
                    break;
            }
            if (!isKnown) {
                // Retry the lookup with the alternate attribute name.
                switch (childNames.indexOf(qualifiedName(reader))) {
                    case 3:
                        id = XmlValueConverter.parseLong(reader.getValue()) & 0xffffffffL;
                        break;
                    case 4:
                        name = reader.getValue();
                        break;
                    case 5:
                        descr = reader.getValue();
                        break;
                    case 6:
                        title = reader.getValue();
                        break;
                    case 7:
                        hidden = XmlValueConverter.parseBoolean(reader.getValue());
                        break;
                }
            }
        }
        // Returns the reader from the last attribute to the element node before parseElement
        // checks isEmptyElement.
        reader.moveToElement();
    }

    public NonVisualDrawingPropsParser(XmlReader reader) {
        parseFrom(reader);
    }

    public NonVisualDrawingPropsParser() {
        initDefaults();
    }

    @Override
    protected void reset() {
        // Only descr and hidden get defaults; id, name and title keep whatever they held, so title
        // is null until something sets it.
        descr = "";
        hidden = false;
    }

    @Override
    protected void initDelegates() {
        // The factories route to createHlinkClick, createHlinkHover and createExtLst, each of
        // which allows one instance. Only extLstSetter has a set action, and it is wired to
        // setExtLst.
        hlinkClickFactory = new HyperlinkElement2.HyperlinkCreator() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_NonVisualDrawingPropsElementData.AddHlinkClickInternal()";
            }

            @Override
            public HyperlinkElement2 create() {
                return createHlinkClick();
            }
        };
        hlinkClickSetter = new HyperlinkElement2.SetSndDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_NonVisualDrawingPropsElementData.SetHlinkClickInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_HyperlinkElementData)";
            }
        };
        hlinkHoverFactory = new HyperlinkElement2.HyperlinkCreator() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_NonVisualDrawingPropsElementData.AddHlinkHoverInternal()";
            }

            @Override
            public HyperlinkElement2 create() {
                return createHlinkHover();
            }
        };
        hlinkHoverSetter = new HyperlinkElement2.SetSndDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_NonVisualDrawingPropsElementData.SetHlinkHoverInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_HyperlinkElementData)";
            }
        };
        extLstFactory = new ElementBase2.ElementSupplier() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_NonVisualDrawingPropsElementData.AddExtLstInternal()";
            }

            @Override
            public ElementBase2 get() {
                return createExtLst();
            }
        };
        extLstSetter = new ElementBase2.ElementSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_NonVisualDrawingPropsElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }

            @Override
            public void set(ElementBase2 element) {
                setExtLst(element);
            }
        };
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String name) {
        writer.writeStartElement(prefix, name,
                null);
        // id and name are always written. descr is written only when it differs from the empty
        // string and title only when it is non-null. hidden is written only when true, so its
        // written value is always "1".
        writer.writeUriAttribute("id", XmlValueConverter.uintToString(id));
        writer.writeUriAttribute("name", this.name);
        if (!"".equals(descr)) {
            writer.writeUriAttribute("descr", descr);
        }
        if (title != null) {
            writer.writeUriAttribute("title", title);
        }
        if (hidden) {
            writer.writeUriAttribute("hidden", hidden ? "1" : "0");
        }
        // Children follow the attributes in the fixed order hlinkClick, hlinkHover, extLst, each
        // under the prefix "a".
        if (hlinkClick != null) {
            hlinkClick.writeElement("a",
                    writer, "hlinkClick");
        }
        if (hlinkHover != null) {
            hlinkHover.writeElement("a",
                    writer, "hlinkHover");
        }
        if (extLst != null) {
            extLst.writeElement("a",
                    writer, "extLst");
        }
        writer.writeEndElement();
    }


    public final HyperlinkElement2.HyperlinkCreator getHlinkClickFactory() {
        return hlinkClickFactory;
    }

    private HyperlinkElement2 createHlinkClick() {
        // Throws when a hlinkClick is already present from parsing or from an earlier call;
        // otherwise it stores an empty one and returns it. createHlinkHover and createExtLst
        // follow the same rule.
        if (hlinkClick != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <hlinkClick> element can be added.");
        }
        hlinkClick = new HyperlinkElement2();
        return hlinkClick;
    }

    public final HyperlinkElement2.HyperlinkCreator getHlinkHoverFactory() {
        return hlinkHoverFactory;
    }

    private HyperlinkElement2 createHlinkHover() {
        if (hlinkHover != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <hlinkHover> element can be added.");
        }
        hlinkHover = new HyperlinkElement2();
        return hlinkHover;
    }

    public final ElementBase2.ElementSetter getExtLstSetter() {
        return extLstSetter;
    }

    private ElementBase2 createExtLst() {
        if (extLst != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
        }
        extLst = new ExtensionList2();
        return extLst;
    }

    private void setExtLst(ElementBase2 value) {
        // Skips the one-instance check. Anything other than an ExtensionList2 fails the cast, and
        // null clears extLst.
        extLst = (ExtensionList2) value;
    }


    public final long getId() {
        return id;
    }

    public final void setId(long value) {
        id = value;
    }


    public final String getName() {
        return name;
    }

    public final void setName(String value) {
        name = value;
    }


    public final String getDescr() {
        return descr;
    }

    public final void setDescr(String value) {
        descr = value;
    }


    public final String getTitle() {
        return title;
    }

    public final void setTitle(String value) {
        title = value;
    }


    public final boolean isHidden() {
        return hidden;
    }

    public final void setHidden(boolean value) {
        hidden = value;
    }


    public final HyperlinkElement2 getHlinkClick() {
        return hlinkClick;
    }


    public final HyperlinkElement2 getHlinkHover() {
        return hlinkHover;
    }


    public final ElementBase2 getExtLst() {
        return extLst;
    }

    /** The uri of the extension whose a14:compatExt child ties the element to a VML shape. */
    private static final String COMPAT_EXT_URI = "{63B3BB69-23CF-44E3-9099-C40C66FF867C}";

    /**
     * The spid of the a14:compatExt extension (the VML shape that stands for this object in the
     * legacy drawing), or null when extLst has no such extension.
     */
    public final ShapeIdElement getShapeIdElement() {
        ShapeFillSource ext = findCompatExt();
        if (ext == null) {
            return null;
        }
        // Matches compatExt in any namespace within the matching extension's document and takes
        // the spid of the first match. A new ShapeIdElement is built on every call, so changing it
        // does not change the extension.
        XmlNodeList compat = ext.getDocument().getDocumentElement().getElementsByTagName("compatExt", "*");
        if (compat.size() == 0) {
            return null;
        }
        ShapeIdElement shapeId = new ShapeIdElement();
        shapeId.setShapeId(((XmlElement) compat.item(0)).getAttribute("spid"));
        return shapeId;
    }

    /**
     * Writes spid as the a14:compatExt extension of extLst, replacing the one present; extLst is
     * created when missing.
     */
    public final void setCompatSpid(String spid) {
        // An existing compat extension is rewritten in place, so repeated calls do not add further
        // ones. Otherwise extLst is created if needed and a new child is made through its child
        // factory.
        ShapeFillSource ext = findCompatExt();
        if (ext == null) {
            if (extLst == null) {
                extLst = new ExtensionList2();
            }
            ext = extLst.getChildFactory().invoke();
        }
        // The extension is given as one markup string: an a:ext whose uri is COMPAT_EXT_URI,
        // wrapping an a14:compatExt whose spid attribute is the given value.
        ext.setPartName(StringHelper.concat(
                "<a:ext uri=\"" + COMPAT_EXT_URI + "\" xmlns:a=\"http://schemas.openxmlformats.org/drawingml/2006/main\">",
                "<a14:compatExt spid=\"", spid, "\" xmlns:a14=\"http://schemas.microsoft.com/office/drawing/2010/main\"/></a:ext>"));
    }

    private ShapeFillSource findCompatExt() {
        if (extLst == null) {
            return null;
        }
        // Children with no document, or whose root element lacks the matching uri, are passed
        // over. The first match wins, so any later duplicate is never reached.
        for (ShapeFillSource ext : extLst.getChildren()) {
            XmlDocument document = ext.getDocument();
            XmlElement root = document != null ? document.getDocumentElement() : null;
            if (root != null && COMPAT_EXT_URI.equals(root.getAttribute("uri"))) {
                return ext;
            }
        }
        return null;
    }

}
