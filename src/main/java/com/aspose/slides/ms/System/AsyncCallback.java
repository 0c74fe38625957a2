package com.aspose.slides.ms.System;

/**
 * A delegate called when an asynchronous operation completes.
 */
public abstract class AsyncCallback extends DelegateBase {
    public abstract void invoke(IAsyncResult ar);
}
