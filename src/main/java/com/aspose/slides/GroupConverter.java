/*
 * Copies a channel set between the parsed trace format element and the ChannelSet model. readTree
 * fills the model's name, main channels and extra channels, reading each channel with
 * PathConverter.readChannel. writeTree goes the other way: it converts each model channel with
 * PathConverter.writeChannel and hands the new element to the trace format's delegates.
 */
package com.aspose.slides;

import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class GroupConverter {
    public static void readTree(Ink ink, ChannelSet channelSet, com.aspose.slides.internal.odf.TraceFormat entry) {
        // A null entry leaves channelSet unchanged.
        if (entry == null)
            return;
        // Channel set id
        channelSet.setName(entry.getXmlId());
        // Channels data
        for (com.aspose.slides.internal.odf.MappingElement2 element : entry.getChannels()) {
            ChannelProperty channel = new ChannelProperty();
            PathConverter.readChannel(ink, channel, element);
            channelSet.getChannels().addItem(channel);
        }
        // Intermittent channels data
        if (entry.getIntermittentChannels() != null) {
            for (com.aspose.slides.internal.odf.MappingElement2 element : entry.getIntermittentChannels().getChannels()) {
                ChannelProperty channel = new ChannelProperty();
                PathConverter.readChannel(ink, channel, element);
                channelSet.getExtraChannels().addItem(channel);
            }
        }
    }

    public static void writeTree(ChannelSet channelSet, com.aspose.slides.internal.odf.TraceFormat entry) {
        // The name is always written, even when it is null.
        entry.setXmlId(channelSet.getName());
        // A null or empty channel list writes no channel elements.
        if (channelSet.getChannels() != null && channelSet.getChannels().size() > 0) {
            Iterator iterator = channelSet.getChannels().iterator();
            try {
                while (iterator.hasNext()) {
                    ChannelProperty channel = (ChannelProperty) iterator.next();
                    com.aspose.slides.internal.odf.MappingElement2 element = new com.aspose.slides.internal.odf.MappingElement2();
                    PathConverter.writeChannel(channel, element);
                    entry.getAppendChannelDelegate().invoke(element);
                }
            } finally {
                // The iterator is disposed when it implements IDisposable, even if writing a
                // channel throws.
                if (TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }
        }
        if (channelSet.getExtraChannels() != null && channelSet.getExtraChannels().size() > 0) {
            // The intermittent channels element is created only when there are extra channels. It
            // is filled with every channel first and attached to the entry once, after the loop.
            com.aspose.slides.internal.odf.IntermittentChannelsElement cE = new com.aspose.slides.internal.odf.IntermittentChannelsElement();
            Iterator iterator = channelSet.getExtraChannels().iterator();
            try {
                while (iterator.hasNext()) {
                    ChannelProperty channel = (ChannelProperty) iterator.next();
                    com.aspose.slides.internal.odf.MappingElement2 element = new com.aspose.slides.internal.odf.MappingElement2();
                    PathConverter.writeChannel(channel, element);
                    cE.getAppendChannelDelegate().invoke(element);
                }
            } finally {
                if (TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }
            entry.getSetIntermittentChannelsDelegate().invoke(cE);
        }
    }
}
