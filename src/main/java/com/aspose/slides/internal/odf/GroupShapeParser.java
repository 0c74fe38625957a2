/*
 * Reads a group element into its non-visual properties, its group properties and an ordered list
 * of member shapes, and writes them back in that order. parseElement sends nvGrpSpPr and grpSpPr
 * to single fields and wraps each sp, AlternateContent, grpSp, graphicFrame, cxnSp or pic child in
 * a NamedValue that pairs the element name with its parser; nested groups recurse through a new
 * GroupShapeParser. writeElement later dispatches on that stored name to cast and write each
 * member. Callers can also build a group in code: getShapeAdder returns a factory that creates an
 * empty member by name and appends it to the same list.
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

public class GroupShapeParser extends ContainerElement2
{
    private GroupShapeNvPrParser nvGrpSpPr;
    private GroupShapeProperties grpSpPr;
    /**
     * Members in document order, each a name plus a parser; the name decides the cast used on
     * write, so every entry must pair a name with the matching parser type. Created in reset;
     * parseElement and createChild both append to it.
     */
    private List<NamedValue> children;

    /**
     * Built in initDelegates and handed out by getShapeAdder; it forwards to createChild.
     */
    private NamedValue.Factory addChildDelegate;
    @Override
    /**
     * Parses element content and attributes.
     */
    protected void parseElement(XmlReader reader)
    {
        String elementName = reader.getLocalName();
        parseAttributes(reader);
        if (reader.isEmptyElement())
            return;
        boolean mark = false;
        // after a skip the reader already stands on the next node
        while (mark && !reader.isEof() 
                || reader.read())
        {
            mark = false;
            if (reader.getNodeType() == XmlReader.END_ELEMENT
                && StringHelper.equalsOrdinal(reader.getLocalName(), elementName))
                break;
            if (reader.getNodeType() != XmlReader.ELEMENT)
                continue;
            // Positions 0 and 1 fill single fields, so a repeated nvGrpSpPr or grpSpPr keeps only
            // the last one; positions 2–7 append, so members of mixed kinds keep their relative
            // order, for example sp, pic, sp stays three entries in that sequence.
            switch (childNames.indexOf(reader.getLocalName()))
            {
                case 0:
                    nvGrpSpPr = new GroupShapeNvPrParser(reader);
                    break;
                case 1:
                    grpSpPr = new GroupShapeProperties(reader);
                    break;
                case 2:
                {
                    ShapeParser shape;
                    shape = new ShapeParser(reader);
                    // The stored name must equal the table entry for this shape kind, because
                    // writeElement looks the name up again to choose the cast.
                    children.addItem(new NamedValue("sp", shape)); //$NON-NLS-1$
                }
                    break;
                case 3:
                {
                    AlternateContentElement alternateContent;
                    alternateContent = new AlternateContentElement(reader);
                    children.addItem(new NamedValue("AlternateContent", alternateContent)); //$NON-NLS-1$
                }
                    break;
                case 4:
                {
                    GroupShapeParser group;
                    // A nested group parses its own subtree here, so the depth of parsing follows
                    // the nesting in the document.
                    group = new GroupShapeParser(reader);
                    children.addItem(new NamedValue("grpSp", group)); //$NON-NLS-1$
                }
                    break;
                case 5:
                {
                    GraphicFrameParser2 graphicFrame;
                    graphicFrame = new GraphicFrameParser2(reader);
                    children.addItem(new NamedValue("graphicFrame", graphicFrame)); //$NON-NLS-1$
                }
                    break;
                case 6:
                {
                    ConnectorParser connector;
                    connector = new ConnectorParser(reader);
                    children.addItem(new NamedValue("cxnSp", connector)); //$NON-NLS-1$
                }
                    break;
                case 7:
                {
                    PictureParser2 picture;
                    picture = new PictureParser2(reader);
                    children.addItem(new NamedValue("pic", picture)); //$NON-NLS-1$
                }
                    break;
                default:
                    reader.skip();
                    mark = true;
                    break;
            }
        }
    }
    //Child elements
    private static final AttributeNameTable childNames = new AttributeNameTable(//
            "nvGrpSpPr", //$NON-NLS-1$
            "grpSpPr", //$NON-NLS-1$
            "sp", //$NON-NLS-1$
            "AlternateContent", //$NON-NLS-1$
            "grpSp", //$NON-NLS-1$
            "graphicFrame", //$NON-NLS-1$
            "cxnSp", //$NON-NLS-1$
            "pic" //$NON-NLS-1$
    );
    private void parseAttributes(XmlReader reader)
    {
    }
    
    /**
     * Creates and parses element.
     * 
     * @param reader
     *            Xml reader to read data from.
     */
    public GroupShapeParser(XmlReader reader)
    {
        parseFrom(reader);
    }

    /**
     * Creates element but doesn't parse.
     */
    public GroupShapeParser()
    {
        initDefaults();
    }
    @Override
    /**
     * Resets element state.
     */
    protected void reset()
    {
        children = new List<NamedValue>();
    }
    
    @Override
    /**
     * Initializes delegates.
     */
    protected void initDelegates()
    {
        // Wraps createChild as a NamedValue.Factory; getDelegateId returns a fixed identifier
        // string for this factory.
        addChildDelegate = new NamedValue.Factory() {
            @Override
            public NamedValue create(String name)
            {
                return createChild(name);
            }
            
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cdr_CT_GroupShapeElementData.AddShapeInternal(System.String)";
            }
        };
    }

    @Override
    /**
     * Creates children elements.
     */
    protected void createChildren()
    {
        nvGrpSpPr = new GroupShapeNvPrParser();
        grpSpPr = new GroupShapeProperties();
    }

    @Override
    /**
     * Writes data to new element.
     * 
     * @param prefix
     *            Namespace prefix.
     * @param writer
     *            XML markup writer.
     * @param localName
     *            The local name of the element.
     */
    public void writeElement(String prefix, UriMappingWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        
        // The two property elements are always written before the members, which then follow in
        // list order.
        nvGrpSpPr.writeElement("cdr", writer, "nvGrpSpPr"); //$NON-NLS-1$ //$NON-NLS-2$
        
        grpSpPr.writeElement("cdr", writer, "grpSpPr"); //$NON-NLS-1$ //$NON-NLS-2$
        Iterator iterator = children.iterator();
        try
        {
            while (iterator.hasNext())
            {
                NamedValue item = (NamedValue) iterator.next();
                // Each stored name maps back to its table position; position 0, 1 or a name not in
                // the table writes nothing, and the shown code never stores such names in the
                // list.
                switch(childNames.indexOf(item.getName()))
                {
                    case 2:
                        ((ShapeParser)item.getValue()).writeElement("cdr", writer, item.getName()); //$NON-NLS-1$
                        break;
                    case 3:
                        ((AlternateContentElement)item.getValue()).writeElement("mc", writer, item.getName()); //$NON-NLS-1$
                        break;
                    case 4:
                        ((GroupShapeParser)item.getValue()).writeElement("cdr", writer, item.getName()); //$NON-NLS-1$
                        break;
                    case 5:
                        ((GraphicFrameParser2)item.getValue()).writeElement("cdr", writer, item.getName()); //$NON-NLS-1$
                        break;
                    case 6:
                        ((ConnectorParser)item.getValue()).writeElement("cdr", writer, item.getName()); //$NON-NLS-1$
                        break;
                    case 7:
                        ((PictureParser2)item.getValue()).writeElement("cdr", writer, item.getName()); //$NON-NLS-1$
                        break;
                    default:
                        break;
                }
            }
        }
        finally
        {
            // Runs even if a member write throws, and disposes the iterator only when it
            // implements IDisposable.
            if (TypeCasts.is(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }
        writer.writeEndElement();
    }
    
    /**
     * Gets the delegate that adds a child element by name.
     */
    @Override
    public NamedValue.Factory getShapeAdder()
    {
        return addChildDelegate;
    }

    /**
     * Creates an unparsed member of the named kind, appends it to children and returns it so the
     * caller can fill it in. For example "pic" finds position 7 and adds a NamedValue named "pic"
     * holding a new PictureParser2 at the end of the list. Names at positions 0 and 1 throw just
     * like unknown names, since the property elements are fields rather than members.
     */
    private NamedValue createChild(String name)
    {
        NamedValue child;
        switch (childNames.indexOf(name))
        {
            //Shape sp
            case 2:
                child = new NamedValue("sp", new ShapeParser()); //$NON-NLS-1$
                break;
            //AlternateContentElement AlternateContent
            case 3:
                child = new NamedValue("AlternateContent", new AlternateContentElement()); //$NON-NLS-1$
                break;
            //GroupShape grpSp
            case 4:
                child = new NamedValue("grpSp", new GroupShapeParser()); //$NON-NLS-1$
                break;
            //GraphicFrame graphicFrame
            case 5:
                child = new NamedValue("graphicFrame", new GraphicFrameParser2()); //$NON-NLS-1$
                break;
            //Connector cxnSp
            case 6:
                child = new NamedValue("cxnSp", new ConnectorParser()); //$NON-NLS-1$
                break;
            //Picture pic
            case 7:
                child = new NamedValue("pic", new PictureParser2()); //$NON-NLS-1$
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception(StringHelper.concat4("Wrong element: ", name)); //$NON-NLS-1$
        }
        // Appended before returning, so the new member is already part of what writeElement emits.
        children.addItem(child);
        return child;
    }

    /**
     * Gets the non-visual group shape properties.
     */
    @Override
    public NonVisualPropsBase getNvGrpSpPr()
    {
        return nvGrpSpPr;
    }
    @Override
    public GroupShapeProperties getGrpSpPr(){
    	return grpSpPr;
    }
    
    /**
     * Gets the child elements.
     */
    @Override
    public NamedValue[] getChildren()
    {
        // Returns the members as an array in list order.
        return children.toArray(new NamedValue[0]);
    }
    
}
