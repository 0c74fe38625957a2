/*
 * Holds a fixed pair of IP address and port, checked in the constructor, from which the address
 * family, text form, equality and hash are all derived.
 */
package com.aspose.slides.internal.net;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;

/**
 * An IP end point: an IP address and a port (0 to 65535).
 */
public class CurveSegmenter extends EndPoint {
    private final IPAddress address;
    private final int port;

    public CurveSegmenter(IPAddress address, int port) {
        if (address == null) {
            throw new ArgumentNullException("address");
        }
        // Only 0 to 65535 passes, so a port of 65536 or -1 throws before any field is set.
        if (port < 0 || port > 65535) {
            throw new ArgumentOutOfRangeException("port");
        }
        this.address = address;
        this.port = port;
    }

    public IPAddress getAddress() {
        return address;
    }

    public int getPort() {
        return port;
    }

    @Override
    public int getAddressFamily() {
        return address.getAddressFamily();
    }

    /**
     * "address:port", with an IPv6 address in brackets.
     */
    @Override
    public String toString() {
        // Brackets keep the colon before the port apart from any colons inside the address text.
        return (getAddressFamily() == 23 ? "[" + address + "]" : address.toString()) + ":" + port;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof CurveSegmenter)) {
            return false;
        }
        CurveSegmenter other = (CurveSegmenter) obj;
        return port == other.port && address.equals(other.address);
    }

    @Override
    public int hashCode() {
        // Equal end points share address and port, so XOR gives them equal hashes, as equals
        // requires.
        return address.hashCode() ^ port;
    }
}
