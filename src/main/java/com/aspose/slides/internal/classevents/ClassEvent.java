package com.aspose.slides.internal.classevents;

/**
 * Event producer interface for class-level events. EventProducerFactory accepts only
 * EventProducer subtypes and creates a ClassEventProducer when asked for this exact type.
 */
public interface ClassEvent extends com.aspose.slides.internal.events2.EventProducer
{
}
