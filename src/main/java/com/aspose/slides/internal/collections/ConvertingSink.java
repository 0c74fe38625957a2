/*
 * Turns a sink of results into a consumer of arguments: each accepted value passes through the
 * converter, and the result goes to the sink. Copying and equality work on the two held
 * references, so a copy shares the same converter and sink objects as its source.
 */
package com.aspose.slides.internal.collections;

import com.aspose.slides.internal.xmlnames.ValueBase;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.Sink;

public class ConvertingSink<TArg, TResult> extends ValueBase {
    private Converter<TArg, TResult> converter = null;
    private Sink<TResult> sink = null;

    /**
     * Leaves both fields null; copy uses this constructor and then fills the fields through
     * copyTo.
     */
    public ConvertingSink() {
    }

    public ConvertingSink(Sink<TResult> sink, Converter<TArg, TResult> converter) {
        this.sink = sink;
        this.converter = converter;
    }

    /**
     * Needs both converter and sink to be set, as the two-argument constructor does, since both
     * are dereferenced here.
     */
    public final void accept(TArg arg) {
        TResult result = converter.accept(arg);
        sink.accept(result);
    }

    public void copyTo(ConvertingSink other) {
        other.converter = this.converter;
        other.sink = this.sink;
    }

    public ConvertingSink copy() {
        ConvertingSink other = new ConvertingSink();
        copyTo(other);
        return other;
    }

    @Override
    public Object clone() {
        return copy();
    }

    @Override
    public boolean equals(Object other) {
        if (ObjectUtil.referenceEquals(null, other)) {
            return false;
        }

        if (ObjectUtil.referenceEquals(this, other)) {
            return true;
        }

        if (!(other instanceof ConvertingSink)) {
            return false;
        }

        return sameTarget((ConvertingSink) other);
    }

    /**
     * Two sinks are equal only when the converters are equal and the sinks are equal, each by
     * ObjectUtil.equals.
     */
    private boolean sameTarget(ConvertingSink other) {
        return ObjectUtil.equals(other.converter, this.converter)
                && ObjectUtil.equals(other.sink, this.sink);
    }

    @Override
    public Object Clone() {
        return copy();
    }

    @Override
    public void CloneTo(Object other) {
        copyTo((ConvertingSink) other);
    }
}
