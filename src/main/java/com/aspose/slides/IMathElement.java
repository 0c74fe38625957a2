package com.aspose.slides;

/**
 * Represents base interface for math elements
 */
public interface IMathElement {
    /**
     * Joins current math element and another math element and returns math block
     * with join content
     *
     * @param mathElement Other math element to join with
     * @return Math block having join content
     */
    IMathBlock join(IMathElement mathElement);

    /**
     * Joins current math element and another math element and returns math block
     * with join content
     *
     * @param text Text content as other element to join with
     * @return Math block having join content
     */
    IMathBlock join(String text);

    /**
     * Creates fraction math element having current math element as numerator and
     * denominator  param as denominator
     *
     * @param denominator Denominator of fraction
     * @return Fraction math element
     */
    IMathFraction divide(IMathElement denominator);

    /**
     * Creates fraction math element having current math element as numerator and
     * denominator  param as denominator
     *
     * @param text Denominator of fraction
     * @return Fraction math element
     */
    IMathFraction divide(String text);

    /**
     * Creates fraction math element having current math element as numerator and
     * denominator param  as denominator
     *
     * @param denominator Denominator of fraction
     * @param type        Type of formatting
     * @return Fraction math element
     */
    IMathFraction divide(IMathElement denominator, int type);

    /**
     * Creates fraction math element having current math element as numerator and
     * denominator param  as denominator
     *
     * @param denominator Denominator of fraction
     * @param type        Type of formatting
     * @return Fraction math element
     */
    IMathFraction divide(String denominator, int type);

    /**
     * Creates delimiter math element having current math element as argument
     *
     * @return Delimiter math element
     */
    IMathDelimiter enclose();

    /**
     * Creates delimiter math element having current math element as argument
     *
     * @param beginChar Begin character
     * @param endChar   End character
     * @return Delimiter math element
     */
    IMathDelimiter enclose(char beginChar, char endChar);

    /**
     * Creates function math element having current math element as argument and specified
     * math element as mathElement..
     *
     * @param mathElement Math element to use as function
     * @return Function math element
     */
    IMathFunction function(IMathElement mathElement);

    /**
     * Creates function math element having current math element as argument and specified
     * text represented math element as mathElement.
     *
     * @param text The text represents math element to use as function
     * @return Function math element
     */
    IMathFunction function(String text);

    /**
     * Makes current math element as a function argument of specified function math element
     *
     * @param mathElement Math element having function type
     * @return Updated Function math element
     */
    IMathFunction asArgumentOfFunction(IMathElement mathElement);

    /**
     * Makes current math element as a function argument of specified function math element
     *
     * @param text The text represents math element having function type
     * @return Updated Function math element
     */
    IMathFunction asArgumentOfFunction(String text);

    /**
     * Makes current math element as a function argument of specified function math element
     *
     * @param index int index for new function element insertion.
     * @return Updated Function math element
     */
    IMathFunction asArgumentOfFunction(int index);

    /**
     * Makes current math element as a function argument of specified function math element
     *
     * @param index       Specified position for adding function
     * @param mathElement Math element having function type
     * @return Updated Function math element
     */
    IMathFunction asArgumentOfFunction(int index, IMathElement mathElement);

    /**
     * Makes current math element as a function argument of specified function math element
     *
     * @param index   Specified position for adding function
     * @param mathElement The text represents math element having function type
     * @return Updated Function math element
     */
    IMathFunction asArgumentOfFunction(int index, String mathElement);

    /**
     * Adds specified subscript math element to current element and returns math element
     * having subscript type.
     *
     * @param mathElement Math element to be used as subscript
     * @return Math element having subscript type
     */
    IMathSubscriptElement setSubscript(IMathElement mathElement);

    /**
     * Adds specified subscript math element to current element and returns math element
     * having subscript type.
     *
     * @param text The text represents math element to be used as subscript
     * @return Math element having subscript type
     */
    IMathSubscriptElement setSubscript(String text);

    /**
     * Adds specified superscript math element to current element and returns math element
     * having superscript type.
     *
     * @param mathElement Math element to be used as superscript
     * @return Math element having superscript type
     */
    IMathSuperscriptElement setSuperscript(IMathElement mathElement);

    /**
     * Adds specified superscript math element to current element and returns math element
     * having superscript type.
     *
     * @param text The text represents math element to be used as superscript
     * @return Math element having superscript type
     */
    IMathSuperscriptElement setSuperscript(String text);

    /**
     * Adds specified subscript and superscript math elements to right of the current element and returns math element
     * having sub-superscript type.
     *
     * @param subscript   Math element to be used as subscript
     * @param superscript Math element to be used as superscript
     * @return Math element having sub-superscript type
     */
    IMathRightSubSuperscriptElement setSubSuperscriptOnTheRight(IMathElement subscript, IMathElement superscript);

    /**
     * Adds specified subscript and superscript math elements to right of the current element and returns math element
     * having sub-superscript type.
     *
     * @param subscript   The text represents math element to be used as subscript
     * @param superscript The text represents math element to be used as superscript
     * @return Math element having sub-superscript type
     */
    IMathRightSubSuperscriptElement setSubSuperscriptOnTheRight(String subscript, String superscript);

    /**
     * Adds specified subscript and superscript math elements to left of the current element and returns math element
     * having left sub-superscript type.
     *
     * @param subscript   Math element to be used as subscript
     * @param superscript Math element to be used as superscript
     * @return Math element having left sub-superscript type
     */
    IMathLeftSubSuperscriptElement setSubSuperscriptOnTheLeft(IMathElement subscript, IMathElement superscript);

    /**
     * Adds specified subscript and superscript math elements to left of the current element and returns math element
     * having left sub-superscript type.
     *
     * @param subscript   The text represents math element to be used as subscript
     * @param superscript The text represents math element to be used as superscript
     * @return Math element having left sub-superscript type
     */
    IMathLeftSubSuperscriptElement setSubSuperscriptOnTheLeft(String subscript, String superscript);

    /**
     * Adds specified math element as degree of current math element
     *
     * @param degree Math element to be used as degree
     * @return Radical element having current radicand and specified degree
     */
    IMathRadical radical(IMathElement degree);

    /**
     * Adds specified math element as degree of current math element
     *
     * @param text The text represents math element to be used as degree
     * @return Radical element having current radicand and specified degree
     */
    IMathRadical radical(String text);

    /**
     * Adds specified math element as upperLimit of current math element
     *
     * @param limit Upper limit to be used
     * @return Upper limit element having current limit and specified upperLimit
     */
    IMathLimit setUpperLimit(IMathElement limit);

    /**
     * Adds specified text represented math element as upperLimit of current math element
     *
     * @param text The text represents math element to be used as upperLimit
     * @return Upper limit element having current limit and specified upperLimit
     */
    IMathLimit setUpperLimit(String text);

    /**
     * Adds specified math element as lowerLimit of current math element
     *
     * @param limit Lower limit to be used
     * @return Lower limit element having current limit and specified lower limit
     */
    IMathLimit setLowerLimit(IMathElement limit);

    /**
     * Adds specified text represented math element as lowerLimit of current math element
     *
     * @param text The text represents math element to be used as lowerLimit
     * @return Lower limit element having current limit and specified lower limit
     */
    IMathLimit setLowerLimit(String text);

    /**
     * Adds specified math element as upperLimit and lowerLimit of current math element
     * and adds specified character to differentiate n-ary
     *
     * @param character Character to differentiate n-ary
     * @param lower     Lower limit to be used
     * @param upper     Upper limit to be used
     * @return N-ary math element having current limit n-ary character and specified upper and lower limits
     */
    IMathNaryOperator nary(int character, IMathElement lower, IMathElement upper);

    /**
     * Adds specified text represented math element as upperLimit and lowerLimit of current math element
     * and adds specified character to differentiate n-ary
     *
     * @param character Character to differentiate n-ary
     * @param lower     Lower limit to be used
     * @param upper     Upper limit to be used
     * @return N-ary math element having current limit n-ary character and specified upper and lower limits
     */
    IMathNaryOperator nary(int character, String lower, String upper);

    /**
     * Creates mathArray object having current element as single element
     *
     * @return Math array object
     */
    IMathArray toMathArray();

    /**
     * Adds specified math element as upperLimit and lowerLimit of current math element
     * and adds specified character to differentiate n-ary
     *
     * @param character     Integral sign for n-ary
     * @param lower         Lower limit to be used
     * @param upper         Upper limit to be used
     * @param limitLocation Specified limit location
     * @return N-ary math element having current limit n-ary character and specified upper and lower limits
     */
    IMathNaryOperator integral(int character, IMathElement lower, IMathElement upper, int limitLocation);

    /**
     * Adds specified math element as upperLimit and lowerLimit of current math element
     * and adds specified character to differentiate n-ary
     *
     * @param character Integral sign for n-ary
     * @param lower     Lower limit to be used
     * @param upper     Upper limit to be used
     * @return N-ary math element having current limit n-ary character and specified upper and lower limits
     */
    IMathNaryOperator integral(int character, IMathElement lower, IMathElement upper);

    /**
     * Adds specified math element as upperLimit and lowerLimit of current math element
     * and adds specified character to differentiate n-ary
     *
     * @param character Integral sign for n-ary
     * @return N-ary math element having current limit n-ary character and specified upper and lower limits
     */
    IMathNaryOperator integral(int character);

    /**
     * Adds specified text represented math element as upperLimit and lowerLimit of current math element
     * and adds specified character to differentiate n-ary
     *
     * @param character     Integral sign for n-ary
     * @param lower         Lower limit to be used
     * @param upper         Upper limit to be used
     * @param limitLocation Specified limit location
     * @return N-ary math element having current limit n-ary character and specified upper and lower limits
     */
    IMathNaryOperator integral(int character, String lower, String upper, int limitLocation);

    /**
     * Adds specified text represented math element as upperLimit and lowerLimit of current math element
     * and adds specified character to differentiate n-ary
     *
     * @param character Integral sign for n-ary
     * @param lower     Lower limit to be used
     * @param upper     Upper limit to be used
     * @return N-ary math element having current limit n-ary character and specified upper and lower limits
     */
    IMathNaryOperator integral(int character, String lower, String upper);

    /**
     * Adds specified accent character to current element
     *
     * @param character Accent character
     * @return Math accent element having current base and specified accent
     */
    IMathAccent accent(char character);

    /**
     * Adds overbar to current element
     *
     * @return Math bar element having current base and overbar
     */
    IMathBar overbar();

    /**
     * Adds underbar to current element
     *
     * @return Math bar element having current base and underbar
     */
    IMathBar underbar();

    /**
     * Adds group to current element
     *
     * @return Math grouping character having current base and group
     */
    IMathGroupingCharacter group();

    /**
     * Adds specified grouping character to current element
     *
     * @param character   Grouping character to be used
     * @param location    Location of grouping.
     * @param alignmentup Grouping character alignment
     * @return Math grouping character having current base and specified grouping character
     */
    IMathGroupingCharacter group(char character, int location, int alignmentup);

    /**
     * Converts current math element to math border box
     *
     * @return Math border box element having current element as base
     */
    IMathBorderBox toBorderBox();

    /**
     * Converts current math element to math border box
     *
     * @param hideTop            Hide top line
     * @param hideBottom         Hide bottom line
     * @param hideLeft           Hide left line
     * @param hideRight          Hide right line
     * @param strikeHorizontal   Strike horizontal line
     * @param strikeVertical     Strike vertical line
     * @param strikeTopLeft      Strike top left line
     * @param strikeBottomRight  Strike bottom right line
     * @return Math border box element having current element as base and specified formatting
     */
    IMathBorderBox toBorderBox(boolean hideTop, boolean hideBottom, boolean hideLeft,
                               boolean hideRight, boolean strikeHorizontal,
                               boolean strikeVertical, boolean strikeTopLeft,
                               boolean strikeBottomRight);

    /**
     * Encapsulates Box object around current math object to edit current math object as one object
     *
     * @return Math box object
     */
    IMathBox toBox();
}
