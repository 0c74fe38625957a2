package com.aspose.slides.internal.delegates;

import com.aspose.slides.ms.System.DelegateBase;

/**
 * A delegate that takes no arguments and returns nothing.
 */
public abstract class ActionDelegate extends DelegateBase {
    public abstract void invoke();
}
