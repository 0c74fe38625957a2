/*
 * Keeps the resolved preset and adjustment segments of a shadow as an effective-data value that
 * can be loaded from an EffectFormatData, copied from another instance, reset and compared. The
 * BaseEffectiveData overrides route loading, copying and equality to the typed methods by casting
 * their argument, so callers must pass a ShadowEffectiveData or an EffectFormatData.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.markup.ExceptionLogger;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.ObjectUtil;

import java.util.Iterator;

class ShadowEffectiveData extends BaseEffectiveData {
    /**
     * Replaced in the constructor by a holder for -1, the same value reset restores.
     */
    EquatableValue<Byte> presetHolder = new EquatableValue<>();
    AdjustmentValue[] segments = null;
    Dictionary<String, Integer> properties;

    ShadowEffectiveData() {
        initPreset();
    }

    private void initPreset() {
        presetHolder = new EquatableValue<>(Byte.valueOf((byte)-1));
    }

    @Override
    void reset() {
        presetHolder.setValue(Byte.valueOf((byte)-1));
    }

    public final byte getPreset() {
        return presetHolder.getValue().byteValue();
    }

    public final boolean isPresetValid() {
        // Same rule as EffectFormatData.isPresetValid: false only for presets 9 through 12.
        return presetHolder.getValue().byteValue() != 9 && presetHolder.getValue().byteValue() != 10 && presetHolder.getValue().byteValue() != 11 && presetHolder.getValue().byteValue() != 12;
    }

    void copyFrom(ShadowEffectiveData other) {
        presetHolder.copyValueFrom(other.presetHolder.copy());
        // The segments array is shared with the other instance rather than copied, unlike in
        // loadFromData.
        segments = other.segments;
    }

    void loadFromData(EffectFormatData effectFormat) {
        // Calls the base implementation directly; calling the overridden loadFromObject would loop
        // back into this method.
        super.loadFromObject(effectFormat);
        presetHolder.setValueIfChanged(effectFormat, Byte.valueOf(effectFormat.getPreset()));
        // With no preset, the segments keep whatever they held before.
        if (effectFormat.getPreset() == -1)
            return;
        if (effectFormat.segments != null) {
            segments = new AdjustmentValue[effectFormat.segments.length];
            for (int i = 0; i < segments.length; i++) {
                segments[i] = new AdjustmentValue(effectFormat.segments[i]);
            }
        } else {
            segments = null;
        }
    }

    @Override
    void resolveStyledColors(IBaseSlide ownerSlide, FormatColorPair referenceColor) {}

    @Override
    void resolveFontDatas(IBaseSlide slide) {}

    boolean equalsEffective(ShadowEffectiveData obj) {
        try {
            if (obj == null)
                return false;
            // Identical references return true before any field is compared.
            if (ObjectUtil.areSame(this, obj))
                return true;
            if (!ExceptionLogger.arraysEqual(segments, obj.segments))
                return false;
            if (EquatableValue.areValuesDifferent(this.presetHolder, obj.presetHolder))
                return false;
            if (this.properties == null && obj.properties != null)
                return false;
            if (this.properties != null) {
                if (obj.properties == null)
                    return false;
                if (this.properties.size() != obj.properties.size())
                    return false;
                // Every key must exist on the other side with an equal value. The check runs in
                // both directions, and any iterator that is IDisposable is disposed even on an
                // early return.
                Iterator keyIterator = this.properties.getKeys().iterator();
                try {
                    while (keyIterator.hasNext()) {
                        String key = (String) keyIterator.next();
                        if (!obj.properties.containsKey(key) || !this.properties.get_Item(key).equals(obj.properties.get_Item(key)))
                            return false;
                    }
                } finally {
                    if (TypeCasts.isAssignable(keyIterator, IDisposable.class))
                        ((IDisposable) keyIterator).dispose();
                }
                Iterator otherKeyIterator = obj.properties.getKeys().iterator();
                try {
                    while (otherKeyIterator.hasNext()) {
                        String key = (String) otherKeyIterator.next();
                        if (!this.properties.containsKey(key) || !obj.properties.get_Item(key).equals(this.properties.get_Item(key)))
                            return false;
                    }
                } finally {
                    if (TypeCasts.isAssignable(otherKeyIterator, IDisposable.class))
                        ((IDisposable) otherKeyIterator).dispose();
                }
            }
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    @Override
    boolean isEqualTo(BaseEffectiveData other) {
        // Passing another BaseEffectiveData subtype throws ClassCastException here, outside the
        // try block of equalsEffective.
        return equalsEffective((ShadowEffectiveData)other);
    }

    @Override
    void loadFromObject(Object source) {
        loadFromData((EffectFormatData)source);
    }

    @Override
    void copyFromData(BaseEffectiveData value) {
        copyFrom((ShadowEffectiveData)value);
    }
}
