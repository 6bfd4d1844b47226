/*
 * Wraps a reflective Member so it can be invoked with an argument array and described by its
 * parameter and return types.
 */
package app.reflect;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Member;
import java.lang.reflect.Type;
import java.util.List;

public interface MemberCaller {
    /**
     * May throw the checked reflection exceptions for access, instantiation and invocation
     * failures.
     */
    Object call(Object[] args) throws IllegalAccessException, InstantiationException, InvocationTargetException;

    public abstract Member getMember();

    public abstract List<Type> getParameterTypes();

    public abstract Type getReturnType();
}
