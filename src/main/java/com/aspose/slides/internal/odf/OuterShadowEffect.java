/*
 * Models an outer shadow effect: nine numeric, alignment and flag attributes plus at most one
 * color child. readAttributes converts the attributes from their stored units into points, degrees
 * and percentages. parseElement then walks the children and keeps a color wrapped in a NamedValue
 * tagged with its element name. writeElement reverses the conversions, emits an attribute only
 * when it differs from the value reset assigns, and writes the color through the wrapped object's
 * own writeElement. A color can also be created empty through the factory from getColorDelegate,
 * which calls createColor; one name table serves both child elements (positions 0 to 5) and
 * attributes (6 to 14).
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemMath;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class OuterShadowEffect extends ElementBase3 {

    /**
     * Blur radius in points; the attribute holds EMUs, 12700 to a point.
     */
    private double blurRadius;
    /**
     * Shadow offset in points, with the same EMU conversion as blurRadius.
     */
    private double distance;
    /**
     * Direction in degrees; the attribute holds 60000ths of a degree.
     */
    private float direction;
    /**
     * Horizontal scale as a percentage, where 100 means unscaled; scaleY works the same way.
     */
    private float scaleX;
    private float scaleY;
    /**
     * Skew in degrees, on the same 60000 scale as direction.
     */
    private float skewX;
    private float skewY;
    /**
     * Alignment code from RectAlignment, compared with defaultAlignment when writing.
     */
    private byte alignment;
    private boolean rotateWithShape;
    /**
     * The single color child, tagged with its element name; null until one is parsed or created.
     */
    private NamedValue color;

    public abstract static class ColorDelegate extends Delegate {
        public abstract OuterShadowEffect invoke();
    }

    public abstract static class ColorBase extends Delegate {
    }

    /**
     * Set up in initDelegates; its create method routes to createColor.
     */
    private NamedValue.Factory colorDelegate;

    /**
     * The alignment code for "b". reset assigns it, and writeElement leaves out any alignment
     * equal to it.
     */
    public static final byte defaultAlignment = RectAlignment.fromXmlString("b");

    @Override
    protected void parseElement(XmlReader reader) {
        // The name is kept so the loop can recognise this element's own end tag.
        String name = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        boolean unknownDetected = false;
        // After skip the reader already stands on the following node, so the flag short-circuits
        // read and that node is examined as it is.
        while ((unknownDetected && !reader.isEof()) || reader.read()) {
            unknownDetected = false;
            // node type 15 is an end element, 1 is an element
            if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getLocalName(), name)) {
                break;
            }
            if (reader.getNodeType() != XmlReader.ELEMENT) {
                continue;
            }
            // A later color child replaces an earlier one, so the last in document order is kept;
            // the single-color check in createColor is not applied on this path.
            switch (colorTypes.indexOf(reader.getLocalName())) {
                case 0: { // "scrgbClr"
                    color = new NamedValue("scrgbClr", new RgbColorData(reader));
                    break;
                }
                case 1: { // "srgbClr"
                    color = new NamedValue("srgbClr", new SrgbColor(reader));
                    break;
                }
                case 2: { // "hslClr"
                    color = new NamedValue("hslClr", new HslColorElement(reader));
                    break;
                }
                case 3: { // "sysClr"
                    color = new NamedValue("sysClr", new SysColor(reader));
                    break;
                }
                case 4: { // "schemeClr"
                    color = new NamedValue("schemeClr", new SchemeColor(reader));
                    break;
                }
                case 5: { // "prstClr"
                    color = new NamedValue("prstClr", new ColorTransformList(reader));
                    break;
                }
                // Any other name lands here, including the attribute names at positions 6 to 14,
                // and the whole child is skipped.
                default: {
                    reader.skip();
                    unknownDetected = true;
                    break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            boolean unknownDetected = false;
            // Namespace declarations are not shadow attributes.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            // Color names also match this table but fall to default here and miss again in the
            // second lookup, so as attributes they are ignored.
            switch (colorTypes.indexOf(reader.getName())) {
                case 6: { // "blurRad"
                    // Example: blurRad="50800" gives 50800 / 12700 = 4.0 points.
                    blurRadius = XmlConvert.toDouble(reader.getValue()) / 12700;
                    break;
                }
                case 7: { // "dist"
                    distance = XmlConvert.toDouble(reader.getValue()) / 12700;
                    break;
                }
                case 8: { // "dir"
                    // The integer is cast to float before dividing, so fractions survive;
                    // dir="5400000" gives 90.0 degrees.
                    direction = (float) XmlConvert.toInt32(reader.getValue()) / 60000;
                    break;
                }
                case 9: { // "sx"
                    // Two forms are accepted. A value ending in % is the percentage itself, so
                    // "50%" gives 50; a bare integer is in thousandths of a percent, so "50000"
                    // gives 50.0.
                    scaleX = (reader.getValue().charAt(reader.getValue().length() - 1) == '%')
                            ? (float) XmlConvert.toDouble(StringHelper.substring(reader.getValue(), 0,
                            reader.getValue().length() - 1))
                            : XmlConvert.toInt64(reader.getValue()) / 1000.0F;
                    break;
                }
                case 10: { // "sy"
                    // Same two forms as sx.
                    scaleY = (reader.getValue().charAt(reader.getValue().length() - 1) == '%')
                            ? (float) XmlConvert.toDouble(StringHelper.substring(reader.getValue(), 0,
                            reader.getValue().length() - 1))
                            : XmlConvert.toInt64(reader.getValue()) / 1000.0F;
                    break;
                }
                case 11: { // "kx"
                    // Example: kx="-600000" gives -10.0 degrees.
                    skewX = (float) XmlConvert.toInt32(reader.getValue()) / 60000;
                    break;
                }
                case 12: { // "ky"
                    skewY = (float) XmlConvert.toInt32(reader.getValue()) / 60000;
                    break;
                }
                case 13: { // "algn"
                    // The alignment text is mapped to its code by RectAlignment.
                    alignment = RectAlignment.fromXmlString(reader.getValue());
                    break;
                }
                case 14: { // "rotWithShape"
                    rotateWithShape = XmlConvert.toBoolean(reader.getValue());
                    break;
                }
                default: {
                    unknownDetected = true;
                    break;
                }
            }
            // Retried with the name from qualifiedName when the plain name matched nothing; each
            // conversion is the same as in the first switch.
            if (unknownDetected) {
                switch (colorTypes.indexOf(qualifiedName(reader))) {
                    case 6: { // "blurRad"
                        blurRadius = XmlConvert.toDouble(reader.getValue()) / 12700;
                        break;
                    }
                    case 7: { // "dist"
                        distance = XmlConvert.toDouble(reader.getValue()) / 12700;
                        break;
                    }
                    case 8: { // "dir"
                        direction = (float) XmlConvert.toInt32(reader.getValue()) / 60000;
                        break;
                    }
                    case 9: { // "sx"
                        scaleX = (reader.getValue().charAt(reader.getValue().length() - 1) == '%')
                                ? (float) XmlConvert.toDouble(StringHelper.substring(reader.getValue(), 0,
                                reader.getValue().length() - 1))
                                : XmlConvert.toInt64(reader.getValue()) / 1000.0F;
                        break;
                    }
                    case 10: { // "sy"
                        scaleY = (reader.getValue().charAt(reader.getValue().length() - 1) == '%')
                                ? (float) XmlConvert.toDouble(StringHelper.substring(reader.getValue(), 0,
                                reader.getValue().length() - 1))
                                : XmlConvert.toInt64(reader.getValue()) / 1000.0F;
                        break;
                    }
                    case 11: { // "kx"
                        skewX = (float) XmlConvert.toInt32(reader.getValue()) / 60000;
                        break;
                    }
                    case 12: { // "ky"
                        skewY = (float) XmlConvert.toInt32(reader.getValue()) / 60000;
                        break;
                    }
                    case 13: { // "algn"
                        alignment = RectAlignment.fromXmlString(reader.getValue());
                        break;
                    }
                    case 14: { // "rotWithShape"
                        rotateWithShape = XmlConvert.toBoolean(reader.getValue());
                        break;
                    }
                }
            }
        }
        // Puts the reader back on the element for the isEmptyElement check and the read loop in
        // parseElement.
        reader.moveToElement();
    }

    public OuterShadowEffect(XmlReader reader) {
        parseFrom(reader);
    }

    public OuterShadowEffect() {
        initDefaults();
    }

    @Override
    protected void reset() {
        // These values are the defaults writeElement compares against. Zero offsets, angles and
        // blur, scales of 100, defaultAlignment and rotateWithShape true produce no attribute.
        blurRadius = 0;
        distance = 0;
        direction = 0;
        scaleX = 100;
        scaleY = 100;
        skewX = 0;
        skewY = 0;
        alignment = defaultAlignment;
        rotateWithShape = true;
    }

    @Override
    protected void initDelegates() {
        // The anonymous factory exposes createColor under the identifier string that getDelegateId
        // returns.
        colorDelegate = new NamedValue.Factory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_OuterShadowEffectElementData.AddColorInternal(System.String)";
            }

            @Override
            public NamedValue create(String name) {
                return createColor(name);
            }
        };
    }

    @Override
    protected void createChildren() {

    }

    @Override
    public void writeElement(String nodeName, UriMappingWriter writer, String nodeUri) {
        writer.writeStartElement(nodeName, nodeUri, null);
        if (blurRadius != 0) {
            // Example: blurRadius 4.0 is written as round(4.0 * 12700) = 50800, passed through
            // TypeCasts.toInt64 before formatting.
            writer.writeAttributeString("blurRad", XmlConvert.longToString(TypeCasts.toInt64(SystemMath.round(blurRadius * 12700), 14)));
        }
        if (distance != 0) {
            writer.writeAttributeString("dist", XmlConvert.longToString(TypeCasts.toInt64(SystemMath.round(distance * 12700), 14)));
        }
        if (direction != 0) {
            // Example: direction 90.0 is written as round(90.0 * 60000) = 5400000.
            writer.writeAttributeString("dir", XmlConvert.intToString(TypeCasts.toInt32(SystemMath.round(direction * 60000), 14)));
        }
        if (scaleX != 100) {
            // Strict mode writes the percentage text followed by %, so 50 gives "50%". Otherwise
            // thousandths are written, so 50 gives "50000".
            if (writer.strictMode)
                writer.writeAttributeString("sx", StringHelper.concat(XmlConvert.floatToString(scaleX), "%"));
            else
                writer.writeAttributeString("sx", XmlConvert.intToString(TypeCasts.toInt32(SystemMath.round(scaleX * 1000), 14)));
        }
        if (scaleY != 100) {
            if (writer.strictMode)
                writer.writeAttributeString("sy", StringHelper.concat(XmlConvert.floatToString(scaleY), "%"));
            else
                writer.writeAttributeString("sy", XmlConvert.intToString(TypeCasts.toInt32(SystemMath.round(scaleY * 1000), 14)));
        }
        if (skewX != 0) {
            writer.writeAttributeString("kx", XmlConvert.intToString(TypeCasts.toInt32(SystemMath.round(skewX * 60000), 14)));
        }
        if (skewY != 0) {
            writer.writeAttributeString("ky", XmlConvert.intToString(TypeCasts.toInt32(SystemMath.round(skewY * 60000), 14)));
        }
        if (alignment != defaultAlignment) {
            writer.writeAttributeString("algn", RectAlignment.toXmlString(alignment));
        }
        // Written only when false, so the value emitted here is always "0".
        if (!rotateWithShape) {
            writer.writeAttributeString("rotWithShape", (rotateWithShape) ? "1" : "0");
        }
        if (color != null) {
            // The stored name picks the cast for the wrapped value; a name outside positions 0 to
            // 5 writes no color.
            switch (colorTypes.indexOf(color.getName())) {
                case 0: { // "scrgbClr"
                    ((RgbColorData) color.getValue()).writeElement("a", writer, color.getName());
                    break;
                }
                case 1: { // "srgbClr"
                    ((SrgbColor) color.getValue()).writeElement("a", writer, color.getName());
                    break;
                }
                case 2: { // "hslClr"
                    ((HslColorElement) color.getValue()).writeElement("a", writer, color.getName());
                    break;
                }
                case 3: { // "sysClr"
                    ((SysColor) color.getValue()).writeElement("a", writer, color.getName());
                    break;
                }
                case 4: { // "schemeClr"
                    ((SchemeColor) color.getValue()).writeElement("a", writer, color.getName());
                    break;
                }
                case 5: { // "prstClr"
                    ((ColorTransformList) color.getValue()).writeElement("a", writer, color.getName());
                    break;
                }
                default: {
                }
            }
        }
        writer.writeEndElement();
    }

    public final NamedValue.Factory getColorDelegate() {
        return colorDelegate;
    }

    /**
     * Throws if a color already exists, whether parsed or created earlier, so the effect holds at
     * most one color; a name outside the six color names also throws.
     */
    private NamedValue createColor(String name) {
        if (color != null) {
            throw new com.aspose.slides.exceptions.Exception("Color already is initialized.");
        }
        switch (colorTypes.indexOf(name)) {
            case 0: // "scrgbClr",
            {
                // New colors are built with their no-argument constructors, not from a reader.
                color = new NamedValue("scrgbClr", new RgbColorData());
                break;
            }
            case 1: // "srgbClr",
            {
                color = new NamedValue("srgbClr", new SrgbColor());
                break;
            }
            case 2: // "hslClr",
            {
                color = new NamedValue("hslClr", new HslColorElement());
                break;
            }
            case 3: // "sysClr",
            {
                color = new NamedValue("sysClr", new SysColor());
                break;
            }
            case 4: {
                color = new NamedValue("schemeClr", new SchemeColor());
                break;
            }
            case 5: // "prstClr",
            {
                color = new NamedValue("prstClr", new ColorTransformList());
                break;
            }
            default: {
                throw new com.aspose.slides.exceptions.Exception(StringHelper.concat("Wrong element: ", name));
            }
        }
        // The object stored in the field is the one returned, so changes the caller makes to it
        // appear in what writeElement emits.
        return color;
    }

    public final double getBlurRadius() {
        return blurRadius;
    }

    public final void setBlurRadius(double value) {
        blurRadius = value;
    }

    public final double getDistance() {
        return distance;
    }

    public final void setDistance(double value) {
        distance = value;
    }

    public final float getDirection() {
        return direction;
    }

    public final void setDirection(float value) {
        direction = value;
    }

    public final float getScaleX() {
        return scaleX;
    }

    public final void setScaleX(float value) {
        scaleX = value;
    }

    public final float getScaleY() {
        return scaleY;
    }

    public final void setScaleY(float value) {
        scaleY = value;
    }

    public final float getSkewX() {
        return skewX;
    }

    public final void setSkewX(float value) {
        skewX = value;
    }

    public final float getSkewY() {
        return skewY;
    }

    public final void setSkewY(float value) {
        skewY = value;
    }

    public final byte getAlignment() {
        return alignment;
    }

    public final void setAlignment(byte value) {
        alignment = value;
    }

    public final boolean isRotateWithShape() {
        return rotateWithShape;
    }

    public final void setRotateWithShape(boolean value) {
        rotateWithShape = value;
    }

    public final NamedValue getColor() {
        return color;
    }

    /**
     * Positions matter: every switch in the class refers to these indices.
     */
    private static final AttributeNameTable colorTypes = new AttributeNameTable(new String[]{
            "scrgbClr", // 0
            "srgbClr", // 1
            "hslClr", // 2
            "sysClr", // 3
            "schemeClr", // 4
            "prstClr", // 5
            "blurRad", // 6
            "dist", // 7
            "dir", // 8
            "sx", // 9
            "sy", // 10
            "kx", // 11
            "ky", // 12
            "algn", // 13
            "rotWithShape" // 14
    });

}
