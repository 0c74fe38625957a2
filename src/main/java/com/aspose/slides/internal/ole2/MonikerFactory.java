/*
 * Maps moniker class ids to moniker classes. isKnownClsid and createMoniker test the same five
 * ids, so any id that passes isKnownClsid can be created. readMoniker creates the moniker and has
 * it read its own body, so the reader must sit just after the class id.
 */
package com.aspose.slides.internal.ole2;

import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.ms.System.Guid;

/**
* Moniker
* Class Factory
**/
public final class MonikerFactory
{
    public static final Guid antiMonikerClsid = new Guid(new byte[] { 0x05, 0x03, 0, 0, 0, 0, 0, 0, (byte) 0xC0, 0, 0, 0, 0, 0, 0, 0x46 });

    public static final Guid fileMonikerClsid = new Guid(new byte[] { 0x03, 0x03, 0, 0, 0, 0, 0, 0, (byte) 0xC0, 0, 0, 0, 0, 0, 0, 0x46 });

    public static final Guid compositeMonikerClsid = new Guid(new byte[] { 0x09, 0x03, 0, 0, 0, 0, 0, 0, (byte) 0xC0, 0, 0, 0, 0, 0, 0, 0x46 });

    /** The formats list no class id of a parent moniker: the null id, which names no class. */
    public static final Guid parentMonikerClsid = new Guid(new byte[16]);

    public static final Guid itemMonikerClsid = new Guid(new byte[] { 0x04, 0x03, 0, 0, 0, 0, 0, 0, (byte) 0xC0, 0, 0, 0, 0, 0, 0, 0x46 });

    /**
     * Compares with Guid.isEqual against each of the five ids; an id matching none returns false.
     */
    public static boolean isKnownClsid(Guid clsid)
    {
        return Guid.isEqual(clsid, antiMonikerClsid) ||
                Guid.isEqual(clsid, fileMonikerClsid) ||
                Guid.isEqual(clsid, compositeMonikerClsid) ||
                Guid.isEqual(clsid, parentMonikerClsid) ||
                Guid.isEqual(clsid, itemMonikerClsid);
    }

    public static Moniker createMoniker(Guid clsid)
    {
        if (Guid.isEqual(clsid, fileMonikerClsid))
        {
            return new FileMoniker();
        }
        else if (Guid.isEqual(clsid, compositeMonikerClsid))
        {
            return new CompositeMoniker();
        }
        else if (Guid.isEqual(clsid, itemMonikerClsid))
        {
            return new ItemMoniker();
        }
        else if (Guid.isEqual(clsid, parentMonikerClsid))
        {
            return new ParentMoniker();
        }
        else if (Guid.isEqual(clsid, antiMonikerClsid))
        {
            return new AntiMoniker();
        }
        // Any other id throws, which also ends readMoniker and the reading constructor of
        // MonikerEntry; OleStreamHeader uses isKnownClsid to read an unknown third moniker as
        // packed bytes instead.
        throw new NotImplementedException("Unsupported moniker type.");
    }

    public static Moniker readMoniker(Guid clsid, BinaryReader reader)
    {
        Moniker moniker = createMoniker(clsid.getClassId());
        moniker.readFrom(reader);
        return moniker;
    }
}
