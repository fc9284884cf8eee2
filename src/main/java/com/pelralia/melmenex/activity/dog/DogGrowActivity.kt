/*
 * Screen that inflates the dog grow layout on the shared binding base, with both setup hooks
 * overridden as empty.
 */
package com.pelralia.melmenex.activity.dog

import com.pelralia.melmenex.R
import com.pelralia.melmenex.base.SqBindActivity
import com.pelralia.melmenex.databinding.ActivityDogGrowBinding
import com.pelralia.melmenex.viewmodel.DogDevViewModel

class DogGrowActivity : SqBindActivity<ActivityDogGrowBinding, DogDevViewModel>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_dog_grow
    }

    override fun initData() {
    }

    /**
     * Empty, so no view-model state is observed here.
     */
    override fun initObserver() {
    }
}
