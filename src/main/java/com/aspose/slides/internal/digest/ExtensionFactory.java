package com.aspose.slides.internal.digest;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.CryptographicException;

/**
 * Makes an instance of a class named at run time (a validator, a provider) through its public
 * no-argument constructor.
 */
public final class ExtensionFactory {
    private ExtensionFactory() {
    }

    /**
     * A new instance of the named class, or null when no such class is on the class path.
     */
    public static Object createInstance(String className) {
        if (className == null) {
            throw new ArgumentNullException("name");
        }
        try {
            return Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (ClassNotFoundException e) {
            return null;
        } catch (ReflectiveOperationException e) {
            throw new CryptographicException("Cannot create an instance of " + className + ": " + e.getMessage());
        }
    }
}
