/*
 * Runs the predicate asynchronously through AsyncDispatcher. beginInvoke wraps a call to invoke in
 * an AsyncTask that stores the answer with pushResult. endInvoke calls AsyncDispatcher.end and
 * then reads the stored value back as a boolean.
 */
package com.aspose.slides.ms.System;

import com.aspose.slides.internal.delegates.AsyncDispatcher;
import com.aspose.slides.internal.delegates.AsyncTask;
import com.aspose.slides.internal.xmlnames.TypeCasts;

public abstract class AsyncPredicate<T>
    extends DelegateBase {
    public abstract boolean invoke(T obj);

    public final IAsyncResult beginInvoke(final T obj, final AsyncCallback callback, final Object extraData) {
        return AsyncDispatcher.begin(new AsyncTask(this, callback, extraData) {
            @Override
            public void beginInvoke() {
                // The result is stored on this delegate instance, not on the returned
                // IAsyncResult, so endInvoke reads whatever value was last pushed here.
                final boolean stubReturnValue = AsyncPredicate.this.invoke(obj);

                AsyncPredicate.this.pushResult(stubReturnValue);
            }
        });
    }

    public final boolean endInvoke(IAsyncResult result) {
        AsyncDispatcher.end(this, result);
        return TypeCasts.<java.lang.Boolean>checkNotNull(peekResult(), boolean.class);
    }
}
