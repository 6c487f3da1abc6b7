/*
 * Wraps a nullable, mutable banner list that can be reassigned later.
 */
package com.dortetix.beautyface.model

import com.dortetix.common.bean.BannerBean

data class HomeBanner(var banner: MutableList<BannerBean>?)
