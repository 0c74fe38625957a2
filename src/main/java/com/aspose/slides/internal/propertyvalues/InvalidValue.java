package com.aspose.slides.internal.propertyvalues;

import com.aspose.slides.internal.resolver.ResolverException;

/**
 * Thrown when an FO property value cannot be parsed or is not allowed for the property; its
 * message is the reason passed on to the validation listener.
 */
public class InvalidValue extends ResolverException {
    public InvalidValue(String message) {
        super(message);
    }
}
