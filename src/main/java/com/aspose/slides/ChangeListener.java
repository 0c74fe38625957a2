package com.aspose.slides;

import com.aspose.slides.ms.System.DelegateBase;

/**
 * Called when the object it listens to has changed.
 */
abstract class ChangeListener extends DelegateBase {
    public abstract void onChanged();
}
