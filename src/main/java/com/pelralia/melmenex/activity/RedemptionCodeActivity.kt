/*
 * Screen where the user types a redemption code and submits it to RedemptionCodeViewModel; the
 * confirm button is enabled only while the field holds text. Two LiveData results drive the UI: a
 * success flag shows a toast, and a parent-group event opens ParentClassWebDialog when its teacher
 * flag is 0 and it carries an image URL. The window is drawn edge to edge, with the top bar padded
 * by the status bar height.
 */
package com.pelralia.melmenex.activity

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import com.lorrarex.lib_wenchang.utils.singleClick
import com.lorrarex.lib_wenchang.utils.toast
import com.pelralia.melmenex.R
import com.pelralia.melmenex.base.SqBindActivity
import com.pelralia.melmenex.bean.ParentClassWebData
import com.pelralia.melmenex.databinding.ActivityRedemptionCodeBinding
import com.pelralia.melmenex.dialog.ParentClassWebDialog
import com.pelralia.melmenex.viewmodel.RedemptionCodeViewModel

class RedemptionCodeActivity :
    SqBindActivity<ActivityRedemptionCodeBinding, RedemptionCodeViewModel>() {
    /**
     * Holds the most recently shown dialog so its listener callbacks can call addTeacher and
     * saveImage on it.
     */
    private var parentClassDialog: ParentClassWebDialog? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_redemption_code
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window settings are applied before super.onCreate; mBinding is used only after that call
        // returns.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT

        super.onCreate(savedInstanceState)

        // Only the top inset is applied, as padding on ABLayout, and returning CONSUMED stops the
        // insets from reaching its children.
        ViewCompat.setOnApplyWindowInsetsListener(mBinding.ABLayout) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(v.paddingLeft, systemBars.top, v.paddingRight, v.paddingBottom)
            WindowInsetsCompat.CONSUMED
        }

        WindowCompat.getInsetsController(window, window.decorView)?.apply {
            // Asks for dark status bar icons, since the bar itself is transparent.
            isAppearanceLightStatusBars = true
        }
    }

    override fun initData() {
        mBinding.etRedemptionCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Any non-empty text, even spaces, enables the button; clearing the field disables
                // it and swaps its background.
                if (s.toString().isEmpty()) {
                    mBinding.btnConfirm.isEnabled = false
                    mBinding.btnConfirm.setBackgroundResource(R.drawable.bg_fou_btn)
                } else {
                    mBinding.btnConfirm.isEnabled = true
                    mBinding.btnConfirm.setBackgroundResource(R.drawable.bg_shi_btn)
                }
            }
        })

        //确认按钮
        mBinding.btnConfirm.singleClick {
            // The code is sent exactly as typed, without trimming.
            mViewModel.checkRedemptionCode(mBinding.etRedemptionCode.text.toString())
        }

        //返回
        mBinding.tbReturn.singleClick {
            finish()
        }
    }


    override fun initObserver() {
        //兑换成功观察者
        mViewModel.isRedemptionCodeSuccess.observe(this) {
            // Comparing to true skips both false and null values.
            if (it == true) {
                toast("兑换成功")
            }
        }

        //家长群弹窗
        mViewModel.shouldShowParentEvent.observe(this) {
            if (it != null && it.isAddTeacher == 0 && !TextUtils.isEmpty(
                    it.smallPostUrl
                )
            ) {
                showParentClassDialog(it)
            }
        }
    }

    /**
     * 展示家长群弹窗
     */
    private fun showParentClassDialog(data: ParentClassWebData?) {
        if (data == null) return
        // Stops a dialog from being shown on an activity that has already been destroyed.
        if (isDestroyed) return

        this.parentClassDialog = ParentClassWebDialog(this, data)
        this.parentClassDialog?.clickListener = (object : ParentClassWebDialog.ClickListener {
            override fun onCloseClick() {
            }

            override fun onAddTeacherClick() {
                this@RedemptionCodeActivity.parentClassDialog?.addTeacher()
            }

            override fun onSaveImageClick() {
                this@RedemptionCodeActivity.parentClassDialog?.saveImage()
            }
        })
        this.parentClassDialog?.show()
    }
}
