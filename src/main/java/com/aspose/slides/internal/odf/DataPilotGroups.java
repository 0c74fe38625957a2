/*
 * Holds one grouping definition: a source field name, start and end bounds given either as dates
 * or as plain values, a step, a grouped-by mode and a list of group children. parseElement fills
 * the scalar fields through readAttributes. It then walks the element's content, turning each
 * data-pilot-group child into a DataPilotGroupElementData appended to groups and skipping any
 * other child. reset gives step, groupedBy and the list their starting values. writeElement writes
 * the attributes first and then the groups in list order.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

import java.util.Iterator;

public class DataPilotGroups extends ElementBase3
{
    private String sourceFieldName;
    private String dateStart;
    private String start;
    private String dateEnd;
    private String end;
    /**
     * NaN after reset means no step was read, yet writeElement still writes it.
     */
    private double step;
    /**
     * Numeric code made by GroupedByConverter.fromString and turned back into text by its
     * toXmlString; reset starts it at 0.
     */
    private int groupedBy;
    /**
     * Assigned only in reset and only appended to while parsing, so it keeps document order;
     * parseElement needs reset to have created it, or addItem would hit null.
     */
    private List<DataPilotGroupElementData> groups;
    private DataPilotGroupElementData.DataPilotGroupAddDelegate addGroupDelegate;
    private DataPilotGroupElementData.DataPilotGroupSetDelegate appendGroupDelegate;
    /**
     * Index 0 is matched against child local names in parseElement, indexes 1 to 7 against
     * attribute names in readAttributes; the case numbers in both methods depend on this order.
     */
    private static final AttributeNameTable attributeNames = new AttributeNameTable("data-pilot-group", "table:source-field-name", "table:date-start", "table:start", "table:date-end", "table:end", "table:step", "table:grouped-by");

    @Override
    protected void parseElement(XmlReader xmlReader)
    {
        String elementName = xmlReader.getLocalName();
        readAttributes(xmlReader);

        // A self-closing element has no children, so the group list stays as reset left it.
        if (xmlReader.isEmptyElement())
        {
            return;
        }

        // After skip() the reader already stands on the next node, so read() is not called again.
        // Node type 1 is an element, 15 an end element.
        boolean skipped = false;
        while ((skipped && !xmlReader.isEof() || xmlReader.read())
                && (xmlReader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(xmlReader.getLocalName(), elementName)))
        {
            skipped = false;

            if (xmlReader.getNodeType() == XmlReader.ELEMENT)
            {
                switch (attributeNames.indexOf(xmlReader.getLocalName()))
                {
                    // Only a data-pilot-group child is parsed, handed to the
                    // DataPilotGroupElementData constructor at the reader's current position;
                    // skipped stays false, so the next pass advances with read().
                    case 0:
                        // This local variable shadows the field, which is why the add goes through
                        // this.groups.
                        DataPilotGroupElementData groups = new DataPilotGroupElementData(xmlReader);
                        this.groups.addItem(groups);
                        break;
                    default:
                        xmlReader.skip();
                        skipped = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader xmlReader)
    {
        boolean matched;
        while (xmlReader.moveToNextAttribute())
        {
            matched = true;

            // xmlns declarations are passed over before any lookup.
            if ("xmlns".equals(xmlReader.getPrefix()))
            {
                continue;
            }

            int index = attributeNames.indexOf(xmlReader.getName());

            switch (index)
            {
                case 1:
                    sourceFieldName = xmlReader.getValue();
                    break;
                case 2:
                    dateStart = xmlReader.getValue();
                    break;
                case 3:
                    start = xmlReader.getValue();
                    break;
                case 4:
                    dateEnd = xmlReader.getValue();
                    break;
                case 5:
                    end = xmlReader.getValue();
                    break;
                case 6:
                    // The parsed number replaces the NaN that reset set.
                    step = parseDouble(xmlReader.getValue());
                    break;
                case 7:
                    groupedBy = GroupedByConverter.fromString(xmlReader.getValue());
                    break;
                default:
                    matched = false;
                    break;
            }

            if (!matched)
            {
                // Retry with the attribute name as resolved by the base class.
                index = attributeNames.indexOf(qualifiedName(xmlReader));

                switch (index)
                {
                    case 1:
                        sourceFieldName = xmlReader.getValue();
                        break;
                    case 2:
                        dateStart = xmlReader.getValue();
                        break;
                    case 3:
                        start = xmlReader.getValue();
                        break;
                    case 4:
                        dateEnd = xmlReader.getValue();
                        break;
                    case 5:
                        end = xmlReader.getValue();
                        break;
                    case 6:
                        step = parseDouble(xmlReader.getValue());
                        break;
                    case 7:
                        groupedBy = GroupedByConverter.fromString(xmlReader.getValue());
                        break;
                    default:
                        break;
                }
            }
        }

        // Back on the element node, so the following isEmptyElement call reads the element and not
        // its last attribute.
        xmlReader.moveToElement();
    }

    public DataPilotGroups(XmlReader reader)
    {
        parseFrom(reader);
    }

    public DataPilotGroups()
    {
        initDefaults();
    }

    @Override
    protected void reset()
    {
        // Starting values are step NaN, groupedBy 0 and a new empty list; the five string fields
        // are not cleared here.
        this.step = Double.NaN;
        this.groupedBy = 0;
        groups = new List<DataPilotGroupElementData>();
    }

    @Override
    protected void initDelegates()
    {
        addGroupDelegate = new DataPilotGroupElementData.DataPilotGroupAddDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotGroupsElementData.AddDataPilotGroupInternal()";
            }
        };

        appendGroupDelegate = new DataPilotGroupElementData.DataPilotGroupSetDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotGroupsElementData.AppendDataPilotGroupInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotGroupElementData)";
            }
        };
    }

    @Override
    protected void createChildren()
    {
    }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        // source-field-name is written unconditionally, while the four bounds below appear only
        // when non-null, so an input with only table:start comes back with just that bound.
        writer.writeUriAttribute("table:source-field-name", sourceFieldName);

        if(dateStart != null)
            writer.writeUriAttribute("table:date-start", dateStart);

        if(start != null)
            writer.writeUriAttribute("table:start", start);

        if(dateEnd != null)
            writer.writeUriAttribute("table:date-end", dateEnd);

        if(end != null)
            writer.writeUriAttribute("table:end", end);

        // Step and grouped-by are always written, so a step that was never read goes out as
        // whatever doubleToString gives for NaN.
        writer.writeUriAttribute("table:step", XmlValueConverter.doubleToString(step));
        writer.writeUriAttribute("table:grouped-by", GroupedByConverter.toXmlString(groupedBy));

        // Groups follow the attributes, each written under the table prefix with local name
        // data-pilot-group, in the order they were parsed.
        Iterator<DataPilotGroupElementData> iterator = groups.iterator();
        try
        {
            while (iterator.hasNext())
            {
                iterator.next().writeElement("table", writer, "data-pilot-group");
            }
        }
        finally
        {
            // The iterator is disposed in finally, even when writing a group throws, but only if
            // it implements IDisposable.
            if (TypeCasts.isInstanceOf(iterator, IDisposable.class))
            {
                ((IDisposable) iterator).dispose();
            }
        }

        writer.writeEndElement();
    }

    public abstract static class AppendGroupDelegate extends Delegate
    {
    }

    public abstract static class AddGroupDelegate extends Delegate
    {
    }
}
