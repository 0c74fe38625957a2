package com.aspose.slides;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Fills a new presentation with one master and its theme, two layouts (Title Slide and Blank) and
 * one empty slide at the 4:3 slide size. The parts are the PPTX parts kept under the "blank"
 * resource folder beside this class; they are packed and read with the PPTX loader, so a new
 * presentation holds the same objects as one opened from a file.
 */
final class PresentationInitializer
{
	/** Part name in the package, resource file in the "blank" folder. */
	private static final String[][] PARTS = {
		{ "[Content_Types].xml", "content-types.xml" },
		{ "_rels/.rels", "rels.xml" },
		{ "ppt/presentation.xml", "presentation.xml" },
		{ "ppt/_rels/presentation.xml.rels", "presentation-rels.xml" },
		{ "ppt/slideMasters/slideMaster1.xml", "master.xml" },
		{ "ppt/slideMasters/_rels/slideMaster1.xml.rels", "master-rels.xml" },
		{ "ppt/slideLayouts/slideLayout1.xml", "layout1.xml" },
		{ "ppt/slideLayouts/_rels/slideLayout1.xml.rels", "layout-rels.xml" },
		{ "ppt/slideLayouts/slideLayout2.xml", "layout2.xml" },
		{ "ppt/slideLayouts/_rels/slideLayout2.xml.rels", "layout-rels.xml" },
		{ "ppt/slides/slide1.xml", "slide.xml" },
		{ "ppt/slides/_rels/slide1.xml.rels", "slide-rels.xml" },
		{ "ppt/theme/theme1.xml", "theme.xml" },
	};

	private PresentationInitializer()
	{
	}

	static void initialize(Presentation presentation)
	{
		com.aspose.slides.internal.io2.MemoryStream stream = new com.aspose.slides.internal.io2.MemoryStream(blankPackage());
		try
		{
			new PresentationLoader().readPresentation(presentation, stream, InterruptionToken.getNone());
		}
		finally
		{
			stream.dispose();
		}
	}

	private static byte[] blankPackage()
	{
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ZipOutputStream zip = new ZipOutputStream(bytes))
		{
			for (String[] part : PARTS)
			{
				zip.putNextEntry(new ZipEntry(part[0]));
				try (InputStream in = PresentationInitializer.class.getResourceAsStream("blank/" + part[1]))
				{
					if (in == null)
						throw new com.aspose.slides.exceptions.InvalidOperationException("Missing resource blank/" + part[1]);
					in.transferTo(zip);
				}
				zip.closeEntry();
			}
		}
		catch (IOException e)
		{
			throw new com.aspose.slides.exceptions.InvalidOperationException(e.getMessage(), e);
		}
		return bytes.toByteArray();
	}
}
