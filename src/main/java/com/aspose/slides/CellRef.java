package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;

/**
 * A cell as the formula calculation sees it: its place, its value and result type, and the
 * formula cells that depend on it.
 */
interface CellRef {
    CellContext getSheet();

    int getRow();

    int getColumn();

    Object getValue();

    Boolean getBooleanValue();

    Double getNumber();

    String getString();

    byte getResultType();

    String formatValue(int targetIndex);

    String getAddress(int index, boolean absolute);

    CellReference getLocation();

    void notifyDependents();

    void removeDependent(CellRef dependent);

    IGenericEnumerable<CellRef> getDependents();

    void setParent(CellRef parent);
}
