package com.aspose.slides;

import com.aspose.slides.internal.calendar.CultureInfo;
import com.aspose.slides.ms.System.DoubleHelper;
import com.aspose.slides.ms.System.StringHelper;

/**
 * Copies an ink timestamp between InkMetadata and the timestamp element: the id is the label, time
 * the timestamp, timestampRef the source id, timeString the metrics and timeOffset the weight.
 */
class TimestampConverter {
    /**
     * A null element leaves metadata untouched. The offset is parsed with the invariant culture.
     */
    public static void readTimestamp(Ink ink, InkMetadata metadata, com.aspose.slides.internal.odf.TimeElement element) {
        if (element == null)
            return;
        metadata.setLabel(element.getXmlId());
        metadata.setTimestamp(element.getTime());
        metadata.setSourceId(element.getTimestampRef());
        metadata.getMetrics().copyFrom(element.getTimeString());
        if (!StringHelper.isNullOrEmpty(element.getTimeOffset()))
            metadata.setWeight(DoubleHelper.parse(element.getTimeOffset(), CultureInfo.getInvariantCulture()));
    }

    /**
     * A weight of zero is left as the element's default offset, so it is not written.
     */
    public static void writeTimestamp(InkMetadata metadata, com.aspose.slides.internal.odf.TimeElement element) {
        element.setXmlId(metadata.getLabel());
        element.setTime(metadata.getTimestamp());
        element.setTimestampRef(metadata.getSourceId());
        element.setTimeString(metadata.getMetrics());
        if (metadata.getWeight() != 0.0)
            element.setTimeOffset(DoubleHelper.format(metadata.getWeight(), CultureInfo.getInvariantCulture()));
    }
}
