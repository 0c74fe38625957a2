/*
 * Represents a CSS token whose raw text may contain backslash escapes. getText decodes those
 * escapes on first use, strips any backslash still left and caches the result. The static helpers
 * cast a CssSource node's token to CssToken and return its decoded text, either whole or without
 * its first character. toString prints the stored Source between slashes, followed by the base
 * class description.
 */
package com.aspose.slides.internal.css7;

import com.aspose.slides.internal.cssbase.CssElementBase;
import com.aspose.slides.internal.cssbase.CssElementSpec;
import com.aspose.slides.internal.cssnodes.CssSource;
import com.aspose.slides.internal.cssnodes.CssSourceBase;
import com.aspose.slides.internal.encoding.MutableString;
import com.aspose.slides.internal.styling.StyleSink;
import com.aspose.slides.internal.regex.Match;
import com.aspose.slides.internal.regex.MatchEvaluator;
import com.aspose.slides.internal.regex.Regex;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.StringHelper;

public class CssToken extends CssElementBase
{
	/**
	 * Matches a backslash, then one to six hex digits or newline, carriage-return or form-feed
	 * characters, then any trailing whitespace, so the whitespace that ends an escape is removed
	 * along with it.
	 */
	private static final Regex ESCAPE_PATTERN = new Regex("\\\\([\\n\\r\\f0-9a-fA-F]{1,6})\\s*");
	/**
	 * Null until getText first runs with non-null raw text; once set, getText returns it and never
	 * recomputes it.
	 */
	private String cachedText;
	private CssTokenContext.Source source;

	public CssToken(CssElementSpec spec, int line, int column, int index, int readable)
	{
		super(spec, line, column, index, readable);
	}

	public CssToken(int kind, CssTokenContext.Source source)
	{
		super(kind);
		// Both of these constructors wrap the argument in a new Source object, whereas setSource
		// stores the passed object itself.
		this.source = new CssTokenContext.Source(source);
	}

	public CssToken(int kind, CssTokenContext.Source source, int line, int column)
	{
		super(kind);
		this.source = new CssTokenContext.Source(source);
		this.line = line;
		this.column = column;
	}

    public final CssToken setSource(CssTokenContext.Source value)
    {
        this.source = value;
        return this;
    }

    public final CssTokenContext.Source getSource()
    {
        return this.source;
    }

    public static String getTextSkippingFirst(CssSourceBase node)
    {
        String text = ((CssToken)((CssSource)node).getToken()).getText();
        // For example, decoded text "#abc" yields "abc". The node must be a CssSource holding a
        // CssToken, or the casts throw ClassCastException.
        return StringHelper.substring(text, 1);
    }

    public static String getTextSkippingFirstChar(CssSourceBase node)
    {
        String text = ((CssToken)((CssSource)node).getToken()).getText();
        return StringHelper.substring(text, 1);
    }

    public static String getTextOf(CssSourceBase node)
    {
    	return (((CssToken)((CssSource)node).getToken()).getText());
	}

	public final String getText()
	{
		// When the raw text is null, nothing is cached and null is returned, so every later call
		// checks again.
		if (cachedText == null && this.getRawText() != null)
		{
			String result = this.getRawText();
			
			// The regex pass runs only when the text contains a backslash.
			if (StringHelper.indexOf(result, '\\') != -1)
			{
				result = ESCAPE_PATTERN.replace(result, new MatchEvaluator() {
					@Override
					public String getDelegateId() {
						return "Aspose.Css.Grammar.CSSToken.ReplaceEscapedIdentifiers(System.Text.RegularExpressions.Match)";
					}

					@Override
					public String evaluate(Match m) {
						return CssToken.decodeEscape(m);
					}						
				});
			}
			
			// A backslash that the pattern did not consume is dropped here, so "a\.b" becomes
			// "a.b".
			if (StringHelper.indexOf(result, '\\') != -1)
			{
				result = StringHelper.replace(result, "\\", StringHelper.EMPTY);
			}
			
			cachedText = result;
		}
		
		return cachedText;
	}

	// parses the hex code after the backslash (hex digits, leading and trailing white allowed)
	private static String decodeEscape(Match mEscape)
	{
		int[] ucode = {0};
		// ucode is a one-element array that serves as the out parameter for the parsed value. The
		// match text is parsed without its leading backslash.
		boolean parsed = Int32Helper.tryParseStyle(StringHelper.substring(mEscape.getValue(), 1), 515, StyleSink.INVARIANT, ucode);
		// A parsed value outside the Unicode range does not throw from Character.toChars; it is
		// cut to a single char holding its low 16 bits, so hex 110000 becomes char 0.
		if (parsed)
		{
			// A code point above U+FFFF becomes a surrogate pair. For example,
			// "\41 " gives 'A'.
			return Character.isValidCodePoint(ucode[0]) ? new String(Character.toChars(ucode[0])) : StringHelper.repeatChar((char)ucode[0], 1);
		}
		
		// When parsing fails, for example when the escape held only newline characters, the whole
		// matched sequence is removed.
		return StringHelper.EMPTY;
	}

	@Override
	public String toString()
	{
		MutableString sb = new MutableString();
		
		// The output has the form "/<source>/<base text>".
		sb.appendString("/")
			.appendObject(source)
			.appendString("/")
			.appendString(super.toString());
		
		return sb.toString();
	}
}
