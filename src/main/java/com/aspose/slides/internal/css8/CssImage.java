package com.aspose.slides.internal.css8;

/**
 * An image value of a style property, such as a gradient; the kind tells which (1 for a linear
 * gradient).
 */
public abstract class CssImage
{
    private final byte kind;

    protected CssImage(byte kind)
    {
        this.kind = kind;
    }

    public final byte getKind()
    {
        return kind;
    }
}
