package com.aspose.slides.internal.guards;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;

/**
 * Argument checks that throw the .NET argument exceptions.
 */
public final class ArgumentGuard {
    private ArgumentGuard() {
    }

    /**
     * @throws ArgumentNullException naming the parameter when value is null.
     */
    public static void checkNotNull(Object value, String paramName) {
        if (value == null) {
            throw new ArgumentNullException(paramName);
        }
    }

    /**
     * @throws ArgumentNullException when value is null, ArgumentException when it is empty.
     */
    public static void checkNotEmpty(String value, String paramName) {
        checkNotNull(value, paramName);
        if (value.isEmpty()) {
            throw new ArgumentException("The value cannot be an empty string.", paramName);
        }
    }
}
