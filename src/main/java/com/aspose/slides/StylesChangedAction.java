package com.aspose.slides;

import com.aspose.slides.ms.System.DelegateBase;

/**
 * Called when the styles it listens to have changed.
 */
abstract class StylesChangedAction extends DelegateBase {
    public abstract void onChanged();
}
