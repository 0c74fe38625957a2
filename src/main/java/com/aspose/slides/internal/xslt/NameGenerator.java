package com.aspose.slides.internal.xslt;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.System.Xml.NameTable;

/**
 * The names an XsltCompiler compares by reference, taken once from its name table: the empty
 * name, the "xmlns" prefix and its namespace for namespace declarations, and the "xml" prefix with
 * the "lang" and "space" attributes it scopes.
 */
public final class NameGenerator
{
    private final String empty;
    private final String xmlnsPrefix;
    private final String xmlnsNamespace;
    private final String xmlPrefix;
    private final String lang;
    private final String space;

    public NameGenerator(NameTable table)
    {
        if (table == null)
        {
            throw new ArgumentNullException("table");
        }
        empty = table.add("");
        xmlnsPrefix = table.add("xmlns");
        xmlnsNamespace = table.add("http://www.w3.org/2000/xmlns/");
        xmlPrefix = table.add("xml");
        lang = table.add("lang");
        space = table.add("space");
    }

    public String getEmpty()
    {
        return empty;
    }

    /**
     * The "xmlns" prefix (and local name of a default namespace declaration).
     */
    public String getUri()
    {
        return xmlnsPrefix;
    }

    /**
     * The namespace that namespace declarations are in.
     */
    public String getLocalPart()
    {
        return xmlnsNamespace;
    }

    /**
     * The "xml" prefix.
     */
    public String getXmlnsName()
    {
        return xmlPrefix;
    }

    /**
     * "lang", as in xml:lang.
     */
    public String getXmlName()
    {
        return lang;
    }

    /**
     * "space", as in xml:space.
     */
    public String getXmlSpaceName()
    {
        return space;
    }
}
