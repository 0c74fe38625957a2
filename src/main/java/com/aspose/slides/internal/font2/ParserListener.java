package com.aspose.slides.internal.font2;

import com.aspose.slides.Collections.Generic.Stack;

/**
 * A token that keeps the numbers read inside it; a binary block below it takes its length from the
 * last of them.
 */
public interface ParserListener
{
	Stack<Double> getOperandStack();
}
