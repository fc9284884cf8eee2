package com.pelralia.melmenex.activity.dog

import coil.Coil
import coil.request.ImageRequest
import com.pelralia.melmenex.bean.dog.AiArticleInfo
import com.dranerio.common.imageloader.ZKColiRoundCornersTransform

fun DogAIChatActivity.showArticleView(info: AiArticleInfo?) {
    // A null info leaves the cover, rating and title showing whatever they held before.
    if (info != null) {
        val pictureBookImage = mBinding.pictureBookImage
        Coil.imageLoader(pictureBookImage.context).enqueue(
            ImageRequest.Builder(pictureBookImage.context)
                .transformations(ZKColiRoundCornersTransform(25, 7))
                .data(info.cover).target(pictureBookImage).build()
        )
        mBinding.startRt.rating = info.starCount
        mBinding.tvBookName.text = info.title
    }
}
