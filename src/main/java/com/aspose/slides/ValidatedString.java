package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.System.StringHelper;

/**
 * The Class ValidatedString.
 */
class ValidatedString {
    /**
     * The original string.
     */
    private final String originalString;
    /**
     * The validated string.
     */
    private final String validatedString;
    /**
     * The fallback string.
     */
    private final String fallbackString;
    
    /**
     * The font validation rule.
     */
    private final FontInfo validationRule;
    
    /**
     * Initializes a new instance of the ValidatedString class.
     * 
     * @param text
     *            The text.
     */
    public ValidatedString(String text) {
        // No null check here, unlike the four-argument constructor. Null text becomes the
        // original, validated and fallback string alike.
        fallbackString = text;
        originalString = text;
        validatedString = text;
        validationRule = null;
    }

    /**
     * Initializes a new instance of the ValidatedString class.
     * 
     * @param text
     *            The text.
     * @param rule
     *            The validation rule.
     */
    public ValidatedString(String text, FontInfo rule) {
        fallbackString = text;
        originalString = text;
        validatedString = text;
        validationRule = rule;
    }

    /**
     * Initializes a new instance of the ValidatedString class.
     * 
     * @param originalText
     *            The original text.
     * @param text
     *            The validated text.
     * @param fallback
     *            The fallback string.
     * @param rule
     *            The validation rule.
     */
    public ValidatedString(String originalText, String text, String fallback, FontInfo rule) {
        // The original and validated strings must be non-null. The fallback may be null.
        if (originalText == null) {
            throw new ArgumentNullException("originalString");
        }
        
        if (text == null) {
            throw new ArgumentNullException("validatedString");
        }
        
        originalString = originalText;
        fallbackString = fallback;
        validatedString = text;
        validationRule = rule;
    }

    /**
     * Gets the original string.
     * 
     * @return The original string.
     */
    public final String getOriginalString() {
        return originalString;
    }

    /**
     * Gets the fallback string.
     * 
     * @return The fallback string.
     */
    public final String getFallbackString() {
        return this.fallbackString;
    }

    /**
     * Gets the validated string.
     * 
     * @return The validated string.
     */
    public final String getValidatedString() {
        return validatedString;
    }

    /**
     * Gets the string to use for the given render context.
     * 
     * @param renderContext
     *            The render context.
     * @return The fallback string for a non-empty original in that context, otherwise the resolved string.
     */
    public final String getString(BaseRenderer renderContext) {
        // In a Chart3DStyle context, a non-empty original yields the fallback, which can be null.
        // Every other case goes through resolve.
        if (!StringHelper.isNullOrEmpty(this.getOriginalString())
                && (renderContext instanceof Chart3DStyle)) {
            return getFallbackString();
        }
        
        return resolve();
    }

    /**
     * Resolves this instance.
     *  
     * @return The validated string.
     */
    public final String resolve() {
        // Without a rule, the validated string is always used.
        if (validationRule == null) {
            return validatedString;
        }
        // The original text wins only when the rule both supports the feature and is a special
        // case.
        if (validationRule.supportsFontFeature() && validationRule.isSpecialCase()) {
            return originalString;
        }

        return validatedString;
    }

    /**
     * Removes all leading and trailing white-space characters from the current
     * string objects.
     * 
     * @return The trimmed string.
     */
    public final ValidatedString copyTrimmed() {
        // All three strings are trimmed and the same rule object is kept. A trimmed original or
        // validated string that comes back null is rejected by the constructor.
        return new ValidatedString(
                StringHelper.trim(originalString),
                StringHelper.trim(validatedString),
                StringHelper.trim(this.fallbackString),
                validationRule);
    }
}
