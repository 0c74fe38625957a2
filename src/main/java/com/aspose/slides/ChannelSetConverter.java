package com.aspose.slides;

import com.aspose.slides.internal.calendar.CultureInfo;
import com.aspose.slides.internal.odf.SampleRateElement;
import com.aspose.slides.ms.System.DoubleHelper;

/**
 * Converts the sample rate of an ink source between its element form (InkML sampleRate: the
 * uniform flag and the rate as text) and its record. Numbers are read and written with the
 * invariant culture.
 */
final class ChannelSetConverter
{
    private ChannelSetConverter()
    {
    }

    /**
     * A missing rate leaves the record's rate as it is.
     */
    static void readSampleRate(Ink ink, ChannelSetRecord record, SampleRateElement source)
    {
        record.setUniform(source.isUniform());
        if (source.getValue() != null)
            record.setRate(DoubleHelper.parse(source.getValue(), CultureInfo.getInvariantCulture()));
    }

    static void writeSampleRate(ChannelSetRecord record, SampleRateElement target)
    {
        target.setUniform(record.isUniform());
        target.setValue(DoubleHelper.format(record.getRate(), CultureInfo.getInvariantCulture()));
    }
}
