/*
 * Reads and writes one animation command element. parseElement first calls readAttributes to fill
 * typed fields from the element's attributes, then walks its children up to the matching end tag:
 * each param child becomes an AnimationParam in a list, and every other child element is skipped.
 * writeElement sends the fields back out as attributes, followed by one anim:param child per list
 * entry. The node type and preset class values set in reset double as "absent" markers, so
 * writeElement leaves out attributes that still hold them. One static name table supplies the
 * switch indexes for both the attribute names and the param child name.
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

public class AnimationCommand extends ElementBase3
{
    /**
     * Code from TriggerMap; while it equals defaultNodeType the node-type attribute is not
     * written.
     */
    private int nodeType;
    private String presetId;
    private String presetSubType;
    /**
     * Code from PresetClassMap; while it equals customPresetClass the preset-class attribute is
     * not written.
     */
    private int presetClass;
    private String masterElement;
    private String groupId;
    private String animId;
    /**
     * The one string attribute that writeElement emits without a null check.
     */
    private String command;
    private String begin;
    private String end;
    private String targetElement;
    private String subItem;
    /**
     * Param children in document order; the list is created in reset and only grows while parsing.
     */
    private List<AnimationParam> params;
    private AnimationParam.AddParamDelegate addParamDelegate;
    private AnimationParam.AppendParamDelegate appendParamDelegate;
    /**
     * The code TriggerMap gives for "default"; used as the reset value and as the test for
     * omitting node-type on write.
     */
    public static final int defaultNodeType;
    /**
     * The code PresetClassMap gives for "custom"; used in the same way for preset-class.
     */
    public static final int customPresetClass;
    /**
     * The position of each name in the table is the case number used in the switches below.
     * Position 0 is the child element name "param", and positions 1 to 12 are attributes.
     */
    private static final AttributeNameTable attributeNames;
    
    @Override
    protected void parseElement(final XmlReader reader) {
        // Kept so that the loop stops only at an end tag with this element's own local name.
        final String localName = reader.getLocalName();
        this.readAttributes(reader);
        // A self-closing element has no children and no end tag, so reading further would consume
        // the nodes that follow it.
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
                // Matching is by local name, so a param child is recognised whatever prefix it
                // carries.
                switch (AnimationCommand.attributeNames.indexOf(reader.getLocalName())) {
                    case 0: {
                        // The child is parsed from the current reader position, and the loop then
                        // reads on from where that leaves the reader.
                        final AnimationParam animationParam = new AnimationParam(reader);
                        this.params.addItem(animationParam);
                        continue;
                    }
                    default: {
                        // Unknown child elements are passed over whole, subtree included.
                        reader.skip();
                        moreContent = true;
                        continue;
                    }
                }
            }
        }
    }
    
    private void readAttributes(final XmlReader reader) {
        // Attributes are visited in document order; if a name occurs twice, the later value
        // overwrites the earlier one.
        while (reader.moveToNextAttribute()) {
            // Namespace declarations carry no data for this element.
            if (!"xmlns".equals(reader.getPrefix())) {
                boolean flag = false;
                // The first lookup uses the name exactly as written; for example "smil:begin" is
                // at position 9, so case 9 stores it in begin.
                switch (AnimationCommand.attributeNames.indexOf(reader.getName())) {
                    case 1: {
                        // The text is turned into a TriggerMap code instead of being kept as a
                        // string.
                        this.nodeType = TriggerMap.parse(reader.getValue());
                        flag = true;
                        break;
                    }
                    case 2: {
                        this.presetId = reader.getValue();
                        flag = true;
                        break;
                    }
                    case 3: {
                        this.presetSubType = reader.getValue();
                        flag = true;
                        break;
                    }
                    case 4: {
                        // The text is turned into a PresetClassMap code.
                        this.presetClass = PresetClassMap.parse(reader.getValue());
                        flag = true;
                        break;
                    }
                    case 5: {
                        this.masterElement = reader.getValue();
                        flag = true;
                        break;
                    }
                    case 6: {
                        this.groupId = reader.getValue();
                        flag = true;
                        break;
                    }
                    case 7: {
                        this.animId = reader.getValue();
                        flag = true;
                        break;
                    }
                    case 8: {
                        this.command = reader.getValue();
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
                        this.targetElement = reader.getValue();
                        flag = true;
                        break;
                    }
                    case 12: {
                        this.subItem = reader.getValue();
                        flag = true;
                        break;
                    }
                }
                // not matched as written: try the normalized name
                if (!flag) {
                    // The second lookup uses the name that qualifiedName builds from the reader.
                    // An attribute that matches neither name is ignored, and so is "param",
                    // because position 0 has no case here.
                    switch (AnimationCommand.attributeNames.indexOf(qualifiedName(reader))) {
                        case 1: {
                            this.nodeType = TriggerMap.parse(reader.getValue());
                            continue;
                        }
                        case 2: {
                            this.presetId = reader.getValue();
                            continue;
                        }
                        case 3: {
                            this.presetSubType = reader.getValue();
                            continue;
                        }
                        case 4: {
                            this.presetClass = PresetClassMap.parse(reader.getValue());
                            continue;
                        }
                        case 5: {
                            this.masterElement = reader.getValue();
                            continue;
                        }
                        case 6: {
                            this.groupId = reader.getValue();
                            continue;
                        }
                        case 7: {
                            this.animId = reader.getValue();
                            continue;
                        }
                        case 8: {
                            this.command = reader.getValue();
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
                            this.targetElement = reader.getValue();
                            continue;
                        }
                        case 12: {
                            this.subItem = reader.getValue();
                            continue;
                        }
                    }
                }
            }
        }
        // Returns the reader from its last attribute to the element, so that parseElement's
        // isEmptyElement check and reads start from the element itself.
        reader.moveToElement();
    }
    
    /**
     * Builds the object from the element at the reader's position by way of the inherited
     * parseFrom.
     */
    public AnimationCommand(final XmlReader reader) {
        this.parseFrom(reader);
    }
    
    /**
     * Builds an object with no source element by way of the inherited initDefaults.
     */
    public AnimationCommand() {
        this.initDefaults();
    }
    
    @Override
    protected void reset() {
        // These two values are the ones writeElement treats as absent, so a fresh object writes
        // neither attribute.
        this.nodeType = AnimationCommand.defaultNodeType;
        this.presetClass = AnimationCommand.customPresetClass;
        // The list must exist before parseElement adds param children to it.
        this.params = (List<AnimationParam>)new com.aspose.slides.Collections.Generic.List();
    }
    
    @Override
    protected void initDelegates() {
        // Each delegate overrides only getDelegateId, which returns a fixed identifier string.
        this.addParamDelegate = new AnimationParam.AddParamDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfanim_CT_CommandElementData.AddParamInternal()";
            }
        };
        this.appendParamDelegate = new AnimationParam.AppendParamDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfanim_CT_CommandElementData.AppendParamInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfanim_CT_ParamElementData)";
            }
        };
    }
    
    @Override
    protected void createChildren() {
    }
    
    @Override
    public void writeElement(final String prefix, final UriMappingWriter uriMappingWriter, final String localName) {
        // All attributes are written before any param child, as XML requires attributes to precede
        // child content.
        uriMappingWriter.writeStartElement(prefix, localName, null);
        if (this.nodeType != AnimationCommand.defaultNodeType) {
            uriMappingWriter.writeUriAttribute("presentation:node-type", TriggerMap.format(this.nodeType));
        }
        if (this.presetId != null) {
            uriMappingWriter.writeUriAttribute("presentation:preset-id", this.presetId);
        }
        if (this.presetSubType != null) {
            uriMappingWriter.writeUriAttribute("presentation:preset-sub-type", this.presetSubType);
        }
        if (this.presetClass != AnimationCommand.customPresetClass) {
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
        // Written whatever its value, unlike every other attribute here.
        uriMappingWriter.writeUriAttribute("anim:command", this.command);
        if (this.begin != null) {
            uriMappingWriter.writeUriAttribute("smil:begin", this.begin);
        }
        if (this.end != null) {
            uriMappingWriter.writeUriAttribute("smil:end", this.end);
        }
        if (this.targetElement != null) {
            uriMappingWriter.writeUriAttribute("smil:targetElement", this.targetElement);
        }
        if (this.subItem != null) {
            uriMappingWriter.writeUriAttribute("anim:sub-item", this.subItem);
        }
        // Params are written in list order, each as an anim:param element.
        final Iterator iterator = this.params.iterator();
        try {
            while (iterator.hasNext()) {
                final AnimationParam animationParam = (AnimationParam) iterator.next();
                animationParam.writeElement("anim", uriMappingWriter, "param");
            }
        }
        finally {
            // Runs even if writing a param throws, and disposes the iterator only when it
            // implements IDisposable.
            if (TypeCasts.isDisposableIterator(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        uriMappingWriter.writeEndElement();
    }
    
    static {
        // Both sentinels come from the same maps used during reading, so comparisons line up with
        // parsed values.
        defaultNodeType = TriggerMap.parse("default");
        customPresetClass = PresetClassMap.parse("custom");
        // Reordering these names shifts the case numbers in parseElement and readAttributes.
        attributeNames = new AttributeNameTable("param", "presentation:node-type", "presentation:preset-id", "presentation:preset-sub-type", "presentation:preset-class", "presentation:master-element", "presentation:group-id", "anim:id", "anim:command", "smil:begin", "smil:end", "smil:targetElement", "anim:sub-item");
    }
}
