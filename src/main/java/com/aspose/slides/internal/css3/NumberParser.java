/*
 * Reads numbers separated by whitespace or commas from a string, one value per call. parseFloat
 * runs a character-class state machine from pos. When a character's class is lower than the
 * current state, the text from tokenStart up to that character goes to FloatHelper. parseBoolean
 * reads single 0 or 1 flags from the same position. Both share pos, state and valid, so a flag
 * read only works while state is 1, and once valid is false every later call fails.
 */
package com.aspose.slides.internal.css3;

import com.aspose.slides.internal.calendar.CultureInfo;
import com.aspose.slides.ms.System.CharClass;
import com.aspose.slides.ms.System.FloatHelper;
import com.aspose.slides.ms.System.StringHelper;

public class NumberParser
{
	private String text;
	private int tokenStart = 0;	
	/**
	 * States double as character classes: 1 separator or start, 2 sign, 3 integer digit, 4 point,
	 * 5 fraction digit, 6 exponent mark, 7 exponent sign, 8 exponent digit, 0 invalid.
	 */
	private int state = 1;
	private int tokenType = 1;	
	private int pos = 0;
	private boolean valid = true;

	public NumberParser(String text)
	{
		this.text = text;
		if (StringHelper.isNullOrEmpty(text))
			valid = false;
		// Only one leading whitespace character is skipped here; the parse loops skip further
		// separators themselves.
		if (valid && CharClass.isWhitespace(text.charAt(0)))
			pos += 1;
	}

	public final boolean isInvalid()
	{
		return !valid;
	}

	/**
	 * Records the outcome and steps past the character that decided it, so every return moves the
	 * position forward.
	 */
	private boolean setValid(boolean value)
	{
		valid = value;
		pos++;
		return value;
	}

	public final boolean parseBoolean()
	{
		while (valid && pos < text.length())
		{
			switch (state)
			{
				case 1:
				{
					if (isSeparator(text.charAt(pos)))
					{
						tokenType = 1;
						pos += 1;
						continue;
					}

					// Example: "1 0" yields true and then false, and each call consumes the digit
					// it read.
					if (text.charAt(pos) == '0')
					{
						tokenType = 1;
						tokenStart = pos + 1;

						setValid(true);
						return false;
					}
					else if (text.charAt(pos) == '1')
					{
						tokenType = 1;
						tokenStart = pos + 1;

						return setValid(true);
					}
					else
					{
						return setValid(false);
					}
				}
				// Any state other than 1, left by a parseFloat that stopped inside a number, makes
				// the flag read fail.
				default:
					return setValid(false);
			}
		}

		return setValid(false);
	}

	/* 
	 Grammatic structure:

	 -?(d|d\.d?|\.d|d\.dE[+|-]d)
	*/
	public final float parseFloat()
	{
		while (valid && pos < text.length())
		{
			switch (state)
			{
				case 1:
				{
					if (CharClass.isDigit(text.charAt(pos))) 	
						tokenType = 3;
					else if (isSeparator(text.charAt(pos)))
						tokenType = 1;
					else
						switch (text.charAt(pos))
						{
							case '-':
							case '+':
								tokenType = 2;
								break;
							case '.':
								tokenType = 4;
								break;
							default:
								tokenType = 0;
							break;
						}
				}
				break;
				case 2:
				{					
					if (CharClass.isDigit(text.charAt(pos)))
						tokenType = 3;
					else if (text.charAt(pos) == '.')
						tokenType = 4;
					else
						tokenType = 0;
				}
				break;
				case 3:
				{
					if (CharClass.isDigit(text.charAt(pos)))
						tokenType = 3;
					else if (isSeparator(text.charAt(pos)))
						tokenType = 1;
					else
						switch (text.charAt(pos))
						{
							case '-':
							case '+':
								tokenType = 2;
								break;
							case '.':
								tokenType = 4;
								break;
							case 'e':
							case 'E':
								tokenType = 6;
								break;
							default:
								tokenType = 0;
								break;
						}
				}
				break;
				case 4:
				{
					if (CharClass.isDigit(text.charAt(pos))) 
						tokenType = 5;
					else if (isSeparator(text.charAt(pos)))
						tokenType = 1;
					else
						switch (text.charAt(pos))
						{														
							case '-':
							case '+':
								tokenType = 2;
								break;
							case 'e':
							case 'E':
								tokenType = 6;
								break;
							default:
								tokenType = 0;
								break;
						}           			
				}			
				break;
				case 5:
				{
					if (CharClass.isDigit(text.charAt(pos)))
						tokenType = 5;
					else if (isSeparator(text.charAt(pos)))
						tokenType = 1;
					else
						switch (text.charAt(pos))
						{
							case '-':
							case '+':
								tokenType = 2;
								break;
							case '.':
								tokenType = 4;
								break;
							case 'e':
							case 'E':
								tokenType = 6;
								break;
							default:
								tokenType = 0;
								break;
						}
				}
				break;
				case 6:
				{
					if (CharClass.isDigit(text.charAt(pos)))
						tokenType = 8;
					else if (isSeparator(text.charAt(pos)))
						tokenType = 0;
					else
						switch (text.charAt(pos))
						{
							case '-':
							case '+':
								tokenType = 7;
								break;
							default:
								tokenType = 0;
								break;
						}
				}
				break;
				case 7:
				{
					if (CharClass.isDigit(text.charAt(pos)))
						tokenType = 8;
					else
						tokenType = 0;
				}
				break;
				case 8:
				{
					if (CharClass.isDigit(text.charAt(pos)))
						tokenType = 8;
					else if (isSeparator(text.charAt(pos)))
						tokenType = 1;
					else
						switch (text.charAt(pos))
						{
							case '-':
							case '+':
								tokenType = 2;
								break;
							case '.':
								tokenType = 4;
								break;
							default:
								tokenType = 0;
								break;
						}
				}
				break;
			}

			// A lower class ends the number. In "1-2" the '-' (class 2) after a digit (state 3)
			// returns 1 and becomes the start of the next token, so the next call returns -2.
			// Likewise "1.5.5" gives 1.5 and then .5.
			if (tokenType < state)
			{
				float value = FloatHelper.parseStyleRadix
				(
					StringHelper.substring(text, tokenStart, pos - tokenStart), 
					167, 
					CultureInfo.getInvariantCulture()
				);

				tokenStart = pos;
				state = tokenType;

				setValid(true);
				return value;
			}
			else if (tokenType != state && state == 1)
				tokenStart = pos;

			if (tokenType == 0)
			{
				setValid(false);
				return -Float.MAX_VALUE;
			}

			state = tokenType;
			pos += 1;
		}

		// Text that ends inside a number is parsed from tokenStart to the end; tokenStart then
		// moves to the end, so the following call reports failure.
		if (state != 1 && valid && tokenStart < text.length())
		{           
			float value = FloatHelper.parseStyleRadix
			(
				StringHelper.substring(text, tokenStart, text.length() - tokenStart), 
				167, 
				CultureInfo.getInvariantCulture()
			);
 	
			tokenStart = text.length();

			setValid(true);
			return value;
		}

		// -Float.MAX_VALUE is the failure result, which callers tell apart through isInvalid.
		setValid(false);
		return -Float.MAX_VALUE;
	}

	private static boolean isSeparator(char ch)
	{			
    	// Whitespace and commas both separate values, so "1,2 3" gives three numbers.
    	switch (ch)
		{
    		case ' ':
    		case '\r':
    		case '\n':
    		case '\t':
    		case ',':
        		return true;
    		default:
    			return false;
		}
	}
}
