package com.aspose.slides;

/**
 * Base of the data objects that stand behind a shape (its geometry record, a frame's table or
 * chart data, a SmartArt's diagram parts); a graphic frame keeps one as its backing.
 */
class ShapeLockTarget extends AdjustmentBase
{
}
