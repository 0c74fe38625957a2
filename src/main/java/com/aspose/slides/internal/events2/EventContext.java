package com.aspose.slides.internal.events2;

/**
 * The context in which an EventProducerFactory's producers report events. The factory keeps a
 * default one; it carries no state that any caller reads.
 */
public class EventContext {
}
