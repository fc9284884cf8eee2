/*
 * Pairs an integer auth type with a user id, both required.
 */
package com.pelralia.melmenex.bean

data class AuthModel(val authType: Int, val userId: Int)
