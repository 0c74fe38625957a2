package com.aspose.slides;

import com.aspose.slides.ms.System.DelegateBase;

/**
 * Called when an image transform operation has changed.
 */
abstract class ChangeListener2 extends DelegateBase {
    public abstract void onChanged();
}
