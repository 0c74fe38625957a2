/*
 * Holds a clip rectangle object together with a combine mode packed into bits 8 to 11 of the
 * header flags. The mode is read and written only through the base class's mode accessors. Setting
 * it therefore changes the flags, and with them header equality and the hash. The body size is
 * taken from the rectangle object. Equality needs both a matching header and an equal rectangle.
 */
package com.aspose.slides.internal.emf2;

import com.aspose.slides.internal.emfenums.CombineMode;
import com.aspose.slides.internal.emfplus.FontCollection;
import com.aspose.slides.ms.System.EnumFormatter;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;

public class ClipRecord extends EmfRecord {
    ///#region Fields
    
    private FontCollection clipRect;

    ///#endregion
    ///#region Properties
    
    public final byte getClipMode() {
        // Returns the 4-bit field as a value from 0 to 15. For example, flags 0x0305 give 3.
        return getModeValue();
    }
    public final void setClipMode(byte value) {
        // Keeps only the low 4 bits of the value and leaves every other flag bit as it was.
        setModeValue(value);
    }

    public final FontCollection getClipRect() {
        return clipRect;
    }
    public final void setClipRect(FontCollection value) {
        clipRect = value;
    }

    ///#endregion
    ///#region Constructors
    
    public ClipRecord() {
        // Stamps a fixed type code on records built from scratch. The copy constructor takes the
        // type from the source record instead.
        this.setType((short)16434);
    }

    public ClipRecord(EmfRecord record) {
        super(record);
    }
    ///#endregion
    ///#region Methods

    protected final boolean isClipEqual(ClipRecord other)
    {
        return super.isHeaderEqual(other) && ObjectUtil.areEqual(clipRect, other.clipRect);
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectUtil.areSame(null, obj))
            return false;
        if (ObjectUtil.areSame(this, obj))
            return true;
        if (ObjectUtil.typeOf(obj) != ObjectUtil.typeOf(this))
            return false;
        return isClipEqual((ClipRecord)obj);
    }

    @Override
    public int hashCode() {
        int hashCode = super.hashCode();
        // A null rectangle contributes 0, so hashing never dereferences it.
        hashCode = (hashCode * 397) ^ (clipRect != null ? clipRect.hashCode() : 0);
        return hashCode;
    }

    @Override
    public String toString()
    {
        // The mode is printed through the CombineMode enum formatter rather than as a raw number.
        return StringHelper.format("{0}, ClipRect: {1}, Cm: {2}", super.toString(), clipRect,
                EnumFormatter.formatEnum(CombineMode.class, this.getClipMode()));
    }

    @Override
    public int getBodySize()
    {
        // Set the rectangle before calling this. With clipRect null, the call fails with a
        // NullPointerException.
        return clipRect.getSize();
    }
    
    ///#endregion
}
