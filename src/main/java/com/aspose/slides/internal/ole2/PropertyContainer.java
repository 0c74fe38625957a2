package com.aspose.slides.internal.ole2;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;

/**
 * OfficeArt property-table record (primary 0xF00B, or tertiary 0xF122): one 6-byte entry per
 * property (16-bit opid, 32-bit value), then the data of the complex properties in table order.
 * The record header's instance holds the number of entries.
 */
public class PropertyContainer extends Node2
{
    private final PropertyTable properties = new PropertyTable();

    public PropertyContainer()
    {
        this(61451);
    }

    /**
     * A property table of the given record type (0xF00B primary, 0xF122 tertiary).
     */
    public PropertyContainer(int recordType)
    {
        getHeader().setType(recordType);
    }

    public final PropertyTable getProperties()
    {
        return properties;
    }

    public final PropertyTable getPropertyTable()
    {
        return properties;
    }

    public final PropertyTable getItems()
    {
        return properties;
    }

    public final PropertyTable getAttributes()
    {
        return properties;
    }

    public final PropertyTable getPropertyList()
    {
        return properties;
    }

    public final PropertyTable getPropertySet()
    {
        return properties;
    }

    public final PropertyTable getTable()
    {
        return properties;
    }

    /**
     * Inference: true when the table gives none of the fill (0x0180-0x01BF), line (0x01C0-0x01FF),
     * shadow (0x0200-0x023F) and 3-D (0x0280-0x02FF) properties, so the shape keeps the default
     * style for all of them.
     */
    public final boolean isDefaultStyle()
    {
        for (ShapeProperty property : properties)
        {
            int id = property.getKey();
            if ((id >= 0x0180 && id <= 0x023F) || (id >= 0x0280 && id <= 0x02FF))
            {
                return false;
            }
        }
        return true;
    }

    /**
     * Reads as many entries as the header's instance gives, then the complex data; a complex
     * entry's value is its data length.
     */
    @Override
    protected void readData(BinaryReader reader)
    {
        int count = getInstance();
        int[] opids = new int[count];
        long[] values = new long[count];
        for (int i = 0; i < count; i++)
        {
            opids[i] = reader.readUInt16();
            values[i] = reader.readUInt32();
        }
        for (int i = 0; i < count; i++)
        {
            int id = opids[i] & 0x3FFF;
            if ((opids[i] & 0x8000) != 0)
            {
                byte[] data = new byte[(int) values[i]];
                int read = 0;
                while (read < data.length)
                {
                    int n = reader.readBytes(data, read, data.length - read);
                    if (n <= 0) throw new IllegalStateException("Complex property data is truncated.");
                    read += n;
                }
                // The arrays (IMsoArray) the readers look up as ArrayProperty: vertices, segments,
                // handles, guides, inscribe rectangles and 1284; and the other geometry arrays
                // (connection site directions 338, adjust handles 341), so their data is measured
                // the same way.
                boolean array = id == 325 || id == 326 || id == 337 || id == 338 || id == 341 || id == 342 || id == 343 || id == 1284;
                // Some writers give an array's length without its 6-byte header (elements x size).
                int elementBytes = data.length >= 6 ? ((data[4] & 0xFF) | (data[5] & 0xFF) << 8) : 0;
                if (array && data.length >= 6 && ((data[0] & 0xFF) | (data[1] & 0xFF) << 8) * (elementBytes == 0xFFF0 ? 4 : elementBytes) == data.length)
                {
                    data = java.util.Arrays.copyOf(data, data.length + 6);
                    while (read < data.length)
                    {
                        int n = reader.readBytes(data, read, data.length - read);
                        if (n <= 0) throw new IllegalStateException("Complex property data is truncated.");
                        read += n;
                    }
                }
                properties.add(array ? new ArrayProperty(id, data) : new OleBytesProperty(id, data));
            }
            else
            {
                properties.add(createProperty(id, (opids[i] & 0x4000) != 0, values[i]));
            }
        }
    }

    private static java.util.function.IntFunction<ShapeProperty> propertyFactory;

    /**
     * Sets the maker of the typed flag properties of the ids this package does not model; an id it
     * returns null for is read as a plain ShapeProperty.
     */
    public static void setPropertyFactory(java.util.function.IntFunction<ShapeProperty> factory)
    {
        propertyFactory = factory;
    }

    /** A read entry: the flag properties as their own classes, so typed lookups find them. */
    private static ShapeProperty createProperty(int id, boolean blip, long value)
    {
        ShapeProperty property = null;
        if (!blip)
        {
            switch (id)
            {
                case 127:
                    property = new LockProperty();
                    break;
                case 447:
                    property = new ShapeFlagProperty();
                    break;
                case 959:
                    property = new HiddenProperty();
                    break;
                default:
                    property = propertyFactory == null ? null : propertyFactory.apply(id);
                    break;
            }
        }
        if (property == null)
        {
            return new ShapeProperty(id, blip, value);
        }
        property.setValue(value);
        return property;
    }

    @Override
    public void writeData(BinaryWriter writer)
    {
        for (ShapeProperty property : properties)
        {
            writer.writeUInt16(property.getOpid());
            byte[] data = property.getComplexData();
            writer.writeUInt32(data != null ? data.length : property.getValue());
        }
        for (ShapeProperty property : properties)
        {
            byte[] data = property.getComplexData();
            if (data != null) writer.write(data);
        }
    }

    /**
     * Body length in bytes: 6 per entry plus the complex data. The header's instance is set to
     * the entry count here, as the header is written from the size before the body.
     */
    @Override
    public int getSize()
    {
        getHeader().setInstance(properties.getCount());
        int size = 0;
        for (ShapeProperty property : properties)
        {
            size += 6;
            byte[] data = property.getComplexData();
            if (data != null) size += data.length;
        }
        return size;
    }
}
