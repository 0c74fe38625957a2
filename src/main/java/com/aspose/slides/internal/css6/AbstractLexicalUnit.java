/*
 * Builds CSS value units and links them into a doubly linked chain. Each unit holds a type code
 * plus previous and next references. The constructor attaches a new unit behind previous, so
 * factories are called in order with the last unit built. Static factories turn lexer tokens into
 * units, decoding hex colors, signed numbers, quoted strings and escaped function text. toList and
 * linkAll break a chain into separate units or join them again.
 */
package com.aspose.slides.internal.css6;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.encoding.MutableString;
import com.aspose.slides.internal.regex.Match;
import com.aspose.slides.internal.regex.MatchEvaluator;
import com.aspose.slides.internal.regex.Regex;
import com.aspose.slides.internal.styling.StyleSink;
import com.aspose.slides.internal.tokens.LexerToken;
import com.aspose.slides.ms.System.CharClass;
import com.aspose.slides.ms.System.FloatHelper;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.LongHelper;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemArray2;

public abstract class AbstractLexicalUnit implements LexicalUnit {
	private short type;
	private LexicalUnit previous;
	private LexicalUnit next;
	/**
	 * Matches a backslash followed by a parenthesis, tab, newline, form feed, carriage return,
	 * space or quote.
	 */
	private static Regex escapePattern = new Regex(
			"\\\\[\\(\\)\\t\\n\\f\\r '\\\"]");

	/**
	 * Setting previous.next here is what links the chain; the cast assumes every unit in a chain
	 * extends this class.
	 */
	protected AbstractLexicalUnit(short type, LexicalUnit previous) {
		this.previous = previous;
		this.type = type;
		if (previous != null) {
			((AbstractLexicalUnit) previous).next = this;
		}

	}

	@Override
	public final short getType() {

		return this.type;
	}

	@Override
	public final LexicalUnit getFirst() {
		LexicalUnit v = this;
		while (v.getPrevious() != null) {
			v = v.getPrevious();
		}

		return v;
	}

	@Override
	public final LexicalUnit getNext() {

		return this.next;
	}

	@Override
	public final LexicalUnit getPrevious() {

		return this.previous;
	}

	/**
	 * Each value accessor throws by default; a concrete unit overrides only those that fit its
	 * type.
	 */
	@Override
	public int getInt() {

		throw new InvalidOperationException();
	}

	@Override
	public float getFloat() {

		throw new InvalidOperationException();
	}

	@Override
	public String getString() {

		throw new InvalidOperationException();
	}

	@Override
	public LexicalUnit getUnit() {

		throw new InvalidOperationException();
	}

	@Override
	public String getText() {

		throw new InvalidOperationException();
	}

	public static LexicalUnit ofString(LexicalUnit previous, String str) {
		// str must be non-empty because its first character is read. For 'abc' (five chars), end
		// is 4, the leading quote sets start to 1, and the trailing quote sets length to 4 - 1 =
		// 3, giving abc.
		int start = 0, length = str.length(), end = length - 1;
		boolean stringBuild = false;
		if (str.charAt(0) == '\'' || str.charAt(0) == '\"') {
			start = 1;
			stringBuild = true;
		}

		if (str.charAt(end) == '\'' || str.charAt(end) == '\"') {
			length = end - start;
			stringBuild = true;
		}

		if (stringBuild) {
			return (new SeriesGroupElement(previous, StringHelper.substring(
					str, start, length)));
		}

		return new SeriesGroupElement(previous, str);
	}

	public static LexicalUnit ofIdentifier(LexicalUnit previous, String string) {

		return new IdentifierUnit(previous, string);
	}

	public static LexicalUnit ofInt(LexicalUnit previous, int integer) {

		return new IntUnit(previous, integer);
	}

	public static LexicalUnit ofOperator(LexicalUnit previous, short type,
			String string) {

		return new OperatorUnit(type, string, previous);
	}

	public static LexicalUnit ofFloat(LexicalUnit previous, short type,
			float value) {

		return new FloatUnit(type, value, previous);
	}

	public static LexicalUnit ofFunction(LexicalUnit previous, String string,
			LexicalUnit parameters) {

		return new LongUnit(previous, string, parameters);
	}

	public static LexicalUnit ofTypedFunction(LexicalUnit previous, short type,
			LexicalUnit arguments) {

		return new CssPropertyValue(previous, type, arguments);
	}

	/**
	 * Drops the first space-separated word of the token text and joins the rest with single spaces
	 * into a type 47 operator unit, so a b c becomes b c.
	 */
	public static LexicalUnit ofSplitList(LexicalUnit previous, LexerToken token) {
		List<String> parts = new List<String>(SystemArray2
				.<String> asList(StringHelper.split(token.getText(),
						new char[] { ' ' }, (short) 1)));
		parts.removeAt(0);
		String[] items = parts.toArray(new String[0]);
		return (new OperatorUnit((short) 47,
				StringHelper.join(" ", items), previous));
	}

	/**
	 * The token text is one leading character then three or six hex digits, matched
	 * case-insensitively. Any other length or a non-hex digit throws an invalid-color error. The
	 * channels form a detached chain of int units, which becomes the arguments of a type 27
	 * function.
	 */
	public static LexicalUnit parseEscapedColor(LexicalUnit previous,
			LexerToken token) {
		LexicalUnit red = null;
		String string = token.getText();
		switch (string.length() - 1) {
		case 3: {
			char r = CharClass.foldCase(string.charAt(1));
			char g = CharClass.foldCase(string.charAt(2));
			char b = CharClass.foldCase(string.charAt(3));
			if (!CssUtils.isHexDigit(r) || !CssUtils.isHexDigit(g)
					|| !CssUtils.isHexDigit(b)) {
				throw CssUtils.invalidColor(token);
			}

			// Each short-form digit is doubled by OR-ing it with itself shifted four bits: f gives
			// 15 | 240 = 255, so #f00 yields 255, 0, 0.
			int val = 0;
			val |= CssUtils.hexValue(r);
			val |= (val << 4);
			int redValue = val;
			val = 0;
			val |= CssUtils.hexValue(g);
			val |= (val << 4);
			int greenValue = val;
			val = 0;
			val |= CssUtils.hexValue(b);
			val |= (val << 4);
			int blueValue = val;
			// Only red is kept; creating green and blue with it as previous links them behind it.
			red = ofInt(null, redValue);
			ofInt(ofInt(red, greenValue), blueValue);
			break;
		}

		case 6: {
			char r = CharClass.foldCase(string.charAt(1));
			char g = CharClass.foldCase(string.charAt(2));
			char b = CharClass.foldCase(string.charAt(3));
			char r1 = CharClass.foldCase(string.charAt(4));
			char g2 = CharClass.foldCase(string.charAt(5));
			char b3 = CharClass.foldCase(string.charAt(6));
			if (!CssUtils.isHexDigit(r) || !CssUtils.isHexDigit(g)
					|| !CssUtils.isHexDigit(b) || !CssUtils.isHexDigit(r1)
					|| !CssUtils.isHexDigit(g2) || !CssUtils.isHexDigit(b3)) {
				throw CssUtils.invalidColor(token);
			}

			// In the long form each channel is two digits, high nibble first: 1a gives (1 << 4) |
			// 10 = 26.
			int val = 0;
			val |= CssUtils.hexValue(r);
			val <<= 4;
			val |= CssUtils.hexValue(g);
			int redValue = val;
			val = 0;
			val |= CssUtils.hexValue(b);
			val <<= 4;
			val |= CssUtils.hexValue(r1);
			int greenValue = val;
			val = 0;
			val |= CssUtils.hexValue(g2);
			val <<= 4;
			val |= CssUtils.hexValue(b3);
			int blueValue = val;
			red = ofInt(null, redValue);
			ofInt(ofInt(red, greenValue), blueValue);
			break;
		}

		default: {
			throw CssUtils.invalidColor(token);
		}

		}
		return ofTypedFunction(previous, (short) 27, red);
	}

	public static LexicalUnit parseNumber(LexicalUnit previous, LexerToken token) {
		CssTokenizer tokenizer = CssTokenizer.createFor(token);
		int sign = 1;
		// A leading sign token (kind 1 plus, kind 2 minus) is consumed before the number token.
		int val = tokenizer.nextToken();
		switch (val) {
		case 1: {
			sign = 1;
			val = tokenizer.nextToken();
			break;
		}

		case 2: {
			sign = -1;
			val = tokenizer.nextToken();
			break;
		}

		}
		switch (val) {
		case 13: {
			// Parsing as long lets an out-of-range value be caught after the sign is applied, so
			// -3000000000 yields Integer.MIN_VALUE.
			long[] parsed = { 0L };
			boolean success = LongHelper.tryParse(tokenizer.getText(), parsed);
			long longValue = parsed[0];
			if (success) {
				longValue *= sign;
				// clamp to the int range
				if (longValue < Integer.MIN_VALUE) {
					return ofInt(previous, Integer.MIN_VALUE);
				}
				if (longValue > Integer.MAX_VALUE) {
					return ofInt(previous, Integer.MAX_VALUE);
				}
			}

			return ofInt(previous, (int) longValue);
		}

		case 42: {
			// Kind 42 keeps the raw text with a 0 value and no sign.
			return new RawNumberUnit(previous, 0.0F, tokenizer.getText());
		}

		default: {
			// For other kinds the token kind itself becomes the unit type.
			float num = FloatHelper.parse(tokenizer.getText(),
					StyleSink.formatProvider);
			num *= sign;
			return ofFloat(previous, (short) val, num);
		}

		}
	}

	public static LexicalUnit parseFunction(LexicalUnit previous,
			LexerToken token) {
		// For url(a%20b), p is 3 and the pre-increment makes it 4 before the length 10 - 1 - 4 = 5
		// is computed, so the argument text is a%20b. Quotes and whitespace are then trimmed from
		// both ends.
		int p = StringHelper.indexOf(token.getText(), '(');
		String[] segments = StringHelper.split(
				StringHelper.trimChars(StringHelper.substring(
						token.getText(), ++p, token.getText()
								.length() - 1 - p), '\'', '\"', '\t', '\n',
						'\f', '\r', ' '), '%');
		MutableString sb = new MutableString(segments[0]);
		// Each segment after the first followed a percent sign. If its first two characters parse
		// as hex they become one character (20 gives a space, so a%20b becomes a b); otherwise the
		// percent sign is put back.
		for (int i = 1; i < segments.length; ++i) {
			if (segments[i].length() >= 2) {
				String hexVal = StringHelper.substring(segments[i], 0, 2);
				int[] parsed = { 0 };
				// 515 is the hexadecimal number style
				if (Int32Helper.tryParse(hexVal, 515,
						StyleSink.formatProvider, parsed)) {
					char val = (char) parsed[0];
					sb.appendFormat("{0}{1}", val, StringHelper.substring(
							segments[i], 2));
				} else {
					sb.appendFormat("%{0}", segments[i]);
				}

			} else {
				sb.appendFormat("%{0}", segments[i]);
			}

		}
		String string = sb.toString();
		if (StringHelper.indexOf(string, '\\') != -1) {
			string = escapePattern.replace(string, new MatchEvaluator() {
				@Override
				public String getDelegateId() {
					return "Aspose.Css.Parser.AbstractCSSLexicalUnit.ReplaceEscapedIdentifiers(System.Text.RegularExpressions.Match)";
				}

				@Override
				public String evaluate(Match obj) {
					return AbstractLexicalUnit.unescapeMatch(obj);
				}
			});
		}

		return new StaticUnit(previous, string);
	}

	private static String unescapeMatch(Match obj) {
		String val = obj.toString();
		// A match is exactly two characters, so dropping the first keeps the escaped character.
		return StringHelper.substring(val, 1);
	}

	/**
	 * Unlinks every unit reachable forward from unit, so each list entry stands alone. The next
	 * unit is read before the links are cleared. unit must not be null, since the do-while reads
	 * it once.
	 */
	public static IGenericList<LexicalUnit> toList(LexicalUnit unit) {
		IGenericList<LexicalUnit> list = new List<LexicalUnit>();
		do {
			LexicalUnit v = unit;
			unit = unit.getNext();
			AbstractLexicalUnit u = (AbstractLexicalUnit) v;
			if (u.previous != null) {
				((AbstractLexicalUnit) u.previous).next = null;
				u.previous = null;
			}

			if (u.next != null) {
				((AbstractLexicalUnit) u.next).previous = null;
				u.next = null;
			}

			list.addItem(v);
		} while (unit != null);
		return list;
	}

	/**
	 * Links the units in enumeration order and returns the last one; getFirst reaches the head. At
	 * least one unit is required because the first next() is not guarded.
	 */
	public static LexicalUnit linkAll(IGenericEnumerable<LexicalUnit> units) {
		IGenericEnumerator<LexicalUnit> en = units.iterator();
		en.hasNext();
		AbstractLexicalUnit prev = ((AbstractLexicalUnit) en.next());
		while (en.hasNext()) {
			LexicalUnit lu = en.next();
			AbstractLexicalUnit u = (AbstractLexicalUnit) lu;
			u.previous = prev;
			prev.next = u;
			prev = u;
		}
		return prev;
	}
}
