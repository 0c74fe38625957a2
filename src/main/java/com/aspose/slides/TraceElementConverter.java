/*
 * Maps a parsed trace element to an InkStroke and back. Reading copies the id and three
 * references, turns the trace type and continuation codes into index and count, parses duration
 * and time offset into width and height with the invariant culture, and copies the text into
 * colour. Writing reverses each of these mappings.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.calendar.CultureInfo;
import com.aspose.slides.ms.System.DoubleHelper;
import com.aspose.slides.ms.System.StringHelper;

class TraceElementConverter {
    public static void readTraceElement(Ink ink, InkStroke stroke, com.aspose.slides.internal.odf.TraceElement element) {
        if (element == null)
            return;
        stroke.setName(element.getXmlId());
        // Trace type 0 leaves the index unchanged. Types 2 and 3 are copied, and any other nonzero
        // type, such as 5, becomes 1.
        if (element.getTraceType() != 0) {
            switch (element.getTraceType()) {
                case 2:
                    stroke.setIndex(2);
                    break;
                case 3:
                    stroke.setIndex(3);
                    break;
                default:
                    stroke.setIndex(1);
                    break;
            }
        }
        // Continuation 0 leaves the count unchanged. An unknown nonzero code throws after the name
        // and index are already set on the stroke.
        if (element.getContinuation() != 0) {
            switch (element.getContinuation()) {
                case 1:
                    stroke.setCount(1);
                    break;
                case 2:
                    stroke.setCount(2);
                    break;
                case 3:
                    stroke.setCount(3);
                    break;
                default:
                    throw new NotImplementedException("LoadTraceElementData: Continuation - unknown element.");
            }
        }
        stroke.setLabel(element.getPriorRef());
        stroke.setText(element.getContextRef());
        stroke.setUnits(element.getBrushRef());
        // The invariant culture makes "1.5" parse the same under any locale. A null or empty
        // duration leaves the width unset.
        if (!StringHelper.isNullOrEmpty(element.getDuration()))
            stroke.setWidth(DoubleHelper.parse(element.getDuration(), CultureInfo.getInvariantCulture()));
        if (!StringHelper.isNullOrEmpty(element.getTimeOffset()))
            stroke.setHeight(DoubleHelper.parse(element.getTimeOffset(), CultureInfo.getInvariantCulture()));
        stroke.setColor(element.getText());
    }

    public static void writeTraceElement(InkStroke stroke, com.aspose.slides.internal.odf.TraceElement element) {
        element.setXmlId(stroke.getName());
        element.setPriorRef(stroke.getLabel());
        element.setContextRef(stroke.getText());
        element.setBrushRef(stroke.getUnits());
        // A width of zero writes no duration, so a duration read as "0" is left out on write.
        if (stroke.getWidth() != 0.0)
            element.setDuration(DoubleHelper.format(stroke.getWidth(), CultureInfo.getInvariantCulture()));
        if (stroke.getHeight() != 0.0)
            element.setTimeOffset(DoubleHelper.format(stroke.getHeight(), CultureInfo.getInvariantCulture()));
        element.setText(stroke.getColor());
        // Index 0 writes no trace type. Any nonzero index other than 2 or 3 is written as type 1.
        if (stroke.getIndex() != 0) {
            switch (stroke.getIndex()) {
                case 2:
                    element.setTraceType(2);
                    break;
                case 3:
                    element.setTraceType(3);
                    break;
                default:
                    element.setTraceType(1);
                    break;
            }
        }
        // Count 0, or any count outside 1 to 3, writes no continuation, whereas reading an unknown
        // continuation throws.
        if (stroke.getCount() != 0) {
            switch (stroke.getCount()) {
                case 1:
                    element.setContinuation(1);
                    break;
                case 2:
                    element.setContinuation(2);
                    break;
                case 3:
                    element.setContinuation(3);
                    break;
                default:
                    break;
            }
        }
    }
}
