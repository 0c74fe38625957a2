package com.aspose.slides.internal.eventtypes;

/**
 * The node an event is currently dispatched to, or its parent.
 */
public interface IEventKey {
}
