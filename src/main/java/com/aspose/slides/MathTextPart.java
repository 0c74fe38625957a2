package com.aspose.slides;

/**
 * One part of a math text element's content (see UgCollection); MathTextRun is the text-run kind.
 */
abstract class MathTextPart
{
}
