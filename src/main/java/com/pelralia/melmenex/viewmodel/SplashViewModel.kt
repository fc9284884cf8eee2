/*
 * getSplashData runs getSplashAd inside the inherited request block and posts one value per call
 * to splashAd: the bean on success, null on any failure. postValue may be called from a background
 * thread.
 */
package com.pelralia.melmenex.viewmodel

import androidx.lifecycle.MutableLiveData
import com.pelralia.melmenex.base.BaseViewModel
import com.pelralia.melmenex.bean.activity.NewActivityBean

class SplashViewModel : BaseViewModel() {
    private val splashUserCase = SplashUserCase()

    val splashAd = MutableLiveData<NewActivityBean>()

    fun getSplashData(){
        request{
            val result = splashUserCase.getSplashAd()
            if(result.isSuccess){
                val data = result.getOrNull()
                splashAd.postValue(data)
            }

            result.exceptionOrNull()?.apply {
                splashAd.postValue(null)
                printStackTrace()
            }
        }
    }
}
