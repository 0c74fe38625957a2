package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.CharClass;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Splits formula text into tokens for FormulaParser. At each step the longest match of the given
 * patterns wins (the earlier pattern on a tie); error values such as #N/A are type 5, the end of
 * the text is type 0, and any other text (a name) is type 1. Blanks between tokens are skipped.
 */
class FormulaTokenizer {
    private static final String[] ERROR_VALUES = {
            "#DIV/0!", "#N/A", "#NAME?", "#NULL!", "#NUM!", "#REF!", "#VALUE!", "#GETTING_DATA"};

    private final int[] ids;
    private final Pattern[] patterns;
    private final String formula;
    private int next;
    private int position;
    private int tokenType;
    private String tokenText = "";

    FormulaTokenizer(List tokenPatterns, String formula) {
        this.formula = formula == null ? "" : formula;
        int count = tokenPatterns.size();
        ids = new int[count];
        patterns = new Pattern[count];
        for (int i = 0; i < count; i++) {
            TokenPattern tp = (TokenPattern) tokenPatterns.get_Item(i);
            ids[i] = tp.getId();
            patterns[i] = Pattern.compile(tp.getPattern());
        }
    }

    /** Type of the current token; 0 before the first advance and at the end of the text. */
    final int getTokenType() {
        return tokenType;
    }

    final String getTokenText() {
        return tokenText;
    }

    /** Offset of the current token in the formula text. */
    final int getPosition() {
        return position;
    }

    /** Moves to the next token. */
    final void advance() {
        while (next < formula.length() && Character.isWhitespace(formula.charAt(next))) {
            next++;
        }
        position = next;
        if (next >= formula.length()) {
            tokenType = 0;
            tokenText = "";
            return;
        }

        int bestId = -1;
        int bestEnd = next;
        for (int i = 0; i < patterns.length; i++) {
            Matcher m = patterns[i].matcher(formula);
            m.region(next, formula.length());
            if (m.lookingAt() && m.end() > bestEnd) {
                bestEnd = m.end();
                bestId = ids[i];
            }
        }
        for (String error : ERROR_VALUES) {
            if (formula.regionMatches(true, next, error, 0, error.length()) && next + error.length() > bestEnd) {
                bestEnd = next + error.length();
                bestId = 5;
            }
        }

        if (bestId < 0) {
            // Unknown text: a name runs over letters, digits, '_', '.' and '\'; any other
            // character stands alone.
            bestId = 1;
            bestEnd = next + 1;
            if (CharClass.isNameStart(formula.charAt(next))) {
                while (bestEnd < formula.length() && isNamePart(formula.charAt(bestEnd))) {
                    bestEnd++;
                }
            }
        }

        tokenType = bestId;
        tokenText = formula.substring(next, bestEnd);
        next = bestEnd;
    }

    private static boolean isNamePart(char c) {
        return Character.isLetterOrDigit(c) || c == '_' || c == '.' || c == '\\';
    }
}
