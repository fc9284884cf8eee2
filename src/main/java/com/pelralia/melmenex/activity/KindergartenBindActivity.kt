/*
 * Lets the user pick one device from a list of unbound devices and bind it, then closes with an OK
 * result. initData requests the list using the stored sid, and initObserver receives it through
 * the view model's unbindDevices and fills a single-choice grid. Checking an item stores it in
 * checkedDeviceInfo, which the confirm button reads before starting bindDevice.
 */
package com.pelralia.melmenex.activity

import android.app.Activity
import androidx.lifecycle.lifecycleScope
import cn.drarolix.common.sp.SPManager
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.lorrarex.lib_wenchang.utils.singleClick
import com.lorrarex.lib_wenchang.utils.toast
import com.pelralia.knowledge.utils.isPad
import com.pelralia.melmenex.R
import com.pelralia.melmenex.base.SqBindActivity
import com.pelralia.melmenex.bean.KindDeviceInfo
import com.pelralia.melmenex.databinding.ActivityKindergartenBindBinding
import com.pelralia.melmenex.utils.getDp
import com.pelralia.melmenex.utils.tipsNetError
import com.pelralia.melmenex.viewmodel.KindergartenViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class KindergartenBindActivity : SqBindActivity<ActivityKindergartenBindBinding, KindergartenViewModel>() {

    /**
     * Set only by the grid's onChecked callback, so it stays null until the user checks an item.
     */
    private var checkedDeviceInfo: KindDeviceInfo? = null

    override fun initData() {
        mBinding.icBack.singleClick { finish() }
        mBinding.btnBack.singleClick {
            // let returns the launched Job, so this comparison is null only when no device has
            // been checked.
            if (checkedDeviceInfo?.let { bindDevice(it) } == null) {
                toast("请选择要绑定的设备")
            }
        }
        mViewModel.getUnbindDeviceList(SPManager.getSid(this))
    }

    override fun initObserver() {
        mViewModel.unbindDevices.observe(this, { list ->
            if (list.isNullOrEmpty()) {
                toast("暂无解绑设备")
            } else {
                showUnbindDevice(list)
            }
        })
    }

    private fun showUnbindDevice(devices: List<KindDeviceInfo>) {
        // Uses eight columns on tablets and five otherwise, with 16dp spacing between cells.
        mBinding.rvList.grid(if (isPad()) 8 else 5).dividerSpace(getDp(16), DividerOrientation.GRID).setup {
                addType<KindDeviceInfo>(R.layout.item_kindergarten_device)
                onClick(R.id.itemView) {
                    // A click only checks the item. Under single mode the adapter unchecks the
                    // earlier choice, which fires onChecked with false for that item.
                    setChecked(modelPosition, true)
                }
                onChecked { position, checked, _ ->
                    val model = getModel<KindDeviceInfo>(position)
                    model.isChecked = checked
                    // notifyChange redraws the item's bound view so its checked state shows.
                    model.notifyChange()
                    if (checked) checkedDeviceInfo = model
                }
            }.models = devices

        // Set after the models are assigned, and keeps at most one item checked at a time.
        mBinding.rvList.bindingAdapter.singleMode = true
    }

    /**
     * Runs on the IO dispatcher, and the view model's bindDevice returns a Result built from the
     * device id, Android id and sid.
     */
    private fun bindDevice(info: KindDeviceInfo): Job = lifecycleScope.launch(Dispatchers.IO) {
        val result = mViewModel.bindDevice(
            info.id,
            SPManager.getAndroidId(this@KindergartenBindActivity),
            SPManager.getSid(this@KindergartenBindActivity)
        )
        if (result.isSuccess) {
            // On success, stores the logged-in flag, reports RESULT_OK to the caller and closes.
            SPManager.setLogined(this@KindergartenBindActivity, true)
            setResult(Activity.RESULT_OK)
            finish()
        }
        // Only a failed result carries an exception, whose message is passed to tipsNetError.
        result.exceptionOrNull()?.let { tipsNetError(it.message) }
    }

    override fun getLayoutId(): Int = R.layout.activity_kindergarten_bind

}
