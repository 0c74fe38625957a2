package com.aspose.slides.internal.reflect;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.System.ReflectType;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * The runtime type of a Java class (RuntimeTypes hands out one per class).
 */
public class RuntimeType extends ReflectType {
    // BindingFlags
    private static final int DECLARED_ONLY = 2;
    private static final int INSTANCE = 4;
    private static final int STATIC = 8;
    private static final int PUBLIC = 16;
    private static final int NON_PUBLIC = 32;
    private static final int FLATTEN_HIERARCHY = 64;

    public RuntimeType(Class<?> javaClass) {
        super(javaClass);
        if (javaClass == null) {
            throw new ArgumentNullException("javaClass");
        }
    }

    /**
     * The BindingFlags a member is found with: Public or NonPublic, Instance or Static, and for an
     * inherited member DeclaredOnly too (with FlattenHierarchy when it is static).
     */
    public static int computeFlags(boolean isPublic, boolean isInherited, boolean isStatic) {
        int flags = isPublic ? PUBLIC : NON_PUBLIC;
        if (isInherited) {
            flags |= DECLARED_ONLY;
            flags |= isStatic ? (STATIC | FLATTEN_HIERARCHY) : INSTANCE;
        } else {
            flags |= isStatic ? STATIC : INSTANCE;
        }
        return flags;
    }

    /**
     * The method this class itself declares with the given name (as ReflectedMethod names it) and
     * exactly the given parameter types, or null.
     */
    @Override
    public MethodInfoBase getDeclaredMethod(String name, ReflectType[] parameterTypes) {
        if (name == null) {
            throw new ArgumentNullException("name");
        }
        for (Method method : getJavaClass().getDeclaredMethods()) {
            Class<?>[] params = method.getParameterTypes();
            if (parameterTypes != null && params.length != parameterTypes.length) {
                continue;
            }
            boolean same = true;
            for (int i = 0; parameterTypes != null && i < params.length; i++) {
                if (parameterTypes[i] == null || params[i] != parameterTypes[i].getJavaClass()) {
                    same = false;
                    break;
                }
            }
            if (!same) {
                continue;
            }
            int mods = method.getModifiers();
            ReflectedMethod candidate = new ReflectedMethod(method,
                    computeFlags(Modifier.isPublic(mods), false, Modifier.isStatic(mods)));
            if (name.equals(candidate.getName())) {
                return candidate;
            }
        }
        return null;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof RuntimeType && ((RuntimeType) obj).getJavaClass() == getJavaClass();
    }

    @Override
    public int hashCode() {
        return getJavaClass().hashCode();
    }
}
