/*
 * Screen that inflates the dog coin detail layout with the DogDevViewModel base setup and adds no
 * data loading of its own.
 */
package com.pelralia.melmenex.activity.dog

import com.pelralia.melmenex.R
import com.pelralia.melmenex.base.SqBindActivity
import com.pelralia.melmenex.databinding.ActivityDogCoinDetailBinding
import com.pelralia.melmenex.viewmodel.DogDevViewModel

class DogCoinDetailActivity : SqBindActivity<ActivityDogCoinDetailBinding, DogDevViewModel>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_dog_coin_detail
    }

    /**
     * Left empty, so the screen shows only what the layout itself defines.
     */
    override fun initData() {

    }
}
