/*
 * Collects an ordered list of FormulaElement children named f and writes them back in the same
 * order. Parsing ignores this element's attributes and skips any child not named f. A separate add
 * delegate lets callers append empty formulas to fill in with setters. The list is created in
 * reset and shared by parsing, addFormula and writeElement.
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

public class FormulasElement extends ElementBase3 {
    private List<FormulaElement> formulas;
    private FormulaElement.AddDelegate addDelegate;
    private FormulaElement.AppendDelegate appendDelegate;
    /**
     * Child names only: f is index 0, and any other local name is skipped.
     */
    private static final AttributeNameTable childNames = new AttributeNameTable(new String[]{"f"});

    @Override
    protected void parseElement(XmlReader reader) {
        String nodeName = reader.getLocalName();
        parseAttributes(reader);
        if (reader.isEmptyElement()) return;
        boolean unknownElement = false;
        // Node type 15 is the end of an element, 1 the start of a child element.
        while ((unknownElement ? !reader.isEof() : false) || reader.read()) {
            if (!((reader.getNodeType() == XmlReader.END_ELEMENT) && (StringHelper.areEqual(reader.getLocalName(), nodeName)))) {
                unknownElement = false;
                if (reader.getNodeType() == XmlReader.ELEMENT) {
                    switch (childNames.indexOf(reader.getLocalName())) {
                        case 0:
                            FormulaElement formula = new FormulaElement(reader);
                            // Formulas keep document order, and repeated f children are all kept.
                            this.formulas.addItem(formula);
                            continue;
                        default:
                            reader.skip();
                            unknownElement = true;
                    }
                }
            } else
                break;
        }
    }

    /**
     * Attributes on this element are not read at all.
     */
    private void parseAttributes(XmlReader reader) {
    }

    public FormulasElement(XmlReader reader) {
        parseFrom(reader);
    }

    public FormulasElement() {
        initDefaults();
    }

    @Override
    protected void reset() {
        // A fresh list on each reset drops any formulas held before, and both parsing and
        // addFormula need this list to exist.
        this.formulas = new List<>();
    }


    @Override
    protected void initDelegates() {
        this.addDelegate = new FormulaElement.AddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.v_CT_FormulasElementData.AddFInternal()";
            }

            @Override
            public FormulaElement create() {
                // create() goes through addFormula, so the returned formula is already in the list
                // and later setEquation calls show up on write.
                return FormulasElement.this.addFormula();
            }
        };
        this.appendDelegate = new FormulaElement.AppendDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.v_CT_FormulasElementData.AppendFInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.v_CT_FElementData)";
            }
        };
    }


    @Override
    protected void createChildren() {
    }


    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String nodeName) {
        writer.writeStartElement(prefix, nodeName, null);
        Iterator<FormulaElement> iterator = this.formulas.iterator();
        try {
            while (iterator.hasNext()) {
                // Each formula is written with prefix v and name f, whatever prefix it was read
                // with.
                iterator.next().writeElement("v", writer, "f");
            }
        } finally {
            // The iterator is disposed in finally when it implements IDisposable, so this still
            // happens if a write throws.
            if (TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        writer.writeEndElement();
    }

    public final FormulaElement.AddDelegate getAddDelegate() {
        return this.addDelegate;
    }

    /**
     * Appends an empty formula with no equation; written as it is, it yields an f element with no
     * eqn attribute.
     */
    private FormulaElement addFormula() {
        FormulaElement _formula = new FormulaElement();
        this.formulas.addItem(_formula);
        return _formula;
    }

    public final FormulaElement[] getFormulas() {
        // Current formulas in list order; with none, the result is an empty array.
        return this.formulas.toArray(new FormulaElement[0]);
    }
}
