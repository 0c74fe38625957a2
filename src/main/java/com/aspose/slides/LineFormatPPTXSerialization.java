/*
 * Moves line formatting between an ILineFormat and a LineProperties element tree in both
 * directions. Reading goes through applyLineFormat, which copies fill, dash, width, cap, compound
 * type, alignment, join, arrowheads and sketch from the properties into the format. Writing goes
 * through writeLineFormatProperties, which does the same in reverse by asking the properties'
 * factories to create child elements. Dash and join element names share one name table whose
 * indexes both read switches depend on. Dash lengths and miter limits are divided by 100 on read
 * and multiplied by 100 on write, and GetLineFormat lets callers supply the target format lazily.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.delegates.AsyncTask;
import com.aspose.slides.internal.delegates.AsyncDispatcher;
import com.aspose.slides.internal.markup.ExceptionLogger;
import com.aspose.slides.internal.odf.ByteValueElement;
import com.aspose.slides.internal.odf.ArrowElement;
import com.aspose.slides.internal.odf.DashStopData;
import com.aspose.slides.internal.odf.DashStopListData;
import com.aspose.slides.internal.odf.LimitElement;
import com.aspose.slides.internal.odf.LineProperties;
import com.aspose.slides.internal.odf.NamedValue;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.AsyncCallback;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IAsyncResult;
import com.aspose.slides.ms.System.StringHelper;

class LineFormatPPTXSerialization {
    /**
     * Indexes 0 and 1 are the dash element names and 2 to 4 the join names; the read switches
     * match on these positions, so reordering the table changes which branch each name takes.
     */
    private static final AttributeNameTable elementNames = new AttributeNameTable("prstDash", "custDash", "round", "bevel", "miter");

    public static void readLineFormat(ILineFormat lineFormat, LineProperties lineProperties) {
        // Wraps the already known format in a GetLineFormat so both entry points share the lazy
        // apply path.
        applyLineFormat(new GetLineFormat() {
            @Override
            public ILineFormat invoke() {
                return lineFormat;
            }
        }, lineProperties);
    }

    public static void applyLineFormat(GetLineFormat getLineFormat, LineProperties lineProperties) {
        // Without properties nothing is read and the getter is never called, so the format keeps
        // its current values.
        if (lineProperties == null) {
            return;
        }
        ILineFormat lineFormat = getLineFormat.invoke();
        LineFillFormatDrawingMLSerializer.readFill(lineFormat.getFillFormat(), lineProperties.getFillProperties());
        NamedValue dashProperties = lineProperties.getDashProperties();
        if (dashProperties != null) {
            // A join name here gives an index of 2 to 4 and, like any unknown name, falls to the
            // default and throws.
            switch (elementNames.indexOf(dashProperties.getName())) {
                case 0:
                    lineFormat.setDashStyle(((ByteValueElement) dashProperties.getElement()).getValue());
                    break;
                case 1:
                    DashStopListData dashStops = (DashStopListData) dashProperties.getElement();
                    // The value 11 marks a custom pattern, and the write path checks the same
                    // value to choose custDash.
                    lineFormat.setDashStyle((byte) 11);
                    List lineFormatCustomDashPattern = new List();
                    for (DashStopData dashStopData : dashStops.getDashStops()) {
                        // Each stop yields a dash then a space, each divided by 100, so stops of
                        // 300 and 100 become the pair 3.0, 1.0.
                        lineFormatCustomDashPattern.addItem(dashStopData.getDashLength() / 100F);
                        lineFormatCustomDashPattern.addItem(dashStopData.getSpaceLength() / 100F);
                    }

                    lineFormat.setCustomDashPattern(ExceptionLogger.toFloatArray(lineFormatCustomDashPattern));
                    break;
                default:
                    throw new Exception(StringHelper.concat4("Unknown element \"", dashProperties.getName(), "\""));
            }
        } else {
            // An absent dash element is stored as -1, which the writer treats as no dash element
            // to emit.
            lineFormat.setDashStyle((byte) -1);
        }
        lineFormat.setWidth(lineProperties.getWidth());
        lineFormat.setCapStyle(lineProperties.getCap());
        lineFormat.setStyle(lineProperties.getCompoundType());
        lineFormat.setAlignment(lineProperties.getAlignment());
        NamedValue joinProperties = lineProperties.getJoinProperties();
        if (joinProperties != null) {
            switch (elementNames.indexOf(joinProperties.getName())) {
                case 2:
                    lineFormat.setJoinStyle((byte) 0);
                    break;
                case 3:
                    lineFormat.setJoinStyle((byte) 1);
                    break;
                case 4:
                    LimitElement miterJoin = (LimitElement) joinProperties.getElement();
                    lineFormat.setJoinStyle((byte) 2);
                    // A stored limit of 80000 becomes 800.0, and the writer multiplies by 100
                    // again.
                    lineFormat.setMiterLimit(miterJoin.getLimit() / 100F);
                    break;
                default:
                    throw new Exception(StringHelper.concat4("Unknown element \"", joinProperties.getName(), "\""));
            }
        } else {
            // The value -1 matches none of the writer's join cases, so no join element is written
            // back.
            lineFormat.setJoinStyle((byte) -1);
        }
        // A missing head or tail end leaves the format's arrowhead values unchanged rather than
        // resetting them.
        if (lineProperties.getHeadEnd() != null) {
            lineFormat.setBeginArrowheadStyle(lineProperties.getHeadEnd().getType());
            lineFormat.setBeginArrowheadWidth(lineProperties.getHeadEnd().getWidth());
            lineFormat.setBeginArrowheadLength(lineProperties.getHeadEnd().getLength());
        }
        if (lineProperties.getTailEnd() != null) {
            lineFormat.setEndArrowheadStyle(lineProperties.getTailEnd().getType());
            lineFormat.setEndArrowheadWidth(lineProperties.getTailEnd().getWidth());
            lineFormat.setEndArrowheadLength(lineProperties.getTailEnd().getLength());
        }

        // Sketch data is read from the extension list after all the direct properties.
        LineSketchHelper.readSketch(lineFormat.getSketchFormat(), lineProperties.getExtLst());
    }

    /**
     * Passing false means a format that is not defined produces no output.
     */
    public static void writeDefinedLineFormat(ILineFormat lineFormat, LineProperties.LinePropertiesFactory lineFormatFactory) {
        writeLineFormatOptional(lineFormat, lineFormatFactory, false);
    }

    /**
     * The factory is asked to create a LineProperties only when something will be written, so a
     * null or undefined format adds no element.
     */
    public static void writeLineFormatOptional(ILineFormat lineFormat, LineProperties.LinePropertiesFactory lineFormatFactory, boolean acceptIsFormatNotDefined) {
        if (lineFormat != null && ((acceptIsFormatNotDefined) || (!lineFormat.isFormatNotDefined()))) {
            writeLineFormatProperties(lineFormat, lineFormatFactory.create(), acceptIsFormatNotDefined);
        }
    }

    public static void writeLineFormat(ILineFormat lineFormat, LineProperties lineProperties) {
        writeLineFormatProperties(lineFormat, lineProperties, false);
    }

    public static void writeLineFormatProperties(ILineFormat lineFormat, LineProperties lineProperties, boolean acceptIsFormatNotDefined) {
        // The defined check is repeated here because writeLineFormat calls this method directly
        // with an existing LineProperties.
        if ((lineFormat == null) || ((!acceptIsFormatNotDefined) && lineFormat.isFormatNotDefined())) {
            return;
        }
        LineFillFormatDrawingMLSerializer.writeFill(lineFormat.getFillFormat(), lineProperties.getFillFactory());

        // A dash style of -1 means no dash, so no dash element is created.
        if (lineFormat.getDashStyle() != -1) {
            if (lineFormat.getDashStyle() != 11) {
                ((ByteValueElement) lineProperties.getDashFactory().create("prstDash").getElement()).setValue(lineFormat.getDashStyle());
            } else {
                DashStopListData dashStops = (DashStopListData) lineProperties.getDashFactory().create("custDash").getElement();
                float[] pattern = lineFormat.getCustomDashPattern();
                // With a null pattern the custDash element created above stays without stops.
                if (pattern != null) {
                    // An odd-length pattern is written twice so that dashes and spaces pair up
                    if ((pattern.length & 1) == 1) {
                        // Example: pattern {3, 1, 2} gives j = 0, 2, 4 and the stops (300, 100),
                        // (200, 300), (100, 200), with indexes wrapped modulo the length.
                        for (int j = 0; j < (pattern.length * 2); j += 2) {
                            DashStopData dashStop = dashStops.getAddHandler().create();

                            dashStop.setDashLength(pattern[j % pattern.length] * 100F);
                            dashStop.setSpaceLength(pattern[(j + 1) % pattern.length] * 100F);
                        }
                    } else {
                        // Even lengths pair each index j with j + 1, so {4, 2} gives one stop of
                        // (400, 200).
                        for (int j = 0; j < pattern.length; j += 2) {
                            DashStopData dashStop = dashStops.getAddHandler().create();

                            dashStop.setDashLength(pattern[j] * 100F);
                            dashStop.setSpaceLength(pattern[j + 1] * 100F);
                        }
                    }
                }
            }
        }
        lineProperties.setWidth(lineFormat.getWidth());
        lineProperties.setCap(lineFormat.getCapStyle());
        lineProperties.setCompoundType(lineFormat.getStyle());
        lineProperties.setAlignment(lineFormat.getAlignment());
        // Only 0, 1 and 2 produce join elements, mirroring the reader; any other value, including
        // -1, writes none.
        switch (lineFormat.getJoinStyle()) {
            case 0:
                lineProperties.getJoinFactory().create("round");
                break;
            case 1:
                lineProperties.getJoinFactory().create("bevel");
                break;
            case 2:
                LimitElement miterJoin = (LimitElement) lineProperties.getJoinFactory().create("miter").getElement();
                miterJoin.setLimit(lineFormat.getMiterLimit() * 100F);
                break;
            default:
                break;
        }

        // An arrowhead element is created only when its style is set; -1 skips it.
        if (lineFormat.getBeginArrowheadStyle() != -1) {
            ArrowElement element = lineProperties.getHeadEndFactory().create();

            element.setType(lineFormat.getBeginArrowheadStyle());
            element.setWidth(lineFormat.getBeginArrowheadWidth());
            element.setLength(lineFormat.getBeginArrowheadLength());
        }

        if (lineFormat.getEndArrowheadStyle() != -1) {
            ArrowElement element = lineProperties.getTailEndFactory().create();

            element.setType(lineFormat.getEndArrowheadStyle());
            element.setWidth(lineFormat.getEndArrowheadWidth());
            element.setLength(lineFormat.getEndArrowheadLength());
        }

        // The sketch is written last, after the other properties are set.
        LineSketchHelper.writeSketch(lineFormat.getSketchFormat(), lineProperties);
    }

    /**
     * Defers getting the format until it is needed. beginInvoke runs invoke through AsyncDispatcher
     * and pushes the result, and endInvoke returns that pushed result.
     */
    public abstract static class GetLineFormat extends Delegate {
        public abstract ILineFormat invoke();

        public final IAsyncResult beginInvoke(final AsyncCallback callback, Object obj) {
            return AsyncDispatcher.begin(new AsyncTask(this, callback, obj) {
                @Override
                public void beginInvoke() {
                    GetLineFormat.this.pushResult(GetLineFormat.this.invoke());
                }
            });
        }

        public final ILineFormat endInvoke(IAsyncResult r) {
            AsyncDispatcher.end(this, r);
            return (ILineFormat) peekResult();
        }
    }
}
