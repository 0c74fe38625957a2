package com.aspose.slides.ms.System;

/**
 * The base of the classes that carry the data of an event.
 */
public class EventArgs {
    public EventArgs() {
    }
}
