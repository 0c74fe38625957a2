/*
 * Locates the single x:xmpmeta element in the adobe:ns:meta/ namespace and converts it to an
 * XmpMeta. hasMeta and readMeta share findMetaElement, so a document that fails hasMeta also makes
 * readMeta return null. x:xmptk goes into the toolkit property, and every other attribute goes
 * through XmpMeta.addAttribute.
 */
package com.aspose.slides.internal.xmpparser;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.errors.XmpException;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.xmpmodel.XmpMeta;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlAttribute;
import com.aspose.slides.ms.System.Xml.XmlDocument;
import com.aspose.slides.ms.System.Xml.XmlElement;
import com.aspose.slides.ms.System.Xml.XmlNodeList;

import java.util.Iterator;

class XmpMetaReader extends XmpReaderBase implements XmpMetaParser
{
    @Override
    public final boolean hasMeta(XmlDocument xmlDocument)
    {
        return findMetaElement(xmlDocument) != null;
    }

    @Override
    public final XmpMeta readMeta(XmlDocument xmlDocument)
    {
        XmlElement metaElement = findMetaElement(xmlDocument);
        if (metaElement == null)
        {
            return null;
        }

        if (!"adobe:ns:meta/".equals(metaElement.getNamespaceURI()))
        {
            throw new XmpException(StringHelper.format("XmpMeta does not contain correct URI. XMP: {0}", xmlDocument.getInnerXml()));
        }

        XmpMeta meta = new XmpMeta();
        if (metaElement.hasAttributes())
        {
            Iterator iterator = metaElement.getAttributes().iterator();
            try
            {
                while (iterator.hasNext())
                {
                    XmlAttribute attr = (XmlAttribute) iterator.next();
                    // x:xmptk is routed to the toolkit, and an empty value is stored as null.
                    // addAttribute would drop it anyway.
                    if ("x:xmptk".equals(attr.getName()))
                    {
                        meta.setToolkit(StringHelper.isNullOrEmpty(attr.getValue()) ? null : attr.getValue());
                    }
                    else
                    {
                        // XmpMeta.addAttribute silently discards xmlns:x and any attribute whose
                        // value is adobe:ns:meta/. Those attributes therefore never reach the
                        // attribute list.
                        meta.addAttribute(attr.getName(), attr.getValue());
                    }
                }
            }
            finally
            {
                if (TypeCasts.isInstanceOf(iterator, IDisposable.class))
                {
                    ((IDisposable) iterator).dispose();
                }
            }
        }

        return meta;
    }

    private XmlElement findMetaElement(XmlDocument xmlDocument)
    {
        if (xmlDocument == null)
        {
            throw new ArgumentNullException("xmlDocument");
        }

        XmlNodeList metas = xmlDocument.getElementsByTagName("x:xmpmeta");
        // Exactly one x:xmpmeta element is required. With zero or several, no meta is found and
        // XmpParser leaves the description's meta null.
        if (metas.getLength() != 1)
        {
            return null;
        }

        XmlElement metaElement = TypeCasts.cast(metas.item(0), XmlElement.class);
        if (metaElement == null)
        {
            return null;
        }

        // A namespace mismatch returns null here, not an exception, so hasMeta reports false for
        // such a document.
        if (!"adobe:ns:meta/".equals(metaElement.getNamespaceURI()))
        {
            return null;
        }

        return metaElement;
    }
}
