package com.aspose.slides.ms.System;

/**
 * The kind that a new TextFormat starts with; Default is the only kind its callers use.
 */
public enum Kind {
    Default
}
