/*
 * Declares an empty public class with no fields or methods.
 */
package com.telrotro.core.thirdlib;

public class AA {
}
