/*
 * Moves the description of an ink source between a document element and an InkSourceData value.
 * readPropertyList copies the plain fields, then builds a ChannelSet from the trace format, and
 * only afterwards applies per-channel properties, because each property is attached by looking up
 * its channel in that set. writePropertyList does the reverse, leaving out any sample rate,
 * latency or channel property whose value is zero. Both methods throw NotImplementedException when
 * a non-empty source property list is present.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.calendar.CultureInfo;
import com.aspose.slides.internal.odf.ChannelElement;
import com.aspose.slides.internal.odf.ChannelPropertiesElement;
import com.aspose.slides.internal.odf.ExtentElementData;
import com.aspose.slides.internal.odf.LatencyElement;
import com.aspose.slides.internal.odf.SampleRateElement;
import com.aspose.slides.internal.odf.TraceFormat;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.DoubleHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

import java.util.Iterator;

class InkPropertyConverter {
    /**
     * The position of each name in this table is the case number used by the switch in
     * readPropertyList, so reordering the names changes which setter each property reaches.
     */
    private static final AttributeNameTable knownNames =
            new AttributeNameTable("threshold", "resolution", "quantization", "noise", "accuracy", "crossCoupling",
                    "skew", "minBandwidth", "peakRate", "distortion");

    /**
     * Fills value from sourceElement, and a null element leaves value untouched. Ink is passed on
     * to the helper readers for the trace format, sample rate and active area.
     */
    public static void readPropertyList(com.aspose.slides.Ink ink, InkSourceData value,
                                        com.aspose.slides.internal.odf.InkSourceElement sourceElement) {
        if (sourceElement == null) {
            return;
        }
        // The identifying fields are copied as they are, nulls included.
        value.setId(sourceElement.getId());
        value.setManufacturer(sourceElement.getManufacturer());
        value.setModel(sourceElement.getModel());
        value.setSerialNo(sourceElement.getSerialNo());
        value.setSpecificationRef(sourceElement.getSpecificationRef());
        value.setDescription(sourceElement.getDescription());
        // The channel set must be built before the channel properties loop below, since that loop
        // finds channels only through value's ChannelSetRecord.
        if (sourceElement.getTraceFormat() != null) {
            ChannelSet channelSetRecord = new ChannelSet();
            // GroupConverter.readTree fills the new set from the trace format, and the set is
            // stored on value only after it has been filled.
            com.aspose.slides.GroupConverter.readTree(ink, channelSetRecord, sourceElement.getTraceFormat());
            value.setChannelSetRecord(channelSetRecord);
        }
        // Only child elements that are present are copied. Absent ones leave the matching fields
        // of value as they were.
        if (sourceElement.getSampleRate() != null) {
            ChannelSetRecord sampleRate = new ChannelSetRecord();
            com.aspose.slides.ChannelSetConverter.readSampleRate(ink, sampleRate, sourceElement.getSampleRate());
            value.setSampleRate(sampleRate);
        }
        if (sourceElement.getLatency() != null) {
            // Latency text is parsed with the invariant culture, so a value such as 1.5 reads the
            // same whatever the default locale is.
            value.setLatency(DoubleHelper.parse(sourceElement.getLatency().getValue(), CultureInfo.getInvariantCulture()));
        }
        if (sourceElement.getActiveArea() != null) {
            ShapeBounds bounds = new ShapeBounds();
            com.aspose.slides.ValueConverter2.readBounds(ink, bounds, sourceElement.getActiveArea());
            value.setActiveArea(bounds);
        }
        // Any non-empty source property list stops the read with an exception, after the fields
        // above have already been set on value.
        if (sourceElement.getSourceProperties() != null && sourceElement.getSourceProperties().length > 0) {
            throw new NotImplementedException("SourcePropertyList");
        }
        if (sourceElement.getChannelProperties() != null &&
                sourceElement.getChannelProperties().getChannelArray().length > 0) {
            for (ChannelElement channelElement : sourceElement.getChannelProperties().getChannelArray()) {
                // Each channel element names its channel. When there is no channel set, or no
                // channel of that name, the element is skipped without error.
                ChannelProperty property =
                        (value.getChannelSetRecord() != null) ?
                                value.getChannelSetRecord().findChannel(channelElement.getChannel())
                                : null;
                if (property != null) {
                    // The property name is mapped to its table index. For example, accuracy gives
                    // 4, which sets both the value and its units.
                    switch (knownNames.lookup(channelElement.getName())) {
                        case 0:
                            // Threshold, resolution, accuracy and distortion also carry units,
                            // while the other properties store only a number.
                            property.setThreshold(XmlValueConverter.parseDouble(channelElement.getValue()));
                            property.setThresholdUnits(channelElement.getUnits());
                            break;
                        case 1:
                            property.setResolution(XmlValueConverter.parseDouble(channelElement.getValue()));
                            property.setResolutionUnits(channelElement.getUnits());
                            break;
                        case 2:
                            // Quantization and, below, minBandwidth are parsed as integers rather
                            // than doubles.
                            property.setQuantization(Int32Helper.parse(channelElement.getValue()));
                            break;
                        case 3:
                            property.setNoise(XmlValueConverter.parseDouble(channelElement.getValue()));
                            break;
                        case 4:
                            property.setAccuracy(XmlValueConverter.parseDouble(channelElement.getValue()));
                            property.setAccuracyUnits(channelElement.getUnits());
                            break;
                        case 5:
                            property.setCrossCoupling(XmlValueConverter.parseDouble(channelElement.getValue()));
                            break;
                        case 6:
                            property.setSkew(XmlValueConverter.parseDouble(channelElement.getValue()));
                            break;
                        case 7:
                            property.setMinBandwidth(Int32Helper.parse(channelElement.getValue()));
                            break;
                        case 8:
                            property.setPeakRate(XmlValueConverter.parseDouble(channelElement.getValue()));
                            break;
                        case 9:
                            property.setDistortion(XmlValueConverter.parseDouble(channelElement.getValue()));
                            property.setDistortionUnits(channelElement.getUnits());
                            break;
                        // Any other lookup result throws, which aborts the read for the remaining
                        // channel elements.
                        default:
                            throw new NotImplementedException();
                    }
                }
            }
        }
    }

    /**
     * Copies value onto sourceElement, and both must be non-null because both are used at once.
     * Fields equal to zero count as unset and are not written, so a latency of exactly 0.0 is
     * dropped on output.
     */
    public static void writePropertyList(InkSourceData value,
                                         com.aspose.slides.internal.odf.InkSourceElement sourceElement) {
        // The identifying fields are passed to sourceElement's setters even when they are null.
        sourceElement.setId(value.getId());
        sourceElement.setManufacturer(value.getManufacturer());
        sourceElement.setModel(value.getModel());
        sourceElement.setSerialNo(value.getSerialNo());
        sourceElement.setSpecificationRef(value.getSpecificationRef());
        sourceElement.setDescription(value.getDescription());
        if (value.getChannelSetRecord() != null) {
            TraceFormat format = new TraceFormat();
            com.aspose.slides.GroupConverter.writeTree(value.getChannelSetRecord(), format);
            // The trace format and, below, the active area are written whenever present, with no
            // zero check.
            sourceElement.getTraceFormatSetter().append(format);
        }
        // A sample rate is left out when it is missing or its rate is 0.0.
        if ((value.getSampleRate() != null) && (value.getSampleRate().getRate() != 0.0)) {
            SampleRateElement sampleRateElement = new SampleRateElement();
            com.aspose.slides.ChannelSetConverter.writeSampleRate(value.getSampleRate(), sampleRateElement);
            sourceElement.getSampleRateSetter().invoke(sampleRateElement);
        }
        if (value.getLatency() != 0.0) {
            LatencyElement latencyElement = new LatencyElement();
            // Formatted with the invariant culture, matching how readPropertyList parses it.
            latencyElement.setValue(DoubleHelper.format(value.getLatency(), CultureInfo.getInvariantCulture()));
            sourceElement.getLatencySetter().invoke(latencyElement);
        }
        if (value.getActiveArea() != null) {
            ExtentElementData data = new ExtentElementData();
            com.aspose.slides.ValueConverter2.writeBounds(value.getActiveArea(), data);
            sourceElement.getActiveAreaSetter().invoke(data);
        }
        // A non-empty source property list throws after the earlier elements have already been
        // written to sourceElement.
        if (value.getSourceProperties() != null && value.getSourceProperties().size() > 0) {
            throw new NotImplementedException("WriteSourcePropertyList");
        }
        // Channel property elements are collected here first and attached only when the channel
        // array is non-empty, so a set whose channel properties are all zero writes no channel
        // properties element.
        ChannelPropertiesElement channelProperties = new ChannelPropertiesElement();
        // Only the main channels are written, and extra channels of the set get no property
        // elements.
        if ((value.getChannelSetRecord() != null) && (value.getChannelSetRecord().getChannels().size() > 0)) {
            Iterator<ChannelProperty> enumerator = value.getChannelSetRecord().getChannels().iterator();
            try {
                while (enumerator.hasNext()) {
                    ChannelProperty channel = enumerator.next();
                    // Each non-zero property becomes its own element naming the channel. For
                    // example, a channel X with resolution 1000 and skew 0 yields one element with
                    // channel X, name resolution, value 1000 and the resolution units. Elements
                    // are emitted per channel in a fixed order, resolution first and then
                    // threshold, which differs from the order of the name table.
                    ChannelElement channelElementR = new ChannelElement();
                    if (channel.getResolution() != 0.0) {
                        channelElementR.setChannel(channel.getName());
                        channelElementR.setName("resolution");
                        channelElementR.setValue(XmlValueConverter.doubleToString(channel.getResolution()));
                        channelElementR.setUnits(channel.getResolutionUnits());
                        channelProperties.getAppendChannelPropertyDelegate().invoke(channelElementR);
                    }
                    if (channel.getThreshold() != 0.0) {
                        ChannelElement channelElementT = new ChannelElement();
                        channelElementT.setChannel(channel.getName());
                        channelElementT.setName("threshold");
                        channelElementT.setValue(XmlValueConverter.doubleToString(channel.getThreshold()));
                        channelElementT.setUnits(channel.getThresholdUnits());
                        channelProperties.getAppendChannelPropertyDelegate().invoke(channelElementT);
                    }
                    // Integer properties are written with the invariant culture, while doubles go
                    // through XmlValueConverter, the same converter readPropertyList uses for
                    // them.
                    if (channel.getQuantization() != 0) {
                        ChannelElement channelElementQ = new ChannelElement();
                        channelElementQ.setChannel(channel.getName());
                        channelElementQ.setName("quantization");
                        channelElementQ.setValue(Int32Helper.toStringStyle(channel.getQuantization(),
                                CultureInfo.getInvariantCulture()));
                        channelProperties.getAppendChannelPropertyDelegate().invoke(channelElementQ);
                    }
                    // Noise, cross coupling, skew and peak rate are written without units,
                    // matching the read side, which stores no units for them.
                    if (channel.getNoise() != 0.0) {
                        ChannelElement channelElementQ = new ChannelElement();
                        channelElementQ.setChannel(channel.getName());
                        channelElementQ.setName("noise");
                        channelElementQ.setValue(XmlValueConverter.doubleToString(channel.getNoise()));
                        channelProperties.getAppendChannelPropertyDelegate().invoke(channelElementQ);
                    }
                    if (channel.getAccuracy() != 0.0) {
                        ChannelElement channelElementA = new ChannelElement();
                        channelElementA.setChannel(channel.getName());
                        channelElementA.setName("accuracy");
                        channelElementA.setValue(XmlValueConverter.doubleToString(channel.getAccuracy()));
                        channelElementA.setUnits(channel.getAccuracyUnits());
                        channelProperties.getAppendChannelPropertyDelegate().invoke(channelElementA);
                    }
                    if (channel.getCrossCoupling() != 0.0) {
                        ChannelElement channelElementCC = new ChannelElement();
                        channelElementCC.setChannel(channel.getName());
                        channelElementCC.setName("crossCoupling");
                        channelElementCC.setValue(XmlValueConverter.doubleToString(channel.getCrossCoupling()));
                        channelProperties.getAppendChannelPropertyDelegate().invoke(channelElementCC);
                    }
                    if (channel.getSkew() != 0.0) {
                        ChannelElement channelElementS = new ChannelElement();
                        channelElementS.setChannel(channel.getName());
                        channelElementS.setName("skew");
                        channelElementS.setValue(XmlValueConverter.doubleToString(channel.getSkew()));
                        channelProperties.getAppendChannelPropertyDelegate().invoke(channelElementS);
                    }
                    if (channel.getMinBandwidth() != 0) {
                        ChannelElement channelElementMb = new ChannelElement();
                        channelElementMb.setChannel(channel.getName());
                        channelElementMb.setName("minBandwidth");
                        channelElementMb.setValue(Int32Helper.toStringStyle(channel.getMinBandwidth(),
                                CultureInfo.getInvariantCulture()));
                        channelProperties.getAppendChannelPropertyDelegate().invoke(channelElementMb);
                    }
                    if (channel.getPeakRate() != 0.0) {
                        ChannelElement channelElementPr = new ChannelElement();
                        channelElementPr.setChannel(channel.getName());
                        channelElementPr.setName("peakRate");
                        channelElementPr.setValue(XmlValueConverter.doubleToString(channel.getPeakRate()));
                        channelProperties.getAppendChannelPropertyDelegate().invoke(channelElementPr);
                    }
                    if (channel.getDistortion() != 0.0) {
                        ChannelElement channelElementDs = new ChannelElement();
                        channelElementDs.setChannel(channel.getName());
                        channelElementDs.setName("distortion");
                        channelElementDs.setValue(XmlValueConverter.doubleToString(channel.getDistortion()));
                        channelElementDs.setUnits(channel.getDistortionUnits());
                        channelProperties.getAppendChannelPropertyDelegate().invoke(channelElementDs);
                    }
                }
            } finally {
                // The iterator is disposed in finally when it is disposable, so it is released
                // even if a converter throws part way through.
                if (TypeCasts.isDisposableIterator(enumerator, IDisposable.class)) {
                    ((IDisposable) enumerator).dispose();
                }
            }
        }
        if (channelProperties.getChannelArray().length > 0) {
            sourceElement.getChannelPropertiesSetter().invoke(channelProperties);
        }
    }
}
