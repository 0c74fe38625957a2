package com.aspose.slides.internal.geometry;

/**
 * Per-triangle cached data. A triangle only declares the slot and starts it empty; no code
 * stores or reads anything in it yet, so the class has no members.
 */
final class TriangleCache {
}
