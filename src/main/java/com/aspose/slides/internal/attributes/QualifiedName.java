package com.aspose.slides.internal.attributes;

/**
 * The name of a foreign attribute: its namespace URI, its local name and the prefix it was
 * written with. Two names are equal when namespace and local name are; the prefix does not count.
 */
public final class QualifiedName
{
    private final String namespaceUri;
    private final String prefix;
    private final String localName;

    public QualifiedName(String namespaceUri, String prefix, String localName)
    {
        this.namespaceUri = namespaceUri;
        this.prefix = prefix;
        this.localName = localName;
    }

    public String getNamespaceUri()
    {
        return namespaceUri;
    }

    public String getPrefix()
    {
        return prefix;
    }

    public String getLocalName()
    {
        return localName;
    }

    /**
     * "prefix:localName", or the local name alone when there is no prefix.
     */
    public String getQualifiedName()
    {
        return prefix == null || prefix.length() == 0 ? localName : prefix + ":" + localName;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (!(obj instanceof QualifiedName))
            return false;
        QualifiedName other = (QualifiedName) obj;
        return java.util.Objects.equals(namespaceUri, other.namespaceUri)
                && java.util.Objects.equals(localName, other.localName);
    }

    @Override
    public int hashCode()
    {
        return java.util.Objects.hash(namespaceUri, localName);
    }

    @Override
    public String toString()
    {
        return getQualifiedName();
    }
}
