package com.aspose.slides;

import com.aspose.slides.ms.System.DelegateBase;

/**
 * Called when the camera state it listens to has changed.
 */
abstract class ChangeHandler extends DelegateBase {
    public abstract void invoke();
}
