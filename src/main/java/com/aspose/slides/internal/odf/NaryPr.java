/*
 * Holds the property children of an n-ary math element: chr, limLoc, grow, subHide, supHide and
 * ctrlPr, each optional. Parsing walks the children of the reader's current element, builds each
 * known child from the reader and skips anything else. initDelegates wires an adder and a setter
 * delegate per child; the apply overrides forward to private setters, and the ctrlPr adder creates
 * a new CtrlPr through addCtrlPr, which refuses a second one. writeElement writes whichever
 * children are present, in one fixed order under the m prefix. The nested ChildSetter and
 * ChildAdder are the delegate types the n-ary element holds for this class.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class NaryPr extends ElementBase3 {
    /**
     * All six child fields stay null unless a matching child element is read or a delegate sets
     * them, and writeElement skips the null ones.
     */
    private MathValElementData chr;
    private IntValElement5 limLoc;
    private MathIntElement grow;
    private MathIntElement subHide;
    private MathIntElement supHide;
    private CtrlPr ctrlPr;
    /**
     * The delegate fields are null until initDelegates assigns them.
     */
    private MathValElementData.ValueDelegate chrAdder;
    private MathValElementData.ValueApplier chrSetter;
    private IntValElement5.IntProvider limLocAdder;
    private IntValElement5.IntSetter limLocSetter;
    private MathIntElement.ValAdder growAdder;
    private MathIntElement.ValSetter growSetter;
    private MathIntElement.ValAdder subHideAdder;
    private MathIntElement.ValSetter subHideSetter;
    private MathIntElement.ValAdder supHideAdder;
    private MathIntElement.ValSetter supHideSetter;
    private CtrlPr.CtrlPrAdder ctrlPrAdder;
    private CtrlPr.RPrSetter ctrlPrSetter;
    @Override
    protected void reset() {
    }
    private void readAttributes(XmlReader reader) {
    }
    @Override
    protected void parseElement(XmlReader reader) {
        // Kept so the loop ends at this element's own end tag rather than at a child's.
        String endLocalName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        boolean reading = false;
        // after skip() the reader already stands on the next node, so it is not read again
        while ((reading && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.areEqual(reader.getLocalName(), endLocalName))) {
            // Cleared on each pass so the next iteration reads again, unless another skip sets it.
            reading = false;
            if (reader.getNodeType()==XmlReader.ELEMENT) {
                // Case numbers follow the order of the names table: chr 0, limLoc 1, grow 2,
                // subHide 3, supHide 4, ctrlPr 5. A child that appears twice keeps only its last
                // occurrence.
                switch (names.indexOf(reader.getLocalName())) {
                    case 0: {
                            chr = new MathValElementData(reader);
                            break;
                        }
                    case 1: {
                            limLoc = new IntValElement5(reader);
                            break;
                        }
                    case 2: {
                            grow = new MathIntElement(reader);
                            break;
                        }
                    case 3: {
                            subHide = new MathIntElement(reader);
                            break;
                        }
                    case 4: {
                            supHide = new MathIntElement(reader);
                            break;
                        }
                    case 5: {
                            // Unlike addCtrlPr, parsing does not check for an existing ctrlPr and
                            // simply replaces it.
                            ctrlPr = new CtrlPr(reader);
                            break;
                        }
                    default: {
                            reader.skip();
                            reading = true;
                            break;
                        }
                }
            }
        }
    }
    public NaryPr(XmlReader reader) {
        parseFrom(reader);
    }
    public NaryPr() {
        initDefaults();
    }
    @Override
    protected void initDelegates() {
        // Each delegate returns a fixed identifier string from getDelegateId; only the apply
        // overrides and the ctrlPr adder's create add behaviour beyond that.
        chrAdder = new MathValElementData.ValueDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_NaryPrElementData.AddChrInternal()";
            }
        };
        chrSetter = new MathValElementData.ValueApplier() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_NaryPrElementData.SetChrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_CharElementData)";
            }
            
            @Override
            public void apply(MathValElementData child) {
                // Forwards to the private setter, which is the only way outside code can replace
                // chr.
                NaryPr.this.setChr(child);
            }
        };
        limLocAdder = new IntValElement5.IntProvider() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_NaryPrElementData.AddLimLocInternal()";
            }
        };
        limLocSetter = new IntValElement5.IntSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_NaryPrElementData.SetLimLocInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_LimLocElementData)";
            }
            
            @Override
            public void apply(IntValElement5 child) {
                NaryPr.this.setLimLoc(child);
            }
        };
        growAdder = new MathIntElement.ValAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_NaryPrElementData.AddGrowInternal()";
            }
        };
        growSetter = new MathIntElement.ValSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_NaryPrElementData.SetGrowInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_OnOffElementData)";
            }
            
            @Override
            public void apply(MathIntElement child) {
                NaryPr.this.setGrow(child);
            }
        };
        subHideAdder = new MathIntElement.ValAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_NaryPrElementData.AddSubHideInternal()";
            }
        };
        subHideSetter = new MathIntElement.ValSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_NaryPrElementData.SetSubHideInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_OnOffElementData)";
            }
            
            @Override
            public void apply(MathIntElement child) {
                NaryPr.this.setSubHide(child);
            }
        };
        supHideAdder = new MathIntElement.ValAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_NaryPrElementData.AddSupHideInternal()";
            }
        };
        supHideSetter = new MathIntElement.ValSetter() {
            @Override
            public void apply(MathIntElement child) {
                NaryPr.this.setSupHide(child);
            }
            
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_NaryPrElementData.SetSupHideInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_OnOffElementData)";
            }
        };
        ctrlPrAdder = new CtrlPr.CtrlPrAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_NaryPrElementData.AddCtrlPrInternal()";
            }
            
            @Override
            public CtrlPr create() {
                // Builds the child through addCtrlPr, so calling create twice on the same NaryPr
                // throws on the second call.
                return NaryPr.this.addCtrlPr();
            }
        };
        ctrlPrSetter = new CtrlPr.RPrSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_NaryPrElementData.SetCtrlPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_CtrlPrElementData)";
            }
        };
    }
    @Override
    protected void createChildren() {
    }
    /**
     * The table order fixes the case numbers used by parseElement.
     */
    private static final AttributeNameTable names = new AttributeNameTable("chr", "limLoc", "grow", "subHide", "supHide", "ctrlPr");

	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String localName) {
        // Children are written in the order chr, limLoc, grow, subHide, supHide, ctrlPr regardless
        // of source order. They always use the m prefix, while this element uses the prefix it is
        // given.
        writer.writeStartElement(prefix, localName, null);
        if(chr != null)
            chr.writeElement("m", writer, "chr");
        if(limLoc != null)
            limLoc.writeElement("m", writer, "limLoc");
        if(grow != null)
            grow.writeElement("m", writer, "grow");
        if(subHide != null)
            subHide.writeElement("m", writer, "subHide");
        if(supHide != null)
            supHide.writeElement("m", writer, "supHide");
        if(ctrlPr != null)
            ctrlPr.writeElement("m", writer, "ctrlPr");
        writer.writeEndElement();
    }
	
    /**
     * Each setter getter hands out the delegate built in initDelegates, and returns null if that
     * method has not yet run.
     */
    public final MathValElementData.ValueApplier getChrSetter() {
        return chrSetter;
    }
    private void setChr (MathValElementData value) {
        chr = value;
    }
    public final IntValElement5.IntSetter getLimLocSetter() {
        return limLocSetter;
    }
    private void setLimLoc (IntValElement5 value) {
        limLoc = value;
    }
    public final MathIntElement.ValSetter getGrowSetter() {
        return growSetter;
    }
    private void setGrow (MathIntElement value) {
        grow = value;
    }
    public final MathIntElement.ValSetter getSubHideSetter() {
        return subHideSetter;
    }
    private void setSubHide (MathIntElement value) {
        subHide = value;
    }
    public final MathIntElement.ValSetter getSupHideSetter() {
        return supHideSetter;
    }
    private void setSupHide (MathIntElement value) {
        supHide = value;
    }
    public final CtrlPr.CtrlPrAdder getCtrlPrAdder() {
        return ctrlPrAdder;
    }
    private CtrlPr addCtrlPr() {
        // Guards the adder path against a second ctrlPr. For example, two create calls on one
        // instance throw on the second, and the first CtrlPr stays in place.
        if (ctrlPr != null) {
            throw new Exception("Only one <ctrlPr> element can be added.");
        }
        ctrlPr = new CtrlPr();
        return ctrlPr;
    }
    public final MathValElementData getChr() {
        return chr;
    }
    public final IntValElement5 getLimLoc() {
        return limLoc;
    }
    public final MathIntElement getGrow() {
        return grow;
    }
    public final MathIntElement getSubHide() {
        return subHide;
    }
    public final MathIntElement getSupHide() {
        return supHide;
    }
    public final CtrlPr getCtrlPr() {
        return ctrlPr;
    }
    
    /**
     * Setter delegate type for a NaryPr child; each subclass decides where apply stores the child,
     * as the n-ary element does with its naryPr field.
     */
    public static abstract class ChildSetter extends Delegate {
        
        public abstract void apply(NaryPr child);
    }
    
    /**
     * Adder counterpart, declaring nothing beyond what Delegate provides.
     */
    public static abstract class ChildAdder extends Delegate {
    }
}
