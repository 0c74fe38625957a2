/*
 * Holds a named group of channel properties in two lists, main channels and extra channels, and
 * finds a main channel by its exact name. getChannels and getChannelProperties return the same
 * list object, so edits made through either are seen by both and by findChannel.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;

import java.util.Iterator;

class ChannelSet {
    private String name;
    private List<ChannelProperty> channels = new List<ChannelProperty>();
    private List<ChannelProperty> extraChannels = new List<ChannelProperty>();


    public final String getName() {
        return this.name;
    }


    public final void setName(String value) {
        this.name = value;
    }


    public final List<ChannelProperty> getChannels() {
        return this.channels;
    }


    public final List<ChannelProperty> getChannelProperties() {
        return this.channels;
    }


    public final List<ChannelProperty> getExtraChannels() {
        return this.extraChannels;
    }


    /**
     * Returns the first main channel whose name matches ordinally, so case counts. Extra channels
     * are not searched, and a null name or no match gives null.
     */
    final ChannelProperty findChannel(String name) {
        if (name != null) {
            Iterator<ChannelProperty> enumerator = this.getChannels().iterator();
            try {
                while (enumerator.hasNext()) {
                    ChannelProperty channel = enumerator.next();
                    if (StringHelper.equalsOrdinal(name, channel.getName())) {
                        return channel;
                    }
                }
            } finally {
                if (TypeCasts.isDisposableIterator(enumerator, IDisposable.class)) {
                    ((IDisposable) enumerator).dispose();
                }
            }
        }
        return null;
    }
}
