/*
 * Models an or-group of filter expressions as an ordered list of and-groups and single conditions.
 * parseElement appends each recognised child, parsed from the reader, to children in document
 * order. addChildNode, reached through childDelegate, appends empty ones. Both store NamedValue
 * names that writeElement later maps back to a type. No attributes are read or written.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class FilterOrElement extends ElementBase3
{
    /**
     * Created in reset; entries are written in the order they appear here.
     */
    private List<NamedValue> children;
    private NamedValue.Factory childDelegate;
    /**
     * Index 0 is filter-and and index 1 is filter-condition; parseElement, writeElement and
     * addChildNode all switch on these indexes.
     */
    private final static com.aspose.slides.internal.xmlnames.AttributeNameTable childNames = new com.aspose.slides.internal.xmlnames.AttributeNameTable(
            "filter-and"
            , "filter-condition"
    );


    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader r)
    {
        // Stops the loop at this element's own end tag.
        String start = r.getLocalName();

        readAttributes(r);

        if (r.isEmptyElement())
            return;

        boolean go = false;
        // after a skip the reader already stands on the next node
        while ((go && !r.isEof()) || r.read())
        {
            // 15 = end element
            if (r.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(r.getLocalName(), start))
            {
                break;
            }
            go = false;
            switch (r.getNodeType())
            {
                case XmlReader.ELEMENT:
                    // A nested filter-or, or any other name, is not in the table and is skipped.
                    switch (childNames.indexOf(r.getLocalName()))
                    {
                        case 0: // filter-and
                            FilterElement fNode = new FilterElement(r);
                            // The child's constructor consumed its whole subtree, so the loop's
                            // next read moves past it.
                            children.addItem(new NamedValue("filter-and",fNode));
                            break;

                        case 1: // filter-condition
                            FilterConditionNode fcNode = new FilterConditionNode(r);
                            children.addItem(new NamedValue("filter-condition", fcNode));
                            break;
                        default:
                            r.skip();
                            // skip left the reader on the next node, so read must not be called
                            // again.
                            go = true;
                    }
                    break;
            }
        }

    }

    /**
     * No attributes are read, and the reader stays on the element.
     */
    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader r)
    {
    }

    public FilterOrElement(com.aspose.slides.ms.System.Xml.XmlReader r)
    {
        parseFrom(r);
    }

    public FilterOrElement()
    {
        initDefaults();
    }

    @Override
    protected void reset()
    {
        // A fresh empty list, so an element with no children is written as an empty group.
        children = new List<NamedValue>();
    }


    @Override
    protected void initDelegates()
    {
        childDelegate = new NamedValue.Factory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_FilterOrElementData.AddExpressionNodesInternal(System.String)";
            }

            @Override
            public NamedValue create(String localName) {
                return FilterOrElement.this.addChildNode(localName);
            }
        };

    }


    @Override
    protected void createChildren()
    {
    }


    @Override
    public void writeElement(String p, com.aspose.slides.internal.markup.UriMappingWriter w, String template)
    {
        w.writeStartElement(p, template, null);

        // Children are written in list order, each under the table prefix, with its stored name as
        // the local name.
        Iterator iterator = children.iterator();
        try
        {
            while (iterator.hasNext())
            {
                NamedValue namedNode = (NamedValue) iterator.next();
                switch (childNames.indexOf(namedNode.getName()))
                {
                    case 0: // filter-and
                        ((FilterElement)namedNode.getValue()).writeElement("table", w, namedNode.getName());
                        break;
                    case 1: // filter-condition
                        ((FilterConditionNode)namedNode.getValue()).writeElement("table", w, namedNode.getName());
                        break;
                }
            }
        }
        finally
        {
            // Disposes the iterator if it implements IDisposable, even when a write throws.
            if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstanceOf(iterator, IDisposable.class))
            {
                ((IDisposable) iterator).dispose();
            }
        }

        w.writeEndElement();
    }

    private NamedValue addChildNode(String template)
    {
        NamedValue namedNode;
        // For example, "filter-and" appends a new empty FilterElement; any other name, "filter-or"
        // included, throws without changing the list.
        switch (childNames.indexOf(template))
        {
            case 0: // filter-and
                namedNode = new NamedValue("filter-and", new FilterElement());
                break;
            case 1: // filter-condition
                namedNode = new NamedValue("filter-condition", new FilterConditionNode());
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception(StringHelper.concat4("Wrong element: ", template));
        }
        // Unlike FilterElement2, repeated calls keep appending.
        children.addItem(namedNode);
        return namedNode;
    }
}
