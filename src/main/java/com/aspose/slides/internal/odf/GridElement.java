/*
 * Holds one grid form control read from XML and writes it back out. Parsing starts on the element:
 * readAttributes copies the recognised attributes into fields and returns the reader to the
 * element. parseChildren then walks the content up to the matching end tag. It turns a properties
 * or event-listeners child into a single object, turns each column child into a list entry, and
 * skips anything else. resetState supplies the flag and number defaults, and writeElement leaves
 * out those attributes while they still hold them. It then writes the children in a fixed order:
 * properties, event-listeners, columns.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class GridElement extends ElementData {
    private String name;
    private String controlImplementation;
    private String id;
    private String bind;
    private boolean disabled;
    private boolean printable;
    private long tabIndex;
    private boolean tabStop;
    private String title;
    private PropertiesElement properties;
    private EventListenersElement eventListeners;
    /**
     * Parsed column children in document order. The list is created in resetState, and
     * parseChildren adds to it without a null check, so it must exist before any column is parsed.
     */
    private List<FormControlGroup> columns;
    /**
     * Delegate objects built by initDelegates. Each carries only the fixed id string its
     * getDelegateId returns.
     */
    private PropertiesElement.AddPropertyDelegate addPropertiesDelegate;
    private PropertiesElement.SetPropertiesDelegate setPropertiesDelegate;
    private EventListenersElement.AddEventListenersDelegate addEventListenersDelegate;
    private EventListenersElement.SetEventListenersDelegate setEventListenersDelegate;
    private FormControlGroup.FormParserDelegate addColumnDelegate;
    private FormControlGroup.FormWriterDelegate appendColumnDelegate;
    /**
     * One table serves both child element names (indices 0–2) and attribute names (3–11). Both
     * switches below use these positions, so inserting or reordering a name shifts every case
     * after it.
     */
    private static final AttributeNameTable knownAttributes =
            new AttributeNameTable("properties", "event-listeners", "column", "form:name",
                    "form:control-implementation", "form:id",
                    "xforms:bind", "form:disabled", "form:printable",
                    "form:tab-index", "form:tab-stop", "form:title");

    @Override
    protected void parseChildren(XmlReader reader) {
        // Taken before readAttributes moves the reader onto the attributes. The loop needs it to
        // recognise the end tag that closes this element.
        String elementName = reader.getName();
        // readAttributes ends with moveToElement, so the empty-element check below is asked of the
        // element again rather than of its last attribute.
        readAttributes(reader);
        // A self-closed element has no content and no end tag to wait for, so the loop must not
        // start.
        if (reader.isEmptyElement())
            return;
        // Records whether the previous pass consumed a subtree with skip().
        boolean skipped = false;
        // node type 15 is an end element, 1 a start element; after a skip the reader already stands on the next node
        while ((skipped && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.areEqual(reader.getName(), elementName))) {
            // Cleared on every pass, so only a skip in the current pass holds back the next
            // read().
            skipped = false;
            // Text, whitespace and other non-element nodes fall through here and are passed over
            // by the next read().
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                switch (knownAttributes.indexOf(reader.getName())) {
                    case 0:
                        // A second properties child replaces the first; only the last one is kept
                        // and written back.
                        this.properties = new PropertiesElement(reader);
                        continue;
                    case 1:
                        // As with properties, only the last event-listeners child survives.
                        this.eventListeners = new EventListenersElement(reader);
                        continue;
                    case 2:
                        // Unlike the two single children, every column is kept, in the order read.
                        FormControlGroup column = new FormControlGroup(reader);
                        this.columns.addItem(column);
                        continue;
                    default:
                        // Unknown children are dropped together with their whole subtree. So is an
                        // element whose name matches one of the attribute entries (3–11).
                        reader.skip();
                        skipped = true;
                        continue;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations are not data for this element and are passed over.
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            // Stays true only when the attribute's plain name hits one of the attribute positions.
            boolean localFound = true;
            // Child element names (0–2) and unknown names land in default and go on to the second
            // lookup.
            switch (knownAttributes.indexOf(reader.getName())) {
                case 3:
                    this.name = reader.getValue();
                    break;
                case 4:
                    this.controlImplementation = reader.getValue();
                    break;
                case 5:
                    this.id = reader.getValue();
                    break;
                case 6:
                    this.bind = reader.getValue();
                    break;
                case 7:
                    this.disabled = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 8:
                    this.printable = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 9:
                    // The mask keeps only the low 32 bits as a non-negative long. For example, if
                    // the conversion yields the int -1, the field becomes 4294967295, the same
                    // value uintToString prints back on write.
                    this.tabIndex = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                    break;
                case 10:
                    this.tabStop = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 11:
                    this.title = reader.getValue();
                    break;
                default:
                    localFound = false;
                    break;
            }
            // Second lookup, using the name qualifiedName builds for the attribute. A name that
            // still misses, or one at positions 0–2, is ignored. A repeated attribute simply
            // overwrites the earlier value.
            if (!localFound)
                switch (knownAttributes.indexOf(qualifiedName(reader))) {
                    case 3:
                        this.name = reader.getValue();
                        continue;
                    case 4:
                        this.controlImplementation = reader.getValue();
                        continue;
                    case 5:
                        this.id = reader.getValue();
                        continue;
                    case 6:
                        this.bind = reader.getValue();
                        continue;
                    case 7:
                        this.disabled = XmlConvert.toBoolean(reader.getValue());
                        continue;
                    case 8:
                        this.printable = XmlConvert.toBoolean(reader.getValue());
                        continue;
                    case 9:
                        this.tabIndex = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                        continue;
                    case 10:
                        this.tabStop = XmlConvert.toBoolean(reader.getValue());
                        continue;
                    case 11:
                        this.title = reader.getValue();
                        continue;
                }
        }
        // Puts the reader back on the element so parseChildren can test isEmptyElement and read
        // the content.
        reader.moveToElement();
    }


    /**
     * Builds the object from the element the reader stands on, through the base class's readFrom.
     */
    public GridElement(XmlReader reader) {
        readFrom(reader);
    }


    /**
     * Creates an element with no input, through the base class's init.
     */
    public GridElement() {
        init();
    }


    @Override
    protected void resetState() {
        // These four values are exactly the ones writeElement leaves out. An element with these
        // defaults therefore writes back with no disabled, printable, tab-index or tab-stop
        // attribute.
        this.disabled = false;
        this.printable = true;
        this.tabIndex = 0L;
        this.tabStop = true;
        // Replaces the list, so any columns held before are dropped.
        this.columns = new List<>();
    }


    @Override
    protected void initDelegates() {
        // Each delegate defines only getDelegateId, which returns a fixed string; no other
        // behaviour is given here.
        this.addPropertiesDelegate = new PropertiesElement.AddPropertyDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_GridElementData.AddPropertiesInternal()";
            }
        };
        this.setPropertiesDelegate = new PropertiesElement.SetPropertiesDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_GridElementData.SetPropertiesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_PropertiesElementData)";
            }
        };
        this.addEventListenersDelegate = new EventListenersElement.AddEventListenersDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_GridElementData.AddEventListenersInternal()";
            }
        };
        this.setEventListenersDelegate = new EventListenersElement.SetEventListenersDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_GridElementData.SetEventListenersInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_EventListenersElementData)";
            }
        };
        this.addColumnDelegate = new FormControlGroup.FormParserDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_GridElementData.AddColumnInternal()";
            }
        };
        this.appendColumnDelegate = new FormControlGroup.FormWriterDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_GridElementData.AppendColumnInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_ColumnElementData)";
            }
        };
    }

    /**
     * Nothing is built ahead of time. properties and eventListeners stay null until a matching
     * child is parsed, and writeElement checks for that.
     */
    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String elementName) {
        writer.writeStartElement(prefix, elementName, null);
        // Text attributes such as name are written only when they have been set.
        if (this.name != null)
            writer.writeUriAttribute("form:name", this.name);
        if (this.controlImplementation != null)
            writer.writeUriAttribute("form:control-implementation", this.controlImplementation);
        writer.writeUriAttribute("form:id", this.id);
        if (this.bind != null)
            writer.writeUriAttribute("xforms:bind", this.bind);
        // Written only when true, so the conditional always yields "true". The same pattern below
        // always yields "false" for printable and tab-stop.
        if (this.disabled)
            writer.writeUriAttribute("form:disabled", (this.disabled) ? "true" : "false");
        if (!this.printable)
            writer.writeUriAttribute("form:printable", (this.printable) ? "true" : "false");
        // The mask matches the parse step. tab-index appears only when nonzero; for example, 5 is
        // written as "5".
        if ((this.tabIndex & 0xFFFFFFFFL) != 0L)
            writer.writeUriAttribute("form:tab-index", XmlConvert.uintToString(this.tabIndex));
        if (!this.tabStop)
            writer.writeUriAttribute("form:tab-stop", (this.tabStop) ? "true" : "false");
        if (this.title != null)
            writer.writeUriAttribute("form:title", this.title);
        // Children follow all attributes in a fixed order, whatever order they were read in:
        // properties under the form prefix, event-listeners under office, then columns under form.
        if (this.properties != null)
            this.properties.writeElement("form", writer, "properties");
        if (this.eventListeners != null)
            this.eventListeners.writeElement("office", writer, "event-listeners");
        // If the iterator is IDisposable it is disposed in finally, even when writing a column
        // throws.
        Iterator<FormControlGroup> iterator = this.columns.iterator();
        try {
            while (iterator.hasNext())
                iterator.next().writeElement("form", writer, "column");
        } finally {
            if (TypeCasts.isInstanceOf(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }
        // Closes the element opened by writeStartElement at the top.
        writer.writeEndElement();
    }
}
