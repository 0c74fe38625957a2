/*
 * Wraps one Java constructor as a reflection member that reports its name, flags, parameters and
 * attributes, and can create instances. Invocation first checks that the argument count matches
 * the constructor's parameters. It then checks the argument types through ParameterMatcher before
 * calling newInstance. Two flag values are kept side by side: accessFlags as supplied by whoever
 * builds the object, and modifierBits computed once from the Java modifiers. Any exception thrown
 * while constructing is rethrown wrapped in TargetInvocationException.
 */
package com.aspose.slides.internal.reflect;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.TargetException;
import com.aspose.slides.exceptions.TargetInvocationException;
import com.aspose.slides.exceptions.TargetParameterCountException;
import com.aspose.slides.internal.signature.ParameterMatcher;
import com.aspose.slides.internal.calendar.CultureInfo;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.ReflectType;
import com.aspose.slides.ms.System.SystemArray2;

import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;

final class ConstructorInfo extends ConstructorBase
{

  ConstructorInfo(java.lang.reflect.Constructor c, int accessFlags)
  {
    // The Java constructor must be set before computeAccessFlags runs, because that method reads
    // its modifiers.
    constructor = c;
    this.accessFlags = accessFlags;
    // Computed once here; getModifiers returns this cached value and never recomputes it.
    modifierBits = this.computeAccessFlags();
  }

  // attribute bits derived from the Java modifiers; 0x1000 is always set
  private int computeAccessFlags()
  {
    final int modifiers = constructor.getModifiers();
    int accessFlags = 0;

    if (Modifier.isPublic(modifiers))
    {
      accessFlags |= 6;
    }

    if (Modifier.isPrivate(modifiers))
    {
      accessFlags |= 1;
    }

    if (Modifier.isProtected(modifiers))
    {
      accessFlags |= 4;
    }

    accessFlags |= 0x1000;

    // Example: a public constructor gives 6 | 0x1000 = 0x1006, a protected one 0x1004, and a
    // package-private one sets no access bit, giving 0x1000.
    return accessFlags;
  }

  /**
   * Returns the flags handed to the constructor (MemberCache builds them with
   * RuntimeType.computeFlags), not the modifier-derived bits from getModifiers.
   */
  public int getAccessFlags()
  {
    return accessFlags;
  }

  @Override
  public String getName()
  {
    // isStatic comes from the base class and chooses which of the two fixed constructor names is
    // reported.
    return this.isStatic() ? STATIC_CONSTRUCTOR_NAME : CONSTRUCTOR_NAME;
  }

  @Override
  public java.lang.reflect.Constructor getConstructor()
  {
    return constructor;
  }

  @Override
  public ReflectType getDeclaringType()
  {
    return TypeCasts.getTypeInfo(constructor.getDeclaringClass());
  }

  @Override
  public Object invoke3(Object obj, int invokeAttr, Binder binder, Object[] parameters, CultureInfo culture)
  {

    // A constructor call creates its own instance, so any non-null target object is rejected.
    if (obj != null)
    {

      throw new TargetException();
    }

    int argCount = constructor.getParameterTypes().length;
    // A null parameters array counts as zero arguments, so it matches only a parameterless
    // constructor.
    int userCount = parameters != null ? parameters.length : 0;

    if (argCount != userCount)
    {

      throw new TargetParameterCountException("parameters do not match signature");
    }

    if (userCount <= 0)
    {

      // newInstance treats the null array as an empty argument list, which is valid only because
      // the count check above already guaranteed zero parameters.
      return this.invokeConstructor(null);
    }
    else
    {
      // checkArguments returns the caller's own array when the types fit, or throws
      // ArgumentException when they do not.
      Object[] copyOfParameters = checkArguments(parameters, binder, invokeAttr, culture, constructor);
      Object returnValue = this.invokeConstructor(copyOfParameters);

      // Writes the argument values back into the caller's array, element for element, over the
      // first userCount slots.
      System.arraycopy(copyOfParameters, 0, parameters, 0, userCount);

      return returnValue;
    }
  }

  @Override
  public Object invoke4(int invokeAttr, Binder binder, Object[] parameters, CultureInfo culture)
  {

    // Follows the same steps as invoke3, except that there is no target object to check.
    int argCount = constructor.getParameterTypes().length;
    int userCount = parameters != null ? parameters.length : 0;

    if (argCount != userCount)
    {

      throw new TargetParameterCountException("parameters do not match signature");
    }

    if (userCount <= 0)
    {

      // Here parameters is either null or empty, and either form reaches newInstance as a call
      // with no arguments.
      return this.invokeConstructor(parameters);
    }
    else
    {
      Object[] copyOfParameters = checkArguments(parameters, binder, invokeAttr, culture, constructor);
      Object returnValue = this.invokeConstructor(copyOfParameters);

      System.arraycopy(copyOfParameters, 0, parameters, 0, userCount);

      return returnValue;
    }
  }

  /**
   * Accepts the arguments only when ParameterMatcher reports that they fit constructor2's
   * parameter types, and then hands back the same array rather than a copy.
   */
  private Object[] checkArguments(Object[] parameters, Binder binder, int invokeAttr, CultureInfo culture, java.lang.reflect.Constructor constructor2)
  {

    if (ParameterMatcher.matchesArguments(constructor2, parameters))
    {

      return parameters;
    }
    else
    {
      throw new ArgumentException();
    }
  }

  private Object invokeConstructor(Object[] arguments)
  {

    try
    {
      // Turns off Java access checks on each call, so private and protected constructors can also
      // be invoked.
      constructor.setAccessible(true);
      return constructor.newInstance(arguments);
    }
    catch (Exception ex)
    {
      // Checked and unchecked exceptions alike are wrapped, including the
      // InvocationTargetException that carries an exception thrown by the constructor body itself;
      // Errors are not caught.
      throw new TargetInvocationException(ex);
    }
  }

  @Override
  public int getModifiers()
  {
    return modifierBits;
  }

  @Override
  java.lang.reflect.Type[] getGenericParameterTypes()
  {
    return constructor.getGenericParameterTypes();
  }

  @Override
  java.lang.reflect.Type getGenericReturnType()
  {
    // A constructor has no return type, so there is none to report.
    return null;
  }

  @Override
  public Object[] getCustomAttributes(ReflectType attributeType, boolean inherit)
  {
    if (attributeType == null)
    {
      throw new ArgumentNullException("attributeType");
    }

    // The cast yields null when the runtime class is not a RuntimeType, and the next check rejects
    // that case.
    RuntimeType runtimeType = TypeCasts.cast(attributeType.getRuntimeClass(), RuntimeType.class);
    if (runtimeType == null)
    {
      throw new ArgumentException("Type must be a type provided by the runtime.", "attributeType");
    }

    return AttributeHelper.getCustomAttributes(this, runtimeType);
  }

  @Override
  ParameterInfo[] getParameters()
  {
    // Built on the first call and reused afterwards; this object is passed both as the member and
    // as the owner of the parameters.
    if (parameterCache == null)
    {
      parameterCache = ParameterInfo.buildParameters(this, this);
    }

    return parameterCache;
  }

  @Override
  public ParameterInfo[] createParameters()
  {
    ParameterInfo[] src = getParameters();

    // An empty array has no elements to change, so the cached one can be shared.
    if (src.length == 0)
    {
      return src;
    }

    // Other callers get a copy, so changes made to the returned array never reach parameterCache.
    ParameterInfo[] dest = new ParameterInfo[src.length];
    SystemArray2.copyRange(src, 0, dest, 0, src.length);

    return dest;

  }

  @Override
  public Annotation[] getAnnotations()
  {
    return constructor.getAnnotations();
  }

  private final Constructor constructor;
  /**
   * The flags supplied at construction, kept separate from modifierBits.
   */
  private final int accessFlags;

  /**
   * Null until the first getParameters call.
   */
  private ParameterInfo[] parameterCache;
  private int modifierBits;

  @Override
  public boolean isDefined(ReflectType attributeType, boolean inherit)
  {
    // Passes attributeType straight to AttributeHelper without the null and runtime-type checks
    // that getCustomAttributes applies.
    return AttributeHelper.isDefined(this, attributeType);
  }
}
