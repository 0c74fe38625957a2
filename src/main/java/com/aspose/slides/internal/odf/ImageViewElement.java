/*
 * Models an image view: a GUID id, two view flags, an image type, a transition duration string,
 * and two child property blocks (a blip fill and shape properties). Parsing reads the five
 * attributes through readAttributes, builds the children from "blipFill" and "spPr" elements and
 * skips others. For a new element, reset and createChildren supply the defaults and empty
 * children. writeElement always writes the id, writes the other attributes only when they differ
 * from the reset defaults, and then writes both children under the p166 prefix.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

public class ImageViewElement extends ElementBase3 {
    /**
     * Replaced by a new Guid when an id attribute is parsed. reset, copyShapeIdTo and setImageId
     * instead copy into this same instance, so a reference obtained from getShapeId also sees
     * those changes.
     */
    private com.aspose.slides.ms.System.Guid shapeId = new com.aspose.slides.ms.System.Guid();

    /**
     * The default image type: reset assigns it, and writeElement leaves the imageType attribute
     * out while the field equals it.
     */
    public static final int preview = ImageTypeConverter.parse("preview");
    private BlipFillPropertiesElementData blipFill;
    private ShapePropertiesData spPr;
    private boolean returnToParent;
    /**
     * Kept as the raw attribute text; reset leaves it untouched, and writeElement writes it only
     * when not null.
     */
    private String transitionDur;
    private int imageType;
    private boolean showBg;

    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {

        String localName = reader.getLocalName();


        readAttributes(reader);

        if (reader.isEmptyElement()) return;

        // Set once reader.skip() has consumed an unknown child and positioned the reader on the
        // next node. The loop then tests isEof instead of calling read(), so that node is not
        // skipped as well.
        boolean notRead = false;
        // Read child nodes until the end element (node type 15) of this element
        while ((notRead && !reader.isEof() || reader.read())
            && (reader.getNodeType() != XmlReader.END_ELEMENT || !com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getLocalName(), localName))) {
            notRead = false;



            switch (reader.getNodeType()) {

                case XmlReader.ELEMENT:
                    // Only table indexes 0 and 1 are child names. A child named like one of the
                    // attributes at indexes 2 to 6 reaches default and is skipped.
                    switch (attributeNames.indexOf(reader.getLocalName())) {


                        case 0:
                            blipFill = new BlipFillPropertiesElementData(reader);
                            break;

                        case 1:
                            spPr = new ShapePropertiesData(reader);
                            break;

                        default:
                            reader.skip();
                            notRead = true;
                            break;
                    }
                    break;
            }
        }
    }

    private static final com.aspose.slides.internal.xmlnames.AttributeNameTable attributeNames = new com.aspose.slides.internal.xmlnames.AttributeNameTable(
        "blipFill", "spPr", "id", "returnToParent", "imageType", "transitionDur", "showBg"
    );

    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        boolean done;
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) continue;

            done = true;
            // Attribute names sit at indexes 2 to 6. A match on the raw name ends this step;
            // otherwise qualifiedName(reader) is tried. Names matching neither, including blipFill
            // and spPr, are ignored.
            switch (attributeNames.indexOf(reader.getName())) {

                case 2:
                    shapeId = new com.aspose.slides.ms.System.Guid(reader.getValue());
                    break;

                case 3:
                    returnToParent = com.aspose.slides.ms.System.Xml.XmlValueConverter.toBoolean(reader.getValue());
                    break;

                case 4:
                    imageType = ImageTypeConverter.parse(reader.getValue());
                    break;

                case 5:
                    transitionDur = reader.getValue();
                    break;

                case 6:
                    showBg = com.aspose.slides.ms.System.Xml.XmlValueConverter.toBoolean(reader.getValue());
                    break;

                default:
                    done = false;
                    break;
            }
            if (done) continue;

            switch (attributeNames.indexOf(qualifiedName(reader))) {
                case 2:
                    shapeId = new com.aspose.slides.ms.System.Guid(reader.getValue());
                    break;


                case 3:
                    returnToParent = com.aspose.slides.ms.System.Xml.XmlValueConverter.toBoolean(reader.getValue());
                    break;


                case 4:
                    imageType = ImageTypeConverter.parse(reader.getValue());
                    break;


                case 5:
                    transitionDur = reader.getValue();
                    break;

                case 6:
                    showBg = com.aspose.slides.ms.System.Xml.XmlValueConverter.toBoolean(reader.getValue());
                    break;

            }

        }
        reader.moveToElement();
    }

    public ImageViewElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        parseFrom(reader);
    }

    public ImageViewElement() {
        initDefaults();
    }

    @Override
    protected void reset() {
        com.aspose.slides.ms.System.Guid.EMPTY.copyTo(shapeId);
        // Both flags default to true, so writeElement writes them only when false, and the value
        // it writes is then always "0".
        returnToParent = true;
        imageType = ImageViewElement.preview;
        showBg = true;
    }

    @Override
    protected void initDelegates() {



    }

    @Override
    protected void createChildren() {

        blipFill = new BlipFillPropertiesElementData();
        spPr = new ShapePropertiesData();
    }

    @Override
    public void writeElement(String prefix, com.aspose.slides.internal.markup.UriMappingWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);

        // Written every time: the GUID text from guidToString is upper-cased and wrapped in
        // braces, the same string getImageId returns.
        writer.writeUriAttribute("id", com.aspose.slides.ms.System.StringHelper.concat4("{", com.aspose.slides.ms.System.StringHelper.toUpper(com.aspose.slides.ms.System.Xml.XmlValueConverter.guidToString(shapeId.copy())), "}"));
        if (!returnToParent) {
            writer.writeUriAttribute("returnToParent", (returnToParent) ? "1" : "0");
        }

        if (imageType != ImageViewElement.preview) {
            writer.writeUriAttribute("imageType", ImageTypeConverter.toXmlString(imageType));
        }

        if (transitionDur != null) {
            writer.writeUriAttribute("transitionDur", transitionDur);
        }

        if (!showBg) {
            writer.writeUriAttribute("showBg", (showBg) ? "1" : "0");
        }


        // Both children are written unconditionally under p166, whatever prefix was passed.
        // blipFill and spPr must therefore be non-null, set by parsing or by createChildren, or
        // this throws NullPointerException.
        blipFill.writeElement("p166", writer, "blipFill");
        spPr.writeElement("p166", writer, "spPr");


        writer.writeEndElement();
    }

    /**
     * Returns the held instance itself, not a copy, so changes made through it alter this element.
     */
    public final com.aspose.slides.ms.System.Guid getShapeId() {
        return shapeId;
    }

    /**
     * Copies the argument's value into the held shapeId rather than storing the argument.
     */
    public final void copyShapeIdTo(com.aspose.slides.ms.System.Guid value) {
        value.copyTo(shapeId);
    }


    /**
     * The id as written: the GUID text in upper case, wrapped in braces.
     */
    public final String getImageId() {
        return com.aspose.slides.ms.System.StringHelper.concat4("{", com.aspose.slides.ms.System.StringHelper.toUpper(com.aspose.slides.ms.System.Xml.XmlValueConverter.guidToString(shapeId.copy())), "}");
    }

    /**
     * Parses the GUID text (with or without braces) into the existing shapeId.
     */
    public final void setImageId(String value) {
        new com.aspose.slides.ms.System.Guid(value).copyTo(shapeId);
    }

    public final boolean getReturnToParent() {
        return returnToParent;
    }

    public final void setReturnToParent(boolean value) {

        returnToParent = value;
    }

    public final int getImageType() {
        return imageType;
    }

    /**
     * Stores any int; writeElement passes it to ImageTypeConverter.toXmlString unless it equals
     * preview.
     */
    public final void setImageType(int value) {

        imageType = value;
    }

    public final String getTransitionDur() {
        return transitionDur;
    }

    public final void setTransitionDur(String value) {

        transitionDur = value;
    }

    public final boolean isShowBg() {
        return showBg;
    }

    public final void setShowBg(boolean value) {

        showBg = value;
    }

    public final BlipFillPropertiesElementData getBlipFill() {
        return blipFill;
    }

    public final ShapePropertiesData getSpPr() {
        return spPr;
    }

}
