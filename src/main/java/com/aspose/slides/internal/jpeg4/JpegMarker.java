/*
 * Registers the JPEG marker codes as named constants with EnumBase, stored as Byte-based values.
 * Each raw number is cast to byte before it is widened to long, so values above 127 are stored in
 * signed form. For example, 208 is stored as -48 and 255 as -1. Code that compares a raw marker
 * byte against these constants must use the same signed form.
 */
package com.aspose.slides.internal.jpeg4;

import com.aspose.slides.ms.System.EnumBase;

/// <summary>
/// JPEG Markers.
/// </summary>
public final class JpegMarker
    extends EnumBase
{

    /**
     * Not instantiable; the constants exist only through the EnumBase registration.
     */
    private JpegMarker()
    {
    }

    static
    {
        EnumBase.register(new EnumBase.PlainEnumInfo(JpegMarker.class, Byte.class) {
            {
                // The cast makes -39 the same byte as 217.
                addConstant("Eoi", Byte.valueOf((byte) -39).longValue());




                // The eight restart markers use consecutive values 208 to 215, so RSTn is 208 + n.
                addConstant("RST0", Byte.valueOf((byte) 208).longValue());
                addConstant("RST1", Byte.valueOf((byte) 209).longValue());
                addConstant("RST2", Byte.valueOf((byte) 210).longValue());
                addConstant("RST3", Byte.valueOf((byte) 211).longValue());
                addConstant("RST4", Byte.valueOf((byte) 212).longValue());
                addConstant("RST5", Byte.valueOf((byte) 213).longValue());
                addConstant("RST6", Byte.valueOf((byte) 214).longValue());
                addConstant("RST7", Byte.valueOf((byte) 215).longValue());

                addConstant("Soi", Byte.valueOf((byte) 216).longValue());
                addConstant("SOS", Byte.valueOf((byte) 218).longValue());

                // SOF values skip 196, 200 and 204, which are registered below under DHT, JPG and
                // DAC.
                addConstant("SOF0", Byte.valueOf((byte) 192).longValue());

                addConstant("SOF1", Byte.valueOf((byte) 193).longValue());
                addConstant("SOF2", Byte.valueOf((byte) 194).longValue());
                addConstant("SOF3", Byte.valueOf((byte) 195).longValue());

                addConstant("SOF5", Byte.valueOf((byte) 197).longValue());
                addConstant("SOF6", Byte.valueOf((byte) 198).longValue());
                addConstant("SOF7", Byte.valueOf((byte) 199).longValue());
                addConstant("JPG", Byte.valueOf((byte) 200).longValue());
                addConstant("SOF9", Byte.valueOf((byte) 201).longValue());
                addConstant("SOF10", Byte.valueOf((byte) 202).longValue());
                addConstant("SOF11", Byte.valueOf((byte) 203).longValue());

                addConstant("SOF13", Byte.valueOf((byte) 205).longValue());
                addConstant("SOF14", Byte.valueOf((byte) 206).longValue());
                addConstant("SOF15", Byte.valueOf((byte) 207).longValue());

                addConstant("DNL", Byte.valueOf((byte) 220).longValue());
                addConstant("DRI", Byte.valueOf((byte) 221).longValue());
                addConstant("DAC", Byte.valueOf((byte) 204).longValue());

                addConstant("Com", Byte.valueOf((byte) 254).longValue());

                addConstant("DHT", Byte.valueOf((byte) 196).longValue());
                addConstant("DQT", Byte.valueOf((byte) 219).longValue());

                addConstant("App0", Byte.valueOf((byte) 224).longValue());

                // Registered as 255, which is stored as -1 after the byte cast.
                addConstant("Unknown", Byte.valueOf((byte) 255).longValue());
                addConstant("App1", Byte.valueOf((byte) 225).longValue());

                // NotAMarker uses 1, which lies outside the 192 to 255 range of the other named
                // markers.
                addConstant("NotAMarker", Byte.valueOf((byte) 1).longValue());

                addConstant("App2", Byte.valueOf((byte) 226).longValue());

                addConstant("App3", Byte.valueOf((byte) 227).longValue());

                addConstant("App4", Byte.valueOf((byte) 228).longValue());

                addConstant("App5", Byte.valueOf((byte) 229).longValue());

                addConstant("App6", Byte.valueOf((byte) 230).longValue());
                addConstant("App7", Byte.valueOf((byte) 231).longValue());
                addConstant("App8", Byte.valueOf((byte) 232).longValue());
                addConstant("App9", Byte.valueOf((byte) 233).longValue());
                addConstant("App10", Byte.valueOf((byte) 234).longValue());

                addConstant("App11", Byte.valueOf((byte) 235).longValue());

                addConstant("App12", Byte.valueOf((byte) 236).longValue());
                addConstant("App13", Byte.valueOf((byte) 237).longValue());

                addConstant("App14", Byte.valueOf((byte) 238).longValue());

                addConstant("App15", Byte.valueOf((byte) 239).longValue());

                addConstant("Jpg0", Byte.valueOf((byte) 240).longValue());

                addConstant("Jpg13", Byte.valueOf((byte) 253).longValue());


                // Tem is registered with the same value 1 as NotAMarker, so a lookup by value
                // can't tell the two apart.
                addConstant("Tem", Byte.valueOf((byte) 1).longValue());


                addConstant("Lse", Byte.valueOf((byte) 248).longValue());
                addConstant("Sof55", Byte.valueOf((byte) 247).longValue());
            }
          }
        );
    }
}
