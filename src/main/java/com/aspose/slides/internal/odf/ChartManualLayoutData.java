/*
 * Holds the manual layout of a chart item: a layout target, four mode elements, four numeric
 * position and size values, and an optional extension list. Each of these sits in its own field,
 * which is null until it is set. parseElement reads the children of the current element by local
 * name and builds each field from the shared reader, skipping unknown children. writeElement
 * writes whichever fields are non-null, in a fixed order, under the c prefix. Fields can also be
 * filled through delegates: the add methods create an empty child and throw if one already exists,
 * while the set methods replace a field without that check.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ChartManualLayoutData extends ElementBase3 {
    /**
     * A null child field means the child is absent. writeElement omits null fields, and the add
     * methods treat a non-null field as already present.
     */
    private OuterElement layoutTarget;
    private FactorElement xMode;
    private FactorElement yMode;
    private FactorElement wMode;
    private FactorElement hMode;
    private DoubleValElement x;
    private DoubleValElement y;
    private DoubleValElement w;
    private DoubleValElement h;
    private ExtensionListElement extLst;
    /**
     * Each child has a pair of add and set delegates built in initDelegates. Those that override
     * create, get or apply forward to the private methods of this instance.
     */
    private OuterElement.OuterFactory addLayoutTargetDelegate;
    private OuterElement.OuterHolder setLayoutTargetDelegate;
    private FactorElement.FactorHolder addXModeDelegate;
    private FactorElement.FactorSetter setXModeDelegate;
    private FactorElement.FactorHolder addYModeDelegate;
    private FactorElement.FactorSetter setYModeDelegate;
    private FactorElement.FactorHolder addWModeDelegate;
    private FactorElement.FactorSetter setWModeDelegate;
    private FactorElement.FactorHolder addHModeDelegate;
    private FactorElement.FactorSetter setHModeDelegate;
    private DoubleValElement.DoubleValElementFactory addXDelegate;
    private DoubleValElement.DoubleValElementSetter setXDelegate;
    private DoubleValElement.DoubleValElementFactory addYDelegate;
    private DoubleValElement.DoubleValElementSetter setYDelegate;
    private DoubleValElement.DoubleValElementFactory addWDelegate;
    private DoubleValElement.DoubleValElementSetter setWDelegate;
    private DoubleValElement.DoubleValElementFactory addHDelegate;
    private DoubleValElement.DoubleValElementSetter setHDelegate;
    private ElementBase2.ElementSupplier addExtLstDelegate;
    private ElementBase2.ElementSetter setExtLstDelegate;

    /**
     * The index order here fixes the case numbers in parseElement: layoutTarget is 0, xMode to
     * hMode are 1 to 4, x, y, w and h are 5 to 8, and extLst is 9. Reordering the array without
     * changing the switch would put children into the wrong fields.
     */
    private static final com.aspose.slides.internal.xmlnames.AttributeNameTable childNames = new AttributeNameTable(new String[]{"layoutTarget", "xMode", "yMode", "wMode", "hMode", "x", "y", "w", "h", "extLst"});

    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader xmlReader) {

        // Name of this element, compared against end tags so the loop stops at this element's own
        // closing tag. An empty element returns below because there is no closing tag to wait for.
        String str = xmlReader.getLocalName();
        readHeader(xmlReader);
        if (xmlReader.isEmptyElement()) {
            return;
        }

        boolean unknownStarred = false;

        // a skipped element leaves the reader on the next node, so it is not read again
        while (unknownStarred && !xmlReader.isEof() || xmlReader.read()) {
            unknownStarred = false;

            // 1: element start
            if (xmlReader.getNodeType() == XmlReader.ELEMENT) {


                // Unlike the add methods, this switch does not reject a repeated child. A second
                // <x> builds a new DoubleValElement that replaces the first, so the last
                // occurrence wins.
                switch (childNames.indexOf(xmlReader.getLocalName())) {

                    case 0:
                        // The target is built from the reader while it sits on the layoutTarget
                        // start tag.
                        this.layoutTarget = new OuterElement(xmlReader);
                        break;
                    case 1:
                        // xMode, yMode, wMode and hMode all parse as FactorElement; only the case
                        // number decides which field receives the result.
                        this.xMode = new FactorElement(xmlReader);
                        break;
                    case 2:
                        this.yMode = new FactorElement(xmlReader);
                        break;
                    case 3:
                        this.wMode = new FactorElement(xmlReader);
                        break;
                    case 4:
                        this.hMode = new FactorElement(xmlReader);
                        break;
                    case 5:
                        // x, y, w and h share the DoubleValElement type, and the same
                        // case-to-field rule as for the modes applies.
                        this.x = new DoubleValElement(xmlReader);
                        break;
                    case 6:
                        this.y = new DoubleValElement(xmlReader);
                        break;
                    case 7:
                        this.w = new DoubleValElement(xmlReader);
                        break;
                    case 8:
                        this.h = new DoubleValElement(xmlReader);
                        break;
                    case 9:
                        this.extLst = new ExtensionListElement(xmlReader);
                        break;

                    // Any name outside the table is skipped together with its content, and no
                    // field changes.
                    default:
                        xmlReader.skip();
                        unknownStarred = true;
                }
                // Jumps to the next loop test so a start tag never reaches the end-tag check
                // below. Text and end tags of other elements fall through that check and are
                // ignored.
                continue;
            }


            // 15: element end
            if (xmlReader.getNodeType() == XmlReader.END_ELEMENT && com.aspose.slides.ms.System.StringHelper.equalsOrdinal(xmlReader.getLocalName(), str))
                break;
        }
    }

    private void readHeader(com.aspose.slides.ms.System.Xml.XmlReader xmlReader) {

    }

    /**
     * Builds the layout from a reader positioned on the element's start tag.
     */
    public ChartManualLayoutData(com.aspose.slides.ms.System.Xml.XmlReader xmlReader) {
        parseFrom(xmlReader);
    }

    /**
     * Used when the layout is built in code rather than read; children are then supplied through
     * the add and set methods.
     */
    public ChartManualLayoutData() {
        initDefaults();
    }

    /**
     * Nothing is cleared here, so any child fields already set stay in place.
     */
    @Override
    protected void reset() {

    }

    @Override
    protected void initDelegates() {
        // Add delegate for layoutTarget. create goes through addLayoutTarget, so it throws if a
        // target is already present.
        this.addLayoutTargetDelegate = new OuterElement.OuterFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ManualLayoutElementData.AddLayoutTargetInternal()";
            }

            @Override
            public OuterElement create() {
                return ChartManualLayoutData.this.addLayoutTarget();
            }
        };

        this.setLayoutTargetDelegate = new OuterElement.OuterHolder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ManualLayoutElementData.SetLayoutTargetInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LayoutTargetElementData)";
            }
        };

        this.addXModeDelegate = new FactorElement.FactorHolder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ManualLayoutElementData.AddXModeInternal()";
            }
        };

        // Set delegate for xMode: apply stores the given element through setXMode and replaces any
        // existing one. Passing null clears it.
        this.setXModeDelegate = new FactorElement.FactorSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ManualLayoutElementData.SetXModeInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LayoutModeElementData)";
            }

            @Override
            public void apply(FactorElement xMode) {

                ChartManualLayoutData.this.setXMode(xMode);
            }
        };

        this.addYModeDelegate = new FactorElement.FactorHolder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ManualLayoutElementData.AddYModeInternal()";
            }
        };

        this.setYModeDelegate = new FactorElement.FactorSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ManualLayoutElementData.SetYModeInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LayoutModeElementData)";
            }

            @Override
            public void apply(FactorElement yMode) {

                ChartManualLayoutData.this.setYMode(yMode);
            }
        };

        this.addWModeDelegate = new FactorElement.FactorHolder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ManualLayoutElementData.AddWModeInternal()";
            }
        };

        this.setWModeDelegate = new FactorElement.FactorSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ManualLayoutElementData.SetWModeInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LayoutModeElementData)";
            }

            @Override
            public void apply(FactorElement wMode) {
                ChartManualLayoutData.this.setWMode(wMode);
            }
        };

        this.addHModeDelegate = new FactorElement.FactorHolder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ManualLayoutElementData.AddHModeInternal()";
            }
        };

        this.setHModeDelegate = new FactorElement.FactorSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ManualLayoutElementData.SetHModeInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LayoutModeElementData)";
            }

            @Override
            public void apply (FactorElement hMode){

                ChartManualLayoutData.this.setHMode(hMode);
            }
        };

        // Add delegate for x. create calls addX, which refuses a second x.
        this.addXDelegate = new DoubleValElement.DoubleValElementFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ManualLayoutElementData.AddXInternal()";
            }

            @Override
            public DoubleValElement create() {

                return ChartManualLayoutData.this.addX();
            }
        };

        this.setXDelegate = new DoubleValElement.DoubleValElementSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ManualLayoutElementData.SetXInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DoubleElementData)";
            }
        };

        // Add delegate for y, built the same way as the x delegate and with the same
        // single-instance rule.
        this.addYDelegate = new DoubleValElement.DoubleValElementFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ManualLayoutElementData.AddYInternal()";
            }

            @Override
            public DoubleValElement create() {

                return ChartManualLayoutData.this.addY();
            }
        };

        this.setYDelegate = new DoubleValElement.DoubleValElementSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ManualLayoutElementData.SetYInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DoubleElementData)";
            }
        };

        // Add delegate for w; a second create throws, as for x.
        this.addWDelegate = new DoubleValElement.DoubleValElementFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ManualLayoutElementData.AddWInternal()";
            }

            @Override
            public DoubleValElement create() {
                return ChartManualLayoutData.this.addW();
            }
        };

        this.setWDelegate = new DoubleValElement.DoubleValElementSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ManualLayoutElementData.SetWInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DoubleElementData)";
            }
        };

        // Add delegate for h; a second create throws, as for x.
        this.addHDelegate = new DoubleValElement.DoubleValElementFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ManualLayoutElementData.AddHInternal()";
            }

            @Override
            public DoubleValElement create() {
                return ChartManualLayoutData.this.addH();
            }
        };

        this.setHDelegate = new DoubleValElement.DoubleValElementSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ManualLayoutElementData.SetHInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DoubleElementData)";
            }
        };

        // Add delegate for extLst. get returns the new ExtensionListElement typed as ElementBase2.
        this.addExtLstDelegate = new ElementBase2.ElementSupplier() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ManualLayoutElementData.AddExtLstInternal()";
            }

            @Override
            public ElementBase2 get() {
                return ChartManualLayoutData.this.addExtLst();
            }
        };

        this.setExtLstDelegate = new ElementBase2.ElementSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ManualLayoutElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }

            // The argument must be an ExtensionListElement or null, because setExtLst casts it.
            @Override
            public void set(ElementBase2 extLst) {
                ChartManualLayoutData.this.setExtLst(extLst);
            }
        };
    }

    @Override
    protected void createChildren() {

    }

    @Override
    public void writeElement(String prefix, com.aspose.slides.internal.markup.UriMappingWriter uriMappingWriter, String str) {
        // Opens the element with the caller's prefix and name. The children below are written with
        // the c prefix and their own names, whatever prefix the parent got.
        uriMappingWriter.writeStartElement(prefix, str, null);

        // Children are written in the order layoutTarget, modes, x, y, w, h, extLst, whatever
        // order they were read or set in. A layout with no children set becomes an empty start and
        // end pair.
        if (this.layoutTarget != null)
            this.layoutTarget.writeElement("c", uriMappingWriter, "layoutTarget");
        if (this.xMode != null)
            this.xMode.writeElement("c", uriMappingWriter, "xMode");
        if (this.yMode != null)
            this.yMode.writeElement("c", uriMappingWriter, "yMode");
        if (this.wMode != null)
            this.wMode.writeElement("c", uriMappingWriter, "wMode");
        if (this.hMode != null)
            this.hMode.writeElement("c", uriMappingWriter, "hMode");
        if (this.x != null)
            this.x.writeElement("c", uriMappingWriter, "x");
        if (this.y != null)
            this.y.writeElement("c", uriMappingWriter, "y");
        if (this.w != null)
            this.w.writeElement("c", uriMappingWriter, "w");
        if (this.h != null)
            this.h.writeElement("c", uriMappingWriter, "h");
        // extLst is written last, after every positional child.
        if (this.extLst != null)
            this.extLst.writeElement("c", uriMappingWriter, "extLst");

        uriMappingWriter.writeEndElement();
    }

    /**
     * Exposes the layoutTarget add delegate, which creates the target through addLayoutTarget.
     */
    public final OuterElement.OuterFactory getAddLayoutTargetDelegate() {
        return this.addLayoutTargetDelegate;
    }

    /**
     * Throws on a second target instead of replacing the first. The new target is stored before it
     * is returned, so filling it in afterwards changes this layout.
     */
    private OuterElement addLayoutTarget() {
        if (this.layoutTarget != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <layoutTarget> element can be added.");
        this.layoutTarget = new OuterElement();
        return this.layoutTarget;
    }

    /**
     * Getters here expose the set delegates for the four modes, while x, y, w and h are exposed
     * through their add delegates.
     */
    public final FactorElement.FactorSetter getSetXModeDelegate() {
        return this.setXModeDelegate;
    }

    /**
     * Replaces the field with no duplicate check, unlike the add methods. Null clears the mode,
     * and writeElement then omits it.
     */
    private void setXMode(FactorElement xMode) {
        this.xMode = xMode;
    }

    public final FactorElement.FactorSetter getSetYModeDelegate() {
        return this.setYModeDelegate;
    }

    private void setYMode(FactorElement yMode) {
        this.yMode = yMode;
    }

    public final FactorElement.FactorSetter getSetWModeDelegate() {
        return this.setWModeDelegate;
    }

    private void setWMode(FactorElement wMode) {
        this.wMode = wMode;
    }

    public final FactorElement.FactorSetter getSetHModeDelegate() {
        return this.setHModeDelegate;
    }

    private void setHMode(FactorElement hMode) {
        this.hMode = hMode;
    }

    public final DoubleValElement.DoubleValElementFactory getAddXDelegate() {
        return this.addXDelegate;
    }

    /**
     * Example: on a fresh layout the first call stores and returns a new x; a second call throws,
     * even if the first x was never filled in.
     */
    private DoubleValElement addX() {
        if (this.x != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <x> element can be added.");
        this.x = new DoubleValElement();
        return this.x;
    }

    public final DoubleValElement.DoubleValElementFactory getAddYDelegate() {
        return this.addYDelegate;
    }

    /**
     * Same single-instance rule as addX, applied to y.
     */
    private DoubleValElement addY() {
        if (this.y != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <y> element can be added.");
        this.y = new DoubleValElement();
        return this.y;
    }

    public final DoubleValElement.DoubleValElementFactory getAddWDelegate() {
        return this.addWDelegate;
    }

    /**
     * Same single-instance rule as addX, applied to w.
     */
    private DoubleValElement addW() {
        if (this.w != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <w> element can be added.");
        this.w = new DoubleValElement();
        return this.w;
    }

    public final DoubleValElement.DoubleValElementFactory getAddHDelegate() {
        return this.addHDelegate;
    }

    /**
     * Same single-instance rule as addX, applied to h.
     */
    private DoubleValElement addH() {
        if (this.h != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <h> element can be added.");
        this.h = new DoubleValElement();
        return this.h;
    }

    public final ElementBase2.ElementSetter getSetExtLstDelegate() {
        return this.setExtLstDelegate;
    }

    /**
     * Stores an ExtensionListElement but returns it as ElementBase2 to match the supplier
     * delegate. A second call throws.
     */
    private ElementBase2 addExtLst() {
        if (this.extLst != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
        this.extLst = new ExtensionListElement();
        return this.extLst;
    }

    /**
     * Any other ElementBase2 subtype causes a ClassCastException here. Null passes the cast and
     * clears the field.
     */
    private void setExtLst(ElementBase2 extLst) {
        this.extLst = (ExtensionListElement) extLst;
    }

    /**
     * Getters return the stored children themselves, or null when absent, so changes made through
     * them show up in the next writeElement.
     */
    public final OuterElement getLayoutTarget() {
        return this.layoutTarget;
    }

    public final FactorElement getXMode() {
        return this.xMode;
    }

    public final FactorElement getYMode() {
        return this.yMode;
    }

    public final FactorElement getWMode() {
        return this.wMode;
    }

    public final FactorElement getHMode() {
        return this.hMode;
    }

    public final DoubleValElement getX() {
        return this.x;
    }

    public final DoubleValElement getY() {
        return this.y;
    }

    public final DoubleValElement getW() {
        return this.w;
    }

    public final DoubleValElement getH() {
        return this.h;
    }

    public final ElementBase2 getExtLst() {
        return this.extLst;
    }

    /**
     * Delegate base type with no members of its own.
     */
    public static abstract class ManualLayoutAssigner extends com.aspose.slides.ms.System.Delegate {
    }

    /**
     * Delegate base type whose implementations supply a ChartManualLayoutData from create.
     */
    public static abstract class ManualLayoutCreator extends com.aspose.slides.ms.System.Delegate {
        public abstract ChartManualLayoutData create();
    }
}
