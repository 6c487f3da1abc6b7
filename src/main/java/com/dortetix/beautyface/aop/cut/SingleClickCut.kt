/*
 * Throttles methods marked with SingleClick by keeping, in one process-wide map guarded by its own
 * lock, the time each method last ran.
 */
package com.dortetix.beautyface.aop.cut

import com.dortetix.beautyface.aop.annotations.SingleClick
import com.flyjingfish.android_aop_annotation.ProceedJoinPoint
import com.flyjingfish.android_aop_annotation.base.BasePointCut

/**
 * Drops a call made within the interval after the last call of the same method.
 */
class SingleClickCut : BasePointCut<SingleClick> {

    companion object {
        private val lastTimes = HashMap<String, Long>()
    }

    override fun invoke(joinPoint: ProceedJoinPoint, anno: SingleClick): Any? {
        // Overloads of one name share a key.
        val key = joinPoint.targetMethod.declaringClass.name + "." + joinPoint.targetMethod.name
        val now = System.currentTimeMillis()
        synchronized(lastTimes) {
            val last = lastTimes[key]
            // Example: with value 500 and a last run at 1000 ms, a call at 1300 ms gives 300 <
            // 500, so it returns null and leaves the stored time alone, and the window counts from
            // the last accepted call.
            if (last != null && now - last < anno.value) {
                return null
            }
            // The time is stored before proceeding, so a call that throws still opens a new
            // window.
            lastTimes[key] = now
        }
        return joinPoint.proceed()
    }
}
