package com.aspose.slides.internal.delegates;

import com.aspose.slides.ms.System.DelegateBase;

/**
 * A delegate that takes two arguments and returns a result.
 */
public abstract class Func2<T1, T2, TResult> extends DelegateBase {
    public abstract TResult invoke(T1 arg1, T2 arg2);
}
