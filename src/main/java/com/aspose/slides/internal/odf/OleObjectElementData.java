/*
 * Holds one OLE object element of a presentation document: its attributes (shape id, name, icon
 * flag, relationship id, image size, program id), one child that is either an embedded or a linked
 * object, and an optional pic child. Parsing fills the fields from an XmlReader and builds child
 * objects that read their own subtrees. writeElement serialises everything back in the
 * presentationml namespace and omits attributes still at their default. Code that builds the
 * element without parsing gets children through factory delegates, which allow at most one object
 * and one picture. Image width and height are kept in points and converted to and from EMUs only
 * at the XML boundary.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.DoubleHelper;
import com.aspose.slides.ms.System.SystemMath;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class OleObjectElementData extends ElementBase3
{
    private String shapeId;
    private String name;
    private boolean showAsIcon;
    private String relId;
    /**
     * Image width in points; NaN, as set by reset, means imgW is absent and writeElement leaves it
     * out.
     */
    private double imgWidth;
    private double imgHeight;
    private String progId;
    /**
     * Either an embed or a link child, tagged with its element name so writeElement knows which
     * type to cast the value to.
     */
    private NamedValue oleObject;
    private AlternateContentPicElement pic;
    private NamedValue.Factory oleFactory;
    private AlternateContentPicElement.ElementFactory picFactory;
    private AlternateContentPicElement.FallbackSetDelegate picSetter;
    /**
     * One table serves both child elements (indices 0 to 2) and attributes (3 to 9), so each
     * switch handles only the indices meant for its context.
     */
    private static final AttributeNameTable elementNames = new AttributeNameTable(
            new String[] { "embed", "link", "pic", "spid", "name", "showAsIcon", "r:id", "imgW", "imgH", "progId" });

    @Override
    protected void parseElement(XmlReader reader)
    {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        boolean depth = false;
        // node type 1 is an element start, 15 an element end
        while ((depth && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.areEqual(reader.getLocalName(), elementName)))
        {
            depth = false;
            if (reader.getNodeType() == XmlReader.ELEMENT)
                switch (elementNames.getIndex(reader.getLocalName()))
                {
                    case 0:
                        // A second embed or link child silently replaces the first here, whereas
                        // createOleObject throws when an object already exists.
                        oleObject = new NamedValue("embed",
                                new OleObjectEmbedElementData(reader));
                        break;
                    case 1:
                        oleObject = new NamedValue("link",
                                new OleObjectLinkElementData(reader));
                        break;
                    case 2:
                        // As with the object child, a repeated pic element replaces the earlier
                        // one.
                        pic = new AlternateContentPicElement(reader);
                        break;

                    default:
                        // skip() leaves the reader on the next node, and depth tells the loop
                        // condition not to read past it.
                        reader.skip();
                        depth = true;
                }
        }
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            boolean b_handled = true;
            switch (elementNames.getIndex(reader.getName()))
            {
                // Indices 0 to 2 name child elements, so an attribute whose written name matches
                // one of them falls to default and gets the qualified-name retry.
                case 3:
                    shapeId = reader.getValue();
                    break;
                case 4:
                    name = reader.getValue();
                    break;
                case 5:
                    showAsIcon = XmlValueConverter.toBoolean(reader.getValue());
                    break;
                case 6:
                    relId = reader.getValue();
                    break;
                // For example imgW="127000" becomes 127000 / 12700.0 = 10.0 points.
                case 7:
                    // EMUs to points
                    imgWidth = XmlValueConverter.toLong(reader.getValue()) / 12700.0;
                    break;
                case 8:
                    imgHeight = XmlValueConverter.toLong(reader.getValue()) / 12700.0;
                    break;
                case 9:
                    progId = reader.getValue();
                    break;

                default:
                    b_handled = false;
                    break;
            }

            // retry with the resolved attribute name
            if (!b_handled)
                switch (elementNames.getIndex(qualifiedName(reader)))
                {
                    case 3:
                        shapeId = reader.getValue();
                        break;
                    case 4:
                        name = reader.getValue();
                        break;
                    case 5:
                        showAsIcon = XmlValueConverter.toBoolean(reader.getValue());
                        break;
                    case 6:
                        relId = reader.getValue();
                        break;
                    case 7:
                        imgWidth = XmlValueConverter.toLong(reader.getValue()) / 12700.0;
                        break;
                    case 8:
                        imgHeight = XmlValueConverter.toLong(reader.getValue()) / 12700.0;
                        break;
                    case 9:
                        progId = reader.getValue();
                        break;
                }
        }

        // Back on the element node so parseElement's isEmptyElement check applies to the element,
        // not to the last attribute.
        reader.moveToElement();
    }

    public OleObjectElementData(XmlReader reader)
    {
        parseFrom(reader);
    }

    public OleObjectElementData()
    {
        initDefaults();
    }

    @Override
    protected void reset()
    {
        // shapeId, relId, progId and both children are not touched here; writeElement omits each
        // of them while it is null.
        name = "";
        showAsIcon = false;

        // NaN rather than 0 marks the size as unset, so a real 0 can still be stored and written.
        imgWidth = Double.NaN;

        imgHeight = Double.NaN;
    }

    @Override
    protected void initDelegates()
    {
        // These delegates let outside builders create children through this instance; each
        // forwards to a private method that throws if the child already exists.
        oleFactory = new NamedValue.Factory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_OleObjectElementData.AddOleObjectInternal(System.String)";
            }

            @Override
            public NamedValue create(String elementName)
            {
                return OleObjectElementData.this.createOleObject(elementName);
            }
        };

        picFactory = new AlternateContentPicElement.ElementFactory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_OleObjectElementData.AddPicInternal()";
            }

            @Override
            public AlternateContentPicElement create()
            {
                return OleObjectElementData.this.createPic();
            }
        };
        picSetter = new AlternateContentPicElement.FallbackSetDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_OleObjectElementData.SetPicInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.AlternateContentOf_p_CT_PictureElementData)";
            }
        };
    }

    @Override
    protected void createChildren()
    {
    }

    @Override
    public void writeElement(String namespacePrefix, UriMappingWriter writer, String localName)
    {
        // The namespacePrefix argument is not used: the element is always written with prefix p in
        // the presentationml namespace, and its children are written with p as well.
        writer.writeStartElement("p", localName,
                "http://schemas.openxmlformats.org/presentationml/2006/main");

        // r and a are declared on this element only when the writer has no prefix bound to those
        // namespaces yet, so nested output does not repeat the declarations.
        if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
            writer.writeAttributeString("xmlns", "r", null,
                    "http://schemas.openxmlformats.org/officeDocument/2006/relationships");

        if (writer.lookupPrefix("http://schemas.openxmlformats.org/drawingml/2006/main") == null)
            writer.writeAttributeString("xmlns", "a", null,
                    "http://schemas.openxmlformats.org/drawingml/2006/main");

        if (shapeId != null)
        {
            writer.writeAttributeString("spid", shapeId);
        }

        // The reset default "" produces no name attribute.
        if (!"".equals(name))
        {
            writer.writeAttributeString("name", name);
        }

        // Written only when true, so the value is always 1; false is what reset assigns and needs
        // no attribute.
        if (showAsIcon)
        {
            writer.writeAttributeString("showAsIcon", showAsIcon ? "1" : "0");
        }

        if (relId != null)
        {
            if (writer.lookupPrefix(
                    "http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
                writer.writeAttributeString("xmlns", "r", null,
                        "http://schemas.openxmlformats.org/officeDocument/2006/relationships");

            writer.writeAttributeString("r:id", relId);
        }

        // points back to EMUs
        if (!DoubleHelper.isNaN(imgWidth))
        {
            // Rounding restores whole EMU values after the division on read: 12701 EMUs are read
            // as about 1.00008 points and written back as 12701.
            writer.writeAttributeString("imgW", XmlValueConverter
                    .toXmlString(TypeCasts.convertTo(SystemMath.round(imgWidth * 12700.0), 14)));
        }

        if (!DoubleHelper.isNaN(imgHeight))
        {
            writer.writeAttributeString("imgH", XmlValueConverter
                    .toXmlString(TypeCasts.convertTo(SystemMath.round(imgHeight * 12700.0), 14)));
        }

        if (progId != null)
        {
            writer.writeAttributeString("progId", progId);
        }

        // Only the names embed and link are handled; both the parser and createOleObject store
        // exactly one of these two names.
        if (oleObject != null)
            switch (elementNames.getIndex(oleObject.getName()))
            {
                case 0:
                    ((OleObjectEmbedElementData) oleObject.getValue()).writeElement(
                            "p", writer, oleObject.getName());
                    break;
                case 1:
                    ((OleObjectLinkElementData) oleObject.getValue()).writeElement(
                            "p", writer, oleObject.getName());
                    break;
            }

        // The picture child is written after the object child, whatever order the input had.
        if (pic != null)
        {
            pic.writeElement("p", writer, "pic");
        }

        writer.writeEndElement();
    }

    public final AlternateContentPicElement.ElementFactory getPicFactory()
    {
        return picFactory;
    }

    /**
     * Builds an empty picture child for code assembling the element; it throws if a pic already
     * exists, whether parsed or created earlier.
     */
    private AlternateContentPicElement createPic()
    {
        if (pic != null)
            throw new com.aspose.slides.exceptions.Exception(
                    "Only one <pic> element can be added.");
        pic = new AlternateContentPicElement();
        return pic;
    }

    public final NamedValue.Factory getOleFactory()
    {
        return oleFactory;
    }

    /**
     * Maps the requested name through the shared table: embed (0) and link (1) create an empty
     * child, and any other name, including pic or an attribute name, throws. An existing object
     * makes it throw before the name is looked at.
     */
    private NamedValue createOleObject(String elementName)
    {
        if (oleObject != null)
            throw new com.aspose.slides.exceptions.Exception(
                    "OleObject already is initialized.");
        switch (elementNames.getIndex(elementName))
        {
            case 0:
                oleObject = new NamedValue("embed", new OleObjectEmbedElementData());
                break;
            case 1:
                oleObject = new NamedValue("link", new OleObjectLinkElementData());
                break;

            default:
                throw new com.aspose.slides.exceptions.Exception(
                        StringHelper.concat("Wrong element: ", elementName));
        }

        return oleObject;
    }

    public abstract static class OleObjectSetter extends DelegateBase
    {
    }

    /**
     * Delegate type whose implementations supply a new instance through createElement.
     */
    public abstract static class OleObjectFactory extends DelegateBase
    {
        public abstract OleObjectElementData createElement();
    }

    public final String getShapeId()
    {
        return shapeId;
    }

    public final void setShapeId(String value)
    {
        shapeId = value;
    }

    public final String getName()
    {
        return name;
    }

    public final void setName(String value)
    {
        name = value;
    }

    public final boolean isShowAsIcon()
    {
        return showAsIcon;
    }

    public final void setShowAsIcon(boolean value)
    {
        showAsIcon = value;
    }

    public final String getRelId()
    {
        return relId;
    }

    public final void setRelId(String value)
    {
        relId = value;
    }

    public final double getImgWidth()
    {
        return imgWidth;
    }

    public final void setImgWidth(double value)
    {
        imgWidth = value;
    }

    public final double getImgHeight()
    {
        return imgHeight;
    }

    public final void setImgHeight(double value)
    {
        imgHeight = value;
    }

    public final String getProgId()
    {
        return progId;
    }

    public final void setProgId(String value)
    {
        progId = value;
    }

    public final NamedValue getOleObject()
    {
        return oleObject;
    }

    public final AlternateContentPicElement getPic()
    {
        return pic;
    }

	public static abstract class ElementSetter extends com.aspose.slides.ms.System.Delegate
	{
	}
}
