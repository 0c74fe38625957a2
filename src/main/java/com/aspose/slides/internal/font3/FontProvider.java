/*
 * Builds FontMetrics2 objects from a name, size and style by resolving a FontFile through
 * loadFace, which subclasses supply; resolveFace ignores the index unless a subclass overrides it,
 * and createFont passes none.
 */
package com.aspose.slides.internal.font3;

import com.aspose.slides.internal.drawingtext.FontMetrics2;

public abstract class FontProvider {
  public final FontMetrics2 createFont(String name, float emSize, int style) {
    return createFontInstance(name, emSize, style, null);
  }

  public final FontMetrics2 createFontInstance(String name, float emSize, int style, String index) {
    return new FontMetrics2(emSize, style, resolveFace(name, style, index));
  }

  public FontFile resolveFace(String name, int style, String index) {
    return loadFace(name, style);
  }

  public abstract FontFile loadFace(String name, int style);
}
