/*
 * Models a tracked insertion in ODF table change records. Its attributes are type, position,
 * count, table, id, acceptance state and rejecting change id, and its children are change-info,
 * dependencies and deletions. One name table serves both: indices 0 to 2 select children in
 * parseElement, and 3 to 9 select attributes in readAttributes. reset() and createChildren()
 * provide defaults and a blank change-info. writeElement writes the attributes and then the
 * children in a fixed order, omitting attributes that equal their defaults.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class InsertionChange extends ElementBase3 {
    private int changeType;
    private int position;
    private long count;
    private int table;
    private String id;
    private int acceptanceState;
    private String rejectingChangeId;
    private ChangeInfoElement changeInfo;
    private Dependencies dependencies;
    private Deletions deletions;
    /**
     * These four handlers are built in initDelegates; each overrides only getDelegateId, which
     * returns a fixed identifier string.
     */
    private Dependencies.DependencyAdder dependencyAdder;
    private Dependencies.DependencyAppender dependencyAppender;
    private Deletions.ItemAdder itemAdder;
    private Deletions.ItemAppender itemAppender;

    /**
     * Obtained by parsing "pending" through AcceptanceState, so it equals whatever code that
     * parser gives. Both reset() and writeElement compare against it.
     */
    public static final int PENDING;

    static {
        PENDING = AcceptanceState.parseAcceptanceState("pending");
    }


    @Override
    protected void parseElement(XmlReader reader) {
        // Needed to recognise this element's own end tag after nested children have been read.
        String selfName = reader.getName();
        readAttributes(reader);
        boolean skipRead = false;
        // An empty element has no children and no end tag to wait for.
        if (reader.isEmptyElement())
            return;
        // When skipRead is set, reader.skip() has already advanced, so read() is not called again
        // unless the reader is at end of file.
        while (skipRead && !reader.isEof() || reader.read())
        {
            skipRead = false;
            if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getName(), selfName))
                break;
            if (reader.getNodeType() != XmlReader.ELEMENT)
                continue;
            // Child names are looked up in the same table as attributes, at indices 0 to 2. A
            // repeated child replaces the object stored by an earlier one, including any
            // change-info already set.
            switch (attributeNames.indexOf(reader.getName()))
            {
                case 0:
                    changeInfo = new ChangeInfoElement( reader);
                    break;

                case 1:
                    dependencies = new Dependencies( reader);
                    break;

                case 2:
                    deletions = new Deletions(reader);
                    break;

                default:
                    reader.skip();
                    skipRead = true;
                    break;
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getName())) continue;

            boolean defaultAttr = false;
            // Only cases 3 to 9 apply to attributes; a name at index 0 to 2 here falls to the
            // retry.
            switch (attributeNames.indexOf(reader.getLocalName())) {
                case 3:
                    changeType = ChangeType.parseChangeType(reader.getValue());
                    break;

                case 4:
                    position = XmlValueConverter.parseInt(reader.getValue());
                    break;

                case 5:
                    // The mask keeps the low 32 bits as an unsigned value: "-1" becomes 4294967295
                    // and "4294967297" becomes 1.
                    count = XmlValueConverter.parseLong(reader.getValue()) & 0xffffffffL;
                    break;

                case 6:
                    table = XmlValueConverter.parseInt(reader.getValue());
                    break;

                case 7:
                    id = reader.getValue();
                    break;

                case 8:
                    acceptanceState = AcceptanceState.parseAcceptanceState(reader.getValue());
                    break;

                case 9:
                    rejectingChangeId = reader.getValue();
                    break;

                default:
                    defaultAttr = true;
            }

            // not matched by its own name: retry with the name given by peekName
            if (defaultAttr) {
                switch (attributeNames.indexOf(qualifiedName(reader))) {
                    case 3:
                        changeType = ChangeType.parseChangeType(reader.getValue());
                        break;

                    case 4:
                        position = XmlValueConverter.parseInt(reader.getValue());
                        break;

                    case 5:
                        count = XmlValueConverter.parseLong(reader.getValue()) & 0xffffffffL;
                        break;

                    case 6:
                        table = XmlValueConverter.parseInt(reader.getValue());
                        break;

                    case 7:
                        id = reader.getValue();
                        break;

                    case 8:
                        acceptanceState = AcceptanceState.parseAcceptanceState(reader.getValue());
                        break;

                    case 9:
                        rejectingChangeId = reader.getValue();
                        break;

                    default:
                        break;
                }
            }
        }
        // Returns to the element node before parseElement checks isEmptyElement.
        reader.moveToElement();
    }

    public InsertionChange(XmlReader reader) {
        parseFrom(reader);
    }

    public InsertionChange() { 
        initDefaults(); 
    }

    @Override
    protected void reset() {
        changeType = 0;
        // A count of 1 is the default that writeElement leaves out.
        count = 0x00000001;
        table = 0;
        // Pending is the default acceptance state, so writeElement omits the attribute for pending
        // changes.
        acceptanceState = PENDING;
    }
    @Override
    protected void initDelegates() {
        dependencyAdder = new Dependencies.DependencyAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_InsertionElementData.AddDependenciesInternal()";
            }
        };
        dependencyAppender = new Dependencies.DependencyAppender() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_InsertionElementData.SetDependenciesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DependenciesElementData)";
            }
        };
        itemAdder = new Deletions.ItemAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_InsertionElementData.AddDeletionsInternal()";
            }
        };
        itemAppender = new Deletions.ItemAppender() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_InsertionElementData.SetDeletionsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DeletionsElementData)";
            }
        };
    }
    @Override
    protected void createChildren() {
        // writeElement calls changeInfo.writeElement without a null check, so a change-info must
        // be in place; this creates a blank one.
        changeInfo = new ChangeInfoElement();
    }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String tag)
    {
        writer.writeStartElement(prefix, tag, null);

        // Type, position and id are written in every case; the remaining attributes are written
        // only when they differ from the reset() values or are non-null.
        writer.writeUriAttribute("table:type", ChangeType.formatChangeType(changeType));
        writer.writeUriAttribute("table:position", XmlValueConverter.intToString(position));
        // The count is masked the same way as on parse, so 1 is omitted and a value such as
        // 4294967295 goes out through uintToString.
        if((count & 0xffffffffL) != 0x00000001)
        {
            writer.writeUriAttribute("table:count", XmlValueConverter.uintToString(count));
        }
        if(table != 0)
        {
            writer.writeUriAttribute("table:table", XmlValueConverter.intToString(table));
        }
        writer.writeUriAttribute("table:id", id);
        if(acceptanceState != PENDING)
        {
            writer.writeUriAttribute("table:acceptance-state", AcceptanceState.formatAcceptanceState(acceptanceState));
        }
        if(rejectingChangeId != null)
        {
            writer.writeUriAttribute("table:rejecting-change-id", rejectingChangeId);
        }
        // Children are written with fixed prefixes and tags, whatever names they were read under.
        changeInfo.writeElement("office", writer, "change-info");
        if(dependencies != null)
        {
            dependencies.writeElement("table", writer, "dependencies");
        }
        if(deletions != null)
        {
            deletions.writeElement("table", writer, "deletions");
        }
        
        writer.writeEndElement();
    }

    private static final AttributeNameTable attributeNames;

    static {
        // Indices 0 to 2 are child element names and 3 to 9 are attribute names; the switches in
        // both parse methods depend on this order.
        attributeNames = new AttributeNameTable("change-info", "dependencies", "deletions", "table:type", "table:position", "table:count", "table:table", "table:id", "table:acceptance-state", "table:rejecting-change-id");
    }
}
