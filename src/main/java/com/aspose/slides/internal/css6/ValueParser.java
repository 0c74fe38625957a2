/*
 * Parses a standalone CSS value string into a UnitValue. parse lexes the string and turns the
 * first token into a lexical unit through parseToken and the AbstractLexicalUnit factories. It
 * then maps the unit's type code to a UnitValue unit code. Only the first token is read, so later
 * input is ignored.
 */
package com.aspose.slides.internal.css6;

import com.aspose.slides.internal.input.InputBuffer;
import com.aspose.slides.internal.input.ParseError;
import com.aspose.slides.internal.io2.StringReader;
import com.aspose.slides.internal.lexer.InputReader;
import com.aspose.slides.internal.lexer.Lexer;
import com.aspose.slides.internal.tokens.LexerToken;
import com.aspose.slides.internal.css5.UnitValue;
import com.aspose.slides.internal.styles.IdentifiedItem;

public class ValueParser {
	public final IdentifiedItem parse(String value) {
		Lexer tokenizer = new Lexer(new InputBuffer(new InputReader(
				new StringReader(value))));
		try {
			LexerToken token = tokenizer.nextToken();
			LexicalUnit unit = parseToken(token);
			// Type 13 is an integer read with getInt; types 14 to 23 are floats, each paired with
			// its unit code; any other type throws an unsupported-unit error.
			switch (unit.getType()) {
			case 13:
				return new UnitValue(unit.getInt(), (short) 1);
			case 14:
				return new UnitValue(unit.getFloat(), (short) 1);
			case 15:
				return new UnitValue(unit.getFloat(), (short) 3);
			case 16:
				return new UnitValue(unit.getFloat(), (short) 4);
			case 17:
				return new UnitValue(unit.getFloat(), (short) 5);
			case 18:
				return new UnitValue(unit.getFloat(), (short) 8);
			case 19:
				return new UnitValue(unit.getFloat(), (short) 6);
			case 20:
				return new UnitValue(unit.getFloat(), (short) 7);
			case 21:
				return new UnitValue(unit.getFloat(), (short) 9);
			case 22:
				return new UnitValue(unit.getFloat(), (short) 10);
			case 23:
				return new UnitValue(unit.getFloat(), (short) 2);
			default:
				throw CssUtils.unsupportedUnit(unit.getType());
			}
		}

		catch (ParseError e) {
			// Lexer parse errors become CssException with the same message and the original as
			// cause.
			throw new CssException(e.getMessage(), e);
		}

	}

	private LexicalUnit parseToken(LexerToken token) {
		LexicalUnit result = null;
		switch (token.getKind()) {
		case 67:
		case 68:
		case 69: {
			result = AbstractLexicalUnit.parseNumber(null, token);
			break;
		}

		case 44: {
			result = AbstractLexicalUnit.ofIdentifier(null, token.getText());
			break;
		}

		case 53: {
			result = AbstractLexicalUnit.ofString(null, token.getText());
			break;
		}

		default: {
			// For kind 0 the token text itself becomes the exception message; other unhandled
			// kinds get an invalid-token error naming kind and text.
			if (token.getKind() == 0) {
				throw new CssException(token.getText());
			}

			throw CssUtils.invalidTokenText(token.getKind(),
					token.getText());
		}

		}
		return result;
	}
}
