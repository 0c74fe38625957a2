/*
 * Holds one named adjustment as a long, which can be read or set in degrees at 60000 units per
 * degree, or parsed from text of the form "val <number>". The default flag is set by the copy
 * constructor or setDefault and cleared by setValue and setDegrees.
 */
package com.aspose.slides;

import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemMath;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

class AdjustmentValue extends AdjustmentBase {
    private String name;
    private long value;
    private boolean isDefault;

    public final long getValue() {
        return value;
    }

    public final void setValue(long value) {
        this.value = value;
        isDefault = false;
    }

    public final float getDegrees() {
        // Divides by 60000, so a value of 5400000 gives 90 degrees.
        return (float) (value / 60000.);
    }

    public final void setDegrees(float value) {
        // Rounds to whole units, so 45.5 degrees becomes 2730000. It goes through setValue, so the
        // default flag is cleared too.
        setValue(TypeCasts.toInt64(SystemMath.round(value * 60000.), 14));
    }

    public final String getName() {
        return name;
    }

    public final void setName(String value) {
        name = value;
    }

    public final boolean isDefault() {
        return isDefault;
    }

    public final void setDefault(boolean value) {
        isDefault = value;
    }

    public final void parseValue(String value) {
        // The text must start with "val ". Text shorter than four characters fails inside charAt
        // before this check can throw.
        if (value.charAt(0) != 'v' || value.charAt(1) != 'a' || value.charAt(2) != 'l' || value.charAt(3) != ' ')
            throw new PptxReadException(StringHelper.format("Error reading adjustment value: {0} = \"{1}\"", name, value));

        int i = 4;
        // Extra spaces after the prefix are skipped, so "val   21600" parses to 21600. The default
        // flag is left as it was.
        while (i < value.length() && value.charAt(i) == ' ')
            i++;

        this.value = XmlValueConverter.parseLong(StringHelper.substring(value, i));
    }

    public AdjustmentValue(String name, long value) {
        this.name = name;
        this.value = value;
    }

    public AdjustmentValue(AdjustmentValue prototype) {
        this.name = prototype.getName();
        this.value = prototype.getValue();
        isDefault = true;
    }

    public AdjustmentValue(String name, String value) {
        this.name = name;
        // The name is assigned first so that a parse error message can include it.
        parseValue(value);
    }
}
