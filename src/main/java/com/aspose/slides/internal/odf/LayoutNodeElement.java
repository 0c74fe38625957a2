/*
 * Holds one layoutNode element as four attributes, one of them an ordinal stored as an int, plus
 * an ordered list of typed children, and converts it between XML and objects. parseElement reads
 * the attributes first, then walks the content and builds each recognised child from the shared
 * reader. It recurses into this class for nested layoutNode elements and into ForEachElement for
 * forEach, which in turn can hold layoutNode elements, so the two parse each other's subtrees.
 * addChildNode, reached through childFactory, adds empty children instead. writeElement writes the
 * element back, omitting attributes that still hold their reset defaults.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class LayoutNodeElement extends ElementBase3
{
    /**
     * name, styleLbl and moveWith are raw strings in which the empty string means unset and is
     * never written.
     */
    private String name;
    private String styleLbl;
    /**
     * Stored in decoded form from OrderCodec and converted back with OrderCodec.encode only when
     * it differs from DEFAULT_CH_ORDER.
     */
    private int chOrder;
    private String moveWith;
    
    /**
     * Children in document order, each tagged with its element name, which picks the cast used
     * when writing.
     */
    private List<NamedValue> children;
    private NamedValue.Factory childFactory;


    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        // Saved before the reader moves, so only this element's own end tag stops the loop.
        String elementName = reader.getName();
        // readAttributes ends with moveToElement, which puts the reader back on the element so
        // isEmptyElement can be asked.
        readAttributes(reader);
        // A self-closing element has no content and no end tag to wait for.
        if (reader.isEmptyElement())
            return;
        // Set after reader.skip(), which already advances to the next node; the flag stops the
        // loop from calling read() and passing over that node.
        boolean unvisitedByDescendant = false;
        while (unvisitedByDescendant && !reader.isEof() || reader.read())
        {
            // node type 15 is the end of an element
            if (reader.getNodeType() == XmlReader.END_ELEMENT &&
                com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getName(), elementName))
                return;
            unvisitedByDescendant = false;
            // node type 1 is the start of an element
            if (reader.getNodeType() != XmlReader.ELEMENT)
                continue;
            // Indices here differ from ForEachElement: varLst takes 5, so forEach is 6, layoutNode
            // 7, choose 8 and extLst 9.
            switch (childNames.indexOf(reader.getName()))
            {
                case 0:
                {
                    AlgorithmElementData child = new AlgorithmElementData(reader);
                    children.addItem(new NamedValue("alg", child));
                    break;
                }
                case 1:
                {
                    ShapeElementData child = new ShapeElementData(reader);
                    children.addItem(new NamedValue("shape", child));
                    break;
                }
                case 2:
                {
                    PresentationOfElement child = new PresentationOfElement(reader);
                    children.addItem(new NamedValue("presOf", child));
                    break;
                }
                case 3:
                {
                    ConstraintsData child = new ConstraintsData(reader);
                    children.addItem(new NamedValue("constrLst", child));
                    break;
                }
                case 4:
                {
                    RuleListElement child = new RuleListElement(reader);
                    children.addItem(new NamedValue("ruleLst", child));
                    break;
                }
                case 5:
                {
                    // varLst appears only in this class, not in ForEachElement.
                    LayoutVarPropsParser child = new LayoutVarPropsParser(reader);
                    children.addItem(new NamedValue("varLst", child));
                    break;
                }
                case 6:
                {
                    // Nested forEach and layoutNode children recurse through the two classes, each
                    // consuming its own subtree before this loop reads on.
                    ForEachElement child = new ForEachElement(reader);
                    children.addItem(new NamedValue("forEach", child));
                    break;
                }
                case 7:
                {
                    LayoutNodeElement child = new LayoutNodeElement(reader);
                    children.addItem(new NamedValue("layoutNode", child));
                    break;
                }
                case 8:
                {
                    ShapeRecord child = new ShapeRecord(reader);
                    children.addItem(new NamedValue("choose", child));
                    break;
                }
                case 9:
                {
                    ExtensionList2 child = new ExtensionList2(reader);
                    children.addItem(new NamedValue("extLst", child));
                    break;
                }
                default:
                {
                    // Unknown elements and elements named like an attribute (indices 10 to 13) are
                    // skipped whole.
                    reader.skip();
                    unvisitedByDescendant = true;
                    break;
                }
            }
        }
    }

    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getName()))
                continue;
            boolean recognized = true;
            // Only indices 10 to 13 are attributes; the first lookup uses the local name.
            switch (childNames.indexOf(reader.getLocalName()))
            {
                case 10:
                    this.name = reader.getValue();
                    break;
                case 11:
                    this.styleLbl = reader.getValue();
                    break;
                case 12:
                    // Unlike the other attributes, this value is converted, so what
                    // OrderCodec.decode accepts decides which chOrder inputs are valid.
                    this.chOrder = OrderCodec.decode(reader.getValue());
                    break;
                case 13:
                    this.moveWith = reader.getValue();
                    break;
                default:
                    recognized = false;
                    break;
            }
            if (!recognized)
            {
                // Falls back to the qualified name; an attribute unmatched both ways is ignored.
                switch (childNames.indexOf(qualifiedName(reader)))
                {
                    case 10:
                        this.name = reader.getValue();
                        break;
                    case 11:
                        this.styleLbl = reader.getValue();
                        break;
                    case 12:
                        this.chOrder = OrderCodec.decode(reader.getValue());
                        break;
                    case 13:
                        this.moveWith = reader.getValue();
                        break;
                }
            }
        }
        // Leaves the reader on the element node rather than on its last attribute.
        reader.moveToElement();
    }

    /**
     * Builds the object by reading the current element through the inherited parseFrom.
     */
    public LayoutNodeElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        parseFrom(reader);
    }

    /**
     * Used by addChildNode and by ForEachElement when an empty layoutNode is created.
     */
    public LayoutNodeElement()
    {
        initDefaults();
    }

    @Override
    protected void reset()
    {
        this.name = "";
        this.styleLbl = "";
        // Must match the comparison in writeElement, or a default chOrder would start being
        // written.
        this.chOrder = LayoutNodeElement.DEFAULT_CH_ORDER;
        this.moveWith = "";
        // children is assigned only here, so reset has to run before any child is added.
        this.children = new List<NamedValue>();
    }

    @Override
    protected void initDelegates()
    {
        // create forwards to addChildNode; getDelegateId returns a fixed identifier for this
        // factory.
        this.childFactory = new NamedValue.Factory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_LayoutNodeElementData.AddChildNodeInternal(System.String)";
            }

            @Override
            public NamedValue create(String elementName)
            {
                return addChildNode(elementName);
            }
        };
    }

    @Override
    protected void createChildren()
    {
    }

    @Override
    public void writeElement(String modulePrefix, com.aspose.slides.internal.markup.UriMappingWriter writer,
                             String elementName)
    {
        // The element uses the caller's prefix and no namespace; children are written with the
        // fixed prefix "dgm".
        writer.writeStartElement(modulePrefix, elementName, null);
        if (!"".equals(this.name))
            writer.writeUriAttribute("name", this.name);
        if (!"".equals(this.styleLbl))
            writer.writeUriAttribute("styleLbl", this.styleLbl);
        // Compared as an int, so an input whose decoded value equals DEFAULT_CH_ORDER, such as "b"
        // itself, is not written back.
        if (this.chOrder != LayoutNodeElement.DEFAULT_CH_ORDER)
            writer.writeUriAttribute("chOrder", OrderCodec.encode(this.chOrder));
        if (!"".equals(this.moveWith))
            writer.writeUriAttribute("moveWith", this.moveWith);
        // Children are written in list order, the order they were parsed or added.
        Iterator iterator = this.children.iterator();
        try
        {
            while (iterator.hasNext())
            {
                NamedValue child = (NamedValue)iterator.next();
                // A child whose name is not among indices 0 to 9 matches no case and is not
                // written.
                switch (childNames.indexOf(child.getName()))
                {
                    case 0:
                        ((AlgorithmElementData)child.getValue()).writeElement("dgm", writer, child.getName());
                        break;
                    case 1:
                        ((ShapeElementData)child.getValue()).writeElement("dgm", writer, child.getName());
                        break;
                    case 2:
                        ((PresentationOfElement)child.getValue()).writeElement("dgm", writer, child.getName());
                        break;
                    case 3:
                        ((ConstraintsData)child.getValue()).writeElement("dgm", writer, child.getName());
                        break;
                    case 4:
                        ((RuleListElement)child.getValue()).writeElement("dgm", writer, child.getName());
                        break;
                    case 5:
                        ((LayoutVarPropsParser)child.getValue()).writeElement("dgm", writer, child.getName());
                        break;
                    case 6:
                        ((ForEachElement)child.getValue()).writeElement("dgm", writer, child.getName());
                        break;
                    case 7:
                        ((LayoutNodeElement)child.getValue()).writeElement("dgm", writer, child.getName());
                        break;
                    case 8:
                        ((ShapeRecord)child.getValue()).writeElement("dgm", writer, child.getName());
                        break;
                    case 9:
                        ((ExtensionList2)child.getValue()).writeElement("dgm", writer, child.getName());
                        break;
                }
            }
        }
        finally
        {
            // Disposes the iterator only when it implements IDisposable, even if a child write
            // throws.
            if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstanceOf(iterator, IDisposable.class))
                ((IDisposable)iterator).dispose();
        }
        writer.writeEndElement();
    }

    /**
     * Creates an empty child matching elementName, appends it and returns it for the caller to
     * fill.
     */
    private NamedValue addChildNode(String elementName)
    {
        NamedValue addChild = null;
        switch (childNames.indexOf(elementName))
        {
            case 0:
                addChild = new NamedValue("alg", new AlgorithmElementData());
                break;
            case 1:
                addChild = new NamedValue("shape", new ShapeElementData());
                break;
            case 2:
                addChild = new NamedValue("presOf", new PresentationOfElement());
                break;
            case 3:
                addChild = new NamedValue("constrLst", new ConstraintsData());
                break;
            case 4:
                addChild = new NamedValue("ruleLst", new RuleListElement());
                break;
            case 5:
                addChild = new NamedValue("varLst", new LayoutVarPropsParser());
                break;
            case 6:
                addChild = new NamedValue("forEach", new ForEachElement());
                break;
            case 7:
                addChild = new NamedValue("layoutNode", new LayoutNodeElement());
                break;
            case 8:
                addChild = new NamedValue("choose", new ShapeRecord());
                break;
            case 9:
                addChild = new NamedValue("extLst", new ExtensionList2());
                break;
            // Any name outside the ten child elements, attribute names included, throws and adds
            // nothing.
            default:
                throw new com.aspose.slides.exceptions.Exception(
                    com.aspose.slides.ms.System.StringHelper.concat4("Wrong element: ", elementName));
        }
        this.children.addItem(addChild);
        return addChild;
    }

    public final String getName()
    {
        return this.name;
    }
    
    public final String getStyleLbl()
    {
        return this.styleLbl;
    }

    public final int getChOrder()
    {
        return this.chOrder;
    }
    
    public final String getMoveWith()
    {
        return this.moveWith;
    }
    
    public final NamedValue[] getChildren()
    {
        // Returns the children as an array in stored order.
        return this.children.toArray(new NamedValue[] {});
    }

    /**
     * Computed once with the same codec used for parsing, so parsed and default values are
     * compared in one form.
     */
    public static final int DEFAULT_CH_ORDER = OrderCodec.decode("b");

    /**
     * Indices 0 to 9 are child element names and 10 to 13 attribute names; every switch in this
     * class depends on this order.
     */
    private static final com.aspose.slides.internal.xmlnames.AttributeNameTable childNames = new com.aspose.slides.internal.xmlnames.AttributeNameTable(
        new String [] {
        "alg",
        "shape",
        "presOf",
        "constrLst",
        "ruleLst",
        "varLst",
        "forEach",
        "layoutNode",
        "choose",
        "extLst",
        "name",
        "styleLbl",
        "chOrder",
        "moveWith"});
}
