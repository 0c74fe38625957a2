/*
 * Provides ten fixed instances, each holding a GUID parsed from its string when the class loads.
 * The private constructor means no other instances can be made, and getGuid returns the stored
 * Guid itself.
 */
package com.aspose.slides.internal.imaging3;

import com.aspose.slides.ms.System.Guid;

/**
 * Predefined identifiers, each backed by a GUID.
 */
public final class FrameDimension2 {

    /**
     * The default Guid is replaced in the constructor, so each instance ends up holding the GUID
     * parsed from its string.
     */
    private Guid guid = new Guid();

    public static FrameDimension2 DIMENSION_F2E455DC = new FrameDimension2("f2e455dc-09b3-4316-8260-676ada32481c");

    public static FrameDimension2 DIMENSION_66087055 = new FrameDimension2("66087055-ad66-4c7c-9a18-38a2310b8337");

    public static FrameDimension2 DIMENSION_E09D739D = new FrameDimension2("e09d739d-ccd4-44ee-8eba-3fbf8be4fc58");

    public static FrameDimension2 DIMENSION_EDB33BCE = new FrameDimension2("edb33bce-0266-4a77-b904-27216099e717");

    public static FrameDimension2 DIMENSION_1D5BE4B5 = new FrameDimension2("1d5be4b5-fa4a-452d-9cdd-5db35105e7eb");

    public static FrameDimension2 DIMENSION_6D42C53A = new FrameDimension2("6d42c53a-229a-4825-8bb7-5c99e2b9a8b8");

    public static FrameDimension2 DIMENSION_292266FC = new FrameDimension2("292266fc-ac40-47bf-8cfc-a85b89a655de");

    public static FrameDimension2 DIMENSION_3A4E2661 = new FrameDimension2("3a4e2661-3109-4e56-8536-42c156e7dcfa");

    public static FrameDimension2 DIMENSION_8D0EB2D1 = new FrameDimension2("8d0eb2d1-a58e-4ea8-aa14-108074b7b6f9");

    public static FrameDimension2 DIMENSION_24D18C76 = new FrameDimension2("24d18c76-814a-41a4-bf53-1c219cccf797");

    /**
     * @param guid The unique identifier.
     */
    private FrameDimension2(String guid) {
        // Every constant passes a GUID in the hyphenated 8-4-4-4-12 hex form.
        this.guid = new Guid(guid);
    }

    /**
     * Gets the unique identifier.
     *
     * @return The unique identifier.
     */
    public Guid getGuid() {
        return this.guid;
    }
}
