/*
 * Holds a preset byte and an optional array of adjustment values for an effect, plus a version
 * counter that rises on each change made through setPreset or copyFrom. Each such change also
 * notifies the parent's link when the parent is a PVIObject, so dependants can see that the data
 * moved. Equality compares segments and preset by value.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.StringHelper;

class EffectFormatData implements PresentationParent {
    private byte preset;
    AdjustmentValue[] segments;
    Dictionary<String, Integer> properties;
    private ITextFrameFormat parent;
    private long version;

    EffectFormatData(ITextFrameFormat parent) {
        this.parent = parent;
        // -1 marks no preset; ShadowEffectiveData.loadFromData stops early on this value.
        this.preset = -1;
    }

    public final byte getPreset() {
        return preset;
    }

    public final void setPreset(byte value) {
        preset = value;
        touch();
    }

    /**
     * Returns false only for presets 9 through 12; -1 and every other value pass.
     */
    public final boolean isPresetValid() {
        return preset != 9 && preset != 10 && preset != 11 && preset != 12;
    }

    /**
     * Each segment is rebuilt through the AdjustmentValue copy constructor, so the two objects
     * hold separate arrays; a null source array gives null here.
     */
    final void copyFrom(EffectFormatData other) {
        if (other.segments != null) {
            segments = new AdjustmentValue[other.segments.length];
            for (int i = 0; i < segments.length; i++) {
                segments[i] = new AdjustmentValue(other.segments[i]);
            }
        } else {
            segments = null;
        }
        preset = other.preset;
        touch();
    }

    @Override
    public boolean equals(Object obj) {
        EffectFormatData other = TypeCasts.cast(obj, EffectFormatData.class);
        if (other == null)
            return false;
        if ((this.segments == null && other.segments != null) || (this.segments != null && other.segments == null))
            return false;
        if (this.segments != null && other.segments != null) {
            if (this.segments.length != other.segments.length)
                return false;
            for (int i = 0; i < this.segments.length; i++) {
                if ((this.segments[i].getValue() != other.segments[i].getValue()) || !StringHelper.equalsOrdinal(this.segments[i].getName(), other.segments[i].getName()))
                    return false;
            }
        }
        if (this.preset != other.preset)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // A constant keeps hash codes equal for any two objects that equals accepts, even after
        // their segments or preset change.
        return 23454;
    }

    @Override
    public final PresentationParent getParent_Immediate() {
        return (PresentationParent)parent;
    }

    private void touch() {
        version++;
        if (TypeCasts.isInstance2(parent, PVIObject.class))
            ((PVIObject)parent).getLink().notifyChanged();
    }

    final long getVersion() {
        return version;
    }
}
