/*
 * Names the two dog decoration tabs, costume and scene.
 */
package com.pelralia.melmenex.viewmodel

enum class DogDecorationTab {
    COSTUME,    // 装扮
    SCENE       // 场景
}
