/*
 * Reads and writes an XML element that has an optional type attribute, an optional name attribute
 * and an ordered list of child effect elements. Each child is kept in effects as a NamedValue that
 * pairs the child's local name with the object parsed for it. parseElement reads the attributes
 * first, then walks the children and uses each name's index in ELEMENT_INDEX to pick the class
 * that parses it; children it does not know are skipped. writeElement uses the same index to cast
 * each stored value back and write it, in list order. createEffect is reached through the resolver
 * factory; it builds an empty child by name and appends it to the same list. effects is created
 * only in reset, so parsing, writing and createEffect depend on reset having run first.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class EffectContainer extends ElementBase3 {
    /**
     * Holds the value of the type attribute after AttributeConverter converts it. It starts as
     * DEFAULT_TYPE and is written back only when it differs from that value.
     */
    private int type;
    /**
     * Stays null unless a name attribute is read. A null value means writeElement writes no name
     * attribute.
     */
    private String name;
    /**
     * Children in the order they were parsed or created. The same name may appear more than once,
     * and each entry's name decides which cast writeElement applies to it.
     */
    private List < NamedValue > effects;
    /**
     * Factory that hands child creation by element name to createEffect. It is built in
     * initDelegates.
     */
    private NamedValue.Factory resolver;

    /**
     * The converted form of the literal "sib", which is the type an element has when no type
     * attribute is read.
     */
    public static final int DEFAULT_TYPE = AttributeConverter.fromXmlValue("sib");

    /**
     * Indices 0 to 29 are the child element names, in the same order as the cases of the switches
     * in parseElement, writeElement and createEffect. Indices 30 and 31 are the attribute names.
     * Inserting or removing a name shifts every later index, so all four switches must be
     * renumbered together.
     */
    private static final AttributeNameTable ELEMENT_INDEX = new AttributeNameTable("cont","effect","alphaBiLevel",
        "alphaCeiling","alphaFloor","alphaInv","alphaMod","alphaModFix","alphaOutset","alphaRepl","biLevel","blend",
        "blur","clrChange","clrRepl","duotone","fill","fillOverlay","glow","grayscl","hsl","innerShdw","lum","outerShdw",
        "prstShdw","reflection","relOff","softEdge","tint","xfrm","type","name");

    @Override
    protected void parseElement(final XmlReader xr) {
        // The start tag's local name is saved before readAttributes moves the reader. The loop
        // needs it to recognise the end tag that closes this element.
        final String name = xr.getLocalName();
        // readAttributes leaves the reader back on the element, so the isEmptyElement check below
        // tests the element and not its last attribute.
        readAttributes(xr);
        // A self-closing element has no children, so effects keeps what reset put in it.
        if (xr.isEmptyElement())
            return;
        // Set to true after xr.skip(), which already moves the reader past the skipped subtree.
        boolean skipNext = false;
        // After a skip the reader already stands on the next node, so it is not read again then.
        while (skipNext && !xr.isEof() || xr.read()) {
            // Node type 15 is an end element, 1 a start element.
            if (xr.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(xr.getLocalName(), name))
                break;
            // Cleared on every node, so the next pass calls read() again unless a skip happens on
            // this node.
            skipNext = false;
            // Text, whitespace, comments and end tags of children are ignored. Only start tags are
            // dispatched.
            if (xr.getNodeType() != XmlReader.ELEMENT)
                continue;
            // For example, a child named "glow" has index 18, so a GlowEffect is built from the
            // reader while it stands on that child's start tag.
            switch (ELEMENT_INDEX.indexOf(xr.getLocalName())) {
                case 0:
                    // A nested container is parsed by a new EffectContainer of its own, so effects
                    // can form a tree.
                    final EffectContainer cont = new EffectContainer(xr);
                    // The literal stored here equals the ELEMENT_INDEX entry for this case, which
                    // lets writeElement find the same index and cast again. The same holds for
                    // every case below.
                    effects.addItem(new NamedValue("cont", cont));
                    continue;
                case 1:
                    final StyleRefParser effect = new StyleRefParser(xr);
                    effects.addItem(new NamedValue("effect", effect));
                    continue;
                case 2:
                    final ThresholdEffect alphaBiLevel = new ThresholdEffect(xr);
                    effects.addItem(new NamedValue("alphaBiLevel", alphaBiLevel));
                    continue;
                case 3:
                    final PlainElementA alphaCeiling = new PlainElementA(xr);
                    effects.addItem(new NamedValue("alphaCeiling", alphaCeiling));
                    continue;
                case 4:
                    final PlainElementB alphaFloor = new PlainElementB(xr);
                    effects.addItem(new NamedValue("alphaFloor", alphaFloor));
                    continue;
                case 5:
                    final AlphaInverseEffect alphaInv = new AlphaInverseEffect(xr);
                    effects.addItem(new NamedValue("alphaInv", alphaInv));
                    continue;
                case 6:
                    final AlphaModulateEffect alphaMod = new AlphaModulateEffect(xr);
                    effects.addItem(new NamedValue("alphaMod", alphaMod));
                    continue;
                case 7:
                    final AlphaModulateFixedEffect alphaModFix = new AlphaModulateFixedEffect(xr);
                    effects.addItem(new NamedValue("alphaModFix", alphaModFix));
                    continue;
                case 8:
                    final AlphaOutsetEffect alphaOutset = new AlphaOutsetEffect(xr);
                    effects.addItem(new NamedValue("alphaOutset", alphaOutset));
                    continue;
                case 9:
                    final AlphaReplaceEffect alphaRepl = new AlphaReplaceEffect(xr);
                    effects.addItem(new NamedValue("alphaRepl", alphaRepl));
                    continue;
                case 10:
                    // biLevel is parsed by a different class from alphaBiLevel in case 2. The cast
                    // in writeElement must stay consistent with this choice.
                    final ThresholdEffect2 biLevel = new ThresholdEffect2(xr);
                    effects.addItem(new NamedValue("biLevel", biLevel));
                    continue;
                case 11:
                    final BlendEffect blend = new BlendEffect(xr);
                    effects.addItem(new NamedValue("blend", blend));
                    continue;
                case 12:
                    final BlurElementData blur = new BlurElementData(xr);
                    effects.addItem(new NamedValue("blur", blur));
                    continue;
                case 13:
                    final ColorChangeData clrChange = new ColorChangeData(xr);
                    effects.addItem(new NamedValue("clrChange", clrChange));
                    continue;
                case 14:
                    final ColorReplaceEffect clrRepl = new ColorReplaceEffect(xr);
                    effects.addItem(new NamedValue("clrRepl", clrRepl));
                    continue;
                case 15:
                    final ColorChoices duotone = new ColorChoices(xr);
                    effects.addItem(new NamedValue("duotone", duotone));
                    continue;
                case 16:
                    final FillEffect fill = new FillEffect(xr);
                    effects.addItem(new NamedValue("fill", fill));
                    continue;
                case 17:
                    final FillOverlayEffect fillOverlay = new FillOverlayEffect(xr);
                    effects.addItem(new NamedValue("fillOverlay", fillOverlay));
                    continue;
                case 18:
                    final GlowEffect glow = new GlowEffect(xr);
                    effects.addItem(new NamedValue("glow", glow));
                    continue;
                case 19:
                    // grayscl is stored as a PlainElementData. writeElement case 19 casts it back
                    // to that type.
                    final PlainElementData grayscl = new PlainElementData(xr);
                    effects.addItem(new NamedValue("grayscl", grayscl));
                    continue;
                case 20:
                    final HslColor2 hsl = new HslColor2(xr);
                    effects.addItem(new NamedValue("hsl", hsl));
                    continue;
                case 21:
                    final InnerShadowEffectElement innerShdw = new InnerShadowEffectElement(xr);
                    effects.addItem(new NamedValue("innerShdw", innerShdw));
                    continue;
                case 22:
                    final BrightnessContrastParser lum = new BrightnessContrastParser(xr);
                    effects.addItem(new NamedValue("lum", lum));
                    continue;
                case 23:
                    final OuterShadowEffect outerShdw = new OuterShadowEffect(xr);
                    effects.addItem(new NamedValue("outerShdw", outerShdw));
                    continue;
                case 24:
                    final PresetShadowEffectElement prstShdw = new PresetShadowEffectElement(xr);
                    effects.addItem(new NamedValue("prstShdw", prstShdw));
                    continue;
                case 25:
                    final ReflectionEffect reflection = new ReflectionEffect(xr);
                    effects.addItem(new NamedValue("reflection", reflection));
                    continue;
                case 26:
                    final TranslateOffset relOff = new TranslateOffset(xr);
                    effects.addItem(new NamedValue("relOff", relOff));
                    continue;
                case 27:
                    // softEdge is stored as a RotationData. writeElement case 27 and createEffect
                    // case 27 use that same type.
                    final RotationData softEdge = new RotationData(xr);
                    effects.addItem(new NamedValue("softEdge", softEdge));
                    continue;
                case 28:
                    final HueSaturationEffect tint = new HueSaturationEffect(xr);
                    effects.addItem(new NamedValue("tint", tint));
                    continue;
                case 29:
                    // xfrm at index 29 is the last child name. Any index above it belongs to an
                    // attribute name.
                    final ScaleSkewTransform xfrm = new ScaleSkewTransform(xr);
                    effects.addItem(new NamedValue("xfrm", xfrm));
                    continue;
                default:
                    // Unknown children are skipped together with their whole subtree and are not
                    // kept, so they are missing when the element is written again. A child element
                    // called "type" or "name" gets index 30 or 31, has no case here, and is
                    // skipped the same way.
                    xr.skip();
                    // Tells the loop condition not to call read() again, since skip() already put
                    // the reader on the following node.
                    skipNext = true;
            }
        }
    }

    private void readAttributes(final XmlReader xr) {
        // Every attribute is visited, and any attribute that is not recognised is ignored.
        while (xr.moveToNextAttribute()) {
            // Namespace declarations with the xmlns prefix are not data of this element.
            if ("xmlns".equals(xr.getPrefix()))
                continue;
            // Stays true only when the attribute's name, as the reader reports it, matches type or
            // name directly.
            boolean loop = true;
            // Only indices 30 and 31 are meaningful here. A name that matches a child element name
            // (0 to 29) falls to the default case like any other unknown name.
            switch (ELEMENT_INDEX.indexOf(xr.getName())) {
                case 30:
                    // The text value is converted to the internal int form that is compared with
                    // DEFAULT_TYPE on write.
                    type = AttributeConverter.fromXmlValue(xr.getValue());
                    break;
                case 31:
                    name = xr.getValue();
                    break;
                default:
                    loop = false;
                    break;
            }
            // A second lookup uses the name that qualifiedName builds. This gives a match for
            // attributes whose reported name did not match on the first try.
            if (!loop)
            {
                // If this lookup also fails, the default case just moves on to the next attribute,
                // so no error is raised for unknown attributes.
                switch (ELEMENT_INDEX.indexOf(qualifiedName(xr)))
                {
                case 30:
                    type = AttributeConverter.fromXmlValue(xr.getValue());
                    continue;
                case 31:
                    name = xr.getValue();
                    continue;                        
                default:
                    continue;
                }
            }
        }
        // Puts the reader back on the element node so that parseElement's isEmptyElement and
        // read() calls start from the element itself.
        xr.moveToElement();
    }

    /**
     * Builds the object by parsing straight away from the reader's current element.
     */
    public EffectContainer(final XmlReader xr) {

        parseFrom(xr);
    }

    /**
     * Builds an empty container. createEffect uses this for a new "cont" child that is filled in
     * later.
     */
    public EffectContainer() {
        initDefaults();
    }

    @Override
    protected void reset() {
        // Makes a container with no type attribute write no type attribute.
        type = DEFAULT_TYPE;
        // A fresh list replaces any effects held before, so a reset object has no children.
        effects = new List < NamedValue >();
    }

    @Override
    protected void initDelegates() {
        // The factory's create method only forwards to createEffect. getDelegateId returns a fixed
        // identifier string.
        resolver = new NamedValue.Factory() {
            @Override
            public String getDelegateId() {
                return
                "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_EffectContainerElementData.AddEffectInternal(System.String)";
            }

            @Override
            public NamedValue create(String elementName) {
                return createEffect(elementName);
            }
        };
    }

    /**
     * Children are created only while parsing or through createEffect, never up front.
     */
    @Override
    protected void createChildren() {}

    @Override
    public void writeElement(final String instance, final UriMappingWriter xw, final String name) {
        // The caller chooses this element's prefix and name. Its children, by contrast, are always
        // written with the prefix "a".
        xw.writeStartElement(instance, name, null);
        // A type equal to DEFAULT_TYPE is left out. An explicit type="sib" that was read is
        // therefore not written back.
        if (type != DEFAULT_TYPE)
            xw.writeUriAttribute("type", AttributeConverter.toXmlValue(type));
        if (this.name != null)
            xw.writeUriAttribute("name", this.name);
        // Children are written in list order, which is the order in which they were parsed or
        // created.
        Iterator < NamedValue > iterator = effects.iterator();
        try {
            while (iterator.hasNext()) {
                NamedValue effect = iterator.next();
                // The stored name picks the cast. If the value has a type other than the one this
                // case expects, the cast throws ClassCastException.
                switch (ELEMENT_INDEX.indexOf(effect.getName())) {
                    // A nested container writes its own attributes and children recursively, then
                    // its own end tag.
                    case 0:
                        ((EffectContainer) effect.getValue()).writeElement("a", xw, effect.getName());
                        continue;
                    case 1:
                        ((StyleRefParser) effect.getValue()).writeElement("a", xw, effect.getName());
                        continue;
                    case 2:
                        ((ThresholdEffect) effect.getValue()).writeElement("a", xw, effect.getName());
                        continue;
                    case 3:
                        ((PlainElementA) effect.getValue()).writeElement("a", xw, effect.getName());
                        continue;
                    case 4:
                        ((PlainElementB) effect.getValue()).writeElement("a", xw, effect.getName());
                        continue;
                    case 5:
                        ((AlphaInverseEffect) effect.getValue()).writeElement("a", xw, effect.getName());
                        continue;
                    case 6:
                        ((AlphaModulateEffect) effect.getValue()).writeElement("a", xw, effect.getName());
                        continue;
                    case 7:
                        ((AlphaModulateFixedEffect) effect.getValue()).writeElement("a", xw, effect.getName());
                        continue;
                    case 8:
                        ((AlphaOutsetEffect) effect.getValue()).writeElement("a", xw, effect.getName());
                        continue;
                    case 9:
                        ((AlphaReplaceEffect) effect.getValue()).writeElement("a", xw, effect.getName());
                        continue;
                    case 10:
                        ((ThresholdEffect2) effect.getValue()).writeElement("a", xw, effect.getName());
                        continue;
                    case 11:
                        ((BlendEffect) effect.getValue()).writeElement("a", xw, effect.getName());
                        continue;
                    case 12:
                        ((BlurElementData) effect.getValue()).writeElement("a", xw, effect.getName());
                        continue;
                    case 13:
                        ((ColorChangeData) effect.getValue()).writeElement("a", xw, effect.getName());
                        continue;
                    case 14:
                        ((ColorReplaceEffect) effect.getValue()).writeElement("a", xw, effect.getName());
                        continue;
                    case 15:
                        ((ColorChoices) effect.getValue()).writeElement("a", xw, effect.getName());
                        continue;
                    case 16:
                        ((FillEffect) effect.getValue()).writeElement("a", xw, effect.getName());
                        continue;
                    case 17:
                        ((FillOverlayEffect) effect.getValue()).writeElement("a", xw, effect.getName());
                        continue;
                    case 18:
                        ((GlowEffect) effect.getValue()).writeElement("a", xw, effect.getName());
                        continue;
                    case 19:
                        ((PlainElementData) effect.getValue()).writeElement("a", xw, effect.getName());
                        continue;
                    case 20:
                        ((HslColor2) effect.getValue()).writeElement("a", xw, effect.getName());
                        continue;
                    case 21:
                        ((InnerShadowEffectElement) effect.getValue()).writeElement("a", xw, effect.getName());
                        continue;
                    case 22:
                        ((BrightnessContrastParser) effect.getValue()).writeElement("a", xw, effect.getName());
                        continue;
                    case 23:
                        ((OuterShadowEffect) effect.getValue()).writeElement("a", xw, effect.getName());
                        continue;
                    case 24:
                        ((PresetShadowEffectElement) effect.getValue()).writeElement("a", xw, effect.getName());
                        continue;
                    case 25:
                        ((ReflectionEffect) effect.getValue()).writeElement("a", xw, effect.getName());
                        continue;
                    case 26:
                        ((TranslateOffset) effect.getValue()).writeElement("a", xw, effect.getName());
                        continue;
                    case 27:
                        ((RotationData) effect.getValue()).writeElement("a", xw, effect.getName());
                        continue;
                    case 28:
                        ((HueSaturationEffect) effect.getValue()).writeElement("a", xw, effect.getName());
                        continue;
                    case 29:
                        ((ScaleSkewTransform) effect.getValue()).writeElement("a", xw, effect.getName());
                        continue;
                    // An entry whose name is not a child element name writes nothing and does not
                    // stop the loop.
                    default:
                        continue;
                }
            }
        } finally {
            // The iterator is disposed only if it implements IDisposable. This runs in finally, so
            // it also happens when a child's write throws.
            if (TypeCasts.isDisposableIterator(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        // Closes the start tag written at the top, after all the children have been written.
        xw.writeEndElement();
    }

    /**
     * Creates an empty child for a child element name, appends it to effects and returns it.
     */
    private NamedValue createEffect(String name) {
        NamedValue value = null;
        // For example, "blur" has index 12, so a BlurElementData built with its no-argument
        // constructor is wrapped under the name "blur".
        switch (ELEMENT_INDEX.indexOf(name)) {
            case 0:
                value = new NamedValue("cont", new EffectContainer());
                break;
            case 1:
                value = new NamedValue("effect", new StyleRefParser());
                break;
            case 2:
                value = new NamedValue("alphaBiLevel", new ThresholdEffect());
                break;
            case 3:
                value = new NamedValue("alphaCeiling", new PlainElementA());
                break;
            case 4:
                value = new NamedValue("alphaFloor", new PlainElementB());
                break;
            case 5:
                value = new NamedValue("alphaInv", new AlphaInverseEffect());
                break;
            case 6:
                value = new NamedValue("alphaMod", new AlphaModulateEffect());
                break;
            case 7:
                value = new NamedValue("alphaModFix", new AlphaModulateFixedEffect());
                break;
            case 8:
                value = new NamedValue("alphaOutset", new AlphaOutsetEffect());
                break;
            case 9:
                value = new NamedValue("alphaRepl", new AlphaReplaceEffect());
                break;
            case 10:
                value = new NamedValue("biLevel", new ThresholdEffect2());
                break;
            case 11:
                value = new NamedValue("blend", new BlendEffect());
                break;
            case 12:
                value = new NamedValue("blur", new BlurElementData());
                break;
            case 13:
                value = new NamedValue("clrChange", new ColorChangeData());
                break;
            case 14:
                value = new NamedValue("clrRepl", new ColorReplaceEffect());
                break;
            case 15:
                value = new NamedValue("duotone", new ColorChoices());
                break;
            case 16:
                value = new NamedValue("fill", new FillEffect());
                break;
            case 17:
                value = new NamedValue("fillOverlay", new FillOverlayEffect());
                break;
            case 18:
                value = new NamedValue("glow", new GlowEffect());
                break;
            case 19:
                value = new NamedValue("grayscl", new PlainElementData());
                break;
            case 20:
                value = new NamedValue("hsl", new HslColor2());
                break;
            case 21:
                value = new NamedValue("innerShdw", new InnerShadowEffectElement());
                break;
            case 22:
                value = new NamedValue("lum", new BrightnessContrastParser());
                break;
            case 23:
                value = new NamedValue("outerShdw", new OuterShadowEffect());
                break;
            case 24:
                value = new NamedValue("prstShdw", new PresetShadowEffectElement());
                break;
            case 25:
                value = new NamedValue("reflection", new ReflectionEffect());
                break;
            case 26:
                value = new NamedValue("relOff", new TranslateOffset());
                break;
            case 27:
                value = new NamedValue("softEdge", new RotationData());
                break;
            case 28:
                value = new NamedValue("tint", new HueSaturationEffect());
                break;
            case 29:
                value = new NamedValue("xfrm", new ScaleSkewTransform());
                break;
            default:
                // Any name outside indices 0 to 29 throws before anything is added. This includes
                // the attribute names "type" and "name" and names not found in the table.
                throw new com.aspose.slides.exceptions.Exception(StringHelper.concat("Wrong element: ", name));
        }
        // The new child goes to the end of the list, so it is written after every existing child.
        effects.addItem(value);
        // The caller gets back the same NamedValue instance that is held in the list, so filling
        // it in later changes what writeElement writes.
        return value;
    }
}
