/*
 * Keeps the per-slide lookup tables used while a slide is loaded: its load state, its package
 * item, components keyed by name, placeholders keyed by id, and connector properties keyed by
 * connector. A component or placeholder whose key is already taken is not stored under that key
 * and may go to an overflow list instead. A frozen flag turns both add methods into no-ops that
 * report success. putShape ignores that flag and always stores or replaces its entry.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;

class ShapeRegistry {

    private PresentationLoadState presentation;
    private com.aspose.slides.internal.opc.PackageItem slide;

    private final SortedList<String, ISlideComponent> namedComponents;

    /**
     * Overflow list for components that addNamedComponent could not store by name, either because
     * the name was already taken or because it was "0".
     */
    private final List<ISlideComponent> components;

    private final Dictionary<IConnector, com.aspose.slides.internal.odf.NonVisualConnectorPropertiesParser> connectorFormats;

    /**
     * While true, addNamedComponent and addPlaceholder store nothing and return true. putShape is
     * not affected.
     */
    private boolean frozen;

    private final SortedList<Long, IPlaceholder> placeholdersById;

    private final List<IPlaceholder> placeholders;

    public ShapeRegistry(final PresentationLoadState presentation, final com.aspose.slides.internal.opc.PackageItem slide) {
        this.presentation = presentation;
        this.slide = slide;
        // The comparer is ordinal and case-sensitive, so "Shape" and "shape" become two separate
        // keys.
        namedComponents = new SortedList<String, ISlideComponent>(com.aspose.slides.ms.System.StringComparer.ordinalCaseSensitive());
        components = new List<ISlideComponent>();
        connectorFormats = new Dictionary<IConnector, com.aspose.slides.internal.odf.NonVisualConnectorPropertiesParser>();
        placeholdersById = new SortedList<Long, IPlaceholder>();
        placeholders = new List<IPlaceholder>();
    }

    public final PresentationLoadState getOwner() {
        return presentation;
    }

    public final com.aspose.slides.internal.opc.PackageItem getSlide() {
        return slide;
    }

    public final com.aspose.slides.internal.opc.RelationshipCollection getSlideParts() {
        // Slide indexes 0 to 2 dereference slide directly, so a null slide throws
        // NullPointerException there. Index 3 returns null for a null slide. Any other index
        // throws ArgumentOutOfRangeException.
        switch (presentation.getSlideIndex()) {
            case 0:
            case 1:
            case 2:
                return slide.getRelationships();
            case 3:
                return (slide == null) ? (null) : (slide.getRelationships());
            default:
                throw new ArgumentOutOfRangeException();
        }
    }

    public final SortedList<String, ISlideComponent> getNamedComponents() {
        return namedComponents;
    }

    public final List<ISlideComponent> getComponents() {
        return components;
    }

    /**
     * Returns false only when the name is taken or equals "0"; the component then goes to the
     * overflow list. Example: adding "7" twice stores the first in the map and returns true, and
     * puts the second in the list and returns false.
     */
    public final boolean addNamedComponent(final String uniqueName, final ISlideComponent comp) {
        if (!isFrozen()) {
            if (getNamedComponents().containsKey(uniqueName) || "0".equals(uniqueName)) {
                getComponents().addItem(comp);
                return false;
            } else {
                getNamedComponents().addItem(uniqueName, comp);
            }
        }
        return true;
    }

    /**
     * The key is the internal id formatted as text, so id 42 gives "42", and an existing entry is
     * overwritten. The cast means any IShape that is not a Shape throws ClassCastException.
     */
    public final void putShape(final IShape shape) {
        final String name = com.aspose.slides.ms.System.LongHelper.format(((Shape) shape).getInternalId());
        if (getNamedComponents().containsKey(name)) {
            getNamedComponents().set_Item(name, shape);
        } else {
            getNamedComponents().addItem(name, shape);
        }
    }

    public final SortedList<Long, IPlaceholder> getPlaceholdersById() {
        return placeholdersById;
    }

    public final List<IPlaceholder> getPlaceholders() {
        return placeholders;
    }

    /**
     * A duplicate id always returns false. With idIsUnique true the placeholder is kept in the
     * overflow list; with false it is dropped.
     */
    public final boolean addPlaceholder(final long id, final IPlaceholder ph, final boolean idIsUnique) {
        if (!isFrozen()) {
            if (getPlaceholdersById().containsKey(id)) {
                if (!idIsUnique) {
                    return false;
                } else {
                    getPlaceholders().addItem(ph);
                    return false;
                }
            } else {
                getPlaceholdersById().addItem(id, ph);
            }
        }
        return true;
    }

    public final boolean addPlaceholder(final long phId, final IPlaceholder ph) {
        // The default is true, so placeholders with duplicate ids are kept in the overflow list.
        return addPlaceholder(phId, ph, true);
    }

    public final Dictionary<IConnector, com.aspose.slides.internal.odf.NonVisualConnectorPropertiesParser> getConnectorFormats() {
        return connectorFormats;
    }

    public final boolean isFrozen() {
        return frozen;
    }

    public final void setFrozen(boolean value) {
        frozen = value;
    }

    final void setSlide(com.aspose.slides.internal.opc.PackageItem value) {
        // A null value is ignored and the previous slide is kept.
        if (value != null) {
            slide = value;
        }
    }
}
