/*
 * Builds a reflection view of one class and answers name- and flag-filtered queries for its
 * fields, constructors, methods, properties, nested types and interfaces. The constructor loads
 * MemberArrays once: it walks the superclass chain up to but excluding Object and keeps a subclass
 * method in place of the one it overrides. Each get method lazily creates its own ListCache,
 * returns a hit directly, or else filters with NameFilter and stores the result. Properties are
 * built once from every method by pairing getters with setters and deduplicating by declaring
 * type, then filtered per query. Nested types and interfaces are read from Class directly on each
 * cache miss.
 */
package com.aspose.slides.internal.reflect;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.AmbiguousMatchException;
import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.internal.signature.ParameterMatcher;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.AsyncPredicate;
import com.aspose.slides.ms.System.ReflectType;
import com.aspose.slides.ms.System.StringHelper;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * Reflection lookups for one type, built once from the class and its superclasses. Each query
 * result is cached by name and binding flags.
 */
class MemberCache {

  /**
   * Filled by load in the constructor; every field, constructor and method query filters these
   * arrays.
   */
  private MemberArrays memberCache;

  /**
   * The class being described; collectFields also compares declaring classes against it to decide
   * which fields count as inherited.
   */
  private Class fieldType;

  public MemberCache(Class type) {
    memberCache = new MemberArrays();
    fieldType = type;
    memberCache.load();
  }

  /**
   * Returns fields whose names pass the filter; a null or empty name is treated as no name.
   * Results are cached under nameOrFilter together with bindingFlags.
   */
  public List<FieldInfo> getFields(int bindingFlags, String nameOrFilter) {
    // Holds the field query results and is created on the first call.
    if (eventCache == null)
      eventCache = new ListCache<>();
    List<FieldInfo> toReturn;
    toReturn = eventCache.get(cacheKey(bindingFlags, nameOrFilter));

    if (toReturn == null) {
      boolean nameSpecified = !StringHelper.isNullOrEmpty(nameOrFilter);
      NameFilter filter = new NameFilter(nameSpecified ? nameOrFilter : null, bindingFlags);
      toReturn = collectFields(filter);
      // ListCache keeps at most ten named keys, so a result that has been evicted is simply
      // rebuilt on its next request.
      eventCache.put(cacheKey(bindingFlags, nameOrFilter), toReturn);
    }
    return toReturn;
  }

  private static String cacheKey(int bindingFlags, String nameOrFilter) {
    // Example: flags 1 with "Size" gives "1:Size", and flags 1 with null gives "1". An empty name
    // gives "1:", so it is cached apart from null even though both filter identically.
    return nameOrFilter == null ? String.valueOf(bindingFlags) : bindingFlags + ":" + nameOrFilter;
  }

  /**
   * Despite its name, this holds constructor query results.
   */
  private ListCache<ConstructorInfo> fieldCache;
  private ListCache<ReflectedMethod> methodCache;

  /**
   * Holds field query results.
   */
  private ListCache<FieldInfo> eventCache;
  /**
   * Holds property pairs: the full unfiltered list under the null key and the filtered lists under
   * their own keys.
   */
  private ListCache<MemberPair> nestedTypeCache;
  private ListCache<RuntimeType> interfaceCache;

  /**
   * Java reports a constructor's name as its class's binary name, so a name filter here is
   * compared against that name.
   */
  public List<ConstructorInfo> getConstructors(int bindingFlags, String nameOrFilter) {
    if (fieldCache == null) {
      fieldCache = new ListCache<>();
    }
    List<ConstructorInfo> toReturn;
    toReturn = fieldCache.get(cacheKey(bindingFlags, nameOrFilter));

    if (toReturn == null) {
      boolean nameSpecified = !StringHelper.isNullOrEmpty(nameOrFilter);
      NameFilter filter = new NameFilter(nameSpecified ? nameOrFilter : null, bindingFlags);
      toReturn = collectConstructors(filter);
      fieldCache.put(cacheKey(bindingFlags, nameOrFilter), toReturn);
    }
    return toReturn;
  }

  /**
   * bindingFlags only selects the NameFilter mode; any value other than 1 or 2 returns every
   * loaded method whatever the name.
   */
  public List<ReflectedMethod> getMethods(int bindingFlags, String nameOrFilter) {
    if (methodCache == null) {
      methodCache = new ListCache<>();
    }
    List<ReflectedMethod> toReturn;
    toReturn = methodCache.get(cacheKey(bindingFlags, nameOrFilter));

    if (toReturn == null) {
      boolean nameSpecified = !StringHelper.isNullOrEmpty(nameOrFilter);
      NameFilter filter = new NameFilter(nameSpecified ? nameOrFilter : null, bindingFlags);

      toReturn = collectMethods(filter);

      methodCache.put(cacheKey(bindingFlags, nameOrFilter), toReturn);
    }
    return toReturn;
  }

  public List<MemberPair> getProperties(int bindingFlags, String nameOrFilter) {
    if (nestedTypeCache == null)
      nestedTypeCache = new ListCache<>();
    List<MemberPair> toReturn;
    toReturn = nestedTypeCache.get(cacheKey(bindingFlags, nameOrFilter));

    if (toReturn == null) {

      // the unfiltered pairs are kept under the null key
      List<MemberPair> collectedProperties = nestedTypeCache.get(null);

      if (collectedProperties == null) {

        // The full list is built from all methods; the caller's binding flags filter it below.
        collectedProperties = collectProperties(0);
        nestedTypeCache.put(null, collectedProperties);
      }

      boolean nameSpecified = !StringHelper.isNullOrEmpty(nameOrFilter);
      NameFilter filter = new NameFilter(nameSpecified ? nameOrFilter : null, bindingFlags);

      // Only the per-query subset is stored under the query's key; the shared full list stays
      // under the null key.
      toReturn = filterPairs(filter, collectedProperties);
      nestedTypeCache.put(cacheKey(bindingFlags, nameOrFilter), toReturn);
    }
    return toReturn;
  }

  public List<PropertyInfo> getEvents(int bindingFlags, String nameOrFilter) {
    // A new empty list is returned on every call, whatever the arguments.
    return new List<>();
  }

  public List<RuntimeType> getNestedTypes(int bindingFlags, String nameOrFilter) {
    if (declaredTypeCache == null) {
      declaredTypeCache = new ListCache<>();
    }
    List<RuntimeType> toReturn;
    toReturn = declaredTypeCache.get(cacheKey(bindingFlags, nameOrFilter));
    if (toReturn == null) {
      boolean nameSpecified = !StringHelper.isNullOrEmpty(nameOrFilter);
      NameFilter filter = new NameFilter(nameSpecified ? nameOrFilter : null, bindingFlags);

      toReturn = new List<>();
      // Only classes declared directly in the described type are listed, compared by simple name;
      // classes nested in superclasses are not searched.
      collectDeclaredTypes(filter, fieldType, toReturn);

      declaredTypeCache.put(cacheKey(bindingFlags, nameOrFilter), toReturn);
    }
    return toReturn;
  }

  private ListCache<RuntimeType> declaredTypeCache;

  public List<RuntimeType> getInterfaces(int bindingFlags, String nameOrFilter) {
    if (interfaceCache == null) {
      interfaceCache = new ListCache<>();
    }
    List<RuntimeType> toReturn;
    toReturn = interfaceCache.get(cacheKey(bindingFlags, nameOrFilter));
    if (toReturn == null) {
      boolean nameSpecified = !StringHelper.isNullOrEmpty(nameOrFilter);
      NameFilter filter = new NameFilter(nameSpecified ? nameOrFilter : null, bindingFlags);

      toReturn = new List<>();

      // Walks the whole superclass and superinterface graph starting at the described type, adding
      // each interface it reaches.
      collectInterfaces(filter, fieldType, toReturn);

      interfaceCache.put(cacheKey(bindingFlags, nameOrFilter), toReturn);
    }
    return toReturn;
  }

  private List<MemberPair> collectProperties(int bindingFlags) {

    // Draws on the cached full method list, so properties reflect overrides already resolved by
    // MemberArrays.
    List<ReflectedMethod> methods = getMethods(bindingFlags, null);

    List<ReflectedMethod> getters = filterList(methods, new AsyncPredicate<ReflectedMethod>() {
      boolean matchesGetter(ReflectedMethod m) {
        return m.isSpecialName() && m.isGetter;
      }

      @Override
      public boolean invoke(ReflectedMethod m) {
        return this.matchesGetter(m);
      }
    });
    List<ReflectedMethod> setters = filterList(methods, new AsyncPredicate<ReflectedMethod>() {
      boolean matchesSetter(ReflectedMethod m) {
        return m.isSpecialName() && m.isSetter;
      }

      @Override
      public boolean invoke(ReflectedMethod m) {
        return this.matchesSetter(m);
      }
    });

    // Both lists are deduplicated before pairing, so each accessor signature appears at most once.
    getters = dedupeMethods(getters);
    setters = dedupeMethods(setters);

    List<MemberPair> toReturn = mergeMembers(getters, setters);

    return toReturn;
  }

  private List<ReflectedMethod> dedupeMethods(List<ReflectedMethod> getters) {
    List<ReflectedMethod> dedupedGetters = new List<>();
    // Compares every ordered pair. For a duplicate pair it offers the copy from the subclass, and
    // otherwise it offers m2, so every method is offered at least once.
    for (ReflectedMethod m1 : getters) {
      for (ReflectedMethod m2 : getters) {
        if (isSameMember(m1, m2)) {
          // If neither declaring type is a subclass of the other, m2 is chosen.
          ReflectedMethod toAdd = m1.getDeclaringType().isSubclassOf(m2.getDeclaringType()) ? m1 : m2;
          addUniqueMethod(dedupedGetters, toAdd);
        } else {
          addUniqueMethod(dedupedGetters, m2);
        }
      }
    }
    return dedupedGetters;
  }

  private void addUniqueMethod(List<ReflectedMethod> dedupedGetters, ReflectedMethod candidate) {
    // An identical object offered again is ignored.
    if (dedupedGetters.containsItem(candidate))
      return;
    ReflectedMethod dupedToRemove = null;
    for (ReflectedMethod m2 : dedupedGetters) {
      if (isSameMember(m2, candidate)) {
        dupedToRemove = m2;
        break;
      }
    }
    if (dupedToRemove == null) {
      dedupedGetters.addItem(candidate);
    } else {
      // the member declared in the more derived type wins
      if (candidate.getDeclaringType().isSubclassOf(dupedToRemove.getDeclaringType())) {
        dedupedGetters.removeItem(dupedToRemove);
        dedupedGetters.addItem(candidate);
      }
    }
  }

  private boolean isSameMember(ReflectedMethod m1, ReflectedMethod m2) {
    boolean matchingName = StringHelper.equalsOrdinal(m1.getName(), m2.getName());
    boolean matchingParameterTypes = ParameterMatcher.matchesParameterTypes(m1.method, m2.method.getParameterTypes());
    // A method is never counted as its own duplicate, which keeps dedupeMethods from matching an
    // entry against itself.
    return matchingName && matchingParameterTypes && m1 != m2;
  }

  private List<ConstructorInfo> collectConstructors(NameFilter filter) {
    List<ConstructorInfo> toReturn = new List<>();
    for (Constructor c : memberCache.getConstructors()) {
      if (filter.matches(c.getName())) {
        int modifiers = c.getModifiers();
        boolean isPublic = Modifier.isPublic(modifiers);
        boolean isStatic = Modifier.isStatic(modifiers);
        // Constructors are always passed inherited false, because only the type's own declared
        // constructors are loaded.
        int accessFlags = RuntimeType.computeFlags(isPublic, false, isStatic);
        toReturn.addItem(new ConstructorInfo(c, accessFlags));
      }
    }
    return toReturn;
  }

  private List<ReflectedMethod> collectMethods(NameFilter filter) {
    List<ReflectedMethod> toReturn = new List<>();
    for (Method m : memberCache.getMethods()) {
      if (filter.matches(m.getName())) {
        int modifiers = m.getModifiers();
        boolean isPublic = Modifier.isPublic(modifiers);
        boolean isStatic = Modifier.isStatic(modifiers);
        // Methods get inherited false whatever class declares them; only collectFields tests the
        // declaring class.
        int accessFlags = RuntimeType.computeFlags(isPublic, false, isStatic);
        toReturn.addItem(new ReflectedMethod(m, accessFlags));
      }
    }
    return toReturn;
  }

  private List<FieldInfo> collectFields(NameFilter filter) {
    List<FieldInfo> toReturn = new List<>();
    for (Field f : memberCache.getFields()) {
      if (filter.matches(f.getName())) {
        int modifiers = f.getModifiers();
        boolean isPublic = Modifier.isPublic(modifiers);
        boolean isStatic = Modifier.isStatic(modifiers);

        // A field declared in a superclass counts as inherited; those are only the non-private
        // fields that collectAll keeps.
        boolean isInherited = !f.getDeclaringClass().equals(fieldType);

        int accessFlags = RuntimeType.computeFlags(isPublic, isInherited, isStatic);
        toReturn.addItem(new FieldInfo(f, accessFlags));
      }
    }
    return toReturn;
  }

  private List<MemberPair> mergeMembers(List<ReflectedMethod> getters, List<ReflectedMethod> setters) {
    List<MemberPair> toReturn = new List<>();
    for (ReflectedMethod getter : getters) {
      // Finds every setter whose name suffix, declaring type and signature fit this getter.
      List<ReflectedMethod> potentialSetters = findMatches(getter, setters);
      if (potentialSetters.size() > 1)
        throw new AmbiguousMatchException();

      ReflectedMethod setter = potentialSetters.size() == 1 ? potentialSetters.get_Item(0) : null;
      if (setter != null)
        setters.removeItem(setter);

      int flags = getter.getIndex();
      toReturn.addItem(new MemberPair(getter, setter, flags));
    }

    // setters without a matching getter
    for (ReflectedMethod setter : setters) {
      int flags = setter.getIndex();
      toReturn.addItem(new MemberPair(null, setter, flags));
    }
    // Getter and setter lists are deduplicated separately, so two pairs may still share a name;
    // dedupePairs keeps one per name.
    return dedupePairs(toReturn);
  }

  private List<MemberPair> dedupePairs(List<MemberPair> toReturn) {
    List<MemberPair> dedupedPairs = new List<>();
    for (MemberPair mp1 : toReturn) {
      // The same pair object is never added twice.
      if (dedupedPairs.containsItem(mp1))
        continue;

      addUniquePair(dedupedPairs, mp1);

    }
    return dedupedPairs;
  }

  private void addUniquePair(List<MemberPair> dedupedPairs, MemberPair candidate) {
    if (dedupedPairs.containsItem(candidate))
      return;
    MemberPair dupe = null;
    for (MemberPair mp2 : dedupedPairs) {
      // Names are compared case-sensitively, and the first entry with an equal name is the one
      // considered.
      if (mp2.getName().equals(candidate.getName())) {
        dupe = mp2;
        break;
      }
    }
    if (dupe == null) {
      dedupedPairs.addItem(candidate);
    } else {
      // Every pair has a getter or a setter, so the declaring type comes from whichever one is
      // present.
      ReflectType t1 = dupe.getGetter() != null ? dupe.getGetter().getDeclaringType() : dupe.getSetter().getDeclaringType();
      ReflectType t2 = candidate.getGetter() != null ? candidate.getGetter().getDeclaringType() : candidate.getSetter().getDeclaringType();
      // The candidate replaces the existing pair only when its type derives from the existing
      // pair's type; otherwise the first pair stays.
      if (t2.isSubclassOf(t1)) {
        dedupedPairs.removeItem(dupe);
        dedupedPairs.addItem(candidate);
      }
    }
  }

  private List<ReflectedMethod> findMatches(ReflectedMethod getter, List<ReflectedMethod> setters) {
    List<ReflectedMethod> toReturn = new List<>();
    for (ReflectedMethod setter : setters) {
      if (isSameProperty(getter, setter)) {
        toReturn.addItem(setter);
      }
    }
    return toReturn;
  }

  private boolean isSameProperty(ReflectedMethod getter, ReflectedMethod setter) {
    String getMethodName = getter.getName();
    String setMethodName = setter.getName();
    // names are compared without their four-character accessor prefix
    if (!StringHelper.equalsOrdinal(StringHelper.substring(getMethodName, 4), StringHelper.substring(setMethodName, 4)))
      return false;

    // Declaring types are compared by reference, so a getter and a setter from different classes
    // never pair.
    if (getter.getDeclaringType() != setter.getDeclaringType())
      return false;

    ParameterInfo getterRet = getter.getReturnParameter();
    ParameterInfo setterRet = setter.getReturnParameter();
    ReflectType voidType = TypeCasts.getTypeInfo(Void.TYPE);
    // A malformed accessor throws instead of returning false, which aborts the whole property
    // build, not only this pair.
    if (voidType.isAssignableFrom(getterRet.getParameterType()))
      throw new NotSupportedException("bad getter signature");
    if (!voidType.isAssignableFrom(setterRet.getParameterType()))
      throw new NotSupportedException("bad setter signature");

    ParameterInfo[] getterParams = getter.createParameters();
    List<ReflectType> types = new List<>();
    for (ParameterInfo pi : getterParams)
      types.addItem(pi.getParameterType());
    // The setter must take the getter's parameters followed by the getter's return type. Example:
    // an indexer getter taking int and returning String needs a setter taking (int, String).
    types.addItem(getterRet.getParameterType());

    return ParameterMatcher.matchesSignature(setter, types.toArray(new ReflectType[0]));

  }

  private List<MemberPair> filterPairs(NameFilter filter, List<MemberPair> properties) {
    List<MemberPair> toReturn = new List<>();
    for (MemberPair mp : properties) {
      if (filter.matches(mp.getName())) {
        toReturn.addItem(mp);
      }
    }
    return toReturn;
  }

  private void collectDeclaredTypes(NameFilter filter, Class type, List<RuntimeType> types) {
    for (Class ntype : type.getDeclaredClasses()) {
      if (filter.matches(ntype.getSimpleName())) {
        // A new RuntimeType is created for each match, so the duplicate check depends on how
        // RuntimeType defines equality.
        RuntimeType t = new RuntimeType(ntype);
        if (!types.containsItem(t))
          types.addItem(t);
      }
    }
  }

  private void collectInterfaces(NameFilter filter, Class type, List<RuntimeType> types) {

    // Recursing into the superclass first lists an ancestor's interfaces before those of the type
    // itself.
    if (type.getSuperclass() != null)
      collectInterfaces(filter, type.getSuperclass(), types);
    // The described type is included only when it is an interface itself and its name passes the
    // filter.
    if (type.isInterface() && filter.matches(type.getSimpleName())) {
      RuntimeType t = new RuntimeType(type);
      if (!types.containsItem(t))
        types.addItem(t);
    }
    // Each directly implemented interface is visited, and through its own getInterfaces its
    // superinterfaces are visited too.
    for (Class itype : type.getInterfaces())
      collectInterfaces(filter, itype, types);
  }

  private List<ReflectedMethod> filterList(List<ReflectedMethod> methods, AsyncPredicate<ReflectedMethod> predicate) {
    List<ReflectedMethod> toReturn = new List<>();
    for (ReflectedMethod m : methods) {
      boolean match = predicate.invoke(m);
      if (match)
        toReturn.addItem(m);
    }
    return toReturn;
  }

  private static class NameFilter {
    public NameFilter(String name, int mode) {
      this.mode = mode;
      this.name = name;
    }

    private int mode;
    private String name;

    // mode 1: ordinal match, mode 2: comparison with option 3, any other mode matches everything
    public boolean matches(String nameToMatch) {
      if (mode == 1) {
        // With no name set, mode 1 accepts any non-null name. Example: with name "Size", "Size"
        // matches but "size" does not.
        return (this.name == null && nameToMatch != null) || StringHelper.equalsOrdinal(this.name, nameToMatch);
      } else if (mode == 2) {
        return StringHelper.equalsComparison(this.name, nameToMatch, (short) 3);
      } else {
        return true;
      }
    }

  }

  /**
   * Holds the raw Java members of the described type, filled once by load.
   */
  private class MemberArrays {

    Field[] fields;
    Constructor[] constructors;
    Method[] methods;

    void load() {
      List<Field> fields = new List<>();
      List<Method> methods = new List<>();
      collectAll(fieldType, fields, methods);

      this.fields = fields.toArray(new Field[0]);
      // Only constructors declared by the described type are kept, including non-public ones;
      // superclass constructors are never listed.
      constructors = fieldType.getDeclaredConstructors();
      this.methods = methods.toArray(new Method[0]);
    }

    private void collectAll(Class c, List<Field> fields, List<Method> methods) {
      // Recursion stops below Object, so members of Object itself are never loaded.
      if (c.getSuperclass() != null && c.getSuperclass() != Object.class)
        collectAll(c.getSuperclass(), fields, methods);

      // All fields of the described type are kept, but only non-private fields of its ancestors.
      // Fields with the same name in different classes are all kept.
      for (Field f : c.getDeclaredFields())
        if (c.equals(fieldType))
          fields.addItem(f);
        else if (!Modifier.isPrivate(f.getModifiers()))
          fields.addItem(f);

      for (Method method : c.getDeclaredMethods()) {
        if (Modifier.isPrivate(method.getModifiers()) && !c.equals(fieldType))
          continue;
        // Bridge methods are skipped so that a generic override appears only once.
        if (method.isBridge())
          continue;

        // a method of a subclass replaces the one it overrides
        Method[] array = new Method[1];
        // Because ancestors are added first, a subclass method with the same name and parameter
        // types removes the inherited entry before it is added itself.
        if (findOverridden(method, methods, array)) {

          // The entry was just found in this same list, so removing it should succeed.
          if (!methods.removeItem(array[0]))
            throw new IllegalStateException();
        }
        methods.addItem(method);
      }
    }

    /**
     * The match is returned through the one-element array, and only the first match is taken.
     */
    private boolean findOverridden(Method method, List<Method> methods, Method[] overridden) {
      for (Method mi : methods) {
        if (sameSignature(mi, method)) {
          overridden[0] = mi;
          return true;
        }
      }
      return false;
    }

    private boolean sameSignature(Method m1, Method method) {
      if (!m1.getName().equals(method.getName()))
        return false;
      return ParameterMatcher.matchesParameterTypes(m1, method.getParameterTypes());
    }

    Field[] getFields() {
      // These fallbacks return Class's public members, and they are used only when load has left
      // an array null.
      if (fields == null)
        fields = fieldType.getFields();
      return fields;
    }

    Constructor[] getConstructors() {
      if (constructors == null)
        constructors = fieldType.getConstructors();
      return constructors;
    }

    Method[] getMethods() {
      if (methods == null)
        methods = fieldType.getMethods();
      return methods;
    }
  }

  /**
   * A small map from query key to list. The null key is stored in its own slot, and all access is
   * synchronized on one private lock.
   */
  private class ListCache<T> {
    private final Object lock = new Object();
    private final Dictionary<String, List<T>> cacheMap;
    private final List<String> cacheKeys;

    public ListCache() {
      cacheMap = new Dictionary<>();
      unkeyedValue = null;
      cacheKeys = new List<>();
    }

    private List<T> unkeyedValue;

    // keeps at most 10 named entries, dropping the oldest one
    void put(String name, List<T> value) {
      if (name == null) {
        synchronized (lock) {
          unkeyedValue = value;
        }
      } else {
        synchronized (lock) {
          // A key that is already present keeps its first value; a later put with the same key is
          // ignored.
          if (!cacheMap.containsKey(name)) {
            cacheMap.addItem(name, value);
            cacheKeys.addItem(name);

            // Example: adding an eleventh distinct key removes the first key inserted. The null
            // slot is never evicted.
            if (cacheKeys.size() > 10) {

              String key = cacheKeys.get_Item(0);
              cacheMap.removeItemByKey(key);
              cacheKeys.removeAt(0);
            }
          }
        }
      }
    }

    List<T> get(String name) {
      if (name == null) {
        synchronized (lock) {
          return unkeyedValue;
        }
      } else {
        synchronized (lock) {
          Object[] retv = { null };
          // A miss leaves retv[0] null, so get returns null and the caller rebuilds the list.
          cacheMap.tryGetValue(name, retv);
          List<T> list = (List<T>)retv[0];
          return list;
        }
      }
    }
  }
}
