/*
 * Maps fixed names to localizable ones and resolves names through flags first, then the mapping; a
 * name found in neither resolves to itself.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.zlib.FormatReader;
import com.aspose.slides.internal.xmlnames.NameNormalizer;

class NameMapping {
  Dictionary<String, String> localized;
  Dictionary<String, Boolean> flags;
  boolean useDefaults = false;
  int mode = 0;
  PptxOptions pptxOptions;
  int version = 1038;
  private final FormatReader context;

  public NameMapping(FormatReader context, PptxOptions options) {
    this.context = context;
    localized = new Dictionary<String, String>();
    flags = new Dictionary<String, Boolean>();

    pptxOptions = options != null ? options.copy() : new PptxOptions();
  }

  /**
   * Stores the pair both as given and in normalized form, so a normalized lookup also finds it.
   */
  public final void addMapping(String fixed, String localizable) {
    localized.set_Item(fixed, localizable);
    localized.set_Item(NameNormalizer.normalize(fixed), NameNormalizer.normalize(localizable));
  }

  /**
   * A name flagged false resolves to null, one flagged true to itself, even when it also has a
   * mapping.
   */
  public final String resolve(String value) {
    if (flags.containsKey(value)) {
      return flags.get_Item(value) ? value : null;
    } else if (localized.containsKey(value)) {
      return localized.get_Item(value);
    } else {
      return value;
    }
  }

  final FormatReader getContext() {
    return context;
  }
}
