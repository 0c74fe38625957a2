/*
 * Adds a size, abstract index-based accessors and abstract conversions to IdentifiedItem.
 */
package com.aspose.slides.internal.styles;

public abstract class Token extends IdentifiedItem
{
    private short size;

    protected Token(short id)
    {
        // Every Token passes id 1 to IdentifiedItem and keeps its argument as the size. As a
        // result, IdentifiedItem.equals treats any two Tokens as equal unless a subclass overrides
        // equalsItem.
        super((short)1);
        this.size = id;
    }

    public final short getSize()
    {
        return this.size;
    }

    public abstract void setFloat(short index, float value);

    public abstract float getFloat(short index);

    public abstract int getInt(short index);

    public abstract void setString(short index, String value);

    public abstract String getText();

    public abstract CharInfo toCharInfo();

    public abstract Matrix toMatrix();

    public abstract IntQuad toQuad();
}
