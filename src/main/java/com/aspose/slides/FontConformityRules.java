/*
 * Keeps named font conformity rules keyed by trimmed name, registers each rule with a shared
 * fallback rule cache, and resolves rules for fonts obtained from that cache.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.System.StringHelper;

class FontConformityRules {
    private FontFallBackRuleCache source = null;
    private Dictionary<String, FontConformityRule> rulesByName = null;

    FontConformityRules(FontFallBackRuleCache source) {
        this.source = source;
        this.rulesByName = new Dictionary<String, FontConformityRule>();
    }

    final void addRule(FontConformityRule sourceFontConformityRule) {
        if (sourceFontConformityRule == null) {
            throw new ArgumentNullException("sourceFontConformityRule", "The source rule for adding doesn't specified!");
        }

        source.addRules(sourceFontConformityRule);

        // Trimming makes " Body " and "Body" share one entry. A second rule with the same key is
        // merged into the first rather than replacing it.
        String key = StringHelper.trim(sourceFontConformityRule.getName());
        if (rulesByName.containsKey(key)) {
            rulesByName.get_Item(key).merge(sourceFontConformityRule, true);
        } else {
            rulesByName.addItem(key, sourceFontConformityRule);
        }
    }

    final FontConformityRule getRuleByName(String name) {
        // The name goes through the cache first, so the lookup uses the cache font's trimmed name.
        // The result is null when no rule was added under that name.
        return getRuleFor(source.getOrCreateRule(name));
    }

    final FontConformityRule getRuleFor(FontFallBackFont fallbackFont) {
        if (fallbackFont == null)
            return null;

        String key = StringHelper.trim(fallbackFont.getFontName());
        if (rulesByName.containsKey(key)) {
            return rulesByName.get_Item(key);
        } else {
            return null;
        }
    }
}
