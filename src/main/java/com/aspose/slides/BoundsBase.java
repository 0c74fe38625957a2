package com.aspose.slides;

/**
 * Base of bounds values. RelativeBounds keeps an (anonymous) instance of it as the identity token
 * that its identityHolder type reference is created with.
 */
abstract class BoundsBase
{
}
