// Stands in for the AndroidAOP library (com.flyjingfish.android_aop_annotation). A replacement written
// for this project from the app's callers; the weaving is done by AopDispatcher (AspectJ): a cut
// decides whether and how the annotated method runs.
package com.flyjingfish.android_aop_annotation.base;

import com.flyjingfish.android_aop_annotation.ProceedJoinPoint;

import java.lang.annotation.Annotation;

public interface BasePointCut<T extends Annotation> {

    /** Returns what the annotated method call returns. */
    Object invoke(ProceedJoinPoint joinPoint, T anno);
}
