/*
 * Finds the single rdf:RDF element of a parsed XMP document and copies its attributes into an
 * XmpAttributeList. A null result means no usable root: there are zero or several rdf:RDF
 * elements, or the match is not an element. A wrong namespace throws XmpException. An empty list
 * means the root was found with no attributes.
 */
package com.aspose.slides.internal.xmpparser;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.errors.XmpException;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.xmpmodel.XmpAttributeList;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlAttribute;
import com.aspose.slides.ms.System.Xml.XmlDocument;
import com.aspose.slides.ms.System.Xml.XmlElement;
import com.aspose.slides.ms.System.Xml.XmlNodeList;

import java.util.Iterator;

class RdfRootReader extends XmpReaderBase implements RdfRootParser
{
    @Override
    public final XmpAttributeList readRdfAttributes(XmlDocument xmlDocument)
    {
        if (xmlDocument == null)
        {
            throw new ArgumentNullException("xmlDocument");
        }

        // Matching is by qualified tag name, so the element must use the rdf prefix. Two rdf:RDF
        // elements give null just as none does.
        XmlNodeList rdfs = xmlDocument.getElementsByTagName("rdf:RDF");
        if (rdfs.getLength() != 1)
        {
            return null;
        }

        XmlElement rdfElement = TypeCasts.cast(rdfs.item(0), XmlElement.class);
        if (rdfElement == null)
        {
            return null;
        }

        if (!"http://www.w3.org/1999/02/22-rdf-syntax-ns#".equals(rdfElement.getNamespaceURI()))
        {
            throw new XmpException(StringHelper.format("XmpMeta does not contain correct uri. XMP: {0}", xmlDocument.getInnerXml()));
        }

        // An empty but non-null list is returned when the root has no attributes. XmpParser throws
        // only on null, so a bare rdf:RDF root is accepted.
        XmpAttributeList result = new XmpAttributeList();
        if (rdfElement.hasAttributes())
        {
            Iterator iterator = rdfElement.getAttributes().iterator();
            try
            {
                while (iterator.hasNext())
                {
                    XmlAttribute attr = (XmlAttribute) iterator.next();
                    // Attributes are stored under their qualified names, prefix included.
                    result.addAttribute(attr.getName(), attr.getValue());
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

        return result;
    }
}
