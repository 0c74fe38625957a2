package com.aspose.slides;

import com.aspose.slides.ms.System.DelegateBase;

/**
 * Called when an image transform operation collection has changed.
 */
abstract class ChangeListenerGroup extends DelegateBase {
    public abstract void onChanged();
}
