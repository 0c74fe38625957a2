package com.aspose.slides.internal.handler;

/**
 * Reference to an element of the document's structure tree (tagged output), as returned by an
 * ElementHandler when an element starts. It carries no members of its own: layout code keeps it
 * on the areas generated for the element so that output can link content to the element.
 */
public interface NativeBorderRef {
}
