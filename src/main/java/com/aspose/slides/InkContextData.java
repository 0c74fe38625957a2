package com.aspose.slides;

/**
 * An ink context: the channels strokes drawn in it carry, directly or through the source device.
 */
class InkContextData
{
    private String id;
    private ChannelSet channelSet;
    private InkSourceData source;
    private InkMetadata timestamp;

    final String getId() { return id; }

    final void setId(String value) { id = value; }

    /**
     * The context's own channel set; null when the channels come from the source.
     */
    final ChannelSet getChannelSet() { return channelSet; }

    final void setChannelSet(ChannelSet value) { channelSet = value; }

    final InkSourceData getSource() { return source; }

    final void setSource(InkSourceData value) { source = value; }

    /**
     * The context's timestamp, or null.
     */
    final InkMetadata getTimestamp() { return timestamp; }

    final void setTimestamp(InkMetadata value) { timestamp = value; }
}
