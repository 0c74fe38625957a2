/*
 * Parses and writes an effect style item. The item holds an optional effect choice (an effect list
 * or an effect graph, kept as a NamedValue whose name tells the type) plus optional scene and
 * shape 3D data. Values come either from parsing or from the factory and setter delegates set up
 * in initDelegates. Factories enforce one instance per child. writeElement emits the effect choice
 * first, then scene3d, then sp3d.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.DelegateBase;

public class EffectStyleItemParser extends ElementBase3 {
    // <a:effectLst> or <a:effectDag>
    private NamedValue effectProperties;
    // <a:scene3d>
    private Scene3dElementData scene3d;
    // <a:sp3d>
    private Shape3DElementData sp3d;

    /**
     * Indexes 0 and 1 are the effect choice and indexes 2 and 3 are the 3D children.
     * createEffectProperties shares this table but accepts only 0 and 1.
     */
    private static final AttributeNameTable styleNames = new AttributeNameTable(
            "effectLst",
            "effectDag",
            "scene3d",
            "sp3d"
    );

    @Override
    protected void parseElement(XmlReader reader) {
        String elementName = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement()) return;
        boolean elementIncremented = false;
        // read child elements until the matching end element (node type 15); element nodes have type 1
        while ((elementIncremented && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.areEqual(reader.getName(), elementName))) {
            elementIncremented = false;
            if (reader.getNodeType() != XmlReader.ELEMENT) continue;

            switch (styleNames.indexOf(reader.getName())) {
                case 0:
                    // effectLst and effectDag share the one effectProperties field, so a later one
                    // replaces an earlier one.
                    effectProperties = new NamedValue("effectLst", new EffectListParser(reader));
                    break;
                case 1:
                    effectProperties = new NamedValue("effectDag", new EffectContainer(reader));
                    break;
                case 2:
                    scene3d = new Scene3dElementData(reader);
                    break;
                case 3:
                    sp3d = new Shape3DElementData(reader);
                    break;
                default:
                    // The flag records that skip has already moved the reader, so the next loop
                    // test checks for end of input instead of reading again.
                    elementIncremented = true;
                    reader.skip(); // parsing fault tolerance
                    break;
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        // no attributes to read
    }

    public EffectStyleItemParser(XmlReader reader) {
        parseFrom(reader);
    }

    public EffectStyleItemParser() {
        initDefaults();
    }

    @Override
    protected void reset() {
    }

    @Override
    protected void initDelegates() {
        effectPropertiesFactory = new NamedValue.Factory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_EffectStyleItemElementData.AddEffectPropertiesInternal(System.String)";
            }

            @Override
            public NamedValue create(String name) {
                return createEffectProperties(name);
            }
        };
        scene3dFactory = new Scene3dElementData.Scene3dFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_EffectStyleItemElementData.AddScene3dInternal()";
            }

            @Override
            public Scene3dElementData create() {
                return createScene3d();
            }
        };
        scene3dSetter = new Scene3dElementData.Scene3dSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_EffectStyleItemElementData.SetScene3dInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_Scene3DElementData)";
            }

            // Unlike the factory, this setter replaces scene3d without checking whether one is
            // already present, and it accepts null.
            @Override
            public void apply(Scene3dElementData scene3d) {
                setScene3d(scene3d);
            }
        };
        sp3dFactory = new Shape3DElementData.Getter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_EffectStyleItemElementData.AddSp3dInternal()";
            }

            @Override
            public Shape3DElementData get() {
                return createSp3d();
            }
        };
        sp3dSetter = new Shape3DElementData.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_EffectStyleItemElementData.SetSp3dInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_Shape3DElementData)";
            }

            // Unlike the factory, this setter replaces sp3d without a check and accepts null.
            @Override
            public void apply(Shape3DElementData sp3d) {
                setSp3d(sp3d);
            }
        };
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String elementNamespacePrefix, UriMappingWriter writer, String elementLocalName) {
        // The start tag carries no namespace URI here, unlike the effect list writer, which checks
        // the "a" binding first.
        writer.writeStartElement(elementNamespacePrefix, elementLocalName, null);
        if (effectProperties != null)
            switch (styleNames.indexOf(effectProperties.getName())) {
                case 0:
                    ((EffectListParser) effectProperties.getValue()).writeElement("a", writer, effectProperties.getName());
                    break;
                case 1:
                    ((EffectContainer) effectProperties.getValue()).writeElement("a", writer, effectProperties.getName());
                    break;
            }
        // The fixed order places scene3d after the effect choice and before sp3d, whatever the
        // input order.
        if (scene3d != null)
            scene3d.writeElement("a", writer, "scene3d");

        if (sp3d != null)
            sp3d.writeElement("a", writer, "sp3d");
        writer.writeEndElement();
    }

    private NamedValue.Factory effectPropertiesFactory;

    private Scene3dElementData.Scene3dFactory scene3dFactory;

    public final Scene3dElementData.Scene3dFactory getScene3dFactory() {
        return scene3dFactory;
    }

    private Scene3dElementData.Scene3dSetter scene3dSetter;


    /**
     * Throws if scene3d is already set. After that check, only setScene3d can replace the value.
     */
    private Scene3dElementData createScene3d() {
        if (scene3d != null)
            throw new Exception("Only one <scene3d> element can be added.");
        scene3d = new Scene3dElementData();
        return scene3d;
    }

    private void setScene3d(Scene3dElementData scene3d) {
        this.scene3d = scene3d;
    }

    private Shape3DElementData.Getter sp3dFactory;

    public final Shape3DElementData.Getter getSp3dFactory() {
        return sp3dFactory;
    }

    private Shape3DElementData.Setter sp3dSetter;


    /**
     * Throws if sp3d is already set; otherwise it stores and returns a fresh Shape3DElementData.
     */
    private Shape3DElementData createSp3d() {
        if (sp3d != null)
            throw new Exception("Only one <sp3d> element can be added.");
        sp3d = new Shape3DElementData();
        return sp3d;
    }

    private void setSp3d(Shape3DElementData sp3d) {
        this.sp3d = sp3d;
    }

    public final NamedValue.Factory getEffectPropertiesFactory() {
        return effectPropertiesFactory;
    }

    private NamedValue createEffectProperties(String elementName) {
        if (effectProperties != null)
            throw new Exception("EffectProperties already is initialized.");

        // The lookup uses the shared table, so "scene3d" gives index 2, falls to default and
        // throws "Wrong element: scene3d". Only "effectLst" and "effectDag" create a value.
        switch (styleNames.indexOf(elementName)) {
            case 0:
                effectProperties = new NamedValue("effectLst", new EffectListParser());
                break;

            case 1:
                effectProperties = new NamedValue("effectDag", new EffectContainer());
                break;

            default:
                throw new Exception(StringHelper.concat("Wrong element: ", elementName));
        }
        return effectProperties;
    }

    public final NamedValue getEffectProperties() {
        return effectProperties;
    }

    public final Scene3dElementData getScene3d() {
        return scene3d;
    }

    public final Shape3DElementData getSp3d() {
        return sp3d;
    }

    /**
     * Abstract delegate type with no members of its own, for code that assigns an effect style
     * item.
     */
    public static abstract class EffectStyleItemSetter extends DelegateBase {
    }

    /**
     * Abstract delegate whose create method yields an EffectStyleItemParser, for code that builds
     * style items on demand.
     */
    public static abstract class EffectStyleItemFactory extends DelegateBase {
        public abstract EffectStyleItemParser create();
    }
}
