/*
 * Extends a comment record with an identifier and an array of nested EMF records carried inside
 * the comment. It is either built fresh, with its type set to a fixed code, or wrapped around an
 * existing CommentRecord2 whose data size it keeps. UpdateSize recomputes the data size and the
 * total size from the nested records, so it has to run after the records change and before those
 * sizes are read. toString, equals and hashCode all work from the same identifier and record
 * array.
 */
package com.aspose.slides.internal.metafile2;

public class CommentRecord4 extends CommentRecord2 {
    private long identifier;
    private com.aspose.slides.internal.emf2.EmfRecord[] records;
    /**
     * The no-argument form sets only the type; the identifier and records stay at 0 and null until
     * they are set.
     */
    public CommentRecord4() { setType(0x46); }
    public CommentRecord4(CommentRecord2 baseComment) {
        super(baseComment);
        // Keeps the wrapped comment's data size; that value does not follow later changes to the
        // records until UpdateSize runs.
        setDataSize(baseComment.getDataSize());
    }
    public final long getIdentifier() { return this.identifier; }
    public final void setIdentifier(long value) { this.identifier = value; }
    public final com.aspose.slides.internal.emf2.EmfRecord[] getRecords() { return this.records; }
    public final void setRecords(com.aspose.slides.internal.emf2.EmfRecord[] value) { this.records = value; }

    @Override
    public String toString() {
        com.aspose.slides.internal.encoding.MutableString str = new com.aspose.slides.internal.encoding.MutableString();
        // The leading line break puts the nested records below the summary text, each on its own
        // line indented by two tabs.
        str.appendLine();
        for (com.aspose.slides.internal.emf2.EmfRecord r : getRecords())
            str.appendStringLine(com.aspose.slides.ms.System.StringHelper.concat4("\t\t", r.toString()));
        // The identifier is shown by name through the CommentTypes enum formatter rather than as a
        // raw number.
        return com.aspose.slides.ms.System.StringHelper.format("{0}, CommentIdentifier: {1}, EmfPlusRecords: {2}",
                super.toString(),
                com.aspose.slides.ms.System.EnumFormatter.formatEnum(CommentRecord2.CommentTypes.class, this.identifier),
                str.toString());
    }

    public final void UpdateSize() {
        // The 4 is fixed overhead added before the nested record sizes. For records of 20 and 16
        // bytes the data size becomes 40, and the total size becomes 52 once 12 more is added.
        int length = 4;
        for (com.aspose.slides.internal.emf2.EmfRecord r : this.records)
            length += r.getRecordSize();
        // Masking with 0xffffffffL reads the int sum as unsigned 32-bit, so a sum that overflowed
        // int is still stored as a non-negative long.
        setDataSize(length & 0xffffffffL);
        setSize((int) ((getDataSize() & 0xffffffffL) + 12L));
    }

    protected final boolean FieldsEqual(CommentRecord4 other) {
        return super.fieldsEqual(other) && this.identifier == other.identifier && com.aspose.slides.internal.collections.ArrayComparer.equalsArrays(this.records, other.records);
    }

    @Override
    public boolean equals(Object obj) {
        if (com.aspose.slides.ms.System.ObjectUtil.areSame(null, obj))
            return false;
        if (com.aspose.slides.ms.System.ObjectUtil.areSame(this, obj))
            return true;
        if (com.aspose.slides.ms.System.ObjectUtil.typeOf(obj) != com.aspose.slides.ms.System.ObjectUtil.typeOf(this))
            return false;
        return FieldsEqual((CommentRecord4) obj);
    }

    @Override
    public int hashCode() {
        int res = 397 * super.hashCode() ^ (int) this.identifier;
        res = 397 * res ^ (this.records != null ? com.aspose.slides.ms.System.SystemArray2.wrap(this.records).hashCode() : 0);
        return res;
    }
}
