/*
 * Parses a DrawingML effect list element into up to eight optional effect children: blur, fill
 * overlay, glow, inner shadow, outer shadow, preset shadow, reflection and soft edge. It also
 * writes them back out. The reader constructor fills the fields by parsing. The no-argument
 * constructor starts with every effect null, and effects are then added through the factory
 * delegates. Each factory creates at most one instance of its effect. writeElement emits whichever
 * fields are non-null, always in one fixed order, so serialization does not depend on how the
 * object was built.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class EffectListParser extends ElementBase3  {
    // <a:blur>
    private BlurElementData blur;
    // <a:fillOverlay>
    private FillOverlayEffect fillOverlay;
    // <a:glow>
    private GlowEffect glow;
    // <a:innerShdw>
    private InnerShadowEffectElement innerShadow;
    // <a:outerShdw>
    private OuterShadowEffect outerShadow;
    // <a:prstShdw>
    private PresetShadowEffectElement presetShadow;
    // <a:reflection>
    private ReflectionEffect reflection;
    // <a:softEdge>
    private RotationData softEdge;

    /**
     * The position of each name here is the case number in parseElement's switch, so inserting or
     * reordering entries silently remaps children. For example, "glow" is at index 2 and reaches
     * case 2, which builds a GlowEffect.
     */
    private static final AttributeNameTable effectNames = new AttributeNameTable(
            "blur",
            "fillOverlay",
            "glow",
            "innerShdw",
            "outerShdw",
            "prstShdw",
            "reflection",
            "softEdge"
    );

    @Override
    protected void parseElement(XmlReader reader) {
        // The name is captured before the reader moves, because the loop ends only at an end
        // element carrying this same name.
        String elementName = reader.getName();
        // Called before the empty-element test, so an empty element still has its attributes read;
        // for this element readAttributes does nothing.
        readAttributes(reader);
        // When reader.isEmptyElement() is true, the child loop is skipped entirely and every effect
        // field keeps its current value.
        if (reader.isEmptyElement()) return;
        // Only the default branch sets this flag. After an unknown child is skipped with
        // skip, the next loop test calls reader.isEof(), and calls reader.read() only if
        // that returns true. On every other pass read is called.
        boolean elementIncremented = false;
        // read child elements until the matching end element (node type 15); element nodes have type 1
        while ((elementIncremented && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.areEqual(reader.getName(), elementName))) {
            // Cleared before any check, so a skipped non-element node or a parsed known child
            // leads to reader.read() on the next test.
            elementIncremented = false;
            // Text, whitespace and other non-element nodes between children are passed over
            // without touching any field.
            if (reader.getNodeType() != XmlReader.ELEMENT) continue;

            // A repeated child simply replaces the earlier one. Two <a:glow> children leave only
            // the second in glow, with no error, unlike createGlow, which throws when glow is
            // already set.
            switch (effectNames.indexOf(reader.getName())) {
                case 0:
                    // Each child constructor receives the reader while it is positioned on that
                    // child's start tag.
                    blur = new BlurElementData(reader);
                    break;
                case 1:
                    fillOverlay = new FillOverlayEffect(reader);
                    break;
                case 2:
                    glow = new GlowEffect(reader);
                    break;
                case 3:
                    innerShadow = new InnerShadowEffectElement(reader);
                    break;
                case 4:
                    outerShadow = new OuterShadowEffect(reader);
                    break;
                case 5:
                    presetShadow = new PresetShadowEffectElement(reader);
                    break;
                case 6:
                    reflection = new ReflectionEffect(reader);
                    break;
                case 7:
                    // The <a:softEdge> child is stored as a RotationData, matching the type that
                    // createSoftEdge and getSoftEdge use.
                    softEdge = new RotationData(reader);
                    break;
                default:
                    elementIncremented = true;
                    // Unknown children are skipped whole rather than rejected, so input carrying
                    // extra elements still parses the known effects.
                    reader.skip(); // parsing fault tolerance
                    break;
            }
        }
    }

    /**
     * The effect list reads no attributes of its own, so any attributes on the element are
     * ignored.
     */
    private void readAttributes(XmlReader reader) {
        // no attributes to read
    }

    /**
     * Builds the object from the element at the reader's current position, using the inherited
     * parseFrom.
     */
    public EffectListParser(XmlReader reader) {
        parseFrom(reader);
    }

    /**
     * Builds an empty effect list in which every effect is null until a factory creates it or a
     * parse assigns it.
     */
    public EffectListParser() {
        initDefaults();
    }

    @Override
    protected void reset() {
    }

    /**
     * Each factory's creation method forwards to the matching private createX method, so callers
     * holding a factory get the one-instance check. Every getXFactory getter returns null until
     * this method has run.
     */
    @Override
    protected void initDelegates() {
        // add() returns the stored blur, so a caller filling in the returned object is editing
        // exactly what writeElement will later emit.
        blurFactory = new BlurElementData.BlurAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_EffectListElementData.AddBlurInternal()";
            }

            @Override
            public BlurElementData add() {
                return createBlur();
            }
        };
        blurSetter = new BlurElementData.BlurSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_EffectListElementData.SetBlurInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_BlurEffectElementData)";
            }
        };
        fillOverlayFactory = new FillOverlayEffect.OverlayCallback() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_EffectListElementData.AddFillOverlayInternal()";
            }

            @Override
            public FillOverlayEffect createOverlay() {
                return createFillOverlay();
            }
        };
        fillOverlaySetter = new FillOverlayEffect.ValueBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_EffectListElementData.SetFillOverlayInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_FillOverlayEffectElementData)";
            }
        };
        glowFactory = new GlowEffect.ColorFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_EffectListElementData.AddGlowInternal()";
            }

            @Override
            public GlowEffect create() {
                return createGlow();
            }
        };
        glowSetter = new GlowEffect.ColorSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_EffectListElementData.SetGlowInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GlowEffectElementData)";
            }
        };
        innerShadowFactory = new InnerShadowEffectElement.InnerShadowColorCreator() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_EffectListElementData.AddInnerShdwInternal()";
            }

            @Override
            public InnerShadowEffectElement create() {
                return createInnerShadow();
            }
        };
        innerShadowSetter = new InnerShadowEffectElement.InnerShadowDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_EffectListElementData.SetInnerShdwInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_InnerShadowEffectElementData)";
            }
        };
        outerShadowFactory = new OuterShadowEffect.ColorDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_EffectListElementData.AddOuterShdwInternal()";
            }

            @Override
            public OuterShadowEffect invoke() {
                return createOuterShadow();
            }
        };
        outerShadowSetter = new OuterShadowEffect.ColorBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_EffectListElementData.SetOuterShdwInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_OuterShadowEffectElementData)";
            }
        };
        presetShadowFactory = new PresetShadowEffectElement.EffectSupplier() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_EffectListElementData.AddPrstShdwInternal()";
            }

            @Override
            public PresetShadowEffectElement get() {
                return createPresetShadow();
            }
        };
        presetShadowSetter = new PresetShadowEffectElement.ColorSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_EffectListElementData.SetPrstShdwInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_PresetShadowEffectElementData)";
            }
        };
        reflectionFactory = new ReflectionEffect.ReflectionEffectFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_EffectListElementData.AddReflectionInternal()";
            }

            @Override
            public ReflectionEffect create() {
                return createReflection();
            }
        };
        reflectionSetter = new ReflectionEffect.ReflectionEffectBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_EffectListElementData.SetReflectionInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ReflectionEffectElementData)";
            }
        };
        softEdgeFactory = new RotationData.Factory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_EffectListElementData.AddSoftEdgeInternal()";
            }

            @Override
            public RotationData create() {
                return createSoftEdge();
            }
        };
        softEdgeSetter = new RotationData.Placeholder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_EffectListElementData.SetSoftEdgeInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_SoftEdgesEffectElementData)";
            }
        };
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String elementNamespacePrefix, UriMappingWriter writer, String elementLocalName) {
        // When the prefix "a" is already bound to the DrawingML main namespace, no namespace URI
        // is passed. Otherwise the URI is given with the start tag, so the children written with
        // prefix "a" still resolve to that namespace.
        if (!"a".equals(writer.lookupPrefix("http://schemas.openxmlformats.org/drawingml/2006/main")))
            writer.writeStartElement(elementNamespacePrefix, elementLocalName, "http://schemas.openxmlformats.org/drawingml/2006/main");
        else
            writer.writeStartElement(elementNamespacePrefix, elementLocalName, null);
        // Children are written in this fixed order whatever their order in the input. A source
        // list holding glow before blur is written as blur, then glow.
        if (blur != null)
            blur.writeElement("a", writer, "blur");

        if (fillOverlay != null)
            fillOverlay.writeElement("a", writer, "fillOverlay");

        if (glow != null)
            glow.writeElement("a", writer, "glow");

        if (innerShadow != null)
            innerShadow.writeElement("a", writer, "innerShdw");

        if (outerShadow != null)
            outerShadow.writeElement("a", writer, "outerShdw");

        if (presetShadow != null)
            presetShadow.writeElement("a", writer, "prstShdw");

        if (reflection != null)
            reflection.writeElement("a", writer, "reflection");

        if (softEdge != null)
            softEdge.writeElement("a", writer, "softEdge");
        // The element is closed even when every effect is null, which produces an empty effect
        // list.
        writer.writeEndElement();
    }

    private BlurElementData.BlurAdder blurFactory;

    public final BlurElementData.BlurAdder getBlurFactory() {
        return blurFactory;
    }

    private BlurElementData.BlurSetter blurSetter;

    /**
     * The check throws whether blur came from parsing or from an earlier factory call. Parsing a
     * list that contains <a:blur> and then calling add() on the blur factory therefore fails.
     */
    private BlurElementData createBlur() {
        if (blur != null)
            throw new Exception("Only one <blur> element can be added.");
        // The new instance is stored before it is returned, so the field and the caller share one
        // object.
        blur = new BlurElementData();
        return blur;
    }

    private FillOverlayEffect.OverlayCallback fillOverlayFactory;

    public final FillOverlayEffect.OverlayCallback getFillOverlayFactory() {
        return fillOverlayFactory;
    }

    private FillOverlayEffect.ValueBase fillOverlaySetter;


    /**
     * Same rule as createBlur: a second fillOverlay, whether parsed or created, makes this throw
     * rather than replace the first.
     */
    private FillOverlayEffect createFillOverlay() {
        if (fillOverlay != null)
            throw new Exception("Only one <fillOverlay> element can be added.");
        fillOverlay = new FillOverlayEffect();
        return fillOverlay;
    }

    private GlowEffect.ColorFactory glowFactory;

    public final GlowEffect.ColorFactory getGlowFactory() {
        return glowFactory;
    }

    private GlowEffect.ColorSetter glowSetter;


    /**
     * Throws once glow is set; otherwise it stores and returns a fresh GlowEffect.
     */
    private GlowEffect createGlow() {
        if (glow != null)
            throw new Exception("Only one <glow> element can be added.");
        glow = new GlowEffect();
        return glow;
    }

    private InnerShadowEffectElement.InnerShadowColorCreator innerShadowFactory;

    public final InnerShadowEffectElement.InnerShadowColorCreator getInnerShadowFactory() {
        return innerShadowFactory;
    }

    private InnerShadowEffectElement.InnerShadowDelegate innerShadowSetter;


    /**
     * Throws once innerShadow is set; otherwise it stores and returns a fresh
     * InnerShadowEffectElement.
     */
    private InnerShadowEffectElement createInnerShadow() {
        if (innerShadow != null)
            throw new Exception("Only one <innerShdw> element can be added.");
        innerShadow = new InnerShadowEffectElement();
        return innerShadow;
    }

    private OuterShadowEffect.ColorDelegate outerShadowFactory;

    public final OuterShadowEffect.ColorDelegate getOuterShadowFactory() {
        return outerShadowFactory;
    }

    private OuterShadowEffect.ColorBase outerShadowSetter;


    /**
     * Throws once outerShadow is set; otherwise it stores and returns a fresh OuterShadowEffect.
     */
    private OuterShadowEffect createOuterShadow() {
        if (outerShadow != null)
            throw new Exception("Only one <outerShdw> element can be added.");
        outerShadow = new OuterShadowEffect();
        return outerShadow;
    }

    private PresetShadowEffectElement.EffectSupplier presetShadowFactory;

    public final PresetShadowEffectElement.EffectSupplier getPresetShadowFactory() {
        return presetShadowFactory;
    }

    private PresetShadowEffectElement.ColorSetter presetShadowSetter;


    /**
     * Throws once presetShadow is set; otherwise it stores and returns a fresh
     * PresetShadowEffectElement.
     */
    private PresetShadowEffectElement createPresetShadow() {
        if (presetShadow != null)
            throw new Exception("Only one <prstShdw> element can be added.");
        presetShadow = new PresetShadowEffectElement();
        return presetShadow;
    }

    private ReflectionEffect.ReflectionEffectFactory reflectionFactory;

    public final ReflectionEffect.ReflectionEffectFactory getReflectionFactory() {
        return reflectionFactory;
    }

    private ReflectionEffect.ReflectionEffectBase reflectionSetter;


    /**
     * Throws once reflection is set; otherwise it stores and returns a fresh ReflectionEffect.
     */
    private ReflectionEffect createReflection() {
        if (reflection != null)
            throw new Exception("Only one <reflection> element can be added.");
        reflection = new ReflectionEffect();
        return reflection;
    }

    private RotationData.Factory softEdgeFactory;

    public final RotationData.Factory getSoftEdgeFactory() {
        return softEdgeFactory;
    }

    private RotationData.Placeholder softEdgeSetter;


    /**
     * Throws once softEdge is set; otherwise it stores and returns a fresh RotationData.
     */
    private RotationData createSoftEdge() {
        if (softEdge != null)
            throw new Exception("Only one <softEdge> element can be added.");
        softEdge = new RotationData();
        return softEdge;
    }

    /**
     * The effect getters below return null when the effect was neither parsed nor created, and
     * writeElement omits such effects.
     */
    public final BlurElementData getBlur() {
        return blur;
    }

    public final FillOverlayEffect getFillOverlay() {
        return fillOverlay;
    }

    public final GlowEffect getGlow() {
        return glow;
    }

    public final InnerShadowEffectElement getInnerShadow() {
        return innerShadow;
    }

    public final OuterShadowEffect getOuterShadow() {
        return outerShadow;
    }

    public final PresetShadowEffectElement getPresetShadow() {
        return presetShadow;
    }

    public final ReflectionEffect getReflection() {
        return reflection;
    }

    public final RotationData getSoftEdge() {
        return softEdge;
    }
}
