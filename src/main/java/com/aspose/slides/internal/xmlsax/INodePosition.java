package com.aspose.slides.internal.xmlsax;

/**
 * A place in an XML source: line and column (1-based, 0 when unknown) and a value describing it.
 */
public interface INodePosition {
    int getLine();

    int getColumn();

    String getValue();
}
