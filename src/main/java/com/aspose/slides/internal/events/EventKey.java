/*
 * A value object that identifies an event subscription by its active flag, name and handler.
 * equals, equalsKey and hashCode all use the same three fields, so equal keys produce equal hash
 * codes and can be used in hash-based collections.
 */
package com.aspose.slides.internal.events;

import com.aspose.slides.internal.eventtypes.IEventHandler;
import com.aspose.slides.ms.System.Boolean;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.Equatable;
import com.aspose.slides.ms.System.StringHelper;

public class EventKey implements Equatable<EventKey>
{
    private boolean active;
    private String name;
    private IEventHandler handler;

    public final String getName()
    {
        return name;
    }

    public final IEventHandler getHandler()
    {
        return handler;
    }

    public final boolean getActive()
    {
        return active;
    }

    @Override
    public int hashCode()
    {
        // Combines the fields by multiplying by 397 and XOR-ing in the next field. For example,
        // active true with a null name and null handler gives ((1*397)^0)*397^0 = 157609.
        int hashCode = Boolean.toInt(active);
        hashCode = (hashCode * 397) ^ (name != null ? name.hashCode() : 0);
        hashCode = (hashCode * 397) ^ (handler != null ? handler.hashCode() : 0);

        return hashCode;
    }

    public final boolean equalsKey(EventKey other)
    {
        if (ObjectUtil.areSame(null, other))
            return false;

        if (ObjectUtil.areSame(this, other))
            return true;

        // The name is compared ordinally, meaning character by character and case-sensitive.
        return Boolean.areEqual(active, other.active) &&
            StringHelper.equalsOrdinal(name, other.name) &&
            ObjectUtil.areEqual(handler, other.handler);
    }

    @Override
    public boolean equals(Object obj)
    {
        if (ObjectUtil.areSame(null, obj))
            return false;

        if (ObjectUtil.areSame(this, obj))
            return true;

        // This requires the exact runtime type, so an instance of a subclass never equals a plain
        // EventKey even when the fields match, which keeps equals symmetric.
        if (ObjectUtil.typeOf(obj) != ObjectUtil.typeOf(this))
            return false;

        return equalsKey((EventKey)obj);
    }
}
