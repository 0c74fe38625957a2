package com.aspose.slides.internal.eventtypes;

/**
 * Handles a dispatched event.
 */
public interface IEventHandler {
    void invoke(IEventInfo event);
}
