/*
 * Pairs a name with a numeric index and an order value. Equality and the hash depend only on the
 * name, compared ordinally, while compareTo sorts by index in descending order.
 */
package com.aspose.slides;

class NamedIndex implements Comparable
{
    private String name;
    private int index;
    private int order;
    NamedIndex(String name, int index)
    {
        this.name = name;
        this.index = index;
    }

    final String getName()
    {
        return name;
    }
    final int getIndex()
    {
        return index;
    }
    final void setIndex(int value)
    {
        index = value;
    }

    final int getOrder()
    {
        return order;
    }

    final void setOrder(int value)
    {
        order = value;
    }

    /**
     * Returns 1 when the other index is higher, so sorting puts higher indices first; for example,
     * indices 3 and 7 sort as 7, 3.
     */
    public final int compareIndex(NamedIndex other)
    {
        if (other.getIndex() == this.getIndex())
            return 0;
        else if (other.getIndex() > this.getIndex())
            return 1;
        else
            return -1;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null)
            return false;

        if (getClass() != obj.getClass())
            return false;

        final NamedIndex rhs = (NamedIndex) obj;
        return com.aspose.slides.ms.System.StringHelper.equalsOrdinal(getName(), rhs.getName());
    }

    @Override
    public int hashCode() {
        // The name must not be null here, and hashing uses only the name, consistent with equals.
        return name.hashCode();
    }

    @Override
    public int compareTo(Object o)
    {
        return compareIndex((NamedIndex)o);
    }
}
