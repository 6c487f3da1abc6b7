// Stands in for the AndroidAOP library (com.flyjingfish.android_aop_annotation). A replacement written
// for this project from the app's callers; a class named <annotation name>$$AndroidAopClass
// implementing this ties that annotation to the cut it creates.
package com.flyjingfish.android_aop_annotation.base;

public interface BasePointCutCreator {

    BasePointCut<?> newInstance();
}
