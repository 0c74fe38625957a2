/*
 * Holds a name with a list of string values; toString returns just the name.
 */
package com.aspose.slides.internal.markup;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.SystemArray2;

public class NameList {
    private String name;
    private List<String> values;
    /**
     * Shared by every instance built with the name-only constructor, so values must not be added
     * through getValues on such an instance, or all of them would see the change.
     */
    private static List<String> EMPTY = new List(0);

    public NameList(String name) {
        this.setName(name);
        this.setValues(getEmptyList());
    }

    public NameList(String name, String[] values) {
        this.setName(name);
        this.setValues(new List(SystemArray2.<String>asList(values)));
    }

    public static List<String> getEmptyList() {
        return EMPTY;
    }

    public final String getName() {
        return this.name;
    }

    private void setName(String name) {
        this.name = name;
    }

    public final List<String> getValues() {
        return this.values;
    }

    private void setValues(List<String> values) {
        this.values = values;
    }

    @Override
    public String toString() {
        return this.getName();
    }
}
