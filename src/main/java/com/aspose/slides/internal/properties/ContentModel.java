package com.aspose.slides.internal.properties;

/**
 * The content a formatting object may hold, as read from its property list.
 */
public interface ContentModel {
}
