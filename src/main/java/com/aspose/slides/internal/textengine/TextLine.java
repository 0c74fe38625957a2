/*
 * Mutable layout state shared by TextLayout2 and its line wrappers: the text and format, the room
 * available, tab settings, the current segment's [startIndex, endIndex) range, runs queued for
 * that segment and how many segments have been emitted.
 */
package com.aspose.slides.internal.textengine;

import com.aspose.slides.internal.drawing2.ManagedFont;
import com.aspose.slides.internal.drawing2.StringFormat;

import java.util.LinkedList;
import java.util.Queue;

public class TextLine
{
  public String text;
  public ManagedFont font;
  public StringFormat paragraphStyle;
  public float lineAscent;
  public float lineDescent;
  public boolean hasTabs;
  public float leading;
  public float[] tabStops;
  public String lineSeparator;
  public int startIndex;
  public int endIndex;
  Queue<Run> pendingRuns = new LinkedList();
  String currentText;
  public int segmentCount;

  public void addRun(int start, int end, float width)
  {
    // Empty or inverted ranges are dropped, so every queued run covers at least one character.
    if (start < end)
      this.pendingRuns.add(new Run(start, end, width));
  }

  void clearRuns()
  {
    this.pendingRuns.clear();
  }

  public static class Run
  {
    public int startIndex;
    public int endIndex;
    public float width;

    public Run(int startIndex, int endIndex, float width)
    {
      this.startIndex = startIndex;
      this.endIndex = endIndex;
      this.width = width;
    }
  }
}
