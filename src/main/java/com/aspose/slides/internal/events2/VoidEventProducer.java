package com.aspose.slides.internal.events2;

/**
 * The producer EventProducerFactory creates for VoidEvent. VoidEvent declares no event methods,
 * so there is nothing to report through it.
 */
public class VoidEventProducer implements com.aspose.slides.internal.fontimplementation.VoidEvent {
}
