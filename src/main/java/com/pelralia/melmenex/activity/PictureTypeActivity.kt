/*
 * Hosts a PictureTypeFragment in this screen's container and passes it the selectType string that
 * came in through the launching intent.
 */
package com.pelralia.melmenex.activity

import android.content.Context
import android.content.Intent

import com.pelralia.melmenex.Fragment.PictureTypeFragment
import com.pelralia.melmenex.R
import com.pelralia.melmenex.base.SqBindActivity
import com.pelralia.melmenex.databinding.ActivityPictureTypeBinding
import com.pelralia.melmenex.viewmodel.ResViewModel

class PictureTypeActivity:SqBindActivity<ActivityPictureTypeBinding,ResViewModel>() {




    companion object{
        //页面跳转入口
        fun  startActivity(context: Context,selectType:String?){
            // selectType may be null; it is stored under the "selectType" key and read back in
            // initData.
            val intent = Intent(context, PictureTypeActivity::class.java)
            intent.putExtra("selectType",selectType)
            context.startActivity(intent)
        }
    }

    override fun initData() {
        val type = intent.getStringExtra("selectType")
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        val pictureTypeFragment = PictureTypeFragment.newInstance(false,type)
        // replace removes any fragment already in the container before this one is added.
        fragmentTransaction.replace(R.id.fragment_container_view,pictureTypeFragment).commit()
    }

    /**
     * This layout has to contain fragment_container_view for the transaction in initData.
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_picture_type
    }






}
