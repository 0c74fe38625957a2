package com.aspose.slides.internal.eventtypes;

/**
 * A dispatched event, identified by its event id.
 */
public interface IEventInfo {
    String getId();
}
