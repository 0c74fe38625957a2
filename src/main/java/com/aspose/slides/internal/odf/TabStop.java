/*
 * Models one tab stop through nine attributes: position, type, a character, and leader type,
 * style, width, colour, text and text style. parseElement reads these via readAttributes and then
 * skips every child element, because propertyNames lists only attribute names. reset sets type,
 * leader type and leader style to 0, the character to '\0' and the leader text to a single space.
 * writeElement treats each of those values as unset and leaves the attribute out, while position
 * is always written.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class TabStop extends ElementBase3
{
    private String position;
    /**
     * A code from NumberStyleKindConverter.parse. The value 0 is treated as unset and is not
     * written.
     */
    private int type;
    /**
     * '\0' means no character was given and suppresses style:char on output.
     */
    private char leaderChar;
    private int leaderType;
    /**
     * An index from LineStyles.toIndex. The value 0 is not written, and LineStyles.toName converts
     * other values back.
     */
    private int leaderStyle;
    private String leaderWidth;
    private String leaderColor;
    /**
     * Defaults to a single space, and that exact value is never written. A leader-text of " " read
     * from input is therefore dropped on output.
     */
    private String leaderText;
    private String leaderTextStyle;

    @Override
    protected void parseElement(XmlReader reader)
    {
        // Kept so the loop ends at the end element that closes this tab stop.
        String startName = reader.getLocalName();
        readAttributes(reader);
        // A self-closing tab stop has no children and no end tag.
        if (reader.isEmptyElement())
            return;
        // Set after reader.skip(), which already moves the reader forward, so the next pass tests
        // the current node without calling read() again.
        boolean skipNext = false;
        // node type 15 is an end element, 1 is an element
        while ((skipNext && !reader.isEof() || reader.read()) &&
            (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(),
                startName)))
        {
            skipNext = false;
            if (reader.getNodeType() != XmlReader.ELEMENT)
            {
                continue;
            }
            // propertyNames holds only attribute names, so every child element lands in default
            // and is skipped with its subtree.
            switch (propertyNames.indexOf(reader.getLocalName()))
            {
                default:
                {
                    reader.skip();
                    skipNext = true;
                    break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader)
    {
        // Every attribute except xmlns declarations is matched by name against the nine table
        // entries.
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }
            boolean processed = false;
            // Each value goes through its own converter. Type and leader type become integer
            // codes, leader style becomes a LineStyles index, the character is read with
            // parseChar, and the rest are kept as text.
            switch (propertyNames.indexOf(reader.getName()))
            {
                case 0:
                    position = reader.getValue();
                    processed = true;
                    break;
                case 1:
                    type = NumberStyleKindConverter.parse(reader.getValue());
                    processed = true;
                    break;
                case 2:
                    leaderChar = XmlValueConverter.parseChar(reader.getValue());
                    processed = true;
                    break;
                case 3:
                    leaderType = LeaderTypeConverter.parse(reader.getValue());
                    processed = true;
                    break;
                case 4:
                    leaderStyle = LineStyles.toIndex(reader.getValue());
                    processed = true;
                    break;
                case 5:
                    leaderWidth = reader.getValue();
                    processed = true;
                    break;
                case 6:
                    leaderColor = reader.getValue();
                    processed = true;
                    break;
                case 7:
                    leaderText = reader.getValue();
                    processed = true;
                    break;
                case 8:
                    leaderTextStyle = reader.getValue();
                    processed = true;
                    break;
                default:
                    break;
            }
            if (processed)
            {
                continue;
            }
            // fall back to the normalized attribute name
            switch (propertyNames.indexOf(qualifiedName(reader)))
            {
                case 0:
                {
                    position = reader.getValue();
                    break;
                }
                case 1:
                {
                    type = NumberStyleKindConverter.parse(reader.getValue());
                    break;
                }
                case 2:
                {
                    leaderChar = XmlValueConverter.parseChar(reader.getValue());
                    break;
                }
                case 3:
                {
                    leaderType = LeaderTypeConverter.parse(reader.getValue());
                    break;
                }
                case 4:
                {
                    leaderStyle = LineStyles.toIndex(reader.getValue());
                    break;
                }
                case 5:
                {
                    leaderWidth = reader.getValue();
                    break;
                }
                case 6:
                {
                    leaderColor = reader.getValue();
                    break;
                }
                case 7:
                {
                    leaderText = reader.getValue();
                    break;
                }
                case 8:
                {
                    leaderTextStyle = reader.getValue();
                    break;
                }
                default:
                    break;
            }
        }
        // Returns the reader to the element so parseElement can check isEmptyElement and walk the
        // children.
        reader.moveToElement();
    }

    public TabStop(XmlReader reader)
    {
        parseFrom(reader);
    }

    public TabStop()
    {
        initDefaults();
    }

    @Override
    protected void reset()
    {
        // These defaults double as the unset markers that writeElement checks before writing each
        // attribute.
        this.type = 0;
        this.leaderChar = '\0';
        this.leaderType = 0;
        this.leaderStyle = 0;
        this.leaderText = " ";
    }

    @Override
    protected void initDelegates()
    {

    }

    @Override
    protected void createChildren()
    {

    }

    /**
     * An abstract callback taking a TabStop; subclasses supply visit.
     */
    public abstract static class TabStopVisitor extends Delegate
    {
        public abstract void visit(TabStop tabStop);
    }

    public abstract static class TabStopCallback extends Delegate
    {
    }

    /**
     * Entries 0 to 8 match the cases in readAttributes, so their order must not change.
     */
    private static final AttributeNameTable propertyNames = new AttributeNameTable("style:position", "style:type",
        "style:char", "style:leader-type", "style:leader-style", "style:leader-width", "style:leader-color",
        "style:leader-text", "style:leader-text-style");

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String elementName)
    {
        writer.writeStartElement(prefix, elementName, null);
        // Position has no default and is written even when it was never set.
        writer.writeUriAttribute("style:position", position);
        // Every optional attribute below is written only when its field differs from the reset
        // default or from null.
        if (this.type != 0)
        {
          writer.writeUriAttribute("style:type", NumberStyleKindConverter.format(this.type));
        }
        if (this.leaderChar != '\0')
        {
          writer.writeUriAttribute("style:char", XmlValueConverter.charToString(this.leaderChar));
        }
        if (this.leaderType != 0)
        {
          writer.writeUriAttribute("style:leader-type", LeaderTypeConverter.format(this.leaderType));
        }
        if (this.leaderStyle != 0)
        {
          writer.writeUriAttribute("style:leader-style", LineStyles.toName(this.leaderStyle));
        }
        if (this.leaderWidth != null)
        {
          writer.writeUriAttribute("style:leader-width", this.leaderWidth);
        }
        if (this.leaderColor != null)
        {
          writer.writeUriAttribute("style:leader-color", this.leaderColor);
        }
        // The single-space default is the only leader text that is not written.
        if (!" ".equals(this.leaderText))
        {
          writer.writeUriAttribute("style:leader-text", this.leaderText);
        }
        if (this.leaderTextStyle != null)
        {
          writer.writeUriAttribute("style:leader-text-style", this.leaderTextStyle);
        }
        writer.writeEndElement();
    }

    public final void setPosition(String position)
    {
        this.position = position;
    }

}
