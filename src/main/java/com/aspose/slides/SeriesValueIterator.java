/*
 * Yields one number per pass. The first hasNext evaluates the stored cursor against its data
 * source and returns true, and later calls return false. reset starts a new pass, and next hands
 * back only what hasNext last stored.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;

class SeriesValueIterator implements IGenericEnumerator {
    private double currentValue;

    private void setCurrentValue(double value) {
        currentValue = value;
    }

    private EvalResult seriesCursor = new EvalResult();
    private EvaluationContext dataSource;
    private boolean started;

    public SeriesValueIterator(EvalResult pos, EvaluationContext context) {
        reset();
        pos.copyTo(seriesCursor);
        dataSource = context;
    }

    @Override
    public final boolean hasNext() {
        if (started) {
            // Ends the pass and clears the value, so next now returns NaN.
            setCurrentValue(Double.NaN);
            return false;
        }
        setCurrentValue(seriesCursor.toDouble(dataSource));
        started = true;
        return true;
    }

    @Override
    public final void reset() {
        setCurrentValue(Double.NaN);
        started = false;
    }

    public Double getCurrentValue() {
        return currentValue;
    }

    @Override
    public final void dispose() {
    }

    @Override
    public Object next() {
        // Does not advance; before the first hasNext it returns NaN.
        return getCurrentValue();
    }
}
