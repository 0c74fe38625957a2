package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.odf.NameValueUnitsElement;

/**
 * The device an ink trace was captured with: its identification, the channels it records, the
 * sampling rate, latency and active area.
 */
class InkSourceData
{
    private String id;
    private String manufacturer;
    private String model;
    private String serialNo;
    private String specificationRef;
    private String description;
    private ChannelSet channelSetRecord;
    private ChannelSetRecord sampleRate;
    private double latency;
    private ShapeBounds activeArea;
    private final List<NameValueUnitsElement> sourceProperties = new List<NameValueUnitsElement>();

    final String getId() { return id; }

    final void setId(String value) { id = value; }

    final String getManufacturer() { return manufacturer; }

    final void setManufacturer(String value) { manufacturer = value; }

    final String getModel() { return model; }

    final void setModel(String value) { model = value; }

    final String getSerialNo() { return serialNo; }

    final void setSerialNo(String value) { serialNo = value; }

    final String getSpecificationRef() { return specificationRef; }

    final void setSpecificationRef(String value) { specificationRef = value; }

    final String getDescription() { return description; }

    final void setDescription(String value) { description = value; }

    /**
     * The channels the source records (the trace format); null when none was given.
     */
    final ChannelSet getChannelSetRecord() { return channelSetRecord; }

    final void setChannelSetRecord(ChannelSet value) { channelSetRecord = value; }

    final ChannelSetRecord getSampleRate() { return sampleRate; }

    final void setSampleRate(ChannelSetRecord value) { sampleRate = value; }

    /**
     * Delay between capture and report; 0 when not given.
     */
    final double getLatency() { return latency; }

    final void setLatency(double value) { latency = value; }

    final ShapeBounds getActiveArea() { return activeArea; }

    final void setActiveArea(ShapeBounds value) { activeArea = value; }

    /**
     * Further named properties of the source.
     */
    final List<NameValueUnitsElement> getSourceProperties() { return sourceProperties; }
}
