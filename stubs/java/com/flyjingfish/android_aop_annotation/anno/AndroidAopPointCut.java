// Stands in for the AndroidAOP library (com.flyjingfish.android_aop_annotation). A replacement written
// for this project from the app's callers; put on an annotation type, it names the cut that runs
// around every method carrying that annotation.
package com.flyjingfish.android_aop_annotation.anno;

import com.flyjingfish.android_aop_annotation.base.BasePointCut;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.ANNOTATION_TYPE)
public @interface AndroidAopPointCut {

    Class<? extends BasePointCut<?>> value();
}
