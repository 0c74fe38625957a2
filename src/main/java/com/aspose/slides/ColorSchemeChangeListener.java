package com.aspose.slides;

import com.aspose.slides.ms.System.DelegateBase;

/**
 * Called when a colour scheme has changed.
 */
abstract class ColorSchemeChangeListener extends DelegateBase {
    public abstract void onChanged();
}
