package app.reflect.metadata;

/** Holds the cached parameter name lookup methods. */
public final class ReflectCache {
   /**
    * A mutable static that is null until something assigns it; there is no locking around it.
    */
   public static NameParameterMethods methodCache;
   public static final ReflectCache INSTANCE = new ReflectCache();
}
