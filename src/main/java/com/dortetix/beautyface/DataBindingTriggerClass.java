/*
 * Declares an empty public class with no fields or methods.
 */
package com.dortetix.beautyface;

public class DataBindingTriggerClass {
}
