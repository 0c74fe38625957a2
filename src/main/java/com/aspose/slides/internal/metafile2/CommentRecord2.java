/*
 * Holds a record header plus a data size; equals, hashCode and toString extend the header's own
 * results by that one value. The nested CommentTypes class has no instance members. Its static
 * initializer registers three named long constants with EnumBase's registry when the class is
 * first initialized.
 */
package com.aspose.slides.internal.metafile2;

public class CommentRecord2 extends RecordHeader {
    private long DataSize;

    public static final class CommentTypes extends com.aspose.slides.ms.System.EnumBase {
        static {
            com.aspose.slides.ms.System.EnumBase.register(new com.aspose.slides.ms.System.EnumBase.PlainEnumInfo(
                    CommentTypes.class, Long.class) {
                {
                    addConstant("EMR_COMMENT_EMFSPOOL", 0L);
                    addConstant("EMR_COMMENT_EMFPLUS", 726027589L);
                    addConstant("EMR_COMMENT_PUBLIC", 1128875079L);
                }
            });
        }

        /**
         * No instances can be made outside the class; its constants come only from the static
         * registration.
         */
        private CommentTypes() {
        }
    }

    /**
     * Uses the base class's no-argument constructor; DataSize starts at 0.
     */
    public CommentRecord2() {
    }

    public CommentRecord2(RecordHeader source) {
        super(source);
    }

    public final long getDataSize() {
        return DataSize;
    }

    public final void setDataSize(long value) {
        DataSize = value;
    }

    @Override
    public String toString() {
        return com.aspose.slides.ms.System.StringHelper.format("{0}, DataSize: {1}", super.toString(),
                getDataSize());
    }

    protected final boolean fieldsEqual(CommentRecord2 other) {
        return super.equalsFields(other) && DataSize == other.DataSize;
    }

    @Override
    public boolean equals(Object obj) {
        if (com.aspose.slides.ms.System.ObjectUtil.areSame(null, obj)) {
            return false;
        }
        if (com.aspose.slides.ms.System.ObjectUtil.areSame(this, obj)) {
            return true;
        }
        if (com.aspose.slides.ms.System.ObjectUtil.typeOf(obj) != com.aspose.slides.ms.System.ObjectUtil.typeOf(this)) {
            return false;
        }
        return fieldsEqual((CommentRecord2) obj);
    }

    @Override
    public int hashCode() {
        // Only the low 32 bits of DataSize reach the hash: sizes 5 and 4294967301 hash alike, but
        // equals still tells them apart.
        return (super.hashCode() * 397) ^ ((int) DataSize);
    }
}
