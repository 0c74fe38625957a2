package com.aspose.slides.internal.evaluation;

import java.util.HashMap;

/**
 * Evaluates lazy values, computing each distinct value once: a value equal to one evaluated
 * before gets the stored result.
 */
public class ValueEvaluator {
    private final HashMap<LazyValue, Double> results = new HashMap<LazyValue, Double>();

    /**
     * The value's result, computed on the first request for a value equal to it.
     */
    protected double evaluate(LazyValue value) {
        Double result = results.get(value);
        if (result == null) {
            result = value.compute();
            results.put(value, result);
        }
        return result;
    }
}
