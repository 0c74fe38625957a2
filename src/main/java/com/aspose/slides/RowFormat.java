/*
 * Holds the format state of a single Row, which is both its parent and the way it reaches the
 * table. Its version combines its own counter with the table layout cache version. Effective data
 * is created lazily and revalidated on every request.
 */
package com.aspose.slides;

/** Encapsulates desired formatting for a row.*/
public class RowFormat implements IRowFormat, IVersioned {
        private Row row;
        private IPresentationComponent parentComponent;

        RowFormat(PresentationParent parent)
        {
           this.row = (Row) parent;
           this.version = 1L;
        }
        
        final  Row getRow()
        {
        	return row;
        }

        final  Table getTable()
        {
            return row.getTable();
        }
        
        private long version;
        /** Gets version of this object.
         * <p>Versions are combined as unsigned 32-bit values.</p>*/
        @Override
        public final long getVersion()
        {
            // Adds both versions as unsigned 32-bit values with wraparound; for example, 1 +
            // 0xFFFFFFFF gives 0.
            return (version & 0xffffffffL) + (getTable().getLayoutCache().getVersion() & 0xffffffffL) & 0xffffffffL;
        }
        
        /** Gets effective row properties.
        */
        @Override
        public final IRowFormatEffectiveData getEffective()
        {
        	return this.getEffectiveData();
        }
        
        private RowFormatData effectiveDataHolder;
        /**
         * Creates the holder once and calls ensureValid on every call, so callers always receive
         * the same, refreshed instance.
         */
        final  RowFormatData getEffectiveData()
        {
            if (effectiveDataHolder == null) effectiveDataHolder = new RowFormatData(this);
            effectiveDataHolder.ensureValid();
            return effectiveDataHolder;
        }

        @Override
        public final IPresentationComponent getParent_IPresentationComponent()
        {
            // The ancestor search starts at the row. The result is cached only when it is
            // non-null, so a failed lookup is repeated on the next call.
            if (parentComponent == null)
            {
            	IPresentationComponent[] out = new IPresentationComponent[] { parentComponent };
                ParentLookup.findAncestor(IPresentationComponent.class, this.row, out);
                parentComponent = out[0];
            }

            return parentComponent;
        }

        @Override
       	public final PresentationParent getParent_Immediate()
       	{
       		return this.row;
       	}
}
