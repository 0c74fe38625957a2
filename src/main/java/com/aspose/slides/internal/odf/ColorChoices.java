/*
 * Reads and writes an ordered list of color child elements, each stored as a NamedValue that pairs
 * its tag name with a typed color object. parseElement walks the children of the current element
 * up to its matching end tag, builds one object per recognized tag and skips every other element.
 * writeElement replays the list in order, choosing the cast from the stored name and writing each
 * entry under the "a" prefix. The factory from initDelegates reaches addColor, which appends an
 * empty color of the type for a given tag. The six-name table drives parsing, writing and
 * addColor, so index i must map to the same type in all three switches.
 */
package com.aspose.slides.internal.odf;

import java.util.Iterator;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ColorChoices extends ElementBase3 {
    /**
     * Positions in this table are the case labels below: scrgbClr is 0 and prstClr is 5, so
     * reordering the names changes which type each tag gets.
     */
    private static final com.aspose.slides.internal.xmlnames.AttributeNameTable colorNames = new com.aspose.slides.internal.xmlnames.AttributeNameTable(
            "scrgbClr", "srgbClr", "hslClr", "sysClr", "schemeClr", "prstClr");

    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader xmlReader) {
        // The name is saved so the loop stops at this element's own end tag rather than at a
        // child's.
        String nestedName = xmlReader.getName();
        readAttributes(xmlReader);
        // An empty element has no children and no end tag, so reading on would run into the
        // following siblings.
        if (xmlReader.isEmptyElement()) {
            return;
        }
        NamedValue namedValue;
        // After skip() the reader already sits on the next node, so needRead makes the next pass
        // test that node instead of calling read() and losing it; short-circuiting means read()
        // runs only when needRead is false or the reader is at EOF.
        boolean needRead = false;
        while ((needRead && !xmlReader.isEof()) || xmlReader.read()) {
            if (xmlReader.getNodeType() == XmlReader.END_ELEMENT
                    && com.aspose.slides.ms.System.StringHelper.equalsOrdinal(xmlReader.getName(), nestedName)) {
                break;
            }
            needRead = false;
            if (xmlReader.getNodeType() == XmlReader.ELEMENT) {
                switch (colorNames.get(xmlReader.getName())) {
                    case 0 : {
                        // Each child constructor consumes its element from the reader; needRead
                        // stays false, so the next pass calls read() to advance past it.
                        RgbColorData color = new RgbColorData(xmlReader);
                        namedValue = new NamedValue("scrgbClr", color);
                        this.colors.addItem(namedValue);
                        break;
                    }
                    case 1 : {
                        SrgbColor color = new SrgbColor(xmlReader);
                        namedValue = new NamedValue("srgbClr", color);
                        this.colors.addItem(namedValue);
                        break;
                    }
                    case 2 : {
                        HslColorElement color = new HslColorElement(xmlReader);
                        namedValue = new NamedValue("hslClr", color);
                        this.colors.addItem(namedValue);
                        break;
                    }
                    case 3 : {
                        SysColor color = new SysColor(xmlReader);
                        namedValue = new NamedValue("sysClr", color);
                        this.colors.addItem(namedValue);
                        break;
                    }
                    case 4 : {
                        SchemeColor color = new SchemeColor(xmlReader);
                        namedValue = new NamedValue("schemeClr", color);
                        this.colors.addItem(namedValue);
                        break;
                    }
                    case 5 : {
                        ColorTransformList color = new ColorTransformList(xmlReader);
                        namedValue = new NamedValue("prstClr", color);
                        this.colors.addItem(namedValue);
                        break;
                    }
                    default : {
                        // skip() moves past the whole unknown element and its subtree, which is
                        // why needRead is set.
                        xmlReader.skip();
                        needRead = true;
                        break;
                    }
                }
            }
        }
    }

    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader xmlReader) {
    }

    public ColorChoices(com.aspose.slides.ms.System.Xml.XmlReader xmlReader) {
        this.parseFrom(xmlReader);
    }

    public ColorChoices() {
        this.initDefaults();
    }

    @Override
    protected void reset() {
        // Replaces the list with a new empty one, dropping any colors held before.
        this.colors = new com.aspose.slides.Collections.Generic.List < com.aspose.slides.internal.odf.NamedValue > ();
    }

    @Override
    protected void initDelegates() {
        // The factory forwards create() to addColor, so a caller can add a color by tag name
        // without seeing the concrete types.
        this.colorDelegate = new NamedValue.Factory() {
            @Override
            public String getDelegateId() {
                return
                    "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_DuotoneEffectElementData.AddColorInternal(System.String)";
            }

            @Override
            public NamedValue create(String tagName) {
                return ColorChoices.this.addColor(tagName);
            }

        };
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String ns, com.aspose.slides.internal.markup.UriMappingWriter writer, String localName) {
        writer.writeStartElement(ns, localName, null);
        Iterator<com.aspose.slides.internal.odf.NamedValue> iterator = (Iterator<com.aspose.slides.internal.odf.NamedValue>) this.colors
                .iterator();
        try {
            while (iterator.hasNext()) {
                NamedValue childValue = iterator.next();
                // An entry whose name is not in the table matches no case and is not written.
                switch (colorNames.get(childValue.getName())) {
                    case 0 : {
                        ((RgbColorData) (childValue.getValue())).writeElement("a", writer, childValue.getName());
                        break;
                    }
                    case 1 : {
                        ((SrgbColor) (childValue.getValue())).writeElement("a", writer, childValue.getName());
                        break;
                    }
                    case 2 : {
                        ((HslColorElement) (childValue.getValue())).writeElement("a", writer, childValue.getName());
                        break;
                    }
                    case 3 : {
                        ((SysColor) (childValue.getValue())).writeElement("a", writer, childValue.getName());
                        break;
                    }
                    case 4 : {
                        ((SchemeColor) (childValue.getValue())).writeElement("a", writer, childValue.getName());
                        break;
                    }
                    case 5 : {
                        ((ColorTransformList) (childValue.getValue())).writeElement("a", writer, childValue.getName());
                        break;
                    }
                }
            }
        } finally {
            // Runs in finally so a disposable iterator is released even when a child write throws.
            if (com.aspose.slides.internal.xmlnames.TypeCasts.isDisposableIterator(iterator,
                    com.aspose.slides.ms.System.IDisposable.class)) {
                ((com.aspose.slides.ms.System.IDisposable) iterator).dispose();
            }
        }
        writer.writeEndElement();
    }

    public final NamedValue.Factory getColorDelegate() {
        return this.colorDelegate;
    }

    /**
     * Example: "srgbClr" is index 1, so an empty SrgbColor is wrapped, appended to the list and
     * returned; an unknown tag throws before anything is added.
     */
    private NamedValue addColor(String tagName) {
        NamedValue value;
        switch (colorNames.get(tagName)) {
            case 0 : {
                value = new NamedValue("scrgbClr", new RgbColorData());
                break;
            }
            case 1 : {
                value = new NamedValue("srgbClr", new SrgbColor());
                break;
            }
            case 2 : {
                value = new NamedValue("hslClr", new HslColorElement());
                break;
            }
            case 3 : {
                value = new NamedValue("sysClr", new SysColor());
                break;
            }
            case 4 : {
                value = new NamedValue("schemeClr", new SchemeColor());
                break;
            }
            case 5 : {
                value = new NamedValue("prstClr", new ColorTransformList());
                break;
            }
            default : {
                throw new com.aspose.slides.exceptions.Exception(
                        com.aspose.slides.ms.System.StringHelper.concat4("Wrong element: ", tagName));
            }
        }

        // Appending keeps insertion order, which writeElement uses as the output order; the same
        // tag may be added more than once.
        this.colors.addItem(value);
        return value;
    }

    /**
     * Holds colors in document or insertion order; it is created by reset and filled by
     * parseElement and addColor.
     */
    private com.aspose.slides.Collections.Generic.List < com.aspose.slides.internal.odf.NamedValue > colors;
    /**
     * Returns the entries in list order as an array.
     */
    public final com.aspose.slides.internal.odf.NamedValue[] getColorArray() {
        return this.colors.toArray(new com.aspose.slides.internal.odf.NamedValue[0]);
    }

    private com.aspose.slides.internal.odf.NamedValue.Factory colorDelegate;
}
