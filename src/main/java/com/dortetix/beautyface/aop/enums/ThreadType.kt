/*
 * Enumerates four named thread types; these constants carry no behaviour of their own.
 */
package com.dortetix.beautyface.aop.enums

/**
 * 线程类型
 */
enum class ThreadType {
    SingleIO,

    MultipleIO,

    DiskIO,

    NetworkIO
}
