package com.aspose.slides.internal.selectors;

/**
 * A selector that tests one attribute: its namespace prefix (null for none), name and value
 * (null when only presence is tested).
 */
public interface SelectorPart {
    String getNamespace();

    String getName();

    String getValue();
}
