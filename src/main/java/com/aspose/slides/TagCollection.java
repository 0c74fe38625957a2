package com.aspose.slides;

import com.aspose.slides.Collections.Generic.KeyValuePair;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * The named string tags of a presentation, slide or shape, in the order they were added. Names
 * are matched without regard to case; iterating yields KeyValuePair(name, value).
 */
final class TagCollection implements ITagCollection {
    private final ArrayList<KeyValuePair<String, String>> tags = new ArrayList<KeyValuePair<String, String>>();

    private int indexOf(String name) {
        for (int i = 0; i < tags.size(); i++) {
            if (tags.get(i).getKey().equalsIgnoreCase(name)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Adds the tag, or replaces the value of the tag of that name.
     */
    @Override
    public final void add(String name, String value) {
        if (name == null) {
            throw new com.aspose.slides.exceptions.ArgumentNullException("name");
        }
        int i = indexOf(name);
        if (i >= 0) {
            tags.set(i, new KeyValuePair<String, String>(tags.get(i).getKey(), value));
        } else {
            tags.add(new KeyValuePair<String, String>(name, value));
        }
    }

    @Override
    public final boolean contains(String name) {
        return indexOf(name) >= 0;
    }

    /**
     * The value of the named tag, or null when there is none.
     */
    @Override
    public final String get_Item(String name) {
        int i = indexOf(name);
        return i >= 0 ? tags.get(i).getValue() : null;
    }

    @Override
    public final String[] getNamesOfTags() {
        String[] names = new String[tags.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = tags.get(i).getKey();
        }
        return names;
    }

    @Override
    public final Iterator iterator() {
        return new ArrayList<KeyValuePair<String, String>>(tags).iterator();
    }

    @Override
    public final void remove(String name) {
        int i = indexOf(name);
        if (i >= 0) {
            tags.remove(i);
        }
    }

    @Override
    public final int size() {
        return tags.size();
    }
}
