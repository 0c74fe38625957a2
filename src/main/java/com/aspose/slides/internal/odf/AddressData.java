/*
 * Holds a postal address as seven optional string attributes and carries it through XML both ways.
 * parseElement reads the attributes through readAttributes, then walks the element's content only
 * to skip every child, stopping at the end tag whose local name matches the opening one.
 * writeElement emits the element again with each non-null field as an unprefixed attribute, in a
 * fixed order.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class AddressData extends ElementBase3
{
    private String address1;
    private String countryRegion;
    private String adminDistrict1;
    private String adminDistrict2;
    private String postalCode;
    private String locality;
    private String isoCountryCode;

    /**
     * A name's position in this table is the key used by both switches in readAttributes, so
     * positions 0 to 6 must stay aligned with the fields those cases assign.
     */
    private static final AttributeNameTable addressFieldNames = new AttributeNameTable
        ("address1", "countryRegion", "adminDistrict1", "adminDistrict2",
         "postalCode", "locality", "isoCountryCode");

    @Override
    protected void parseElement(XmlReader reader)
    {
        // Captured before the attributes are visited, because the reader then moves onto attribute
        // nodes, and the end-tag test below needs the element's own name.
        String localName = reader.getLocalName();
        readAttributes(reader);
        // A self-closing element has no content and no end tag, so reading on would consume the
        // following sibling.
        if (reader.isEmptyElement())
            return;

        // Set after skip(), which already leaves the reader on the next node, so the loop examines
        // that node instead of calling read() and losing it. For example, with children <x/><y/>,
        // skipping x lands on y, and y is inspected without an extra read.
        boolean readNode = false;
        while ((readNode && !reader.isEof()) || reader.read())
        {
            readNode = false;
            // 15: end element
            if (reader.getNodeType() == XmlReader.END_ELEMENT)
            {
                // Every child subtree is skipped whole, so the matching end tag reached here is
                // this element's own.
                if (StringHelper.equalsOrdinal(reader.getLocalName(), localName))
                    break;
                continue;
            }
            // 1: start element
            if (reader.getNodeType() != XmlReader.ELEMENT)
                continue;

            // no child elements are expected; every one is skipped
            switch (addressFieldNames.indexOf(reader.getLocalName()))
            {
                default:
                    reader.skip();
                    readNode = true;
                    break;
            }
        }
    }
    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Only the unprefixed namespace declaration is filtered by exact name. Other
            // attributes whose names are in neither lookup fall through both switches and are
            // ignored.
            if ("xmlns".equals(reader.getName()))
                continue;

            boolean handled = true;
            switch (addressFieldNames.indexOf(reader.getLocalName()))
            {
                case 0:
                    address1 = reader.getValue();
                    break;
                case 1:
                    countryRegion = reader.getValue();
                    break;
                case 2:
                    adminDistrict1 = reader.getValue();
                    break;
                case 3:
                    adminDistrict2 = reader.getValue();
                    break;
                case 4:
                    postalCode = reader.getValue();
                    break;
                case 5:
                    locality = reader.getValue();
                    break;
                case 6:
                    isoCountryCode = reader.getValue();
                    break;
                default:
                    handled = false;
                    break;
            }

            // Fallback for attributes whose local name is not in the table: the qualified name is
            // tried against the same indices, so the same fields are filled.
            if (!handled)
            {
                switch (addressFieldNames.indexOf(qualifiedName(reader)))
                {
                    case 0:
                        address1 = reader.getValue();
                        break;
                    case 1:
                        countryRegion = reader.getValue();
                        break;
                    case 2:
                        adminDistrict1 = reader.getValue();
                        break;
                    case 3:
                        adminDistrict2 = reader.getValue();
                        break;
                    case 4:
                        postalCode = reader.getValue();
                        break;
                    case 5:
                        locality = reader.getValue();
                        break;
                    case 6:
                        isoCountryCode = reader.getValue();
                        break;
                    default:
                        break;
                }
            }
        }
        // Returns the reader from the last attribute to the element node, so parseElement's
        // isEmptyElement check and read loop start from the element.
        reader.moveToElement();
    }

    public AddressData(XmlReader reader) { parseFrom(reader); }

    public AddressData() { initDefaults(); }

    public abstract static class AddressAddDelegate extends Delegate
    {
    }

    public abstract static class AddressSetDelegate extends Delegate
    {
    }

    @Override
    protected void reset()
    {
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
    public void writeElement(String prefix, UriMappingWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);

        // A null field means the attribute was absent, and it is omitted. An empty string read
        // from the input is not null and is written back as an empty attribute. The element itself
        // is written even when all seven fields are null.
        if (address1 != null)
            writer.writeUriAttribute("address1", address1);
        if (countryRegion != null)
            writer.writeUriAttribute("countryRegion", countryRegion);
        if (adminDistrict1 != null)
            writer.writeUriAttribute("adminDistrict1", adminDistrict1);
        if (adminDistrict2 != null)
            writer.writeUriAttribute("adminDistrict2", adminDistrict2);
        if (postalCode != null)
            writer.writeUriAttribute("postalCode", postalCode);
        if (locality != null)
            writer.writeUriAttribute("locality", locality);
        if (isoCountryCode != null)
            writer.writeUriAttribute("isoCountryCode", isoCountryCode);
        writer.writeEndElement();
    }
}
