/*
 * Parses and writes a choice element made of an optional "name" attribute, any number of "if"
 * branches and at most one "else" branch. parseElement appends each "if" child as a
 * WhenElementData in document order and stores an "else" child as a LayoutNodeElement2, replacing
 * any earlier one; other children are skipped. writeElement emits name only when it is non-empty,
 * then the if branches in order, then the else branch if present. reset supplies the empty name
 * and the empty branch list that parsing and writing rely on.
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

/// <summary>
/// schema: dgm
/// </summary>
public class ShapeRecord extends ElementBase3
{
    /**
     * Empty after reset, which is why writeElement leaves the attribute out when it is "".
     */
    private String name;
    /**
     * Branches in document order; getIfs and writeElement keep this order.
     */
    private List<WhenElementData> ifs;
    /**
     * Only the last "else" child read is kept.
     */
    private LayoutNodeElement2 elseElement;
    private WhenElementData.Adder addIfDelegate;
    private WhenElementData.Setter appendIfDelegate;
    private LayoutNodeElement2.ChildFactory addElseDelegate;
    private LayoutNodeElement2.ChildSetter setElseDelegate;

    /**
     * Indices 0 and 1 are child names and index 2 is the "name" attribute, so each lookup handles
     * only its own range.
     */
    private static final AttributeNameTable childNames = new AttributeNameTable(
        "if", "else", "name");

    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        // Recorded before the attribute walk so the matching end tag can be recognized.
        final String elementName = reader.getLocalName();
        fillStructure(reader);

        // A self-closing element leaves ifs empty and elseElement null.
        if (reader.isEmptyElement()) {
            return;
        }

        boolean isRead = false;
        // skip() already advances past the unknown subtree, so isRead lets the loop check the
        // current node instead of reading past it.
        while ((isRead && !(reader.isEof()) ||
            reader.read()))
        {
            isRead = false;
            if (reader.getNodeType() == XmlReader.END_ELEMENT) {
                // Only this element's end tag stops the loop; branch end tags are consumed by the
                // branch parsers.
                if (StringHelper.equalsOrdinal(
                    reader.getLocalName(), elementName)) {
                    break;
                }
            }

            if (reader.getNodeType() == XmlReader.ELEMENT) {
                switch (childNames.indexOf(
                    reader.getLocalName())) {
                    case 0:
                        {
                            // For example, three "if" children yield three list entries in the
                            // same order.
                            final WhenElementData iff =
                                new WhenElementData(reader);
                            ifs.addItem(iff);
                        }
                        break;

                    case 1:
                        {
                            // A second "else" child overwrites the first instead of raising an
                            // error.
                            elseElement = new LayoutNodeElement2(reader);
                        }
                        break;

                    default:
                        reader.skip();
                        isRead = true;
                        break;
                }
            }
        }
    }

    private void fillStructure(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        // Namespace declarations are skipped; only index 2 ("name") is stored.
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean handled = true;

            // The plain attribute name is tried first, and qualifiedName is the fallback when that
            // name is not in the table.
            switch (childNames.indexOf(
                reader.getName())) {
                case 2:
                    {
                        name = reader.getValue();
                    }
                    break;

                default:
                    handled = false;
                    break;
            }

            if (!handled) {

                switch (childNames.indexOf(qualifiedName(reader))) {
                    case 2:
                        name = reader.getValue();
                        break;

                    default:
                        break;
                }
            }
        }

        // Puts the reader back on the element so isEmptyElement and the child loop work on the
        // element itself.
        reader.moveToElement();
    }

    /**
     * Initialize element of CT_ChooseElementData
     * @param reader The parent xml stream
     */
    public ShapeRecord(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        parseFrom(reader);
    }

    /**
     * Create the empty xml element of CT_ChooseElementData which might only return inner properties and sub xml
     * elements.
     */
    public ShapeRecord()
    {
        initDefaults();
    }

    @Override
    protected void reset()
    {
        name = "";
        // parseElement appends to this list, so it must exist before parsing.
        ifs = new List<WhenElementData>();
    }

    @Override
    protected void initDelegates()
    {
        // These four delegates only report fixed identifiers through getDelegateId and override
        // nothing else.
        addIfDelegate = new WhenElementData.Adder()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_ChooseElementData.AddIfInternal()";
            }
        };

        appendIfDelegate = new WhenElementData.Setter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_ChooseElementData.AppendIfInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_WhenElementData)";
            }
        };

        addElseDelegate = new LayoutNodeElement2.ChildFactory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_ChooseElementData.AddElseInternal()";
            }
        };

        setElseDelegate = new LayoutNodeElement2.ChildSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_ChooseElementData.SetElseInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_OtherwiseElementData)";
            }
        };
    }

    @Override
    protected void createChildren()
    {
    }

    @Override
    public void writeElement(String targetNS, UriMappingWriter writer, String name)
    {
        writer.writeStartElement(targetNS, name, null);

        // A name of "" is treated as absent and produces no attribute.
        if (!("".equals(getName()))) {
            writer.writeUriAttribute("name", getName());
        }

        // The if branches are written first, in list order, and always before the else branch.
        Iterator iterator = ifs.iterator();
        try {
            while (iterator.hasNext()) {
                ((WhenElementData) iterator.next()).writeElement("dgm", writer, "if");
            }
        } finally {
            // Runs in finally, so an iterator that implements IDisposable is released even if a
            // branch write throws.
            if (TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        // The else branch goes last and only when one was parsed.
        if (elseElement != null) {
            elseElement
                .writeElement(
                    "dgm", writer, "else");
        }

        writer.writeEndElement();
    }

    /**
     * Get the "name" which should be a conformed uri attribute.
     *
     * @return The result.
     */
    public final String getName()
    {
        return name;
    }

    /**
     * Get the "ifs".
     *
     * @return The result.
     */
    public final WhenElementData[] getIfs()
    {
        // Returns the branches in parse order; with no "if" children the array is empty.
        return ifs.toArray(new WhenElementData[0]);
    }

    /**
     * Get the "else".
     *
     * @return The result.
     */
    public final LayoutNodeElement2 getElse()
    {
        // Null when no "else" child was read.
        return elseElement;
    }
}
