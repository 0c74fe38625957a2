/*
 * Models the xpacket processing instruction that opens an XMP packet, holding only its packet id.
 * toXmlString writes the id back inside an xpacket instruction whose begin attribute is always the
 * byte order mark U+FEFF. Equality goes through matches, which treats null and empty ids alike,
 * and hashCode follows the same id.
 */
package com.aspose.slides.internal.xmpmodel;

import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.Equatable;
import com.aspose.slides.ms.System.StringHelper;

/** 
 Represents xmp packet header as processing instruction &lt;?xpacket ... ?&gt;

*/
public final class XmpHeader implements XmpSerializable, Equatable<XmpHeader>
{
    /** 
     xmp package id.

    */
    private String privatePacketId;

    public final String getPacketId()
    {
        return this.privatePacketId;
    }
    public final void setPacketId(String value)
    {
        this.privatePacketId = value;
    }

    /** 
     Initializes a new instance of the XmpHeader class.

    */
    public XmpHeader()
    {
    }

    /** 
     Initializes a new instance of the XmpHeader class.

     @param packetId PacketId string.

    */
    public XmpHeader(String packetId)
    {
        setPacketId(packetId);
    }

    /** 
     {@inheritDoc}

    */
    @Override
    public final String toXmlString()
    {
        return StringHelper.format("<?{0} begin=\"{1}\" id=\"{2}\" ?>", "xpacket", "\ufeff", getPacketId());
    }

    /**
     * Null and empty ids count as equal. Otherwise the ids are compared with
     * StringHelper.equalsComparison in mode 5. For example, null against "" returns true, but ""
     * against "abc" returns false.
     */
    public final boolean matches(XmpHeader another)
    {
        if (another == null)
        {
            return false;
        }

        if (ObjectUtil.referenceEquals(this.getPacketId(), another.getPacketId()))
        {
            return true;
        }

        if (StringHelper.isNullOrEmpty(this.getPacketId()) && StringHelper.isNullOrEmpty(another.getPacketId()))
        {
            return true;
        }

        if (StringHelper.isNullOrEmpty(this.getPacketId()) || StringHelper.isNullOrEmpty(another.getPacketId()))
        {
            return false;
        }

        return StringHelper.equalsComparison(this.getPacketId(), another.getPacketId(), (short) 5);
    }

    @Override
    public boolean equals(Object obj)
    {
        if (obj == null)
        {
            return false;
        }
        // Any object that is not an XmpHeader reaches matches as whatever TypeCasts.cast yields,
        // so the result depends on matches' null check.
        return matches(TypeCasts.cast(obj, XmpHeader.class));
    }

    @Override
    public int hashCode()
    {
        // The id is lowercased before hashing. A null id adds nothing, and an empty id adds
        // "".hashCode(), which is 0, so both give the same hash. This agrees with matches treating
        // them as equal.
        int hc = 13 + "XmpHeader".hashCode();
        if (this.getPacketId() != null)
        {
            hc += StringHelper.toLower(this.getPacketId()).hashCode();
        }
        return hc;
    }
}
