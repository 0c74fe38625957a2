/*
 * Scans the files of one directory and builds font face information for each file it recognises by
 * extension. TTF and OTF files go through NameTableParser, TTC collections through
 * FontCollectionParser, which can yield several faces, and PFB or PFA files through
 * FontNameParser. Other extensions are skipped, and a parser returning null adds nothing.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.Collections.ArrayList;
import com.aspose.slides.internal.io2.Directory;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.StringHelper;

public class FontFileLoader implements CalcContext
{
	private String fontPath;

	public FontFileLoader(String path)
	{
		fontPath = path;
	}

	@Override
	public final FontFaceInfo[] parseFonts()
	{
		try
		{
			String[] files = Directory.getFiles(fontPath);

			// An empty directory returns an empty array without creating any parser.
			if (files.length < 1)
				return new FontFaceInfo[0];

			ArrayList fonts = new ArrayList(files.length);
			for (int iFile = 0; iFile < files.length; iFile++)
			{
				try
				{
					String extension = StringHelper.EMPTY;
					// Example: for "Arial.ttf" (length 9) the last dot is at 5, so the substring
					// from 6 with length 3 gives "ttf". A name ending in a dot leaves the
					// extension empty.
					int iDot = StringHelper.lastIndexOf3(files[iFile], '.');
					if (iDot < files[iFile].length() - 1)
						extension = StringHelper.substring(files[iFile], iDot + 1, files[iFile].length() - iDot - 1);

					// The third argument makes the comparison ignore case, so ".TTF" matches as
					// well.
					if (StringHelper.compare(extension, FontFormats.getTtfExtension(), true) == 0
							|| StringHelper.compare(extension, FontFormats.getOtfExtension(), true) == 0)
					{
						FileSource source = new FileSource(files[iFile]);
						FontFaceInfo info = new NameTableParser().parse(source);
						if (info != null)
							fonts.addItem(info);
					}
					else if (StringHelper.compare(extension, FontFormats.getTtcExtension(), true) == 0)
					{
						FontFaceInfo[] fonts2 = new FontCollectionParser(files[iFile]).parse();
						for (FontFaceInfo item : fonts2)
							fonts.addItem(item);
					}
					else if (StringHelper.compare(extension, FontFormats.getPfbExtension(), true) == 0
							|| StringHelper.compare(extension, FontFormats.getPfaExtension(), true) == 0)
					{
						FileSource source = new FileSource(files[iFile]);
						FontFaceInfo info = new FontNameParser().parse(source);
						if (info != null)
							fonts.addItem(info);
					}
				}
				catch (RuntimeException e)
				{
					// a failing file is skipped only in error mode 1
					if (FontSettings.getInstance().getErrorMode() != 1)
						throw e;
				}
			}
			return TypeCasts.coerce(fonts.toArray(TypeCasts.getTypeInfo(FontFaceInfo.class)), FontFaceInfo[].class);
		}
		catch (FontException ex)
		{
			// Listed first so a FontException, from a parser or rethrown by the per-file catch,
			// escapes without being wrapped again.
			throw ex;
		}
		catch (RuntimeException e)
		{
			// Any other runtime failure, including one from listing the directory, is wrapped in a
			// FontException with this message.
			throw new FontException("Unexpected font parsing exception", e);
		}
	}
}
