package com.aspose.slides.internal.events2;

/**
 * Marks an interface whose methods report events. EventProducerFactory hands out one
 * implementation per such interface.
 */
public interface EventProducer {
}
