/*
 * Answers custom-attribute queries for members and parameters by filtering Java annotations: each
 * entry point fetches the annotations of the member or parameter and hands them to matching, which
 * keeps those that are instances of the attribute type's Java class. The inherit argument of the
 * overloads that take it plays no part in the result.
 */
package com.aspose.slides.internal.reflect;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.System.ReflectType;

import java.lang.annotation.Annotation;
import java.util.ArrayList;

/**
 * Custom attributes of members and parameters, which are Java annotations here: an attribute type
 * matches an annotation that is an instance of its class.
 */
final class AttributeHelper {
    private AttributeHelper() {
    }

    static boolean isDefined(AccessorBase member, ReflectType attributeType) {
        return matching(member.getAnnotations(), attributeType).length > 0;
    }

    static boolean isAttributeDefined(AccessorBase member, ReflectType attributeType, boolean inherit) {
        return isDefined(member, attributeType);
    }

    static boolean isAttributeDefined(ParameterInfo parameter, ReflectType attributeType) {
        return matching(parameter.getAnnotations(), attributeType).length > 0;
    }

    static Object[] getCustomAttributes(AccessorBase member, ReflectType attributeType) {
        return matching(member.getAnnotations(), attributeType);
    }

    static Object[] getCustomAttributeList(AccessorBase member, ReflectType attributeType, boolean inherit) {
        return getCustomAttributes(member, attributeType);
    }

    private static Object[] matching(Annotation[] annotations, ReflectType attributeType) {
        // The null check comes before the annotations are looked at, so a null attribute type
        // throws even when there are no annotations.
        if (attributeType == null) {
            throw new ArgumentNullException("attributeType");
        }
        ArrayList<Object> result = new ArrayList<Object>();
        // A null annotation array yields an empty result rather than an exception.
        if (annotations != null) {
            Class<?> type = attributeType.getJavaClass();
            for (Annotation annotation : annotations) {
                // An annotation object implements its annotation interface, so an attribute type
                // wrapping that interface, or a supertype of it, matches.
                if (type.isInstance(annotation)) {
                    result.add(annotation);
                }
            }
        }
        return result.toArray();
    }
}
