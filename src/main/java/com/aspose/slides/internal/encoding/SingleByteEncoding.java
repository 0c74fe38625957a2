/*
 * Single-byte encoding identified by its Encoding2 key. It creates SingleByteDecoder instances
 * bound to itself, and equality and hashing use only the key's code page.
 */
package com.aspose.slides.internal.encoding;

import com.aspose.slides.internal.xmlnames.TypeCasts;

public final class SingleByteEncoding extends Encoding
{
  public Encoding2 key = null;
  public char[] buffer = null;
  public char replacementChar = '?';

  public SingleByteEncoding(Encoding2 key)
  {
    this.key = key;
  }

  @Override
  public DecoderFallbackBuffer createDecoder()
  {
    return new SingleByteDecoder(this);
  }

  @Override
  public int getMaxByteCount()
  {
    return 1;
  }

  @Override
  public boolean equals(Object value)
  {
    SingleByteEncoding enc = TypeCasts.cast(value, SingleByteEncoding.class);
    if (enc != null) {
      // Instances with distinct keys but the same code page compare equal, which matches hashCode.
      return this.key.getCodePage() == enc.key.getCodePage();
    }
    return false;
  }

  @Override
  public int hashCode()
  {
    return this.key.getCodePage();
  }
}
