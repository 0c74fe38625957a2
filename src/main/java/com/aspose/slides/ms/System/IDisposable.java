package com.aspose.slides.ms.System;

/**
 * An object that holds resources which its owner releases by calling {@link #dispose()}.
 */
public interface IDisposable {
    void dispose();
}
