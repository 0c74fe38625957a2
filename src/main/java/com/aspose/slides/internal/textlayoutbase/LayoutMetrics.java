package com.aspose.slides.internal.textlayoutbase;

import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2.ManagedFont;

import java.awt.Shape;

/**
 * One laid-out piece of text (a line or a portion of a line): the character range it covers, its
 * measures, its place in the layout box, and how it draws or outlines itself at a point.
 */
public interface LayoutMetrics
{
    float getAscent();

    float getDescent();

    int getStartIndex();

    int getEndIndex();

    /** The advance of the characters from start to end of the laid-out text. */
    float measureSpan(int start, int end);

    float getExtent();

    float getWidth();

    float getMainOffset();

    float getCrossOffset();

    void drawText(Canvas ctx, float ax, float ay);

    Shape getTextPath(float ax, float ay, ManagedFont actualFont);

    Shape getOutline(float ax, float ay);
}
