/*
 * Holds the values decoded from a font dictionary, in public fields that the parsing classes fill
 * and read directly. Fields defaulting to Long.MIN_VALUE use it as an "unset" marker, which fails
 * the greater-than-zero checks in the loaders.
 */
package com.aspose.slides.internal.font2;

class FontInfo {
    public boolean isFixedPitch;
    public boolean isForceBold;
    public long underlinePosition = -100;
    public long underlineThickness = 50;
    /**
     * getSubrBias returns a bias of 0 only when this is 1.
     */
    public int paintType = 2;
    public int lenIV;

    public AxisGeometry fontMatrix = null;
    /**
     * Static, so every instance that falls back to it shares the same object.
     */
    public static AxisGeometry defaultFontMatrix = new AxisGeometry(new double[] { 0.001, 0, 0, 0.001, 0, 0 });

    public BoundingBox fontBBox = new BoundingBox(0, 0, 0, 0);
    public double[] blueValues = new double[0];

    public long uniqueId;
    /**
     * CharStringLoader uses this as the byte length of the private block.
     */
    public long strokeWidthMin = Long.MIN_VALUE;
    public long charStringsOffset;
    public long encodingOffset;
    public long languageGroup = 8720;
    public long uniqueIdBase = Long.MIN_VALUE;
    /**
     * EncodingLoader treats values above 2 as the encoding's stream offset and 0 to 2 as a
     * predefined table choice.
     */
    public long blueFuzz;
    /**
     * CharStringLoader uses this as the private block's stream offset.
     */
    public long subrsOffset = Long.MIN_VALUE;
    public long charStringsLength;
    public long encodingLength;
    public long subrsLength = Long.MIN_VALUE;
    public long xuid;
    public long forceBoldThreshold;

    public long fontWeight;

    public long blueShift;
    public long blueScale = Long.MIN_VALUE;
    public long baseLeft;
    public long baseBottom;
    public long baseRight;
    public long baseTop;
    public long stdHW;
    /**
     * FontParser2 seeks here before reading the charset.
     */
    public long stdVW = Long.MIN_VALUE;
    public long password = Long.MIN_VALUE;
    public long hintCount;
    /**
     * FontParser2 seeks here before reading the per-glyph character strings.
     */
    public long hintFlags = Long.MIN_VALUE;
    public long otherBlues;
    public long familyBlues = Long.MIN_VALUE;
    public long familyOtherBlues;
}
