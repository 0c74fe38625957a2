/*
 * Decoder fallback buffer that never substitutes characters. Any bytes it is given are reported by
 * throwing a DecoderFallbackException whose message lists those bytes and their index, so it
 * yields no output chars and reports zero remaining.
 */
package com.aspose.slides.internal.encoding;

import com.aspose.slides.exceptions.DecoderFallbackException;
import com.aspose.slides.internal.calendar.CultureInfo;
import com.aspose.slides.ms.System.ByteUtils;

public final class DecoderExceptionFallback extends DecoderFallbackBuffer
{
  @Override
  public boolean fallbackBytes(byte[] bytes, int index)
  {
    // The call always throws, so the return below is never reached.
    throwUnknownBytes(bytes, index);
    return true;
  }

  @Override
  public char getNextChar()
  {
    return '\000';
  }

  @Override
  public int getRemaining()
  {
    return 0;
  }

  private void throwUnknownBytes(byte[] bytes, int index)
  {
    MutableString buffer = new MutableString(bytes.length * 3);
    int i = 0;
    // At most 20 bytes go into the message; for example, 25 bytes give 20 bracketed entries in the
    // "X2" format, then " ...".
    while ((i < bytes.length) && (i < 20)) {
      buffer.appendChar('[');
      buffer.appendString(ByteUtils.formatByteWithFormatAndProvider(bytes[i], "X2", CultureInfo.getInvariantCulture()));
      buffer.appendChar(']');
      i++;
    }
    if (i == 20)
      buffer.appendString(" ...");
    throw new DecoderFallbackException(ResourceStrings.format("Unable to translate bytes {0} at index {1} from specified code page to Unicode.", new Object[] { buffer, Integer.valueOf(index) }), bytes, index);
  }
}
