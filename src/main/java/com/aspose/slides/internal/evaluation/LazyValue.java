package com.aspose.slides.internal.evaluation;

/**
 * A number that is worked out only when it is needed. Subclasses that stand for the same
 * computation are equal (equals and hashCode), so a ValueEvaluator can reuse a result.
 */
public abstract class LazyValue {
    /**
     * Works the value out.
     */
    public abstract Double compute();
}
