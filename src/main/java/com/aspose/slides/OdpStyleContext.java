/*
 * Holds the state used while loading one block of ODP automatic styles. It keeps the presentation
 * load context, the current slide placeholder context, and name-keyed shape and paragraph maps
 * that callers fill. On construction it scans the automatic-styles element once, feeding each item
 * to the inherited style and list-style dictionaries.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.odf.AutomaticStylesElement;
import com.aspose.slides.internal.odf.ListStyle;
import com.aspose.slides.internal.odf.NamedValue;
import com.aspose.slides.internal.odf.StyleElement;

class OdpStyleContext extends OdpContextBase {

  private final PresentationLoadContext presentationContext;
  private final AutomaticStylesElement styleSource;

  public final PresentationLoadContext getPresentationContext() {
    return presentationContext;
  }

  /**
   * Returns the load context's current source at the time of the call, not a value captured at
   * construction.
   */
  public final OdpStyles getDocumentInfo() {
    return presentationContext.getCurrentSource();
  }

  private SlidePlaceholderContext slideContext;

  public final SlidePlaceholderContext getSlideContext() {
    return slideContext;
  }

  public final void setSlideContext(SlidePlaceholderContext value) {
    slideContext = value;
  }

  private final Dictionary<String, Shape> shapesByName = new Dictionary<String, Shape>();

  public final Dictionary<String, Shape> getShapesByName() {
    return shapesByName;
  }

  private final Dictionary<String, Paragraph> paragraphsByName = new Dictionary<String, Paragraph>();

  public final Dictionary<String, Paragraph> getParagraphsByName() {
    return paragraphsByName;
  }

  public OdpStyleContext(PresentationLoadContext presentationContext, AutomaticStylesElement styles) {
    this.presentationContext = presentationContext;
    styleSource = styles;
    // Runs in the constructor, so both style dictionaries are filled before any getter on this
    // context is used.
    collectStyles();
  }

  private void collectStyles() {
    for (NamedValue item : styleSource.getItems()) {
      // Each item is passed to both helper calls: one for the "style" element keyed by getName,
      // and one for "list-style" keyed by getStyleName.
      OdpHelpers.addNamedObjectToDictionary(StyleElement.class, getStyles(), "style",
              item, new OdpHelpers.GetPropertyDelegate() {
                public String getKey(StyleElement styleElement) {
                  return styleElement.getName();
                }

                @Override
                public String invoke(Object o) {
                  return getKey((StyleElement) o);
                }
              });
      OdpHelpers.addNamedObjectToDictionary(ListStyle.class, getListStyles(), "list-style",
              item, new OdpHelpers.GetPropertyDelegate() {
                public String getKey(ListStyle listStyle) {
                  return listStyle.getStyleName();
                }

                @Override
                public String invoke(Object o) {
                  return getKey((ListStyle) o);
                }
              });
    }
  }

}
