package com.aspose.slides.internal.xmpmodel;

/**
 * The closing processing instruction of an XMP packet, {@code <?xpacket end="w"?>}, which says
 * whether the packet may be changed in place ("w") or not ("r").
 */
public final class XmpTrailer implements XmpSerializable {
    private final boolean writable;

    public XmpTrailer(boolean writable) {
        this.writable = writable;
    }

    public XmpTrailer() {
        this(true);
    }

    public boolean isWritable() {
        return writable;
    }

    @Override
    public String toXmlString() {
        return "<?xpacket end=\"" + (writable ? "w" : "r") + "\"?>";
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof XmpTrailer && ((XmpTrailer) obj).writable == writable;
    }

    @Override
    public int hashCode() {
        return writable ? 1 : 0;
    }
}
