/*
 * Maps a tracked change to a table cell's content between XML and fields, in both directions.
 * Parsing reads three prefixed attributes into fields: table id, acceptance state and rejecting
 * change id. It then walks the element's children, builds a child object for each recognised name
 * and skips the rest. writeElement emits the same attributes and children in a fixed order. A
 * single name table serves both lookups, with indices 0 to 4 for child elements and 5 to 7 for
 * attributes.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class CellContentChange extends ElementBase3
{
    private String tableId;
    /**
     * Holds the integer code returned by AcceptanceState.parse. writeElement compares it with
     * PENDING to decide whether the attribute is written.
     */
    private int acceptanceState;
    private String rejectingChangeId;
    private TableDimensions dimensions;
    private ChangeInfoElement changeInfo;
    private Dependencies dependencies;
    private Deletions deletions;
    private TrackedTableCell previousChange;

    /**
     * initDelegates fills each of these four fields with an anonymous Delegate subclass. Its only
     * member returns a fixed identifier string.
     */
    private Dependencies.DependencyAdder addDependenciesDelegate;
    private Dependencies.DependencyAppender setDependenciesDelegate;
    private Deletions.ItemAdder addDeletionsDelegate;
    private Deletions.ItemAppender setDeletionsDelegate;

    public static final int PENDING = AcceptanceState.parse("pending");

    /**
     * Child elements are looked up by local name, which holds no colon, so those lookups can only
     * hit indices 0 to 4. Attributes are looked up by qualified name and are acted on only at
     * indices 5 to 7.
     */
    private static final AttributeNameTable ATTRIBUTES = new AttributeNameTable("cell-address", "change-info", "dependencies", "deletions", "previous", "table:id", "table:acceptance-state", "table:rejecting-change-id");

    @Override
    protected void parseElement(XmlReader reader)
    {
        // The name is captured before readAttributes moves the reader onto attributes. The loop
        // below uses it to recognise this element's own end tag.
        String name = reader.getLocalName();

        readAttributes(reader);

        // A self-closing element has no end tag, so the loop would read on into the parent's
        // remaining content.
        if (reader.isEmptyElement())
            return;

        boolean flag = false;

        // node type 15 is the end element, 1 a start element
        while ((flag && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), name)))
        {
            // Cleared on each pass so the next pass calls read() again, unless this pass skips a
            // subtree.
            flag = false;

            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                // If a child name repeats, the later element replaces the object built for the
                // earlier one. Unknown children are dropped together with their whole subtree.
                switch (ATTRIBUTES.indexOf(reader.getLocalName()))
                {
                    case 0:
                        dimensions = new TableDimensions(reader);
                        break;
                    case 1:
                        changeInfo = new ChangeInfoElement(reader);
                        break;
                    case 2:
                        dependencies = new Dependencies(reader);
                        break;
                    case 3:
                        deletions = new Deletions(reader);
                        break;
                    case 4:
                        previousChange = new TrackedTableCell(reader);
                        break;
                    default:
                        // skip() leaves the reader on the node after the skipped subtree. The flag
                        // makes the loop condition examine that node instead of calling read() and
                        // passing over it, unless the input has ended.
                        reader.skip();
                        flag = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Attributes with the xmlns prefix are namespace declarations, not data, so they are
            // never looked up.
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            // Records whether the name as written matched. Only a miss goes on to the second
            // lookup.
            boolean flag = true;

            switch (ATTRIBUTES.indexOf(reader.getName()))
            {
                case 5:
                    tableId = reader.getValue();
                    break;
                case 6:
                    acceptanceState = AcceptanceState.parse(reader.getValue());
                    break;
                case 7:
                    rejectingChangeId = reader.getValue();
                    break;
                default:
                    flag = false;
                    break;
            }

            // fall back to the resolved attribute name
            if (!flag)
            {
                // Second chance, using the name from qualifiedName. An attribute that matches
                // neither name is ignored.
                switch (ATTRIBUTES.indexOf(qualifiedName(reader)))
                {
                    case 5:
                        tableId = reader.getValue();
                        break;
                    case 6:
                        acceptanceState = AcceptanceState.parse(reader.getValue());
                        break;
                    case 7:
                        rejectingChangeId = reader.getValue();
                        break;
                }
            }
        }

        // The attribute loop leaves the reader on the last attribute. Moving back makes
        // isEmptyElement and the following read() apply to the element itself.
        reader.moveToElement();
    }

    public CellContentChange(XmlReader reader)
    {
        parseFrom(reader);
    }

    public CellContentChange()
    {
        initDefaults();
    }

    @Override
    protected void reset()
    {
        // PENDING is the default. writeElement omits the acceptance-state attribute for this
        // value, so an object left at the default writes none.
        acceptanceState = PENDING;
    }

    @Override
    protected void initDelegates()
    {
        addDependenciesDelegate = new Dependencies.DependencyAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_CellContentChangeElementData.AddDependenciesInternal()";
            }
        };
        
        setDependenciesDelegate = new Dependencies.DependencyAppender() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_CellContentChangeElementData.SetDependenciesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DependenciesElementData)";
            }
        };
        
        addDeletionsDelegate = new Deletions.ItemAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_CellContentChangeElementData.AddDeletionsInternal()";
            }
        };
        
        setDeletionsDelegate = new Deletions.ItemAppender() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_CellContentChangeElementData.SetDeletionsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DeletionsElementData)";
            }
        };
    }

    @Override
    protected void createChildren()
    {
        // writeElement writes these three children without a null check, so they must be non-null
        // when it runs. dependencies and deletions stay null and are written only once set.
        dimensions = new TableDimensions();
        changeInfo = new ChangeInfoElement();
        previousChange = new TrackedTableCell();
    }

    @Override
    public void writeElement(String namespace, UriMappingWriter writer, String name)
    {
        writer.writeStartElement(namespace, name, null);
        // Attributes must come before any child element is written, because an XML writer cannot
        // add attributes after content has started.
        writer.writeAttributeString("table:id", tableId);

        if (acceptanceState != PENDING)
        {
            writer.writeAttributeString("table:acceptance-state", AcceptanceState.format(acceptanceState));
        }

        if (rejectingChangeId != null)
        {
            writer.writeAttributeString("table:rejecting-change-id", rejectingChangeId);
        }

        // Children are written in this order: cell-address, change-info, the optional dependencies
        // and deletions, then previous. change-info alone gets "office" as its first argument; the
        // others get "table".
        dimensions.writeElement("table", writer, "cell-address");
        changeInfo.writeElement("office", writer, "change-info");

        if (dependencies != null)
        {
            dependencies.writeElement("table", writer, "dependencies");
        }

        if (deletions != null)
        {
            deletions.writeElement("table", writer, "deletions");
        }

        previousChange.writeElement("table", writer, "previous");
        // Closes the element opened by writeStartElement above.
        writer.writeEndElement();
    }
}
