package com.aspose.slides;

import com.aspose.slides.ms.System.DelegateBase;

/**
 * Called when a colour mapping has changed.
 */
abstract class ColorMapListener extends DelegateBase {
    public abstract void invoke();
}
