/*
 * Base for XMP parsers. The constructor rejects null or empty content and test-parses it as XML,
 * then keeps the string. Parsing itself is deferred to parse, which calls the subclass's
 * parseCore. The throwOnError flag chooses between rethrowing and returning null. bomOptional and
 * encoding are shared settings for subclasses.
 */
package com.aspose.slides.internal.xmpparser;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.XmlException;
import com.aspose.slides.internal.encoding.Encoding2;
import com.aspose.slides.internal.errors.XmpException;
import com.aspose.slides.internal.xmpmodel.ImageDescription;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlDocument;

abstract class XmpParserBase extends XmpReaderBase
{
    protected final String xmlContent;

    protected XmpParserBase(String xmlContent, boolean throwOnError)
    {
        super();
        // Field initializers run after super() and before this body, so this assignment replaces
        // the default true set below.
        this.throwOnError = throwOnError;
        if (StringHelper.isNullOrEmpty(xmlContent))
        {
            throw new ArgumentNullException("xml", "Xml content not provided");
        }

        // The document is built only to validate the XML and is then discarded. With throwOnError
        // false, invalid content is still stored and fails later in parse.
        try
        {
            XmlDocument xmlDocument = new XmlDocument();
            xmlDocument.loadXml(xmlContent);
        }
        catch (XmlException ex)
        {
            if (throwOnError)
            {
                throw new XmpException(StringHelper.format("Invalid requested xml: {0}", xmlContent));
            }

        }

        this.xmlContent = xmlContent;
    }

    /** 
     Parses the {@link #xmlContent} string.

     @return The xmp image description item.

    */
    public final ImageDescription parse()
    {
        // Only RuntimeException is handled. With throwOnError false, any such failure in parseCore
        // yields null instead of a partial description.
        try
        {
            return parseCore();
        }
        catch (RuntimeException ex)
        {
            if (throwOnError)
            {
                throw ex;
            }
            else
            {
                return null;
            }

        }

    }

    protected abstract ImageDescription parseCore();

    /**
     * XmpParser passes this to readHeader. With true, a header whose begin attribute lacks the
     * byte order mark is still accepted.
     */
    protected boolean bomOptional = true;


    protected boolean throwOnError = true;

    protected final Encoding2 encoding = Encoding2.getDefault();
}
