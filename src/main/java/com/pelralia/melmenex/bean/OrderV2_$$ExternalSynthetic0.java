/*
 * Declares an empty public class that holds no state or behavior.
 */
package com.pelralia.melmenex.bean;

public class OrderV2_$$ExternalSynthetic0 {}
