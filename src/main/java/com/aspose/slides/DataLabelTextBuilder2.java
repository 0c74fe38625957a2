/*
 * Builds a point's fallback label text from the series name and the formatted value, each only
 * when the label format turns it on. The parts are joined with the separator from getSeparator2
 * plus a space. The current culture's list separator is passed to getSeparator2 as its input.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.calendar.CultureInfo;
import com.aspose.slides.ms.System.DoubleHelper;
import com.aspose.slides.ms.System.StringHelper;

class DataLabelTextBuilder2 extends AbstractDataLabelText
{

    private DataLabelLayout3 labelModel;
    private DataPoint point;

    DataLabelTextBuilder2(DataPoint point, DataLabelLayout3 labelModel)
    {
        super(labelModel);
        this.labelModel = labelModel;
        this.point = point;
    }

    @Override
    protected String getFallbackText()
    {
        List<String> fallbackText = new List<String>();

        IDataLabelFormat lblformat = labelModel.getLabel().getDataLabelFormat();

        String separator = CultureInfo.getCurrent().getTextSettings().getListSeparator();

        if (lblformat.getShowSeriesName())
            fallbackText.addItem(collectTree());

        if (lblformat.getShowValue())
            fallbackText.addItem(getValueText());

        String usableSeparator = getSeparator2(separator);

        // If getSeparator2 returns ",", a series named Sales with value 12 gives "Sales, 12".
        return StringHelper.join(StringHelper.concat4(usableSeparator, " "), fallbackText.toArray(new String[0]));
    }

    protected final String collectTree()
    {
        return point.getSeriesWrapper().getSeries().getName().toString();
    }

    private String getValueText()
    {
        return DoubleHelper.format(point.getValue());
    }
}
