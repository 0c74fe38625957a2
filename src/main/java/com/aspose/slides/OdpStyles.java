/*
 * Collects the named style definitions of an ODF presentation into lookup collections that other
 * code reads by name. The constructor passes the styles section, the automatic styles section and
 * the master styles section to three loaders, one for each section. Each loader walks the
 * section's named children and hands each one to an OdpHelpers method, together with the element
 * name it collects, the target collection and a delegate that reads the key from the cast element.
 * The master styles pass also gathers layer sets and a single handout master. The getters then
 * expose the filled collections.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericDictionary;
import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.odf.AutomaticStylesElement;
import com.aspose.slides.internal.odf.DashStyleElement;
import com.aspose.slides.internal.odf.StyleElement2;
import com.aspose.slides.internal.odf.DrawObject;
import com.aspose.slides.internal.odf.DrawPageStyle;
import com.aspose.slides.internal.odf.DrawShapeAttributes;
import com.aspose.slides.internal.odf.GradientElement;
import com.aspose.slides.internal.odf.LayerElement;
import com.aspose.slides.internal.odf.LayerSetElement;
import com.aspose.slides.internal.odf.MasterStylesElement;
import com.aspose.slides.internal.odf.NamedValue;
import com.aspose.slides.internal.odf.ObjectKind;
import com.aspose.slides.internal.odf.OdfTableTemplate;
import com.aspose.slides.internal.odf.ShadowElement;
import com.aspose.slides.internal.odf.StyleElement;
import com.aspose.slides.internal.odf.StylesElement;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.EnumBase;

/**
 * Holds no logic beyond loading: every collection is filled once, during construction, and is only
 * read afterwards through the getters.
 */
class OdpStyles {

    /**
     * Stays null unless the master styles section has a handout-master child whose element casts
     * to DrawPageStyle; only loadMasterStyles assigns it.
     */
    private com.aspose.slides.internal.odf.DrawPageStyle handoutMaster;
    /**
     * Kept as a list, unlike every other collection here, which is keyed by name.
     */
    private final IGenericList<com.aspose.slides.internal.odf.MasterPageStyle> masterPages = new List<com.aspose.slides.internal.odf.MasterPageStyle>();
    private final IGenericDictionary<String, com.aspose.slides.internal.odf.PageLayoutStyle> pageLayouts = new Dictionary<String, com.aspose.slides.internal.odf.PageLayoutStyle>(
            new Dictionary<String, com.aspose.slides.internal.odf.PageLayoutStyle>());
    private final IGenericDictionary<String, com.aspose.slides.internal.odf.StyleElement> styles = new Dictionary<String, StyleElement>(
            new Dictionary<String, StyleElement>());
    /**
     * Keyed by the ObjectKind constant name of each default style's family rather than by a style
     * name, so each family maps to one entry.
     */
    private final IGenericDictionary<String, StyleElement2> defaultStyles = new Dictionary<String, StyleElement2>(
            new Dictionary<String, StyleElement2>());
    private final IGenericDictionary<String, com.aspose.slides.internal.odf.DrawPathElement> markers = new Dictionary<String, com.aspose.slides.internal.odf.DrawPathElement>(
            new Dictionary<String, com.aspose.slides.internal.odf.DrawPathElement>());
    private final IGenericDictionary<String, com.aspose.slides.internal.odf.DashStyleElement> strokeDashes = new Dictionary<String, com.aspose.slides.internal.odf.DashStyleElement>(
            new Dictionary<String, DashStyleElement>());
    private final IGenericDictionary<String, DrawObject> fillImages = new Dictionary<String, DrawObject>(
            new Dictionary<String, DrawObject>());
    /**
     *  GradientElement dictionary.
     */
    private final IGenericDictionary<String, com.aspose.slides.internal.odf.GradientElement> gradients = new Dictionary<String, com.aspose.slides.internal.odf.GradientElement>(
            new Dictionary<String, GradientElement>());
    private final IGenericDictionary<String, com.aspose.slides.internal.odf.DrawShapeAttributes> opacities = new Dictionary<String, com.aspose.slides.internal.odf.DrawShapeAttributes>(
            new Dictionary<String, com.aspose.slides.internal.odf.DrawShapeAttributes>());
    private final IGenericDictionary<String, com.aspose.slides.internal.odf.ShadowElement> hatches = new Dictionary<String, com.aspose.slides.internal.odf.ShadowElement>(
            new Dictionary<String, com.aspose.slides.internal.odf.ShadowElement>());
    private final IGenericDictionary<String, com.aspose.slides.internal.odf.PlaceholderStyle> presentationPageLayouts = new Dictionary<String, com.aspose.slides.internal.odf.PlaceholderStyle>(
            new Dictionary<String, com.aspose.slides.internal.odf.PlaceholderStyle>());
    /**
     * Filled from the layers inside layer-set children, keyed by draw name, with the first layer
     * of a given name kept.
     */
    private final IGenericDictionary<String, LayerElement> layerSets = new Dictionary<String, LayerElement>(
            new Dictionary<String, LayerElement>());
    /**
     * Keyed by the template's table name, or by its style name when the table name is null.
     */
    private final IGenericDictionary<String, OdfTableTemplate> tableTemplates = new Dictionary<String, OdfTableTemplate>(
            new Dictionary<String, OdfTableTemplate>());

    /**
     * Each section is optional: a null argument skips its loader, leaving that loader's
     * collections empty and, for the master styles, the handout master null. The three loaders
     * fill separate collections, so none of them overwrites another's results.
     */
    public OdpStyles(StylesElement stylesElement, AutomaticStylesElement automaticStylesElement,
                     MasterStylesElement masterStylesElement) {
        if (stylesElement != null) {
            loadStyles(stylesElement);
        }
        if (automaticStylesElement != null) {
            loadPageLayouts(automaticStylesElement);
        }
        if (masterStylesElement != null) {
            loadMasterStyles(masterStylesElement);
        }
    }

    /**
     * The getters return the backing collections themselves, so a change made through one getter
     * is seen by every later reader of the same instance.
     */
    public final IGenericDictionary<String, com.aspose.slides.internal.odf.PageLayoutStyle> getPageLayouts() {
        return pageLayouts;
    }

    public final IGenericDictionary<String, com.aspose.slides.internal.odf.DrawPathElement> getMarkers() {
        return markers;
    }

    public final IGenericDictionary<String, StyleElement2> getDefaultStyles() {
        return defaultStyles;
    }

    public final IGenericDictionary<String, com.aspose.slides.internal.odf.DashStyleElement> getStrokeDashes() {
        return strokeDashes;
    }

    public final IGenericDictionary<String, DrawObject> getFillImages() {
        return fillImages;
    }

    public final IGenericDictionary<String, com.aspose.slides.internal.odf.GradientElement> getGradients() {
        return gradients;
    }

    public final IGenericDictionary<String, com.aspose.slides.internal.odf.DrawShapeAttributes> getOpacities() {
        return opacities;
    }

    public final IGenericDictionary<String, com.aspose.slides.internal.odf.ShadowElement> getHatches() {
        return hatches;
    }

    public final IGenericDictionary<String, StyleElement> getStyles() {
        return styles;
    }

    public final IGenericDictionary<String, com.aspose.slides.internal.odf.PlaceholderStyle> getPresentationPageLayouts() {
        return presentationPageLayouts;
    }

    public final IGenericDictionary<String, LayerElement> getLayerSets() {
        return layerSets;
    }

    public final IGenericDictionary<String, OdfTableTemplate> getTableTemplates() {
        return tableTemplates;
    }

    public final IGenericList<com.aspose.slides.internal.odf.MasterPageStyle> getMasterPages() {
        return masterPages;
    }

    /**
     * Returns null when the master styles were absent or held no handout-master child of the
     * expected type.
     */
    public final com.aspose.slides.internal.odf.DrawPageStyle getHandoutMaster() {
        return handoutMaster;
    }

    /**
     * A single pass over the master styles children covers three kinds: each child is offered to
     * the master-page helper and is also tested by name for layer-set and handout-master.
     */
    private void loadMasterStyles(MasterStylesElement masterStylesElementData) {
        // The constructor already skips a null section; this guard makes a direct call with null
        // fail with ArgumentNullException rather than failing inside the loop.
        if (masterStylesElementData == null) {
            throw new ArgumentNullException("masterStylesElementData");
        }
        for (NamedValue nv : masterStylesElementData.getChildren()) {
            // The delegate supplies the master page's style name as the name the helper files the
            // entry under.
            OdpHelpers.addNamedObjectToList(com.aspose.slides.internal.odf.MasterPageStyle.class, masterPages, "master-page", nv,
                    new OdpHelpers.GetPropertyDelegate() {
                        @Override
                        public String invoke(Object instance) {
                            return ((com.aspose.slides.internal.odf.MasterPageStyle) instance).getStyleName();
                        }
                    });
            if ("layer-set".equals(nv.getName())) {
                // The cast result is checked for null below, so a layer-set child whose element is
                // not a LayerSetElement adds nothing.
                LayerSetElement layerSetElement = TypeCasts.cast(nv.getElement(), LayerSetElement.class);
                if (layerSetElement != null) {
                    for (LayerElement layerSet : layerSetElement.getLayers()) {
                        // The first layer with a given draw name wins. A later layer with the same
                        // name, even one from another layer-set child, is skipped rather than
                        // replacing it.
                        if (!layerSets.containsKey(layerSet.getDrawName())) {
                            layerSets.addItem(layerSet.getDrawName(), layerSet);
                        }
                    }
                }
            }

            // If several handout-master children appear, the last one that casts to DrawPageStyle
            // is kept. A child that fails the cast leaves any earlier value in place.
            if ("handout-master".equals(nv.getName())) {
                DrawPageStyle element = TypeCasts.cast(nv.getElement(), DrawPageStyle.class);
                if (element != null) {
                    handoutMaster = element;
                }
            }
        }
    }

    /**
     * Every named child of the styles section is offered to all ten dictionary helpers in turn.
     * Each call states the element name it collects and the dictionary to fill. Because each
     * delegate casts its argument to one type, it can only be applied to children of that kind.
     */
    private void loadStyles(StylesElement stylesElement) {
        for (NamedValue nv : stylesElement.getStyles()) {
            OdpHelpers.addNamedObjectToDictionary(com.aspose.slides.internal.odf.StyleElement.class, styles, "style", nv,
                    new OdpHelpers.GetPropertyDelegate() {
                        @Override
                        public String invoke(Object instance) {
                            return ((com.aspose.slides.internal.odf.StyleElement) instance).getName();
                        }
                    });
            OdpHelpers.addNamedObjectToDictionary(com.aspose.slides.internal.odf.StyleElement2.class, defaultStyles, "default-style", nv,
                    new OdpHelpers.GetPropertyDelegate() {
                        @Override
                        public String invoke(Object instance) {
                            // The key is the name of the family's ObjectKind constant, found
                            // through EnumBase. Lookups in getDefaultStyles therefore need that
                            // constant name, not the name of a style.
                            return EnumBase.getName(TypeCasts.getTypeInfo(ObjectKind.class),
                                    ((com.aspose.slides.internal.odf.StyleElement2) instance).getFamily());
                        }
                    });
            OdpHelpers.addNamedObjectToDictionary(com.aspose.slides.internal.odf.DrawPathElement.class, markers, "marker", nv,
                    new OdpHelpers.GetPropertyDelegate() {
                        @Override
                        public String invoke(Object instance) {
                            return ((com.aspose.slides.internal.odf.DrawPathElement) instance).getName();
                        }
                    });
            OdpHelpers.addNamedObjectToDictionary(com.aspose.slides.internal.odf.DashStyleElement.class, strokeDashes, "stroke-dash", nv,
                    new OdpHelpers.GetPropertyDelegate() {
                        @Override
                        public String invoke(Object instance) {
                            return ((com.aspose.slides.internal.odf.DashStyleElement) instance).getName();
                        }
                    });
            OdpHelpers.addNamedObjectToDictionary(com.aspose.slides.internal.odf.DrawObject.class, fillImages, "fill-image", nv,
                    new OdpHelpers.GetPropertyDelegate() {
                        @Override
                        public String invoke(Object instance) {
                            return ((com.aspose.slides.internal.odf.DrawObject) instance).getName();
                        }
                    });
            OdpHelpers.addNamedObjectToDictionary(com.aspose.slides.internal.odf.GradientElement.class, gradients, "gradient", nv,
                    new OdpHelpers.GetPropertyDelegate() {
                        @Override
                        public String invoke(Object instance) {
                            // Gradients, like markers, dashes, fill images and hatches, are keyed
                            // by their own name attribute, so a fill or stroke that refers to one
                            // by name can find it here.
                            return ((GradientElement) instance).getName();
                        }
                    });

            OdpHelpers.addNamedObjectToDictionary(com.aspose.slides.internal.odf.DrawShapeAttributes.class, opacities, "opacity", nv,
                    new OdpHelpers.GetPropertyDelegate() {
                        @Override
                        public String invoke(Object instance) {
                            // Entries in the opacities dictionary are keyed by getName of the
                            // DrawShapeAttributes instance.
                            return ((DrawShapeAttributes) instance).getName();
                        }
                    });

            OdpHelpers.addNamedObjectToDictionary(com.aspose.slides.internal.odf.ShadowElement.class, hatches, "hatch", nv,
                    new OdpHelpers.GetPropertyDelegate() {
                        @Override
                        public String invoke(Object instance) {
                            return ((com.aspose.slides.internal.odf.ShadowElement) instance).getName();
                        }
                    });

            OdpHelpers.addNamedObjectToDictionary(com.aspose.slides.internal.odf.PlaceholderStyle.class, presentationPageLayouts, "presentation-page-layout", nv,
                    new OdpHelpers.GetPropertyDelegate() {
                        @Override
                        public String invoke(Object instance) {
                            // Presentation page layouts are keyed by name and returned by
                            // getPresentationPageLayouts.
                            return ((com.aspose.slides.internal.odf.PlaceholderStyle) instance).getName();
                        }
                    });

            OdpHelpers.addNamedObjectToDictionary(com.aspose.slides.internal.odf.OdfTableTemplate.class, tableTemplates, "table-template", nv,
                    new OdpHelpers.GetPropertyDelegate() {
                        @Override
                        public String invoke(Object instance) {
                            com.aspose.slides.internal.odf.OdfTableTemplate template = (com.aspose.slides.internal.odf.OdfTableTemplate) instance;
                            // For example, a template whose table name is null and whose style
                            // name is S is filed under S. A template with a non-null table name T
                            // is filed under T, whatever its style name is.
                            String tableName = template.getTableName();
                            // Only null triggers the fallback; any non-null table name is used as
                            // the key as it stands.
                            if (tableName == null) {
                                tableName = template.getStyleName();
                            }
                            return tableName;
                        }
                    });
        }
    }

    /**
     * Reads only page-layout children from the automatic styles and files each one under its style
     * name, so a layout can be found by that name through getPageLayouts.
     */
    private void loadPageLayouts(AutomaticStylesElement automaticStylesElement) {

        // Children of any other kind in the automatic styles are not collected by this class.
        for (NamedValue nv : automaticStylesElement.getItems()) {
            OdpHelpers.addNamedObjectToDictionary(com.aspose.slides.internal.odf.PageLayoutStyle.class, pageLayouts, "page-layout", nv,
                    new OdpHelpers.GetPropertyDelegate() {
                        @Override
                        public String invoke(Object instance) {
                            return ((com.aspose.slides.internal.odf.PageLayoutStyle) instance).getStyleName();
                        }
                    });
        }
    }
}
