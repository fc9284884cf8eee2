/*
 * Holds exactly three non-null community entries of the same type.
 */
package com.pelralia.melmenex.bean

data class CommunityTop3Bean(
    val community1: CommunityProgresserList.Community,
    val community2: CommunityProgresserList.Community,
    val community3: CommunityProgresserList.Community
)
