package com.aspose.slides;

import com.aspose.slides.ms.System.DelegateBase;

/**
 * Called when a format scheme has changed.
 */
abstract class FormatSchemeChangeListener extends DelegateBase {
    public abstract void onChanged();
}
