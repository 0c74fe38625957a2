/*
 * Base for encodings, with two lazily created shared instances, a UnicodeEncoding and a
 * ByteEncoding. Each is published through compareAndSet, so concurrent first callers all receive
 * whichever instance was stored first.
 */
package com.aspose.slides.internal.encoding;

import java.util.concurrent.atomic.AtomicReference;

public abstract class Encoding
{
  private static AtomicReference<Encoding> unicode = new AtomicReference<>();
  private static AtomicReference<Encoding> singleByte = new AtomicReference<>();

  public static Encoding getUnicode()
  {
	Encoding u16 = unicode.get();
	// This fast path returns the stored instance without allocating.
	if (u16 != null) {
	  return u16;
	}
    unicode.compareAndSet(null, new UnicodeEncoding());
	u16 = unicode.get();
	if (u16 != null) {
	  return u16;
	}
	return unicode.get();
  }

  public static Encoding getSingleByte()
  {
	Encoding byteValue = singleByte.get();
	if (byteValue != null) {
	  return byteValue;
	}
	singleByte.compareAndSet(null, new ByteEncoding());
	byteValue = singleByte.get();
	if (byteValue != null) {
	  return byteValue;
	}
    return singleByte.get();
  }

  public abstract DecoderFallbackBuffer createDecoder();

  public abstract int getMaxByteCount();
}
