/*
 * Reads and writes a defined-name element made of fifteen attributes plus the element's text body.
 * readAttributes fills the string, boolean and unsigned 32-bit fields. parseElement then takes the
 * body from the first node after the start tag; no child elements are parsed. writeElement always
 * writes name, writes every other attribute only when it differs from the default that reset sets,
 * and closes with the body text.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class DefinedNameElement extends ElementBase3
{
    public static abstract class DefinedNameHandler extends Delegate
    {
    }

    public static abstract class DefinedNameFactory extends Delegate
    {
    }

    private String name;
    private String comment;
    private String customMenu;
    private String description;
    private String help;
    private String statusBar;
    /**
     * Unsigned 32-bit sheet index; 4294967295 marks it as unset and keeps it out of the output.
     */
    private long localSheetId;
    private boolean hidden;
    private boolean function;
    private boolean vbProcedure;
    private boolean xlm;
    private long functionGroupId;
    private String shortcutKey;
    private boolean publishToServer;
    private boolean workbookParameter;
    /**
     * Text content of the element, read from the node right after the start tag.
     */
    private String bodyText;

    @Override
    protected void parseElement(XmlReader reader)
    {
        reader.getLocalName();
        readAttributes(reader);
        // A self-closing element has no body, so bodyText keeps whatever it held.
        if (reader.isEmptyElement())
        {
            return;
        }
        // Moves to the first node inside the element; for a body such as Sheet1!$A$1 this is the
        // text node, whose value becomes bodyText.
        reader.read();
        bodyText = reader.getValue();
    }

    /**
     * Looks up each attribute first by its written name, then through qualifiedName; namespace
     * declarations and names not in the table are ignored. String attributes are stored as read,
     * booleans go through parseBoolean, and the two ids go through parseLong with a 32-bit mask.
     * The reader ends back on the element so parseElement can check isEmptyElement.
     */
    private void readAttributes(final XmlReader reader)
    {
        boolean parsed;
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }
            parsed = true;
            switch (attributeNames.indexOf(reader.getName()))
            {
                case 0:
                    name = reader.getValue();
                    break;
                case 1:
                    comment = reader.getValue();
                    break;
                case 2:
                    customMenu = reader.getValue();
                    break;
                case 3:
                    description = reader.getValue();
                    break;
                case 4:
                    help = reader.getValue();
                    break;
                case 5:
                    statusBar = reader.getValue();
                    break;
                case 6:
                    // Masking to 32 bits means a parsed -1 becomes 4294967295, the same as the
                    // unset marker.
                    localSheetId = XmlValueConverter.parseLong(reader.getValue()) & 0xffffffffL;
                    break;
                case 7:
                    hidden = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                case 8:
                    function = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                case 9:
                    vbProcedure = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                case 10:
                    xlm = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                case 11:
                    functionGroupId = XmlValueConverter.parseLong(reader.getValue()) & 0xffffffffL;
                    break;
                case 12:
                    shortcutKey = reader.getValue();
                    break;
                case 13:
                    publishToServer = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                case 14:
                    workbookParameter = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                default:
                    parsed = false;
                    break;
            }
            if (!parsed)
            {
                switch (attributeNames.indexOf(qualifiedName(reader)))
                {
                    case 0:
                        name = reader.getValue();
                        break;
                    case 1:
                        comment = reader.getValue();
                        break;
                    case 2:
                        customMenu = reader.getValue();
                        break;
                    case 3:
                        description = reader.getValue();
                        break;
                    case 4:
                        help = reader.getValue();
                        break;
                    case 5:
                        statusBar = reader.getValue();
                        break;
                    case 6:
                        localSheetId = XmlValueConverter.parseLong(reader.getValue()) & 0xffffffffL;
                        break;
                    case 7:
                        hidden = XmlValueConverter.parseBoolean(reader.getValue());
                        break;
                    case 8:
                        function = XmlValueConverter.parseBoolean(reader.getValue());
                        break;
                    case 9:
                        vbProcedure = XmlValueConverter.parseBoolean(reader.getValue());
                        break;
                    case 10:
                        xlm = XmlValueConverter.parseBoolean(reader.getValue());
                        break;
                    case 11:
                        functionGroupId = XmlValueConverter.parseLong(reader.getValue()) & 0xffffffffL;
                        break;
                    case 12:
                        shortcutKey = reader.getValue();
                        break;
                    case 13:
                        publishToServer = XmlValueConverter.parseBoolean(reader.getValue());
                        break;
                    case 14:
                        workbookParameter = XmlValueConverter.parseBoolean(reader.getValue());
                        break;
                }
            }
        }
        reader.moveToElement();
    }

    public DefinedNameElement(final XmlReader reader)
    {
        parseFrom(reader);
    }

    public DefinedNameElement()
    {
        initDefaults();
    }

    /**
     * Sets both ids to 4294967295, the largest unsigned 32-bit value, and every flag to false,
     * which are exactly the values writeElement leaves out; the string attributes are untouched.
     */
    @Override
    protected void reset()
    {
        localSheetId = 4294967295L;
        hidden = false;
        function = false;
        vbProcedure = false;
        xlm = false;
        functionGroupId = 4294967295L;
        publishToServer = false;
        workbookParameter = false;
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
        // name is written unconditionally; the other strings are written only when non-null.
        writer.writeUriAttribute("name", name);
        if (comment != null)
        {
            writer.writeUriAttribute("comment", comment);
        }
        if (customMenu != null)
        {
            writer.writeUriAttribute("customMenu", customMenu);
        }
        if (description != null)
        {
            writer.writeUriAttribute("description", description);
        }
        if (help != null)
        {
            writer.writeUriAttribute("help", help);
        }
        if (statusBar != null)
        {
            writer.writeUriAttribute("statusBar", statusBar);
        }
        // Comparing the low 32 bits with 4294967295 decides whether the id is present; an id of 2
        // gives localSheetId="2".
        if ((localSheetId & 0xffffffffL) != 4294967295L)
        {
            writer.writeUriAttribute("localSheetId",
                XmlValueConverter.uintToString(
                    localSheetId));
        }
        // Each flag is written only when true, so its text is always "1".
        if (hidden)
        {
            writer.writeUriAttribute("hidden", hidden ? "1" : "0");
        }
        if (function)
        {
            writer.writeUriAttribute("function", function ? "1" : "0");
        }
        if (vbProcedure)
        {
            writer.writeUriAttribute("vbProcedure", vbProcedure ? "1" : "0");
        }
        if (xlm)
        {
            writer.writeUriAttribute("xlm", xlm ? "1" : "0");
        }
        if ((functionGroupId & 0xffffffffL) != 4294967295L)
        {
            writer.writeUriAttribute("functionGroupId",
                XmlValueConverter.uintToString(
                    functionGroupId));
        }
        if (shortcutKey != null)
        {
            writer.writeUriAttribute("shortcutKey", shortcutKey);
        }
        if (publishToServer)
        {
            writer.writeUriAttribute("publishToServer", publishToServer ? "1" : "0");
        }
        if (workbookParameter)
        {
            writer.writeUriAttribute("workbookParameter", workbookParameter ? "1" : "0");
        }
        // The body text goes after all attributes and just before the end tag.
        writer.writeString(bodyText);
        writer.writeEndElement();
    }

    /**
     * The order sets the case labels in readAttributes: index 0 is name and 14 is
     * workbookParameter.
     */
    private static final AttributeNameTable attributeNames = new
        AttributeNameTable(
        "name",
        "comment",
        "customMenu",
        "description",
        "help",
        "statusBar",
        "localSheetId",
        "hidden",
        "function",
        "vbProcedure",
        "xlm",
        "functionGroupId",
        "shortcutKey",
        "publishToServer",
        "workbookParameter");

    public final String getName()
    {
        return name;
    }

    public final String getBodyText()
    {
        return bodyText;
    }
}
