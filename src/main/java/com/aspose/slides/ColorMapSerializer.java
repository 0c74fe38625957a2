/*
 * Converts a slide's colour map between the model and the XML text stored in the slide container.
 * parseColorMap reads that text back with an XML reader and chooses between an override element
 * and a plain map element. serializeColorMap writes the slide's mapping as an a:clrMap element
 * into a memory stream and stores the decoded text as the slide's data. Both directions use the
 * same encoding, so the text survives a round trip.
 */
package com.aspose.slides;

class ColorMapSerializer
{
    static ColorMapping parseColorMap(SlideLoader loader)
    {
        // Returns null when the slide has no colour-map atom, which differs from returning a
        // mapping that is not overridden.
        if (loader.getSlideContainer().getColorMapAtom() == null)
            return null;
        Object map = null;
        String data = loader.getSlideContainer().getColorMapAtom().getContent();
        com.aspose.slides.internal.io2.MemoryStream ms = new com.aspose.slides.internal.io2.MemoryStream(com.aspose.slides.internal.encoding.Encoding2.getEncoding().getBytes(data));
        com.aspose.slides.ms.System.Xml.XmlReader reader = new com.aspose.slides.ms.System.Xml.XmlReader(ms);
        reader.setResolver(null);
        ColorMapping cm;
        // Any text containing "clrMapOvr" is read as an override, where a master choice yields a
        // non-overridden mapping. All other text is read as a plain map and always comes back
        // overridden.
        if (com.aspose.slides.ms.System.StringHelper.contains(data, "clrMapOvr"))
        {
            ColorMapOverride clrOvr = new ColorMapOverride(reader);
            cm = new ColorMapping(null);
            ColorMapHelper.readOverrideColorMap(cm, clrOvr);

        }
        else
        {
            ColorMapElement clrMap = new ColorMapElement(reader);
            cm = new ColorMapping(null);
            ColorMapHelper.applyColorMap(cm, clrMap);
        }
        return cm;
    }

    public static void serializeColorMap(SlideNode slide)
    {
        ColorMapping colorMapping = slide.getSlideInfo().getColorMapping();
        com.aspose.slides.internal.io2.MemoryStream stream = new com.aspose.slides.internal.io2.MemoryStream();
        com.aspose.slides.internal.markup.UriMappingWriter writer = new com.aspose.slides.internal.markup.UriMappingWriter(stream, com.aspose.slides.internal.encoding.Encoding2.getEncoding());
        writer.setIndentation(4);
        writer.setFormatting(1);
        writer.setNamespaces(true);
        ColorMapElement clrMap = new ColorMapElement();

        // All twelve slots are written whatever the mapping's overridden flag is.
        ColorMapHelper.writeColorMap(colorMapping, clrMap);

        clrMap.writeElement(null, writer, "a:clrMap");
        // The document is ended and flushed before the bytes are taken, so the element's closing
        // part is in the stream.
        writer.writeEndDocument();
        writer.flush();
        writer.close();

        String clrMapData = com.aspose.slides.internal.encoding.Encoding2.getEncoding().getString(stream.toArray());
        com.aspose.slides.internal.ole2.ContentHolder content = new  com.aspose.slides.internal.ole2.ContentHolder();
        content.setContent(clrMapData);
        slide.getSlideData().setValue(content);
    }
}
