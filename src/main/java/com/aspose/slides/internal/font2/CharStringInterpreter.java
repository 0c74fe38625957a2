/*
 * Executes CFF CharString operators by name, turning the numbers on the operand stack inherited
 * from CffWriterBase into moves, lines, curves and closed subpaths on a GlyphPathBuilder2 for one
 * GlyphSet. handleOperator turns each name into its position in a fixed name table and switches on
 * it. Path operators first move the whole operand stack into argumentStack through loadArguments,
 * read it bottom first, and pass relative deltas to PathOperators, which returns segments the
 * builder stores. Stem and mask operators count hint pairs and pick up an optional leading width,
 * which becomes a horizontal offset from the private nominal width. Arithmetic, logic and stack
 * operators work in place on the operand stack, put and get use transientStorage, and callsubr and
 * callgsubr run a subroutine's bytes through executeStream on the shared currentPoint stream.
 * endchar closes the path, may compose an accented glyph from two others, and then ends the
 * builder's path.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.ms.System.SystemMath;

/**
 * CharString program interpreter.
 * Handles all CharString-specific operators and execution.
 */
public class CharStringInterpreter extends CffWriterBase {
    /**
     * Collects every move, line, curve and closing point the operators produce, plus the
     * width-derived horizontal offset; initialize replaces it with a new builder for the current
     * glyph.
     */
    private GlyphPathBuilder2 pathBuilder;
    /**
     * One stream reused for every local and global subroutine: it is opened over the subroutine's
     * byte range just before executeStream and closed in a finally block afterwards.
     */
    private ByteStream currentPoint = new ByteStream();
    /**
     * Supplies the global subroutine table and its bias, glyph lookup by name for composed glyphs,
     * and an index set that marks the character codes currently being composed.
     */
    private GlyphLookup hintContext;
    /**
     * Supplies the local subroutine table, its bias, and the private-dictionary nominalWidthX that
     * widths are added to.
     */
    private GlyphEntry glyphProgram;
    /**
     * Scratch copy of the operand stack filled by loadArguments, with the bottom of the stack at
     * index 0; initialize sizes it at 48 slots, and loadArguments replaces it with a larger array
     * when more operands are present.
     */
    private double[] argumentStack;
    /**
     * Backing store for put and get; put ignores indices outside 0 to 31 and get reads them as 0.
     */
    private double[] transientStorage;
    /**
     * Created on the first random operator and then reused, so later random values continue the
     * same sequence.
     */
    private com.aspose.slides.ms.System.SubtractiveRandom randomSource;
    /**
     * Number of stem hints counted by hstemhm, vstemhm, hintmask and cntrmask; the two mask
     * operators turn it into a mask byte count. hstem and vstem leave it unchanged.
     */
    private int hintCount;
    /**
     * Checks operand counts on the inherited operand stack before an operator pops; when the check
     * fails, most operators report an error, while the stem, put, get and subroutine-call
     * operators skip their work without a report.
     */
    private CharStringGate operandValidator;
    /**
     * Shared by all instances; maps a character code to a glyph name using the standard encoding
     * set in the static block, and addHints is the only reader here.
     */
    private static IndexedValueMap charCodeTable;
    private GlyphSet glyph;

    /**
     * The position of each name in this table is the case number that handleOperator switches on,
     * so the names must stay in the same order as the cases.
     */
    private static final com.aspose.slides.internal.xmlnames.AttributeNameTable operatorIndex;

    static {
        charCodeTable = new IndexedValueMap();
        charCodeTable.setStandardEncoding();

        // Initialize operatorIndex with CharString command names

        // Command names that map to operator indices
        operatorIndex = new com.aspose.slides.internal.xmlnames.AttributeNameTable(
                "hstem",
                "vstem",
                "vmoveto",
                "rlineto",
                "hlineto",
                "vlineto",
                "rrcurveto",
                "callsubr",
                "return",
                "endchar",
                "hstemhm",
                "hintmask",
                "cntrmask",
                "rmoveto",
                "hmoveto",
                "vstemhm",
                "rcurveline",
                "rlinecurve",
                "vvcurveto",
                "hhcurveto",
                "callgsubr",
                "vhcurveto",
                "hvcurveto",
                "and",
                "or",
                "not",
                "abs",
                "add",
                "sub",
                "div",
                "neg",
                "eq",
                "drop",
                "put",
                "get",
                "ifelse",
                "random",
                "mul",
                "sqrt",
                "dup",
                "exch",
                "index",
                "roll",
                "hflex",
                "flex",
                "hflex1",
                "flex1",
                "pickupyourfreakingmask");
    }

    /**
     * Constructor with context, glyph lookup, and glyph entry.
     */
    public CharStringInterpreter(CffContext context, GlyphLookup glyphLookup, GlyphEntry glyphEntry, GlyphSet glyph) {
        // The base class supplies the operand stack, path state and error reporter used
        // throughout; the fields are assigned before initialize because it builds the path builder
        // from glyph.
        super(context);
        this.hintContext = glyphLookup;
        this.glyphProgram = glyphEntry;
        this.glyph = glyph;
        initialize();
    }

    /**
     * Initialize the interpreter state.
     */
    public final void initialize() {
        // Relative operators are resolved from this point, so each run starts at the origin.
        pathState().getCurrent().setCurrentPoint(new DoublePair(0.0, 0.0));
        // A new builder on every initialize drops any path left from an earlier run.
        pathBuilder = new GlyphPathBuilder2(glyph);
        argumentStack = new double[48];
        transientStorage = new double[32];
        hintCount = 0;
        operandValidator = new CharStringGate(operands());
    }

    /**
     * Get the glyph being interpreted.
     * @return Glyph
     */
    public final GlyphSet getGlyph() {
        return glyph;
    }

    /**
     * Execute a CharString operator by name.
     * @param operator Operator name
     */
    @Override
    public void handleOperator(final String operator) {
        // Any index not in 0 to 47 reaches the default branch and nothing happens; every other
        // case calls the method for the operator named in its comment.
        switch (operatorIndex.indexOf(operator)) {
            case 0:  // hstem
                horizontalStem();
                break;
            case 1:  // vstem
                verticalStem();
                break;
            case 2:  // vmoveto
                verticalMoveTo();
                break;
            case 3:  // rlineto
                relativeLineTo();
                break;
            case 4:  // hlineto
                horizontalLineTo();
                break;
            case 5:  // vlineto
                verticalLineTo();
                break;
            case 6:  // rrcurveto
                relativeCurveTo();
                break;
            case 7:  // callsubr
                callSubroutine();
                break;
            case 8:  // return
                returnFromSubroutine();
                break;
            case 9:  // endchar
                endChar();
                break;
            case 10: // hstemhm
                horizontalStemHint();
                break;
            case 11: // hintmask
                hintMask();
                break;
            case 12: // cntrmask
                counterMask();
                break;
            case 13: // rmoveto
                moveTo();
                break;
            case 14: // hmoveto
                horizontalMoveTo();
                break;
            case 15: // vstemhm
                verticalStemHint();
                break;
            case 16: // rcurveline
                relativeCurveToWithStack();
                break;
            case 17: // rlinecurve
                rlinecurve();
                break;
            case 18: // vvcurveto
                rcurveToRelative();
                break;
            case 19: // hhcurveto
                rcurveLine();
                break;
            case 20: // callgsubr
                callGlobalSubroutine();
                break;
            case 21: // vhcurveto
                hvCurveChain();
                break;
            case 22: // hvcurveto
                verticalCurveChain();
                break;
            case 23: // and
                logicalAnd();
                break;
            case 24: // or
                logicalOr();
                break;
            case 25: // not
                logicalNot();
                break;
            case 26: // abs
                returnSubroutine();
                break;
            case 27: // add
                add();
                break;
            case 28: // sub
                subtract();
                break;
            case 29: // div
                divide();
                break;
            case 30: // neg
                negate();
                break;
            case 31: // eq
                equals();
                break;
            case 32: // drop
                discardTop();
                break;
            case 33: // put
                putTransient();
                break;
            case 34: // get
                getTransient();
                break;
            case 35: // ifelse
                ifElse();
                break;
            case 36: // random
                randomValue();
                break;
            case 37: // mul
                mod();
                break;
            case 38: // sqrt
                squareRoot();
                break;
            case 39: // dup
                duplicateValue();
                break;
            case 40: // exch
                duplicateTop();
                break;
            case 41: // index
                indexStack();
                break;
            case 42: // roll
                rollStack();
                break;
            case 43: // hflex
                flexCurves();
                break;
            case 44: // flex
                doubleCurveLine();
                break;
            case 45: // hflex1
                flexCurvesAlt();
                break;
            case 46: // flex1
                hflexCurves();
                break;
            case 47: // pickupyourfreakingmask
                popOperand();
                break;
            default:
                break;
        }
    }

    /**
     * Execute endchar operator.
     */
    public final void endChar() {
        // Any open subpath is closed first, so the last contour is complete before the builder's
        // path ends.
        closePath();
        // Four or more operands are read as the composition arguments: from the bottom adx, ady,
        // base code, accent code, popped from the top by addHints.
        if (operands().size() >= 4)
            addHints();
        // This runs after composition has popped its four values, so with five operands the bottom
        // one is the width; e.g. nominalWidthX 500 and a width operand of 20 give an offset of
        // 520.
        if (operands().size() == 1) {
            addCurrentX(operands().pop());
        }
        // Ends the builder's path last, after any composed glyphs have been added to it.
        pathBuilder.endPath();
    }

    /**
     * Compose an accented character from a base glyph and an accent glyph.
     * Nothing is done if either character is already being composed.
     */
    public final void addHints() {
        // The accent code is on top and is converted first, then the base code; the two deltas
        // below them stay doubles.
        int code2 = com.aspose.slides.internal.xmlnames.TypeCasts.toInt32(operands().pop(), 14);
        int code1 = com.aspose.slides.internal.xmlnames.TypeCasts.toInt32(operands().pop(), 14);
        double ady = operands().pop();
        double adx = operands().pop();

        // Composition goes ahead only when neither code is already marked in the shared index set,
        // so a composition that leads back to a code already being composed adds nothing again.
        if (!hintContext.getIndices().containsItem(code2) && !hintContext.getIndices().containsItem(code1)) {
            hintContext.getIndices().addItem(code2);
            hintContext.getIndices().addItem(code1);
            // Both marks are removed in finally, so even if a lookup throws, the set returns to
            // the state it had before this call.
            try {
                // Each code is cast to char, mapped to a glyph name through the standard encoding
                // table, and looked up by that name; a null result skips that glyph.
                GlyphName name2 = new GlyphName(charCodeTable.getValue((char) code2));
                GlyphSet g2 = hintContext.getGlyph(name2);
                GlyphName name1 = new GlyphName(charCodeTable.getValue((char) code1));
                GlyphSet g1 = hintContext.getGlyph(name1);

                double transformX = 0.0;
                double transformY = 0.0;
                // The offset is set only when the base glyph is found: this glyph's getAvgWidth()
                // plus adx, and getMaxWidth() plus ady; e.g. 300 and 50 with adx 10 and ady 0 give
                // (310, 50).
                if (g1 != null) {
                    transformX = getGlyph().getAvgWidth() + adx;
                    transformY = getGlyph().getMaxWidth() + ady;
                }
                // The accent is added first, shifted by the offset, and the base after it
                // untransformed; without a base the accent is placed at (0, 0).
                if (g2 != null)
                    pathBuilder.addTransformedPath(g2.getGlyphs(), transformX, transformY);
                if (g1 != null) {
                    pathBuilder.addPath(g1.getGlyphs());
                }
            } finally {
                hintContext.getIndices().removeItem(code2);
                hintContext.getIndices().removeItem(code1);
            }
        }
    }

    /**
     * Execute rmoveto operator.
     */
    public final void moveTo() {
        // Starting a new contour closes the previous one first.
        closePath();
        // The stack from the bottom is [width] dx dy, and dy is on top, so it is popped first.
        if (operandValidator.hasTwoOperands()) {
            double y = operands().pop();
            double x = operands().pop();
            // A single value left below the two deltas is taken as the width and becomes the
            // builder's horizontal offset through addCurrentX.
            if (operands().size() == 1) {
                addCurrentX(operands().pop());
            }
            // PathOperators.relMoveTo receives this interpreter and the deltas and returns the
            // segment that the builder records as a move.
            LineSegment2 point = PathOperators.relMoveTo(this, x, y);
            pathBuilder.addMove(point);
        } else {
            errors().report("PostScript error. Wrong operands for operator (see a stack for operator name).");
        }
        // The stack is cleared after success and failure alike, so no leftover operand reaches the
        // next operator.
        operands().clear();
    }

    /**
     * Execute hmoveto operator.
     */
    public final void horizontalMoveTo() {
        closePath();
        // Same steps as rmoveto with dy fixed at 0; the stack is [width] dx.
        if (operandValidator.hasOneOperand()) {
            double x = operands().pop();
            if (operands().size() == 1) {
                addCurrentX(operands().pop());
            }
            LineSegment2 point = PathOperators.relMoveTo(this, x, 0.0);
            pathBuilder.addMove(point);
        } else {
            errors().report("PostScript error. Wrong operands for operator (see a stack for operator name).");
        }
        operands().clear();
    }

    /**
     * Offset the path horizontally by the glyph's X position plus the given width.
     * @param width Width to add
     */
    private void addCurrentX(double width) {
        // The builder's x offset is nominalWidthX plus the operand, with y at 0; e.g.
        // nominalWidthX 600 and an operand of -40 give 560.
        double newX = glyphProgram.getPrivateInfo().nominalWidthX + width;
        pathBuilder.setOffset(newX, 0.0);
    }

    /**
     * Execute vmoveto operator.
     */
    public final void verticalMoveTo() {
        closePath();
        // Same steps as rmoveto with dx fixed at 0; the stack is [width] dy.
        if (operandValidator.hasOneOperand()) {
            double value = operands().pop();
            if (operands().size() == 1) {
                addCurrentX(operands().pop());
            }
            LineSegment2 point = PathOperators.relMoveTo(this, 0.0, value);
            pathBuilder.addMove(point);
        }
        else {
            errors().report("PostScript error. Wrong operands for operator (see a stack for operator name).");
        }
        operands().clear();
    }

    /**
     * Execute rlineto operator.
     */
    public final void relativeLineTo() {
        lineToStack(0);
        operands().clear();
    }

    /**
     * Line to with stack handling.
     * The last arguments are left on the operand stack.
     * @param extra Number of arguments to leave on the stack
     */
    public final void lineToStack(final int extra) {
        // All operands move into argumentStack, bottom first, and the operand stack is left empty.
        int count = loadArguments();
        int index = 0;
        // Each step consumes a dx, dy pair from the low end and stops before the last extra
        // values; e.g. count 8 with extra 6 draws one line from values 0 and 1.
        while (index < count - extra) {
            LineData line = PathOperators.relLineTo(this, argumentStack[index++], argumentStack[index++]);
            pathBuilder.addLine(line);
        }
        // The reserved tail is pushed back in its original order, so the next line or curve call
        // reads it as its own arguments; rlinecurve uses this to keep its six curve values.
        if (extra > 0) {
            for (int i = extra; i > 0; i--) {
                if (count - i >= 0)
                    operands().push(argumentStack[count - i]);
            }
        }
    }

    /**
     * Execute hlineto operator.
     */
    public final void horizontalLineTo() {
        alternateLines(true);
        operands().clear();
    }

    /**
     * Execute vlineto operator.
     */
    public final void verticalLineTo() {
        alternateLines(false);
        operands().clear();
    }

    /**
     * Alternate between horizontal and vertical lines.
     * @param horizontal true for horizontal first
     */
    private void alternateLines(boolean horizontal) {
        // Each argument is one line along a single axis, and the axis switches after every line;
        // e.g. hlineto 10 20 30 draws (10, 0), then (0, 20), then (30, 0).
        int count = loadArguments();
        int index = 0;
        while (index < count) {
            double coord = argumentStack[index++];
            LineData line;
            if (horizontal) {
                line = PathOperators.relLineTo(this, coord, 0.0);
            } else {
                line = PathOperators.relLineTo(this, 0.0, coord);
            }
            pathBuilder.addLine(line);
            horizontal = !horizontal;
        }
    }

    /**
     * Execute rrcurveto operator.
     */
    public final void relativeCurveTo() {
        curveToStack(0);
        operands().clear();
    }

    /**
     * Curve to with stack handling.
     * The last arguments are left on the operand stack.
     * @param extra Number of arguments to leave on the stack
     */
    public final void curveToStack(final int extra) {
        int count = loadArguments();
        int index = 0;
        // Six values make one curve, taken in order from the low end, stopping before the last
        // extra values; rcurveline passes 2 so that the final line's dx and dy are pushed back for
        // lineToStack.
        while (index < count - extra) {
            CurveSegment curve = PathOperators.relCurveTo(this, argumentStack[index++], argumentStack[index++], argumentStack[index++], argumentStack[index++], argumentStack[index++], argumentStack[index++]);
            pathBuilder.addCurve(curve);
        }
        if (extra > 0) {
            for (int i = extra; i > 0; i--) {
                if (count - i >= 0)
                    operands().push(argumentStack[count - i]);
            }
        }
    }

    /**
     * Execute hhcurveto operator.
     */
    public final void rcurveLine() {
        int count = loadArguments();
        int index = 0;
        while (index < count) {
            double deltaY1 = 0.0;
            double deltaY2 = 0.0;
            // When the count is not a multiple of four, the first value is the first curve's
            // starting dy; e.g. 5 values are read as dy1, then dxa, dxb, dyb, dxc.
            if (index == 0 && count % 4 > 0) {
                deltaY1 = argumentStack[index++];
            }
            // Argument order per curve is dx1, dy1 (0 after the first curve), dx2, dy2, dx3, with
            // the end dy fixed at 0, so every curve ends with a horizontal delta only.
            CurveSegment curve = PathOperators.relCurveTo(this, argumentStack[index++], deltaY1, argumentStack[index++], argumentStack[index++], argumentStack[index++], deltaY2);
            pathBuilder.addCurve(curve);
        }
        operands().clear();
    }

    /**
     * Execute hvcurveto operator.
     */
    public final void verticalCurveChain() {
        curveChain(true);
        operands().clear();
    }

    /**
     * Curve chain handling with start parameter.
     * @param start true for horizontal start
     */
    public final void curveChain(final boolean start) {
        // With exactly six operands, the bottom one is discarded and the five popped values are
        // pushed back in the order they were popped, before the curves are read.
        if (operands().size() == 6) {
            double[] temp = new double[5];
            for (int i = 0; i < temp.length; i++) {
                temp[i] = operands().pop();
            }
            operands().pop();
            for (int i = 0; i < temp.length; i++) {
                operands().push(temp[i]);
            }
        }

        int count = loadArguments();
        int index = 0;
        while (index < count) {
            double deltaX1;
            double deltaY3;
            double deltaY1;
            double deltaX2;
            double deltaY2;
            double deltaX3;
            // curves switch between vertical and horizontal start every four arguments
            boolean alternate = start ? (index / 4) % 2 != 0 : (index / 4) % 2 == 0;
            // Vertical-start curve: dy1, dx2, dy2, dx3, with dx1 and the end dy at 0. hvcurveto
            // (start true) takes this path for the second, fourth and later even groups, and
            // vhcurveto for the odd groups; e.g. hvcurveto with 8 values draws a horizontal-start
            // curve and then a vertical-start one.
            if (alternate) {
                deltaX1 = 0.0;
                deltaY3 = 0.0;
                deltaY1 = argumentStack[index++];
                deltaX2 = argumentStack[index++];
                deltaY2 = argumentStack[index++];
                deltaX3 = argumentStack[index++];
                // A single value left after the last full group of four becomes this curve's end
                // dy; e.g. with 5 values, index reaches 4, which equals count - 1, and 5 % 4 is 1,
                // so the fifth value is read.
                if (index == count - 1 && count % 4 > 0) {
                    deltaY3 = argumentStack[index++];
                }
            } else {
                // Horizontal-start curve: dx1, dx2, dy2, dy3, with dy1 and the end dx at 0, plus
                // an optional trailing end dx read the same way.
                deltaY1 = 0.0;
                deltaX3 = 0.0;
                deltaX1 = argumentStack[index++];
                deltaX2 = argumentStack[index++];
                deltaY2 = argumentStack[index++];
                deltaY3 = argumentStack[index++];
                if (index == count - 1 && count % 4 > 0) {
                    deltaX3 = argumentStack[index++];
                }
            }
            CurveSegment curve = PathOperators.relCurveTo(this, deltaX1, deltaY1, deltaX2, deltaY2, deltaX3, deltaY3);
            pathBuilder.addCurve(curve);
        }
    }

    /**
     * Execute rcurveline operator.
     */
    public final void relativeCurveToWithStack() {
        // Draws curves from all values except the last two, pushes those two back, and lets
        // lineToStack(0) draw the final line from them.
        curveToStack(2);
        lineToStack(0);
        operands().clear();
    }

    /**
     * Execute rlinecurve operator.
     */
    public final void rlinecurve() {
        // Draws lines from all values except the last six, which curveToStack then reads as a
        // single curve.
        lineToStack(6);
        curveToStack(0);
        operands().clear();
    }

    /**
     * Execute vhcurveto operator.
     */
    public final void hvCurveChain() {
        curveChain(false);
        operands().clear();
    }

    /**
     * Execute vvcurveto operator.
     */
    public final void rcurveToRelative() {
        int count = loadArguments();
        int index = 0;
        while (index < count) {
            double deltaY1 = 0.0;
            double deltaY2 = 0.0;
            // When the count is not a multiple of four, the first value is the first curve's dx1;
            // each curve then reads dy1, dx2, dy2 and its end dy, with the end dx at 0, so every
            // curve ends with a vertical delta only.
            if (index == 0 && count % 4 > 0) {
                deltaY1 = argumentStack[index++];
            }
            CurveSegment curve = PathOperators.relCurveTo(this, deltaY1, argumentStack[index++], argumentStack[index++], argumentStack[index++], deltaY2, argumentStack[index++]);
            pathBuilder.addCurve(curve);
        }
        operands().clear();
    }

    /**
     * Execute flex operator.
     */
    public final void doubleCurveLine() {
        // Needs 13 values: twelve deltas for two curves plus a flex depth on top, which is popped
        // and discarded before the deltas are read.
        if (operandValidator.hasOperands(13)) {
            operands().pop();
            double fdy = operands().pop();
            double fdx6 = operands().pop();
            double fdy5 = operands().pop();
            double fdx5 = operands().pop();
            double fdy4 = operands().pop();
            double fdx4 = operands().pop();
            double fdy3 = operands().pop();
            double fdx3 = operands().pop();
            double fdy2 = operands().pop();
            double fdx2 = operands().pop();
            double fdy1 = operands().pop();
            double fdx1 = operands().pop();
            CurveSegment curve = PathOperators.relCurveTo(this, fdx1, fdy1, fdx2, fdy2, fdx3, fdy3);
            pathBuilder.addCurve(curve);
            CurveSegment curve2 = PathOperators.relCurveTo(this, fdx4, fdy4, fdx5, fdy5, fdx6, fdy);
            pathBuilder.addCurve(curve2);
        }
        else {
            errors().report("PostScript error. Wrong operands for operator (see a stack for operator name).");
        }
        operands().clear();
    }

    /**
     * Execute hflex operator.
     */
    public final void flexCurves() {
        // Seven values, from the bottom: dx1, dx2, dy2, dx3, dx4, dx5, dx6. Every y delta is 0
        // except dy2 and the second curve's dy5.
        if (operandValidator.hasOperands(7)) {
            double fdy6 = 0.0;
            double fdx6 = operands().pop();
            double fdy5 = 0.0;
            double fdx5 = operands().pop();
            double fdy4 = 0.0;
            double fdx4 = operands().pop();
            double fdy3 = 0.0;
            double fdx3 = operands().pop();
            double fdy2 = operands().pop();
            double fdx2 = operands().pop();
            double fdx1 = operands().pop();
            // Setting dy5 to -dy2 brings the second curve back to the starting height; e.g. dy2 of
            // 12 makes dy5 -12.
            fdy5 = -fdy2;
            CurveSegment curve = PathOperators.relCurveTo(this, fdx1, 0.0, fdx2, fdy2, fdx3, fdy3);
            pathBuilder.addCurve(curve);
            CurveSegment curve2 = PathOperators.relCurveTo(this, fdx4, fdy4, fdx5, fdy5, fdx6, fdy6);
            pathBuilder.addCurve(curve2);
        }
        else {
            errors().report("PostScript error. Wrong operands for operator (see a stack for operator name).");
        }
        operands().clear();
    }

    /**
     * Execute hflex1 operator.
     */
    public final void flexCurvesAlt() {
        // Nine values, from the bottom: dx1, dy1, dx2, dy2, dx3, dx4, dx5, dy5, dx6. dy3 and dy4
        // stay 0, and dy6 is derived.
        if (operandValidator.hasOperands(9)) {
            double fdy6 = 0.0;
            double fdx6 = operands().pop();
            double fdy5 = operands().pop();
            double fdx5 = operands().pop();
            double fdy4 = 0.0;
            double fdx4 = operands().pop();
            double fdy3 = 0.0;
            double fdx3 = operands().pop();
            double fdy2 = operands().pop();
            double fdx2 = operands().pop();
            double fdy1 = operands().pop();
            double fdx1 = operands().pop();
            // dy6 cancels the other vertical deltas, so the flex ends at its starting y; e.g. dy1
            // 2, dy2 3 and dy5 -1 give dy6 = -4.
            fdy6 = -(fdy1 + fdy2 + fdy5);
            CurveSegment curve = PathOperators.relCurveTo(this, fdx1, fdy1, fdx2, fdy2, fdx3, fdy3);
            pathBuilder.addCurve(curve);
            CurveSegment curve2 = PathOperators.relCurveTo(this, fdx4, fdy4, fdx5, fdy5, fdx6, fdy6);
            pathBuilder.addCurve(curve2);
        }
        else {
            errors().report("PostScript error. Wrong operands for operator (see a stack for operator name).");
        }
        operands().clear();
    }

    /**
     * Execute flex1 operator.
     */
    public final void hflexCurves() {
        // The last value d6 is popped before the check, which leaves the ten deltas dx1 dy1
        // through dx5 dy5 for hasOperands(10) to test.
        double d6 = operands().pop();

        if (operandValidator.hasOperands(10)) {
            double fdy6 = 0.0;
            double fdx6 = 0.0;
            double fdy5 = operands().pop();
            double fdx5 = operands().pop();
            double fdy4 = operands().pop();
            double fdx4 = operands().pop();
            double fdy3 = operands().pop();
            double fdx3 = operands().pop();
            double fdy2 = operands().pop();
            double fdx2 = operands().pop();
            double fdy1 = operands().pop();
            double fdx1 = operands().pop();
            // the last delta goes along the axis with the larger total movement
            if (SystemMath.abs(fdx1 + fdx2 + fdx3 + fdx4 + fdx5) > SystemMath.abs(fdy1 + fdy2 + fdy3 + fdy4 + fdy5))
            {
                // e.g. x deltas summing to 40 and y deltas summing to 5: d6 becomes dx6 and dy6 is
                // -5, so the curve ends level with its start.
                fdx6 = d6;
                fdy6 = -(fdy1 + fdy2 + fdy3 + fdy4 + fdy5);
            }
            else
            {
                fdy6 = d6;
                fdx6 = -(fdx1 + fdx2 + fdx3 + fdx4 + fdx5);
            }
            CurveSegment curve = PathOperators.relCurveTo(this, fdx1, fdy1, fdx2, fdy2, fdx3, fdy3);
            pathBuilder.addCurve(curve);
            CurveSegment curve2 = PathOperators.relCurveTo(this, fdx4, fdy4, fdx5, fdy5, fdx6, fdy6);
            pathBuilder.addCurve(curve2);
        }
        else {
            errors().report("PostScript error. Wrong operands for operator (see a stack for operator name).");
        }
        operands().clear();
    }

    /**
     * Execute hstem operator.
     */
    public final void horizontalStem() {
        // After the check, the top pair is popped and further pairs are popped two at a time,
        // leaving at most one value.
        if (operandValidator.hasTwoOperands()) {
            double zero1 = operands().pop();
            double zero2 = operands().pop();
            double y1 = 0.0;
            double y2 = 0.0;
            while (operands().size() >= 2) {
                operands().pop();
                operands().pop();
            }
        }
        // An odd count leaves one value at the bottom, which is the width; e.g. with 5 operands,
        // two pairs are popped and the last value goes to addCurrentX.
        if (operands().size() == 1) {
            addCurrentX(operands().pop());
        }
        operands().clear();
    }

    /**
     * Execute vstem operator.
     */
    public final void verticalStem() {
        // Consumes operands exactly as hstem does: pairs from the top, then an optional width at
        // the bottom.
        if (operandValidator.hasTwoOperands()) {
            double zero1 = operands().pop();
            double zero2 = operands().pop();
            double x1 = 0.0;
            double x2 = 0.0;
            while (operands().size() >= 2) {
                operands().pop();
                operands().pop();
            }
        }
        if (operands().size() == 1) {
            addCurrentX(operands().pop());
        }
        operands().clear();
    }

    /**
     * Execute vstemhm operator.
     */
    public final void verticalStemHint() {
        if (operandValidator.hasTwoOperands()) {
            double hn = operands().pop();
            double y0 = operands().pop();
            double y1 = 0.0;
            double y2 = 0.0;
            // Each popped pair counts as one hint, the first pair included; e.g. 7 operands count
            // 3 hints and leave one value as the width.
            hintCount++;
            while (operands().size() >= 2) {
                operands().pop();
                operands().pop();
                hintCount++;
            }
        }
        if (operands().size() == 1) {
            addCurrentX(operands().pop());
        }
        operands().clear();
    }

    /**
     * Execute hstemhm operator.
     */
    public final void horizontalStemHint() {
        if (operandValidator.hasTwoOperands()) {
            double hn = operands().pop();
            double x0 = operands().pop();
            double x1 = 0.0;
            double x2 = 0.0;
            // Counts hints and takes the width exactly as vstemhm does.
            hintCount++;
            while (operands().size() >= 2) {
                operands().pop();
                operands().pop();
                hintCount++;
            }
        }
        if (operands().size() == 1) {
            addCurrentX(operands().pop());
        }
        operands().clear();
    }

    /**
     * Execute hintmask operator.
     */
    public final void hintMask() {
        // Operands still present are implicit stem pairs, and each pair adds one hint; a single
        // leftover value is the width.
        while (operands().size() > 1) {
            double x1 = operands().pop();
            double x2 = operands().pop();
            hintCount++;
        }
        if (operands().size() == 1) {
            addCurrentX(operands().pop());
        }
        operands().clear();
        // Leaves the mask length in bytes, with the hint count rounded up to whole bytes: addition
        // binds tighter than the shift, so 9 hints give (9 + 7) >> 3 = 2.
        operands().push(hintCount + 7 >> 3);
    }

    /**
     * Execute cntrmask operator.
     */
    public final void counterMask() {
        // Counts, takes the width and pushes the byte count exactly as hintMask does.
        while (operands().size() > 1) {
            double x1 = operands().pop();
            double x2 = operands().pop();
            hintCount++;
        }
        if (operands().size() == 1) {
            addCurrentX(operands().pop());
        }
        operands().clear();
        operands().push(hintCount + 7 >> 3);
    }

    /**
     * Execute pickupyourfreakingmask operator.
     */
    public final void popOperand() {
        // Only empties the operand stack.
        operands().clear();
    }

    /**
     * Execute abs operator.
     */
    public final void returnSubroutine() {
        // Pushes ShapeCollection.abs of the popped value; when the check fails, nothing is popped
        // and an error is reported.
        if (operandValidator.hasOneOperand()) {
            double num1 = operands().pop();
            operands().push(ShapeCollection.abs(num1));
        } else {
            errors().report("PostScript error. Wrong operands for operator (see a stack for operator name).");
        }
    }

    /**
     * Execute add operator.
     */
    public final void add() {
        // The top value is the second argument: a stack [7, 2] calls add(7, 2).
        if (operandValidator.hasTwoOperands()) {
            double num1 = operands().pop();
            double result = ShapeCollection.add(operands().pop(), num1);
            operands().push(result);
        } else {
            errors().report("PostScript error. Wrong operands for operator (see a stack for operator name).");
        }
    }

    /**
     * Execute sub operator.
     */
    public final void subtract() {
        if (operandValidator.hasTwoOperands()) {
            // The lower value is passed first: a stack [7, 2] calls subtract(7, 2).
            double num1 = operands().pop();
            double result = ShapeCollection.subtract(operands().pop(), num1);
            operands().push(result);
        } else {
            errors().report("PostScript error. Wrong operands for operator (see a stack for operator name).");
        }
    }

    /**
     * Execute div operator.
     */
    public final void divide() {
        if (operandValidator.hasTwoOperands()) {
            // The lower value is passed first: a stack [8, 2] calls divide(8, 2).
            double num1 = operands().pop();
            double result = ShapeCollection.divide(operands().pop(), num1);
            operands().push(result);
        } else {
            errors().report("PostScript error. Wrong operands for operator (see a stack for operator name).");
        }
    }

    /**
     * Execute neg operator.
     */
    public final void negate() {
        if (operandValidator.hasOneOperand()) {
            double num1 = operands().pop();
            double result = ShapeCollection.negate(num1);
            operands().push(result);
        } else {
            errors().report("PostScript error. Wrong operands for operator (see a stack for operator name).");
        }
    }

    /**
     * Execute random operator.
     */
    public final void randomValue() {
        // The generator is created only on the first call.
        if (randomSource == null) {
            randomSource = new com.aspose.slides.ms.System.SubtractiveRandom();
        }
        double value = 0.0;
        // Draws repeat while the result is exactly 0.0, so a zero is never pushed.
        while (value == 0.0) {
            value = randomSource.nextDouble();
        }
        operands().push(value);
    }

    /**
     * Execute mul operator.
     */
    public final void mod() {
        // Multiplies: a stack [3, 4] calls multiply(3, 4) and pushes the result.
        if (operandValidator.hasTwoOperands()) {
            double num1 = operands().pop();
            double result = ShapeCollection.multiply(operands().pop(), num1);
            operands().push(result);
        } else {
            errors().report("PostScript error. Wrong operands for operator (see a stack for operator name).");
        }
    }

    /**
     * Execute sqrt operator.
     */
    public final void squareRoot() {
        if (operandValidator.hasOneOperand()) {
            double num1 = operands().pop();
            double result = ShapeCollection.squareRoot(num1);
            operands().push(result);
        } else {
            errors().report("PostScript error. Wrong operands for operator (see a stack for operator name).");
        }
    }

    /**
     * Execute drop operator.
     */
    public final void discardTop() {
        // Removes the top value with no operand check.
        double num1 = operands().pop();
    }

    /**
     * Execute exch operator.
     */
    public final void duplicateTop() {
        // Swaps the top two values: [a, b] becomes [b, a], because the old top is pushed first.
        double num1 = operands().pop();
        double num2 = operands().pop();
        operands().push(num1);
        operands().push(num2);
    }

    /**
     * Execute index operator.
     */
    public final void indexStack() {
        // The top value is the index i, counted from the new top, where 0 selects the top value
        // itself.
        long index = com.aspose.slides.internal.xmlnames.TypeCasts.toInt64(operands().pop(), 14);
        // Only 0 <= i < remaining size copies a value; otherwise 0.0 is pushed in place of a copy.
        if (index >= 0L && index < operands().size()) {
            // The stack is emptied into argumentStack, pushed back unchanged, and then the
            // selected copy is pushed; e.g. [a, b, c] with i 1 picks argumentStack[1] = b and
            // gives [a, b, c, b].
            int count = loadArguments();
            double value = argumentStack[(int) (count - 1 - index)];
            for (int k = 0; k < count; k++) {
                operands().push(argumentStack[k]);
            }
            operands().push(value);
        } else {
            operands().push(0.0);
        }
    }

    /**
     * Execute roll operator.
     */
    public final void rollStack() {
        // The top value j is the shift and the value below it is the block size N; both are
        // removed before the check.
        long j = com.aspose.slides.internal.xmlnames.TypeCasts.toInt64(operands().pop(), 14);
        long turn = com.aspose.slides.internal.xmlnames.TypeCasts.toInt64(operands().pop(), 14);
        // N must be positive, smaller than the remaining size, and at least |j|; otherwise the
        // values below N and j are left as they are.
        if (turn > 0L && turn < operands().size() && SystemMath.abs(j) <= turn) {
            int count = loadArguments();
            // temp is the index of the last value below the rolled block, and the values up to it
            // are pushed back unchanged.
            long temp = count - 1 - turn;
            for (long l = 0L; l <= temp; l += 1L) {
                operands().push(argumentStack[(int) l]);
            }
            // A negative j moves the block's lowest |j| values to its top; e.g. [a, b, c, d] with
            // N 3 and j -1 gives [a, c, d, b].
            if (j < 0L) {
                for (long l = temp + (int) SystemMath.abs(j) + 1L; l < count; l += 1L) {
                    operands().push(argumentStack[(int) l]);
                }
                for (long l = temp + 1L; l < temp + (int) SystemMath.abs(j) + 1L; l += 1L) {
                    operands().push(argumentStack[(int) l]);
                }
            } else {
                // A non-negative j moves the top j values to the bottom of the block; e.g. [a, b,
                // c, d] with N 3 and j 1 gives [a, d, b, c], and j 0 changes nothing.
                for (long l = count - j; l < count; l += 1L) {
                    operands().push(argumentStack[(int) l]);
                }
                for (long l = temp + 1L; l < count - j; l += 1L) {
                    operands().push(argumentStack[(int) l]);
                }
            }
        }
    }

    /**
     * Execute dup operator.
     */
    public final void duplicateValue() {
        // Pushes the popped value twice, leaving two copies on the stack.
        double num = operands().pop();
        operands().push(num);
        operands().push(num);
    }

    /**
     * Execute put operator.
     */
    public final void putTransient() {
        // The stack from the bottom is value, then index; the index is on top and is popped first.
        if (operandValidator.hasOneOperand()) {
            int i = com.aspose.slides.internal.xmlnames.TypeCasts.toInt32(operands().pop(), 14);
            double d = operands().pop();
            // An index outside 0 to 31 drops the value without any report.
            if (i >= 0 && i < transientStorage.length) {
                transientStorage[i] = d;
            }
        }
    }

    /**
     * Execute get operator.
     */
    public final void getTransient() {
        if (operandValidator.hasOneOperand()) {
            int i = com.aspose.slides.internal.xmlnames.TypeCasts.toInt32(operands().pop(), 14);
            // An index outside the storage yields 0.0, and so does a slot not written since
            // initialize.
            if (i >= 0 && i < transientStorage.length) {
                operands().push(transientStorage[i]);
            } else {
                operands().push(0.0);
            }
        }
    }

    /**
     * Execute and operator.
     */
    public final void logicalAnd() {
        if (operandValidator.hasTwoOperands()) {
            double num2 = operands().pop();
            // Any nonzero value counts as true, and the result pushed is 1.0 or 0.0.
            if (operands().pop() != 0.0 && num2 != 0.0) {
                operands().push(1.0);
            } else {
                operands().push(0.0);
            }
        } else {
            errors().report("PostScript error. Wrong operands for operator (see a stack for operator name).");
        }
    }

    /**
     * Execute or operator.
     */
    public final void logicalOr() {
        if (operandValidator.hasTwoOperands()) {
            double num2 = operands().pop();
            // Pushes 1.0 if either value is nonzero, otherwise 0.0.
            if (operands().pop() != 0.0 || num2 != 0.0) {
                operands().push(1.0);
            } else {
                operands().push(0.0);
            }
        } else {
            errors().report("PostScript error. Wrong operands for operator (see a stack for operator name).");
        }
    }

    /**
     * Execute not operator.
     */
    public final void logicalNot() {
        if (operandValidator.hasOneOperand()) {
            // Nonzero becomes 0.0 and zero becomes 1.0.
            if (operands().pop() != 0.0) {
                operands().push(0.0);
            } else {
                operands().push(1.0);
            }
        } else {
            errors().report("PostScript error. Wrong operands for operator (see a stack for operator name).");
        }
    }

    /**
     * Execute eq operator.
     */
    public final void equals() {
        if (operandValidator.hasTwoOperands()) {
            double num2 = operands().pop();
            // Uses exact double comparison with no tolerance.
            if (operands().pop() == num2) {
                operands().push(1.0);
            } else {
                operands().push(0.0);
            }
        } else {
            errors().report("PostScript error. Wrong operands for operator (see a stack for operator name).");
        }
    }

    /**
     * Execute ifelse operator.
     */
    public final void ifElse() {
        // The stack from the bottom is s1, s2, v1, v2; s1 is kept when v1 <= v2, otherwise s2, and
        // the other three are dropped; e.g. [5, 9, 1, 1] leaves 5.
        if (operandValidator.hasOperands(4)) {
            double v2 = operands().pop();
            double v1 = operands().pop();
            double s2 = operands().pop();
            double s1 = operands().pop();
            if (v1 <= v2) {
                operands().push(s1);
            } else {
                operands().push(s2);
            }
        }
        else {
            errors().report("PostScript error. Wrong operands for operator (see a stack for operator name).");
        }
    }

    /**
     * Execute callsubr operator.
     */
    public final void callSubroutine() {
        if (operandValidator.hasOneOperand()) {
            int subrnum = com.aspose.slides.internal.xmlnames.TypeCasts.toInt32(operands().pop(), 14);
            int subrOffset = 0;
            int subrLength = 0;
            // The operand is offset by glyphProgram.getSubrBias() to get the table index; e.g. a
            // bias of 107 turns -107 into index 0.
            subrnum += glyphProgram.getSubrBias();
            // Indices outside the local table are ignored without an error report.
            if (subrnum >= 0 && subrnum < glyphProgram.getCharStringRef().getGlyphCount()) {
                try {
                    // The one-element arrays serve as out parameters that receive computeRange's
                    // offset and length.
                    int[] subrOffsetRef = {0};
                    int[] subrLengthRef = {0};
                    glyphProgram.getCharStringRef().computeRange(subrnum, subrOffsetRef, subrLengthRef);
                    subrOffset = subrOffsetRef[0];
                    subrLength = subrLengthRef[0];
                    // The stream is opened over only that byte range of the raw data before
                    // executeStream runs it.
                    currentPoint.open(glyphProgram.getCharStringRef().getRawData(), subrOffset, subrLength);
                    executeStream(currentPoint);
                } finally {
                    // Closing happens in finally, so close() runs even when the subroutine throws.
                    currentPoint.close();
                }
            }
        }
    }

    /**
     * Execute callgsubr operator.
     */
    public final void callGlobalSubroutine() {
        if (operandValidator.hasOneOperand()) {
            int j = com.aspose.slides.internal.xmlnames.TypeCasts.toInt32(operands().pop(), 14);
            int k = 0;
            int l = 0;
            // Same steps as callSubroutine, but using the global table and its bias from
            // hintContext.
            j += hintContext.getGlyphTable().getGlobalSubrBias();
            if (j >= 0 && j < hintContext.getGlyphTable().getTable().getGlyphCount()) {
                try {
                    int[] kRef = {0};
                    int[] lRef = {0};
                    hintContext.getGlyphTable().getTable().computeRange(j, kRef, lRef);
                    k = kRef[0];
                    l = lRef[0];
                    currentPoint.open(hintContext.getGlyphTable().getTable().getRawData(), k, l);
                    executeStream(currentPoint);
                } finally {
                    currentPoint.close();
                }
            }
        }
    }

    /**
     * Execute return operator.
     */
    public final void returnFromSubroutine() {
    }


    /**
     * Load command arguments.
     * @return Number of arguments
     */
    private int loadArguments() {
        int l = operands().size();
        // The scratch array is replaced by one exactly as large as the stack when it is too small.
        if (l > argumentStack.length) {
            argumentStack = new double[l];
        }
        // The top value is popped first into the highest slot, so index 0 holds the bottom value;
        // e.g. [a, b, c] fills slots 0, 1, 2 with a, b, c.
        while (operands().size() > 0) {
            int i = operands().size() - 1;
            argumentStack[i] = operands().pop();
        }
        // Returns the original size; the operand stack is empty afterwards.
        return l;
    }

    /**
     * Close the current subpath, if there is one.
     */
    public final void closePath() {

        // Only a non-null result from PathOperators.closeSubpath is added to the builder, as a
        // point.
        ClosedPath pathObj = PathOperators.closeSubpath(this);
        if (pathObj != null)
            pathBuilder.addPoint(pathObj);
    }

}
