package com.aspose.slides;

/** Provides access to the properties of a whole table.
 * */
public class TableFormat implements ITableFormat, IVersioned {
        private Table table;
        private IPresentationComponent parentComponent;

        /**
         * parent must be a Table, or the cast throws. The fill format is created up front.
         */
        TableFormat(PresentationParent parent)
        {
           this.table = (Table) parent;
           this.fillFormat =(new FillFormat(this));
        }

        private FillFormat fillFormat;
        /** Provides access to the fill style properties.
        * 
        * @return Returns fill style properties.
        * */
        @Override
        public final IFillFormat getFillFormat()
        {
        	return this.fillFormat;
        }

        /** Gets effective table properties.
        * 
        * @return Returns table properties.
        * */
        @Override
        public final ITableFormatEffectiveData getEffective()
        {
        	// The effective view is the lazily built table format data.
        	return (ITableFormatEffectiveData)this.getTableFormatData();
        }

        final  Table getTable()
        {
        	return table;
        }

        private long version;
        /** Gets version of this object.
         * <p>Versions are combined as unsigned 32-bit values.</p>*/
        @Override
        public final long getVersion()
        {
            // Sum of the own version and the table's layout cache version, wrapped to 32 bits. For
            // example, 2 + 0xFFFFFFFF gives 1.
            return (version & 0xffffffffL) + (table.getLayoutCache().getVersion() & 0xffffffffL) & 0xffffffffL;
        }

        private TableFormatData effectiveData;
        /**
         * Created on first use and revalidated on every call.
         */
        final  TableFormatData getTableFormatData()
        {
            if (effectiveData == null) effectiveData = new TableFormatData(this);
            effectiveData.ensureValid();
            return effectiveData;
        }

        @Override
        public final IPresentationComponent getParent_IPresentationComponent()
        {
            // The ancestor is cached once found. While none is found, the lookup repeats on every
            // call.
            if (parentComponent == null)
            {
            	IPresentationComponent[] out = new IPresentationComponent[] { parentComponent };
                ParentLookup.findAncestor(IPresentationComponent.class, this.table, out);
                parentComponent = out[0];
            }

            return parentComponent;
        }

        @Override
        public final PresentationParent getParent_Immediate()
        {
        	return table;
        }
}
