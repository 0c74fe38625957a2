package com.aspose.slides.internal.events2;

import com.aspose.slides.ms.System.ReflectType;

/**
 * Hands out the producer that implements a given EventProducer interface.
 */
public interface IEventProducerProvider {
    EventProducer getProducer(ReflectType eventType);
}
