/*
 * Turns the token stream of a spreadsheet-style formula into an Expression tree by recursive
 * descent and records each reference it builds. Each level takes its operands from the next
 * tighter one (comparison, additive, multiplicative, concatenation, postfix percent, prefix sign,
 * range, primary) and loops while its operator token is current, so chains group to the left. The
 * tokenizer is shared: a method expects its first token to be current on entry and leaves the
 * first unconsumed token current. A failure sets errorMessage and returns null up through every
 * level.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.calendar.CultureInfo;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.ByteBoxing;
import com.aspose.slides.ms.System.CharClass;
import com.aspose.slides.ms.System.StringHelper;

/**
 * Neither errorMessage nor referencedRanges is reset by parse, so reusing an instance keeps the
 * references of earlier formulas and can leave an old message in place after a later success.
 */
class FormulaParser {
    public final String getErrorMessage() {
        return errorMessage;
    }
    private void setErrorMessage(String value) {
        errorMessage = value;
    }
    private String errorMessage;

    /**
     * The live list, in parse order; for two references joined by token 12, parsePrimary adds each
     * end and parseRange then adds the CellRangeReference, giving three entries.
     */
    public final IGenericList<Reference> getReferencedRanges() {
        return referencedRanges;
    }

    private final FormulaTokenizer tokenizer;
    /**
     * rowIndex and columnIndex are used only when referenceStyle is 0, where the reference text is
     * resolved against them; any other style parses the text alone.
     */
    private final int rowIndex;
    private final int columnIndex;
    private final int referenceStyle;
    private final IGenericList<Reference> referencedRanges;

    public FormulaParser(FormulaTokenizer tokenizer, int rowIndex, int columnIndex, int referenceStyle) {
        this.tokenizer = tokenizer;
        this.rowIndex = rowIndex;
        this.columnIndex = columnIndex;
        this.referenceStyle = referenceStyle;
        this.referencedRanges = new List<Reference>();
    }

    public final Expression parse() {
        tokenizer.advance();
        Expression expression = parseComparison();

        if (expression == null) {
            return null;
        }

        // Token type 0 marks the end of the expression.
        if (tokenizer.getTokenType() != 0) {
            // Reached when a complete expression is followed by more input, such as a close
            // parenthesis (token 20) with no opener, since only parseParenthesized and
            // parseFunction consume that token.
            setErrorMessage(StringHelper.format(
                    "An unexpected token '{0}' is encountered at position {1}.",
                    tokenizer.getTokenText(),
                    tokenizer.getPosition()));
            return null;
        }

        return expression;
    }

    /**
     * Operands come from parseAdditive, so sums are built first, and three compared operands nest
     * as ComparisonOperation(op, ComparisonOperation(op, a, b), c).
     */
    private Expression parseComparison() {
        Expression left = parseAdditive();

        if (left == null) {
            return null;
        }

        // An ErrorValue as the leftmost operand returns at once; the same check at every level
        // carries it up to parse, which reports any operator still pending as an unexpected token,
        // while an ErrorValue to the right of an operator stays in the tree.
        if (TypeCasts.isInstance2(left, ErrorValue.class)) {
            return left;
        }

        while (true) {
            int op;

            // Token types 13-18 map to comparison operators 0-5.
            switch (tokenizer.getTokenType()) {
                case 13:
                    op = 0;
                    break;
                case 14:
                    op = 1;
                    break;
                case 15:
                    op = 2;
                    break;
                case 16:
                    op = 3;
                    break;
                case 17:
                    op = 4;
                    break;
                case 18:
                    op = 5;
                    break;

                default:
                    return left;
            }

            tokenizer.advance();
            Expression right = parseAdditive();

            if (right == null) {
                return null;
            }

            left = new ComparisonOperation(op, left, right);
        }
    }

    /**
     * Tokens 6 and 7 become operators 0 and 1; three operands joined by token 7 give
     * BinaryExpression(1, BinaryExpression(1, a, b), c).
     */
    private Expression parseAdditive() {
        Expression left = parseMultiplicative();

        if (left == null) {
            return null;
        }

        if (TypeCasts.isInstance2(left, ErrorValue.class)) {
            return left;
        }

        while (true) {
            switch (tokenizer.getTokenType()) {
                case 6:
                    tokenizer.advance();
                    Expression addend = parseMultiplicative();

                    if (addend == null) {
                        return null;
                    }

                    left = new BinaryExpression(0, left, addend);
                    break;

                case 7:
                    tokenizer.advance();
                    Expression subtrahend = parseMultiplicative();

                    if (subtrahend == null) {
                        return null;
                    }

                    left = new BinaryExpression(1, left, subtrahend);
                    break;

                default:
                    return left;
            }
        }
    }

    /**
     * Tokens 8 and 9 become operators 2 and 3; because parseAdditive takes each operand from here,
     * operands 1, 2 and 3 with token 6 and then token 8 between them give BinaryExpression(0, 1,
     * BinaryExpression(2, 2, 3)).
     */
    private Expression parseMultiplicative() {
        Expression left = parseConcat();

        if (left == null) {
            return null;
        }

        if (TypeCasts.isInstance2(left, ErrorValue.class)) {
            return left;
        }

        while (true) {
            switch (tokenizer.getTokenType()) {
                case 8:
                    tokenizer.advance();
                    Expression factor = parseConcat();

                    if (factor == null) {
                        return null;
                    }

                    left = new BinaryExpression(2, left, factor);
                    break;

                case 9:
                    tokenizer.advance();
                    Expression divisor = parseConcat();

                    if (divisor == null) {
                        return null;
                    }

                    left = new BinaryExpression(3, left, divisor);
                    break;

                default:
                    return left;
            }
        }
    }

    /**
     * Token 10 becomes operator 4 and binds tighter than tokens 8 and 9, since each operand of
     * parseMultiplicative comes from here: a, token 8, b, token 10, c groups as
     * BinaryExpression(2, a, BinaryExpression(4, b, c)).
     */
    private Expression parseConcat() {
        Expression left = parsePercent();

        if (left == null) {
            return null;
        }

        if (TypeCasts.isInstance2(left, ErrorValue.class)) {
            return left;
        }

        while (tokenizer.getTokenType() == 10) {
            tokenizer.advance();
            Expression right = parsePercent();

            if (right == null) {
                return null;
            }

            left = new BinaryExpression(4, left, right);
        }

        return left;
    }

    /**
     * Each token 11 after an operand wraps it in another UnaryOperatorNode with operator 5, so two
     * in a row give two nested nodes; the operand comes from parseUnary, so a leading token 7 ends
     * up inside, as UnaryOperatorNode(5, UnaryOperatorNode(1, x)).
     */
    private Expression parsePercent() {
        Expression operand = parseUnary();

        if (operand == null) {
            return null;
        }

        if (TypeCasts.isInstance2(operand, ErrorValue.class)) {
            return operand;
        }

        while (tokenizer.getTokenType() == 11) {
            operand = new UnaryOperatorNode(5, operand);
            tokenizer.advance();
        }

        return operand;
    }

    /**
     * Prefix signs recurse, so any number may stack: token 6 is consumed and builds no node, and
     * token 7 wraps its operand in UnaryOperatorNode(1, ...); a sign binds looser than token 12,
     * so it applies to a whole range.
     */
    private Expression parseUnary() {
        if (tokenizer.getTokenType() == 6) {
            tokenizer.advance();
            return parseUnary();
        } else if (tokenizer.getTokenType() == 7) {
            tokenizer.advance();
            Expression operand = parseUnary();
            if (operand == null) {
                return null;
            }

            return new UnaryOperatorNode(1, operand);
        } else {
            return parseRange();
        }
    }

    /**
     * Joins primaries with token 12 into a CellRangeReference; both sides must be
     * ReferenceExpression, and because the result is wrapped as one again, a chain of three
     * references nests as a range whose start is the first range.
     */
    private Expression parseRange() {
        Expression left = parsePrimary();

        if (left == null) {
            return null;
        }

        if (TypeCasts.isInstance2(left, ErrorValue.class)) {
            return left;
        }

        while (tokenizer.getTokenType() == 12) {
            tokenizer.advance();

            Expression right = parsePrimary();

            if (right == null) {
                return null;
            }

            Reference start, end;

            // A literal, function call or parenthesized group on either side fails here, with the
            // position taken after the right operand has already been consumed.
            if (TypeCasts.isInstance2(left, ReferenceExpression.class) && TypeCasts.isInstance2(right, ReferenceExpression.class)) {
                start = ((ReferenceExpression) left).getReference();
                end = ((ReferenceExpression) right).getReference();
            } else {
                setErrorMessage(StringHelper.format(
                        "An invalid range reference is encountered at position {0}.",
                        tokenizer.getPosition()));

                return null;
            }

            final CellRangeReference range = new CellRangeReference(start, end);
            left = new ReferenceExpression(range);
            referencedRanges.addItem(range);
        }

        return left;
    }

    /**
     * Dispatches on the current token: literal and reference tokens are read from their text and
     * then consumed here, while tokens 19, 21 and 1 go to methods that consume their own tokens.
     */
    private Expression parsePrimary() {
        switch (tokenizer.getTokenType()) {
            case 3: {
                final NumberLiteral numberLiteral = new NumberLiteral(parseNumber(tokenizer.getTokenText()));
                tokenizer.advance();
                return numberLiteral;
            }

            case 4: {
                final QuotedString quotedString = new QuotedString(parseString(tokenizer.getTokenText()));
                tokenizer.advance();
                return quotedString;
            }

            case 2: {
                final BooleanLiteral booleanLiteral = new BooleanLiteral(parseBoolean(tokenizer.getTokenText()));
                tokenizer.advance();
                return booleanLiteral;
            }

            case 5: {
                final ErrorLiteral errorLiteral = new ErrorLiteral(parseErrorText(tokenizer.getTokenText()));
                tokenizer.advance();
                return errorLiteral;
            }

            case 19:
                return parseParenthesized();

            case 21:
                return parseFunction();

            case 23: {
                Reference reference = createCellReference(tokenizer.getTokenText());
                final ReferenceExpression referenceExpression = new ReferenceExpression(reference);
                referencedRanges.addItem(reference);

                tokenizer.advance();
                return referenceExpression;
            }

            case 24: {
                Reference reference = createRowReference(tokenizer.getTokenText());
                final ReferenceExpression referenceExpression = new ReferenceExpression(reference);
                referencedRanges.addItem(reference);

                tokenizer.advance();
                return referenceExpression;
            }

            case 25: {
                Reference reference = createColumnReference(tokenizer.getTokenText());
                final ReferenceExpression referenceExpression = new ReferenceExpression(reference);
                referencedRanges.addItem(reference);

                tokenizer.advance();
                return referenceExpression;
            }

            case 1:
                return parseName();

            // Token 0 here means the input ended where an operand was required, for example after
            // a trailing operator.
            case 0:
                setErrorMessage("Unexpected end of the expression.");
                return null;

            default:
                setErrorMessage(StringHelper.format(
                        "An unexpected token \"{0}\" is encountered at position {1}.",
                        tokenizer.getTokenText(),
                        tokenizer.getPosition()));
                return null;
        }
    }

    private boolean parseBoolean(String text) {
        return "TRUE".equals(StringHelper.toUpper(text));
    }

    private double parseNumber(String text) {
        return ByteBoxing.parseDouble(text, CultureInfo.getInvariantCulture());
    }

    /**
     * Drops the first and last characters (the substring call takes a start and a length) and
     * turns each doubled quote into one, so the six-character token "a""b" becomes a"b.
     */
    private String parseString(String text) {
        return StringHelper.replace(StringHelper.substring(text, 1, text.length() - 2), "\"\"", "\"");
    }

    private String parseErrorText(String text) {
        return text;
    }

    /**
     * Consumes token 19, parses a full comparison inside, then requires token 20 and consumes it;
     * the ParenthesizedWrapper keeps the grouping in the tree.
     */
    private Expression parseParenthesized() {
        tokenizer.advance();

        Expression inner = parseComparison();
        if (inner == null) {
            return null;
        }

        if (tokenizer.getTokenType() != 20) {
            setErrorMessage("The close parenthesis is missed.");
            return null;
        }

        tokenizer.advance();
        return new ParenthesizedWrapper(inner);
    }

    /**
     * Strips every "_xlfn." and the trailing open parentheses from the token text, so
     * "_xlfn.NAME(" gives NAME. argument holds what was parsed since the last token 22 and decides
     * where EmptyArgument is added: an immediate token 20 gives no arguments, a lone token 22
     * gives two empty ones, x then 22 then 20 gives x and an empty one, and x, 22, 22, y gives x,
     * empty, y.
     */
    private Expression parseFunction() {
        final String marker = "_xlfn.";
        final String functionName = StringHelper.trimEnd(StringHelper.replace(tokenizer.getTokenText(), marker, ""), '(');
        final FunctionNode functionNode = new FunctionNode(functionName);

        Expression argument = null;

        tokenizer.advance();
        while (tokenizer.getTokenType() != 20) {
            // Input that ends before token 20 fails here, even right after an argument, which the
            // check below lets through.
            if (tokenizer.getTokenType() == 0) {
                setErrorMessage(StringHelper.format(
                        "The close parenthesis is missed for the {0} function.",
                        functionName));
                return null;
            }

            if (tokenizer.getTokenType() == 22) {
                if (argument == null) {
                    functionNode.addArgument(new EmptyArgument());
                }

                argument = null;
                tokenizer.advance();

                if (tokenizer.getTokenType() == 20) {
                    argument = new EmptyArgument();
                    functionNode.addArgument(argument);
                }
            } else {
                argument = parseComparison();
                if (argument == null) {
                    return null;
                }

                functionNode.addArgument(argument);

                // After an argument only a separator or the end of the list may follow; token 0
                // passes so that the loop reports it with the function name.
                if (tokenizer.getTokenType() != 22 && tokenizer.getTokenType() != 20 && tokenizer.getTokenType() != 0) {
                    setErrorMessage(StringHelper.format(
                            "An unexpected token '{0}' is encountered at position {1}.",
                            tokenizer.getTokenText(),
                            tokenizer.getPosition()));
                    return null;
                }
            }
        }

        tokenizer.advance();
        return functionNode;
    }

    /**
     * A token 1 that starts with a name-start character is consumed and becomes the ErrorValue
     * "#NAME?", which also stops the operator levels above from combining it with a following
     * operator; any other token 1 is a failure.
     */
    private Expression parseName() {
        if (CharClass.isNameStart(tokenizer.getTokenText().charAt(0))) {
            tokenizer.advance();
            return new ErrorValue("#NAME?");
        }

        setErrorMessage(StringHelper.format(
                "Undefined symbol sequence '{0}' is encountered at position {1}.",
                tokenizer.getTokenText(),
                tokenizer.getPosition()));

        return null;
    }

    private Reference createRowReference(String text) {
        Reference reference;

        if (referenceStyle == 0) {
            reference = CellReferenceParser.parseRowRange(text, rowIndex);
        } else {
            reference = RangeReferenceParser.parseRow(text);
        }

        return reference;
    }

    private Reference createColumnReference(String text) {
        Reference reference;

        if (referenceStyle == 0) {
            reference = CellReferenceParser.parseColumnRange(text, columnIndex);
        } else {
            reference = RangeReferenceParser.parseColumn(text);
        }

        return reference;
    }

    /**
     * Style 0 passes the formula's column and then its row, in that order, to CellReferenceParser;
     * any other style uses RangeReferenceParser with the text alone.
     */
    private Reference createCellReference(String text) {
        Reference reference;

        if (referenceStyle == 0) {
            reference = CellReferenceParser.parseReference(text, columnIndex, rowIndex);
        } else {
            reference = RangeReferenceParser.parseCell(text);
        }

        return reference;
    }
}
