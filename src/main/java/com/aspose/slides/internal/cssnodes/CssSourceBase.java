package com.aspose.slides.internal.cssnodes;

/**
 * A node of the tree a style sheet parser builds: its text and the nodes below it.
 */
public interface CssSourceBase
{
    String getText();

    int getChildCount();

    CssSourceBase getChild(int index);
}
