package com.aspose.slides.internal.regex;

import com.aspose.slides.ms.System.DelegateBase;

/**
 * The method Regex.replace calls for each match; what it returns takes the place of the match.
 */
public abstract class MatchEvaluator extends DelegateBase {
    public abstract String evaluate(Match match);
}
