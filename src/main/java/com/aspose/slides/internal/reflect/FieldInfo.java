/*
 * Exposes a Java field through .NET-style member calls. The constructor converts the Java
 * modifiers once into the access codes kept in modifiers. getValue and setValueInternal both call
 * checkTarget first, then make the field accessible and turn Java reflection failures into the
 * library's exceptions. Attribute queries go to AttributeHelper with the field's own annotations.
 */
package com.aspose.slides.internal.reflect;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.MethodAccessException;
import com.aspose.slides.exceptions.TargetException;
import com.aspose.slides.internal.calendar.CultureInfo;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.ReflectType;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * A field (.NET FieldInfo) backed by a java.lang.reflect.Field.
 */
public class FieldInfo extends FieldAccessor {
    private final Field field;
    /** The BindingFlags the field was found with. */
    private final int bindingFlags;
    private final int modifiers;

    /**
     * @param field        the field
     * @param bindingFlags the BindingFlags that describe how it was found (RuntimeType.computeFlags)
     */
    public FieldInfo(Field field, int bindingFlags) {
        if (field == null) {
            throw new ArgumentNullException("field");
        }
        this.field = field;
        this.bindingFlags = bindingFlags;
        this.modifiers = buildModifiers(field.getModifiers());
    }

    /**
     * Java modifiers as the values MethodBase and FieldAccessor test: public 6, private 1,
     * protected 4, package 3, static 16, final 32.
     */
    private static int buildModifiers(int javaMods) {
        // Access level is chosen first and the static and final bits are ORed on top. For example,
        // private static final gives 1 | 16 | 32 = 49, and a public instance field gives 6.
        int result;
        if (Modifier.isPublic(javaMods)) {
            result = 6;
        } else if (Modifier.isPrivate(javaMods)) {
            result = 1;
        } else if (Modifier.isProtected(javaMods)) {
            result = 4;
        } else {
            // A field with no access keyword is package-private and gets 3.
            result = 3;
        }
        if (Modifier.isStatic(javaMods)) {
            result |= 16;
        }
        if (Modifier.isFinal(javaMods)) {
            result |= 32;
        }
        return result;
    }

    public int getBindingFlags() {
        return bindingFlags;
    }

    @Override
    public Field getField() {
        return field;
    }

    @Override
    public int getModifiers() {
        return modifiers;
    }

    @Override
    public ReflectType getFieldType() {
        return TypeCasts.getTypeInfo(field.getType());
    }

    @Override
    public ReflectType getDeclaringType() {
        return TypeCasts.getTypeInfo(field.getDeclaringClass());
    }

    @Override
    public ReflectType getReflectedType() {
        // The field is taken as found on the class that declares it, so the reflected type is the
        // same as the declaring type.
        return getDeclaringType();
    }

    @Override
    public String getName() {
        return field.getName();
    }

    /**
     * The value of the field in obj (null for a static field).
     */
    @Override
    public Object getValue(Object obj) {
        checkTarget(obj);
        try {
            // Making the field accessible first lets non-public fields be read. A failure to do so
            // arrives as a RuntimeException and is rethrown as MethodAccessException.
            field.setAccessible(true);
            return field.get(obj);
        } catch (IllegalAccessException | RuntimeException e) {
            throw new MethodAccessException(e.getMessage(), e);
        }
    }

    @Override
    public void setValueInternal(Object obj, Object value, int options, Binder binder, CultureInfo culture) {
        checkTarget(obj);
        try {
            field.setAccessible(true);
            field.set(obj, value);
        } catch (IllegalArgumentException e) {
            throw new ArgumentException("Object of type '" + (value == null ? "null" : value.getClass().getName())
                    + "' cannot be converted to type '" + field.getType().getName() + "'.");
        } catch (IllegalAccessException | RuntimeException e) {
            throw new MethodAccessException(e.getMessage(), e);
        }
    }

    private void checkTarget(Object obj) {
        // For a static field the target is not checked, and obj may be anything, including null.
        if (!Modifier.isStatic(field.getModifiers())) {
            if (obj == null) {
                throw new TargetException("Non-static field requires a target.");
            }
            // An instance of a subclass of the declaring class passes this test.
            if (!field.getDeclaringClass().isInstance(obj)) {
                throw new ArgumentException("Field '" + field.getName() + "' is not defined on the type of the target.");
            }
        }
    }

    @Override
    public boolean isDefined(ReflectType attributeType, boolean inherit) {
        // The inherit flag is not passed on; only annotations present on the field itself are
        // considered.
        return AttributeHelper.isDefined(this, attributeType);
    }

    @Override
    public Object[] getCustomAttributes(ReflectType attributeType, boolean inherit) {
        return AttributeHelper.getCustomAttributes(this, attributeType);
    }

    @Override
    public Annotation[] getAnnotations() {
        return field.getAnnotations();
    }
}
