/*
 * Chooses a font face for a request from its pitch-and-family byte and its style flags. findFont
 * first tries findDefaultFont, which maps a few pitch and family pairs to two fixed face names in
 * the fallback source. If that fails it scans FontCache with findFontInList, and scans the
 * fallback source only if that yields nothing.
 */
package com.aspose.slides.internal.fonts;

import com.aspose.slides.internal.fontinfo.FontInfo.FontRequest;
import com.aspose.slides.internal.font3.FallbackFontSource;
import com.aspose.slides.internal.font3.FontCache;
import com.aspose.slides.internal.font3.FontFile;
import com.aspose.slides.internal.font3.FontManager;
import com.aspose.slides.internal.font3.FontSource;
import com.aspose.slides.internal.font3.FontTableEntry;
import com.aspose.slides.internal.imaging.ByteFlags;

public class FontMatcher
{
	public static FontFile findFont(FontManager mgr, FontRequest font)
	{
		FontFile result = findDefaultFont(font);
		if (result != null)
			return result;

		// findFontInList ends with an index lookup, so the fallback source is scanned only when
		// that lookup also returns null.
		result = findFontInList(FontCache.getInstance(), font);
		if (result == null)
			result = findFontInList(FallbackFontSource.getInstance(), font);

		return result;
	}

	private static FontFile findDefaultFont(FontRequest font)
	{
		FontFile result = null;
		int styleFlags = FontFactory.getStyleFlags(font);
		FontSource fontList = FallbackFontSource.getInstance();
		// The low part of the byte is read as pitch and the high part as family.
		ByteFlags ff = new ByteFlags(font.pitchAndFamily);

		byte pitch = ff.getLow();
		byte family = ff.getHigh();

		// Pitch 2 with family 0 or 2, or pitch and family both 0, tries the first fixed name.
		// Pitch 0 or 2 with family 1 tries the second. Any other pair, or a miss, returns null.
		if ((pitch == 2 && (family == 0 || family == 2)) || (pitch == 0 && family == 0))
		{
			result = fontList.findFaceOrEquivalent("Arial", styleFlags);

			if (result != null)
				return result;
		}

		if ((pitch == 2 || pitch == 0) && family == 1)
		{
			result = fontList.findFaceOrEquivalent("Times New Roman", styleFlags);

			if (result != null)
				return result;
		}

		return null;
	}

	private static FontFile findFontInList(FontSource fontList, FontRequest font)
	{
		FontFile result = null;
		int styleFlags = FontFactory.getStyleFlags(font);
		ByteFlags ff = new ByteFlags(font.pitchAndFamily);

		// Faces are tried in list order and the first exact style match wins. For each face the
		// family selects the test; within it, pitch 0 accepts any face, 1 only symbolic faces and
		// 2 only non-symbolic ones.
		for (FontTableEntry p : fontList.getFaces())
		{

			// Bytes 0, 1 and 3 of each face's data are read, so every data array must hold at
			// least four bytes.
			byte[] ptr = p.getData();
			// A face is symbolic when byte 3 is 9. isArial is byte 1 equal to 11, 12 or 13, and
			// isTimes is any other byte 1 value except 1.
			boolean symbolic = (ptr[3] & 0xFF) == 9;
			boolean isArial = (ptr[1] & 0xFF) == 11 || (ptr[1] & 0xFF) == 12 || (ptr[1] & 0xFF) == 13;
			boolean isTimes = !isArial && (ptr[1] & 0xFF) != 1;

			switch (ff.getHigh())
			{
			case 0:
				switch (ff.getLow())
				{
				case 0:
					result = fontList.findFaceExact(p.getName(), styleFlags);
					break;
				case 1:
					if (symbolic)
						result = fontList.findFaceExact(p.getName(), styleFlags);

					break;
				case 2:
					if (!symbolic)
						result = fontList.findFaceExact(p.getName(), styleFlags);

					break;
				}

				break;
			// Family 1 considers only isTimes faces and family 2 only isArial faces.
			case 1:
				if (isTimes)
				{
					switch (ff.getLow())
					{
					case 0:
						result = fontList.findFaceExact(p.getName(), styleFlags);
						break;
					case 1:
						if (symbolic)
							result = fontList.findFaceExact(p.getName(), styleFlags);

						break;
					case 2:
						if (!symbolic)
							result = fontList.findFaceExact(p.getName(), styleFlags);

						break;
					}
				}

				break;
			case 2:
				if (isArial)
				{
					switch (ff.getLow())
					{
					case 0:
						result = fontList.findFaceExact(p.getName(), styleFlags);
						break;
					case 1:
						if (symbolic)
							result = fontList.findFaceExact(p.getName(), styleFlags);

						break;
					case 2:
						if (!symbolic)
							result = fontList.findFaceExact(p.getName(), styleFlags);

						break;
					}
				}

				break;
			// Family 3 ignores pitch and takes only symbolic faces. Families 4 and 5 require byte
			// 0 to be 3 and 4 respectively.
			case 3:
				if (symbolic)
					result = fontList.findFaceExact(p.getName(), styleFlags);

				break;
			case 4:
				if ((ptr[0] & 0xFF) == 3)
				{
					switch (ff.getLow())
					{
					case 0:
						result = fontList.findFaceExact(p.getName(), styleFlags);
						break;
					case 1:
						if (symbolic)
							result = fontList.findFaceExact(p.getName(), styleFlags);

						break;
					case 2:
						if (!symbolic)
							result = fontList.findFaceExact(p.getName(), styleFlags);

						break;
					}
				}

				break;
			case 5:
				if ((ptr[0] & 0xFF) == 4)
				{
					switch (ff.getLow())
					{
					case 0:
						result = fontList.findFaceExact(p.getName(), styleFlags);
						break;
					case 1:
						if (symbolic)
							result = fontList.findFaceExact(p.getName(), styleFlags);

						break;
					case 2:
						if (!symbolic)
							result = fontList.findFaceExact(p.getName(), styleFlags);

						break;
					}
				}

				break;
			}

			if (result != null)
				return result;
		}

		// When no face matches, including family or pitch values outside the handled cases, the
		// style flags alone pick a face by index.
		return fontList.findFaceByIndex(styleFlags);
	}
}
