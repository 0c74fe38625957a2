/*
 * Argument exception that records the offending character data and its position. One constructor
 * stores a single unexpected character; the other stores a high/low surrogate pair after checking
 * that each half is in its range.
 */
package com.aspose.slides.internal.encoding;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.ms.System.CharClass;
import com.aspose.slides.ms.System.StructAttribute;

/**
*
* Class InvalidSurrogateException 
* 	
* Thrown for an unexpected character or an invalid surrogate pair.
*/

@StructAttribute
public final class InvalidSurrogateException extends ArgumentException
{
	private char unexpectedChar;
    private char highSurrogate;
    private char lowSurrogate;
    private int index;

	/**
	 * Leaves both surrogate fields at '\0'; only unexpectedChar and index are set.
	 */
	public InvalidSurrogateException(String message, char unexpectedChar, int index)
	{
		super(message);
		this.unexpectedChar = unexpectedChar;
		this.index = index; 
	}

	/**
	 * Throws ArgumentOutOfRangeException before storing anything. For example, the pair (0xDC00,
	 * 0xDC01) fails the first check because 0xDC00 is not a high surrogate.
	 */
	public InvalidSurrogateException(String message, char highSurrogate, char lowSurrogate, int index)
	{
		super(message);
		if (!CharClass.isHighSurrogate(highSurrogate))
			throw new ArgumentOutOfRangeException("charUnknownHigh",
					ResourceStrings.format("Valid values are between {0} and {1}, inclusive.", 
						0xD800, 0xDBFF));
        
		if (!CharClass.isLowSurrogate(lowSurrogate))
			throw new ArgumentOutOfRangeException("CharUnknownLow", 
					ResourceStrings.format("Valid values are between {0} and {1}, inclusive.", 
						0xDC00, 0xDFFF));

		this.highSurrogate = highSurrogate;
		this.lowSurrogate = lowSurrogate;
		this.index = index; 
	}
}
