/*
 * Turns a short formula of an optional signed number, an optional token 4 and an optional signed
 * offset into flags and two ints, writes them back as text, and tests whether an index lies a
 * whole number of periods past the offset. Only parse sets the fields; format and matches just
 * read them.
 */
package com.aspose.slides.internal.nth;

import com.aspose.slides.internal.encoding.MutableString;
import com.aspose.slides.internal.lexer.Tokenizer;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.Int32Helper;

public class NthExpression {
    /**
     * Tokens 1 and 2 set the sign, a number token's text is multiplied in, token 4 turns that
     * product into the period, and a trailing token 1 or 2 gives the sign of the offset read from
     * the token after it. The tokenizer is disposed on every return, including the early ones.
     */
    public static NthExpression parse(String text) {
        NthExpression expression = new NthExpression();
        Tokenizer tokenizer = new Tokenizer(text);

        try {
            int index = 0;
            int coefficientSeen = 0;
            int coefficient = 1;
            int token;

            // #region OddEvenShortcuts

            switch (token = tokenizer.nextToken()) {
                case 1:
                    coefficientSeen = 1;
                    coefficient = 1;
                    token = tokenizer.nextToken();
                    break;
                case 2:
                    coefficientSeen = 1;
                    coefficient = -1;
                    token = tokenizer.nextToken();
                    break;
                case 5:
                    return parse("2n+1");
                case 6:
                    return parse("2n");
                default:
                    break;
            }

            // #endregion

            if (token == 3) {
                coefficientSeen = 1;
                coefficient *= Int32Helper.parse(tokenizer.getText());
                token = tokenizer.nextToken();
            }

            // A lone number is a plain offset
            if (token == -1) {
                // The signed coefficient becomes the offset, e.g. token 2 then a number 4 give
                // offset -4; if the first token already ends input, the default coefficient makes
                // the offset 1.
                expression.offset = coefficient;
                expression.hasOffset = true;
                return expression;
            }

            if (token == 4) {
                // With no sign or number before token 4, no period is kept, so format writes none
                // and matches skips the division.
                if (coefficientSeen != 0) {
                    expression.period = coefficient;
                    expression.hasPeriod = true;
                }

                expression.hasFormula = true;
                token = tokenizer.nextToken();
            }

            if (token == -1) {
                return expression;
            }

            switch (token) {
                case 1:
                    expression.hasOffset = true;
                    tokenizer.nextToken();
                    expression.offset = Int32Helper.parse(tokenizer.getText());
                    break;
                case 2:
                    expression.hasOffset = true;
                    tokenizer.nextToken();
                    expression.offset = -Int32Helper.parse(tokenizer.getText());
                    break;
                default:
                    break;
            }

            return expression;
        } finally {
            if (tokenizer != null) {
                tokenizer.dispose();
            }

        }
    }

    /**
     * Period 2, the formula flag and offset 1 give 2N+1; a lone offset 5 gives +5, since a plus is
     * written for offsets of zero or more.
     */
    public final String format() {
        MutableString builder = new MutableString();
        if (this.hasPeriod) {
            builder.appendInt(this.period);
        }

        if (this.hasFormula) {
            builder.appendChar('N');
        }

        if (this.hasOffset) {
            if (this.offset >= 0) {
                builder.appendString("+");
            }

            builder.appendInt(this.offset);
        }

        return builder.toString();
    }

    public final boolean matches(int index) {
        if (!this.hasFormula) {
            return index == this.offset;
        } else if (this.hasPeriod && this.period == 0) {
            // A zero period can match only the exact offset, which also keeps the division below
            // from dividing by zero.
            return this.hasOffset ? index == this.offset : false;
        } else {
            // With period 2 and offset 1, index 5 gives (5-1)/2 = 2.0 and matches, index 4 gives
            // 1.5 and fails the whole-number test, and index 0 gives -0.5 and is rejected as
            // negative.
            float value = (float) index;
            if (this.hasOffset) {
                value -= (float) this.offset;
            }

            if (this.hasPeriod) {
                value /= (float) this.period;
            }

            if (value < 0.0F) {
                return false;
            } else {
                // Matches only when the step count is a whole number
                Float boxed = value;
                return value - (float) TypeCasts.toInt32(boxed, 13) == 0.0F;
            }
        }
    }

    private boolean hasPeriod;
    private boolean hasFormula;
    private boolean hasOffset;
    private int period;
    private int offset;
}
