package com.aspose.slides.internal.ole2;

import com.aspose.slides.internal.xmlnames.TypeCasts;

/**
 * OfficeArt shape container (type 0xF004): the shape record, its property tables, anchor and
 * client records of one shape.
 */
public class OleDocumentSummaryProperty extends OleDirectoryEntry implements ShapeData
{
    private static final int SHAPE_RECORD = 61450;
    private static final int PROPERTY_TABLE = 61451;
    private static final int TERTIARY_PROPERTY_TABLE = 61730;
    private static final int[] PROPERTY_IDS = { 61449, Integer.MAX_VALUE, SHAPE_RECORD, Integer.MAX_VALUE,
            PROPERTY_TABLE, Integer.MAX_VALUE, 61729, Integer.MAX_VALUE, TERTIARY_PROPERTY_TABLE, Integer.MAX_VALUE,
            61455, Integer.MAX_VALUE, 61456, Integer.MAX_VALUE, 61457, Integer.MAX_VALUE,
            61453, Integer.MAX_VALUE };

    private PropertyContainer propertyContainer;
    private PropertyContainer extendedContainer;
    private ShapeTextInfo shapeTextInfo;

    public OleDocumentSummaryProperty()
    {
        super(61444);
    }

    /**
     * The primary property table; created and added when missing and the container is writable.
     */
    public final PropertyContainer getPropertyContainer()
    {
        if (propertyContainer != null) return propertyContainer;
        propertyContainer = TypeCasts.as(findEntry(PROPERTY_TABLE), PropertyContainer.class);
        if (propertyContainer == null && isWritable())
        {
            propertyContainer = new PropertyContainer();
            addEntry(propertyContainer);
        }
        return propertyContainer;
    }

    /** Puts container in place of the primary property table. */
    public final void setContainer(PropertyContainer container)
    {
        writeRecord(container);
        propertyContainer = container;
    }

    private static java.util.function.Supplier<PropertyContainer> tertiaryFactory;

    /** Sets the maker of new tertiary property tables; a plain one is made when none is set. */
    public static void setTertiaryFactory(java.util.function.Supplier<PropertyContainer> factory)
    {
        tertiaryFactory = factory;
    }

    public final PropertyContainer getPrimaryOptions()
    {
        return getPropertyContainer();
    }

    public final PropertyContainer getOptions()
    {
        return getPropertyContainer();
    }

    public final PropertyContainer getContainer()
    {
        return getPropertyContainer();
    }

    public final PropertyContainer getProperties()
    {
        return getPropertyContainer();
    }

    public final PropertyContainer getSection()
    {
        return getPropertyContainer();
    }

    public final PropertyContainer getPropertySection()
    {
        return getPropertyContainer();
    }

    /**
     * The primary property table as read, or null; never creates one.
     */
    public final PropertyContainer getShapeProperties()
    {
        if (propertyContainer != null) return propertyContainer;
        return TypeCasts.as(findEntry(PROPERTY_TABLE), PropertyContainer.class);
    }

    /**
     * The tertiary property table; created and added when missing and the container is writable.
     */
    public final PropertyContainer getExtendedContainer()
    {
        if (extendedContainer != null) return extendedContainer;
        extendedContainer = TypeCasts.as(findEntry(TERTIARY_PROPERTY_TABLE), PropertyContainer.class);
        if (extendedContainer == null && isWritable())
        {
            extendedContainer = tertiaryFactory != null ? tertiaryFactory.get() : new PropertyContainer(TERTIARY_PROPERTY_TABLE);
            addEntry(extendedContainer);
        }
        return extendedContainer;
    }

    public final PropertyContainer getTertiaryOptions()
    {
        return getExtendedContainer();
    }

    /**
     * The client text box of the shape (the PowerPoint text records of it), or null.
     */
    public final ClientTextboxRecord getComponentRecord()
    {
        return TypeCasts.as(findEntry(61453), ClientTextboxRecord.class);
    }

    /**
     * The shape record (shape id and flags); created and added when missing and the container is
     * writable.
     */
    public final ShapeTextInfo getShapeTextInfo()
    {
        if (shapeTextInfo != null) return shapeTextInfo;
        shapeTextInfo = TypeCasts.as(findEntry(SHAPE_RECORD), ShapeTextInfo.class);
        if (shapeTextInfo == null && isWritable())
        {
            shapeTextInfo = new ShapeTextInfo();
            addEntry(shapeTextInfo);
        }
        return shapeTextInfo;
    }

    public final ShapeTextInfo getTextInfo()
    {
        return getShapeTextInfo();
    }

    public final ShapeTextInfo getShapeFlags()
    {
        return getShapeTextInfo();
    }

    public final ShapeTextInfo getShapeRecord()
    {
        return getShapeTextInfo();
    }

    public final ShapeTextInfo getShapeAtom()
    {
        return getShapeTextInfo();
    }

    /**
     * The shape record, whose header instance carries the shape type.
     */
    public final ShapeTextInfo getGeometrySection()
    {
        return getShapeTextInfo();
    }

    /** The text box of the shape (its text records, type 0xF00D), or null. */
    public final ClientTextboxRecord getTextStyle()
    {
        return TypeCasts.as(findEntry(0xF00D), ClientTextboxRecord.class);
    }

    /** Puts the text box of the shape (its text records) in place of the present one, or adds it. */
    public final void setCachedMeta(ClientTextboxRecord value)
    {
        writeRecord(value);
    }

    /** The client data of the shape (its tags, actions and placeholder), or null. */
    public final ClientData getCustomData()
    {
        return ClientData.of(this);
    }

    /**
     * The shadow style flags (property 0x023F) of the primary property table, put into the table
     * when missing; a plain property read with that id is replaced by a flag property of the same
     * value. Inference: writers of a shadow apply it (turn fShadow on) before they write the rest.
     */
    public final FlagProperty getStyleHolder()
    {
        PropertyTable table = getPropertyContainer().getProperties();
        ShapeProperty current = table.getProperty(0x023F);
        if (current instanceof FlagProperty)
        {
            return (FlagProperty) current;
        }
        FlagProperty flags = new FlagProperty(0x023F);
        if (current != null)
        {
            flags.setValue(current.getValue());
        }
        table.setProperty(flags);
        return flags;
    }

    /** Forgets the records found so far, so the next lookups search the children again. */
    public final void invalidate()
    {
        propertyContainer = null;
        extendedContainer = null;
        shapeTextInfo = null;
    }

    /**
     * The OLE-shape flag (0x10) of the shape record: non-zero when the shape shows an OLE object;
     * 0 without a shape record.
     */
    public final int getFlags()
    {
        ShapeTextInfo info = getShapeTextInfo();
        return info != null && info.isOleShape() ? 0x10 : 0;
    }

    @Override
    protected int[] getPropertyIds()
    {
        return PROPERTY_IDS;
    }
}
