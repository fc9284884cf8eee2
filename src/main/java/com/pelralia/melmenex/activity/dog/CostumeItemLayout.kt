/*
 * Gives every costume item the item_dog_costume layout, whatever its position.
 */
package com.pelralia.melmenex.activity.dog

import com.pelralia.melmenex.R
import com.pelralia.melmenex.bean.dog.DogCostumeDTO

/**
 * Description：绑定 Item 布局
 */
internal object CostumeItemLayout : (DogCostumeDTO, Int) -> Int {
    override fun invoke(item: DogCostumeDTO, position: Int): Int = R.layout.item_dog_costume
}
