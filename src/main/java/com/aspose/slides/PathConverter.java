/*
 * Copies each field of a channel between ChannelProperty and the MappingElement2 element, one
 * field per line in the same order both ways. readChannel fills the property and writeChannel
 * fills the element, and each hands a nested mapping to MappingConverter.
 */
package com.aspose.slides;

/**
 * Copies one channel of a trace format between ChannelProperty and the channel element: id,
 * name, type, default, min, max, orientation, respectTo, units and the channel's mapping.
 */
class PathConverter {
    /**
     * A null element leaves the channel untouched.
     */
    public static void readChannel(Ink ink, ChannelProperty channel, com.aspose.slides.internal.odf.MappingElement2 element) {
        if (element == null)
            return;
        channel.setId(element.getXmlId());
        channel.setName(element.getName());
        channel.setDataType(element.getType());
        channel.setDefaultValue(element.getDefaultValue());
        channel.setMin(element.getMin());
        channel.setMax(element.getMax());
        channel.setOrientation(element.getOrientation());
        channel.setRespectTo(element.getRespectTo());
        channel.setUnits(element.getUnits());
        // An InkMappingData is built only when the element has a child; otherwise setMapping is
        // not called and the channel keeps its earlier mapping.
        if (element.getChild() != null) {
            InkMappingData mapping = new InkMappingData();
            MappingConverter.readMapping(ink, mapping, element.getChild());
            channel.setMapping(mapping);
        }
    }

    /**
     * The element must not be null, as there is no guard here as there is in readChannel.
     */
    public static void writeChannel(ChannelProperty channel, com.aspose.slides.internal.odf.MappingElement2 element) {
        element.setXmlId(channel.getId());
        element.setName(channel.getName());
        element.setType(channel.getDataType());
        element.setDefaultValue(channel.getDefaultValue());
        element.setMin(channel.getMin());
        element.setMax(channel.getMax());
        element.setOrientation(channel.getOrientation());
        element.setRespectTo(channel.getRespectTo());
        element.setUnits(channel.getUnits());
        // With no mapping, the set-mapping delegate is never called.
        if (channel.getMapping() != null) {
            com.aspose.slides.internal.odf.ChannelMappingElement mapping = new com.aspose.slides.internal.odf.ChannelMappingElement();
            MappingConverter.writeMapping(channel.getMapping(), mapping);
            // The delegate gets the mapping element only after writeMapping has filled it.
            element.getSetMappingDelegate().invoke(mapping);
        }
    }
}
