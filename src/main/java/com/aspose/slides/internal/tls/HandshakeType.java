/*
 * Registers named byte-valued handshake type constants with EnumBase, from HelloRequest at 0 to
 * Finished at 20, plus None at -1.
 */
package com.aspose.slides.internal.tls;

import com.aspose.slides.ms.System.EnumBase;
import com.aspose.slides.ms.System.StructAttribute;

@StructAttribute
public final class HandshakeType extends EnumBase
{
    /**
     * Private, so no instances are ever created; the class only carries the registration.
     */
    private HandshakeType()
    {
    }

    static
    {
        // Registration runs once, when the class is initialized, through an anonymous
        // PlainEnumInfo whose initializer adds each constant.
        EnumBase.register(new EnumBase.PlainEnumInfo(HandshakeType.class, Byte.class)
        {
            {
                addConstant("HelloRequest", 0L);
                addConstant("ClientHello", 1L);
                addConstant("ServerHello", 2L);
                addConstant("Certificate", 11L);
                addConstant("ServerKeyExchange", 12L);
                addConstant("CertificateRequest", 13L);
                addConstant("ServerHelloDone", 14L);
                addConstant("CertificateVerify", 15L);
                addConstant("ClientKeyExchange", 16L);
                addConstant("Finished", 20L);
                addConstant("None", -1L);
            }
        });
    }
}
