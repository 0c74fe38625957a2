package com.aspose.slides.internal.net;

/**
 * A network address a socket binds, connects or sends to.
 */
public abstract class EndPoint {
    /**
     * The address family (2 for IPv4, 23 for IPv6) of the address.
     */
    public abstract int getAddressFamily();
}
