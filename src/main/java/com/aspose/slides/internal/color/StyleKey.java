/*
 * A mutable value key made of three public fields, with field-wise equals and hashCode so it can
 * serve in hash-based collections. copy, clone and Clone all produce a new instance with the same
 * field values. Changing a field of a key already stored in a hash collection changes its hash
 * code.
 */
package com.aspose.slides.internal.color;

import com.aspose.slides.internal.xmlnames.ValueBase;
import com.aspose.slides.ms.System.ObjectUtil;

public class StyleKey extends ValueBase {
    public boolean enabled;
    public int index;
    public String label;

    /**
     * The label reference is shared, not duplicated, which is harmless because strings are
     * immutable.
     */
    public void copyFieldsTo(StyleKey newStyleKey) {
        newStyleKey.enabled = this.enabled;
        newStyleKey.index = this.index;
        newStyleKey.label = this.label;
    }

    public StyleKey copy() {
        StyleKey newStyleKey = new StyleKey();
        copyFieldsTo(newStyleKey);
        return newStyleKey;
    }

    @Override
    public Object clone() {
        return copy();
    }

    private boolean fieldsEqual(StyleKey sk) {
        // Labels are compared with ObjectUtil.areEqual, not by reference.
        return sk.enabled == this.enabled && sk.index == this.index && ObjectUtil.areEqual(sk.label, this.label);
    }

    public boolean equals(Object obj){
        assert obj != null;
        if (ObjectUtil.areSame(null, obj)) return false;
        if (ObjectUtil.areSame(this, obj)) return true;
        if (!(obj instanceof StyleKey)) return false;

        return fieldsEqual((StyleKey) obj);
    }

    @Override
    public int hashCode() {
        // The fields are combined with multiplier 31. Enabled true, index 2 and a null label give
        // (1*31+2)*31+0 = 1023.
        int result = (enabled ? 1 : 0);
        result = 31 * result + index;
        result = 31 * result + (label != null ? label.hashCode() : 0);
        return result;
    }

    @Override
    public Object Clone() {
        return copy();
    }

    @Override
    public void CloneTo(Object lpObject) {
        this.copyFieldsTo((StyleKey)lpObject);
    }
}
