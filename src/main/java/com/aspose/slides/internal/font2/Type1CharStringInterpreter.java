/*
 * Turns Type 1 charstring operators into glyph outline geometry. handleOperator looks up each
 * operator token's position in operatorNames and dispatches to a handler. Most handlers check the
 * operand count with stackValidator and pop operands newest-first. They then build segments
 * relative to the current point through PathOperators and hand them to pathBuilder. Flex hints
 * span several calls: callothersubr 1 opens hintHandler, and move operators then record points
 * instead of drawing until callothersubr 0 emits the collected curves. callsubr runs subroutine
 * bytes recursively through callStack, and hsbw and sbw reset the builder state through
 * initializeState.
 */
package com.aspose.slides.internal.font2;

public class Type1CharStringInterpreter extends CffWriterBase {
   /**
    * Receives every segment, stem and curve produced; it is replaced on each initializeState call.
    */
   private GlyphPathBuilder pathBuilder;
   /**
    * Collects flex points while pending, between othersubr 1 and othersubr 0.
    */
   private GlyphPathState hintHandler;
   /**
    * Accumulates operands for othersubrs 12 and 13 until 13 flushes them as Bezier curves.
    */
   private DoubleSeriesBuffer transientArray;
   /**
    * Holds the byte streams of subroutines currently executing; callSubroutine pushes before
    * running and pops in a finally block.
    */
   private ByteStream callStack = new ByteStream();
   // Type 1 charstrings allow subroutine calls to nest at most 10 levels deep
   private static final int MAX_SUBR_DEPTH = 10;
   /**
    * Current callsubr nesting level, kept below MAX_SUBR_DEPTH.
    */
   private int subrDepth;
   private FontProgram fontProgram;
   /**
    * Built over the shared operand stack, so its counts reflect whatever earlier operators left
    * there.
    */
   private CharStringGate stackValidator;
   /**
    * Shared by all instances; maps character codes to glyph names for seac, using the standard
    * encoding set in the static block below.
    */
   private static IndexedValueMap numberConverter = new IndexedValueMap();
   private GlyphSet glyph;

   public Type1CharStringInterpreter(CffContext context, FontProgram fontProgram, GlyphSet glyph) {
      super(context);
      this.fontProgram = fontProgram;
      this.glyph = glyph;
      stackValidator = new CharStringGate(operands());
      initializeState();
   }

   static {
      numberConverter.setStandardEncoding();
   }

   /**
    * The position of each name is its case number in handleOperator, so inserting or reordering
    * names changes which handler runs.
    */
   private static final com.aspose.slides.internal.xmlnames.AttributeNameTable operatorNames;

   static {
      operatorNames = new com.aspose.slides.internal.xmlnames.AttributeNameTable("hstem", "vstem", "vmoveto", "rlineto", "hlineto", "vlineto", "rrcurveto", "closepath", "callsubr", "return", "hsbw", "endchar", "rmoveto", "hmoveto", "vhcurveto", "hvcurveto", "dotsection", "vstem3", "hstem3", "seac", "sbw", "div", "callothersubr", "pop", "setcurrentpoint");
   }

   @Override
   public void handleOperator(String currentToken) {
      // Tokens that match none of the cases fall through the switch and change nothing.
      switch (operatorNames.indexOf(currentToken)) {
         case 0:
            addHorizontalStem();
            break;
         case 1:
            addVerticalStem();
            break;
         case 2:
            verticalMoveTo();
            break;
         case 3:
            relativeLineTo();
            break;
         case 4:
            horizontalLineTo();
            break;
         case 5:
            verticalLineTo();
            break;
         case 6:
            relativeCurveTo();
            break;
         case 7:
            closePath();
            break;
         case 8:
            callSubroutine();
            break;
         case 9:
            returnFromSubroutine();
            break;
         case 10:
            setSidebearingAndWidth();
            break;
         case 11:
            endChar();
            break;
         case 12:
            relativeMoveTo();
            break;
         case 13:
            horizontalMoveTo();
            break;
         case 14:
            verticalHorizontalCurveTo();
            break;
         case 15:
            horizontalVerticalCurveTo();
            break;
         case 16:
            dotSection();
            break;
         case 17:
            addVerticalStem3();
            break;
         case 18:
            addHorizontalStem3();
            break;
         case 19:
            addAccentedCharacter();
            break;
         case 20:
            setSidebearingAndWidthXY();
            break;
         case 21:
            divide();
            break;
         case 22:
            callOtherSubroutine();
            break;
         case 23:
            popStack();
            break;
         case 24:
            setCurrentPoint();
            break;
      }
   }

   /**
    * Builds a fresh path builder, hint handler and transient array. It registers the font bounding
    * box in the transform entries only when no FontBoundingBox entry exists yet, so repeated calls
    * from hsbw and sbw do not add duplicates.
    */
   private void initializeState() {
      this.pathBuilder = new GlyphPathBuilder(glyph);
      this.hintHandler = new GlyphPathState(this);
      this.transientArray = new DoubleSeriesBuffer();
      if (!fontProgram.getData().getTransform().getEntries().containsEntry(com.aspose.slides.internal.xmlnames.TypeCasts.getTypeInfo(FontBoundingBox.class))) {
         FontBoundingBox fontBBox = new FontBoundingBox(fontProgram.getData().getFontBBox().getXMin(),
                 fontProgram.getData().getFontBBox().getYMin(),
                 fontProgram.getData().getFontBBox().getXMax(),
                 fontProgram.getData().getFontBBox().getYMax());
         fontProgram.getData().getTransform().getEntries().addEntry(fontBBox);
      }
   }

   public final GlyphSet getGlyph() {
      return glyph;
   }

   public final void endChar() {
      pathBuilder.close();
   }

   /**
    * Pops the top operand into chsb, then the next into wx, which becomes the x of the start
    * point; for "10 500 hsbw" it resets state, moves to (10, 0) and then moves relatively by (500,
    * 0).
    */
   public final void setSidebearingAndWidth() {
      if (stackValidator.hasTwoOperands()) {
         double chsb = operands().popNumber();
         double wx = operands().popNumber();
         double sbx = wx;
         double sby = 0;
         wx = 0;
         // Resetting here discards any path built before the operator.
         initializeState();
         pathState().getCurrent().setCurrentPoint(new DoublePair(sbx, sby));
         pathBuilder.moveTo(sbx, sby);
         pathBuilder.moveToRelative(chsb, wx);
      } else {
         errors().report("PostScript error. Wrong operands for operator (see a stack for operator name).");
      }
   }

   /**
    * Pops five operands without a count check: the accent code, the base code, ady, adx and asb,
    * in that order.
    */
   public final void addAccentedCharacter() {
      double codeAccent = operands().popNumber();
      double codeBase = operands().popNumber();
      double ady = operands().popNumber();
      double adx = operands().popNumber();
      double asb = operands().popNumber();
      // guards against composite glyphs that refer to themselves
      if (fontProgram.getWidths().containsItem(codeAccent) || fontProgram.getWidths().containsItem(codeBase)) {
         return;
      }

      fontProgram.getWidths().addItem(codeAccent);
      fontProgram.getWidths().addItem(codeBase);
      try {
         // The numeric code is cast to a char and mapped through the standard encoding to a glyph
         // name.
         GlyphName accentCharName = new GlyphName(numberConverter.getValue(com.aspose.slides.internal.xmlnames.TypeCasts.toChar(codeAccent, 14)));
         GlyphSet accentChar = fontProgram.getGlyph(accentCharName);
         GlyphName baseCharName = new GlyphName(numberConverter.getValue(com.aspose.slides.internal.xmlnames.TypeCasts.toChar(codeBase, 14)));
         GlyphSet baseChar = fontProgram.getGlyph(baseCharName);
         double x = 0;
         double y = 0;
         // The offset stays (0, 0) when the base glyph is missing; otherwise x = avgWidth + adx -
         // asb and y = maxWidth + ady.
         if (baseChar != null) {
            x = getGlyph().getAvgWidth() + adx - asb;
            y = getGlyph().getMaxWidth() + ady;
         }

         if (accentChar != null) {
            pathBuilder.addPathsTransformed(accentChar.getGlyphs(), x, y);
         }

         if (baseChar != null) {
            pathBuilder.addPaths(baseChar.getGlyphs());
         }
      } finally {
         fontProgram.getWidths().removeItem(codeAccent);
         fontProgram.getWidths().removeItem(codeBase);
      }
   }

   /**
    * Pops four operands newest-first; for "1 2 3 4 sbw" it resets state, moves to (1, 2), then
    * moves relatively by (3, 4).
    */
   public final void setSidebearingAndWidthXY() {
      if (stackValidator.hasOperands(4)) {
         double wxy = operands().popNumber();
         double wx = operands().popNumber();
         double sbxy = operands().popNumber();
         double sbx = operands().popNumber();
         double sby = sbxy;
         double wy = wxy;
         initializeState();
         pathState().getCurrent().setCurrentPoint(new DoublePair(sbx, sby));
         pathBuilder.moveTo(sbx, sby);
         pathBuilder.moveToRelative(wx, wy);
      } else {
         errors().report("PostScript error. Wrong operands for operator (see a stack for operator name).");
      }
   }

   public final void closePath() {
      // A null result adds nothing to the builder.
      ClosedPath segment = PathOperators.closeSubpath(this);
      if (segment != null) {
         pathBuilder.addArc(segment);
      }
   }

   /**
    * Pops a single dx and draws a relative line with dy fixed at 0.
    */
   public final void horizontalLineTo() {
      if (stackValidator.hasOneOperand()) {
         LineData segment = PathOperators.relLineTo(this, operands().popNumber(), 0.0);
         pathBuilder.addHint(segment);
      } else {
         errors().report("PostScript error. Wrong operands for operator (see a stack for operator name).");
      }
   }

   public final void horizontalMoveTo() {
      if (stackValidator.hasOneOperand()) {
         double dx = operands().popNumber();
         // While a flex is pending, the move is stored as a flex point and no path move is made.
         if (!hintHandler.isPending()) {
            LineSegment2 segment = PathOperators.relMoveTo(this, dx, 0.0);
            pathBuilder.addStem(segment);
         } else {
            hintHandler.addPoint(dx, 0.0);
         }
      } else {
         errors().report("PostScript error. Wrong operands for operator (see a stack for operator name).");
      }
   }

   /**
    * Pops dy3, dy2 and dx2, then pops dx1 as the first argument; the curve deltas are (dx1, 0),
    * (dx2, dy2), (0, dy3).
    */
   public final void horizontalVerticalCurveTo() {
      if (stackValidator.hasOperands(4)) {
         double dy3 = operands().popNumber();
         double dy2 = operands().popNumber();
         double dx2 = operands().popNumber();
         CurveSegment segment = PathOperators.relCurveTo(this, operands().popNumber(), 0.0, dx2, dy2, 0.0, dy3);
         pathBuilder.addFlex(segment);
      } else {
         errors().report("PostScript error. Wrong operands for operator (see a stack for operator name).");
      }
   }

   /**
    * Pops dy first because it was pushed last, then dx inline.
    */
   public final void relativeLineTo() {
      if (stackValidator.hasTwoOperands()) {
         double dy = operands().popNumber();
         LineData segment = PathOperators.relLineTo(this, operands().popNumber(), dy);
         pathBuilder.addHint(segment);
      } else {
         errors().report("PostScript error. Wrong operands for operator (see a stack for operator name).");
      }
   }

   public final void relativeMoveTo() {
      if (stackValidator.hasTwoOperands()) {
         double dy = operands().popNumber();
         double dx = operands().popNumber();
         if (!hintHandler.isPending()) {
            LineSegment2 segment = PathOperators.relMoveTo(this, dx, dy);
            pathBuilder.addStem(segment);
         } else {
            hintHandler.addPoint(dx, dy);
         }
      } else {
         errors().report("PostScript error. Wrong operands for operator (see a stack for operator name).");
      }
   }

   /**
    * Needs six operands; dx1 is popped last, inline, after the other five.
    */
   public final void relativeCurveTo() {
      if (stackValidator.hasOperands(6)) {
         double dy3 = operands().popNumber();
         double dx3 = operands().popNumber();
         double dy2 = operands().popNumber();
         double dx2 = operands().popNumber();
         double dy1 = operands().popNumber();
         CurveSegment segment = PathOperators.relCurveTo(this, operands().popNumber(), dy1, dx2, dy2, dx3, dy3);
         pathBuilder.addFlex(segment);
      } else {
         errors().report("PostScript error. Wrong operands for operator (see a stack for operator name).");
      }
   }

   /**
    * Deltas are (0, dy1), (dx2, dy2), (dx3, 0), with dy1 popped last inline.
    */
   public final void verticalHorizontalCurveTo() {
      if (stackValidator.hasOperands(4)) {
         double dx3 = operands().popNumber();
         double dy2 = operands().popNumber();
         double dx2 = operands().popNumber();
         CurveSegment segment = PathOperators.relCurveTo(this, 0.0, operands().popNumber(), dx2, dy2, dx3, 0.0);
         pathBuilder.addFlex(segment);
      } else {
         errors().report("PostScript error. Wrong operands for operator (see a stack for operator name).");
      }
   }

   public final void verticalLineTo() {
      if (stackValidator.hasOneOperand()) {
         LineData segment = PathOperators.relLineTo(this, 0.0, operands().popNumber());
         pathBuilder.addHint(segment);
      } else {
         errors().report("PostScript error. Wrong operands for operator (see a stack for operator name).");
      }
   }

   public final void verticalMoveTo() {
      if (stackValidator.hasOneOperand()) {
         double dy = operands().popNumber();
         if (!hintHandler.isPending()) {
            LineSegment2 segment = PathOperators.relMoveTo(this, 0.0, dy);
            pathBuilder.addStem(segment);
         } else {
            hintHandler.addPoint(0.0, dy);
         }
      } else {
         errors().report("PostScript error. Wrong operands for operator (see a stack for operator name).");
      }
   }

   /**
    * Takes no operands and leaves the path unchanged.
    */
   public final void dotSection() {
   }

   /**
    * Pops the stem delta, then its position, and passes them to pathBuilder.lineTo.
    */
   public final void addHorizontalStem() {
      if (stackValidator.hasTwoOperands()) {
         double dy = operands().popNumber();
         double y = operands().popNumber();
         pathBuilder.lineTo(y, dy);
      } else {
         errors().report("PostScript error. Wrong operands for operator (see a stack for operator name).");
      }
   }

   /**
    * Discards six operands with no count check and records nothing.
    */
   public final void addHorizontalStem3() {
      operands().popNumber();
      operands().popNumber();
      operands().popNumber();
      operands().popNumber();
      operands().popNumber();
      operands().popNumber();
   }

   /**
    * Pops the stem delta, then its position, and passes them to pathBuilder.addCurve.
    */
   public final void addVerticalStem() {
      if (stackValidator.hasTwoOperands()) {
         double dx = operands().popNumber();
         double x = operands().popNumber();
         pathBuilder.addCurve(x, dx);
      } else {
         errors().report("PostScript error. Wrong operands for operator (see a stack for operator name).");
      }
   }

   /**
    * Discards six operands with no count check and records nothing.
    */
   public final void addVerticalStem3() {
      operands().popNumber();
      operands().popNumber();
      operands().popNumber();
      operands().popNumber();
      operands().popNumber();
      operands().popNumber();
   }

   /**
    * The divisor is on top, so "10 4 div" pops 4, then 10, and pushes 2.5 back for later
    * operators.
    */
   public final void divide() {
      if (stackValidator.hasTwoOperands()) {
         double divisor = operands().popNumber();
         double quotient = ShapeCollection.divide(operands().popNumber(), divisor);
         operands().pushNumber(quotient);
      } else {
         errors().report("PostScript error. Wrong operands for operator (see a stack for operator name).");
      }
   }

   /**
    * Pops the othersubr number, then the argument count. If fewer than two operands are present it
    * does nothing and, unlike the other handlers, reports no error.
    */
   public final void callOtherSubroutine() {
      if (stackValidator.hasTwoOperands()) {
         int otherSubr = com.aspose.slides.internal.xmlnames.TypeCasts.toInt(operands().popNumber(), 14);
         double argCount = operands().popNumber();
         // Number 3 finishes the current segment, 1 opens a flex, 2 does nothing here, 0 closes
         // the flex and emits its curves, and 12 or 13 collect argCount more operands; any other
         // number is ignored.
         if (otherSubr == 3) {
            pathBuilder.finishSegment();
         } else if (otherSubr == 1) {
            hintHandler.begin();
         } else if (otherSubr != 2) {
            if (otherSubr == 0) {
               hintHandler.finish();
               for (CurveSegment curve : hintHandler.getSegments()) {
                  pathBuilder.addFlex(curve);
               }
            } else if (otherSubr == 12 || otherSubr == 13) {
               // The count is cast from the popped double, so for example 4.0 pops four more
               // values into the transient array.
               int count = com.aspose.slides.internal.xmlnames.TypeCasts.toInt(argCount, 14);
               for (int i = 0; i < count; i++) {
                  transientArray.add(operands().popNumber());
               }
               // Only 13 emits the accumulated rows as Bezier curves and clears the array; 12
               // keeps adding to it.
               if (otherSubr == 13) {
                  pathBuilder.addBezierCurves(transientArray.getFirstRows(), transientArray.getSecondRows());
                  transientArray.reset();
               }
            }
         }
      }
   }

   /**
    * Pops the index, then runs the entry from the private dictionary's CharStrings only if the
    * index is in range and depth is below the limit; otherwise the call is skipped silently.
    */
   public final void callSubroutine() {
      int subrIndex = com.aspose.slides.internal.xmlnames.TypeCasts.toInt(operands().popNumber(), 14);
      if (subrIndex >= 0 && subrIndex < fontProgram.getData().getPrivateDict().getCharStrings().entries.length && subrDepth < MAX_SUBR_DEPTH) {
         subrDepth++;
         try {
            this.callStack.push(fontProgram.getData().getPrivateDict().getCharStrings().entries[subrIndex].getBytes());
            executeStream(this.callStack);
         } finally {
            this.callStack.pop();
            subrDepth--;
         }
      }
   }

   /**
    * Pops the top value and pushes it straight back, leaving the stack as it was.
    */
   public final void popStack() {
      double a = operands().popNumber();
      operands().pushNumber(a);
   }

   /**
    * Does nothing; callSubroutine pops its own stream after executeStream returns.
    */
   public final void returnFromSubroutine() {
   }

   /**
    * Discards two operands; the current point is not changed.
    */
   public final void setCurrentPoint() {
      operands().popNumber();
      operands().popNumber();
   }
}
