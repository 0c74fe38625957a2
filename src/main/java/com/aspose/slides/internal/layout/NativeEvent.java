package com.aspose.slides.internal.layout;

/**
 * Event producer interface for layout events. EventProducerFactory accepts only EventProducer
 * subtypes and creates a NativeEventProducer when asked for this exact type.
 */
public interface NativeEvent extends com.aspose.slides.internal.events2.EventProducer
{
}
