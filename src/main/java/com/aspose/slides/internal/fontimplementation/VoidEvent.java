package com.aspose.slides.internal.fontimplementation;

/**
 * Event producer interface for font events. EventProducerFactory accepts only EventProducer
 * subtypes and creates a VoidEventProducer when asked for this exact type.
 */
public interface VoidEvent extends com.aspose.slides.internal.events2.EventProducer
{
}
