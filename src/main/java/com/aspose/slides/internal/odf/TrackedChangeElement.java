/*
 * Holds one tracked change of a table. The attributes give its id, acceptance state and
 * rejecting-change id, and child elements give the source and target ranges, change info,
 * dependencies and deletions. parseElement reads the attributes through readAttributes, then
 * builds each recognised child from the reader and skips the rest until its end tag.
 * createChildren supplies empty range and change-info children. writeElement writes those three
 * without null checks, while dependencies and deletions are written only when set. Keys 0 to 4
 * name child elements and keys 5 to 7 name attributes, so both parsing methods index one table.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

/// <summary>Container for tracked change.
/// </summary>
public class TrackedChangeElement extends ElementBase3 {
    /// <summary>Value of table:id. </summary>
    private String tableId;

    /// <summary>Acceptance state. </summary>
    private int acceptanceState;

    /// <summary>Id of rejecting change. </summary>
    private String rejectingChangeId;

    /// <summary>Source range. </summary>
    private CellRangeAddress sourceRange;

    /// <summary>Target range. </summary>
    private TargetRangeElement targetRange;

    /// <summary>Change info. </summary>
    private ChangeInfoElement changeInfo;

    /// <summary>Dependencies. </summary>
    private Dependencies dependencies;

    /// <summary>Deletions. </summary>
    private Deletions deletions;
    /**
     * The parsed integer for "pending". It serves as the default state and as the value that
     * writeElement leaves out.
     */
    public static final int pendingState = AcceptanceState.parse("pending");
    /**
     * Indexes 0 to 4 are child element names matched in parseElement, and 5 to 7 are attribute
     * names matched in readAttributes. Each method handles only its own range, so an attribute
     * named like a child, or a child named like an attribute, is ignored or skipped.
     */
    private static final AttributeNameTable attributeKeys = new AttributeNameTable(new String [] {"source-range-address",
            "target-range-address",
            "change-info",
            "dependencies",
            "deletions",
            "table:id",
            "table:acceptance-state",
            "table:rejecting-change-id"
    });

    @Override
    protected void parseElement(XmlReader xmlReader) {
        String elementName = xmlReader.getName();
        readAttributes(xmlReader);
        // An empty element has no end tag and no children, so the loop must not run.
        if (xmlReader.isEmptyElement()) return;;
        boolean isEndOfSubtree = false;
        // after a skipped child, go on from the current node unless it is an end element
        while (isEndOfSubtree && !xmlReader.isEof() || xmlReader.read()) {
            if (xmlReader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(xmlReader.getName(), elementName)) return;
            isEndOfSubtree = false;
            if (xmlReader.getNodeType() != XmlReader.ELEMENT) continue;
            // Each recognised child is parsed from the shared reader and replaces any earlier
            // child of the same kind, so a repeated child keeps its last occurrence.
            switch (attributeKeys.getIndex(xmlReader.getName())) {
                case 0: this.sourceRange = new CellRangeAddress(xmlReader); break;
                case 1: this.targetRange = new TargetRangeElement(xmlReader); break;
                case 2: this.changeInfo = new ChangeInfoElement(xmlReader); break;
                case 3: this.dependencies = new Dependencies(xmlReader); break;
                case 4: this.deletions = new Deletions(xmlReader); break;
                // Unknown children are skipped whole, and the flag stops the next iteration from
                // reading past the node where skip() left the reader.
                default: xmlReader.skip();
                    isEndOfSubtree = true;
            }
        }
    }

    private void readAttributes(XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            // Namespace declarations are attributes to the reader but are not change data.
            if ("xmlns".equals(xmlReader.getName())) continue;
            boolean isParsed = true;
            switch (attributeKeys.getIndex(xmlReader.getLocalName())) {
                case 5: this.tableId = xmlReader.getValue(); break;
                // AcceptanceState.parse turns the text into the int state that writeElement
                // compares with pendingState.
                case 6: this.acceptanceState = AcceptanceState.parse(xmlReader.getValue()); break;
                case 7: this.rejectingChangeId = xmlReader.getValue(); break;
                default: isParsed = false;
            }
            // Attributes not found by local name get one more lookup below; unmatched ones are
            // ignored.
            if (isParsed) continue;
            // not matched by local name: retry with the key from readAttributeKey
            switch (attributeKeys.getIndex(qualifiedName(xmlReader))) {
                case 5: this.tableId = xmlReader.getValue(); break;
                case 6: this.acceptanceState = AcceptanceState.parse(xmlReader.getValue()); break;
                case 7: this.rejectingChangeId = xmlReader.getValue();
            }
        }
        // Returns the reader to the element node so parseElement can test isEmptyElement.
        xmlReader.moveToElement();
    }

    public TrackedChangeElement(XmlReader xmlReader) {
        parseFrom(xmlReader);
    }

    public TrackedChangeElement() {
        initDefaults();
    }

    @Override
    protected void reset() {
        // Only the state gets a default here; tableId and rejectingChangeId stay null until an
        // attribute sets them.
        this.acceptanceState = pendingState;
    }

    /**
     * One of four delegate fields that initDelegates fills; each delegate object here only
     * overrides getDelegateId.
     */
    private Dependencies.DependencyAdder addDependenciesCallback;

    @Override
    protected void initDelegates() {
        addDependenciesCallback = new Dependencies.DependencyAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_MovementElementData.AddDependenciesInternal()";
            }
        };
        setDependenciesCallback = new Dependencies.DependencyAppender() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_MovementElementData.SetDependenciesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DependenciesElementData)";
            }
        };
        addDeletionsCallback = new Deletions.ItemAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_MovementElementData.AddDeletionsInternal()";
            }
        };
        setDeletionsCallback = new Deletions.ItemAppender() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_MovementElementData.SetDeletionsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DeletionsElementData)";
            }
        };
    }

    private Dependencies.DependencyAppender setDependenciesCallback;

    private Deletions.ItemAdder addDeletionsCallback;

    private Deletions.ItemAppender setDeletionsCallback;

    @Override
    protected void createChildren() {
        // writeElement calls these three without null checks, so they must be set before writing;
        // dependencies and deletions stay null here and are optional on write.
        this.sourceRange = new CellRangeAddress();
        this.targetRange = new TargetRangeElement();
        this.changeInfo = new ChangeInfoElement();
    }

    @Override
    public void writeElement(String nsp, UriMappingWriter xmlWriter, String name) {
        xmlWriter.writeStartElement(nsp, name, null);
        // tableId is written even when null. The acceptance state is written only when it is not
        // pending, and the rejecting id only when it is set.
        xmlWriter.writeUriAttribute("table:id", this.tableId);
        if (this.acceptanceState != pendingState) xmlWriter.writeUriAttribute("table:acceptance-state", AcceptanceState.toXmlValue(this.acceptanceState));
        if (this.rejectingChangeId != null) xmlWriter.writeUriAttribute("table:rejecting-change-id", this.rejectingChangeId);
        // Children follow the attributes in a fixed order. The range, dependency and deletion
        // children use the table prefix, while change-info uses office.
        this.sourceRange.writeElement("table", xmlWriter, "source-range-address");
        this.targetRange.writeElement("table", xmlWriter, "target-range-address");
        this.changeInfo.writeElement("office", xmlWriter, "change-info");
        if (this.dependencies != null) this.dependencies.writeElement("table", xmlWriter, "dependencies");
        if (this.deletions != null) this.deletions.writeElement("table", xmlWriter, "deletions");
        xmlWriter.writeEndElement();
    }
}
