package com.aspose.slides.internal.threading;

import com.aspose.slides.ms.System.DelegateBase;

/**
 * The method a thread runs, taking no argument.
 */
public abstract class ThreadStart extends DelegateBase {
    public abstract void invoke();
}
