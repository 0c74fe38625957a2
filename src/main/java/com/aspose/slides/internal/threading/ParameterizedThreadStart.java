package com.aspose.slides.internal.threading;

import com.aspose.slides.ms.System.DelegateBase;

/**
 * The method a thread runs, taking the object passed when the thread is started.
 */
public abstract class ParameterizedThreadStart extends DelegateBase {
    public abstract void invoke(Object obj);
}
