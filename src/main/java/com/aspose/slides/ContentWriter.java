/*
 * Routes content parts, chosen by a byte type code, into a slide graph or a part registry, and
 * pulls text out of slide markup. writeContent either reads the stored entry at once or, in lazy
 * mode, registers an empty stream plus a parsed child list. writeByType does the per-type dispatch
 * for both paths. getContentType extracts text from shape and graphic frame blocks using two
 * regexes that the constructor builds only when the source enables content search.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.encoding.MutableString;
import com.aspose.slides.internal.markup.MarkupEscaper;
import com.aspose.slides.internal.regex.Match;
import com.aspose.slides.internal.regex.Regex;
import com.aspose.slides.ms.System.EnumFormatter;
import com.aspose.slides.ms.System.StringHelper;

class ContentWriter
{
	/**
	 * Stays null unless the source enables content search, and collectMatches dereferences both
	 * patterns.
	 */
	private Regex graphicFrameRegex;
	private Regex shapeRegex;
	private final PresentationLoader source;
	private final ContentBuffer buffer = new ContentBuffer();

	public ContentWriter(PresentationLoader source)
	{

		if (source == null)
		{
			throw new ArgumentNullException();
		}
		this.source = source;

		if(source.isContentSearchEnabled())
		{
			// The lazy (.*?) group makes each block match on its own:
			// "<p:sp>a</p:sp><p:sp>b</p:sp>" yields the groups "a" and "b", not one span.
			this.graphicFrameRegex = new Regex(StringHelper.format("{0}(.*?){1}", "<p:graphicFrame>", "</p:graphicFrame>"));
			this.shapeRegex = new Regex(StringHelper.format("{0}(.*?){1}", "<p:sp>", "</p:sp>"));
		}
	}

	public final void writeContent(byte contentType, String source, SlideGraph slideGraph, PartTarget partTarget, boolean isLazy)
	{
		// The buffer is locked for eager writes and unlocked for lazy ones.
		buffer.setLocked(!isLazy);
		if (!isLazy)
		{
			// A null entry means nothing is written for this part.
			CachedStream cachedStream = readEntry(contentType, source, true);
			if (cachedStream != null)
			{
				writeByType(contentType, cachedStream, slideGraph, partTarget);
			}
		}
		else
		{
			writeEntry(contentType, source, slideGraph, partTarget);
		}
	}

	private CachedStream readEntry(byte contentType, String source, boolean readAsMemory)
	{
		CachedStream cachedStream = null;
		// Type 0 is always rejected. Types 3 and 4 use the flagged lookup when readAsMemory is
		// true, and every other type uses the plain lookup.
		if (contentType != 0)
		{
			if (readAsMemory && ((contentType == 3) || (contentType == 4)))
			{
				cachedStream = buffer.getEntryWithFlag(source, true);
			}
			else
			{
				cachedStream = buffer.getEntry(source);
			}
		}
		else
		{
			throw new InvalidOperationException();
		}

		return cachedStream;
	}

	private void writeEntry(byte contentType, String source, SlideGraph slideGraph, PartTarget partTarget)
	{
		// The empty stream is registered first. Types 1, 3 and 4 then also get the source parsed
		// as a list of children for the same key.
		writeByType(contentType, new CachedStream(), slideGraph, partTarget);

		if ((contentType == 3) || (contentType == 4) || (contentType == 1))
		{
			List props = ListParser.parse(source);
			switch (contentType)
			{
				case 1:
					slideGraph.addItems(partTarget.getKey(), props);
					break;
				case 3:
					partTarget.getRegistry().addPictureChildren(partTarget.getKey(), props);
					break;
				case 4:
					partTarget.getRegistry().addConnectorChildren(partTarget.getKey(), props);
					break;
			}
		}
	}

	public final void writeByType(byte contentType, CachedStream stream, SlideGraph slideGraph, PartTarget partTarget)
	{
		// Type 1 goes to the slide graph, and types 2, 5 and 6 store the stream's text. Types 3
		// and 4 wrap the stream in a ShapeStyleEntry. Any other code throws, 0 included.
		switch (contentType)
		{
			case 1:
				slideGraph.addPart(partTarget.getKey(), contentType, stream);
				break;
			case 2:
				partTarget.getRegistry().addGroupShapeStyle(partTarget.getKey(), stream.getText());
				break;
			case 3:
				partTarget.getRegistry().addPictureStyle(partTarget.getKey(), new ShapeStyleEntry(stream));
				break;
			case 4:
				partTarget.getRegistry().addConnectorStyle(partTarget.getKey(), new ShapeStyleEntry(stream));
				break;
			case 5:
				partTarget.getRegistry().addTextBoxStyle(partTarget.getKey(), stream.getText());
				break;
			case 6:
				partTarget.getRegistry().addTableStyle(partTarget.getKey(), stream.getText());
				break;
			default:
				throw new ArgumentOutOfRangeException("type", EnumFormatter.formatEnum(ContentPartType.class, contentType));
		}
	}

	public final MutableString getContentType(byte partType, String content)
	{
		// Types 1 to 5 use the slide text pattern, 6 uses the master pattern, and 0 throws
		// InvalidOperationException.
		switch (partType)
		{
			case 0:
				throw new InvalidOperationException();
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
				return getSlideContent(content);
			case 6:
				return getMasterContent(content);
			default:
				throw new ArgumentOutOfRangeException("contentType", EnumFormatter.formatEnum(ContentPartType.class, partType), null);
		}
	}

	private MutableString getSlideContent(String slidePath)
	{
		return collectMatches(RegexPatterns.paragraphTextPattern, slidePath);
	}

	private MutableString getMasterContent(String masterPath)
	{
		return collectMatches(RegexPatterns.chartValuePattern, masterPath);
	}

	private MutableString collectMatches(Regex pattern, String content)
	{
		MutableString data = new MutableString();
		Match shapeMatch = shapeRegex.match(content);
		Match frameMatch = graphicFrameRegex.match(content);

		// Every shape match is used before any frame match, so the output lists all shape text
		// first and then frame text, not in document order.
		while (shapeMatch.getSuccess() || frameMatch.getSuccess())
		{
			if (shapeMatch.getSuccess())
			{
				data.appendString(extractMatch(pattern, shapeMatch.getGroups().get_Item(1).getValue()));
				shapeMatch = shapeMatch.nextMatch();
			}
			else if (frameMatch.getSuccess())
			{
				data.appendString(extractMatch(pattern, frameMatch.getGroups().get_Item(1).getValue()));
				frameMatch = frameMatch.nextMatch();
			}
			else
			{
				throw new InvalidOperationException();
			}
		}

		// Null, not an empty string, signals that no text was found.
		if (data.getLength() == 0)
		{
			return null;
		}

		return data;
	}

	private String extractMatch(Regex pattern, String content)
	{
		Match match = pattern.match(content);
		if (!match.getSuccess())
		{
			return null;
		}

		MutableString data = new MutableString();
		// Group 1 of every match is joined first, then markup escapes are undone once over the
		// whole joined text.
		while (match.getSuccess())
		{
			data.appendString(match.getGroups().get_Item(1).getValue());
			match = match.nextMatch();
		}

		return MarkupEscaper.unescape(data.toString());
	}
}
