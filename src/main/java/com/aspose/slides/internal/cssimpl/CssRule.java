package com.aspose.slides.internal.cssimpl;

import com.aspose.slides.internal.cssdom.CssStyleSheet;
import com.aspose.slides.internal.dom.ElementContext;
import com.aspose.slides.internal.styles.CssDeclaration;
import com.aspose.slides.internal.styling.RuleList;
import com.aspose.slides.internal.styling.SheetSettings;
import com.aspose.slides.internal.styling.StyleSink;

/**
 * A style sheet built from parsed text: its top-level rules in document order, the namespaces it
 * declares, the property context its declarations are parsed in and the node it came from. An
 * imported sheet also knows the sheet and the @import rule that hold it.
 */
public class CssRule implements com.aspose.slides.internal.styling.CssRule, CssStyleSheet
{
    private final RuleList cssRules = new RuleList(this);
    private final SheetSettings settings = new SheetSettings();
    private final Namespaces namespaces = new Namespaces();
    private StyleSink context;
    private ElementContext ownerNode;
    private CssStyleSheet parentStyleSheet;
    private CssDeclaration ownerRule;

    /**
     * Sets the property context the rules' declarations are parsed in and the node (a style or
     * link element, or null) the sheet came from.
     */
    public final void initialize(StyleSink context, ElementContext ownerNode)
    {
        this.context = context;
        this.ownerNode = ownerNode;
    }

    public final StyleSink getContext()
    {
        return context;
    }

    public final ElementContext getOwnerNode()
    {
        return ownerNode;
    }

    @Override
    public final SheetSettings getSettings()
    {
        return settings;
    }

    @Override
    public final RuleList getCssRules()
    {
        return cssRules;
    }

    public final Namespaces getNamespaces()
    {
        return namespaces;
    }

    public final CssStyleSheet getParentStyleSheet()
    {
        return parentStyleSheet;
    }

    public final void setParentStyleSheet(CssStyleSheet value)
    {
        parentStyleSheet = value;
    }

    /**
     * The @import rule that holds this sheet, or null for a sheet of its own.
     */
    public final CssDeclaration getOwnerRule()
    {
        return ownerRule;
    }

    public final void setOwnerRule(CssDeclaration value)
    {
        ownerRule = value;
    }

    /**
     * The rules' text, one rule a line.
     */
    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < cssRules.size(); i++)
        {
            sb.append(cssRules.getRule(i).render());
            sb.append('\n');
        }
        return sb.toString();
    }

    /**
     * The @namespace declarations of the sheet; each prefix is bound in the sheet's settings, so
     * its selectors resolve it.
     */
    public final class Namespaces
    {
        public final void add(String prefix, String uri)
        {
            settings.addNamespace(prefix, uri);
        }
    }
}
