package com.aspose.slides.internal.icc;

/**
 * One entry of a profile's tag table with its data, which is read the first time it is looked
 * up.
 */
class IccTag {
  private final IccTagEntry entry;
  private com.aspose.slides.internal.icctags.IccTag data;

  public IccTag(IccTagEntry entry) {
    this.entry = entry;
  }

  public final IccTagEntry getEntry() {
    return entry;
  }

  /**
   * The tag data, null until it is loaded.
   */
  public final com.aspose.slides.internal.icctags.IccTag getData() {
    return data;
  }

  public final void setData(com.aspose.slides.internal.icctags.IccTag value) {
    data = value;
  }
}
