// Stands in for the AndroidAOP library's weaving (com.flyjingfish.android_aop_annotation). A
// replacement written for this project: AndroidAOP weaves with a Gradle plugin, which does not run
// here, so this AspectJ aspect (annotation style; the build weaves target/classes with ajc) runs
// around every method that carries an annotation tied to a cut, and hands the call to the cut.
// An annotation type is tied to its cut by @AndroidAopPointCut(Cut.class) on it, or else by a class
// named "<annotation type name>$$AndroidAopClass" implementing BasePointCutCreator.
// Several such annotations on one method run in declaration order, each cut's proceed() entering
// the next one and the last one entering the method.
package com.flyjingfish.android_aop_annotation;

import com.flyjingfish.android_aop_annotation.anno.AndroidAopPointCut;
import com.flyjingfish.android_aop_annotation.base.BasePointCut;
import com.flyjingfish.android_aop_annotation.base.BasePointCutCreator;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.reflect.MethodSignature;

import java.lang.annotation.Annotation;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@Aspect
public class AopDispatcher {

    /** Per annotation type: its BasePointCut, its BasePointCutCreator, or NONE. */
    private static final Map<Class<?>, Object> CUTS = new ConcurrentHashMap<>();
    private static final Object NONE = new Object();

    @Around(value = "(execution(@(@com.flyjingfish.android_aop_annotation.anno.AndroidAopPointCut *) * *(..))"
            + " || execution(@com.dortetix.beautyface.aop.permission.Permissions * *(..)))"
            + " && !within(com.flyjingfish.android_aop_annotation..*)", argNames = "joinPoint")
    public Object around(ProceedingJoinPoint joinPoint) throws Throwable {
        Method method = ((MethodSignature) joinPoint.getSignature()).getMethod();
        List<BasePointCut<Annotation>> cuts = new ArrayList<>();
        List<Annotation> annotations = new ArrayList<>();
        for (Annotation annotation : method.getAnnotations()) {
            BasePointCut<Annotation> cut = cutFor(annotation.annotationType());
            if (cut != null) {
                cuts.add(cut);
                annotations.add(annotation);
            }
        }
        if (cuts.isEmpty()) {
            return joinPoint.proceed();
        }
        Object result = invoke(joinPoint, method, cuts, annotations, 0, joinPoint.getArgs());
        // A cut that does not run the method answers null; a primitive return then gets its default.
        Class<?> returnType = method.getReturnType();
        if (result == null && returnType.isPrimitive() && returnType != void.class) {
            return Array.get(Array.newInstance(returnType, 1), 0);
        }
        return result;
    }

    private static Object invoke(ProceedingJoinPoint joinPoint, Method method, List<BasePointCut<Annotation>> cuts,
                                 List<Annotation> annotations, int index, Object[] args) throws Throwable {
        if (index == cuts.size()) {
            return joinPoint.proceed(args);
        }
        ProceedJoinPoint proceedJoinPoint = new ProceedJoinPoint(joinPoint.getTarget(), method, args,
                nextArgs -> invoke(joinPoint, method, cuts, annotations, index + 1, nextArgs));
        return cuts.get(index).invoke(proceedJoinPoint, annotations.get(index));
    }

    @SuppressWarnings("unchecked")
    private static BasePointCut<Annotation> cutFor(Class<? extends Annotation> type) throws Exception {
        Object found = CUTS.get(type);
        if (found == null) {
            AndroidAopPointCut pointCut = type.getAnnotation(AndroidAopPointCut.class);
            if (pointCut != null) {
                found = create(pointCut.value());
            } else {
                try {
                    Class<?> creator = Class.forName(type.getName() + "$$AndroidAopClass", true, type.getClassLoader());
                    found = BasePointCutCreator.class.isAssignableFrom(creator) ? create(creator) : NONE;
                } catch (ClassNotFoundException e) {
                    found = NONE;
                }
            }
            CUTS.put(type, found);
        }
        if (found instanceof BasePointCutCreator) {
            return (BasePointCut<Annotation>) ((BasePointCutCreator) found).newInstance();
        }
        return found == NONE ? null : (BasePointCut<Annotation>) found;
    }

    private static Object create(Class<?> type) throws Exception {
        Constructor<?> constructor = type.getDeclaredConstructor();
        constructor.setAccessible(true);
        return constructor.newInstance();
    }
}
