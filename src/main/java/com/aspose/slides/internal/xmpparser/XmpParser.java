package com.aspose.slides.internal.xmpparser;

import com.aspose.slides.internal.errors.XmpException;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.xmpmodel.ImageDescription;
import com.aspose.slides.internal.xmpmodel.XmpAttributeList;
import com.aspose.slides.internal.xmpmodel.XmpHeader;
import com.aspose.slides.internal.xmpmodel.XmpItem;
import com.aspose.slides.internal.xmpmodel.XmpItemList;
import com.aspose.slides.internal.xmpmodel.XmpMeta;
import com.aspose.slides.internal.xmpmodel.XmpTrailer;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlDocument;

import java.util.Iterator;

/** 
 Xml parser class.

*/
public final class XmpParser extends XmpParserBase
{
    private XmpMetaParser metaReader;
    private HeaderParser headerReader;
    private TrailerParser trailerReader;
    private RdfRootParser rdfRootReader;
    private ItemListParser itemReader;

    /** 
     Initializes a new instance of the {@link XmpParser} class.

     @param xmpContent the string, containing the xml. No null or empty values allowed.

    */
    public XmpParser(String xmpContent)
    {
        this(xmpContent, true);
    }

    /** 
     Initializes a new instance of the {@link XmpParser} class.

     @param xmpContent the string, containing the xml. No null or empty values allowed.
     @param throwOnError If set to <code>true</code> throws custom exeptions in case of failure. Otherwise
            returns <code>null</code>.

    */
    public XmpParser(String xmpContent, boolean throwOnError)
    {
        super(xmpContent, throwOnError);
        initReaders();
    }

    /**
     * rdfRootReader must be assigned before itemReader is built, because the item reader is given
     * that instance. Swapping the two lines would pass null.
     */
    private void initReaders()
    {
        metaReader = new XmpMetaReader();
        headerReader = new XmpHeaderReader();
        trailerReader = new XmpTrailerReader();
        rdfRootReader = new RdfRootReader();
        itemReader = new XmpItemListReader(rdfRootReader);
    }

    /** 
     Parses the xml file content.

     @return The image description, containing the parsed items.

    */
    @Override
    protected ImageDescription parseCore()
    {
        XmlDocument xmlDocument = new XmlDocument();
        // Whitespace is kept, so extra nodes may remain around the xpacket instructions. The
        // trailer reader allows one node after the end instruction.
        xmlDocument.setPreserveWhitespace(true);
        xmlDocument.loadXml(xmlContent);

        // Header and trailer are optional. Any failure while reading either one leaves it null
        // instead of stopping the parse.
        XmpHeader header = null;
        try
        {
            /*
             header may be partially damaged.
            */
            header = headerReader.readHeader(xmlDocument, bomOptional);
        }
        catch (RuntimeException ex)
        {
        }

        XmpTrailer trailer = null;
        try
        {
            /*
             trailer may be partially damaged
            */
            trailer = trailerReader.readTrailer(xmlDocument);
        }
        catch (RuntimeException ex)
        {
        }

        XmpMeta meta = null;
        // Meta is read only when exactly one x:xmpmeta element in the adobe:ns:meta/ namespace
        // exists; otherwise it stays null.
        if (metaReader.hasMeta(xmlDocument))
        {
            meta = metaReader.readMeta(xmlDocument);
        }

        XmpAttributeList rdfAttributes = rdfRootReader.readRdfAttributes(xmlDocument);
        // Unlike header, trailer and meta, the rdf root is required.
        if (rdfAttributes == null)
        {
            throw new XmpException(StringHelper.format("Invalid XMP structure. Rdf root not found. XMP: {0}", xmlContent));
        }

        XmpItemList items = itemReader.readItems(xmlDocument);
        ImageDescription description = new ImageDescription();
        description.setHeader(header);
        description.setMeta(meta);
        description.setTrailer(trailer);
        description.setRdfAttributes(rdfAttributes);
        // Items are copied into the description in the order the item reader returned them.
        Iterator iterator = items.iterator();
        try
        {
            while (iterator.hasNext())
            {
                description.addItem((XmpItem) iterator.next());
            }
        }
        finally
        {
            if (TypeCasts.isInstanceOf(iterator, IDisposable.class))
            {
                ((IDisposable) iterator).dispose();
            }
        }

        return description;
    }
}
