/*
 * Abstract char-to-byte encoder whose subclasses supply getByteCount and getBytes. The methods
 * here build on those two to reset state, to copy through temporary arrays, and to convert into a
 * bounded byte buffer. The fallback buffer is created lazily, either from the decoder fallback or
 * from the shared replacement fallback, and convert reads its remaining count to decide whether a
 * conversion completed.
 */
package com.aspose.slides.internal.encoding;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;

public abstract class Encoder
{
  public DecoderFallback decoderFallback = null;
  public EncoderFallbackBuffer encoderFallback = null;

  protected Encoder()
  {
  }

  public final DecoderFallback getDecoderFallback()
  {
    return this.decoderFallback;
  }

  /**
   * The buffer is created on the first call and cached, so a later change to decoderFallback does
   * not replace a buffer that already exists.
   */
  public final EncoderFallbackBuffer getEncoderFallback()
  {
    if (this.encoderFallback == null)
    {
      if (this.decoderFallback != null) {
        this.encoderFallback = this.decoderFallback.createFallback();
      }
      else {
        this.encoderFallback = DecoderFallback.getReplacement().createFallback();
      }
    }
    return this.encoderFallback;
  }

  public final boolean hasEncoderFallback() {
    return this.encoderFallback != null;
  }

  public void reset() {
    char[] charArray = new char[0];
    // Encodes an empty input with flush set, so a subclass can emit whatever it still holds; the
    // array is sized by getByteCount for that same call.
    getBytes(charArray, 0, 0, new byte[getByteCount(charArray, 0, 0, true)], 0, true);
    if (this.encoderFallback != null)
      this.encoderFallback.drain();
  }

  public abstract int getByteCount(char[] chars, int charIndex, int charCount, boolean flush);

  public abstract int getBytes(char[] chars, int charIndex, int charCount, byte[] bytes, int byteIndex, boolean flush);

  public int getBytesChecked(char[] chars, int charIdx, int charCount, byte[] bytes, int byteIdx, int byteCount, boolean flush)
  {
    if ((bytes == null) || (chars == null)) {
      throw new ArgumentNullException(bytes == null ? "bytes" : "chars", "Array cannot be null.");
    }
    if ((charCount < 0) || (byteCount < 0)) {
      throw new ArgumentOutOfRangeException(charCount < 0 ? "charCount" : "byteCount", "Non-negative number required.");
    }
    // Copies the requested slice so that getBytes always sees it starting at index 0; a slice
    // outside chars fails here with an array index error.
    char[] tmpChars = new char[charCount];
    for (int i = 0; i < charCount; i++)
      tmpChars[i] = chars[(i + charIdx)];
    byte[] tmpBytes = new byte[byteCount];
    int bytesWritten = getBytes(tmpChars, 0, charCount, tmpBytes, 0, flush);
    // Only the bytes that getBytes reports, capped at byteCount, are copied back into bytes
    // starting at byteIdx.
    if (bytesWritten < byteCount)
      byteCount = bytesWritten;
    for (int i = 0; i < byteCount; i++)
      bytes[(i + byteIdx)] = tmpBytes[i];
    return byteCount;
  }

  public void convert(char[] chars, int charIdx, int charCount, byte[] bytes, int byteIndex, int byteCount, boolean flush, int[] charsUsed, int[] bytesUsed, boolean[] completed)
  {
    if ((bytes == null) || (chars == null)) {
      throw new ArgumentNullException(bytes == null ? "bytes" : "chars", "Array cannot be null.");
    }
    if ((charCount < 0) || (byteCount < 0)) {
      throw new ArgumentOutOfRangeException(charCount < 0 ? "charCount" : "byteCount", "Non-negative number required.");
    }
    if ((chars == null) || (bytes == null)) {
      throw new ArgumentNullException(chars == null ? "chars" : "bytes", "Array cannot be null.");
    }
    if ((charIdx < 0) || (charCount < 0)) {
      throw new ArgumentOutOfRangeException(charIdx < 0 ? "charIndex" : "charCount", "Non-negative number required.");
    }
    if ((byteIndex < 0) || (byteCount < 0)) {
      throw new ArgumentOutOfRangeException(byteIndex < 0 ? "byteIndex" : "byteCount", "Non-negative number required.");
    }
    if (chars.length - charIdx < charCount) {
      throw new ArgumentOutOfRangeException("chars", "Index and count must refer to a location within the buffer.");
    }
    if (bytes.length - byteIndex < byteCount) {
      throw new ArgumentOutOfRangeException("bytes", "Index and count must refer to a location within the buffer.");
    }
    // Halve the number of chars until their encoded form fits into the byte buffer.
    charsUsed[0] = charCount;
    // For example, with 10 chars at 3 bytes each and byteCount 12, the loop tries 10, then 5, then
    // 2 chars, which fit in 6 bytes. flush is cleared after the first miss because the input is
    // then no longer complete.
    while (charsUsed[0] > 0) {
      if (getByteCount(chars, charIdx, charsUsed[0], flush) <= byteCount) {
        bytesUsed[0] = getBytes(chars, charIdx, charsUsed[0], bytes, byteIndex, flush);
        // Completed only when every char was consumed and the fallback buffer has nothing pending.
        completed[0] = ((charsUsed[0] == charCount) && ((this.encoderFallback == null) || (this.encoderFallback.getRemaining() == 0)));
        return;
      }
      flush = false;
      charsUsed[0] /= 2;
    }
    // Reached when not even one char fits, or when charCount is 0.
    throw new ArgumentException("Conversion buffer overflow.");
  }
}
