package com.aspose.slides;

class TimeParser
{
    /**
     * Uses a default of 1 when the text is absent or unparsable.
     */
    public static float parseClockValue(String value) {
        return parseClockValueOrDefault(value, 1);
    }

    /**
     * When OdpHelpers.hasText rejects value, def is returned unchanged. Text not ending with "s"
     * is multiplied by 1000, so "2.5" gives 2500. Unparsable text gives def times 1000, so 1000
     * with the default of 1.
     */
    public static float parseClockValueOrDefault(String value, float def) {
        if (!OdpHelpers.hasText(value)) {
            return def;
        }

        if (!com.aspose.slides.ms.System.StringHelper.endsWith(value, "s")) {
            return parseFloatOrDefault(value, def) * 1000f;
        } else {
            float result = parseFloatOrDefault(com.aspose.slides.ms.System.StringHelper.substring(value, 0, value.length() - "s".length()), def);
            return result;
        }
    }

    /**
     * NaN marks an absent value. Test for it with Float.isNaN, since NaN never equals itself.
     */
    static float parseOptionalClockValue(String value) {
        return parseOptionalClockValueOrDefault(value, Float.NaN);
    }

    // "indefinite" maps to positive infinity
    static float parseOptionalClockValueOrDefault(String value, float def) {
        if (!OdpHelpers.hasText(value)) {
            return def;
        }

        if ("indefinite".equals(value)) {
            return Float.POSITIVE_INFINITY;
        }

        // Any other text is parsed as a whole number and widened to float.
        return com.aspose.slides.ms.System.Xml.XmlValueConverter.parseLong(value);
    }

    /**
     * The invariant culture keeps the decimal separator independent of the machine locale.
     */
    private static float parseFloatOrDefault(String value, float defaultValue) {
        float tempVal = 0f;
        float[] parsed = {tempVal};
        // 111 are the number style flags passed to the parser
        boolean failed = !com.aspose.slides.ms.System.FloatHelper.tryParseStyle(value, 111,
                com.aspose.slides.internal.calendar.CultureInfo.getInvariantCulture(), parsed);
        float result = parsed[0];
        if (failed) {
            return defaultValue;
        }
        return result;
    }
}
