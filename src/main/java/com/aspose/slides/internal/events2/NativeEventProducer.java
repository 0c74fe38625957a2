package com.aspose.slides.internal.events2;

/**
 * The producer EventProducerFactory creates for NativeEvent. NativeEvent declares no event
 * methods, so there is nothing to report through it.
 */
public class NativeEventProducer implements com.aspose.slides.internal.layout.NativeEvent {
}
