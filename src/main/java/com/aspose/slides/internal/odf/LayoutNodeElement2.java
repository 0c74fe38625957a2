/*
 * Reads and writes one XML element that carries an optional name attribute and an ordered, mixed
 * list of nine kinds of child elements. parseAttributes picks up the name. parseElement then walks
 * the children, builds each known one straight from the reader and stores it as a NamedValue
 * tagged with its element name, skipping unknown elements. writeElement replays that list in
 * stored order under the "dgm" prefix, so the document order of mixed children survives a round
 * trip. createChild, reached through the childFactory delegate, appends an empty child of a named
 * kind instead of parsing one.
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

public class LayoutNodeElement2 extends ElementBase3
{
    /**
     * Holds the element's name attribute; an empty string means the attribute is absent and makes
     * writeElement leave it out.
     */
    private String name;

    public abstract static class ChildSetter extends com.aspose.slides.ms.System.Delegate
    {
    }

    public abstract static class ChildFactory extends com.aspose.slides.ms.System.Delegate
    {
    }

    private List<NamedValue> children;
    private NamedValue.Factory childFactory;
    /**
     * Indices 0 to 8 are the child element names and index 9 is the name attribute. parseElement,
     * writeElement and createChild all switch on these positions, so the order here must match the
     * case numbers in all three.
     */
    private final static AttributeNameTable elementNames = new AttributeNameTable(
        "alg",      "shape", "presOf", "constrLst", "ruleLst",
        "forEach",  "layoutNode",   "choose",   "extLst",   "name");

    /**
     * Reads every attribute of the current element and keeps only name. Any other attribute is
     * ignored and is not written back.
     */
    private void parseAttributes(XmlReader reader)
    {
        for (; reader.moveToNextAttribute(); )
        {
            String attrName = reader.getPrefix();
            // namespace declarations are not attributes of the element
            if ("xmlns".equals(attrName)) { continue; }
            boolean handled = true;
            // The name as read is tried first. Only when it is not in the table is the string from
            // qualifiedName tried, so both spellings map to index 9.
            switch (elementNames.indexOf(reader.getName()))
            {
            case 9: name = reader.getValue(); break;
            default: handled = false; break;
            }
            if (handled) { continue; }
            switch (elementNames.indexOf(this.qualifiedName(reader)))
            {
            case 9: name = reader.getValue(); break;
            }
        }
        // Returns the reader from the last attribute to the element node, which isEmptyElement and
        // read in parseElement need.
        reader.moveToElement();
    }


    public LayoutNodeElement2(XmlReader reader)
    {
        super();
        parseFrom(reader);
    }

    public LayoutNodeElement2()
    {
        super();
        initDefaults();
    }

    @Override
    protected void reset()
    {
        name = "";
        // parseElement and createChild both append to this list, so it has to exist before either
        // runs.
        children = new List<NamedValue>();
    }

    @Override
    protected void initDelegates()
    {
        // Routes each create call to createChild, so a factory caller gets the same name check and
        // the same list append.
        childFactory = new NamedValue.Factory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_OtherwiseElementData.AddChildNodeInternal(System.String)";
            }

            @Override
            public final NamedValue create(String name)
            {
                return createChild(name);
            }
        };

    }

    @Override
    protected void parseElement(XmlReader reader)
    {
        // Captured before the attributes are read, because the loop ends on the first end tag with
        // this local name.
        String rootName = reader.getLocalName();
        parseAttributes(reader);
        // A self-closing element has no children and no end tag, so the loop must not run.
        if (reader.isEmptyElement()) { return; }
        boolean disposed = false;
        // after skip() the reader already stands on the next node, so it is not read again
        while ((disposed && !reader.isEof() || reader.read())
                && !(reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getLocalName(), rootName))
                )
        {
            disposed = false;
            // Text, comments and end tags of nested elements are passed over; only element starts
            // are dispatched.
            if (reader.getNodeType() != XmlReader.ELEMENT) { continue; }
            {
                // Each case builds the child from the reader and appends it under its element
                // name. For example, <forEach> at index 5 becomes NamedValue("forEach",
                // ForEachElement). A child named "name" matches index 9, has no case, and is
                // skipped.
                switch (elementNames.indexOf(reader.getLocalName()))
                {
                case 0:
                    {
                        var  lastChild = new AlgorithmElementData(reader);
                        children.addItem(new NamedValue("alg", lastChild));
                        break;
                    }
                case 1:
                    {
                        var  lastChild = new ShapeElementData(reader);
                        children.addItem(new NamedValue("shape", lastChild));
                        break;
                    }
                case 2:
                    {
                        var  lastChild = new PresentationOfElement(reader);
                        children.addItem(new NamedValue("presOf", lastChild));
                        break;
                    }
                case 3:
                    {
                        var  lastChild = new ConstraintsData(reader);
                        children.addItem(new NamedValue("constrLst", lastChild));
                        break;
                    }
                case 4:
                    {
                        var  lastChild = new RuleListElement(reader);
                        children.addItem(new NamedValue("ruleLst", lastChild));
                        break;
                    }
                case 5:
                    {
                        var  lastChild = new ForEachElement(reader);
                        children.addItem(new NamedValue("forEach", lastChild));
                        break;
                    }
                case 6:
                    {
                        var  lastChild = new LayoutNodeElement(reader);
                        children.addItem(new NamedValue("layoutNode", lastChild));
                        break;
                    }
                case 7:
                    {
                        var  lastChild = new ShapeRecord(reader);
                        children.addItem(new NamedValue("choose", lastChild));
                        break;
                    }
                case 8:
                    {
                        var  lastChild = new ExtensionList2(reader);
                        children.addItem(new NamedValue("extLst", lastChild));
                        break;
                    }
                default:
                    // skip moves past the whole unknown subtree, and the flag makes the next loop
                    // test reuse the node it lands on.
                    reader.skip();
                    disposed = true;
                    break;
                }
            }
        }
    }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String defaultNs)
    {
        writer.writeStartElement(prefix, defaultNs, null);
        // Mirrors reset: an empty name is not written, so name="" in the input is dropped on
        // output.
        if (!"".equals(name))
        {
            writer.writeUriAttribute("name", name);
        }
        Iterator iterator = children.iterator();
        try
        {
            while (iterator.hasNext())
            {
                NamedValue child = (NamedValue) iterator.next();
                // Children are written in list order, and each one's stored name is also its
                // output element name under the "dgm" prefix.
                switch (elementNames.indexOf(child.getName()))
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
                    ((RuleListElement)child.getValue()).writeXml("dgm", writer, child.getName());
                    break;
                case 5:
                    ((ForEachElement)child.getValue()).writeElement("dgm", writer, child.getName());
                    break;
                case 6:
                    ((LayoutNodeElement)child.getValue()).writeElement("dgm", writer, child.getName());
                    break;
                case 7:
                    ((ShapeRecord)child.getValue()).writeElement("dgm", writer, child.getName());
                    break;
                case 8:
                    ((ExtensionList2)child.getValue()).writeElement("dgm", writer, child.getName());
                    break;
                }
            }
        }
        finally
        {
            // Runs even when a child write throws, so a disposable iterator is always released.
            if (TypeCasts.isInstance(iterator, IDisposable.class))
            {
                ((IDisposable) iterator).dispose();
            }
        }
        writer.writeEndElement();
    }

    /**
     * Maps a child element name to a new empty child, appends it to the end of children and
     * returns it. For example, createChild("choose") gives NamedValue("choose", new
     * ShapeRecord()).
     */
    private NamedValue createChild(String name)
    {
        NamedValue result;
        switch (elementNames.indexOf(name))
        {
        case 0: result = new NamedValue("alg", new AlgorithmElementData()); break;
        case 1: result = new NamedValue("shape", new ShapeElementData()); break;
        case 2: result = new NamedValue("presOf", new PresentationOfElement()); break;
        case 3: result = new NamedValue("constrLst", new ConstraintsData()); break;
        case 4: result = new NamedValue("ruleLst", new RuleListElement()); break;
        case 5: result = new NamedValue("forEach", new ForEachElement()); break;
        case 6: result = new NamedValue("layoutNode", new LayoutNodeElement()); break;
        case 7: result = new NamedValue("choose", new ShapeRecord()); break;
        case 8: result = new NamedValue("extLst", new ExtensionList2()); break;
        // Any name outside table indices 0 to 8, including "name", throws, and nothing is added.
        default: throw new com.aspose.slides.exceptions.Exception(StringHelper.concat4("Wrong element: ", name));
        }
        children.addItem(result);
        return result;
    }

    /**
     * Returns the children as an array in the same order that writeElement uses.
     */
    public final NamedValue[] getChildren()
    {
        return children.toArray(new NamedValue[0]);
    }

    @Override
    protected void createChildren()
    {
    }

}
