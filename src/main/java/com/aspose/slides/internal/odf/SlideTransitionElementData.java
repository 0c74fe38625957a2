/*
 * Holds one slide transition element. Its state is four attributes (speed, advance on click,
 * advance time and a p14-prefixed duration), at most one named transition effect child, an
 * optional sound action and an optional extension list. Reading goes through parseElement, which
 * first pulls the attributes through readAttributes and then walks the child elements, building a
 * typed value for each recognised effect name. Building by hand goes through the delegate objects
 * set up in initDelegates, whose add methods create empty children and refuse a second one.
 * writeElement emits an attribute only where it differs from the defaults set in reset, then the
 * transition, sound action and extension list, in that order. Every switch here takes its index
 * from the one name table, transitionTypes.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class SlideTransitionElementData extends ElementBase3
{
    /**
     * Speed as the integer EnumValueParser gives for the spd attribute; FAST_SPEED is the default
     * and is never written out.
     */
    private int speed;
    /**
     * Defaults to true in reset; only false is written out.
     */
    private boolean advanceOnClick;
    /**
     * An unsigned 32-bit value kept in a long. 4294967295 (0xFFFFFFFF) is the default and means no
     * advTm attribute is written.
     */
    private long advanceTime;
    /**
     * Raw text of the p14:dur attribute, kept unparsed and written back verbatim; null means the
     * attribute is absent.
     */
    private String duration;
    /**
     * The single effect child. getName is one of the first 42 names in transitionTypes, and
     * getValue holds an object whose type is fixed by that name in the same way in parseElement,
     * addTransitionInternal and writeElement.
     */
    private NamedValue transition;
    private TransitionSoundAction soundAction;
    private ExtensionListModifyParser extensionList;
    
    /**
     * Worked out once at class load from the text "fast". It serves both as the default speed and
     * as the value that writeElement leaves out.
     */
    public static final int FAST_SPEED = EnumValueParser.parse("fast");

    /**
     * Copies each known attribute of the current element into its field and ignores the rest; it
     * must start while the reader is on the element start.
     */
    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations carry no data here, so they are passed over before either
            // lookup.
            if ("xmlns".equals(reader.getPrefix())) continue;

            // skip stays true only when the first switch handled the attribute; the default branch
            // clears it so the attribute gets a second lookup.
            boolean skip = true;
            // Cases 44 to 47 are the four attribute entries at the end of transitionTypes. An
            // attribute named like an element, such as "blinds", falls to default here and is
            // ignored by the second switch as well.
            switch (transitionTypes.indexOf(reader.getLocalName()))
            {
                case 44:
                    {
                        speed = EnumValueParser.parse(reader.getValue());
                        break;
                    }
                case 45:
                    {
                        advanceOnClick = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(reader.getValue());
                        break;
                    }
                case 46:
                    {
                        // The mask keeps the low 32 bits, so a parsed 4294967296 becomes 0 while
                        // 4294967295 stays the no-value sentinel.
                        advanceTime = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseLong(reader.getValue()) & 0xffffffffL;
                        break;
                    }
                case 47:
                    {
                        duration = reader.getValue();
                        break;
                    }
                default:
                        skip = false;
                        break;
            }

            if (skip) continue;

            // Attributes not matched by their local name are looked up again by the name the base class resolves
            final String name = qualifiedName(reader);
            // The same four cases as above. The entry "p14:dur" can only match here, since an
            // attribute's local name lacks its prefix. A name matching neither switch is dropped
            // silently.
            switch (transitionTypes.indexOf(name))
            {
            case 44:
                    {
                        speed = EnumValueParser.parse(reader.getValue());
                        break;
                    }
                case 45:
                    {
                        advanceOnClick = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(reader.getValue());
                        break;
                    }
                case 46:
                    {
                        advanceTime = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseLong(reader.getValue()) & 0xffffffffL;
                        break;
                    }
                case 47:
                    {
                        duration = reader.getValue();
                        break;
                    }
            }
        }
        // Moves the reader from its last attribute back to the element node, so that parseElement
        // can test isEmptyElement and read on from there.
        reader.moveToElement();
    }

    /**
     * Builds the object from the element the reader is positioned on, through the base class parse
     * entry point.
     */
    public SlideTransitionElementData(XmlReader reader)
    {
		parseFrom(reader);
    }

    /**
     * Builds an unparsed instance for code that fills it through the setters and the add
     * delegates.
     */
    public SlideTransitionElementData()
    {
        initDefaults();
    }

    /**
     * Each default matches the value writeElement leaves out, so a freshly reset object writes
     * none of spd, advClick or advTm.
     */
    @Override
    protected void reset()
    {
        speed = FAST_SPEED;
        advanceOnClick = true;
        advanceTime = 4294967295L;
    }

    /**
     * Wraps private add and set methods in delegate objects, so outside code can create or replace
     * children without reaching the fields. Each delegate also reports a fixed identifier through
     * getDelegateId.
     */
    @Override
    protected void initDelegates()
    {
        // create(name) goes to addTransitionInternal, so it throws once a transition exists or for
        // any name outside the 42 effect names.
        this.transitionFactory = new NamedValue.Factory() {
            @Override
            public String getDelegateId() {return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideTransitionElementData.AddTransitionInternal(System.String)";};            
            @Override
            public NamedValue create(String name)
            {
                return addTransitionInternal(name);
            }
        };
        // get() goes to addSoundAction and therefore throws on a second call.
        this.soundActionFactory = new TransitionSoundAction.TransitionSoundActionFactory() {
            @Override
            public String getDelegateId() {return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideTransitionElementData.AddSndAcInternal()";};            
            @Override
            public TransitionSoundAction get()
            {
                return addSoundAction();
            }
        };
        this.soundActionSetter = new TransitionSoundAction.TransitionSoundActionSetter() {
            @Override
            public String getDelegateId() {return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideTransitionElementData.SetSndAcInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TransitionSoundActionElementData)";};            
        };
        // get() goes to addExtLst, which throws if a list already exists.
        this.extLstFactory = new ElementBase2.ElementSupplier() {
            @Override
            public String getDelegateId() {return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideTransitionElementData.AddExtLstInternal()";};            
            @Override
            public ElementBase2 get()
            {
                return addExtLst();
            }
        };
        // set(value) goes to setExtLst, which replaces any existing list without the duplicate
        // check that addExtLst makes.
        this.extLstSetter = new ElementBase2.ElementSetter() {
            @Override
            public String getDelegateId() {return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideTransitionElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";};            
            @Override
            public void set(ElementBase2 value)
            {
                setExtLst(value);
            }
        };
    }

    /**
     * Nothing is created up front: transition, soundAction and extensionList stay null until
     * parsed or added, and writeElement skips the null ones.
     */
    @Override
    protected void createChildren()
    {
        
    }

    /**
     * All attributes must be written before the first child element starts, which is why the four
     * attribute blocks come before the transition.
     */
    @Override
    public void writeElement(String namespaceURI, UriMappingWriter writer, String name)
    {
        writer.writeStartElement(namespaceURI, name, null);

        if (speed != FAST_SPEED)
        {
            writer.writeUriAttribute("spd", EnumValueParser.format(speed));
        }

        // Only false reaches this line, so the value written here is "0".
        if (!advanceOnClick)
        {
            writer.writeUriAttribute("advClick", advanceOnClick ? "1" : "0");
        }

        // The masked value is compared, so a stored -1L also counts as unset. A stored 5000 writes
        // advTm="5000".
        if ((advanceTime & 0xFFFFFFFFL) != 0xFFFFFFFFL)
        {
            writer.writeUriAttribute("advTm", com.aspose.slides.ms.System.Xml.XmlValueConverter.uintToString(advanceTime));
        }

        if (duration != null)
        {
            // Written under the prefixed name as the stored text, with no format check.
            writer.writeUriAttribute("p14:dur", duration);
        }

        if (transition != null)
        {
            // Each case casts the value to the type that parseElement and addTransitionInternal
            // create for the same index. Changing a type in one of the three switches needs the
            // same change in the other two, or the cast fails. A name outside 0 to 41 writes no
            // transition.
            switch (transitionTypes.indexOf(transition.getName()))
            {
                // Indexes 0 to 20 are written with the "p" prefix.
                case 0:
                    ((DirectionElementData)transition.getValue()).writeElement("p", writer, transition.getName());
                    break;

                case 1:
                    ((DirectionElementData)transition.getValue()).writeElement("p", writer, transition.getName());
                    break;

                case 2:
                    ((SkipElementParser)transition.getValue()).writeElement("p", writer, transition.getName());
                    break;

                case 3:
                    ((SkipElementParser)transition.getValue()).writeElement("p", writer, transition.getName());
                    break;

                case 4:
                    ((DirectionElementData)transition.getValue()).writeElement("p", writer, transition.getName());
                    break;

                case 5:
                    ((EdgeTransition)transition.getValue()).writeElement("p", writer, transition.getName());
                    break;

                case 6:
                    ((ThruBlkElementData)transition.getValue()).writeElement("p", writer, transition.getName());
                    break;

                case 7:
                    ((SkipElementParser)transition.getValue()).writeElement("p", writer, transition.getName());
                    break;

                case 8:
                    ((ThruBlkElementData)transition.getValue()).writeElement("p", writer, transition.getName());
                    break;

                case 9:
                    ((SkipElementParser)transition.getValue()).writeElement("p", writer, transition.getName());
                    break;

                case 10:
                    ((SkipElementParser)transition.getValue()).writeElement("p", writer, transition.getName());
                    break;

                case 11:
                    ((EdgeTransition)transition.getValue()).writeElement("p", writer, transition.getName());
                    break;

                case 12:
                    ((DirectionParser)transition.getValue()).writeElement("p", writer, transition.getName());
                    break;

                case 13:
                    ((SkipElementParser)transition.getValue()).writeElement("p", writer, transition.getName());
                    break;

                case 14:
                    ((DirectionElementData)transition.getValue()).writeElement("p", writer, transition.getName());
                    break;

                case 15:
                    ((OrientationElement)transition.getValue()).writeElement("p", writer, transition.getName());
                    break;

                case 16:
                    ((DirectionElement)transition.getValue()).writeElement("p", writer, transition.getName());
                    break;

                case 17:
                    ((SkipElementParser)transition.getValue()).writeElement("p", writer, transition.getName());
                    break;

                case 18:
                    ((WheelTransition)transition.getValue()).writeElement("p", writer, transition.getName());
                    break;

                case 19:
                    ((DirectionParser)transition.getValue()).writeElement("p", writer, transition.getName());
                    break;

                case 20:
                    ((ShowPropertiesDirElement)transition.getValue()).writeElement("p", writer, transition.getName());
                    break;

                // Indexes 21 to 39 are written with the "p14" prefix.
                case 21:
                    ((DirectionParser)transition.getValue()).writeElement("p14", writer, transition.getName());
                    break;

                case 22:
                    ((DirectionAttributes)transition.getValue()).writeElement("p14", writer, transition.getName());
                    break;

                case 23:
                    ((DirectionAttributes)transition.getValue()).writeElement("p14", writer, transition.getName());
                    break;

                case 24:
                    ((CenteredAttributes)transition.getValue()).writeElement("p14", writer, transition.getName());
                    break;

                case 25:
                    ((SkipElementParser)transition.getValue()).writeElement("p14", writer, transition.getName());
                    break;

                case 26:
                    ((InvertibleContentAttributes)transition.getValue()).writeElement("p14", writer, transition.getName());
                    break;

                case 27:
                    ((DirectionElementData)transition.getValue()).writeElement("p14", writer, transition.getName());
                    break;

                case 28:
                    ((DirectionElementData)transition.getValue()).writeElement("p14", writer, transition.getName());
                    break;

                case 29:
                    ((DirectionAttributes)transition.getValue()).writeElement("p14", writer, transition.getName());
                    break;

                case 30:
                    ((DirectionAttributes)transition.getValue()).writeElement("p14", writer, transition.getName());
                    break;

                case 31:
                    ((DirectionAttributes)transition.getValue()).writeElement("p14", writer, transition.getName());
                    break;

                case 32:
                    ((DirectionParser)transition.getValue()).writeElement("p14", writer, transition.getName());
                    break;

                case 33:
                    ((PatternAttributes)transition.getValue()).writeElement("p14", writer, transition.getName());
                    break;

                case 34:
                    ((ShowPropertiesDirElement)transition.getValue()).writeElement("p14", writer, transition.getName());
                    break;

                case 35:
                    ((BounceEffectAttributes)transition.getValue()).writeElement("p14", writer, transition.getName());
                    break;

                case 36:
                    ((SkipElementParser)transition.getValue()).writeElement("p14", writer, transition.getName());
                    break;

                case 37:
                    ((DirectionalPattern)transition.getValue()).writeElement("p14", writer, transition.getName());
                    break;

                case 38:
                    ((ThruBlockAttributes)transition.getValue()).writeElement("p14", writer, transition.getName());
                    break;

                case 39:
                    ((WheelTransition)transition.getValue()).writeElement("p14", writer, transition.getName());
                    break;

                // Index 40 uses the "p15" prefix and index 41 uses "p159".
                case 40:
                    ((PresetShape)transition.getValue()).writeElement("p15", writer, transition.getName());
                    break;

                case 41:
                    ((OptionElement2)transition.getValue()).writeElement("p159", writer, transition.getName());
                    break;
            }
        }

        // In the output, sndAc always follows the transition and precedes extLst, whatever order
        // they were read or added in.
        if (soundAction != null)
        {
            soundAction.writeElement("p", writer, "sndAc");
        }

        if (extensionList != null)
        {
            extensionList.writeElement("p", writer, "extLst");
        }

        writer.writeEndElement();
    }

    /**
     * The index order carries meaning. Entries 0 to 41 are effect element names, 42 is sndAc, 43
     * is extLst and 44 to 47 are attribute names. Inserting or moving an entry shifts the
     * hard-coded case numbers in all five switches.
     */
    private static final AttributeNameTable transitionTypes = new AttributeNameTable(
        "blinds",
        "checker",
        "circle",
        "dissolve",
        "comb",
        "cover",
        "cut",
        "diamond",
        "fade",
        "newsflash",
        "plus",
        "pull",
        "push",
        "random",
        "randomBar",
        "split",
        "strips",
        "wedge",
        "wheel",
        "wipe",
        "zoom",
        "vortex",
        "switch",
        "flip",
        "ripple",
        "honeycomb",
        "prism",
        "doors",
        "window",
        "ferris",
        "gallery",
        "conveyor",
        "pan",
        "glitter",
        "warp",
        "flythrough",
        "flash",
        "shred",
        "reveal",
        "wheelReverse",
        "prstTrans",
        "morph",
        "sndAc",
        "extLst",
        "spd",
        "advClick",
        "advTm",
        "p14:dur");

    /**
     * The element name is captured before the attributes are read because the loop stops on the
     * end tag with that same name. An empty element has no end tag, so the method returns right
     * after its attributes.
     */
    @Override
    protected void parseElement(XmlReader reader)
    {
        final String name = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement()) return;

        // _skip records that reader.skip() has already moved past a child onto the next node. That
        // node is then tested directly, because calling read() again would step over it unseen.
        boolean _skip = false;
        // Node type 1 is an element start, 15 an element end
        while (((_skip && !reader.isEof()) || reader.read()) && !( reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getName(), name)))
        {
            _skip = false;
            // Text, whitespace and comments between the children fall through unprocessed.
            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                // A repeated effect, sndAc or extLst child simply replaces the earlier one here,
                // where the add methods would throw. A second effect of a different kind also
                // replaces the first.
                switch (transitionTypes.indexOf(reader.getName()))
                {
		    case  0: {transition = new NamedValue("blinds"    , new DirectionElementData(reader)); break;}
		    case  1: {transition = new NamedValue("checker"   , new DirectionElementData(reader)); break;}
		    case  2: {transition = new NamedValue("circle"    , new SkipElementParser(reader)); break;}
		    case  3: {transition = new NamedValue("dissolve"  , new SkipElementParser(reader)); break;}
		    case  4: {transition = new NamedValue("comb"      , new DirectionElementData(reader)); break;}
		    case  5: {transition = new NamedValue("cover"     , new EdgeTransition(reader)); break;}
		    case  6: {transition = new NamedValue("cut"       , new ThruBlkElementData(reader)); break;}
		    case  7: {transition = new NamedValue("diamond"   , new SkipElementParser(reader)); break;}
		    case  8: {transition = new NamedValue("fade"      , new ThruBlkElementData(reader)); break;}
		    case  9: {transition = new NamedValue("newsflash" , new SkipElementParser(reader)); break;}
		    case 10: {transition = new NamedValue("plus"      , new SkipElementParser(reader)); break;}
		    case 11: {transition = new NamedValue("pull"      , new EdgeTransition(reader)); break;}
		    case 12: {transition = new NamedValue("push"      , new DirectionParser(reader)); break;}
		    case 13: {transition = new NamedValue("random"    , new SkipElementParser(reader)); break;}
		    case 14: {transition = new NamedValue("randomBar" , new DirectionElementData(reader)); break;}
		    case 15: {transition = new NamedValue("split"     , new OrientationElement(reader)); break;}
		    case 16: {transition = new NamedValue("strips"    , new DirectionElement(reader)); break;}
		    case 17: {transition = new NamedValue("wedge"     , new SkipElementParser(reader)); break;}
		    case 18: {transition = new NamedValue("wheel"     , new WheelTransition(reader)); break;}
		    case 19: {transition = new NamedValue("wipe"      , new DirectionParser(reader)); break;}
		    case 20: {transition = new NamedValue("zoom"      , new ShowPropertiesDirElement(reader)); break;}
		    case 21: {transition = new NamedValue("vortex"    , new DirectionParser(reader)); break;}
		    case 22: {transition = new NamedValue("switch"    , new DirectionAttributes(reader)); break;}
		    case 23: {transition = new NamedValue("flip"      , new DirectionAttributes(reader)); break;}
		    case 24: {transition = new NamedValue("ripple"    , new CenteredAttributes(reader)); break;}
		    case 25: {transition = new NamedValue("honeycomb", new SkipElementParser(reader)); break;}
		    case 26: {transition = new NamedValue("prism"     , new InvertibleContentAttributes(reader)); break;}
		    case 27: {transition = new NamedValue("doors"     , new DirectionElementData(reader)); break;}
		    case 28: {transition = new NamedValue("window"    , new DirectionElementData(reader)); break;}
		    case 29: {transition = new NamedValue("ferris"    , new DirectionAttributes(reader)); break;}
		    case 30: {transition = new NamedValue("gallery"   , new DirectionAttributes(reader)); break;}
		    case 31: {transition = new NamedValue("conveyor"  , new DirectionAttributes(reader)); break;}
		    case 32: {transition = new NamedValue("pan"       , new DirectionParser(reader)); break;}
		    case 33: {transition = new NamedValue("glitter"   , new PatternAttributes(reader)); break;}
		    case 34: {transition = new NamedValue("warp"      , new ShowPropertiesDirElement(reader)); break;}
		    case 35: {transition = new NamedValue("flythrough", new BounceEffectAttributes(reader)); break;}
		    case 36: {transition = new NamedValue("flash"     , new SkipElementParser(reader)); break;}
		    case 37: {transition = new NamedValue("shred"     , new DirectionalPattern(reader)); break;}
		    case 38: {transition = new NamedValue("reveal"    , new ThruBlockAttributes(reader)); break;}
		    case 39: {transition = new NamedValue("wheelReverse", new WheelTransition(reader)); break;}
		    case 40: {transition = new NamedValue("prstTrans" , new PresetShape(reader)); break;}
		    case 41: {transition = new NamedValue("morph"     , new OptionElement2(reader));  break;}

                    case 42:
                        soundAction = new TransitionSoundAction(reader);
                        break;
                    case 43:
                        extensionList = new ExtensionListModifyParser(reader);
                        break;
                    // Unknown children are skipped with their whole subtree. So are children named
                    // like an attribute (indexes 44 to 47).
                    default:
                        reader.skip();
                        _skip = true;
                        break;
                }
            }
        }
    }

    /**
     * Hands out the delegate bound to addSoundAction.
     */
    public final TransitionSoundAction.TransitionSoundActionFactory getSoundActionFactory()
    {
        return soundActionFactory;
    }

    private TransitionSoundAction.TransitionSoundActionFactory soundActionFactory;

    /**
     * Creates an empty sound action, stores it and returns that same object, so the caller fills
     * it in place. It throws if one already exists, whether from parsing or from an earlier call.
     */
    private TransitionSoundAction addSoundAction()
    {
        if (soundAction != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <sndAc> element can be added.");
        }
        soundAction = new TransitionSoundAction();
        return soundAction;
    }

    private TransitionSoundAction.TransitionSoundActionSetter soundActionSetter;

    /**
     * Hands out the delegate bound to setExtLst.
     */
    public final ElementBase2.ElementSetter getExtLstSetter() {
        return extLstSetter;
    }

    private ElementBase2.ElementSupplier extLstFactory;
    private ElementBase2.ElementSetter extLstSetter;

    /**
     * Follows the same pattern as addSoundAction: it throws on an existing list, otherwise it
     * stores and returns a new empty one for the caller to fill.
     */
    private ElementBase2 addExtLst()
    {
        if (extensionList != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
        }

        extensionList = new ExtensionListModifyParser();
        return extensionList;
    }

    /**
     * Because of the cast, only an ExtensionListModifyParser can be stored; null clears the list,
     * and any other ElementBase2 subtype throws ClassCastException.
     */
    private void setExtLst(ElementBase2 extensionList)
    {
        this.extensionList = (ExtensionListModifyParser)extensionList;
    }

    private NamedValue.Factory transitionFactory;

    /**
     * Hands out the delegate bound to addTransitionInternal.
     */
    public final NamedValue.Factory getTransitionFactory()
    {
        return transitionFactory;
    }

    /**
     * Maps an effect name to a new empty value of the type parseElement uses for it, and stores
     * that as the single transition. For example, "wipe" gives index 19 and a DirectionParser.
     * "sndAc" gives 42, falls to default and throws, as does any name missing from the table;
     * after a throw the transition stays null.
     */
    private NamedValue addTransitionInternal(String elementName)
    {
        if (transition != null) {
            throw new com.aspose.slides.exceptions.Exception("Transition already is initialized.");
        }

        switch (transitionTypes.indexOf(elementName))
        {
            case 0:
            transition = new NamedValue("blinds", new DirectionElementData());
                    break;

            case 1:
                    transition = new NamedValue("checker", new DirectionElementData());
                    break;

            case 2:
                    transition = new NamedValue("circle", new SkipElementParser());
                    break;

            case 3:
                    transition = new NamedValue("dissolve", new SkipElementParser());
                    break;

            case 4:
                    transition = new NamedValue("comb", new DirectionElementData());
                    break;

            case 5:
                    transition = new NamedValue("cover", new EdgeTransition());
                    break;

            case 6:
                    transition = new NamedValue("cut", new ThruBlkElementData());
                    break;

            case 7:
                    transition = new NamedValue("diamond", new SkipElementParser());
                    break;

            case 8:
                    transition = new NamedValue("fade", new ThruBlkElementData());
                    break;

            case 9:
                    transition = new NamedValue("newsflash", new SkipElementParser());
                    break;

            case 10:
                    transition = new NamedValue("plus", new SkipElementParser());
                    break;

            case 11:
                    transition = new NamedValue("pull", new EdgeTransition());
                    break;

            case 12:
                    transition = new NamedValue("push", new DirectionParser());
                    break;

            case 13:
                    transition = new NamedValue("random", new SkipElementParser());
                    break;

            case 14:
                    transition = new NamedValue("randomBar", new DirectionElementData());
                    break;

            case 15:
                    transition = new NamedValue("split", new OrientationElement());
                    break;

            case 16:
                    transition = new NamedValue("strips", new DirectionElement());
                    break;

            case 17:
                    transition = new NamedValue("wedge", new SkipElementParser());
                    break;

            case 18:
                    transition = new NamedValue("wheel", new WheelTransition());
                    break;

            case 19:
                    transition = new NamedValue("wipe", new DirectionParser());
                    break;

            case 20:
                    transition = new NamedValue("zoom", new ShowPropertiesDirElement());
                    break;

            case 21:
                    transition = new NamedValue("vortex", new DirectionParser());
                    break;

            case 22:
                    transition = new NamedValue("switch", new DirectionAttributes());
                    break;

            case 23:
                    transition = new NamedValue("flip", new DirectionAttributes());
                    break;

            case 24:
                    transition = new NamedValue("ripple", new CenteredAttributes());
                    break;

            case 25:
                    transition = new NamedValue("honeycomb", new SkipElementParser());
                    break;

            case 26:
                    transition = new NamedValue("prism", new InvertibleContentAttributes());
                    break;

            case 27:
                    transition = new NamedValue("doors", new DirectionElementData());
                    break;

            case 28:
                    transition = new NamedValue("window", new DirectionElementData());
                    break;

            case 29:
                    transition = new NamedValue("ferris", new DirectionAttributes());
                    break;

            case 30:
                    transition = new NamedValue("gallery", new DirectionAttributes());
                    break;

            case 31:
                    transition = new NamedValue("conveyor", new DirectionAttributes());
                    break;

            case 32:
                    transition = new NamedValue("pan", new DirectionParser());
                    break;

            case 33:
                    transition = new NamedValue("glitter", new PatternAttributes());
                    break;

            case 34:
                    transition = new NamedValue("warp", new ShowPropertiesDirElement());
                    break;

            case 35:
                    transition = new NamedValue("flythrough", new BounceEffectAttributes());
                    break;

            case 36:
                    transition = new NamedValue("flash", new SkipElementParser());
                    break;

            case 37:
                    transition = new NamedValue("shred", new DirectionalPattern());
                    break;

            case 38:
                    transition = new NamedValue("reveal", new ThruBlockAttributes());
                    break;

            case 39:
                    transition = new NamedValue("wheelReverse", new WheelTransition());
                    break;

            case 40:
                    transition = new NamedValue("prstTrans", new PresetShape());
                    break;

            case 41:
                    transition = new NamedValue("morph", new OptionElement2());
                    break;

            default:
                throw new com.aspose.slides.exceptions.Exception(StringHelper.concat4("Wrong element: ", elementName));
        }

        // The stored NamedValue itself is returned, so the caller fills its value in place.
        return transition;
    }

    public final int getSpeed()
    {
        return speed;
    }

    /**
     * Setting FAST_SPEED makes writeElement omit spd.
     */
    public final void setSpeed(int value)
    {
        this.speed = value;
    }

    public final boolean isAdvanceOnClick()
    {
        return advanceOnClick;
    }

    public final void setAdvanceOnClick(boolean value)
    {
        this.advanceOnClick = value;
    }

    public final long getAdvanceTime()
    {
        return advanceTime;
    }

    /**
     * The value is stored as given, without masking; 4294967295 restores the unset state.
     */
    public final void setAdvanceTime(long value)
    {
        this.advanceTime = value;
    }

    public final String getDuration()
    {
        return duration;
    }

    /**
     * null removes p14:dur from the output.
     */
    public final void setDuration(String value)
    {
        this.duration = value;
    }

    /**
     * Returns null until a transition is parsed or added. Check getName before casting getValue,
     * since the value's type depends on the name.
     */
    public final NamedValue getTransition()
    {
        return transition;
    }

    public final TransitionSoundAction getSoundAction()
    {
        return soundAction;
    }

    /**
     * Returned as the base type, though the stored object is an ExtensionListModifyParser.
     */
    public final ElementBase2 getExtLst()
    {
        return extensionList;
    }

    /**
     * Delegate type whose create supplies a new SlideTransitionElementData.
     */
    public static abstract class TransitionFactory extends com.aspose.slides.ms.System.Delegate
    {
        public abstract SlideTransitionElementData create();
    }

    /**
     * Delegate type that adds no members to Delegate.
     */
    public static abstract class TransitionHandler extends com.aspose.slides.ms.System.Delegate
    {
    }

}
