package com.aspose.slides.internal.xslt;

/**
 * The open element a NameResolver scope belongs to: its prefix, local name and namespace, and the
 * xml:lang and xml:space values in force in it (inherited from the enclosing element until set).
 * xml:space modes: 0 none, 1 default, 2 preserve.
 */
public final class AttributeEntry
{
    private String prefix;
    private final String localName;
    private final String namespace;
    private String lang;
    private int spaceMode;

    AttributeEntry(String prefix, String localName, String namespace, AttributeEntry parent)
    {
        this.prefix = prefix;
        this.localName = localName;
        this.namespace = namespace;
        if (parent != null)
        {
            lang = parent.lang;
            spaceMode = parent.spaceMode;
        }
    }

    /**
     * The prefix of the element.
     */
    public String getValue()
    {
        return prefix;
    }

    /**
     * Replaces the prefix of the element, once it is resolved.
     */
    public void setName(String value)
    {
        prefix = value;
    }

    /**
     * The local name of the element.
     */
    public String getSelect()
    {
        return localName;
    }

    /**
     * The namespace of the element.
     */
    public String getMode()
    {
        return namespace;
    }

    /**
     * Sets the xml:lang value of the element.
     */
    public void setValue(String value)
    {
        lang = value;
    }

    public void setSpaceMode(int value)
    {
        spaceMode = value;
    }
}
