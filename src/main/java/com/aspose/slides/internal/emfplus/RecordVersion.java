/*
 * Base for records that carry a GraphicsVersion, giving them a default version at construction
 * plus version-based equality, hashing and a text form that subclasses build on.
 */
package com.aspose.slides.internal.emfplus;

import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;

public abstract class RecordVersion extends Presentation
{
    protected RecordVersion()
    {
        // Each new record starts with its own default version, which holds the accepted signature
        // and version 2, so getVersion is non-null unless setVersion is given null.
        setVersion(new GraphicsVersion());
    }

    public final GraphicsVersion getVersion()
    {
        return this.version;
    }

    public final void setVersion(GraphicsVersion value)
    {
        version = value;
    }
    private GraphicsVersion version;

    public String toString()
    {
        return StringHelper.format("Version: {0}", version);
    }

    protected final boolean isEqualTo(RecordVersion otherVersion)
    {
        return ObjectUtil.areEqual(version, otherVersion.version);
    }

    @Override
    public boolean equals(Object obj)
    {
        if (ObjectUtil.areSame(null, obj))
        {
            return false;
        }

        if (ObjectUtil.areSame(this, obj))
        {
            return true;
        }

        if (ObjectUtil.typeOf(obj) != ObjectUtil.typeOf(this))
        {
            return false;
        }

        return isEqualTo(((RecordVersion)obj));
    }

    @Override
    public int hashCode()
    {
        return version == null ? 0 : version.hashCode();
    }

}
