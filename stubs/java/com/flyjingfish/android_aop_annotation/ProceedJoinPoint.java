// Stands in for the AndroidAOP library (com.flyjingfish.android_aop_annotation). A replacement written
// for this project from the app's callers; the intercepted call as a cut sees it.
// proceed() runs the rest of the chain (the next cut on the same method, or the method itself).
package com.flyjingfish.android_aop_annotation;

import java.lang.reflect.Method;

public class ProceedJoinPoint {

    /** The call's arguments; proceed() passes them on. */
    public Object[] args;

    private final Object target;
    private final Method targetMethod;
    private final Proceeder proceeder;

    /** Runs the rest of the chain with the given arguments. */
    public interface Proceeder {
        Object proceed(Object[] args) throws Throwable;
    }

    public ProceedJoinPoint(Object target, Method targetMethod, Object[] args, Proceeder proceeder) {
        this.target = target;
        this.targetMethod = targetMethod;
        this.args = args;
        this.proceeder = proceeder;
    }

    public Object proceed() {
        return proceed(args);
    }

    public Object proceed(Object... args) {
        try {
            return proceeder.proceed(args);
        } catch (Throwable throwable) {
            throw ProceedJoinPoint.<RuntimeException>sneaky(throwable);
        }
    }

    /** The object the method was called on, or null for a static method. */
    public Object getTarget() {
        return target;
    }

    public Class<?> getTargetClass() {
        return targetMethod.getDeclaringClass();
    }

    public Method getTargetMethod() {
        return targetMethod;
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> E sneaky(Throwable throwable) throws E {
        throw (E) throwable;
    }
}
