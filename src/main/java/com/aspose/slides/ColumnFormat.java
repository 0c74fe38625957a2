/*
 * Wraps a table column's formatting and exposes effective data that is created once and
 * revalidated on every request. Its version adds its own counter to the table layout cache
 * version, so a change in either gives a new value.
 */
package com.aspose.slides;

public class ColumnFormat implements IColumnFormat, IVersionedComponent {
    private Column column;
    private IPresentationComponent parentComponent;
    private long version;

    /**
     * Initializes a new instance of the Column Format class.
     *
     * @param parent The parent column.
     */
    ColumnFormat(PresentationParent parent) {
        column = ((Column) parent);

        version = 1;
    }
    
    /**
     *  Effective (final calculated) column format properties. 
     */
    @Override
    public final IColumnFormatEffectiveData getEffective()
    {
        return getEffectiveData();
    }

    private ColumnEffectiveData effectiveData;

    final Column getColumn() {
        return column;
    }

    final Table getTable() {
        return column.getTable();
    }

    /**
     * Gets the parent object.
     */
    @Override
    public final IPresentationComponent getParent_IPresentationComponent() {
        // The ancestor lookup runs only while the cached parent is null; the one-element array
        // receives the found component.
        if (parentComponent == null) {
            IPresentationComponent[] components = {parentComponent};
            ParentLookup.findAncestor(IPresentationComponent.class, column, components);
            parentComponent = components[0];
        }

        return parentComponent;
    }

    /** 
     Gets the parent object.
     
     @return The parent object.
    */
    @Override
    public final PresentationParent getParent_Immediate()
    {
        return column;
    }

    @Override
    public final long getVersion() {
        // Both parts are masked to unsigned 32 bits and the sum is masked again, so it wraps
        // modulo 2^32. Example: 1 + 0xFFFFFFFF gives 0.
        return (version & 0xFFFFFFFFL) + (getTable().getLayoutCache().getVersion() & 0xFFFFFFFFL) & 0xFFFFFFFFL;
    }

    final ColumnEffectiveData getEffectiveData() {
        if (effectiveData == null) {
            effectiveData = new ColumnEffectiveData(this);
        }

        // Validity is checked on every call, not only when the object is first created.
        effectiveData.ensureValid();

        return effectiveData;
    }
}
