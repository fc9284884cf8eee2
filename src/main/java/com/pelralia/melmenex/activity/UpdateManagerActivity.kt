/*
 * Collects app update settings from a form and echoes them back as a series of toasts. onCreate
 * sets the layout, makes the status bar light with a back arrow that finishes the screen, and
 * wires the submit button. submit checks that the version has exactly three dot-separated parts.
 * It then reads the platform and brand spinners, three checkboxes turned into "1"/"0" flags and
 * the update notes, showing each in turn.
 */
package com.pelralia.melmenex.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.pelralia.melmenex.R
import com.pelralia.melmenex.base.SqBaseActivity
import com.pelralia.melmenex.view.CustomToast

class UpdateManagerActivity : SqBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_update_manager)

        initTitleBar()


        findViewById<Button>(R.id.subBtn).setOnClickListener {
            submit()
        }
    }

    private fun initTitleBar() {
        //设置状态栏为亮色模式
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        //返回
        findViewById<ImageView>(R.id.base_iv_back).setOnClickListener(View.OnClickListener { finish() })
    }

    private fun submit() {
        val version = findViewById<EditText>(R.id.etVersion).text.toString()

        // An empty version stops here, before any other field is read.
        if (TextUtils.isEmpty(version)) {
            CustomToast.showToast(this, "版本号不能为空~")
            return
        }

        val split=version.split(".")

        if (split.size !=3){
            CustomToast.showToast(this, "版本号格式不对~")
            return
        }

        val plate = findViewById<Spinner>(R.id.spinnerPlatform).selectedItemPosition

        // Position 0 is shown as android; any other position as iOS.
        CustomToast.showToast(this, if (plate==0) "android" else "iOS")

        val brand:String = getBrand(findViewById<Spinner>(R.id.spinnerBrand).selectedItemPosition)

        CustomToast.showToast(this, brand)


        // A checked box becomes "1" and an unchecked one "0"; the same rule applies to all three
        // flags.
        val dialogType:String = if (findViewById<CheckBox>(R.id.checkBoxDialog).isChecked ) "1" else "0"
        val dot:String = if (findViewById<CheckBox>(R.id.checkBoxRed).isChecked ) "1" else "0"
        val updateType:String = if (findViewById<CheckBox>(R.id.checkBoxForceUpdate).isChecked ) "1" else "0"


        CustomToast.showToast(this, "弹窗："+dialogType+" |"+"红点："+dot+" |"+"强更："+updateType)

        val updateInfo = findViewById<EditText>(R.id.etUpdateInfo).text.toString()

        CustomToast.showToast(this, "updateInfo："+updateInfo)



    }

    private fun getBrand(position: Int):String{
        // Positions 0 to 3 map to fixed brand names; any other position, including 4 or -1 when
        // nothing is selected, falls through to vivo.
        return when (position){
            0-> "xiaomi"
            1-> "HUAWEI"
            2-> "HONOR"
            3-> "OPPO"
            else -> "vivo"
        }
    }
}
