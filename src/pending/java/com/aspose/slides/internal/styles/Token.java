package com.aspose.slides.internal.styles;

public abstract class Token extends IdentifiedItem
{
    private short size;

    /**
     * The argument is stored as the size, while the identity passed up is always 1. So getId() is
     * 1 for every Token, and IdentifiedItem.equals matches any two Tokens.
     */
    protected Token(short id)
    {
        super((short)1);
        this.size = id;
    }

    public final short getSize()
    {
        return this.size;
    }

    public abstract void setValueAt(short index, float value);

    public abstract float getValueAt(short index);

    public abstract int getOffset(short index);

    public abstract void setStringAt(short index, String value);

    public abstract String getName();

    public abstract CharInfo getCharInfo();

    public abstract Matrix getMatrix();

    public abstract IntQuad getQuad();
}
