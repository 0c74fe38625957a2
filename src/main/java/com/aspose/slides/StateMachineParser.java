/*
 * Recursive-descent parser for a list of transforms. A leading token of kind 2 to 6 selects
 * rotate, scale, skewX, skewY or translate. Each transform is parsed as keyword, kind 7, kind-1
 * values and kind 8, and then sent to the matching handler method. Mismatches go to the emitter
 * with the token position and the expected kind. setHandler must be called before parse, because
 * dispatchState calls the handler without a null check.
 */
package com.aspose.slides;

class StateMachineParser {
    TokenReader tokenSource;
    TransformErrorReporter emitter;
    Token previousToken;
    Token currentToken;
    /**
     * Starting at 2 lets the first error be reported. Each error resets the count to 0, so a
     * second error before two more tokens are accepted is not reported.
     */
    private int matchCount = 2;
    private OdpShapeTransformer handler;

    public final void setHandler(OdpShapeTransformer value) {
        handler = value;
    }

    public StateMachineParser(TokenReader tokSource) {
        tokenSource = tokSource;
        emitter = new TransformErrorReporter();
    }

    private void flushRun(int expected) {
        if (matchCount >= 2)
            emitter.reportError(currentToken.line, currentToken.column, expected);
        matchCount = 0;
    }

    // Skips tokens whose kind is above 10, keeping the last accepted token as the previous one.
    private void advance() {
        while (true) {
            previousToken = currentToken;
            currentToken = tokenSource.nextState();
            // Each accepted token counts toward the two needed before the next error is reported.
            if (currentToken.kind <= 10) {
                matchCount++;
                return;
            }
            currentToken = previousToken;
        }
    }

    private void matchState(int type) {
        // On a mismatch no token is consumed, so parsing continues from the same token.
        if (currentToken.kind == type) advance();
        else flushRun(type);
    }

    private boolean isAllowed(int state) {
        // Row 0 allows only kind 0 and row 1 allows kinds 2 to 6. Every accepted kind is at most
        // 10, so the index stays inside the 12 columns.
        return transitionTable[state][currentToken.kind];
    }

    private void matchStateTwo() {
        matchState(2);
    }

    private void matchStateThree() {
        matchState(3);
    }

    private void matchStateFour() {
        matchState(4);
    }

    private void matchStateFive() {
        matchState(5);
    }

    private void matchStateSix() {
        matchState(6);
    }

    private void matchStateSeven() {
        matchState(7);
    }

    private void matchStateEight() {
        matchState(8);
    }

    private void parseSingle(String[] ref) {
        matchStateTwo();
        matchStateSeven();
        matchState(1);
        // previousToken is the value just accepted. If matchState(1) failed, it is still the
        // earlier kind-7 token.
        ref[0] = previousToken.text;
        matchStateEight();
    }

    private void parsePair(String[] ref, String[] ref1) {
        matchStateThree();
        matchStateSeven();
        matchState(1);
        // Both outputs start at the first value, so a lone value scales x and y alike. Values 2
        // and 3 joined by kind 9 give x 2 and y 3, and the last value after any further separators
        // wins.
        ref1[0] = ref[0] = previousToken.text;
        while (currentToken.kind == 9) {
            advance();
            matchState(1);
            ref1[0] = previousToken.text;
        }
        matchStateEight();
    }

    private void parseNamed(String[] ref) {
        matchStateFour();
        matchStateSeven();
        matchState(1);
        ref[0] = previousToken.text;
        matchStateEight();
    }

    private void parseKeyed(String[] ref) {
        matchStateFive();
        matchStateSeven();
        matchState(1);
        ref[0] = previousToken.text;
        matchStateEight();
    }

    private void parseOptional(String[] ref, String[] ref1) {
        matchStateSix();
        matchStateSeven();
        matchState(1);
        // y defaults to "0". Later kind-1 values need no separator and overwrite y, so a lone 5
        // gives x 5 and y 0, while 5 7 gives y 7.
        ref1[0] = "0";
        ref[0] = previousToken.text;
        while (currentToken.kind == 1) {
            advance();
            ref1[0] = previousToken.text;
        }
        matchStateEight();
    }

    private void dispatchState() {
        String ref0 = null;
        String ref00 = null;
        if (currentToken.kind == 2) {
            String[] ref = new String[]{ref0};
            parseSingle(ref);
            String ang = ref[0];
            handler.applyRotate(ang);
        } else if (currentToken.kind == 3) {
            String[] ref = new String[]{ref0};
            String[] ref1 = new String[]{ref00};
            parsePair(ref, ref1);
            String x = ref[0];
            String y = ref1[0];
            handler.applyScale(x, y);
        } else if (currentToken.kind == 4) {
            String[] ref = new String[]{ref0};
            parseNamed(ref);
            String ang = ref[0];
            handler.applySkewX(ang);
        } else if (currentToken.kind == 5) {
            String[] ref = new String[]{ref0};
            parseKeyed(ref);
            String ang = ref[0];
            handler.applySkewY(ang);
        } else if (currentToken.kind == 6) {
            String[] ref = new String[]{ref0};
            String[] ref1 = new String[]{ref00};
            parseOptional(ref, ref1);
            String x = ref[0];
            String y = ref1[0];
            handler.applyTranslate(x, y);
        } else {
            // A leading kind outside 2 to 6 is reported as expecting kind 11, and the token is not
            // consumed.
            flushRun(11);
        }
    }

    private void runGrammar() {
        dispatchState();
        // Further transforms are parsed for as long as the current token has kind 2 to 6.
        while (isAllowed(1))
            dispatchState();
    }

    public final void parse() {
        // An empty seed token gives advance a previousToken to save and restore before the first
        // real token.
        currentToken = new Token();
        currentToken.text = "";
        advance();
        runGrammar();
        // The whole input must end with a token of kind 0.
        matchState(0);
    }

    /**
     * Each row has 12 columns, one for each token kind from 0 to 11.
     */
    private static final boolean[][] transitionTable =
            {{true, false, false, false, false, false, false, false, false, false, false, false},
                    {false, false, true, true, true, true, true, false, false, false, false, false},};
}
