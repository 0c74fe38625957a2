/*
 * Wraps an effect's effective data with a baseline captured when the data is set through the
 * constructor or setData. The other setters change only the current data, and setDataIfEnabled
 * does so only when the parent effect format reports enabled, so the baseline keeps the value
 * first assigned. Equality and hashing use the current data alone.
 */
package com.aspose.slides;

import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.xmlnames.ValueBase;
import com.aspose.slides.internal.markup.ExceptionLogger;
import com.aspose.slides.ms.System.ObjectUtil;

class EffectDataHolder<TEffectEffectiveData extends IEffectEffectiveData, TEffect extends EffectWrapper> extends ValueBase {
    private TEffectEffectiveData data;
    private TEffectEffectiveData initialData;
    private boolean hasInitialData;

    public final TEffectEffectiveData getData() { return data; }

    public EffectDataHolder() {
    }

    EffectDataHolder(TEffectEffectiveData data) {
        this.data = data;
        initialData = this.data;
        hasInitialData = true;
    }

    final void setData(TEffectEffectiveData value) {
        data = value;
        initialData = data;
        hasInitialData = true;
    }

    final void setDataOnly(TEffectEffectiveData value) { data = value; }

    /**
     * Copies only the source's current data; this holder's baseline and flag stay as they were.
     */
    final void copyDataFrom(EffectDataHolder<TEffectEffectiveData, TEffect> source) { data = source.data; }

    final void setDataIfEnabled(EffectFormatImpl parentEffFmt, TEffectEffectiveData value) {
        // When the format is disabled the call is ignored and data keeps its previous value.
        if (parentEffFmt.isEnabled())
            data = value;
    }

    public final boolean isDataEqualTo(EffectDataHolder<TEffectEffectiveData, TEffect> other) {
        return ExceptionLogger.<TEffectEffectiveData>areEqual(data, other.data);
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectUtil.areSame(null, obj))
            return false;
        if (!(TypeCasts.isInstance2(obj, EffectDataHolder.class)))
            return false;
        EffectDataHolder other = TypeCasts.checkNotNull(obj, EffectDataHolder.class);
        return isDataEqualTo(other.copy());
    }

    @Override
    public int hashCode() {
        // data must be non-null here, since its hashCode is called directly.
        return data.hashCode();
    }

    public void copy(EffectDataHolder dest) {
        // A shallow copy: dest refers to the same data objects as this holder.
        dest.data = data;
        dest.initialData = initialData;
        dest.hasInitialData = hasInitialData;
    }

    public EffectDataHolder copy() {
        EffectDataHolder objA = new EffectDataHolder();
        copy(objA);
        return objA;
    }

    @Override
    public Object clone() {
        return copy();
    }

    @Override
    public Object Clone() {
        return copy();
    }

    @Override
    public void CloneTo(Object o) {
        copy((EffectDataHolder) o);
    }
}
