/*
 * Generic result state: success with data, error with a message, or loading.
 */
package com.pelralia.melmenex.viewmodel

sealed class Resource<T> {
    data class Success<T>(val data: T) : Resource<T>()
    data class Error<T>(val message: String) : Resource<T>()
    class Loading<T> : Resource<T>()
}
