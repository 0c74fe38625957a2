/*
 * Holds fourteen attributes of a VML element, some kept as raw strings and the rest turned into
 * ints by the Ext, Bool and Angle converters. parseElement reads them through readAttributes while
 * the reader is on the start tag, then skips every child element up to the matching end tag.
 * writeElement writes back only the attributes that differ from their unset state, so a value
 * equal to that state disappears on output. reset puts the int fields into exactly the states
 * writeElement compares against, and null plays that part for the string fields.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class VmlShapeElementData extends ElementBase3 
{
	private int ext;
	private int on;
	/**
	 * String attributes are stored exactly as read; null marks one that was never set and keeps it
	 * out of writeElement.
	 */
	private String type;
	private String gap;
	private int angle;
	private int dropAuto;
	private String drop;
	private String distance;
	/**
	 * Unlike the other int flags, its unset state is DEFAULT_LENGTH_SPECIFIED rather than 0, both
	 * in reset and in writeElement.
	 */
	private int lengthSpecified;
	private String length;
	private int accentBar;
	private int textBorder;
	private int minusX;
	private int minusY;
	
	private static final AttributeNameTable attributeNames;
	
	@Override
	protected void parseElement(XmlReader xmlr) 
	{
		String elementName = xmlr.getLocalName();
		readAttributes(xmlr);
		if (xmlr.isEmptyElement())
			return;

		// node type 1 is an element, 15 an end element
		boolean elementRead = false;
		// A true elementRead means skip has already advanced the reader, so read is not called
		// again; the loop ends at an end tag named like the saved start tag, or when read returns
		// false.
		while ((elementRead && !xmlr.isEof() || xmlr.read())
				&& (xmlr.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(xmlr.getLocalName(), elementName)))
		{
            elementRead = false;
            if (xmlr.getNodeType() == XmlReader.ELEMENT)
            {
                // With only a default branch, every child element is skipped whole.
                switch (attributeNames.lookup(xmlr.getLocalName()))
                {
                    default:
                        xmlr.skip();
                        elementRead = true;
                        continue;
                }
            }
		}
	}
	
	private void readAttributes(XmlReader xmlr) 
	{
        while (xmlr.moveToNextAttribute())
        {
            if ("xmlns".equals(xmlr.getPrefix()))
            {
                continue;
            }

            boolean attrRead = true;

            // Case numbers line up with the order of names given to the table in the static block,
            // so case 4 is angle, the fifth name; a new attribute needs an entry there and a
            // matching case in both switches.
            switch (attributeNames.lookup(xmlr.getName()))
            {
                case 0:
                    ext = ExtValueConverter.parse(xmlr.getValue());
                    break;
                case 1:
                    on = BoolConverter.parse(xmlr.getValue());
                    break;
                case 2:
                    type = xmlr.getValue();
                    break;
                case 3:
                    gap = xmlr.getValue();
                    break;
                case 4:
                    angle = AngleConverter.parse(xmlr.getValue());
                    break;
                case 5:
                    dropAuto = BoolConverter.parse(xmlr.getValue());
                    break;
                case 6:
                    drop = xmlr.getValue();
                    break;
                case 7:
                    distance = xmlr.getValue();
                    break;
                case 8:
                    lengthSpecified = BoolConverter.parse(xmlr.getValue());
                    break;
                case 9:
                    length = xmlr.getValue();
                    break;
                case 10:
                    accentBar = BoolConverter.parse(xmlr.getValue());
                    break;
                case 11:
                    textBorder = BoolConverter.parse(xmlr.getValue());
                    break;
                case 12:
                    minusX = BoolConverter.parse(xmlr.getValue());
                    break;
                case 13:
                    minusY = BoolConverter.parse(xmlr.getValue());
                    break;
                default:
                    attrRead = false;
                    break;
            }

            // An attribute not matched by its name as written is looked up again under
            // qualifiedName; this switch repeats every case of the first one, so either spelling
            // sets the same field, and a name unknown to both lookups is ignored.
            if (!attrRead) switch (attributeNames.lookup(qualifiedName(xmlr)))
            {
                        case 0:
                            ext = ExtValueConverter.parse(xmlr.getValue());
                            break;
                        case 1:
                            on = BoolConverter.parse(xmlr.getValue());
                            break;
                        case 2:
                            type = xmlr.getValue();
                            break;
                        case 3:
                            gap = xmlr.getValue();
                            break;
                        case 4:
                            angle = AngleConverter.parse(xmlr.getValue());
                            break;
                        case 5:
                            dropAuto = BoolConverter.parse(xmlr.getValue());
                            break;
                        case 6:
                            drop = xmlr.getValue();
                            break;
                        case 7:
                            distance = xmlr.getValue();
                            break;
                        case 8:
                            lengthSpecified = BoolConverter.parse(xmlr.getValue());
                            break;
                        case 9:
                            length = xmlr.getValue();
                            break;
                        case 10:
                            accentBar = BoolConverter.parse(xmlr.getValue());
                            break;
                        case 11:
                            textBorder = BoolConverter.parse(xmlr.getValue());
                            break;
                        case 12:
                            minusX = BoolConverter.parse(xmlr.getValue());
                            break;
                        case 13:
                            minusY = BoolConverter.parse(xmlr.getValue());
                            break;
            }
        }
         // Moves the reader back from its attributes to the element, so isEmptyElement in
         // parseElement is asked of the start tag.
         xmlr.moveToElement();
    }

	
	/**
	 * Unset value for lengthSpecified, obtained by parsing "f" with BoolConverter so that reset,
	 * parsing and writing all share the converter's own encoding.
	 */
	public final static int DEFAULT_LENGTH_SPECIFIED;
	
	public VmlShapeElementData(XmlReader xmlr)
	{
		super();
		parseFrom(xmlr);
	}
	
    public VmlShapeElementData()
    {
    	super();
        initDefaults();
    }
    
    static {
    	DEFAULT_LENGTH_SPECIFIED = BoolConverter.parse("f");
        attributeNames = new com.aspose.slides.internal.xmlnames.AttributeNameTable("v:ext", "on", "type", "gap", "angle", "dropauto", "drop", "distance", "lengthspecified", "length", "accentbar", "textborder", "minusx", "minusy");
    }
    
    @Override
    protected void reset()
    {
    	// Only the int fields are reset here; the string fields keep whatever they hold.
    	this.ext = 0;
        this.on = 0;
        this.angle = 0;
        this.dropAuto = 0;
        this.lengthSpecified = DEFAULT_LENGTH_SPECIFIED;
        this.accentBar = 0;
        this.textBorder = 0;
        this.minusX = 0;
        this.minusY = 0;
    }
    
    @Override
    protected void initDelegates()
    {
    }
    
    @Override
    protected void createChildren()
    {
    }
	
	@Override
    public void writeElement(String namespaceName, UriMappingWriter xmlw, String tagName)
    {
        // The namespace and tag come from the caller, so the same data can be written under
        // whatever element name the parent chooses.
        xmlw.writeStartElement(namespaceName, tagName, null);

        // Each attribute is written only when it differs from its unset state, so, for example, an
        // angle that converts to 0 is not written back at all.
        if (this.ext != 0)
        {
            xmlw.writeUriAttribute("v:ext", ExtValueConverter.format(this.ext));
        }
        if (this.on != 0)
        {
            xmlw.writeUriAttribute("on", BoolConverter.format(this.on));
        }
        if (this.type!= null)
        {
            xmlw.writeUriAttribute("type", this.type);
        }
        if (this.gap!= null)
        {
            xmlw.writeUriAttribute("gap", this.gap);
        }
        if (this.angle != 0)
        {
            xmlw.writeUriAttribute("angle", AngleConverter.format(this.angle));
        }
        if (this.dropAuto != 0)
        {
            xmlw.writeUriAttribute("dropauto", BoolConverter.format(this.dropAuto));
        }
        if (this.drop != null)
        {
            xmlw.writeUriAttribute("drop", this.drop);
        }
        if (this.distance!= null)
        {
            xmlw.writeUriAttribute("distance", this.distance);
        }
        // Compared with DEFAULT_LENGTH_SPECIFIED, not 0, so a document that states the default
        // value produces no lengthspecified attribute on output.
        if (this.lengthSpecified != DEFAULT_LENGTH_SPECIFIED)
        {
            xmlw.writeUriAttribute("lengthspecified", BoolConverter.format(this.lengthSpecified));
        }
        if (this.length != null)
        {
            xmlw.writeUriAttribute("length", this.length);
        }
        if (this.accentBar != 0)
        {
            xmlw.writeUriAttribute("accentbar", BoolConverter.format(this.accentBar));
        }
        if (this.textBorder != 0)
        {
            xmlw.writeUriAttribute("textborder", BoolConverter.format(this.textBorder));
        }
        if (this.minusX != 0)
        {
            xmlw.writeUriAttribute("minusx", BoolConverter.format(this.minusX));
        }
        if (this.minusY != 0)
        {
            xmlw.writeUriAttribute("minusy", BoolConverter.format(this.minusY));
        }
        xmlw.writeEndElement();
    }
}
