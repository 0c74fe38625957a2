package com.aspose.slides.ms.System;

/**
 * A delegate that handles an event: sender is the object that raised it and e its data.
 */
public abstract class EventHandler extends DelegateBase {
    public abstract void invoke(Object sender, EventArgs e);
}
