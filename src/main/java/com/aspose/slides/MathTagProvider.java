/*
 * Stateless singleton that returns the element name to use for each math element type, such as "f"
 * for fractions, "rad" for radicals and "oMath" for blocks. These match Office Math Markup element
 * names. Every method except the limit one ignores its argument and returns a constant.
 */
package com.aspose.slides;

class MathTagProvider implements ITextVisitor, IMathTagVisitor {
   /**
    * Created once in the static initializer; since the class holds no fields that change, the one
    * instance can be shared by all callers.
    */
   private static MathTagProvider instance = new MathTagProvider();

   public static MathTagProvider getInstance() {
      return instance;
   }

   @Override
   public final String getAccentTag(MathAccent accent) {
      return "acc";
   }

   @Override
   public final String getBarTag(MathBar bar) {
      return "bar";
   }

   @Override
   public final String getBoxTag(MathBox box) {
      return "box";
   }

   @Override
   public final String getGroupingCharacterTag(MathGroupingCharacter groupingCharacter) {
      return "groupChr";
   }

   @Override
   public final String getBorderBoxTag(MathBorderBox borderBox) {
      return "borderBox";
   }

   @Override
   public final String getMatrixTag(MathMatrix matrix) {
      return "m";
   }

   @Override
   public final String getDelimiterTag(MathDelimiter delimiter) {
      return "d";
   }

   @Override
   public final String getArrayTag(MathArray mathArray) {
      return "eqArr";
   }

   @Override
   public final String getFractionTag(MathFraction fraction) {
      return "f";
   }

   @Override
   public final String getFunctionTag(MathFunction mathFunction) {
      return "func";
   }

   @Override
   public final String getLimitTag(MathLimit mathLimit) {
      // The only argument-dependent tag: the upper-limit flag picks "limUpp", otherwise "limLow".
      return mathLimit.getUpperLimit() ? "limUpp" : "limLow";
   }

   @Override
   public final String getMathematicalTextTag(MathematicalText mathematicalText) {
      // Mathematical text and plain text elements both map to "r", so the tag alone does not tell
      // them apart.
      return "r";
   }

   @Override
   public final String getNaryOperatorTag(MathNaryOperator mathNaryOperator) {
      return "nary";
   }

   @Override
   public final String getRadicalTag(MathRadical mathRadical) {
      return "rad";
   }

   @Override
   public final String getTextTag(MathTextElement textObject) {
      return "r";
   }

   @Override
   public final String getSubscriptTag(MathSubscriptElement subscriptObject) {
      return "sSub";
   }

   @Override
   public final String getSuperscriptTag(MathSuperscriptElement superscriptObject) {
      return "sSup";
   }

   @Override
   public final String getSubSuperscriptTag(MathRightSubSuperscriptElement mathSubSuperscript) {
      return "sSubSup";
   }

   @Override
   public final String getLeftSubSuperscriptTag(MathLeftSubSuperscriptElement mathSubSuperscript) {
      return "sPre";
   }

   @Override
   public final String getBlockTag(MathBlock textObject) {
      return "oMath";
   }

   @Override
   public final String getRunTag(MathTextRun textObject) {
      // A text run maps to "t", while text elements get "r".
      return "t";
   }

   /**
    * The private constructor leaves getInstance as the only way to get an instance.
    */
   private MathTagProvider() {
   }
}
