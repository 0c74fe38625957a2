/*
 * Tokenises an XPath expression one token at a time. The constructor loads the first character and
 * then the first token. Each nextToken call skips whitespace, classifies the current character and
 * sets tokenType, plus name, prefix, stringValue, numberValue or isFunctionCall where relevant;
 * the getters expose these until the next call. While characters remain, position sits one index
 * past currentChar, and the read helpers rely on this to find where a token starts. End of input
 * sets currentChar to 0, and malformed input raises XPathException.
 */
package com.aspose.slides.internal.xpath;

import com.aspose.slides.exceptions.XPathException;
import com.aspose.slides.internal.calendar.CultureInfo;
import com.aspose.slides.ms.System.ByteBoxing;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlCharType;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public final class XPathLexer {
	private String query;
	private int position;
	private int tokenType;
	private char currentChar;
	private String name;
	private String prefix;
	private String stringValue;
	/**
	 * Value fields are not cleared between tokens, so a getter can return data left over from an
	 * earlier token.
	 */
	private double numberValue = Double.NaN;
	private boolean isFunctionCall;
	private XmlCharType charClassifier = XmlCharType.getInstance().getDefault();


	public XPathLexer(String query)
	{
	    // A null query is rejected at once; the message is formatted with an empty string.
	    if (query == null)
	        throw XPathException.create("'{0}' is an invalid expression.", StringHelper.EMPTY);
	    this.query = query;
	    // advance must run first so that currentChar holds the first character when nextToken
	    // reads it.
	    this.advance();
	    this.nextToken();
	}

	public final String getQuery()
	{
	    return this.query;
	}

	private char getCurrentChar()
	{
	    return this.currentChar;
	}

	private boolean advance()
	{
	    if (this.position < this.query.length())
	    {
	        // The post-increment leaves position one past the character just loaded.
	        this.currentChar = this.query.charAt(this.position++);
	        return true;
	    }
	    // At the end of input, position is left at the query length and 0 becomes the end marker.
	    this.currentChar = 0;
	    return false;
	}

	public final int getTokenType()
	{
	    return this.tokenType;
	}

	public final String getName()
	{
	    return this.name;
	}

	public final String getPrefix()
	{
	    return this.prefix;
	}

	public final String getStringValue()
	{
	    return this.stringValue;
	}

	public final double getNumberValue()
	{
	    return this.numberValue;
	}

	public final boolean isFunctionCall()
	{
	    return this.isFunctionCall;
	}

	private void skipWhitespace()
	{
	    // The loop stops at the first non-whitespace character or at the end of input, where
	    // currentChar is 0.
	    while (this.charClassifier.isWhitespace(this.getCurrentChar()) && this.advance())
	    {
	        // DO NOTHING
	    }
	}

	public final boolean nextToken()
	{
	    // token types are character codes: the token's own character or a mnemonic letter
	    this.skipWhitespace();
	    switch (this.getCurrentChar())
	    {
	        case 0:
	            // This is the only path that returns false, so callers can loop on nextToken until
	            // it fails.
	            this.tokenType = 69;
	            return false;
	        case '!':
	            this.tokenType = 33;
	            this.advance();
	            if (this.getCurrentChar() == '=')
	            {
	                // A lone '!' stays token 33, while '!=' becomes token 78 and consumes both
	                // characters.
	                this.tokenType = 78;
	                this.advance();
	            }
	            break;
	        case '"':
	        case '\'':
	            // The opening quote character is passed to readLiteral, which stops only at the
	            // same character, so "it's" can be written inside double quotes.
	            this.tokenType = 115;
	            this.stringValue = this.readLiteral();
	            break;
	        case '#':
	        case '$':
	        case '(':
	        case ')':
	        case '*':
	        case '+':
	        case ',':
	        case '-':
	        case '=':
	        case '@':
	        case '[':
	        case ']':
	        case '|':
	            // Each of these characters becomes its own code as the token type, so '(' gives 40
	            // and '|' gives 124.
	            this.tokenType = ByteBoxing.toInt(this.getCurrentChar(), CultureInfo.getInvariantCulture());
	            this.advance();
	            break;
	        case '.':
	            this.tokenType = 46;
	            this.advance();
	            // A lone '.' is 46 and '..' is 68. A '.' followed by a digit, as in ".5", becomes
	            // number token 100 with the value 0.5.
	            if (this.getCurrentChar() == '.')
	            {
	                this.tokenType = 68;
	                this.advance();
	            }
	            else if (XmlCharType.isDigit(this.getCurrentChar()))
	            {
	                this.tokenType = 100;
	                this.numberValue = this.readNumberAfterDot();
	            }
	            break;
	        case '/':
	            this.tokenType = 47;
	            this.advance();
	            // '/' stays token 47, while '//' becomes token 83.
	            if (this.getCurrentChar() == '/')
	            {
	                this.tokenType = 83;
	                this.advance();
	            }
	            break;
	        case '<':
	            this.tokenType = 60;
	            this.advance();
	            if (this.getCurrentChar() == '=')
	            {
	                this.tokenType = 76;
	                this.advance();
	            }
	            break;
	        case '>':
	            this.tokenType = 62;
	            this.advance();
	            if (this.getCurrentChar() == '=')
	            {
	                this.tokenType = 71;
	                this.advance();
	            }
	            break;
	        default:
	            // A leading digit starts a number, read as digits with an optional fraction;
	            // "3.25" gives 3.25.
	            if (XmlCharType.isDigit(this.getCurrentChar()))
	            {
	                this.tokenType = 100;
	                this.numberValue = this.readNumber();
	            }
	            else if (this.charClassifier.isNameStartChar(this.getCurrentChar()))
	            {
	                this.tokenType = 110;
	                this.name = this.readName();
	                // prefix is reset for every name token, so an unprefixed name never keeps an
	                // earlier prefix.
	                this.prefix = StringHelper.EMPTY;
	                // A colon right after the name either begins '::', which gives axis token 97
	                // with the axis in name, or makes the name a prefix. For example, "x:y" gives
	                // prefix x and name y, and "x:*" gives name "*".
	                if (this.getCurrentChar() == ':')
	                {
	                    this.advance();
	                    if (this.getCurrentChar() == ':')
	                    {
	                        this.advance();
	                        this.tokenType = 97;
	                    }
	                    else
	                    {
	                        this.prefix = this.name;
	                        if (this.getCurrentChar() == '*')
	                        {
	                            this.advance();
	                            this.name = "*";
	                        }
	                        else if (this.charClassifier.isNameStartChar(this.getCurrentChar()))
	                        {
	                            this.name = this.readName();
	                        }
	                        else
	                            throw XPathException.create("'{0}' has an invalid qualified name.", this.getQuery());
	                    }
	                }
	                else
	                {
	                    // whitespace is allowed between a name and the '::' axis separator
	                    this.skipWhitespace();
	                    // Whitespace is skipped before the '::' check, so "child ::" is still an
	                    // axis token; a single ':' after the whitespace is an error.
	                    if (this.getCurrentChar() == ':')
	                    {
	                        this.advance();
	                        if (this.getCurrentChar() == ':')
	                        {
	                            this.advance();
	                            this.tokenType = 97;
	                        }
	                        else
	                            throw XPathException.create("'{0}' has an invalid qualified name.", this.getQuery());
	                    }
	                }
	                this.skipWhitespace();
	                // The look-ahead also skips whitespace, so "count (" counts as a function
	                // call; the '(' itself is left for the next token.
	                this.isFunctionCall = (this.getCurrentChar() == '(');
	            }
	            else
	                throw XPathException.create("'{0}' has an invalid token.", this.getQuery());
	            break;
	    }
	    return true;
	}

	private double readNumber()
	{
	    int len = 0;
	    // currentChar is the first digit, so position - 1 is its index, and len counts every
	    // character consumed. "12.5" gives start 0 and len 4.
	    int start = this.position - 1;
	    while (XmlCharType.isDigit(this.getCurrentChar()))
	    {
	        this.advance();
	        len++;
	    }
	    if (this.getCurrentChar() == '.')
	    {
	        this.advance();
	        len++;
	        while (XmlCharType.isDigit(this.getCurrentChar()))
	        {
	            this.advance();
	            len++;
	        }
	    }
	    return XmlValueConverter.toDouble(StringHelper.substring(this.query, start, len));
	}

	private double readNumberAfterDot()
	{
	    int len = 1;
	    // The dot has already been consumed and currentChar is the first digit, so position - 2 is
	    // the dot's index and len starts at 1 to include it. ".25" gives the substring ".25" with
	    // len 3.
	    int start = this.position - 2;
	    while (XmlCharType.isDigit(this.getCurrentChar()))
	    {
	        this.advance();
	        len++;
	    }
	    return XmlValueConverter.toDouble(StringHelper.substring(this.query, start, len));
	}

	private String readLiteral()
	{
	    char litteralType = this.getCurrentChar();
	    int len = 0;
	    this.advance();
	    // After the opening quote is skipped, position - 1 is the index of the first character
	    // inside the literal. For "''" the loop never runs and the result is an empty string.
	    int start = this.position - 1;
	    while (this.getCurrentChar() != litteralType)
	    {
	        // Each successful advance adds one character to the literal. Running out of input
	        // before the matching quote throws, which covers a query made only of "'".
	        if (this.advance())
	            len++;
	        else
	            throw XPathException.create("This is an unclosed string.");
	    }
	    // Steps past the closing quote so that the next token starts after it.
	    this.advance();
	    return StringHelper.substring(this.query, start, len);
	}

	private String readName()
	{
	    int len = 0;
	    // currentChar already holds the name's first character. "para[1]" reads "para" with len 4
	    // and stops at '[', which is not a name character.
	    int start = this.position - 1;
	    while (this.charClassifier.isNameChar(this.getCurrentChar()))
	    {
	        this.advance();
	        len++;
	    }
	    return StringHelper.substring(this.query, start, len);
	}
}
