/*
 * Models a rectangle element whose attributes l, t, r and b are kept as raw strings in left, top,
 * right and bottom. Parsing reads these attributes, matching first on the reader's name and then
 * on qualifiedName(reader), and skips every child element. Writing emits the element with the four
 * attributes in l, t, r, b order. No value is parsed as a number or checked; the string read is
 * the string passed to the writer.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

public class RectBounds extends ElementBase3
{
    private String left;
    private String top;
    private String right;
    private String bottom;

    /**
     * Index order is l=0, t=1, r=2, b=3, and both switches in readAttributes depend on it. For
     * example, an attribute named r gives index 2 and sets right; reordering these names would
     * send values to the wrong fields.
     */
    private static final com.aspose.slides.internal.xmlnames.AttributeNameTable rectKeys =
        new com.aspose.slides.internal.xmlnames.AttributeNameTable("l", "t", "r", "b");

    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        String startName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;

        int attrsStage = 0;
        // After skip() has moved the reader, the flag makes the next pass look at the current node
        // instead of reading past it.
        while ((attrsStage != 0 && !reader.isEof()) || reader.read())
        {
            attrsStage = 0;
            // node type 1 is an element, 15 an end element
            if (reader.getNodeType() != XmlReader.ELEMENT)
            {
                if (reader.getNodeType() == XmlReader.END_ELEMENT && com.aspose.slides.ms.System.StringHelper.areEqual(reader.getLocalName(), startName)) 
                    break;

                continue;
            }

            // No child element is kept: the switch has only a default, so every child subtree is
            // skipped.
            switch (rectKeys.indexOf(reader.getLocalName()))
            {
                default:
                    reader.skip();
                    attrsStage = 1;
                    break;
            }
        }
    }

    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations with the xmlns prefix are passed over.
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            boolean procSuccess = true;
            switch (rectKeys.indexOf(reader.getName()))
            {
                case 0:
                    left = reader.getValue();
                    break;
                case 1:
                    top = reader.getValue();
                    break;
                case 2:
                    right = reader.getValue();
                    break;
                case 3:
                    bottom = reader.getValue();
                    break;
                default:
                    procSuccess = false;
                    break;
            }

            // Falls back to the key from qualifiedName(reader); an attribute matching neither way
            // is ignored, and an unset field stays null.
            if (!procSuccess)
            {
                switch (rectKeys.indexOf(qualifiedName(reader)))
                {
                    case 0:
                        left = reader.getValue();
                        break;
                    case 1:
                        top = reader.getValue();
                        break;
                    case 2:
                        right = reader.getValue();
                        break;
                    case 3:
                        bottom = reader.getValue();
                        break;
                }
            }
        }

        // Returns the reader from the last attribute to the element, so the isEmptyElement check
        // in parseElement tests the element.
        reader.moveToElement();
    }

    public RectBounds(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        parseFrom(reader);
    }

    public RectBounds() {
        initDefaults();
    }

    @Override
    protected void reset() {
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String prefix, com.aspose.slides.internal.markup.UriMappingWriter writer, String ns) {
        // The third argument is the local name, and no namespace URI is passed.
        writer.writeStartElement(prefix, ns, null);
        writer.writeUriAttribute("l", left);
        writer.writeUriAttribute("t", top);
        writer.writeUriAttribute("r", right);
        writer.writeUriAttribute("b", bottom);
        writer.writeEndElement();
    }

    public final String getLeft() {
        return left;
    }

    public final void setLeft(String value) {
        left = value;
    }

    public final String getTop() {
        return top;
    }

    public final void setTop(String value) {
        top = value;
    }

    public final String getRight() {
        return right;
    }

    public final void setRight(String value) {
        right = value;
    }

    public final String getBottom() {
        return bottom;
    }

    public final void setBottom(String value) {
        bottom = value;
    }

    public static abstract class RectBoundsAppender extends com.aspose.slides.ms.System.Delegate 
    {
    }

    public static abstract class RectBoundsCreator extends com.aspose.slides.ms.System.Delegate 
    {
        /**
         * create() is declared to return a RectBounds.
         */
        public abstract RectBounds create();
    }
}
