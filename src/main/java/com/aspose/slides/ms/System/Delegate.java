/*
 * Base for delegate objects. The static combine and remove methods check that both delegates have
 * the same runtime type before passing to the overridable combineImpl and removeImpl, and
 * removeAll repeats remove until the result stops changing. A plain instance cannot combine, and
 * its invocation list is itself. Each instance also holds one result, one out/ref parameter array
 * and one exception. The push methods and setException store these, and the peek methods and
 * throwException read them back.
 */
package com.aspose.slides.ms.System;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.MulticastNotSupportedException;

public abstract class Delegate {
    private Object result;
    private RuntimeException exception;
    private Object[] outRefParams;

    /**
     * Names the method that the delegate stands for. Delegate classes override this with the name
     * and signature of their target; by default it is the name of the delegate's class.
     */
    public String getDelegateId() {
        return getClass().getName();
    }

    public Delegate[] getInvocationList() {
        return new Delegate[]{this};
    }

    /**
     * null acts as the empty delegate: combining with null returns the other argument unchanged,
     * and the types must match only when both arguments are non-null.
     */
    public static Delegate combine(Delegate a, Delegate b) {
        if (a == null) {
            if (b == null) {
                return null;
            }

            return b;
        }
        if (b == null) {
            return a;
        }
        if (ObjectUtil.typeOf(a) != ObjectUtil.typeOf(b)) {
            throw new ArgumentException(StringHelper.format("Incompatible Delegate Types. First is {0} second is {1}.", ObjectUtil.typeOf(a).getFullName(), ObjectUtil.typeOf(b).getFullName()));
        }

        return a.combineImpl(b);
    }

    /**
     * Folds left starting from null, so null entries are skipped and an empty array gives null; a
     * null array also returns null.
     */
    public static Delegate combine(Delegate... a) {
        if (a == null) {
            return null;
        }
        Delegate d = null;
        for (Delegate delegate :
                a) {
            d = combine(d, delegate);
        }

        return d;
    }

    // A plain delegate cannot be combined; subclasses supporting multicast override this.
    protected Delegate combineImpl(Delegate d) {
        throw new MulticastNotSupportedException(StringHelper.EMPTY);
    }

    public static Delegate remove(Delegate source, Delegate value) {
        if (source == null) {
            return null;
        }
        if (value == null) {
            return source;
        }

        if (ObjectUtil.typeOf(source) != ObjectUtil.typeOf(value)) {
            throw new ArgumentException(StringHelper.format("Incompatible Delegate Types. First is {0} second is {1}.", ObjectUtil.typeOf(source).getFullName(), ObjectUtil.typeOf(value).getFullName()));
        }

        return source.removeImpl(value);
    }

    /**
     * A plain delegate removes only itself, judged by equals; any other value leaves it unchanged.
     */
    protected Delegate removeImpl(Delegate d) {
        if (this.equals(d)) {
            return null;
        }
        return this;
    }

    /**
     * Stops once remove returns something equal to its input. Trace with a plain delegate d:
     * remove(d, d) is null, which differs from d, so the loop continues. Then remove(null, d) is
     * null again, which equals null, so null is returned.
     */
    public static Delegate removeAll(Delegate source, Delegate value) {
        Delegate oldSource;
        while (op_Inequality(source, oldSource = remove(source, value))) {
            source = oldSource;
        }

        return source;
    }

    protected void pushResult(Object result) {
        this.result = result;
    }

    protected void pushOutRefParams(Object... outRefParams) {
        this.outRefParams = outRefParams;
    }

    /**
     * Throws NullPointerException if pushOutRefParams has not been called, and
     * ArrayIndexOutOfBoundsException for a position outside the stored array.
     */
    public Object peekOutRefParam(int pos) {
        return outRefParams[pos];
    }

    public Object peekResult() {
        return result;
    }

    public void setException(RuntimeException ex) {
        exception = ex;
    }

    /**
     * The stored exception is not cleared, so every later call rethrows the same one until
     * setException replaces it, for example with null.
     */
    public void throwException() {
        if (exception != null) {
            throw exception;
        }
    }

    /**
     * Null-safe equality: two nulls are equal, a single null is not, and otherwise equals decides.
     */
    public static boolean op_Equality(Delegate d1, Delegate d2) {
        if (d1 == null) {
            if (d2 == null) {
                return true;
            }
            return false;
        }
        else if (d2 == null) {
            return false;
        }

        return d1.equals(d2);
    }

    public static boolean op_Inequality(Delegate d1, Delegate d2) {
        return !(op_Equality(d1, d2));
    }
}
