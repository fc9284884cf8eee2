/*
 * Declares an empty class Header with no members or behavior.
 */
package com.pelralia.melmenex.Fragment

class Header
