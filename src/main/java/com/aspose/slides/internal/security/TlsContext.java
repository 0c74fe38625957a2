package com.aspose.slides.internal.security;

/**
 * The state that the messages of one TLS connection share: the protocol in use and the record
 * layer that carries the messages.
 */
public class TlsContext
{
    private int securityProtocol;
    private RecordProtocol recordProtocol;

    /**
     * The protocol flags: 48 is SSL 3.0, 192 is TLS, -1073741824 lets either be used.
     */
    public int getSecurityProtocol()
    {
        return securityProtocol;
    }

    public void setSecurityProtocol(int value)
    {
        securityProtocol = value;
    }

    public RecordProtocol getRecordProtocol()
    {
        return recordProtocol;
    }

    public void setRecordProtocol(RecordProtocol value)
    {
        recordProtocol = value;
    }
}
