/*
 * Reads and writes a chart subtitle element: four string attributes and at most one text paragraph
 * child. parseElement stores the attributes through readAttributes, then turns a child with local
 * name p into a ParagraphElement and skips every other child. writeElement writes the non-null
 * attributes under the caller's namespace and tag name, then the paragraph as text:p, then closes
 * the tag.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class SubtitleElement extends ElementBase3 {
    /**
     * All four attributes are kept as raw strings. svg:x and svg:y are not parsed as numbers, and
     * a null field means the attribute is not written.
     */
    private String cellRange;
    private String x;
    private String y;
    private String styleName;

    /**
     * Only one paragraph is held. With several p children each one replaces the previous, so only
     * the last is written back.
     */
    private ParagraphElement paragraph;
    /**
     * Created in initDelegates. Each overrides only getDelegateId, returning a fixed identifier
     * string.
     */
    private ParagraphElement.AddDelegate addParagraphDelegate;
    private ParagraphElement.SetDelegate setParagraphDelegate;
    /**
     * Index 0 is matched against child local names and indexes 1-4 against full attribute names. A
     * child text:p gives 0, and the attribute svg:y gives 3.
     */
    private static final AttributeNameTable attributeKeys = new AttributeNameTable(
             new String[]{"p", "table:cell-range", "svg:x", "svg:y", "chart:style-name"});

    @Override
    protected void parseElement(XmlReader reader) {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // after skip() the reader already stands on the next node, so it is not read again
        for (boolean finishRead = false; (finishRead && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(),
                         elementName));) {
            finishRead = false;
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                // The next pass calls read() after the paragraph is built, so ParagraphElement
                // must leave the reader on the paragraph's last node for the next sibling to be
                // seen.
                switch (attributeKeys.indexOf(reader.getLocalName())) {
                    case 0:
                    {
                         paragraph = new ParagraphElement(reader);
                        break;
                    }
                    default:
                        // Every other child is skipped whole, and finishRead stops the loop from
                        // reading past the node skip() landed on.
                        reader.skip();
                        finishRead = true;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean flag = true;
            // Index 0 is a child name, so it falls to default. An attribute literally named p is
            // ignored by both lookups.
            switch (attributeKeys.indexOf(reader.getName())) {
                case 1:
                     cellRange = reader.getValue();
                    break;

                case 2:
                     x = reader.getValue();
                    break;

                case 3:
                     y = reader.getValue();
                    break;

                case 4:
                     styleName = reader.getValue();
                    break;

                default:
                    flag = false;
                    break;
            }

            if (!flag) {
                // Fallback lookup with the name from qualifiedName, for attributes not written
                // with the table's prefixes.
                switch (attributeKeys.indexOf(qualifiedName(reader))) {
                    case 1:
                        cellRange = reader.getValue();
                        break;

                    case 2:
                        x = reader.getValue();
                        break;

                    case 3:
                        y = reader.getValue();
                        break;

                    case 4:
                        styleName = reader.getValue();
                        break;
                }
            }
        }
        // Puts the reader back on the element node before parseElement checks isEmptyElement.
        reader.moveToElement();
    }

    public SubtitleElement(XmlReader reader) {
        parseFrom(reader);
    }

    public SubtitleElement() {
         initDefaults();
    }

    @Override
    protected void reset() {
    }

    @Override
    protected void initDelegates() {
         addParagraphDelegate = new ParagraphElement.AddDelegate()
        {
              public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_SubtitleElementData.AddPInternal()"; }
        };
         setParagraphDelegate = new ParagraphElement.SetDelegate()
        {
              public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_SubtitleElementData.SetPInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_PElementData)"; }
        };
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String namespace, UriMappingWriter writer, String rootTag) {
         writer.writeStartElement(namespace, rootTag, null);

        if ( cellRange != null) {
            writer.writeUriAttribute("table:cell-range",  cellRange);
        }

        if ( x != null) {
            writer.writeUriAttribute("svg:x",  x);
        }

        if ( y != null) {
            writer.writeUriAttribute("svg:y",  y);
        }

        if ( styleName != null) {
            writer.writeUriAttribute("chart:style-name",  styleName);
        }

        if ( paragraph != null) {
            // The paragraph always goes out under the text prefix with tag p, after all the
            // attributes.
            paragraph.writeElement("text", writer, "p");
        }

         writer.writeEndElement();
    }

    public abstract static class AddDelegate extends Delegate
    {
    }

    public abstract static class SetDelegate extends Delegate
    {
    }


}
