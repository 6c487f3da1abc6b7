package com.dortetix.beautyface.model

/**
 * Reply of the phone-area lookup; no caller reads a field of it.
 */
class PhoneAddressBean
