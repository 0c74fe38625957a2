package com.aspose.slides.internal.classevents;

/**
 * The producer EventProducerFactory creates for ClassEvent. ClassEvent declares no event methods,
 * so there is nothing to report through it.
 */
public class ClassEventProducer implements ClassEvent {
}
