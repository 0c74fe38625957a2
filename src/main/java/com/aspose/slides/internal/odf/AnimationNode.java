/*
 * Reads and writes one animation node element that has attributes but keeps no child content.
 * parseElement calls readAttributes to fill typed fields, then reads through the element's body up
 * to its matching end tag, skipping every child element. writeElement emits the fields back as
 * attributes of an element with no children. Reset values serve as "absent" markers: the default
 * node type, the custom preset class and NaN for the audio level, and writeElement omits any
 * attribute that still holds one. One static name table supplies the switch indexes for the
 * attribute names.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.DoubleHelper;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class AnimationNode extends ElementBase3
{
    /**
     * Code from TriggerMap; while it equals defaultNodeType the attribute is not written.
     */
    private int nodeType;
    private String presetId;
    private String presetSubType;
    /**
     * Code from PresetClassMap; while it equals customPresetClass the attribute is not written.
     */
    private int presetClass;
    private String masterElement;
    private String groupId;
    private String animId;
    private String href;
    /**
     * NaN stands for "not given"; reset sets it and writeElement checks for it.
     */
    private double audioLevel;
    private String begin;
    private String end;
    private String dur;
    private String repeatDur;
    private String repeatCount;
    public static final int defaultNodeType;
    public static final int customPresetClass;
    /**
     * The position of each name in the table is the case number in readAttributes; for example
     * "anim:audio-level" is at position 8.
     */
    private static final AttributeNameTable attributeNames;
    
    @Override
    protected void parseElement(final XmlReader reader) {
        // Kept so that the loop stops only at an end tag with this element's own local name.
        final String localName = reader.getLocalName();
        this.readAttributes(reader);
        // A self-closing element has no end tag, so reading on would consume the nodes that follow
        // it.
        if (reader.isEmptyElement()) {
            return;
        }
        // set after a skip, which already leaves the reader on the next node
        boolean moreContent = false;
        // node type 15 closes an element, node type 1 opens one
        while ((moreContent && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), localName))) {
            moreContent = false;
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                // The switch has no named cases, so every child element is skipped; text and other
                // non-element nodes are passed over by read.
                switch (AnimationNode.attributeNames.indexOf(reader.getLocalName())) {
                    default: {
                        reader.skip();
                        moreContent = true;
                        continue;
                    }
                }
            }
        }
    }
    
    private void readAttributes(final XmlReader reader) {
        // Attributes are visited in document order; a repeated name leaves its last value in the
        // field.
        while (reader.moveToNextAttribute()) {
            // Namespace declarations carry no data for this element.
            if (!"xmlns".equals(reader.getPrefix())) {
                boolean flag = false;
                // The first lookup uses the name as written; "smil:dur" is at position 11, so case
                // 11 stores it in dur.
                switch (AnimationNode.attributeNames.indexOf(reader.getName())) {
                    case 0: {
                        this.nodeType = TriggerMap.parse(reader.getValue());
                        flag = true;
                        break;
                    }
                    case 1: {
                        this.presetId = reader.getValue();
                        flag = true;
                        break;
                    }
                    case 2: {
                        this.presetSubType = reader.getValue();
                        flag = true;
                        break;
                    }
                    case 3: {
                        this.presetClass = PresetClassMap.parse(reader.getValue());
                        flag = true;
                        break;
                    }
                    case 4: {
                        this.masterElement = reader.getValue();
                        flag = true;
                        break;
                    }
                    case 5: {
                        this.groupId = reader.getValue();
                        flag = true;
                        break;
                    }
                    case 6: {
                        this.animId = reader.getValue();
                        flag = true;
                        break;
                    }
                    case 7: {
                        this.href = reader.getValue();
                        flag = true;
                        break;
                    }
                    case 8: {
                        // The text goes through parseDouble before it is stored; every other
                        // attribute except node-type and preset-class is kept as a raw string.
                        this.audioLevel = parseDouble(reader.getValue());
                        flag = true;
                        break;
                    }
                    case 9: {
                        this.begin = reader.getValue();
                        flag = true;
                        break;
                    }
                    case 10: {
                        this.end = reader.getValue();
                        flag = true;
                        break;
                    }
                    case 11: {
                        this.dur = reader.getValue();
                        flag = true;
                        break;
                    }
                    case 12: {
                        this.repeatDur = reader.getValue();
                        flag = true;
                        break;
                    }
                    case 13: {
                        this.repeatCount = reader.getValue();
                        flag = true;
                        break;
                    }
                }
                // not matched as written: try the normalized name
                if (!flag) {
                    // The second lookup uses the name that qualifiedName builds from the reader;
                    // an attribute that matches neither name is ignored.
                    switch (AnimationNode.attributeNames.indexOf(qualifiedName(reader))) {
                        case 0: {
                            this.nodeType = TriggerMap.parse(reader.getValue());
                            continue;
                        }
                        case 1: {
                            this.presetId = reader.getValue();
                            continue;
                        }
                        case 2: {
                            this.presetSubType = reader.getValue();
                            continue;
                        }
                        case 3: {
                            this.presetClass = PresetClassMap.parse(reader.getValue());
                            continue;
                        }
                        case 4: {
                            this.masterElement = reader.getValue();
                            continue;
                        }
                        case 5: {
                            this.groupId = reader.getValue();
                            continue;
                        }
                        case 6: {
                            this.animId = reader.getValue();
                            continue;
                        }
                        case 7: {
                            this.href = reader.getValue();
                            continue;
                        }
                        case 8: {
                            this.audioLevel = parseDouble(reader.getValue());
                            continue;
                        }
                        case 9: {
                            this.begin = reader.getValue();
                            continue;
                        }
                        case 10: {
                            this.end = reader.getValue();
                            continue;
                        }
                        case 11: {
                            this.dur = reader.getValue();
                            continue;
                        }
                        case 12: {
                            this.repeatDur = reader.getValue();
                            continue;
                        }
                        case 13: {
                            this.repeatCount = reader.getValue();
                            continue;
                        }
                    }
                }
            }
        }
        // Returns the reader from its last attribute to the element, so the isEmptyElement check
        // and reads in parseElement start from the element itself.
        reader.moveToElement();
    }
    
    /**
     * Builds the object from the element at the reader's position by way of the inherited
     * parseFrom.
     */
    public AnimationNode(final XmlReader reader) {
        this.parseFrom(reader);
    }
    
    /**
     * Builds an object with no source element by way of the inherited initDefaults.
     */
    public AnimationNode() {
        this.initDefaults();
    }
    
    @Override
    protected void reset() {
        // All three values here are the ones writeElement treats as absent, so a fresh object
        // writes only the start and end tags.
        this.nodeType = AnimationNode.defaultNodeType;
        this.presetClass = AnimationNode.customPresetClass;
        this.audioLevel = Double.NaN;
    }
    
    @Override
    protected void initDelegates() {
    }
    
    @Override
    protected void createChildren() {
    }
    
    @Override
    public void writeElement(final String prefix, final UriMappingWriter uriMappingWriter, final String localName) {
        // The element is opened with no namespace argument; attributes follow in a fixed order,
        // whatever their order in the source.
        uriMappingWriter.writeStartElement(prefix, localName, null);
        if (this.nodeType != AnimationNode.defaultNodeType) {
            uriMappingWriter.writeUriAttribute("presentation:node-type", TriggerMap.format(this.nodeType));
        }
        if (this.presetId != null) {
            uriMappingWriter.writeUriAttribute("presentation:preset-id", this.presetId);
        }
        if (this.presetSubType != null) {
            uriMappingWriter.writeUriAttribute("presentation:preset-sub-type", this.presetSubType);
        }
        if (this.presetClass != AnimationNode.customPresetClass) {
            uriMappingWriter.writeUriAttribute("presentation:preset-class", PresetClassMap.format(this.presetClass));
        }
        if (this.masterElement != null) {
            uriMappingWriter.writeUriAttribute("presentation:master-element", this.masterElement);
        }
        if (this.groupId != null) {
            uriMappingWriter.writeUriAttribute("presentation:group-id", this.groupId);
        }
        if (this.animId != null) {
            uriMappingWriter.writeUriAttribute("anim:id", this.animId);
        }
        if (this.href != null) {
            uriMappingWriter.writeUriAttribute("xlink:href", this.href);
        }
        // The level is written only if parsing stored a number; for example, 0.5 is written back
        // through XmlValueConverter.doubleToString.
        if (!DoubleHelper.isNaN(this.audioLevel)) {
            uriMappingWriter.writeUriAttribute("anim:audio-level", XmlValueConverter.doubleToString(this.audioLevel));
        }
        if (this.begin != null) {
            uriMappingWriter.writeUriAttribute("smil:begin", this.begin);
        }
        if (this.end != null) {
            uriMappingWriter.writeUriAttribute("smil:end", this.end);
        }
        if (this.dur != null) {
            uriMappingWriter.writeUriAttribute("smil:dur", this.dur);
        }
        if (this.repeatDur != null) {
            uriMappingWriter.writeUriAttribute("smil:repeatDur", this.repeatDur);
        }
        if (this.repeatCount != null) {
            uriMappingWriter.writeUriAttribute("smil:repeatCount", this.repeatCount);
        }
        // The element is closed straight after its attributes, so skipped child content is not
        // written back.
        uriMappingWriter.writeEndElement();
    }
    
    static {
        // Both sentinels come from the same maps used during reading, so comparisons line up with
        // parsed values.
        defaultNodeType = TriggerMap.parse("default");
        customPresetClass = PresetClassMap.parse("custom");
        // Reordering these names shifts the case numbers in readAttributes.
        attributeNames = new AttributeNameTable("presentation:node-type", "presentation:preset-id", "presentation:preset-sub-type", "presentation:preset-class", "presentation:master-element", "presentation:group-id", "anim:id", "xlink:href", "anim:audio-level", "smil:begin", "smil:end", "smil:dur", "smil:repeatDur", "smil:repeatCount");
    }
}
