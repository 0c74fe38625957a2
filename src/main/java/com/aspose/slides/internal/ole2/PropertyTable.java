package com.aspose.slides.internal.ole2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The properties of one OfficeArt property table, each id at most once, in table order.
 */
public class PropertyTable implements Iterable<ShapeProperty>
{
    private final List<ShapeProperty> properties = new ArrayList<ShapeProperty>();

    public PropertyTable()
    {
    }

    private int indexOf(int id)
    {
        for (int i = 0; i < properties.size(); i++)
        {
            if (properties.get(i).getKey() == id) return i;
        }
        return -1;
    }

    /**
     * The property with this id, or null.
     */
    public final ShapeProperty get(int id)
    {
        int i = indexOf(id);
        return i < 0 ? null : properties.get(i);
    }

    public final ShapeProperty getProperty(int id)
    {
        return get(id);
    }

    public final ShapeProperty getById(int id)
    {
        return get(id);
    }

    public final boolean contains(int id)
    {
        return indexOf(id) >= 0;
    }

    public final boolean hasProperty(int id)
    {
        return contains(id);
    }

    /**
     * Puts the property in place of one with the same id, or appends it.
     */
    public final void add(ShapeProperty property)
    {
        if (property == null) throw new IllegalArgumentException("property");
        int i = indexOf(property.getKey());
        if (i < 0) properties.add(property);
        else properties.set(i, property);
    }

    public final void addProperty(ShapeProperty property)
    {
        add(property);
    }

    public final void set(ShapeProperty property)
    {
        add(property);
    }

    public final void setProperty(ShapeProperty property)
    {
        add(property);
    }

    /**
     * Puts the property in place of one with the same id, or inserts it before the first
     * property with a greater id.
     */
    public final void insertProperty(ShapeProperty property)
    {
        if (property == null) throw new IllegalArgumentException("property");
        int i = indexOf(property.getKey());
        if (i >= 0)
        {
            properties.set(i, property);
            return;
        }
        int at = 0;
        while (at < properties.size() && properties.get(at).getKey() < property.getKey()) at++;
        properties.add(at, property);
    }

    /**
     * Removes the property with this id; false when there was none.
     */
    public final boolean remove(int id)
    {
        int i = indexOf(id);
        if (i < 0) return false;
        properties.remove(i);
        return true;
    }

    public final boolean removeProperty(int id)
    {
        return remove(id);
    }

    public final int getCount()
    {
        return properties.size();
    }

    @Override
    public final Iterator<ShapeProperty> iterator()
    {
        return properties.iterator();
    }
}
