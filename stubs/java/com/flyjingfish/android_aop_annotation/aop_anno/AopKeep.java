// Stands in for the AndroidAOP library (com.flyjingfish.android_aop_annotation). A replacement written
// for this project from the app's callers; marks a method to keep as it is (nothing to do here).
package com.flyjingfish.android_aop_annotation.aop_anno;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
public @interface AopKeep {
}
