/*
 * Holds mutable state for a drawing pass in one place: long and int counters and positions,
 * drawing objects such as a pen, paint, font, colour palette, matrix and path lists, EMF key
 * objects, an ObjectTable of handles and a RenderState. Most members are plain get/set pairs that
 * store and return the given value or reference with no checks, so caller and context share any
 * object passed in. Seven value fields (two points, three rectangles, two colours) are created
 * with the instance and never reassigned. They change in place through copy methods instead of
 * setters. No method validates ranges or ordering, so keeping fields consistent with each other is
 * up to the callers.
 */
package com.aspose.slides.internal.blending;

public final class ExecutionContext {
    /**
     * Reference fields without an initializer, this one included, stay null until their setter
     * runs, and their getters return null before that.
     */
    private com.aspose.slides.internal.drawing2d.CompositeShape stack;
    /**
     * Long fields start at 0 and take any value the setter is given; nothing in this class masks
     * them to 32 bits or bounds them.
     */
    private long token;
    private long flag;
    private long endPos;
    private long length;
    private long offset;
    private com.aspose.slides.internal.drawing2.Pen anchor;
    private com.aspose.slides.internal.drawing2.TransformablePaint buffer;
    private com.aspose.slides.internal.drawing2.ManagedFont position;
    private com.aspose.slides.internal.gdi.ColorPalette resources;
    private java.lang.Object extra;
    /**
     * Created with the instance and only changed in place, so getCursor never returns null and
     * always returns this same object.
     */
    private com.aspose.slides.internal.drawing2.IntPoint2 cursor = new com.aspose.slides.internal.drawing2.IntPoint2();
    private com.aspose.slides.internal.drawing2.PathSegmentList trailer;
    private com.aspose.slides.internal.drawing2.IntRectangle header = new com.aspose.slides.internal.drawing2.IntRectangle();
    private com.aspose.slides.internal.drawing2.PathSegmentList root;
    private com.aspose.slides.internal.drawing2d.Matrix scale;
    private com.aspose.slides.internal.drawing2.ArgbColor primary = new com.aspose.slides.internal.drawing2.ArgbColor();
    private com.aspose.slides.internal.drawing2.ArgbColor secondary = new com.aspose.slides.internal.drawing2.ArgbColor();
    /**
     * Int dimensions and counters start at 0, and their setters accept zero and negative values
     * unchanged.
     */
    private int width;
    private int count;
    private int height;
    private long top;
    private long bottom;
    /**
     * Starts at 0.0f and is stored exactly as given, including NaN or infinity.
     */
    private float ratio;
    private long left;
    private int index;
    private com.aspose.slides.internal.drawing2.IntRectangle fontInfo = new com.aspose.slides.internal.drawing2.IntRectangle();
    private com.aspose.slides.internal.drawing2.IntRectangle colorInfo = new com.aspose.slides.internal.drawing2.IntRectangle();
    private long mark;
    private long flagBits;
    private long pageNumber;
    private long objectNumber;
    private com.aspose.slides.internal.drawing2.IntPoint2 parser = new com.aspose.slides.internal.drawing2.IntPoint2();
    private com.aspose.slides.internal.emf.CharacterFormatKey filter;
    private long checksum;
    private com.aspose.slides.internal.emf.ScaleKey reader;
    /**
     * Stored by reference, so changes made through the table elsewhere are visible here;
     * ObjectTable.copyTable builds a table with new Entry objects when a separate one is needed.
     */
    private ObjectTable table;
    private com.aspose.slides.internal.emfrender.RenderState sink;

    public final com.aspose.slides.internal.drawing2d.CompositeShape getStack() {
        return stack;
    }

    public final void setStack(com.aspose.slides.internal.drawing2d.CompositeShape value) {
        stack = value;
    }

    public final long getToken() {
        return token;
    }

    public final void setToken(long value) {
        token = value;
    }

    public final long getFlag() {
        return flag;
    }

    public final void setFlag(long value) {
        flag = value;
    }

    public final long getEndPos() {
        return endPos;
    }

    public final void setEndPos(long value) {
        endPos = value;
    }

    public final long getLength() {
        return length;
    }

    public final void setLength(long value) {
        length = value;
    }

    public final long getOffset() {
        return offset;
    }

    public final void setOffset(long value) {
        offset = value;
    }

    public final com.aspose.slides.internal.drawing2.Pen getAnchor() {
        return anchor;
    }

    public final void setAnchor(com.aspose.slides.internal.drawing2.Pen value) {
        anchor = value;
    }

    public final com.aspose.slides.internal.drawing2.TransformablePaint getBuffer() {
        return buffer;
    }

    public final void setBuffer(com.aspose.slides.internal.drawing2.TransformablePaint value) {
        buffer = value;
    }

    public final com.aspose.slides.internal.drawing2.ManagedFont getPosition() {
        return position;
    }

    public final void setPosition(com.aspose.slides.internal.drawing2.ManagedFont value) {
        position = value;
    }

    public final com.aspose.slides.internal.gdi.ColorPalette getResources() {
        return resources;
    }

    public final void setResources(com.aspose.slides.internal.gdi.ColorPalette value) {
        resources = value;
    }

    /**
     * Untyped slot: callers cast the result themselves, so a wrong cast fails at the caller, not
     * here.
     */
    public final java.lang.Object getExtra() {
        return extra;
    }

    public final void setExtra(java.lang.Object value) {
        extra = value;
    }

    /**
     * Returns the live instance, not a copy, so changes a caller makes to it change this context's
     * cursor.
     */
    public final com.aspose.slides.internal.drawing2.IntPoint2 getCursor() {
        return cursor;
    }

    /**
     * Invokes copyTo on the argument, passing the held cursor as the target, so the cursor field
     * itself is never replaced; a null argument throws NullPointerException.
     */
    public final void copyCursorTo(com.aspose.slides.internal.drawing2.IntPoint2 value) {
        value.copyTo(cursor);
    }

    public final com.aspose.slides.internal.drawing2.PathSegmentList getTrailer() {
        return trailer;
    }

    public final void setTrailer(com.aspose.slides.internal.drawing2.PathSegmentList value) {
        trailer = value;
    }

    /**
     * Live rectangle like the cursor: callers holding this reference see later changes made
     * through copyHeaderTo.
     */
    public final com.aspose.slides.internal.drawing2.IntRectangle getHeader() {
        return header;
    }

    /**
     * Same pattern as copyCursorTo: the argument's copyTo receives the held header, whose identity
     * stays fixed.
     */
    public final void copyHeaderTo(com.aspose.slides.internal.drawing2.IntRectangle value) {
        value.copyTo(header);
    }

    public final com.aspose.slides.internal.drawing2.PathSegmentList getRoot() {
        return root;
    }

    public final void setRoot(com.aspose.slides.internal.drawing2.PathSegmentList value) {
        root = value;
    }

    public final com.aspose.slides.internal.drawing2d.Matrix getScale() {
        return scale;
    }

    public final void setScale(com.aspose.slides.internal.drawing2d.Matrix value) {
        scale = value;
    }

    /**
     * Returns the stored colour object itself, which copyPrimaryTo changes in place rather than
     * replacing.
     */
    public final com.aspose.slides.internal.drawing2.ArgbColor getPrimary() {
        return primary;
    }

    /**
     * Passes the held primary colour as the copyTo target of the argument; a null argument throws
     * NullPointerException.
     */
    public final void copyPrimaryTo(com.aspose.slides.internal.drawing2.ArgbColor value) {
        value.copyTo(primary);
    }

    public final com.aspose.slides.internal.drawing2.ArgbColor getSecondary() {
        return secondary;
    }

    /**
     * Same in-place pattern as copyPrimaryTo, applied to the secondary colour.
     */
    public final void copySecondaryTo(com.aspose.slides.internal.drawing2.ArgbColor value) {
        value.copyTo(secondary);
    }

    public final int getWidth() {
        return width;
    }

    public final void setWidth(int value) {
        width = value;
    }

    public final int getCount() {
        return count;
    }

    public final void setCount(int value) {
        count = value;
    }

    public final int getHeight() {
        return height;
    }

    public final void setHeight(int value) {
        height = value;
    }

    public final long getTop() {
        return top;
    }

    public final void setTop(long value) {
        top = value;
    }

    public final long getBottom() {
        return bottom;
    }

    public final void setBottom(long value) {
        bottom = value;
    }

    public final float getRatio() {
        return ratio;
    }

    public final void setRatio(float value) {
        ratio = value;
    }

    public final long getLeft() {
        return left;
    }

    public final void setLeft(long value) {
        left = value;
    }

    public final int getIndex() {
        return index;
    }

    public final void setIndex(int value) {
        index = value;
    }

    public final com.aspose.slides.internal.drawing2.IntRectangle getFontInfo() {
        return fontInfo;
    }

    /**
     * Passes the held fontInfo rectangle as the copyTo target, so earlier references from
     * getFontInfo stay valid.
     */
    public final void copyFontInfoTo(com.aspose.slides.internal.drawing2.IntRectangle value) {
        value.copyTo(fontInfo);
    }

    public final com.aspose.slides.internal.drawing2.IntRectangle getColorInfo() {
        return colorInfo;
    }

    /**
     * Passes the held colorInfo rectangle as the copyTo target, keeping the field's identity.
     */
    public final void copyColorInfoTo(com.aspose.slides.internal.drawing2.IntRectangle value) {
        value.copyTo(colorInfo);
    }

    public final long getMark() {
        return mark;
    }

    public final void setMark(long value) {
        mark = value;
    }

    public final long getFlagBits() {
        return flagBits;
    }

    public final void setFlagBits(long value) {
        flagBits = value;
    }

    public final long getPageNumber() {
        return pageNumber;
    }

    public final void setPageNumber(long value) {
        pageNumber = value;
    }

    public final long getObjectNumber() {
        return objectNumber;
    }

    public final void setObjectNumber(long value) {
        objectNumber = value;
    }

    public final com.aspose.slides.internal.drawing2.IntPoint2 getParser() {
        return parser;
    }

    /**
     * Passes the held parser point as the copyTo target; the field is never reassigned.
     */
    public final void copyParserTo(com.aspose.slides.internal.drawing2.IntPoint2 value) {
        value.copyTo(parser);
    }

    public final com.aspose.slides.internal.emf.CharacterFormatKey getFilter() {
        return filter;
    }

    public final void setFilter(com.aspose.slides.internal.emf.CharacterFormatKey value) {
        filter = value;
    }

    public final long getChecksum() {
        return checksum;
    }

    public final void setChecksum(long value) {
        checksum = value;
    }

    public final com.aspose.slides.internal.emf.ScaleKey getReader() {
        return reader;
    }

    public final void setReader(com.aspose.slides.internal.emf.ScaleKey value) {
        reader = value;
    }

    public final ObjectTable getTable() {
        return table;
    }

    /**
     * Replaces the reference only; the previous table is neither copied nor cleared, and null is
     * accepted.
     */
    public final void setTable(ObjectTable value) {
        table = value;
    }

    public final com.aspose.slides.internal.emfrender.RenderState getSink() {
        return sink;
    }

    /**
     * Stores the RenderState reference as given, with no copy and no null check.
     */
    public final void setSink(com.aspose.slides.internal.emfrender.RenderState value) {
        sink = value;
    }
}
