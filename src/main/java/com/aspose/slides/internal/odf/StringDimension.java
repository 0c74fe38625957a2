/*
 * Models a string dimension with a type attribute, an optional formula child f, an optional
 * number-format child nf, and an ordered list of lvl children. Parsing fills these fields from
 * XML. initDelegates wraps private add and set methods in delegate objects, which callers fetch
 * through getters to build the same structure without XML. writeElement always writes type, then f
 * and nf when present, then every level, all children under the cx prefix. One name table serves
 * both the child names and the type attribute, and each switch acts only on its own indexes.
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

public class StringDimension extends ElementBase3 {

    public StringDimension(com.aspose.slides.ms.System.Xml.XmlReader oXmlReader) {
        parseFrom(oXmlReader);
    }

    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader r) {
        String elementName = r.getLocalName();
        readAttributes(r);
        if (r.isEmptyElement()) return;

        boolean skipped = false;
        // After skip() the reader already stands on the next node; 1 is an element, 15 an end element.
        while (((skipped && !r.isEof()) || r.read()) && !(r.getNodeType() == XmlReader.END_ELEMENT && StringHelper.areEqual(r.getLocalName(), elementName))) {
            skipped = false;

            if (r.getNodeType() == XmlReader.ELEMENT) {
                // Indexes 0 to 2 are the child names f, nf and lvl. Index 3, type, is an attribute
                // name and falls to default here, so a child element named type is skipped.
                switch (nameIndex.indexOf(r.getLocalName())) {

                    case 0:
                        // A second f child replaces the first without error, unlike
                        // addFormulaElement, which throws when a formula already exists.
                        this.formula = new Direction(r);
                        break;

                    case 1:
                        this.nfFormula = new Direction(r);
                        break;

                    case 2:
                        // Levels are appended in document order, so getLevels and writeElement
                        // keep that order.
                        StringLevel level = new StringLevel(r);
                        this.levels.addItem(level);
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
        while (r.moveToNextAttribute()) {
            if ("xmlns".equals(r.getPrefix())) {
                continue;
            }
            boolean handled = true;
            // Only index 3 (type) is handled. Attributes named f, nf or lvl map to indexes 0 to 2
            // and are ignored by both lookups.
            switch (nameIndex.indexOf(r.getName())) {
                case 3:
                    // DimensionTypeConverter turns the attribute string into an int code, and
                    // writeElement uses the matching format call to turn it back.
                    this.type = DimensionTypeConverter.parse(r.getValue());
                    break;
                default:
                    handled = false;
                    break;
            }
            if (!handled) {
                switch (nameIndex.indexOf(qualifiedName(r))) {
                    case 3:
                        this.type = DimensionTypeConverter.parse(r.getValue());
                        break;
                    default:
                        break;
                }
            }
        }
        // Moving back to the element lets parseElement test isEmptyElement on the element itself
        // rather than on the last attribute read.
        r.moveToElement();
    }

    public StringDimension() {
        initDefaults();
    }

    @Override
    protected void reset() {
        // Type 0 is the value written when no type attribute was parsed or set; the formula fields
        // are not touched here.
        this.type = 0;
        this.levels = new List <StringLevel> ();
    }

    @Override
    protected void initDelegates() {
        // Each factory delegate creates a child through a private add method and returns it. Each
        // handler delegate stores the given child through a private set method.
        this.addFormula = new Direction.DirectionFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_StringDimensionElementData.AddFInternal()";
            }

            @Override
            public Direction create() {
                return addFormulaElement();
            }
        };

        this.setFormula = new Direction.DirectionHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_StringDimensionElementData.SetFInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_FormulaElementData)";
            }

            @Override
            public void handle(Direction r) {
                setFormulaElement(r);
            }
        };

        this.addNfFormula = new Direction.DirectionFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_StringDimensionElementData.AddNfInternal()";
            }

            @Override
            public Direction create() {
                return addNfElement();
            }
        };

        this.setNfFormula = new Direction.DirectionHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_StringDimensionElementData.SetNfInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_FormulaElementData)";
            }

            @Override
            public void handle(Direction r) {
                setNfElement(r);
            }
        };

        this.addLevel = new StringLevel.LevelAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_StringDimensionElementData.AddLvlInternal()";
            }

            @Override
            public StringLevel create() {
                return addLevelElement();
            }
        };

        // This appender overrides only getDelegateId, so it carries an identifier and no append
        // behaviour of its own.
        this.appendLevel = new StringLevel.LevelAppender() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_StringDimensionElementData.AppendLvlInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_StringLevelElementData)";
            }
        };
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String prefix, UriMappingWriter r, String localName) {
        r.writeStartElement(prefix, localName, null);

        // type is written unconditionally, even when it still holds the 0 set by reset.
        r.writeAttributeString("type", DimensionTypeConverter.format(this.type));

        // f precedes nf, and both precede the levels. This output order is fixed, whatever order
        // they were parsed or added in.
        if (this.formula != null) {
            this.formula.writeElement("cx", r, "f");
        }

        if (this.nfFormula != null) {
            this.nfFormula.writeElement("cx", r, "nf");
        }

        Iterator iterator = this.levels.iterator();
        try {
            while (iterator.hasNext()) {
                ((StringLevel) iterator.next()).writeElement("cx", r, "lvl");
            }
        } finally {
            if (TypeCasts.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        r.writeEndElement();
    }

    /**
     * Callers obtain the add delegate here. Calling its create a second time throws, because
     * addFormulaElement allows only one f.
     */
    public final Direction.DirectionFactory getAddFormula() {
        return this.addFormula;
    }

    public final Direction.DirectionHandler getSetFormula() {
        return this.setFormula;
    }

    private Direction addFormulaElement() {
        // The guard keeps a single f: once a formula exists, whether parsed or added, any further
        // add fails with this exception.
        if (this.formula != null) throw new com.aspose.slides.exceptions.Exception("Only one <f> element can be added.");
        this.formula = new Direction();
        return this.formula;
    }

    /**
     * Replaces the formula unconditionally, so passing null removes it and writeElement then omits
     * f.
     */
    private void setFormulaElement(Direction e) {
        this.formula = e;
    }

    private Direction.DirectionFactory addFormula;
    private Direction.DirectionHandler setFormula;
    private Direction.DirectionFactory addNfFormula;
    private Direction.DirectionHandler setNfFormula;
    private StringLevel.LevelAdder addLevel;
    private StringLevel.LevelAppender appendLevel;

    private Direction addNfElement() {
        // The same single-child rule as for f, applied to nf.
        if (this.nfFormula != null) throw new com.aspose.slides.exceptions.Exception("Only one <nf> element can be added.");
        this.nfFormula = new Direction();
        return this.nfFormula;
    }

    private void setNfElement(Direction e) {
        this.nfFormula = e;
    }

    public final StringLevel.LevelAdder getAddLevel() {
        return this.addLevel;
    }

    /**
     * Each call appends a fresh level at the end of the list and returns it for the caller to
     * fill.
     */
    private StringLevel addLevelElement() {
        StringLevel e = new StringLevel();
        this.levels.addItem(e);
        return e;
    }

    private int type;
    private Direction formula;
    private Direction nfFormula;
    private List < StringLevel > levels;

    private static final AttributeNameTable nameIndex;
    public final int getType() {
        return type;
    }

    public final void setType(int value) {
        type = value;
    }

    public final Direction getFormula() {
        return formula;
    }

    public final StringLevel[] getLevels() {
        return levels.toArray(new StringLevel[0]);
    }

    static {
        // Index order matters: 0 is f, 1 is nf, 2 is lvl and 3 is type, matching the case labels
        // in parseElement and readAttributes.
        nameIndex = new AttributeNameTable("f", "nf", "lvl", "type");
    }
}
