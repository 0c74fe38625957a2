/*
 * Summarizes an array of text segments. The constructor unions the segments' rectangles into one
 * bounding FloatRectangle and joins their texts into the string returned by getFontName. The font
 * queries look only at the first segment, reading its PdfFont, ArgbColor value and font size. The
 * name queries turn font names into space-separated words through stripSubsetPrefix and
 * splitCamelCase.
 */
package com.aspose.slides.internal.intmap;

import com.aspose.slides.internal.contentops.TextSegment;
import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.encoding.MutableString;
import com.aspose.slides.internal.fontmetrics.PdfFont;
import com.aspose.slides.internal.regex.Match;
import com.aspose.slides.internal.regex.Regex;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemMath;

import java.util.Iterator;

public class FontInfo {

	/**
	 * Text segment array information.
	 */
	private final TextSegment[] segments;
	
	private String fontName;

	public final String getFontName() {
		return this.fontName;
	}
	private void setFontName(String value) {
		fontName = value;
	}

	/**
	 * Returns null when the array is empty. getFamilyName, isSlanted and isHeavy call getFontInfo
	 * on this result, so they need at least one segment.
	 */
	public final PdfFont getFirstFontData() {
		if (segments != null) {
			return segments.length > 0 ? segments[0].getFont() : null;
		}

		return null;
	}

	/**
	 * With an empty array, this falls back to ArgbColor.defaultColor().
	 */
	public final ArgbColor getFirstTransform() {
		if (segments != null) {
			return (segments.length > 0 ? segments[0].getMatrix() : ArgbColor.defaultColor()).copy();
		}

		return ArgbColor.defaultColor();
	}

	/**
	 * Reads only the first segment's base font name, which must be non-null, and returns null when
	 * there are no segments.
	 */
	public final String getBaseFontName() {
		if (segments != null) {
			String baseName = null;
			if (segments.length > 0) {
				baseName = stripSubsetPrefix(segments[0].getFont().getBaseFontName());
			}

			return baseName;
		}

		return null;
	}

	/**
	 * splitCamelCase returns null only for a null name and gives an empty string when nothing
	 * matches. The base-name fallback therefore runs only when the font info is missing or its
	 * name is null.
	 */
	public final String getFamilyName() {
		String familyName = com.aspose.slides.ms.System.StringHelper.EMPTY;
		// Retrieving family name
		com.aspose.slides.internal.fontmetrics.FontInfo fontInfo = this.getFirstFontData().getFontInfo();

		if (fontInfo != null) {
			if ((familyName = splitCamelCase(fontInfo.getFontName())) == null) {
				// In case when splitCamelCase() return null we assign font base name here
				familyName = this.getBaseFontName();
			}
		} else {
			familyName = this.getBaseFontName();
		}

		return familyName;
	}

	public final boolean isSlanted() {
		boolean isSlant = false;

		com.aspose.slides.internal.fontmetrics.FontInfo fontInfo = this.getFirstFontData().getFontInfo();
		// Slanted means the average width differs from zero by more than 0.01 in either direction.
		// A missing font info counts as not slanted.
		if ((fontInfo != null) && (SystemMath.abs(fontInfo.getAvgWidth()) > 0.01f)) {
			isSlant = true;
		}

		return isSlant;
	}

	public final boolean isHeavy() {
		boolean isHeavy = false;

		com.aspose.slides.internal.fontmetrics.FontInfo fontInfo = this.getFirstFontData().getFontInfo();
		// Heavy means a maximum width of at least 700, so 699 itself does not count.
		if ((fontInfo != null) && (fontInfo.getMaxWidth() > 699)) {
			isHeavy = true;
		}

		return isHeavy;
	}

	private boolean bold;

	public final boolean isBold() {
		return bold;
	}

	private boolean italic;

	public final boolean isItalic() {
		return italic;
	}

	/**
	 * Returns the first segment's font size, which TextSegment has already rounded, or 0 when
	 * there are no segments.
	 */
	public final float getWeight() {
		if (segments != null) {
			return segments.length > 0 ? segments[0].getFontSize() : 0.0f;
		}

		return 0.0f;
	}

	private FloatRectangle matrix = new FloatRectangle();
	
	public final FloatRectangle getMatrix() {
		return matrix.copy();
	}
	private void setMatrix(FloatRectangle value) {
		matrix = value.copy();
	}
	

	/**
	 * segments must be non-null because the loop iterates it directly. An empty array leaves the
	 * rectangle equal to FloatRectangle.empty and appends no text.
	 */
	public FontInfo(TextSegment[] segments) {
		this.segments = segments;

		MutableString fontNameBuilder = new MutableString();

		FloatRectangle mainRect = FloatRectangle.empty.copy();
		for (TextSegment segment : segments) {
			// get segment rectangle
			FloatRectangle segRect = new FloatRectangle(segment.getPositionX(), segment.getPositionY(),
					segment.getHeight(), segment.getWidth());

			FloatRectangle localRect;

			// While the running rectangle still equals FloatRectangle.empty, it is replaced by the
			// segment's rectangle instead of being unioned. The bounds therefore start from the
			// first segment's own rectangle.
			if (FloatRectangle.isEqual(mainRect, FloatRectangle.empty)) {
				localRect = segRect;
			} else {
				localRect = FloatRectangle.union(mainRect.copy(), segRect.copy());
			}
			
			// copyTo writes the result into mainRect, which is the value compared and unioned on
			// the next pass.
			localRect.copyTo(mainRect);

			// Segment texts are joined with no separator, and the joined string is what
			// getFontName returns.
			fontNameBuilder.appendString(segment.getText());
		}

		setMatrix(mainRect.copy());

		setFontName(fontNameBuilder.toString());
	}

	/**
	 * Only the piece between the first and second '+' is kept, so "ABCDEF+Arial-BoldMT" becomes
	 * "Arial-BoldMT". Hyphens then turn into spaces, giving "Arial BoldMT", which splits into
	 * "Arial Bold MT".
	 */
	private static String stripSubsetPrefix(String name) {
		// remove subset prefix
		if (com.aspose.slides.ms.System.StringHelper.contains(name, "+")) {
			name = com.aspose.slides.ms.System.StringHelper.split(name, '+')[1];
		}

		return splitCamelCase(com.aspose.slides.ms.System.StringHelper.replace(name, "-", " "));
	}

	/**
	 * Split camel-case string (for instance GoudyOlSt by Goudy Ol St).
	 * 
	 * @param name Camel case string.
	 * @return Splitted string.
	 */
	private static String splitCamelCase(String name) {
		if (name == null) {
			return null;
		}
		String result = com.aspose.slides.ms.System.StringHelper.EMPTY;

		// Support MT and Bold patterns
		String splitPattern = "(MT)|([A-Z]+(?=Bold))|([A-Z]+[a-z]*)";
		// At each position the alternatives are tried in order: "MT" alone, then a run of capitals
		// directly followed by "Bold", then a capital run with its lowercase tail. "XYBold"
		// therefore gives "XY" and "Bold" rather than one word. Text outside every match, such as
		// digits, spaces or leading lowercase, is dropped.
		Iterator matchIterator = Regex.matches(name, splitPattern).iterator();
		try {
			while (matchIterator.hasNext()) {
				Match m = (Match) matchIterator.next();
				// Each match is appended followed by one space.
				result = com.aspose.slides.ms.System.StringHelper.concat6(result,
						com.aspose.slides.ms.System.StringHelper.concat4(m.getValue(), " "));
			}
		} finally {
			// The iterator is disposed in the finally block whenever it implements IDisposable,
			// even if matching throws.
			if (TypeCasts.isDisposableIterator(matchIterator, IDisposable.class)) {
				((IDisposable) matchIterator).dispose();
			}
		}

		// The last trailing space is removed. With no matches, the result stays empty and is
		// returned as it is.
		if (result.length() > 0) {
			result = com.aspose.slides.ms.System.StringHelper.remove(result, result.length() - 1, 1);
		}

		return result;
	}
}
