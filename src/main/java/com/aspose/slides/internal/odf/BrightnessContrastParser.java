/*
 * Reads and writes an element that carries two optional float values, brightness and contrast,
 * taken from its "bright" and "contrast" attributes. parseElement first hands the attributes to
 * parseAttributes, then walks to the matching end tag and skips every child element. writeElement
 * emits the values again, and the writer's strictMode decides whether they come out as percentages
 * or as integers scaled by 1000, so a value read in one form can be written in the other. reset
 * clears both values to zero, and zero means the attribute is left out on write.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.SystemMath;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class BrightnessContrastParser extends ElementBase3 {
    private float brightness;
    private float contrast;

    /**
     * Looked up by attribute name, where index 0 fills brightness and index 1 fills contrast.
     * parseElement also looks up child element names here, but no index has a case there, so
     * children are always skipped.
     */
    private static final AttributeNameTable attributeNames = new AttributeNameTable("bright", "contrast");

    @Override
    protected void parseElement(XmlReader reader) {
        String parentElementName = reader.getLocalName();

        parseAttributes(reader);

        if (reader.isEmptyElement()) {
            return;
        }

        // A skipped child already leaves the reader on the next node, so no extra read is needed then.
        boolean readNext = false;
        while (((readNext && !reader.isEof()) || reader.read()) && (
                reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(),
                        parentElementName))) {
            readNext = false;
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                // No name has a case in this switch, so every child element, known or not, is
                // skipped together with its whole subtree.
                switch (attributeNames.indexOf(reader.getLocalName())) {
                    default:
                        reader.skip();
                        readNext = true;
                        break;
                }
            }
        }
    }

    private void parseAttributes(XmlReader reader) {
        for (; reader.moveToNextAttribute(); ) {
            // Namespace declarations are not values and are passed over.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean isKnown = true;
            switch (attributeNames.indexOf(reader.getName())) {
                case 0:
                    // A trailing '%' means the number before it is taken as is, so "50%" gives
                    // 50.0. Otherwise the whole text is read as an integer and divided by 1000, so
                    // "50000" also gives 50.0.
                    brightness = reader.getValue()
                            .charAt(reader.getValue().length() - 1) == '%' ? (float) XmlValueConverter
                            .parseDouble(StringHelper.substring(reader.getValue(), 0,
                                    reader.getValue().length() - 1)) : XmlValueConverter.parseLong(reader
                            .getValue()) / (float) 1000;
                    break;
                case 1:
                    contrast = reader.getValue().charAt(reader.getValue().length() - 1) == '%' ? (float) XmlValueConverter
                            .parseDouble(StringHelper.substring(reader.getValue(), 0,
                                    reader.getValue().length() - 1)) : XmlValueConverter.parseLong(reader.getValue()) / (float) 1000;
                    break;
                default:
                    isKnown = false;
                    break;
            }
            if (!isKnown) {
                // Retry the lookup with the alternate attribute name.
                switch (attributeNames.indexOf(qualifiedName(reader))) {
                    case 0:
                        brightness = reader.getValue()
                                .charAt(reader.getValue().length() - 1) == '%' ? (float) XmlValueConverter
                                .parseDouble(StringHelper.substring(reader.getValue(), 0,
                                        reader.getValue().length() - 1)) : XmlValueConverter.parseLong(reader
                                .getValue()) / (float) 1000;
                        break;
                    case 1:
                        contrast = reader.getValue()
                                .charAt(reader.getValue().length() - 1) == '%' ? (float) XmlValueConverter
                                .parseDouble(StringHelper.substring(reader.getValue(), 0,
                                        reader.getValue().length() - 1)) : XmlValueConverter.parseLong(reader
                                .getValue()) / (float) 1000;
                        break;
                }
            }
        }
        // Moves the reader from the last attribute back to the element node, which parseElement
        // needs before it calls isEmptyElement and reads the children.
        reader.moveToElement();
    }

    public BrightnessContrastParser(XmlReader reader) {
        parseFrom(reader);
    }

    public BrightnessContrastParser() {
        initDefaults();
    }

    @Override
    protected void reset() {
        // Zero is also the value that writeElement treats as absent, so a reset element is written
        // with no attributes.
        brightness = 0;
        contrast = 0;
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String name) {
        writer.writeStartElement(prefix, name,
                null);
        // A zero value is omitted. In strict mode the float is written with a percent sign, so
        // 12.5 becomes "12.5%"; otherwise it is multiplied by 1000 and rounded to an int, so 12.5
        // becomes "12500", which the '%'-less parse rule turns back into 12.5.
        if (brightness != 0) {
            if (writer.strictMode) {
                writer.writeUriAttribute("bright",
                        StringHelper.concat(XmlValueConverter.floatToString(brightness), "%"));
            } else {
                writer.writeUriAttribute("bright",
                        XmlValueConverter.intToString(TypeCasts.toInt32(SystemMath.round(brightness * 1000), 14)));
            }
        }
        if (contrast != 0) {
            if (writer.strictMode) {
                writer.writeUriAttribute("contrast",
                        StringHelper.concat(XmlValueConverter.floatToString(contrast), "%"));
            } else {
                writer.writeUriAttribute("contrast",
                        XmlValueConverter.intToString(TypeCasts.toInt32(SystemMath.round(contrast * 1000), 14)));
            }
        }
        writer.writeEndElement();
    }


    public final float getBrightness() {
        return brightness;
    }

    public final void setBrightness(float value) {
        brightness = value;
    }

    public final float getContrast() {
        return contrast;
    }

    public final void setContrast(float value) {
        contrast = value;
    }

}
