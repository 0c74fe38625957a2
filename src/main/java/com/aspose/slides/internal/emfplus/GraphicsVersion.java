/*
 * Holds a packed 32-bit value split into a metafile signature and a graphics version, and checks
 * that the signature has the one accepted value. The constructor installs that signature with
 * version 2, and setValue unpacks a whole 32-bit value into both fields; equality and hashing use
 * both fields, and the size is 4 bytes.
 */
package com.aspose.slides.internal.emfplus;

import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.internal.emfplusenums.GraphicsVersionType;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.EnumFormatter;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;

public final class GraphicsVersion extends PrimitiveData
{
    public GraphicsVersion()
    {
        setMetafileSignature(0x000DBC01);
        graphicsVersion = 0x2;
    }

    public final int getMetafileSignature()
    {
        return this.metafileSignature;
    }

    private void setMetafileSignature(int value)
    {
        // Any signature but 0x000DBC01 throws ArgumentOutOfRangeException, and the field is set
        // only here, so no GraphicsVersion holds another signature.
        if (value != 0x000DBC01)
        {
            throw new ArgumentOutOfRangeException("value");
        }

        metafileSignature = value;
    }

    private int metafileSignature;

    public final int getGraphicsVersion()
    {
        return this.graphicsVersion;
    }

    private void setGraphicsVersion(int value)
    {
        graphicsVersion = value;
    }

    private int graphicsVersion;

    public void setValue(Object value)
    {
        // Upper 20 bits are the metafile signature, lower 12 bits the graphics version.
        int intValue = TypeCasts.checkNotNull(value, int.class).intValue();
        // The signature is set before the version, so a value whose upper 20 bits are wrong throws
        // and leaves the version unchanged. Example: 0xDBC01002 gives signature 0xDBC01 and
        // version 2.
        this.setMetafileSignature((int)((intValue & 0xFFFFF000L & 0xFFFFFFFFL) >> 12));
        this.setGraphicsVersion(intValue & 0xFFF);
    }

    public String toString()
    {
        // The signature is printed as hex padded to five digits, and the version through the
        // GraphicsVersionType names.
        return StringHelper.format("GraphicsVersion: {0}, MetafileSignature: {1:X5}", EnumFormatter.formatEnum(GraphicsVersionType.class, this.graphicsVersion), metafileSignature);
    }

    private boolean isEqualTo(GraphicsVersion otherGraphicsVersion)
    {
        return graphicsVersion == otherGraphicsVersion.graphicsVersion && metafileSignature == otherGraphicsVersion.metafileSignature;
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

        return TypeCasts.isInstance2(obj, GraphicsVersion.class) && isEqualTo(((GraphicsVersion)obj));
    }

    @Override
    public int hashCode()
    {
        return (graphicsVersion * 397 ^ metafileSignature);
    }

    @Override
    public int getSize()
    {
        return 4;
    }
}
