package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class PresentationStatistics
{
	private int hiddenSlides = 0;
	private int notesSlides = 0;
	private int paragraphs = 0;
	private int mediaShapes = 0;
	private int slideCount = 0;
	
	private List<String> titles = new List<String>();
	private List<String> fontNames = new List<String>();
	
	PresentationStatistics(IPresentation presentation)
	{
		slideCount = presentation.getSlides().size();
		boolean hasAudioVideo = presentation.getAudios().size() != 0 || presentation.getVideos().size() != 0;
		
		for (int index = 0; index < slideCount; index++)
		{
			ISlide slide = presentation.getSlides().get_Item(index);
			
			if (slide.getHidden())
			{
				hiddenSlides++;
			}
			
			if (slide.getNotesSlideManager().getNotesSlide() != null)
			{
				notesSlides++;
			}
			
			if (hasAudioVideo)
			{
				mediaShapes += countMediaShapes(slide.getShapes());
			}
			
			String[] slideTitle = new String[]{null};
			paragraphs += countParagraphs(slide.getShapes(), slideTitle);
			
			String title = slideTitle[0];
			titles.addItem(com.aspose.slides.ms.System.StringHelper.isNullOrEmpty(title) ? "PowerPoint Presentation" : 
				com.aspose.slides.internal.regex.RegexUtils.replace(title, "[\\u0000-\\u0008\\u000B\\u000C\\u000E-\\u001F]", ""));
		}
		
		Iterator iterator = ((Presentation)presentation).getFontsManager().getFontCollection().getFonts().iterator();
		
		try
		{
			while (iterator.hasNext())
			{
				IFontData font = (IFontData)iterator.next();
				fontNames.addItem(font.getFontName());
			}
		}
		finally
		{
			if (TypeCasts.canCast(iterator, IDisposable.class))
			{
				((IDisposable)iterator).dispose();
			}
		}
	}

	private int countMediaShapes(IShapeCollection shapes)
	{
		int count = 0;
		Iterator iterator = shapes.iterator();

		try
		{
			while (iterator.hasNext())
			{
				IShape shape = (IShape)iterator.next();
				
				if (TypeCasts.isInstance(shape, GroupShape.class))
				{
					count += countMediaShapes(((GroupShape)shape).getShapes());
				}
				else if (TypeCasts.isInstance(shape, AudioFrame.class) || TypeCasts.isInstance(shape, VideoFrame.class))
				{
					count++;
				}
			}
		}
		finally
		{
			if (TypeCasts.canCast(iterator, IDisposable.class))
			{
				((IDisposable)iterator).dispose();
			}
		}
		
		return count;
	}
	
	private int countParagraphs(IShapeCollection shapes, String[] slideTitle)
	{
		int count = 0;
		slideTitle[0] = null;
		Iterator iterator = shapes.iterator();

		try
		{
			while (iterator.hasNext())
			{
				IShape shape = (IShape)iterator.next();
				AutoShape autoShape = TypeCasts.tryCast(shape, AutoShape.class);
				
				if (autoShape != null)
				{
					if (autoShape.getTextFrame() != null)
					{
						if (slideTitle[0] == null && autoShape.getPlaceholder() != null && 
							(autoShape.getPlaceholder().getType() == 0 ||
							(autoShape.getPlaceholder().getType() == 2)))
						{
							slideTitle[0] = autoShape.getTextFrameImpl().getRawText();
						}
							
						count += countTextParagraphs(autoShape.getTextFrame());
					}
				}
				else
				{
					GroupShape groupShape = TypeCasts.tryCast(shape, GroupShape.class);

					if (groupShape != null)
					{
						String[] groupSlideTitle = new String[]{null};
						count += countParagraphs(groupShape.getShapes(), groupSlideTitle);
						String title = groupSlideTitle[0];

						if (slideTitle[0] == null && groupSlideTitle[0] != null)
						{
							slideTitle[0] = groupSlideTitle[0];
						}
					}
					else
					{
						Chart chart = TypeCasts.tryCast(shape, Chart.class);
						
						if (chart != null && chart.getUserShapes() != null)
						{
							String[] groupSlideTitle = new String[]{null};
							count += countParagraphs(chart.getUserShapes().getShapes(), groupSlideTitle);
							String title = groupSlideTitle[0];
							
						}
						else
						{
							SmartArt smartArt = TypeCasts.tryCast(shape, SmartArt.class);
							
							if (smartArt != null)
							{
								Iterator nodeIterator = smartArt.getAllNodes().iterator();
								
								try
								{
									while (nodeIterator.hasNext())
									{
										count += countTextParagraphs(((SmartArtNode)nodeIterator.next()).getShape().getTextFrame());
									}
								}
								finally
								{
									if (TypeCasts.canCast(nodeIterator, IDisposable.class))
									{
										((IDisposable)nodeIterator).dispose();
									}
								}
							}
						}
					}
				}
			}
		}
		finally
		{
			if (TypeCasts.canCast(iterator, IDisposable.class))
			{
				((IDisposable)iterator).dispose();
			}
		}
		
		return count;
	}
	
	private int countTextParagraphs(ITextFrame tf)
	{
		int count = 0;
		Iterator iterator = tf.getParagraphs().iterator();

		try
		{
			while (iterator.hasNext())
			{
				IParagraph paragraph = (IParagraph)iterator.next();
				
				if (paragraph.getPortions().getCount() == 1)
				{
					if (((Portion)paragraph.getPortions().get_Item(0)).hasText())
					{
						count++;
					}
				}
				else if (paragraph.getPortions().getCount() != 0)
				{
					count++;
				}
			}
		}
		finally
		{
			if (TypeCasts.canCast(iterator, IDisposable.class))
			{
				((IDisposable)iterator).dispose();
			}
		}

		return count;
	}
	
	final int getHiddenSlideCount()
	{
		return hiddenSlides;
	}
	
	final int getSlideCount()
	{
		return slideCount;
	}
	
	final int getNotesSlideCount()
	{
		return notesSlides;
	}
	
	final int getParagraphCount()
	{
		return paragraphs;
	}
	
	final int getMediaShapeCount()
	{
		return mediaShapes;
	}
	
	final List<String> getFontNames()
	{
		return fontNames;
	}
	
	final List<String> getSlideTitles()
	{
		return titles;
	}
}
