/*
 * Reads and writes a media play element whose data is only attributes: a play-full flag plus xlink
 * reference, type, actuate and show settings. parseElement calls readAttributes, then skips every
 * child element until its own end tag, so nested content is discarded. writeElement writes the
 * fields back, dropping the flag and the enumerated settings while they hold the values reset
 * assigns.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class MediaPlayElement extends ElementBase3 {
    /**
     * Tri-state flag: -1 means unset and is not written, 1 writes "true", and any other value
     * writes "false".
     */
    private byte playFull;
    private String href;
    private int type;
    private int actuate;
    private int show;
    public static final int defaultType = XlinkTypeConverter.parse("simple");
    private static final AttributeNameTable attributeNames;

    static {
        attributeNames = new AttributeNameTable("presentation:play-full", "xlink:href", "xlink:type",
            "xlink:actuate", "xlink:show");
    }

    @Override
    protected void parseElement(XmlReader reader) {
        final String elementName = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        boolean emptyFlag = false;
        // Once skip() has moved the reader onto the following node, emptyFlag stops the loop
        // condition from calling read() again, which would lose that node.
        while ((emptyFlag && !reader.isEof()) || reader.read()) {
            emptyFlag = false;
            switch (reader.getNodeType()) {
            case XmlReader.ELEMENT:
                // No index has its own case here, so every child element, known name or not, is
                // skipped whole.
                switch (attributeNames.indexOf(reader.getName())) {

                default:
                    reader.skip();
                    emptyFlag = true;
                    break;
                }
                break;

            case XmlReader.END_ELEMENT:
                // Parsing ends at the end tag whose name equals the one recorded at the start.
                if (StringHelper.equalsOrdinal(reader.getName(), elementName)) {
                    return;
                }
                break;
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getName())) {
                continue;
            }
            // Set to false in default, so the second lookup runs only for attributes the
            // local-name lookup did not resolve; an attribute unresolved after both lookups is
            // ignored.
            boolean matched = true;
            switch (attributeNames.indexOf(reader.getLocalName())) {
            case 0:
                playFull = parseTriState(reader.getValue());
                break;

            case 1:
                href = reader.getValue();
                break;

            case 2:
                type = XlinkTypeConverter.parse(reader.getValue());
                break;

            case 3:
                actuate = ActuateConverter.parse(reader.getValue());
                break;

            case 4:
                show = OdfXlinkShowConverter.parse(reader.getValue());
                break;

            default:
                matched = false;
                break;
            }

            // retry with the attribute name as resolved by the base class
            if (!matched) {
                switch (attributeNames.indexOf(qualifiedName(reader))) {
                case 0:
                    playFull = parseTriState(reader.getValue());
                    break;

                case 1:
                    href = reader.getValue();
                    break;

                case 2:
                    type = XlinkTypeConverter.parse(reader.getValue());
                    break;

                case 3:
                    actuate = ActuateConverter.parse(reader.getValue());
                    break;

                case 4:
                    show = OdfXlinkShowConverter.parse(reader.getValue());
                    break;
                }
            }
        }
        // Puts the reader back on the element, so the isEmptyElement check in parseElement applies
        // to the element and not to an attribute.
        reader.moveToElement();
    }

    public MediaPlayElement(XmlReader reader) {
        parseFrom(reader);
    }

    public MediaPlayElement() {
        initDefaults();
    }

    @Override
    protected void reset() {
        // -1 marks play-full as absent; together with defaultType and the zero codes, this makes
        // writeElement emit only href for a reset element.
        playFull = -1;
        type = defaultType;
        actuate = 0;
        show = 0;
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String namespaceUri, UriMappingWriter writer, String name) {
        writer.writeStartElement(namespaceUri, name, null);
        if (playFull != -1) {
            writer.writeUriAttribute("presentation:play-full",
                ((playFull == 1) ? "true" : "false"));
        }
        // href is written whether or not a value was read.
        writer.writeUriAttribute("xlink:href", href);
        if (type != defaultType) {
            writer.writeUriAttribute("xlink:type", XlinkTypeConverter.format(type));
        }
        if (actuate != 0) {
            writer.writeUriAttribute("xlink:actuate", ActuateConverter.format(actuate));
        }
        if (show != 0) {
            writer.writeUriAttribute("xlink:show", OdfXlinkShowConverter.format(show));
        }
        writer.writeEndElement();
    }

    public static abstract class StartHandler extends DelegateBase {
    }

    public static abstract class EndHandler extends DelegateBase {
    }

	public static abstract class AddSoundDelegate extends com.aspose.slides.ms.System.Delegate
	{
	}

	public static abstract class SetSoundDelegate extends com.aspose.slides.ms.System.Delegate
	{
	}
}
