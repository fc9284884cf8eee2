/*
 * Plain value holder, where virtualNumber is a String rather than an Int.
 */
package com.pelralia.melmenex.bean

data class KindergartenUserInfo(val name: String, val uid: String, val virtualNumber: String) {

}
