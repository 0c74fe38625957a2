/*
 * Models a filter element with range addresses, a condition source, a duplicates flag and one
 * expression child, which is a condition, an and-group or an or-group. parseElement reads the
 * attributes and then builds the child from the reader, wrapping it in a NamedValue whose name
 * later picks the cast when writing. createChildNode, reached through expressionDelegate, builds
 * an empty child instead and refuses a second one. writeElement leaves out attributes that still
 * hold their defaults and writes the child under the table prefix.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class FilterElement2 extends ElementBase3
{

    // instance fields
    private String targetRangeAddress;
    /**
     * Encoded by ConditionSourceCodec; reset sets it to SELF_VALUE, which writeElement treats as
     * the value to omit.
     */
    private int conditionSource;
    private String conditionSourceRangeAddress;
    /**
     * Defaults to true in reset; only false is written out.
     */
    private boolean displayDuplicates;
    /**
     * The single expression child, or null; its name is filter-condition, filter-and or filter-or,
     * and that name decides which type getValue holds.
     */
    private NamedValue expression;
    /**
     * Built in initDelegates; its create call forwards to createChildNode.
     */
    private NamedValue.Factory expressionDelegate;
    // static fields

    /**
     * Default value of the {@code table:condition-source} attribute.
     */
    public final static int SELF_VALUE = ConditionSourceCodec.parse("self");

    /**
     * Indexes 0 to 2 are child element names and 3 to 6 are attribute names, so parseElement and
     * readAttributes share one table; writeElement and createChildNode rely on indexes 0 to 2.
     */
    private final static com.aspose.slides.internal.xmlnames.AttributeNameTable childNames = new com.aspose.slides.internal.xmlnames.AttributeNameTable(
            "filter-condition"
            , "filter-and"
            , "filter-or"
            , "table:target-range-address"
            , "table:condition-source"
            , "table:condition-source-range-address"
            , "table:display-duplicates"
    );

    public abstract static class FilterDelegateBase extends com.aspose.slides.ms.System.DelegateBase
    {
    }

    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader r)
    {
        // Kept so the loop ends at this element's own end tag.
        String start = r.getLocalName();

        readAttributes(r);

        // No end tag follows an empty element, so the loop must not run.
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
                    // Each recognised child's constructor parses it up to its own end, and the
                    // loop's next read moves past it. If several expression children appear, each
                    // replaces expression, so the last one is kept.
                    switch (childNames.indexOf(r.getLocalName()))
                    {
                        case 0: // filter-condition
                            FilterConditionNode fcNode = new FilterConditionNode(r);
                            expression = new NamedValue("filter-condition", fcNode);
                            break;

                        case 1: // filter-and
                            FilterElement fNode = new FilterElement(r);
                            expression = new NamedValue("filter-and", fNode);
                            break;

                        case 2: // filter-or
                            FilterOrElement foNode = new FilterOrElement(r);

                            expression = new NamedValue("filter-or", foNode);
                            break;
                        default:
                            // Unknown children are skipped entirely; go tells the loop that the
                            // reader has already advanced.
                            r.skip();
                            go = true;
                    }
                    break;
            }
        }

    }

    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader r)
    {
        while (r.moveToNextAttribute())
        {
            boolean go = false;
            if ("xmlns".equals(r.getPrefix()))
                continue;
            // Matches the prefixed name as written; if nothing matches, the name from
            // qualifiedName gets a second try.
            switch (childNames.indexOf(r.getName()))
            {
                case 3: // table:target-range-address
                    targetRangeAddress = r.getValue();
                    go = true;
                    break;
                case 4: // table:condition-source
                    conditionSource = ConditionSourceCodec.parse(r.getValue());
                    go = true;
                    break;
                case 5: // table:condition-source-range-address
                    conditionSourceRangeAddress = r.getValue();
                    go = true;
                    break;
                case 6: // table:display-duplicates
                    // XmlConvert.toBoolean decides which spellings count as true.
                    displayDuplicates = com.aspose.slides.ms.System.Xml.XmlConvert.toBoolean(r.getValue());
                    go = true;
                    break;
            }
            if (!go)
            {
                switch (childNames.indexOf(qualifiedName(r)))
                {
                    case 3: // table:target-range-address
                        targetRangeAddress = r.getValue();
                        break;
                    case 4: // table:condition-source
                        conditionSource = ConditionSourceCodec.parse(r.getValue());
                        break;
                    case 5: // table:condition-source-range-address
                        conditionSourceRangeAddress = r.getValue();
                        break;
                    case 6: // table:display-duplicates
                        displayDuplicates = com.aspose.slides.ms.System.Xml.XmlConvert.toBoolean(r.getValue());
                        break;
                }
            }
        }
        // Puts the reader back on the element so isEmptyElement and the read loop see it.
        r.moveToElement();
    }

    public FilterElement2(com.aspose.slides.ms.System.Xml.XmlReader r)
    {
        parseFrom(r);
    }

    public FilterElement2()
    {
        initDefaults();
    }

    @Override
    protected void reset()
    {
        // These defaults are the values writeElement leaves out.
        conditionSource = SELF_VALUE;
        displayDuplicates = true;
    }

    @Override
    protected void initDelegates()
    {
        expressionDelegate = new NamedValue.Factory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_FilterElementData.AddExpressionNodeInternal(System.String)";
            }

            @Override
            public NamedValue create(String template)
            {
                return FilterElement2.this.createChildNode(template);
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

        if (targetRangeAddress != null)
        {
            w.writeUriAttribute("table:target-range-address", targetRangeAddress);
        }
        // A source equal to SELF_VALUE is omitted, so a parsed "self" is written back as no
        // attribute.
        if (conditionSource != SELF_VALUE)
        {
            w.writeUriAttribute("table:condition-source", ConditionSourceCodec.format(conditionSource));
        }
        if (conditionSourceRangeAddress != null)
        {
            w.writeUriAttribute("table:condition-source-range-address", conditionSourceRangeAddress);
        }
        // The attribute is written only when the flag is false, so this branch always writes
        // "false".
        if (!displayDuplicates)
        {
            w.writeUriAttribute("table:display-duplicates", displayDuplicates ? "true" : "false");
        }
        // The stored name chooses both the cast and the child's local name; a name outside indexes
        // 0 to 2 writes nothing.
        if (expression != null)
            switch (childNames.indexOf(expression.getName()))
            {
                case 0: // filter-condition
                    ((FilterConditionNode)expression.getValue()).writeElement("table", w, expression.getName());
                    break;
                case 1: // filter-and
                    ((FilterElement)expression.getValue()).writeElement("table", w, expression.getName());
                    break;
                case 2: // filter-or
                    ((FilterOrElement)expression.getValue()).writeElement("table", w, expression.getName());
                    break;
            }

        w.writeEndElement();
    }

    private NamedValue createChildNode(String template)
    {
        // Only one expression is allowed through this path; a second call throws before anything
        // changes.
        if (expression != null)
            throw new com.aspose.slides.exceptions.Exception("ExpressionNode already is initialized.");

        // For example, template "filter-or" stores a new empty FilterOrElement, while "filter-not"
        // throws "Wrong element: filter-not", and so does an attribute name such as the one at
        // index 4.
        switch (childNames.indexOf(template))
        {
            case 0: // filter-condition
                expression = new NamedValue("filter-condition", new FilterConditionNode());
                break;
            case 1: // filter-and
                expression = new NamedValue("filter-and", new FilterElement());
                break;
            case 2: // filter-or
                expression = new NamedValue("filter-or", new FilterOrElement());
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception(StringHelper.concat4("Wrong element: ", template));
        }

        // Returns the same NamedValue that expression now holds.
        return expression;
    }

    public abstract static class FilterFactoryBase extends com.aspose.slides.ms.System.DelegateBase
    {
    }
}
