package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.embedding.DefaultLinkEmbedController;
import com.aspose.slides.internal.encoding.MutableString;

class ParagraphHtmlWriter
{
	private List<String> openTags = new List<String>();
	private MutableString buffer;
	private boolean tagOpen;
	private int lineLength = 0;
	private TextToHtmlConversionOptions options;
	private boolean emitSpans = true;
	
	/// <summary>
	/// Converts specified paragraphs to HTML markup.
	/// </summary>
	/// <param name="paragraphs">The paragraphs collection.</param>
	/// <param name="options">The options.</param>
	/// <param name="defaultColor">The default color.</param>
	/// <param name="baseSlide">The base slide.</param>
	static String toHtml(Paragraph[] paragraphs, TextToHtmlConversionOptions options, BaseSlide baseSlide, ColorContext defaultColor)
	{
		ILinkEmbedController linkController = options.getLinkEmbedController();
		ImageLinkRegistry imageLinks = new ImageLinkRegistry();
		
		if (linkController == null)
		{
			linkController = DefaultLinkEmbedController.INSTANCE;
		}
		
		String[] paragraphsText = ParagraphTextHelper.getParagraphTexts(paragraphs, false);
		
		MutableString clipboard = new MutableString();
		
		int startHTML=0, endHTML=0, startFragment = 0, endFragment=0;
		
		if (options.getAddClipboardFragmentHeader())
		{
			clipboard.appendString("Version:1.0\r\nStartHTML:!HTMLSTART\r\nEndHTML:!HTMLEND!!\r\nStartFragment:!FRAGSTART\r\nEndFragment:!FRAGEND!!\r\n\r\n");
		}
	
		ParagraphHtmlWriter writer = new ParagraphHtmlWriter(clipboard, options);
	
		startHTML = writer.buffer.getLength();
		writer.openTag("html");
		writer.openTag("head");
        writer.writeHttpEquivMeta("Content-Type", 
            options.getEncodingName() == null || options.getEncodingName().equals("") ? "text/html" :
            com.aspose.slides.ms.System.StringHelper.format("text/html; charset={0}", options.getEncodingName()));
		writer.writeMetaTag("ProgId", "PowerPoint.Slide");
		writer.writeMetaTag("Generator", "Aspose.Slides");
		writer.closeTag();
		writer.openTag("body");
		
		if (options.getAddClipboardFragmentHeader())
		{
			writer.writeComment("StartFragment");
			writer.buffer.appendString("\r\n\r\n");
			writer.lineLength = 0;
		}
		
		startFragment = writer.buffer.getLength();
		
		for (int paragraphIndex = 0; paragraphIndex < paragraphs.length; paragraphIndex++)
		{
			Paragraph paragraph = paragraphs[paragraphIndex];
			IParagraphFormat paragraphFormat = paragraph.getParagraphFormat();
			
			boolean bullets = paragraphFormat.getBullet().getType() != -1 &&
				paragraphFormat.getBullet().getType() != 0 &&
				 paragraph.joinPortionText().length() > 0;
			
			if (bullets)
			{
				writer.openTag("div");
			}
			else
			{
				writer.openTag("p");
			}
			
			writer.writeAttribute("style", CssStyleBuilder.buildParagraphStyle(paragraphFormat));
			
			if (paragraphFormat.getDepth() > 0)
			{
				writer.writeAttribute("class", 
					com.aspose.slides.ms.System.StringHelper.concat("O", com.aspose.slides.ms.System.Int16Formatter.format(paragraphFormat.getDepth())));
			}
			
			if (bullets)
			{
				if (paragraphFormat.getBullet().getType() == 3)
				{
					String pictureBulletPath = null;
					
					if (((ParagraphBulletFormat)paragraphFormat.getBullet()).getPicture().getImage() != null)
					{
						IPPImage image = ((ParagraphBulletFormat)paragraphFormat.getBullet()).getPicture().getImage();
						byte[] binaryData = image.getBinaryData();
						int[] storageMode = {0};
					
						int resourceId = imageLinks.registerImage(
							linkController, image, binaryData, "pictureBullet", image.getContentType(), "image", storageMode);
						
						// 0 links to the resource URL, 2 skips the bullet image, anything else embeds a data URI
						if (storageMode[0] != 2)
						{
							if (storageMode[0] == 0)
							{
								pictureBulletPath = linkController.getUrl(resourceId, 0);
							}
							else
							{
								pictureBulletPath = com.aspose.slides.ms.System.StringHelper.format("data:{0};base64,{1}", image.getContentType(),
									com.aspose.slides.ms.System.ByteBoxing.toBase64String(binaryData));
							}
						}
					}
					else
					{
						pictureBulletPath = ((ParagraphBulletFormat)paragraphFormat.getBullet()).getPicture().getLinkPathLong();
					}
					
					if (pictureBulletPath != null)
					{
						if (writer.emitSpans)
						{
							writer.openTag("span");
							writer.writeAttribute("style", "mso-special-format: bullet");
						}
						
						writer.openTag("img");
						writer.writeAttribute("src", pictureBulletPath);
						writer.writeAttribute("alt", "*");
						writer.closeTag();
						
						if (writer.emitSpans)
						{
							writer.closeTag();
						}
					}
				}
				else
				{
					writer.openTag("span");
					
					writer.writeAttribute("style", 
						CssStyleBuilder.buildBulletStyle(paragraph, writer.emitSpans, baseSlide, defaultColor));
					
					writer.writeEscapedText(paragraphsText[paragraphIndex]);
					
					writer.closeTag();
				}
			}
			else if (paragraph.joinPortionText().equals("") || 
				paragraph.joinPortionText().length() == 1 && paragraph.joinPortionText().charAt(0) <= ' ' && 
				paragraph.joinPortionText().charAt(0) != '\t' &&
				paragraph.joinPortionText().charAt(0) != '\u000b' &&
				paragraph.joinPortionText().charAt(0) != '\n' &&
				paragraph.joinPortionText().charAt(0) != '\r')
			{
				writer.writeEscapedText("\u00A0");
			}

			for (int portionIndex = 0; portionIndex < paragraph.getPortions().getCount(); portionIndex++)
			{
				Portion portion = (Portion)paragraph.getPortions().get_Item(portionIndex);
				
				writer.openTag("span");
				
				writer.writeAttribute("style", 
					CssStyleBuilder.buildPortionStyle(portion.getPortionFormat(), writer.emitSpans, baseSlide, defaultColor));
				
				int innerTagCount = 0;
			
				if (portion.getPortionFormat().getStrikethroughType() != -1 &&
					portion.getPortionFormat().getStrikethroughType() != 0)
				{
					writer.openTag("s");
					innerTagCount++;
				}
				
				if (portion.getPortionFormat().getFontUnderline() != -1 &&
						portion.getPortionFormat().getFontUnderline() != 0)
				{
					writer.openTag("u");
					innerTagCount++;
				}
				
				if (portion.getPortionFormat().getHyperlinkClick() != null && 
					portion.getPortionFormat().getHyperlinkClick().getExternalUrl() != null &&
					!isScriptUrl(portion.getPortionFormat().getHyperlinkClick().getExternalUrl()))
				{
					writer.openTag("a");
					writer.writeAttribute("href", portion.getPortionFormat().getHyperlinkClick().getExternalUrl());
					innerTagCount++;
				}

				writer.writeEscapedText(portion.getRawText());

				while (innerTagCount-- > 0)
				{
					writer.closeTag();
				}
				
				writer.closeTag();
			}

			writer.closeTag();
		}

		endFragment = writer.buffer.getLength();
	
		if (options.getAddClipboardFragmentHeader())
		{
			writer.buffer.appendString("\r\n\r\n");
			writer.writeComment("EndFragment");
		}

		writer.closeTag();
		writer.closeTag();

		endHTML = writer.buffer.getLength();
	
		if (options.getAddClipboardFragmentHeader())
		{
			writeHeaderOffset(clipboard, 23, startHTML);
			writeHeaderOffset(clipboard, 43, endHTML);
			writeHeaderOffset(clipboard, 69, startFragment);
			writeHeaderOffset(clipboard, 93, endFragment);
		}
		
		return clipboard.toString();
	}
		
	private ParagraphHtmlWriter(MutableString buffer, TextToHtmlConversionOptions options)
	{
		this.buffer = buffer;
		this.options = options;
	}

	private static boolean isScriptUrl(String url)
	{
		StringBuilder scheme = new StringBuilder();

		for (int i = 0; i < url.length(); i++)
		{
			char c = url.charAt(i);

			if (c == ':')
			{
				String name = scheme.toString();
				return name.equals("javascript") || name.equals("vbscript");
			}

			if (c > ' ')
			{
				scheme.append(Character.toLowerCase(c));
			}
		}

		return false;
	}

	private void writeMetaTag(String name, String content)
	{
		openTag("meta");
		writeAttribute("name", name);
		writeAttribute("content", content);
		closeTag();
	}
	
	private void writeHttpEquivMeta(String name, String content)
    {
        openTag("meta");
        writeAttribute("http-equiv", name);
        writeAttribute("content", content);
        closeTag();
    }

	private static void writeHeaderOffset(MutableString clipboard, int offset, int value)
	{
		String stringValue = com.aspose.slides.ms.System.Int32Helper.toStringFormat(value, "d10");

		for (int i = 0; i < stringValue.length(); i++)
		{
			clipboard.setCharAt(offset + i, stringValue.charAt(i));
		}
	}
			
	private void openTag(String name)
	{
		if (tagOpen)
		{
			closeStartTag();
		}

		buffer.appendFormat("<{0}", name);
		tagOpen = true;
		openTags.addItem(name);
	}
		
	private void closeStartTag()
	{
		tagOpen = false;
		writeWrapped(">", false, false);
	}
		
	private void writeEscapedText(String value)
	{
		if (tagOpen)
		{
			closeStartTag();
		}

		int startIndex = 0;
		int index = 0;
	
		while (index < value.length())
		{
			char c = value.charAt(index);
			
			if (c == '<')
			{
				if (startIndex < index)
				{
					writeSegment(value, startIndex, index - startIndex, false, false);
				}

				writeWrapped("&lt;", false, false);
				index++;
				startIndex = index;
			}
			else if (c == '>')
			{
				if (startIndex < index)
				{
					writeSegment(value, startIndex, index - startIndex, false, false);
				}
				
				writeWrapped("&gt;", false, false);
				index++;
				startIndex = index;
			}
			else if (c == '&')
			{
				if (startIndex < index)
				{
					writeSegment(value, startIndex, index - startIndex, false, false);
				}

				writeWrapped("&amp;", false, false);
				index++;
				startIndex = index;
			}
			else if (c <= ' ')
			{
				if (startIndex < index)
				{
					writeSegment(value, startIndex, index - startIndex, false, false);
				}
				
				if (c == '\n' || c == '\r' || c == '\u000b')
				{
					openTag("br");
					closeTag();
					startIndex = ++index;
				}
				else if (c == '\t')
				{
					int nextTabPositioin = index + 1;
					
					while (nextTabPositioin < value.length() && value.charAt(nextTabPositioin) == '\t')
					{
						nextTabPositioin++;
					}
					
					if (emitSpans)
					{
						openTag("span");
						writeAttribute("style", com.aspose.slides.ms.System.StringHelper.format("mso-tab-count:{0}", (nextTabPositioin - index)));
						closeStartTag();
					}
					
					while (index < nextTabPositioin)
					{
						index++;
						writeWrapped("\u00A0 ", true, true);
					}
					
					if (emitSpans)
					{
						closeTag();
					}
					
					startIndex = index;
				}
				else
				{
					int nextPositionOfSpaceCharacters = index + 1;
					
					while (nextPositionOfSpaceCharacters < value.length() && value.charAt(nextPositionOfSpaceCharacters) <= ' ' &&
						value.charAt(nextPositionOfSpaceCharacters) != '\t' &&
						value.charAt(nextPositionOfSpaceCharacters) != '\n' &&
						value.charAt(nextPositionOfSpaceCharacters) != '\r' &&
						value.charAt(nextPositionOfSpaceCharacters) != '\u000b')
					{
						nextPositionOfSpaceCharacters++;
					}

					boolean isSpaceRunCount = emitSpans && index + 1 < nextPositionOfSpaceCharacters;
					
					if (isSpaceRunCount)
					{
						openTag("span");
						writeAttribute("style", "mso-spacerun:yes");
						closeStartTag();
					}
					
					while (index < nextPositionOfSpaceCharacters - 1)
					{
						index++;
						writeCharWrapped('\u00A0', false, false);
					}
					
					if (isSpaceRunCount)
					{
						closeTag();
					}
					
					writeSpace();
					startIndex = ++index;
				}
			}
			else
			{
				index++;
			}
		}
		
		if (startIndex < index)
		{
			writeSegment(value, startIndex, index - startIndex, false, false);
		}
	}
			
	private void writeAttribute(String name, String value)
	{
		if (!tagOpen)
		{
			throw new InvalidOperationException("Trying to write element without element tag opening");
		}
	
		if (name == null || value == null)
		{
			return;
		}
	
		writeSpace();
		writeWrapped(name, true, false);
		writeWrapped("=\"", true, false);
		writeWrapped(escapeAttribute(value), false, false);
		writeCharWrapped('"', false, false);
	}
		
	private String escapeAttribute(String value)
	{
		MutableString result = new MutableString(value.length() + value.length() / 8);
		
		for (int charIndex = 0; charIndex < value.length(); charIndex++)
		{
			if (value.charAt(charIndex) == '&')
			{
				result.appendString("&amp;");
			}
			else if (value.charAt(charIndex) == '"')
			{
				result.appendString("&quot;");
			}
			else
			{
				result.appendChar(value.charAt(charIndex));
			}
		}

		return result.toString();
	}

	private void closeTag()
	{
		if (tagOpen)
		{
			writeWrapped("/>", false, false);
		}
		else
		{
			writeWrapped(com.aspose.slides.ms.System.StringHelper.format("</{0}>", openTags.get_Item(openTags.size() - 1)), false, false);
		}
	
		openTags.removeAt(openTags.size() - 1);
		tagOpen = false;
	}
		
	private void writeComment(String comment)
	{
		if (tagOpen)
		{
			closeStartTag();
		}
	
		if (com.aspose.slides.ms.System.StringHelper.indexOf(comment, "--") >= 0)
		{
			comment = com.aspose.slides.ms.System.StringHelper.replace(comment, "--", "-- -->\r\n<!-- ");
		}
	
		buffer.appendString("\r\n<!-- ");
		buffer.appendString(comment);
		buffer.appendString("-->\r\n");
		lineLength = 0;
	}
		
	private void writeWrapped(String value, boolean breakLineBefore, boolean breakLineAfter)
	{
		writeSegment(value, 0, value.length(), breakLineBefore, breakLineAfter);
	}

	private void writeSegment(String value, int start, int length, boolean breakLineBefore, boolean breakLineAfter)
	{
		if (breakLineBefore && (this.lineLength >= 80 || this.lineLength + length >= 80))
		{
			buffer.appendString("\r\n");
			lineLength = 0;
		}

		buffer.appendStringRange(value, start, length);
		lineLength += length;

		if (breakLineAfter && lineLength >= 80)
		{
			buffer.appendString("\r\n");
			lineLength = 0;
		}
	}
		
	private void writeCharWrapped(char chr, boolean breakLineBefore, boolean breakLineAfter)
	{
		if (breakLineBefore && this.lineLength >= 80)
		{
			buffer.appendString("\r\n");
			lineLength = 0;
		}
	
		buffer.appendChar(chr);
		lineLength ++;

		if (breakLineAfter && lineLength >= 80)
		{
			buffer.appendString("\r\n");
			lineLength = 0;
		}
	}
	
	private void writeSpace()
	{
		if (lineLength >= 80)
		{
			buffer.appendString("\r\n");
			lineLength = 0;
		}
		else
		{
			buffer.appendChar(' ');
			lineLength ++;
		}
	}
}
