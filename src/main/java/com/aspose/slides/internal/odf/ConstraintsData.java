/*
 * Holds an ordered list of constraint children read from XML and writes them back out. The reader
 * constructor gives each child element named constr to ConstraintElementData, positioned on that
 * child, and appends the result to the list. Any other child element is skipped along with its
 * subtree. writeElement emits the outer element under the caller's prefix and name, then each
 * stored constraint as dgm:constr in list order. The list field is assigned only in reset.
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

public class ConstraintsData extends ElementBase3 {

    public ConstraintsData(com.aspose.slides.ms.System.Xml.XmlReader oXmlReader) {
        parseFrom(oXmlReader);
    }

    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader r) {
        String elementName = r.getLocalName();
        readAttributes(r);
        // A self-closing element has no children, so parsing stops after the attributes and the
        // list stays empty.
        if (r.isEmptyElement()) return;

        boolean skipped = false;
        // After skip() the reader already stands on the next node; 1 is an element, 15 an end element.
        while (((skipped && !r.isEof()) || r.read()) && !(r.getNodeType() == XmlReader.END_ELEMENT && StringHelper.areEqual(r.getLocalName(), elementName))) {
            // The flag is cleared on each pass so that only a skip() in this pass lets the next
            // test reuse the current node instead of calling read(). Reading again there would
            // pass over the sibling that follows a skipped element.
            skipped = false;

            // Text, whitespace and other non-element nodes are passed over; only start elements
            // are dispatched by local name.
            if (r.getNodeType() == XmlReader.ELEMENT) {
                // indexOf returns 0 for constr, the only name in the table; any other name falls
                // to default.
                switch (nameIndex.indexOf(r.getLocalName())) {

                    case 0:
                        ConstraintElementData constraint = new ConstraintElementData(r);
                        this.constraints.addItem(constraint);
                        break;

                    default:
                        r.skip();
                        skipped = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader r) {
    }

    public ConstraintsData() {
        initDefaults();
    }

    @Override
    protected void reset() {
        this.constraints = new List <ConstraintElementData> ();
    }

    @Override
    protected void initDelegates() {
        // Delegates are built here and kept in fields; each one overrides only getDelegateId and
        // reports an identifier string.
        this.addConstraint = new ConstraintElementData.ExtLstCreator() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_ConstraintsElementData.AddConstrInternal()";
            }
        };

        this.appendConstraint = new ConstraintElementData.ExtLstSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_ConstraintsElementData.AppendConstrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_ConstraintElementData)";
            }
        };
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String prefix, UriMappingWriter r, String localName) {
        r.writeStartElement(prefix, localName, null);

        // Children are written in list order, each always under the dgm prefix and local name
        // constr, whatever prefix the outer element uses.
        Iterator iterator = this.constraints.iterator();
        try {
            while (iterator.hasNext()) {
                ((ConstraintElementData) iterator.next()).writeElement("dgm", r, "constr");
            }
        } finally {
            // The finally block disposes the iterator only when it implements IDisposable, and it
            // does so even if writing a child throws.
            if (TypeCasts.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        r.writeEndElement();
    }

    /**
     * Returns the constraints as an array in list order; an empty list gives a zero-length array.
     */
    public final ConstraintElementData[] getConstraints() {
        return constraints.toArray(new ConstraintElementData[0]);
    }

    private ConstraintElementData.ExtLstCreator addConstraint;
    private ConstraintElementData.ExtLstSetter appendConstraint;
    private List < ConstraintElementData > constraints;
    private static final AttributeNameTable nameIndex;
    static {
        // One-name lookup table that maps the child name constr to index 0 for parseElement.
        nameIndex = new AttributeNameTable("constr");
    }
}
