package com.aspose.slides.internal.threading;

import com.aspose.slides.ms.System.DelegateBase;

/**
 * The method a timer calls each time it fires, with the state object given to the timer.
 */
public abstract class TimerDelegate extends DelegateBase {
    public abstract void invoke(Object state);
}
