/*
 * Walks an IChartDataPointCollection in order and yields each point's label. hasNext checks the
 * next position against the collection's size at the moment of the call.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.exceptions.IndexOutOfRangeException;
import com.aspose.slides.exceptions.InvalidOperationException;

class DataLabelEnumerator2 implements IGenericEnumerator {
    private IChartDataPointCollection data;
    /**
     * -1 places the cursor before the first point, so the first nextLabel call reads item 0; reset
     * returns the cursor here.
     */
    private int index = -1;

    DataLabelEnumerator2(IChartDataPointCollection data) {
        this.data = data;
    }

    public final IDataLabel nextLabel() {
        try {
            index++;
            // The index advances before the read and stays advanced if the read fails. An
            // out-of-range read is rethrown as InvalidOperationException.
            return data.get_Item(index).getLabel();
        } catch (IndexOutOfRangeException e) {
            throw new InvalidOperationException();
        }
    }

    @Override
    public final boolean hasNext() {
        int nextIndex = index;
        nextIndex++;
        return nextIndex < data.size();
    }

    @Override
    public final void reset() {
        index = -1;
    }

    @Override
    public final void dispose() {
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object next() {
        return nextLabel();
    }
}
