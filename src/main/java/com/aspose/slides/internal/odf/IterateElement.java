/*
 * Reads one animation iterate element from an XmlReader into typed fields and a list of child
 * animation nodes, and writes the same structure back out through a UriMappingWriter. parseElement
 * first stores the attributes, then walks the element's content and hands each known child element
 * to that child type's reader constructor. Unknown child elements are skipped. Both attribute and
 * child names are resolved through one shared name table, whose positions must match the
 * ElementNames constants. writeElement emits only the attributes that differ from their reset
 * defaults, then the children in list order. createChild lets callers append empty children
 * programmatically.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.TimeSpan;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

import java.util.Iterator;

/**
 * Holds the parsed state of one iterate node: string attributes kept as text, several enumerated
 * attributes kept as int codes from converter classes, and an ordered list of children.
 */
public class IterateElement extends ElementBase3
{
    /**
     * Code from TriggerMap.parse; writeElement omits it when it equals DEFAULT_NODE_TYPE.
     */
    private int nodeType;
    /**
     * This string attribute and the ones below are stored as read; null means absent and
     * suppresses output in writeElement.
     */
    private String presetId;
    private String presetSubType;
    /**
     * Code from PresetClassMap.parse; writeElement omits it when it equals CUSTOM_PRESET_CLASS.
     */
    private int presetClass;
    private String masterElement;
    private String groupId;
    private String animId;
    private String targetElement;
    private String subItem;
    private String iterateType;
    /**
     * One TimeSpan instance whose value is overwritten via copyTo by both parsing and reset, so
     * the field itself is never reassigned.
     */
    private TimeSpan iterateInterval = new TimeSpan();
    private String begin;
    private String end;
    private String dur;
    private String repeatDur;
    private String repeatCount;
    private int restart;
    private int restartDefault;
    private int fill;
    private int fillDefault;
    private double accelerate;
    private double decelerate;
    private boolean autoReverse;
    private int endSync;
    /**
     * Ordered child nodes, each a NamedValue pairing a fixed element name with the parsed or
     * created child object; it is only assigned in reset.
     */
    private com.aspose.slides.Collections.Generic.List<NamedValue> children;
    private NamedValue.Factory elementFactory;

    /**
     * Reads attributes first, then loops over content nodes until it meets the end element with
     * this element's local name.
     */
    @Override
    protected void parseElement(XmlReader reader)
    {
        // Captured before parseAttributes moves the reader onto attributes, so the end-tag
        // comparison uses the element's own name.
        String elementName = reader.getLocalName();
        // Must run first because parseAttributes ends with moveToElement, and isEmptyElement is
        // only meaningful with the reader on the element node.
        parseAttributes(reader);
        // A self-closing element has no content and no separate end tag, so reading on would
        // consume nodes belonging to the parent.
        if (reader.isEmptyElement())
        {
            return;
        }
        // True only right after reader.skip(), which tells the loop condition not to call read()
        // again.
        boolean unknownElement = false;
        // After a skipped element the reader already stands on the next node.
        // Node type 15 is the end element, node type 1 a start element.
        while ((unknownElement && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equals(reader.getLocalName(), elementName)))
        {
            // Cleared each pass, so only a skip in this iteration suppresses the next read().
            unknownElement = false;
            // Text, whitespace, comments and end tags of children fall through and are ignored.
            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                // Each known child element gets its own parser constructed on the same reader, and
                // is appended under the same literal name used in the name table. Because the loop
                // then calls read(), each child parser must leave the reader on that child's last
                // node, not past it.
                switch (elementNames.indexOf(reader.getLocalName()))
                {
                case ElementNames.Animate:
                    AnimateAttributes animateAttributes = new AnimateAttributes(reader);
                    children.addItem(new NamedValue("animate", animateAttributes));
                    break;
                case ElementNames.Set:
                    SmilAnimation smilAnimation = new SmilAnimation(reader);
                    children.addItem(new NamedValue("set", smilAnimation));
                    break;
                case ElementNames.AnimateMotion:
                    AnimationAttributes animationAttributes = new AnimationAttributes(reader);
                    children.addItem(new NamedValue("animateMotion", animationAttributes));
                    break;
                case ElementNames.AnimateColor:
                    AnimateColorAttributes animateColorAttributes = new AnimateColorAttributes(reader);
                    children.addItem(new NamedValue("animateColor", animateColorAttributes));
                    break;
                case ElementNames.AnimateTransform:
                    TransformAnimationAttributes transformAnimationAttributes = new TransformAnimationAttributes(reader);
                    children.addItem(new NamedValue("animateTransform", transformAnimationAttributes));
                    break;
                case ElementNames.TransitionFilter:
                    AnimationElement animationElement = new AnimationElement(reader);
                    children.addItem(new NamedValue("transitionFilter", animationElement));
                    break;
                case ElementNames.Par:
                    ParElement parElement = new ParElement(reader);
                    children.addItem(new NamedValue("par", parElement));
                    break;
                case ElementNames.Seq:
                    SeqAnimation seqAnimation = new SeqAnimation(reader);
                    children.addItem(new NamedValue("seq", seqAnimation));
                    break;
                case ElementNames.Iterate:
                    IterateElement iterateElement = new IterateElement(reader);
                    children.addItem(new NamedValue("iterate", iterateElement));
                    break;
                case ElementNames.Audio:
                    AnimationNode animationNode = new AnimationNode(reader);
                    children.addItem(new NamedValue("audio", animationNode));
                    break;
                case ElementNames.Command:
                    AnimationCommand animationCommand = new AnimationCommand(reader);
                    children.addItem(new NamedValue("command", animationCommand));
                    break;
                // An index with no case, such as an attribute name like "smil:begin" at 22, lands
                // here. Its whole subtree is skipped rather than parsed.
                default:
                    reader.skip();
                    unknownElement = true;
                    break;
                }
            }
        }
    }

    /**
     * Visits every attribute once. It tries the raw attribute name against the table and, if that
     * misses, retries with qualifiedName(reader). Attributes matching neither lookup are silently
     * ignored.
     */
    private void parseAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations are not animation attributes, so they are excluded before the
            // table lookup.
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }
            boolean handled = true;
            // Only indexes 11 to 34 have cases here. Child element names at 0 to 10 fall to
            // default and are retried like any other miss.
            switch (elementNames.indexOf(reader.getName()))
            {
            case ElementNames.NodeType:
                // Enumerated attributes are turned into int codes at parse time. writeElement
                // turns them back into text through the matching converter's format method.
                nodeType = TriggerMap.parse(reader.getValue());
                break;
            case ElementNames.PresetId:
                presetId = reader.getValue();
                break;
            case ElementNames.PresetSubType:
                presetSubType = reader.getValue();
                break;
            case ElementNames.PresetClass:
                presetClass = PresetClassMap.parse(reader.getValue());
                break;
            case ElementNames.MasterElement:
                masterElement = reader.getValue();
                break;
            case ElementNames.GroupId:
                groupId = reader.getValue();
                break;
            case ElementNames.AnimId:
                animId = reader.getValue();
                break;
            case ElementNames.TargetElement:
                targetElement = reader.getValue();
                break;
            case ElementNames.SubItem:
                subItem = reader.getValue();
                break;
            case ElementNames.IterateType:
                iterateType = reader.getValue();
                break;
            case ElementNames.IterateInterval:
                // The parsed duration is copied into the existing TimeSpan rather than replacing
                // the field.
                parseDuration(reader.getValue()).copyTo(iterateInterval);
                break;
            case ElementNames.Begin:
                begin = reader.getValue();
                break;
            case ElementNames.End:
                end = reader.getValue();
                break;
            case ElementNames.Dur:
                dur = reader.getValue();
                break;
            case ElementNames.RepeatDur:
                repeatDur = reader.getValue();
                break;
            case ElementNames.RepeatCount:
                repeatCount = reader.getValue();
                break;
            case ElementNames.Restart:
                restart = RestartConverter.parse(reader.getValue());
                break;
            case ElementNames.RestartDefault:
                restartDefault = RestartDefaultConverter.parse(reader.getValue());
                break;
            case ElementNames.Fill:
                fill = FillConverter2.parse(reader.getValue());
                break;
            case ElementNames.FillDefault:
                fillDefault = FillDefaultConverter.parse(reader.getValue());
                break;
            case ElementNames.Accelerate:
                // Accelerate and decelerate are numeric; a value of 0.0 is treated as unset when
                // writing.
                accelerate = parseDouble(reader.getValue());
                break;
            case ElementNames.Decelerate:
                decelerate = parseDouble(reader.getValue());
                break;
            case ElementNames.AutoReverse:
                autoReverse = XmlValueConverter.parseBoolean(reader.getValue());
                break;
            case ElementNames.EndSync:
                endSync = EndSyncConverter.parse(reader.getValue());
                break;
            default:
                handled = false;
                break;
            }
            // Second chance for attributes whose raw name did not match. These cases mirror the
            // first switch exactly, so any new attribute must be added to both switches, the table
            // and ElementNames.
            if (!handled)
            {
                // This switch has no default, so an attribute unknown under both names leaves
                // every field unchanged.
                switch (elementNames.indexOf(qualifiedName(reader)))
                {
                case ElementNames.NodeType:
                    nodeType = TriggerMap.parse(reader.getValue());
                    break;
                case ElementNames.PresetId:
                    presetId = reader.getValue();
                    break;
                case ElementNames.PresetSubType:
                    presetSubType = reader.getValue();
                    break;
                case ElementNames.PresetClass:
                    presetClass = PresetClassMap.parse(reader.getValue());
                    break;
                case ElementNames.MasterElement:
                    masterElement = reader.getValue();
                    break;
                case ElementNames.GroupId:
                    groupId = reader.getValue();
                    break;
                case ElementNames.AnimId:
                    animId = reader.getValue();
                    break;
                case ElementNames.TargetElement:
                    targetElement = reader.getValue();
                    break;
                case ElementNames.SubItem:
                    subItem = reader.getValue();
                    break;
                case ElementNames.IterateType:
                    iterateType = reader.getValue();
                    break;
                case ElementNames.IterateInterval:
                    parseDuration(reader.getValue()).copyTo(iterateInterval);
                    break;
                case ElementNames.Begin:
                    begin = reader.getValue();
                    break;
                case ElementNames.End:
                    end = reader.getValue();
                    break;
                case ElementNames.Dur:
                    dur = reader.getValue();
                    break;
                case ElementNames.RepeatDur:
                    repeatDur = reader.getValue();
                    break;
                case ElementNames.RepeatCount:
                    repeatCount = reader.getValue();
                    break;
                case ElementNames.Restart:
                    restart = RestartConverter.parse(reader.getValue());
                    break;
                case ElementNames.RestartDefault:
                    restartDefault = RestartDefaultConverter.parse(reader.getValue());
                    break;
                case ElementNames.Fill:
                    fill = FillConverter2.parse(reader.getValue());
                    break;
                case ElementNames.FillDefault:
                    fillDefault = FillDefaultConverter.parse(reader.getValue());
                    break;
                case ElementNames.Accelerate:
                    accelerate = parseDouble(reader.getValue());
                    break;
                case ElementNames.Decelerate:
                    decelerate = parseDouble(reader.getValue());
                    break;
                case ElementNames.AutoReverse:
                    autoReverse = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                case ElementNames.EndSync:
                    endSync = EndSyncConverter.parse(reader.getValue());
                    break;
                }
            }
        }

        // Returns the reader from the last attribute to the element node, which parseElement
        // relies on for isEmptyElement and for the following read().
        reader.moveToElement();
    }

    /**
     * Builds the element by parsing the reader's current element through the base class's
     * parseFrom.
     */
    public IterateElement(XmlReader reader)
    {
        parseFrom(reader);
    }

    /**
     * Creates an empty element with default values, for building content in code and filling it
     * via createChild.
     */
    public IterateElement()
    {
        initDefaults();
    }

    /**
     * Restores each numeric and enumerated field to the value that writeElement treats as absent,
     * and starts an empty child list. The string attributes are not touched here.
     */
    @Override
    protected void reset()
    {
        nodeType = DEFAULT_NODE_TYPE;
        presetClass = CUSTOM_PRESET_CLASS;
        // Copies the shared default into this instance's TimeSpan, so the static
        // DEFAULT_ITERATE_INTERVAL object itself is never handed out for mutation.
        DEFAULT_ITERATE_INTERVAL.copyTo(iterateInterval);
        restart = DEFAULT_RESTART;
        restartDefault = INHERIT_RESTART_DEFAULT;
        // Zero is the unset value for fill, fillDefault and endSync. writeElement omits these
        // attributes while they stay 0.
        fill = 0;
        fillDefault = 0;
        accelerate = 0.0;
        decelerate = 0.0;
        autoReverse = false;
        endSync = 0;
        // A fresh list per reset, so children from an earlier state are dropped.
        children = new com.aspose.slides.Collections.Generic.List<NamedValue>();
    }

    /**
     * Creates the factory that maps a child element name to a new empty child appended to this
     * element.
     */
    @Override
    protected void initDelegates()
    {
        elementFactory = new NamedValue.Factory()
        {
            @Override
            public String getDelegateId()
            {
                // Fixed identifier string returned as the factory's delegate id; it is not used
                // elsewhere in this class.
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfanim_CT_IterateElementData.AddAnimationElementsInternal(System.String)";
            }

            @Override
            public NamedValue create(String elementName)
            {
                // Delegates to createChild, so a factory-made child is added to this element's
                // children as well as returned.
                return createChild(elementName);
            }
        };
    }

    /**
     * Nothing is built up front; children come only from parseElement or createChild.
     */
    @Override
    protected void createChildren()
    {
    }

    /**
     * Writes the start tag with the caller's prefix, then attributes in a fixed order, then the
     * children, then the end tag. Each attribute is written only when it differs from its unset
     * value.
     */
    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String localName)
    {
        // The namespace argument is null, so the prefix is expected to be mapped already by the
        // writer.
        writer.writeStartElement(prefix, localName, null);
        // A source attribute presentation:node-type="default" parses to DEFAULT_NODE_TYPE and is
        // therefore not written back. Defaults do not survive a round trip.
        if (nodeType != DEFAULT_NODE_TYPE)
        {
            writer.writeUriAttribute("presentation:node-type", TriggerMap.format(nodeType));
        }
        if (presetId != null)
        {
            writer.writeUriAttribute("presentation:preset-id", presetId);
        }
        if (presetSubType != null)
        {
            writer.writeUriAttribute("presentation:preset-sub-type", presetSubType);
        }
        if (presetClass != CUSTOM_PRESET_CLASS)
        {
            writer.writeUriAttribute("presentation:preset-class", PresetClassMap.format(presetClass));
        }
        if (masterElement != null)
        {
            writer.writeUriAttribute("presentation:master-element", masterElement);
        }
        if (groupId != null)
        {
            writer.writeUriAttribute("presentation:group-id", groupId);
        }
        if (animId != null)
        {
            writer.writeUriAttribute("anim:id", animId);
        }
        if (targetElement != null)
        {
            writer.writeUriAttribute("smil:targetElement", targetElement);
        }
        if (subItem != null)
        {
            writer.writeUriAttribute("anim:sub-item", subItem);
        }
        if (iterateType != null)
        {
            writer.writeUriAttribute("anim:iterate-type", iterateType);
        }
        // Compared by value against a zero TimeSpan. An interval that parsed to zero is omitted
        // like an absent one.
        if (TimeSpan.notEquals(iterateInterval, DEFAULT_ITERATE_INTERVAL))
        {
            // formatDuration receives a copy, so it cannot alter the stored interval.
            writer.writeUriAttribute("anim:iterate-interval", formatDuration(iterateInterval.copy()));
        }
        if (begin != null)
        {
            writer.writeUriAttribute("smil:begin", begin);
        }
        if (end != null)
        {
            writer.writeUriAttribute("smil:end", end);
        }
        if (dur != null)
        {
            writer.writeUriAttribute("smil:dur", dur);
        }
        if (repeatDur != null)
        {
            writer.writeUriAttribute("smil:repeatDur", repeatDur);
        }
        if (repeatCount != null)
        {
            writer.writeUriAttribute("smil:repeatCount", repeatCount);
        }
        if (restart != DEFAULT_RESTART)
        {
            writer.writeUriAttribute("smil:restart", RestartConverter.format(restart));
        }
        if (restartDefault != INHERIT_RESTART_DEFAULT)
        {
            writer.writeUriAttribute("smil:restartDefault", RestartDefaultConverter.format(restartDefault));
        }
        if (fill != 0)
        {
            writer.writeUriAttribute("smil:fill", FillConverter2.format(fill));
        }
        if (fillDefault != 0)
        {
            writer.writeUriAttribute("smil:fillDefault", FillDefaultConverter.format(fillDefault));
        }
        // Written through XmlValueConverter.doubleToString rather than Java's toString, so the
        // number uses the library's XML formatting.
        if (accelerate != 0.0)
        {
            writer.writeUriAttribute("smil:accelerate", XmlValueConverter.doubleToString(accelerate));
        }
        if (decelerate != 0.0)
        {
            writer.writeUriAttribute("smil:decelerate", XmlValueConverter.doubleToString(decelerate));
        }
        if (autoReverse)
        {
            writer.writeUriAttribute("smil:autoReverse", autoReverse ? "true" : "false");
        }
        if (endSync != 0)
        {
            writer.writeUriAttribute("smil:endsync", EndSyncConverter.format(endSync));
        }
        // Children are written in list order, which for parsed content is document order.
        Iterator<NamedValue> iterator = children.iterator();
        try
        {
            while (iterator.hasNext())
            {
                NamedValue child = iterator.next();
                // Dispatch is by the stored name. Each name maps to exactly one value type, and
                // each cast below matches the type that parseElement or createChild stored under
                // that name.
                switch (elementNames.indexOf(child.getName()))
                {
                // Children are always written with the "anim" prefix, whatever prefix this element
                // itself was given.
                case ElementNames.Animate:
                    ((AnimateAttributes)child.getValue()).writeElement("anim", writer, child.getName());
                    break;
                case ElementNames.Set:
                    ((SmilAnimation)child.getValue()).writeElement("anim", writer, child.getName());
                    break;
                case ElementNames.AnimateMotion:
                    ((AnimationAttributes)child.getValue()).writeElement("anim", writer, child.getName());
                    break;
                case ElementNames.AnimateColor:
                    ((AnimateColorAttributes)child.getValue()).writeElement("anim", writer, child.getName());
                    break;
                case ElementNames.AnimateTransform:
                    ((TransformAnimationAttributes)child.getValue()).writeElement("anim", writer, child.getName());
                    break;
                case ElementNames.TransitionFilter:
                    ((AnimationElement)child.getValue()).writeElement("anim", writer, child.getName());
                    break;
                case ElementNames.Par:
                    ((ParElement)child.getValue()).writeElement("anim", writer, child.getName());
                    break;
                case ElementNames.Seq:
                    ((SeqAnimation)child.getValue()).writeElement("anim", writer, child.getName());
                    break;
                case ElementNames.Iterate:
                    ((IterateElement)child.getValue()).writeElement("anim", writer, child.getName());
                    break;
                case ElementNames.Audio:
                    ((AnimationNode)child.getValue()).writeElement("anim", writer, child.getName());
                    break;
                case ElementNames.Command:
                    ((AnimationCommand)child.getValue()).writeElement("anim", writer, child.getName());
                    break;
                }
            }
        }
        finally
        {
            // Runs even if a child's write throws; iterators that do not implement IDisposable
            // need no cleanup.
            if (TypeCasts.isInstance(iterator, IDisposable.class))
            {
                ((IDisposable)iterator).dispose();
            }
        }
        // Closes this element only after all children, so nested output stays well formed.
        writer.writeEndElement();
    }

    /**
     * Builds an empty child of the type registered for the name, appends it to children and
     * returns it so the caller can fill it.
     */
    private NamedValue createChild(String elementName)
    {
        NamedValue child;
        switch (elementNames.indexOf(elementName))
        {
        case ElementNames.Animate:
            child = new NamedValue("animate", new AnimateAttributes());
            break;
        case ElementNames.Set:
            child = new NamedValue("set", new SmilAnimation());
            break;
        case ElementNames.AnimateMotion:
            child = new NamedValue("animateMotion", new AnimationAttributes());
            break;
        case ElementNames.AnimateColor:
            child = new NamedValue("animateColor", new AnimateColorAttributes());
            break;
        case ElementNames.AnimateTransform:
            child = new NamedValue("animateTransform", new TransformAnimationAttributes());
            break;
        case ElementNames.TransitionFilter:
            child = new NamedValue("transitionFilter", new AnimationElement());
            break;
        case ElementNames.Par:
            child = new NamedValue("par", new ParElement());
            break;
        case ElementNames.Seq:
            child = new NamedValue("seq", new SeqAnimation());
            break;
        case ElementNames.Iterate:
            child = new NamedValue("iterate", new IterateElement());
            break;
        case ElementNames.Audio:
            child = new NamedValue("audio", new AnimationNode());
            break;
        case ElementNames.Command:
            child = new NamedValue("command", new AnimationCommand());
            break;
        default:
            // Any name outside the eleven child element names, including attribute names from the
            // same table, is rejected instead of returning null.
            throw new com.aspose.slides.exceptions.Exception(StringHelper.concat("Wrong element: ", elementName));
        }

        // Appended before returning, so the child is written by writeElement even if the caller
        // never stores the returned value.
        children.addItem(child);
        return child;
    }

    public final int getNodeType()
    {
        return nodeType;
    }

    public final String getPresetId()
    {
        return presetId;
    }

    public final String getPresetSubType()
    {
        return presetSubType;
    }

    public final int getPresetClass()
    {
        return presetClass;
    }

    public final String getGroupId()
    {
        return groupId;
    }

    public final String getTargetElement()
    {
        return targetElement;
    }

    public final String getIterateType()
    {
        return iterateType;
    }

    /**
     * Returns the stored instance itself. Changing it through the returned reference changes this
     * element's interval.
     */
    public final TimeSpan getIterateInterval()
    {
        return iterateInterval;
    }

    public final String getBegin()
    {
        return begin;
    }

    public final int getFill()
    {
        return fill;
    }

    /**
     * Returns the children as an array in their list order; adding or removing entries in the
     * array does not change the list.
     */
    public final NamedValue[] getChildren()
    {
        return children.toArray(new NamedValue[0]);
    }

    /**
     * Default sentinel values are derived by parsing their textual names through the same
     * converters used for attributes, so the comparisons in writeElement agree with parse results.
     */
    public static final int DEFAULT_NODE_TYPE = TriggerMap.parse("default");
    public static final int CUSTOM_PRESET_CLASS = PresetClassMap.parse("custom");
    /**
     * Zero interval; reset copies it into each instance and writeElement compares against it.
     */
    public static final TimeSpan DEFAULT_ITERATE_INTERVAL = TimeSpan.Zero.copy();
    public static final int DEFAULT_RESTART = RestartConverter.parse("default");
    public static final int INHERIT_RESTART_DEFAULT = RestartDefaultConverter.parse("inherit");
    /**
     * One table for both lookups: entries 0 to 10 are child element local names, and entries 11 to
     * 34 are qualified attribute names. The index that indexOf returns is what every switch tests,
     * so the order here must match ElementNames.
     */
    private static final com.aspose.slides.internal.xmlnames.AttributeNameTable elementNames = new com.aspose.slides.internal.xmlnames.AttributeNameTable(
        "animate",
        "set",
        "animateMotion",
        "animateColor",
        "animateTransform",
        "transitionFilter",
        "par",
        "seq",
        "iterate",
        "audio",
        "command",
        "presentation:node-type",
        "presentation:preset-id",
        "presentation:preset-sub-type",
        "presentation:preset-class",
        "presentation:master-element",
        "presentation:group-id",
        "anim:id",
        "smil:targetElement",
        "anim:sub-item",
        "anim:iterate-type",
        "anim:iterate-interval",
        "smil:begin",
        "smil:end",
        "smil:dur",
        "smil:repeatDur",
        "smil:repeatCount",
        "smil:restart",
        "smil:restartDefault",
        "smil:fill",
        "smil:fillDefault",
        "smil:accelerate",
        "smil:decelerate",
        "smil:autoReverse",
        "smil:endsync"
    );

    /**
     * Positions in elementNames, used as switch labels. Inserting a name in the table without
     * renumbering these constants would route attributes and children to the wrong fields.
     */
    private static final class ElementNames
    {
        public static final int Animate = 0;
        public static final int Set = 1;
        public static final int AnimateMotion = 2;
        public static final int AnimateColor = 3;
        public static final int AnimateTransform = 4;
        public static final int TransitionFilter = 5;
        public static final int Par = 6;
        public static final int Seq = 7;
        public static final int Iterate = 8;
        public static final int Audio = 9;
        public static final int Command = 10;
        public static final int NodeType = 11;
        public static final int PresetId = 12;
        public static final int PresetSubType = 13;
        public static final int PresetClass = 14;
        public static final int MasterElement = 15;
        public static final int GroupId = 16;
        public static final int AnimId = 17;
        public static final int TargetElement = 18;
        public static final int SubItem = 19;
        public static final int IterateType = 20;
        public static final int IterateInterval = 21;
        public static final int Begin = 22;
        public static final int End = 23;
        public static final int Dur = 24;
        public static final int RepeatDur = 25;
        public static final int RepeatCount = 26;
        public static final int Restart = 27;
        public static final int RestartDefault = 28;
        public static final int Fill = 29;
        public static final int FillDefault = 30;
        public static final int Accelerate = 31;
        public static final int Decelerate = 32;
        public static final int AutoReverse = 33;
        public static final int EndSync = 34;

        private ElementNames()
        {
        }
    }
}
