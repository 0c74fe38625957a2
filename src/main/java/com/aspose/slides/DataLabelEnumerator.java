/*
 * Enumerates the labels of a chart's data points with a cursor that starts before the first point.
 * hasNext itself advances the cursor before comparing it with the size, so it must be called once
 * before each next; calling it twice skips a label.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.exceptions.IndexOutOfRangeException;
import com.aspose.slides.exceptions.InvalidOperationException;

class DataLabelEnumerator implements IGenericEnumerator
{
    private int index = -1;
    private IChartDataPointCollection dataPoints;

    DataLabelEnumerator(IChartDataPointCollection dataPoints)
    {
        this.dataPoints = dataPoints;
    }

    public final IDataLabel currentLabel()
    {
        try
        {
            return dataPoints.get_Item(index).getLabel();
        }
        catch (IndexOutOfRangeException ioore)
        {
            // Reading before the first hasNext (index -1) or past the end turns the collection's
            // range error into an invalid-operation error.
            throw new InvalidOperationException();
        }
    }

    @Override
    public final boolean hasNext()
    {
        index++;
        return (index < dataPoints.size()) ? true : false;
    }

    @Override
    public final void reset()
    {
        index = -1;
    }

    @Override
    public final void dispose()
    {
    }

    @Override
    public void remove()
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object next()
    {
        return currentLabel();
    }
}
