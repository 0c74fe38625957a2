/*
 * Reads and writes a diagram element that VML shapes use for legacy diagrams: a set of integer,
 * true/false and text attributes plus an optional relationtable child. Reading fills the fields
 * from the attributes, then walks the children, keeping a relationtable and skipping every other
 * element. Writing emits each attribute only when its field is non-zero or non-null, then the
 * relationtable under the "o" prefix. The attribute table maps both attribute and child names to
 * the case numbers used by the reading switches.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class VmlDiagramElement extends ElementBase3
{
	/**
	 * The int fields hold converter codes (ExtValueConverter for ext, BoolConverter for the flags)
	 * or plain integers; 0 stands for an absent attribute, so a read value of 0 is not written
	 * back.
	 */
	private int ext;
	private int dgmStyle;
	private int autoFormat;
	private int reverse;
	private int autoLayout;
	private int dgmScaleX;
	private int dgmScaleY;
	private int dgmFontSize;
	/**
	 * Kept as the raw attribute text; null means absent.
	 */
	private String constrainBounds;
	private int dgmBaseTextScale;
	/**
	 * Set by parseElement or through the handler; written only when non-null.
	 */
	private RelationTable relationTable;
	private RelationTable.RelationTableFactory relationTableFactory;
	private RelationTable.RelationTableHandler relationTableHandler;
	
	/**
	 * Position in this table is the case number in the switches: 0 is relationtable, 1 to 10 are
	 * the attributes.
	 */
	private static final AttributeNameTable attributeNames;
	
	@Override
	protected void parseElement(XmlReader xmlr) 
	{
		String elementName = xmlr.getLocalName();
		// Attributes must be read first, and readAttributes returns the reader to the element, so
		// isEmptyElement answers for the element rather than for an attribute.
		readAttributes(xmlr);
		if (xmlr.isEmptyElement())
			return;

		// node type 1 is an element, 15 an end element
		boolean elementRead = false;
		// After skip() the reader already sits on the next node, so elementRead bypasses one
		// read(); the loop stops at the end tag matching this element's name or at the end of
		// input.
		while ((elementRead && !xmlr.isEof() || xmlr.read())
				&& (xmlr.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(xmlr.getLocalName(), elementName)))
		{
            elementRead = false;
            if (xmlr.getNodeType() == XmlReader.ELEMENT)
            {
                switch (attributeNames.lookup(xmlr.getLocalName()))
                {
                    // A RelationTable consumes its own subtree, so the loop then calls read() as
                    // usual.
                    case 0:
                        relationTable = new RelationTable(xmlr);
                        continue;
                    // Any other child is skipped whole and not kept, so it is lost when the
                    // element is written again.
                    default:
                        xmlr.skip();
                        elementRead = true;
                        continue;
                }
            }
		}
	}
	
	
	/**
	 * Walks every attribute; an attribute whose name matches neither lookup is ignored.
	 */
	private void readAttributes(XmlReader xmlr) 
	{
        while (xmlr.moveToNextAttribute())
        {
            // Namespace declarations are not stored.
            if ("xmlns".equals(xmlr.getPrefix()))
            {
                continue;
            }

            // Cleared by the default case so that the second lookup is tried only for names the
            // first one missed.
            boolean attrRead = true;

            switch (attributeNames.lookup(xmlr.getName()))
            {
                case 1:
                    ext = ExtValueConverter.parse(xmlr.getValue());
                    break;
                case 2:
                    dgmStyle = XmlValueConverter.parseInt(xmlr.getValue());
                    break;
                case 3:
                    autoFormat = BoolConverter.parse(xmlr.getValue());
                    break;
                case 4:
                    reverse = BoolConverter.parse(xmlr.getValue());
                    break;
                case 5:
                    autoLayout = BoolConverter.parse(xmlr.getValue());
                    break;
                case 6:
                    dgmScaleX = XmlValueConverter.parseInt(xmlr.getValue());
                    break;
                case 7:
                    dgmScaleY = XmlValueConverter.parseInt(xmlr.getValue());
                    break;
                case 8:
                    dgmFontSize = XmlValueConverter.parseInt(xmlr.getValue());
                    break;
                case 9:
                    constrainBounds = xmlr.getValue();
                    break;
                case 10:
                    dgmBaseTextScale = XmlValueConverter.parseInt(xmlr.getValue());
                    break;
                default:
                    attrRead = false;
                    break;
            }

            // A second lookup uses qualifiedName(xmlr) instead of the raw name; its cases match
            // the first switch, and a miss here leaves all fields untouched.
            if (!attrRead) switch (attributeNames.lookup(qualifiedName(xmlr)))
		{
            case 1:
                ext = ExtValueConverter.parse(xmlr.getValue());
                break;
            case 2:
                dgmStyle = XmlValueConverter.parseInt(xmlr.getValue());
                break;
            case 3:
                autoFormat = BoolConverter.parse(xmlr.getValue());
                break;
            case 4:
                reverse = BoolConverter.parse(xmlr.getValue());
                break;
            case 5:
                autoLayout = BoolConverter.parse(xmlr.getValue());
                break;
            case 6:
                dgmScaleX = XmlValueConverter.parseInt(xmlr.getValue());
                break;
            case 7:
                dgmScaleY = XmlValueConverter.parseInt(xmlr.getValue());
                break;
            case 8:
                dgmFontSize = XmlValueConverter.parseInt(xmlr.getValue());
                break;
            case 9:
                constrainBounds = xmlr.getValue();
                break;
            case 10:
                dgmBaseTextScale = XmlValueConverter.parseInt(xmlr.getValue());
                break;
            }
        }
         // Leaves the reader on the element so the caller can go on to its content.
         xmlr.moveToElement();
    }

	
	
	/**
	 * Fills the fields from the reader through parseFrom in the base class.
	 */
	public VmlDiagramElement(XmlReader xmlr)
	{
		super();
		parseFrom(xmlr);
	}
	
    /**
     * An element built in code starts from initDefaults.
     */
    public VmlDiagramElement()
    {
    	super();
        initDefaults();
    }
    
    static {
        // For example dgmscalex="150" looks up to 6 and sets dgmScaleX to 150, which writeElement
        // emits again as "150".
        attributeNames = new com.aspose.slides.internal.xmlnames.AttributeNameTable("relationtable", "v:ext", "dgmstyle", "autoformat", "reverse", "autolayout", "dgmscalex", "dgmscaley", "dgmfontsize", "constrainbounds", "dgmbasetextscale");
    }
    
    /**
     * Zeroes the numeric fields; constrainBounds and relationTable are not touched here.
     */
    @Override
    protected void reset()
    {
    	this.ext = 0;
        this.dgmStyle = 0;
        this.autoFormat = 0;
        this.reverse = 0;
        this.autoLayout = 0;
        this.dgmScaleX = 0;
        this.dgmScaleY = 0;
        this.dgmFontSize = 0;
        this.dgmBaseTextScale = 0;
    }
    
    @Override
    protected void initDelegates()
    {
        // The factory only reports a fixed id string.
        this.relationTableFactory = new RelationTable.RelationTableFactory() 
        {           
            @Override public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.o_CT_DiagramElementData.AddRelationtableInternal()";
            }
        };
        
        // The handler stores whatever table it is given as this element's relationtable, replacing
        // any one read before.
        this.relationTableHandler = new RelationTable.RelationTableHandler()
        {
            @Override public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.o_CT_DiagramElementData.SetRelationtableInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.o_CT_RelationTableElementData)";
            }
            
            @Override public void apply(RelationTable value)
            {
                setRelationTable(value);
            }
        };
    }
    
    @Override
    protected void createChildren()
    {
    }
	
	/**
	 * Attributes always come out in this fixed order, whatever order they had when read.
	 */
	@Override
    public void writeElement(String namespaceName, UriMappingWriter xmlw, String tagName)
    {
        xmlw.writeStartElement(namespaceName, tagName, null);

        // Zero means absent, so a field set to 0 produces no attribute.
        if (this.ext != 0)
        {
            xmlw.writeUriAttribute("v:ext", ExtValueConverter.format(this.ext));
        }
        if (this.dgmStyle != 0)
        {
            xmlw.writeUriAttribute("dgmstyle", XmlValueConverter.intToString(this.dgmStyle));
        }
        if (this.autoFormat != 0)
        {
            xmlw.writeUriAttribute("autoformat", BoolConverter.format(this.autoFormat));
        }
        if (this.reverse != 0)
        {
            xmlw.writeUriAttribute("reverse", BoolConverter.format(this.reverse));
        }
        if (this.autoLayout != 0)
        {
            xmlw.writeUriAttribute("autolayout", BoolConverter.format(this.autoLayout));
        }
        if (this.dgmScaleX != 0)
        {
            xmlw.writeUriAttribute("dgmscalex", XmlValueConverter.intToString(this.dgmScaleX));
        }
        if (this.dgmScaleY != 0)
        {
            xmlw.writeUriAttribute("dgmscaley", XmlValueConverter.intToString(this.dgmScaleY));
        }
        if (this.dgmFontSize != 0)
        {
            xmlw.writeUriAttribute("dgmfontsize", XmlValueConverter.intToString(this.dgmFontSize));
        }
        // An empty string is still written, as only null is skipped.
        if (this.constrainBounds != null)
        {
            xmlw.writeUriAttribute("constrainbounds", this.constrainBounds);
        }
        if (this.dgmBaseTextScale != 0)
        {
            xmlw.writeUriAttribute("dgmbasetextscale", XmlValueConverter.intToString(this.dgmBaseTextScale));
        }
        // The child is always named relationtable with the "o" prefix, whatever prefix this
        // element is written with.
        if (this.relationTable != null)
        {
            this.relationTable.writeElement("o", xmlw, "relationtable");
        }
        xmlw.writeEndElement();
    }
	
    /**
     * Lets other code attach a relationtable through the handler, since setRelationTable is
     * private.
     */
    public final RelationTable.RelationTableHandler getRelationTableHandler()
    {
        return this.relationTableHandler;
    }
    private void setRelationTable(RelationTable value)
    {
        this.relationTable = value;
    }
    
    public final void setExt(int value)
    {
        this.ext = value;
    }
    
    public final void setDgmStyle(int value)
    {
        this.dgmStyle = value;
    }
    
    public final int getReverse()
    {
        return this.reverse;
    }
    
    public final void setDgmScaleX(int value)
    {
        this.dgmScaleX = value;
    }
    
    public final void setDgmScaleY(int value)
    {
        this.dgmScaleY = value;
    }
    
    public final void setDgmFontSize(int value)
    {
        this.dgmFontSize = value;
    }
    
    public final void setConstrainBounds(String value)
    {
        this.constrainBounds = value;
    }
    
    /**
     * Null when no relationtable was read or attached.
     */
    public final RelationTable getRelationTable()
    {
        return this.relationTable;
    }
}
