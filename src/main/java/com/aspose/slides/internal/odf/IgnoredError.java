/*
 * Holds one ignored-error entry: an sqref string plus nine boolean flags that default to false.
 * parseAttributes fills them by looking each attribute up by local name, falling back to the
 * qualified name. parseElement skips every child element. writeElement always writes sqref and
 * writes each flag only when it is true, so flags appear as "1" and false ones are left out. Both
 * switches share the same table positions, so adding an attribute needs a table entry, a case in
 * each switch and a branch in writeElement.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

// CT_IgnoredError
public class IgnoredError extends ElementBase3 {
    public abstract static class AddIgnoredErrorHandler extends com.aspose.slides.ms.System.Delegate {
    }

    public abstract static class AppendIgnoredErrorHandler extends com.aspose.slides.ms.System.Delegate {
    }

    /**
     * Attribute text kept as read; reset does not assign it.
     */
    private String sqref;

    /**
     * Each of the nine flags starts false through reset and changes only when its attribute parses
     * as true.
     */
    private boolean evalError;

    private boolean twoDigitTextYear;

    private boolean numberStoredAsText;

    private boolean formula;

    private boolean formulaRange;

    private boolean unlockedFormula;

    private boolean emptyCellReference;

    private boolean listDataValidation;

    private boolean calculatedColumn;

    private static final AttributeNameTable attributeNames = new AttributeNameTable(
            "sqref",
            "evalError",
            "twoDigitTextYear",
            "numberStoredAsText",
            "formula",
            "formulaRange",
            "unlockedFormula",
            "emptyCellReference",
            "listDataValidation",
            "calculatedColumn"
    );

    @Override
    protected void parseElement(XmlReader reader) {
        String elementName = reader.getName();
        parseAttributes(reader);

        if (reader.isEmptyElement()) {
            return;
        }

        {
            boolean _skipReading = false;

            // After reader.skip() the reader is already on the next node, so the flag suppresses
            // the following read(); otherwise that node would be lost.
            while ((_skipReading && !reader.isEof()) || reader.read()) {
                _skipReading = false;

                // 15: end element
                if (reader.getNodeType() == XmlReader.END_ELEMENT &&
                        StringHelper.equalsOrdinal(reader.getName(), elementName)) {
                    break;
                }

                // 1: element
                if (reader.getNodeType() == XmlReader.ELEMENT) {
                    // The switch has only a default, so every child element is skipped.
                    switch (attributeNames.lookup(reader.getName())) {
                        default: {
                            reader.skip();
                            _skipReading = true;
                        }
                        break;
                    }
                }
            }
        }
    }

    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations named xmlns are passed over before any lookup.
            if ("xmlns".equals(reader.getName())) {
                continue;
            }

            boolean done = true;

            // Case numbers are positions in attributeNames, e.g. formulaRange is the sixth entry
            // and so matches case 5.
            switch (attributeNames.lookup(reader.getLocalName())) {
                // sqref
                case 0: {
                    // Stored as given; the reference text is not parsed or checked here.
                    sqref = reader.getValue();
                }
                break;

                // evalError
                case 1: {
                    evalError = XmlValueConverter.parseBoolean(reader.getValue());
                }
                break;

                // twoDigitTextYear
                case 2: {
                    twoDigitTextYear = XmlValueConverter.parseBoolean(reader.getValue());
                }
                break;

                // numberStoredAsText
                case 3: {
                    numberStoredAsText = XmlValueConverter.parseBoolean(reader.getValue());
                }
                break;

                // formula
                case 4: {
                    formula = XmlValueConverter.parseBoolean(reader.getValue());
                }
                break;

                // formulaRange
                case 5: {
                    formulaRange = XmlValueConverter.parseBoolean(reader.getValue());
                }
                break;

                // unlockedFormula
                case 6: {
                    unlockedFormula = XmlValueConverter.parseBoolean(reader.getValue());
                }
                break;

                // emptyCellReference
                case 7: {
                    emptyCellReference = XmlValueConverter.parseBoolean(reader.getValue());
                }
                break;

                // listDataValidation
                case 8: {
                    listDataValidation = XmlValueConverter.parseBoolean(reader.getValue());
                }
                break;

                // calculatedColumn
                case 9: {
                    calculatedColumn = XmlValueConverter.parseBoolean(reader.getValue());
                }
                break;

                // Marks the attribute as unmatched so the second switch tries the qualified name.
                default: {
                    done = false;
                }
                break;
            }

            if (done) {
                continue;
            }

            // Same cases as above, keyed by the qualified name. A name unmatched here has no
            // default and is dropped.
            switch (attributeNames.lookup(qualifiedName(reader))) {
                // sqref
                case 0: {
                    sqref = reader.getValue();
                }
                break;

                // evalError
                case 1: {
                    evalError = XmlValueConverter.parseBoolean(reader.getValue());
                }
                break;

                // twoDigitTextYear
                case 2: {
                    twoDigitTextYear = XmlValueConverter.parseBoolean(reader.getValue());
                }
                break;

                // numberStoredAsText
                case 3: {
                    numberStoredAsText = XmlValueConverter.parseBoolean(reader.getValue());
                }
                break;

                // formula
                case 4: {
                    formula = XmlValueConverter.parseBoolean(reader.getValue());
                }
                break;

                // formulaRange
                case 5: {
                    formulaRange = XmlValueConverter.parseBoolean(reader.getValue());
                }
                break;

                // unlockedFormula
                case 6: {
                    unlockedFormula = XmlValueConverter.parseBoolean(reader.getValue());
                }
                break;

                // emptyCellReference
                case 7: {
                    emptyCellReference = XmlValueConverter.parseBoolean(reader.getValue());
                }
                break;

                // listDataValidation
                case 8: {
                    listDataValidation = XmlValueConverter.parseBoolean(reader.getValue());
                }
                break;

                // calculatedColumn
                case 9: {
                    calculatedColumn = XmlValueConverter.parseBoolean(reader.getValue());
                }
                break;
            }
        }

        // Moves back from the last attribute to the element, so the isEmptyElement check in
        // parseElement sees the element.
        reader.moveToElement();
    }

    public IgnoredError(XmlReader reader) {
        super();
        parseFrom(reader);
    }

    public IgnoredError() {
        initDefaults();
    }

    @Override
    protected void reset() {
        // Resetting all nine flags to false matches writeElement, which writes only true flags.
        evalError = false;
        twoDigitTextYear = false;
        numberStoredAsText = false;
        formula = false;
        formulaRange = false;
        unlockedFormula = false;
        emptyCellReference = false;
        listDataValidation = false;
        calculatedColumn = false;
    }

    // delegates for child items
    @Override
    protected void initDelegates() {
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String namespacePrefix, UriMappingWriter writer, String elementName) {
        writer.writeStartElement(namespacePrefix, elementName, null);

        // Written unconditionally and before any flag.
        writer.writeUriAttribute("sqref", sqref);

        // The branch runs only when the flag is true, so the ternary always gives "1"; the same
        // holds for every flag below.
        if (evalError) {
            writer.writeUriAttribute("evalError", evalError ? "1" : "0");
        }

        if (twoDigitTextYear) {
            writer.writeUriAttribute("twoDigitTextYear", twoDigitTextYear ? "1" : "0");
        }

        if (numberStoredAsText) {
            writer.writeUriAttribute("numberStoredAsText", numberStoredAsText ? "1" : "0");
        }

        if (formula) {
            writer.writeUriAttribute("formula", formula ? "1" : "0");
        }

        if (formulaRange) {
            writer.writeUriAttribute("formulaRange", formulaRange ? "1" : "0");
        }

        if (unlockedFormula) {
            writer.writeUriAttribute("unlockedFormula", unlockedFormula ? "1" : "0");
        }

        if (emptyCellReference) {
            writer.writeUriAttribute("emptyCellReference", emptyCellReference ? "1" : "0");
        }

        if (listDataValidation) {
            writer.writeUriAttribute("listDataValidation", listDataValidation ? "1" : "0");
        }

        if (calculatedColumn) {
            writer.writeUriAttribute("calculatedColumn", calculatedColumn ? "1" : "0");
        }

        // Closes the element opened above; it is always written without children.
        writer.writeEndElement();
    }
}
