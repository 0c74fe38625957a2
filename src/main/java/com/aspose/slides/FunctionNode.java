/*
 * Represents a call to a named spreadsheet function in a formula tree, holding its arguments as
 * child expressions in call order. evaluate evaluates every argument first and hands the copied
 * results, with the name, to SpreadsheetFunctions.evaluate. toFormula and toString render the call
 * as the name followed by the comma-separated arguments in parentheses.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class FunctionNode implements Expression {
    public final String getName() {
        return name;
    }

    public final IGenericEnumerable<Expression> getArguments() {
        return arguments;
    }

    private final String name;
    /**
     * Arguments keep the order in which addArgument was called, and evaluation and rendering both
     * follow that order.
     */
    private final List<Expression> arguments;

    public FunctionNode(String name) {
        this.name = name;
        this.arguments = new List<Expression>();
    }

    @Override
    public final EvalResult evaluate(EvaluationContext context) {
        IGenericList<EvalResult> args = new List<EvalResult>(arguments.size());
        Iterator iterator = getArguments().iterator();
        try {
            while (iterator.hasNext()) {
                // Each result is copied, so the list handed to the function holds copies rather
                // than the instances the argument nodes returned.
                args.addItem(((Expression) iterator.next()).evaluate(context).copy());
            }
        } finally {
            // The iterator is disposed when it supports disposal, even if an argument's evaluation
            // throws.
            if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        return SpreadsheetFunctions.evaluate(getName(), args, context);
    }

    public final void addArgument(Expression t) {
        arguments.addItem(t);
    }

    @Override
    public final String toFormula(CellReference reference) {
        com.aspose.slides.internal.encoding.MutableString result = new com.aspose.slides.internal.encoding.MutableString(this.getName());
        result.appendChar('(');
        Iterator iterator = getArguments().iterator();
        try {
            while (iterator.hasNext()) {
                Expression t = (Expression) iterator.next();
                // Every argument is followed by ", ", so SUM with arguments A1 and 2 builds
                // "SUM(A1, 2, " before the trim.
                result.appendFormat("{0}, ", t.toFormula(reference));
            }
        } finally {
            if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        if (arguments.size() > 0) {
            // Removing the last two characters drops the trailing ", ", turning "SUM(A1, 2, " into
            // "SUM(A1, 2)". With no arguments nothing is trimmed and the text is "SUM()".
            result.remove(result.getLength() - 2, 2);
        }
        result.appendChar(')');
        return result.toString();
    }

    @Override
    public String toString() {
        com.aspose.slides.internal.encoding.MutableString result = new com.aspose.slides.internal.encoding.MutableString(this.getName());
        result.appendChar('(');
        Iterator iterator = getArguments().iterator();
        try {
            while (iterator.hasNext()) {
                Expression t = (Expression) iterator.next();
                // Same layout as toFormula, but each argument is rendered by its own toString
                // instead of against a cell reference.
                result.appendFormat("{0}, ", t);
            }
        } finally {
            if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        if (arguments.size() > 0) {
            result.remove(result.getLength() - 2, 2);
        }
        result.appendChar(')');
        return result.toString();
    }

}
