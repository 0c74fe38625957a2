/*
 * Builds AWT TextMeasurer objects for a string, styled as an AttributedString in which each
 * character gets the main font or, when one is given, the fallback font. Runs the fallback font
 * can display use it; the rest keep the main font. The tracking variant zeroes tracking on the
 * main font and measures with antialiasing and fractional metrics on.
 */
package com.aspose.slides.internal.textengine;

import com.aspose.slides.internal.drawing2.ManagedFont;

import java.awt.Font;
import java.awt.font.FontRenderContext;
import java.awt.font.TextAttribute;
import java.awt.font.TextMeasurer;
import java.text.AttributedCharacterIterator;
import java.text.AttributedString;
import java.util.HashMap;
import java.util.Map;

public class TextRunMeasurer
{
  private final String text;
  private final ManagedFont font;
  private final ManagedFont fallbackFont;
  private final FontRenderContext fontRenderContext;

  public TextRunMeasurer(String text, ManagedFont font, ManagedFont fallbackFont, FontRenderContext fontRenderContext)
  {
    this.text = text;
    this.font = font;
    this.fallbackFont = fallbackFont;
    this.fontRenderContext = fontRenderContext;
  }

  public TextMeasurer createMeasurer()
  {
    AttributedCharacterIterator iterator = buildAttributedText(false).getIterator();
    return new TextMeasurer(iterator, this.fontRenderContext);
  }

  public TextMeasurer createTrackingMeasurer()
  {
    AttributedCharacterIterator iterator = buildAttributedText(true).getIterator();
    return new TextMeasurer(iterator, new FontRenderContext(this.fontRenderContext.getTransform(), true, true));
  }

  private AttributedString buildAttributedText(boolean resetTracking)
  {
    AttributedString attributed = new AttributedString(this.text);
    // Empty text gets no attributes, since AttributedString rejects an empty attribute range.
    if (this.text.length() == 0)
      return attributed;
    Font baseFont = ManagedFont.toFont(this.font);
    if (resetTracking)
    {
      Map attributes = baseFont.getAttributes();
      attributes.put(TextAttribute.TRACKING, Float.valueOf(0.0F));
      baseFont = baseFont.deriveFont(attributes);
    }
    if (this.fallbackFont == null)
    {
      attributed.addAttributes(createTextAttributes(baseFont), 0, this.text.length());
    }
    else
    {
      int end = 0;
      int j = 0;
      int fallbackRun = 0;
      Font fallback = ManagedFont.toFont(this.fallbackFont);
      int emptyRuns = 0;
      // Alternates between runs the fallback font can display and runs it cannot.
      while (end < this.text.length())
      {
        int start = end;
        // The first search finds the prefix the fallback font can display, then the searches
        // alternate; toggling fallbackRun before styling gives displayable runs the fallback and
        // the others the main font.
        end = fallbackRun != 0 ? findSupportedIndex(this.text, end, fallback) : findUnsupportedIndex(this.text, end, fallback);
        // More than two empty runs in a row mean neither search moves end forward, so the loop
        // stops with an exception.
        if (emptyRuns > 2)
          throw new IllegalStateException();
        fallbackRun = fallbackRun == 0 ? 1 : 0;
        // Example: if the fallback cannot show the first character of "xy" but can show y, the
        // first run is empty, then [0,1) gets the main font and [1,2) the fallback.
        if (end == start)
        {
          emptyRuns++;
        }
        else
        {
          emptyRuns = 0;
          attributed.addAttributes(createTextAttributes(fallbackRun != 0 ? fallback : baseFont), start, end);
        }
      }
    }
    return attributed;
  }

  private Map<TextAttribute, Object> createTextAttributes(Font runFont)
  {
    HashMap attributes = new HashMap();
    attributes.put(TextAttribute.FONT, runFont);
    // Style bits come from the main font for every run, fallback runs included: 4 underline, 8
    // strikethrough, 2 italic with the main font's slant, 1 bold.
    if ((this.font.getStyle() & 0x4) != 0)
      attributes.put(TextAttribute.UNDERLINE, TextAttribute.UNDERLINE_ON);
    if ((this.font.getStyle() & 0x8) != 0)
      attributes.put(TextAttribute.STRIKETHROUGH, TextAttribute.STRIKETHROUGH_ON);
    if ((this.font.getStyle() & 0x2) != 0)
      attributes.put(TextAttribute.POSTURE, Float.valueOf(this.font.getFont().getItalicAngle()));
    else
      attributes.put(TextAttribute.POSTURE, TextAttribute.POSTURE_REGULAR);
    if ((this.font.getStyle() & 0x1) != 0)
      attributes.put(TextAttribute.WEIGHT, TextAttribute.WEIGHT_BOLD);
    attributes.put(TextAttribute.CHAR_REPLACEMENT, null);
    // Family and size follow the run's own font, so fallback runs keep the fallback's family and
    // size.
    attributes.put(TextAttribute.FAMILY, runFont.getFamily());
    attributes.put(TextAttribute.JUSTIFICATION, TextAttribute.JUSTIFICATION_FULL);
    attributes.put(TextAttribute.SIZE, Float.valueOf(runFont.getSize2D()));
    attributes.put(TextAttribute.WIDTH, TextAttribute.WIDTH_REGULAR);
    attributes.put(TextAttribute.RUN_DIRECTION, TextAttribute.RUN_DIRECTION_LTR);
    attributes.put(TextAttribute.LIGATURES, TextAttribute.LIGATURES_ON);
    attributes.put(TextAttribute.KERNING, TextAttribute.KERNING_ON);
    return attributes;
  }

  private int findUnsupportedIndex(String value, int start, Font checkFont)
  {
    int length = value.length();
    for (int i = start; i < length; i++)
    {
      char ch = value.charAt(i);
      if (checkFont.canDisplay(ch))
        continue;
      // A high surrogate the font cannot show alone is tested as a full code point; if that
      // displays, i++ also skips the low surrogate.
      if (!Character.isHighSurrogate(ch))
        return i;
      if (!checkFont.canDisplay(value.codePointAt(i)))
        return i;
      i++;
    }
    // Returns the first index the font cannot display, or the text length if it can display
    // everything from start.
    return length;
  }

  private int findSupportedIndex(String value, int start, Font checkFont)
  {
    int length = value.length();
    for (int i = start; i < length; i++)
    {
      char ch = value.charAt(i);
      if (checkFont.canDisplay(ch))
        return i;
      // Returns the first index whose character, or surrogate pair, the font can display, or the
      // text length if there is none.
      if (Character.isHighSurrogate(ch) && checkFont.canDisplay(value.codePointAt(i)))
        return i;
    }
    return length;
  }
}
