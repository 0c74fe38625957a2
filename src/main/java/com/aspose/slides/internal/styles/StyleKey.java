/*
 * Base for CssDeclaration keys defined by a name from getName plus a short size, which also carry
 * a CssRule and a parent declaration. Equality and hashing use only the name and the size. equals
 * also requires both objects to have the same ObjectUtil.typeOf result, while keyEquals does not
 * check this.
 */
package com.aspose.slides.internal.styles;

import com.aspose.slides.internal.styling.CssRule;
import com.aspose.slides.ms.System.Int16Formatter;
import com.aspose.slides.ms.System.ObjectUtil;

public abstract class StyleKey implements CssDeclaration
{
    private CssRule keyType;
    private CssDeclaration parent;
    private short size;

    public StyleKey(CssRule keyType, CssDeclaration parent, short size)
    {
        this.keyType = keyType;
        this.parent = parent;
        this.size = size;
    }

    @Override
    public final short getSize()
    {
        return this.size;
    }

    @Override
    public abstract String getName();

    public final CssRule getKeyType()
    {
        return this.keyType;
    }

    @Override
    public final CssRule getEncoding()
    {
        return this.keyType;
    }

    @Override
    public final CssDeclaration getParent()
    {
        return this.parent;
    }

    public final boolean keyEquals(StyleKey key)
    {
        // A null key throws NullPointerException here; equals rules out null before it calls this
        // method.
        return ObjectUtil.areEqual(this.getName(), key.getName()) && this.size == key.size;
    }

    @Override
    public int hashCode()
    {
        String name = this.getName();
        // Multiplication binds before ^, so this is (name hash * 397) ^ hashOf(size). A null name
        // gives 0, which leaves just the hash of the size.
        return (name == null ? 0 : name.hashCode()) * 397 ^ Int16Formatter.hashOf(this.size);
    }

    @Override
    public boolean equals(Object obj)
    {
        if (ObjectUtil.areSame(null, obj))
            return false;
        return ObjectUtil.areSame(this, obj) || ObjectUtil.typeOf(obj) == ObjectUtil.typeOf(this) && this.keyEquals((StyleKey)obj);
    }
}
