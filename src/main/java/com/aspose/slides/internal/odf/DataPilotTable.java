/*
 * Reads and writes an element made only of five attributes. readAttributes fills the fields,
 * parseElement then skips every child element, and writeElement emits the attributes with no
 * children. useLabels and linkToSourceData get defaults in reset and are written only when they
 * differ from them, while the other three are always written.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class DataPilotTable extends ElementBase3
{
    /**
     * Holds raw attribute text, stored as read and null when absent.
     */
    private String function;

    private String sourceCellRangeAddresses;

    private String targetCellAddress;

    /**
     * Code from GrandTotalConverter; defaultUseLabels is the code for "none".
     */
    private int useLabels;

    private boolean linkToSourceData;

    public static final int defaultUseLabels = GrandTotalConverter.fromString("none");
    /**
     * Only attribute names are listed, and the child switch has no case, so no child element is
     * kept.
     */
    private static final AttributeNameTable attributeNames =
        new AttributeNameTable("table:function", "table:source-cell-range-addresses", "table:target-cell-address", "table:use-labels", "table:link-to-source-data");

    @Override
    protected void parseElement(XmlReader reader)
    {
        String tagName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) return;
        boolean isRead = false;

        // After skip() the current node is reused unless input has ended; otherwise read()
        // advances. Scanning stops at the end tag whose local name equals tagName.
        while ((isRead && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), tagName)))
        {
            isRead = false;
            if (reader.getNodeType() == XmlReader.ELEMENT)
                switch (attributeNames.indexOf(reader.getLocalName()))
                {
                    // With only a default branch, each child element is skipped with its subtree.
                    default:
                        isRead = true;
                        reader.skip();
                        break;
                }
        }
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            boolean isKnown = true;
            // Looked up first by the name as written, e.g. "table:use-labels" gives 3; a miss is
            // retried with qualifiedName(reader) and otherwise ignored.
            switch (attributeNames.indexOf(reader.getName()))
            {
                case 0:
                    function = reader.getValue();
                    break;
                case 1:
                    sourceCellRangeAddresses = reader.getValue();
                    break;
                case 2:
                    targetCellAddress = reader.getValue();
                    break;
                case 3:
                    useLabels = GrandTotalConverter.fromString(reader.getValue());
                    break;
                case 4:
                    // Any later table:link-to-source-data attribute overwrites this value, as with
                    // every field here.
                    linkToSourceData = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                default:
                    isKnown = false;
                    break;
            }

            // retry with the name given by readNextName
            if (!isKnown)
                switch (attributeNames.indexOf(qualifiedName(reader)))
                {
                    case 0:
                        function = reader.getValue();
                        break;
                    case 1:
                        sourceCellRangeAddresses = reader.getValue();
                        break;
                    case 2:
                        targetCellAddress = reader.getValue();
                        break;
                    case 3:
                        useLabels = GrandTotalConverter.fromString(reader.getValue());
                        break;
                    case 4:
                        linkToSourceData = XmlValueConverter.parseBoolean(reader.getValue());
                        break;
                }
        }

        // Moves back from the last attribute to the element, so the isEmptyElement check and
        // end-tag search in parseElement act on the element.
        reader.moveToElement();
    }

    public DataPilotTable(XmlReader reader)
    {
        super();
        parseFrom(reader);
    }

    public DataPilotTable()
    {
        super();
        initDefaults();
    }

    @Override
    protected void reset()
    {
        // writeElement omits both fields at these values: the "none" code for useLabels and false
        // for linkToSourceData.
        useLabels = defaultUseLabels;
        linkToSourceData = false;
    }

    @Override
    protected void initDelegates()
    {
    }

    @Override
    protected void createChildren()
    {
    }

    @Override
    public void writeElement(String xmlnsPrefix, UriMappingWriter writer, String elementName)
    {
        writer.writeStartElement(xmlnsPrefix, elementName, null);
        // These three are written with no guard, unlike the two attributes below.
        writer.writeUriAttribute("table:function", function);
        writer.writeUriAttribute("table:source-cell-range-addresses", sourceCellRangeAddresses);
        writer.writeUriAttribute("table:target-cell-address", targetCellAddress);
        if (useLabels != defaultUseLabels)
            writer.writeUriAttribute("table:use-labels", GrandTotalConverter.toXmlValue(useLabels));
        // Only true is written, so this branch always writes "true".
        if (linkToSourceData)
            writer.writeUriAttribute("table:link-to-source-data", linkToSourceData ? "true" : "false");

        writer.writeEndElement();
    }

    public abstract static class AppendDelegate extends Delegate
    {
    }

    public abstract static class AddDelegate extends Delegate
    {
    }

	public static abstract class SetDelegate extends com.aspose.slides.ms.System.Delegate
	{
	}
}
