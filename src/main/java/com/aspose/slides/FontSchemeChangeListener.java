package com.aspose.slides;

import com.aspose.slides.ms.System.DelegateBase;

/**
 * Called when a font scheme has changed.
 */
abstract class FontSchemeChangeListener extends DelegateBase {
    public abstract void onChanged();
}
