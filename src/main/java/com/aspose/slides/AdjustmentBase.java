package com.aspose.slides;

/**
 * Common base of the small per-object state and value holders (adjustment values, format and
 * style holders, record data). No subclass overrides or calls anything declared here, and no
 * code refers to an instance through this type, so it carries no members of its own.
 */
abstract class AdjustmentBase {
}
