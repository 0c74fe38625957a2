package com.aspose.slides.internal.xslt;

/**
 * One node an XsltCompiler collects: its kind (numbered as XmlReader numbers node types: 1
 * element, 2 attribute, 3 text, 7 processing instruction, 8 comment, 15 end of element), its
 * prefix, local name and namespace, its text, its nesting level, and the objects passed with it.
 * Setting the kind starts the node afresh, so its text is emptied; setText appends to the text,
 * setTarget replaces it.
 */
public final class TemplateNode
{
    /**
     * The content object passed with an element, or null.
     */
    public ContentNode contentNode;

    /**
     * The value object passed with an attribute, or null.
     */
    public StaticValue staticValue;

    /**
     * The escaping flag passed with the node or with its last text.
     */
    public boolean escapeOutput;

    private int kind;
    private String prefix = "";
    private String localName = "";
    private String namespace = "";
    private String text = "";
    private int position;
    private boolean complete;

    public int getKind()
    {
        return kind;
    }

    public void setKind(int value)
    {
        kind = value;
        text = "";
    }

    public void setQName(String prefix, String localName, String namespace)
    {
        this.prefix = prefix;
        this.localName = localName;
        this.namespace = namespace;
    }

    public String getPrefix()
    {
        return prefix;
    }

    /**
     * Sets the prefix.
     */
    public void setValue(String value)
    {
        prefix = value;
    }

    /**
     * The local name.
     */
    public String getNamespace()
    {
        return localName;
    }

    /**
     * Sets the local name.
     */
    public void setSelect(String value)
    {
        localName = value;
    }

    /**
     * The namespace.
     */
    public String getLocalName()
    {
        return namespace;
    }

    /**
     * Sets the namespace.
     */
    public void setMode(String value)
    {
        namespace = value;
    }

    /**
     * The text: of a text node, comment or processing instruction, or the value of an attribute.
     */
    public String getValue()
    {
        return text;
    }

    /**
     * Appends to the text and records its escaping flag.
     */
    public void setText(String value, boolean escape)
    {
        text = text + value;
        escapeOutput = escape;
    }

    /**
     * Replaces the text.
     */
    public void setTarget(String value)
    {
        text = value;
    }

    public void setPosition(int value)
    {
        position = value;
    }

    /**
     * Marks an element whose start stands for the whole element, so that the end of it adds
     * nothing.
     */
    public void setFlag(boolean value)
    {
        complete = value;
    }

    public boolean isComplete()
    {
        return complete;
    }

    public void copyFrom(TemplateNode other)
    {
        contentNode = other.contentNode;
        staticValue = other.staticValue;
        escapeOutput = other.escapeOutput;
        kind = other.kind;
        prefix = other.prefix;
        localName = other.localName;
        namespace = other.namespace;
        text = other.text;
        position = other.position;
        complete = other.complete;
    }
}
