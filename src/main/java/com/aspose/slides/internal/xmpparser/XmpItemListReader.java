/*
 * Turns a parsed packet into schema objects. readItems first asks the injected rdfRootParser
 * whether the packet has its rdf:RDF element, and returns an empty list when it does not.
 * Otherwise it walks the direct rdf:Description children of the first rdf:RDF. For each one,
 * readDescription turns every namespaced attribute and child element into a property. itemFor
 * gathers these into one schema per namespace URI, shared across all descriptions, so the result
 * lists the schemas in the order each namespace first appears.
 */
package com.aspose.slides.internal.xmpparser;

import com.aspose.slides.internal.dynamicmedia.DynamicMediaSchema;
import com.aspose.slides.internal.pdf3.PdfSchema;
import com.aspose.slides.internal.photoshop.PhotoshopSchema;
import com.aspose.slides.internal.xmpbasic.XmpBasicSchema;
import com.aspose.slides.internal.xmpmm.XmpMMSchema;
import com.aspose.slides.internal.xmpmodel.XmpArray;
import com.aspose.slides.internal.xmpmodel.XmpItem;
import com.aspose.slides.internal.xmpmodel.XmpItemList;
import com.aspose.slides.internal.xmprights.XmpRightsSchema;
import com.aspose.slides.ms.System.Xml.XmlAttribute;
import com.aspose.slides.ms.System.Xml.XmlDocument;
import com.aspose.slides.ms.System.Xml.XmlElement;
import com.aspose.slides.ms.System.Xml.XmlNode;
import com.aspose.slides.ms.System.Xml.XmlNodeList;

import java.util.LinkedHashMap;

/**
 * Reads the schemas of a packet from the rdf:Description elements under rdf:RDF. A property is an
 * attribute or a child element of a description; a child holding rdf:Bag, rdf:Seq or rdf:Alt is
 * an array of its rdf:li texts. Properties of one namespace go to one schema, the known schemas
 * getting their own classes. Structured properties (a child with other child elements) have no
 * text form and are left out.
 */
class XmpItemListReader extends XmpReaderBase implements ItemListParser {
    private static final String RDF_NAMESPACE = "http://www.w3.org/1999/02/22-rdf-syntax-ns#";
    private static final String XMLNS_NAMESPACE = "http://www.w3.org/2000/xmlns/";

    /**
     * Used only as a gate in readItems; the attributes it returns are not kept.
     */
    private final RdfRootParser rdfRootParser;

    XmpItemListReader(RdfRootParser rdfRootParser) {
        this.rdfRootParser = rdfRootParser;
    }

    @Override
    public final XmpItemList readItems(XmlDocument xmlDocument) {
        if (xmlDocument == null) {
            throw new com.aspose.slides.exceptions.ArgumentNullException("xmlDocument");
        }
        XmpItemList result = new XmpItemList();
        // the root reader decides whether the packet has its single rdf:RDF element
        if (rdfRootParser.readRdfAttributes(xmlDocument) == null) {
            return result;
        }
        // Only the first rdf:RDF is read, and only its direct children, so an rdf:Description
        // nested deeper is skipped.
        XmlNodeList roots = xmlDocument.getElementsByTagName("RDF", RDF_NAMESPACE);
        // Keyed by namespace URI, so two rdf:Description elements that both hold xmp: properties
        // fill one schema. The LinkedHashMap keeps the order in which each namespace was first
        // seen.
        LinkedHashMap<String, XmpItem> items = new LinkedHashMap<String, XmpItem>();
        for (XmlNode child : roots.item(0)) {
            if (child instanceof XmlElement && "Description".equals(child.getLocalName())
                    && RDF_NAMESPACE.equals(child.getNamespaceURI())) {
                readDescription((XmlElement) child, items);
            }
        }
        for (XmpItem item : items.values()) {
            result.add(item);
        }
        return result;
    }

    private static void readDescription(XmlElement description, LinkedHashMap<String, XmpItem> items) {
        for (XmlAttribute attribute : description.getAttributes()) {
            String ns = attribute.getNamespaceURI();
            // Attributes with no namespace, rdf attributes such as rdf:about, and namespace
            // declarations are not properties.
            if (ns.length() == 0 || RDF_NAMESPACE.equals(ns) || XMLNS_NAMESPACE.equals(ns)) {
                continue;
            }
            // getName gives the qualified name, such as "xmp:CreatorTool". Because it has a
            // prefix, the schema stores it as written instead of adding its own prefix.
            itemFor(items, attribute.getPrefix(), ns).setProperty(attribute.getName(), attribute.getValue());
        }
        for (XmlNode node : description) {
            // Text, whitespace and comment nodes, and elements without a namespace, are not
            // properties.
            if (!(node instanceof XmlElement) || node.getNamespaceURI().length() == 0) {
                continue;
            }
            XmlElement property = (XmlElement) node;
            XmlElement inner = firstElement(property);
            // A child with no element inside is a simple property. Its inner text, which may be
            // empty, becomes the value.
            if (inner == null) {
                itemFor(items, property.getPrefix(), property.getNamespaceURI()).setProperty(property.getName(), property.getInnerText());
                continue;
            }
            int arrayType = arrayType(inner);
            // Only the first element child is checked. For example,
            // <dc:subject><rdf:Bag>...</rdf:Bag></dc:subject> gives type 0, while a first child
            // such as rdf:Description gives -1 and the property is dropped.
            if (arrayType < 0) {
                continue;
            }
            XmpArray array = new XmpArray(arrayType);
            for (XmlNode li : inner) {
                // Any child of the array element other than rdf:li is ignored.
                if (li instanceof XmlElement && "li".equals(li.getLocalName()) && RDF_NAMESPACE.equals(li.getNamespaceURI())) {
                    array.add(li.getInnerText());
                }
            }
            // A property name that occurs again replaces the earlier value, because each schema
            // keys its properties by name.
            itemFor(items, property.getPrefix(), property.getNamespaceURI()).setArrayProperty(property.getName(), array);
        }
    }

    private static XmlElement firstElement(XmlElement element) {
        for (XmlNode child : element) {
            if (child instanceof XmlElement) {
                return (XmlElement) child;
            }
        }
        return null;
    }

    /** 0 for rdf:Bag, 1 for rdf:Seq, 2 for rdf:Alt, -1 for any other element. */
    private static int arrayType(XmlElement element) {
        if (!RDF_NAMESPACE.equals(element.getNamespaceURI())) {
            return -1;
        }
        switch (element.getLocalName()) {
            case "Bag":
                return 0;
            case "Seq":
                return 1;
            case "Alt":
                return 2;
            default:
                return -1;
        }
    }

    /**
     * The prefix is used only when the schema is created, so the first prefix seen for a namespace
     * becomes that schema's prefix.
     */
    private static XmpItem itemFor(LinkedHashMap<String, XmpItem> items, String prefix, String ns) {
        XmpItem item = items.get(ns);
        if (item == null) {
            item = createItem(prefix, ns);
            items.put(ns, item);
        }
        return item;
    }

    private static XmpItem createItem(String prefix, String ns) {
        // Known namespace URIs get their own schema classes. Any other URI gets a plain XmpItem
        // with the prefix as written in the packet.
        switch (ns) {
            case "http://ns.adobe.com/xap/1.0/":
                return new XmpBasicSchema();
            case "http://ns.adobe.com/xap/1.0/mm/":
                return new XmpMMSchema();
            case "http://ns.adobe.com/xap/1.0/rights/":
                return new XmpRightsSchema();
            case "http://ns.adobe.com/photoshop/1.0/":
                return new PhotoshopSchema();
            case "http://ns.adobe.com/pdf/1.3/":
                return new PdfSchema();
            case "http://ns.adobe.com/xmp/1.0/DynamicMedia/":
                return new DynamicMediaSchema();
            default:
                return new XmpItem(prefix, ns);
        }
    }
}
