/*
 * Reads and writes a table calculation-settings element. The reader constructor parses five
 * boolean attributes, a null-year number and optional null-date and iteration children into
 * fields, and writeElement writes them back. Most attributes are written only when they differ
 * from the values reset assigns. Attribute and child names share one lookup table: parseElement
 * acts on indexes 0 and 1, and readAttributes acts on indexes 2 to 7. readAttributes runs before
 * the child loop and returns the reader to the element node, which the loop depends on.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

public class CalculationSettings extends ElementBase3
{
    /// <summary>
    ///    Value of the table:case-sensitive attribute.
    /// </summary>
    private boolean caseSensitive;

    /// <summary>
    ///    Value of the table:precision-as-shown attribute.
    /// </summary>
    private boolean precisionAsShown;

    /// <summary>
    ///    Value of the table:search-criteria-must-apply-to-whole-cell attribute.
    /// </summary>
    private boolean searchCriteriaWholeCell;

    /// <summary>
    ///    Value of the table:automatic-find-labels attribute.
    /// </summary>
    private boolean automaticFindLabels;

    /// <summary>
    ///    Value of the table:use-regular-expressions attribute.
    /// </summary>
    private boolean useRegularExpressions;

    /// <summary>
    ///    Value of the table:null-year attribute, kept as an unsigned 32-bit value.
    /// </summary>
    private long nullYear;

    /// <summary>
    ///    The null-date child element.
    /// </summary>
    private CellValueElement nullDate;

    /// <summary>
    ///    The iteration child element.
    /// </summary>
    private Iteration iteration;

    public abstract static class Setter
        extends com.aspose.slides.ms.System.Delegate
    {
    }

    public abstract static class Adder
        extends com.aspose.slides.ms.System.Delegate
    {
    }

    /**
     * Built in initDelegates; each object only answers getDelegateId with a fixed identifier
     * string.
     */
    private CellValueElement.ValueSelectorListener nullDateAdder;
    private CellValueElement.ValueListener nullDateSetter;
    private Iteration.Adder iterationAdder;
    private Iteration.Setter iterationSetter;
    
    /**
     * Indexes 0-1 are child element names matched in parseElement and indexes 2-7 are attribute
     * names matched in readAttributes. The case labels in both methods depend on this order, so
     * reordering entries means renumbering them.
     */
    private static final com.aspose.slides.internal.xmlnames.AttributeNameTable ATTRIBUTE_NAMES = new com.aspose.slides.internal.xmlnames.AttributeNameTable
        (
            "null-date",
            "iteration",
            "table:case-sensitive",
            "table:precision-as-shown",
            "table:search-criteria-must-apply-to-whole-cell",
            "table:automatic-find-labels",
            "table:use-regular-expressions",
            "table:null-year"
        );
    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        // Captured up front so the loop can still recognise this element's own end tag after the
        // reader has moved into the children.
        final String elementName = reader.getName();
        readAttributes(reader);
        // An empty element has no end tag, so running the loop would read past it into the
        // parent's remaining content.
        if(reader.isEmptyElement())
        {
            return;
        }
        // Set after reader.skip(), which already leaves the reader on the node after the skipped
        // subtree. The loop condition then tests that node instead of calling read() and losing
        // it. At end of input, read() is called and ends the loop.
        boolean skipped = false;
        // Reads the next node unless an unexpected node already moved the reader on;
        // node type 15 is an end tag, which closes this element when its name matches.
        while ((skipped && !reader.isEof() || reader.read())
            && (reader.getNodeType() != XmlReader.END_ELEMENT || !com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getName(), elementName)))
        {
            skipped = false;
            // node type 1 is an element
            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                // Only null-date and iteration are kept, and a repeated child replaces the earlier
                // one. Any other index, including the attribute indexes 2-7, falls to default and
                // its whole subtree is skipped.
                switch (ATTRIBUTE_NAMES.indexOf(reader.getName()))
                {
                    case 0:
                        {
                            // The child constructor takes over the reader to parse the child.
                            // skipped stays false, so the next pass calls read() to move on.
                            nullDate = new CellValueElement(reader);
                            break;
                        }
                    case 1:
                        {
                            iteration = new Iteration(reader);
                            break;
                        }
                    default:
                        {
                            reader.skip();
                            skipped = true;
                            break;
                        }
                }
            }
        }
    }

    /**
     * Walks each attribute of the current element and matches it first on reader.getName(). When
     * that finds none of indexes 2-7, it matches again on the name from qualifiedName(reader), so
     * one attribute can be recognised in either form. Unmatched attributes are ignored, and their
     * fields keep their current values.
     */
    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        for (; reader.moveToNextAttribute(); )
        {
            // Namespace declarations carry no settings and are skipped before lookup.
            if (("xmlns").equals((reader.getPrefix())))
                continue;
            boolean handled = true;
            switch (ATTRIBUTE_NAMES.indexOf(reader.getName()))
            {
                case 2:
                    {
                        caseSensitive = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(reader.getValue());
                        break;
                    }
                case 3:
                    {
                        precisionAsShown = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(reader.getValue());
                        break;
                    }
                case 4:
                    {
                        searchCriteriaWholeCell = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(reader.getValue());
                        break;
                    }
                case 5:
                    {
                        automaticFindLabels = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(reader.getValue());
                        break;
                    }
                case 6:
                    {
                        useRegularExpressions = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(reader.getValue());
                        break;
                    }
                case 7:
                    {
                        // The parsed value is masked to its low 32 bits: "1930" stays 1930, while
                        // "-1" becomes 4294967295. This is the unsigned range that writeElement
                        // formats with uintToString.
                        nullYear = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
                        break;
                    }
                default: handled = false; break;
            }
            if (handled)
                continue;
            // Second lookup for attributes whose raw name did not match. An index outside 2-7 hits
            // no case, and the attribute is dropped.
            int nameIndex = ATTRIBUTE_NAMES.indexOf(qualifiedName(reader));
            switch (nameIndex)
            {
                case 2:
                    {
                        caseSensitive = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(reader.getValue());
                        break;
                    }
                case 3:
                    {
                        precisionAsShown = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(reader.getValue());
                        break;
                    }
                case 4:
                    {
                        searchCriteriaWholeCell = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(reader.getValue());
                        break;
                    }
                case 5:
                    {
                        automaticFindLabels = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(reader.getValue());
                        break;
                    }
                case 6:
                    {
                        useRegularExpressions = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(reader.getValue());
                        break;
                    }
                case 7:
                    {
                        nullYear = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseLong(reader.getValue())  & 0xFFFFFFFFL;
                        break;
                    }
            }
        }
        // Returns from the last attribute to the element node, so parseElement's isEmptyElement
        // check and the following read() start from the element itself.
        reader.moveToElement();
    }

    /**
     * Builds the settings from the element at the reader's position through the inherited
     * parseFrom.
     */
    public CalculationSettings(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        parseFrom(reader);
    }

    public CalculationSettings()
    {
        initDefaults();
    }

    /**
     * These values must match the conditions in writeElement, which omits each attribute equal to
     * its value here. caseSensitive is not set here and keeps Java's false, but writeElement
     * writes it in every case.
     */
    @Override
    protected void reset()
    {
        precisionAsShown = false;
        searchCriteriaWholeCell = true;
        automaticFindLabels = true;
        useRegularExpressions = true;
        nullYear = 1930;
    }

    @Override
    protected void initDelegates()
    {
        nullDateAdder = new CellValueElement.ValueSelectorListener()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_CalculationSettingsElementData.AddNullDateInternal()";
            }

        };
        nullDateSetter = new CellValueElement.ValueListener() {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_CalculationSettingsElementData.SetNullDateInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_NullDateElementData)";
            }
        };
        iterationAdder = new Iteration.Adder()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_CalculationSettingsElementData.AddIterationInternal()";
            }

        };
        iterationSetter = new Iteration.Setter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_CalculationSettingsElementData.SetIterationInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_IterationElementData)";
            }
        };
    }

    @Override
    protected void createChildren()
    {
    }

    /**
     * Writes the start tag, then attributes, then the null-date and iteration children under the
     * table prefix, then the end tag. Attributes come first because starting a child element
     * closes the start tag.
     */
    @Override
    public void writeElement(String prefix, com.aspose.slides.internal.markup.UriMappingWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);
        writer.writeUriAttribute("table:case-sensitive", caseSensitive ? "true" : "false");
        // Each attribute from here on is written only when it differs from its reset value. The
        // ternary therefore always yields the non-default text; for example, precisionAsShown true
        // writes "true".
        if (precisionAsShown)
        {
            writer.writeUriAttribute("table:precision-as-shown", precisionAsShown ? "true" : "false");
        }
        if (!searchCriteriaWholeCell)
        {
            writer.writeUriAttribute("table:search-criteria-must-apply-to-whole-cell", searchCriteriaWholeCell ? "true" : "false");
        }
        if (!automaticFindLabels)
        {
            writer.writeUriAttribute("table:automatic-find-labels", automaticFindLabels ? "true" : "false");
        }
        if (!useRegularExpressions)
        {
            writer.writeUriAttribute("table:use-regular-expressions", useRegularExpressions ? "true" : "false");
        }
        // The mask applies the same unsigned view as parsing; 1930, the reset value, is left out.
        if ((nullYear & 0xFFFFFFFFL) != 1930)
        {
            writer.writeUriAttribute("table:null-year", com.aspose.slides.ms.System.Xml.XmlValueConverter.uintToString(nullYear));            
        }
        if (nullDate != null)
        {
            nullDate.writeElement("table", writer, "null-date");
        }
        if (iteration != null)
        {
            iteration.writeElement("table", writer, "iteration");
        }
        writer.writeEndElement();
    }

}
