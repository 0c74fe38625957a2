/*
 * Abstract item with a fixed short id and a label whose storage subclasses supply; toString shows
 * the label, while equality looks only at the id.
 */
package com.aspose.slides.internal.styles;

import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.internal.xmlnames.TypeCasts;

public abstract class IdentifiedItem
{
    private short id;

    public IdentifiedItem(short id)
    {
        this.id = id;
    }

    public abstract String getLabel();

    public abstract void setLabel(String value);

    public final short getId()
    {
        return this.id;
    }

    @Override
    public String toString()
    {
        return this.getLabel();
    }

    protected boolean equalsItem(IdentifiedItem item)
    {
        // Null never matches; otherwise the same reference or an equal id is enough, so items with
        // different labels but one id are equal.
        if (ObjectUtil.areSame(null, item))
            return false;
        return ObjectUtil.areSame(this, item) || this.id == item.id;
    }

    @Override
    public boolean equals(Object obj)
    {
        IdentifiedItem item = TypeCasts.cast(obj, IdentifiedItem.class);
        return this.equalsItem(item);
    }
}
