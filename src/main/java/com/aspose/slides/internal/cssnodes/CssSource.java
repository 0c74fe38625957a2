/*
 * A parse-tree node that keeps the token it was made from and an ordered list of child nodes added
 * by addChild. The interface methods read the token's raw text and return the children in the
 * order they were added.
 */
package com.aspose.slides.internal.cssnodes;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.cssbase.CssElementBase;

/**
 * A tree node made from one token; its text is the token's raw text.
 */
public class CssSource implements CssSourceBase
{
    private final CssElementBase token;
    private final List<CssSourceBase> children = new List<CssSourceBase>();

    public CssSource(CssElementBase token)
    {
        this.token = token;
    }

    public final CssElementBase getToken()
    {
        return token;
    }

    public final void addChild(CssSourceBase child)
    {
        children.addItem(child);
    }

    @Override
    public String getText()
    {
        // A node made with a null token has null text.
        return token == null ? null : token.getRawText();
    }

    @Override
    public int getChildCount()
    {
        return children.size();
    }

    @Override
    public CssSourceBase getChild(int index)
    {
        return children.get_Item(index);
    }
}
