/*
 * Lays out a source's paragraphs as stacked lines of text spans, all during construction. For each
 * paragraph buildPaths makes a LineLayout, fills its current item run by run, and adds the
 * LineLayout as a child. currentPath and pathFactory hold the item and the LineLayout being
 * filled; flushPath hands the item over and starts a new one. segmentCounts keeps one counter for
 * each of levels 0 to 8 across paragraphs.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.internal.geometry.PointD;
import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.exceptions.NotImplementedException;

final class PathBuilder2 extends LayoutBase
{
	private ShapeGroup currentPath;
	private LineLayout pathFactory;
	private double currentX;
	private double totalWidth;
	private final LayoutSettings shapeBounds;
	private double maxHeight;
	private Dictionary<Integer, Integer> segmentCounts;
	private final ShapeContext context;
	private final ChartSeries shapeSource;

	public PathBuilder2(ChartSeries shapeSource, ShapeContext context, LayoutSettings shapeBounds)
	{
		this.shapeSource = shapeSource;
		this.context = context;
		this.shapeBounds = shapeBounds;
		currentX = 0;
		totalWidth = 0;
		maxHeight = 0;
		segmentCounts = new Dictionary<Integer, Integer>();
		// Every level must have an entry before buildPaths runs, because nextSegmentIndex reads
		// the current counter of a level.
		for (int i = 0; i < 9; i++)
		{
			segmentCounts.addItem(i, 0);
		}
		buildPaths();
	}

	@Override
	public SizeD getBounds()
	{
		return context.getSize();
	}

	private void addClosePath(ClosePathCommand closeCmd)
	{
		if (closeCmd.getSettings().getOffsetY() > maxHeight) maxHeight = closeCmd.getSettings().getOffsetY();
		throw new NotImplementedException();
	}

	private void flushPath()
	{
		pathFactory.addItem(currentPath);
		currentPath = pathFactory.createItem();
	}

	private void addCurveSegment(CurveCommand curveCmd)
	{
		if (curveCmd.getSettings().getOffsetY() > maxHeight) maxHeight = curveCmd.getSettings().getOffsetY();
		LayoutSettings settings = curveCmd.getSettings();
		// A curve run becomes one span with no characters and always ends the current line.
		TextSpanLayout span = new TextSpanLayout(settings, context.getSize());
		currentPath.appendText(span);
		flushPath();
	}

	private void addTextSegment(TextCommand textCmd, SizeD bounds)
	{
		LayoutSettings settings = textCmd.getSettings();
		TextSpanLayout span = new TextSpanLayout(settings, context.getSize());
		if (textCmd.getSettings().getOffsetY() > maxHeight) maxHeight = textCmd.getSettings().getOffsetY();

		for (int i = 0; i < textCmd.getText().length(); i++)
		{
			span.appendChar(textCmd.getText().charAt(i));
			if (currentPath.getBounds().getWidth() + span.getBounds().getWidth() > bounds.getWidth())
			{
				// There is no carry when the line is empty or the span holds one character; the
				// overflowing character then stays on the flushed line.
				boolean carry = currentPath.getChildren().length != 0 && span.getText().length() > 1;
				if (carry)
				{
					span.removeLastChar();
				}
				currentPath.appendText(span);
				flushPath();
				span = new TextSpanLayout(settings, context.getSize());
				if (carry)
				{
					span.appendChar(textCmd.getText().charAt(i));
				}
			}
		}

		// The remaining span stays on the open line so the next run continues it; buildPaths
		// flushes once the paragraph ends.
		currentPath.appendText(span);
	}

	private void buildPaths()
	{
		SizeD bounds = context.getSize();
		for (TextParagraph paragraph : shapeSource.getParagraphs())
		{
			pathFactory = new LineLayout(paragraph.getProperties(), shapeBounds);
			// totalWidth holds the summed heights of earlier paragraphs and serves as the vertical
			// offset.
			pathFactory.setOffset(new PointD(currentX, totalWidth));
			currentPath = pathFactory.createItem();
    		if (null != paragraph.getProperties().getSeries())
    		{
    			// Only the first run's settings are read, so a paragraph with a series needs at
    			// least one run.
    			LayoutSettings settings = paragraph.getRuns()[0].getSettings();
    			LayoutSource spec = createFillGradient(paragraph);
    			ContentLayout layout = LayoutFactory.getInstance().createLayout(spec, paragraph.getProperties().getFillStyle(),
    					paragraph.getProperties().getShadow(), paragraph.getProperties().getEffectStyle(), settings, context.getSize());

    			currentPath.setConnection(layout);
    		}
    		for (ParagraphRun run : paragraph.getRuns())
    		{
    			// Runs are tried as text, curve and close-path commands in that order; any other
    			// type is skipped.
    			TextCommand textCmd = com.aspose.slides.internal.xmlnames.TypeCasts.cast(run, TextCommand.class);
    			if (null != textCmd)
    			{
    				addTextSegment(textCmd, bounds);
    			}
    			else
    			{
    				CurveCommand curveCmd = com.aspose.slides.internal.xmlnames.TypeCasts.cast(run, CurveCommand.class);
    				if (null != curveCmd)
    				{
    					addCurveSegment(curveCmd);
    				}
    				else
    				{
    					ClosePathCommand closeCmd = com.aspose.slides.internal.xmlnames.TypeCasts.cast(run, ClosePathCommand.class);
    					if (null != closeCmd)
    					{
    						addClosePath(closeCmd);
    					}
    				}
    			}
			}
    		flushPath();
    		addChild(pathFactory);
    		totalWidth += pathFactory.getBounds().getHeight();
		}
	}

	private LayoutSource createFillGradient(TextParagraph paragraph)
	{
		if (null == paragraph.getProperties().getSeries()) return null;
		SeriesFormat seriesFormat = com.aspose.slides.internal.xmlnames.TypeCasts.cast(paragraph.getProperties().getSeries(), SeriesFormat.class);
		if (null != seriesFormat)
		{
			int segmentIndex = nextSegmentIndex(paragraph);
			return new SeriesFormat(new SeriesIndex(segmentIndex), seriesFormat.getStyle());
		}
		return paragraph.getProperties().getSeries().getDefaultSpec();
	}

	// Advances the counter of the paragraph's level and resets the counters of all deeper levels.
	private int nextSegmentIndex(TextParagraph paragraph)
	{
		SeriesFormat style = com.aspose.slides.internal.xmlnames.TypeCasts.cast(paragraph.getProperties().getSeries(), SeriesFormat.class);
		if (null != style)
		{
			int level = 0;
			if (null != paragraph.getProperties().getOutline())
			{
				level = paragraph.getProperties().getOutline().getValue();
			}
			if (null != style.getIndex())
			{
				segmentCounts.set_Item(level, style.getIndex().getValue());
			}
			else
			{
				// Example: if the counter of level 1 is 2 and the series has no index, it becomes
				// 3, 3 is returned and levels 2 to 8 go to 0. An explicit index replaces the
				// counter instead.
				segmentCounts.set_Item(level, segmentCounts.get_Item(level) + 1);
			}
			int result = segmentCounts.get_Item(level);
			for (int i = level + 1; i < 9; i++)
			{
				segmentCounts.set_Item(i, 0);
			}
			return result;
		}
		return 0;
	}
}
