/*
 * Encoder fallback that throws instead of substituting. An unmappable char or surrogate pair
 * raises InvalidSurrogateException naming the code and its index, so the buffer never has pending
 * or remaining chars.
 */
package com.aspose.slides.internal.encoding;

import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.ms.System.CharClass;

public final class EncoderExceptionFallback extends EncoderFallbackBuffer
{
  @Override
  public boolean fallbackChar(char unknownChar, int index) {
    throw new InvalidSurrogateException(ResourceStrings.format("Unable to translate Unicode character \\\\u{0:X4} at index {1} to specified code page.", new Object[] { Integer.valueOf(unknownChar), Integer.valueOf(index) }), unknownChar, index);
  }

  @Override
  public boolean fallbackSurrogate(char charUnknownHigh, char charUnknownLow, int index)
  {
    // Both halves are validated first, so a malformed pair gives ArgumentOutOfRangeException with
    // the allowed range instead of the translation error.
    if (!CharClass.isHighSurrogate(charUnknownHigh)) {
      throw new ArgumentOutOfRangeException("charUnknownHigh", ResourceStrings.format("Valid values are between {0} and {1}, inclusive.", new Object[] { Integer.valueOf(55296), Integer.valueOf(56319) }));
    }
    if (!CharClass.isLowSurrogate(charUnknownLow)) {
      throw new ArgumentOutOfRangeException("charUnknownLow", ResourceStrings.format("Valid values are between {0} and {1}, inclusive.", new Object[] { Integer.valueOf(56320), Integer.valueOf(57343) }));
    }
    // The pair is combined into one code point so that the message shows the full character, not
    // its two halves.
    int unicode = CharClass.toCodePoint(charUnknownHigh, charUnknownLow);
    throw new InvalidSurrogateException(ResourceStrings.format("Unable to translate Unicode character \\\\u{0:X4} at index {1} to specified code page.", new Object[] { Integer.valueOf(unicode), Integer.valueOf(index) }), charUnknownHigh, charUnknownLow, index);
  }

  @Override
  public char getNextChar() {
    return '\000';
  }

  @Override
  public boolean hasPendingChars()
  {
    return false;
  }

  @Override
  public int getRemaining() {
    return 0;
  }
}
