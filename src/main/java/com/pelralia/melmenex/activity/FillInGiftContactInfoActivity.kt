/*
 * Collects a gift recipient's name, phone, region and street address in a single GiftContactBean,
 * which is restored from shared preferences at start and saved again on submit. Text watchers and
 * the region dialog write into that bean, and each change re-checks whether the submit button is
 * enabled. Submitting validates the phone number and then asks the server whether the user is in a
 * group. If so, a confirm dialog leads to the insert request; if not, a QR code dialog is shown. A
 * successful insert replaces the form with a finish button.
 */
package com.pelralia.melmenex.activity

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View

import androidx.core.content.ContextCompat

import cn.drarolix.common.sp.SPUtil
import cn.drarolix.httpframe.ApiService
import cn.drarolix.httpframe.HttpResult
import cn.drarolix.httpframe.okhttp.utils.ImageUtils
import cn.drarolix.util.YUtils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pelralia.melmenex.QDApplication
import com.pelralia.melmenex.R
import com.pelralia.melmenex.base.SqBaseActivity
import com.pelralia.melmenex.bean.AwardGetBean
import com.pelralia.melmenex.bean.GiftContactBean
import com.pelralia.melmenex.dialog.AddTeacherDialog
import com.pelralia.melmenex.dialog.CitySelectDialog
import com.pelralia.melmenex.dialog.GiftContactInfoDialog
import com.pelralia.melmenex.utils.SQJSONUtils
import com.pelralia.melmenex.view.CustomToast
import com.pelralia.melmenex.view.city.GetJsonDataUtil
import com.pelralia.melmenex.view.city.bean.JsonBean

import kotlinx.android.synthetic.main.activity_fill_in_gift_contact_info.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONArray

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FillInGiftContactInfoActivity : SqBaseActivity() {

    private var mCitySelectDialog: CitySelectDialog? = null
    private var mAddTeacherDialog: AddTeacherDialog? = null
    /**
     * This is the one model for the form. getBeanFromCache can replace it outright, so watchers
     * and dialogs read the field each time rather than holding an earlier instance.
     */
    private var contactBean = GiftContactBean()
    /**
     * This stays null until the background parse in initData finishes. Until then a tap on the
     * area field creates no dialog and nothing is shown.
     */
    private var cityList:List<JsonBean>?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fill_in_gift_contact_info)
        // initData must run before initView, because initView pre-fills the fields from the bean
        // that initData restores.
        initData()
        initView()
        initListener()
    }

    private fun initData() {
        getBeanFromCache()
        // The asset is read and parsed on the IO dispatcher, and the result is assigned on the
        // main dispatcher, so cityList is only written on the main thread.
        GlobalScope.launch(Dispatchers.Main) {
            cityList = withContext(Dispatchers.IO) {
                parseData(GetJsonDataUtil().getJson(this@FillInGiftContactInfoActivity, "province.json"))
            }
        }
    }
    /**
     * Converts a JSON array text into JsonBean objects one element at a time. On any exception it
     * logs the error and returns what was collected so far, so malformed input gives a partial or
     * empty list instead of throwing. For example, if the third element fails, the list holds the
     * first two.
     */
    fun parseData(result:String):ArrayList<JsonBean>{
        val detail = ArrayList<JsonBean>()
        try {
            val data = JSONArray(result)
            val gson = Gson()
            for (i in 0 until data.length()){
                val  entity = gson.fromJson<JsonBean>(data.optJSONObject(i).toString(),JsonBean::class.java)
                detail.add(entity)
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
        return detail
    }

    private fun initView() {
        // After every edit, each watcher copies the field's whole text into contactBean and
        // re-evaluates the button, so the bean mirrors the screen.
        etUserName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                contactBean.userName = s.toString()
                setSubmitBtnStatus()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        etTel.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                contactBean.telNumber = s.toString()
                setSubmitBtnStatus()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        etAddress.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                contactBean.detailAddress = s.toString()
                setSubmitBtnStatus()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // Only non-empty cached values are written back. Each setText fires the watcher above,
        // which stores the same value again and updates the button state.
        if (!TextUtils.isEmpty(contactBean.userName)) {
            etUserName.setText(contactBean.userName)
        }
        if (!TextUtils.isEmpty(contactBean.telNumber)) {
            etTel.setText(contactBean.telNumber)
        }
        if (!TextUtils.isEmpty(contactBean.detailAddress)) {
            etAddress.setText(contactBean.detailAddress)
        }
        // The label is filled only when province, city and area are all present, and they are
        // joined with no separator: "A", "B", "C" gives "ABC".
        if (!TextUtils.isEmpty(contactBean.province) && !TextUtils.isEmpty(contactBean.city) && !TextUtils.isEmpty(contactBean.area)) {
            etArea.text = String.format("%s%s%s", contactBean.province, contactBean.city, contactBean.area)
        }
    }

    /**
     * Enables submit only when name, phone, province and detail address are all non-empty. City
     * and area are not checked here, although the region dialog always sets all three together.
     */
    private fun setSubmitBtnStatus() {
        val userName = contactBean.userName
        val telNumber = contactBean.telNumber
        val province = contactBean.province
        val detailAddress = contactBean.detailAddress
        if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(telNumber) && !TextUtils.isEmpty(province) && !TextUtils.isEmpty(detailAddress)) {
            getBtn.isEnabled = true
        } else {
            getBtn.isEnabled = false
        }
    }

    private fun initListener() {
        getBtn.setOnClickListener {
            // The number is rejected only when it fails both the mobile check and the landline
            // check. A rejected number stops here, before any request or save.
            if (!YUtils.isMobilePhoneNumber(contactBean.telNumber) && !YUtils.isTelPhoneNumber(contactBean.telNumber)) {
                CustomToast.showToast(this@FillInGiftContactInfoActivity, "请输入正确的手机号~")
                return@setOnClickListener
            }
            hideKeyboard(this@FillInGiftContactInfoActivity, getBtn)
            // checkIsJoinGroup only enqueues a request, so saveBeanToCache runs straight away and
            // persists the input whatever the request's outcome.
            checkIsJoinGroup()
            saveBeanToCache()
        }
        ivBack.setOnClickListener {
            finish()
        }
        btnSuccess.setOnClickListener {
            finish()
        }

        etArea.setOnClickListener {
            showCitySelectDialog()
        }
    }

    /**
     * The dialog and its listener are created on the first call only. Later calls reuse it, so the
     * imageUrl from the first call stays even if a later response returns a different one.
     */
    private fun showAddTeacherDialog(imageUrl: String?) {
        if (mAddTeacherDialog == null) {
            mAddTeacherDialog = AddTeacherDialog(this)
            mAddTeacherDialog?.imageUrl = imageUrl
            mAddTeacherDialog?.setBottomText("截图或长按保存微信二维码，到微信扫一扫")
            mAddTeacherDialog?.setImageResId(R.drawable.ic_gif_add_teacher_bg)
            mAddTeacherDialog?.setOnClickBottomListener(object : AddTeacherDialog.OnClickBottomListener {
                override fun onCancelClick() {
                    mAddTeacherDialog!!.dismiss()
                }

                override fun onExplainClick() {
                    // Saving the QR image needs storage permission to be granted already. Without
                    // it this code shows a toast and does not request the permission.
                    if (ContextCompat.checkSelfPermission(this@FillInGiftContactInfoActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        CustomToast.showToast(this@FillInGiftContactInfoActivity, "请前往“设置”-“隐私设置”中开启存储权限")
                        return
                    }
                    // If the image view's drawable is not a BitmapDrawable, the method returns
                    // without saving anything.
                    val bitmap = (mAddTeacherDialog!!.weiXinBn.drawable as? BitmapDrawable)?.bitmap ?: return
                    ImageUtils.saveImage(applicationContext, bitmap)
                }
            })
        }
        mAddTeacherDialog?.show()
    }

    /**
     * A new dialog is built on each call from the current bean. Confirm sends the data and closes
     * the dialog, while modify only closes it so the form can be edited again.
     */
    private fun showConfirmDialog() {
        val infoDialog = GiftContactInfoDialog(this)
        infoDialog.setContactBean(contactBean)
                .setClickListener(object : GiftContactInfoDialog.ClickListener {
                    override fun modClick() {
                        infoDialog.dismiss()
                    }

                    override fun confirmClick() {
                        submitInfo()
                        infoDialog.dismiss()
                    }
                })
        infoDialog.show()
    }

    private fun saveBeanToCache() {
        // getBeanFromCache reads this same key back and parses it with Gson.
        SPUtil.setBean(this, "contactBean", contactBean)
    }

    private fun getBeanFromCache() {
        val json = SPUtil.getStringValue(this, "contactBean")
        // With no stored value, the empty bean from the field initializer stays in use.
        if (TextUtils.isEmpty(json)) {
            return
        }
        val gson = Gson()
        contactBean = gson.fromJson(json, object : TypeToken<GiftContactBean>() {}.type)
    }

    /**
     * Hides the scrolling form and shows only the finish button, which closes the activity.
     */
    private fun getSuccess() {
        ivTopBg.setImageResource(R.drawable.ic_gift_get_success_bg)
        scrollContent.visibility = View.GONE
        btnSuccess.visibility = View.VISIBLE
    }

    /**
     * Builds the dialog on first use once cityList is ready. Picking a region stores province,
     * city and area in the bean, shows them joined in the area field, and re-checks the button.
     */
    private fun showCitySelectDialog() {
        if (mCitySelectDialog == null && cityList != null) {
            mCitySelectDialog = CitySelectDialog(this)
            mCitySelectDialog?.setAllList(cityList)
            // The dialog is built once, on the first tap after cityList has been parsed, and keeps that list.
            mCitySelectDialog?.setClickListener {p,c,d ->
                etArea.text = String.format("%s%s%s", p, c, d)
                contactBean.province = p
                contactBean.city = c
                contactBean.area = d
                setSubmitBtnStatus()

            }
        }
        mCitySelectDialog?.show()
    }

    /**
     * Shows the loader and hides it in both callbacks. On success the data is parsed as
     * AwardGetBean: isGroup true opens the confirm dialog, and false opens the QR code dialog with
     * the returned code URL. A non-success result shows the server message, and a network failure
     * only hides the loader.
     */
    private fun checkIsJoinGroup() {
        showLoading()
        val map = HashMap<String, String>()
        ApiService.getInstance(QDApplication.getContext()).getUid("award/teacher", map).enqueue(object : Callback<com.alibaba.fastjson.JSONObject> {
            override fun onResponse(call: Call<com.alibaba.fastjson.JSONObject>, response: Response<com.alibaba.fastjson.JSONObject>) {
                dismissLoading()
                val httpResult = HttpResult(response.body())
                if (httpResult.isSuccess) {
                    val bean = SQJSONUtils.parseObject(httpResult.getDataStr(), AwardGetBean::class.java)
                    if (bean!!.isGroup) {
                        showConfirmDialog()
                    } else {
                        showAddTeacherDialog(bean.userVipGroupQrCode)
                    }
                } else {
                    CustomToast.showToast(this@FillInGiftContactInfoActivity, httpResult.msg)
                }
            }

            override fun onFailure(call: Call<com.alibaba.fastjson.JSONObject>, t: Throwable) {
                dismissLoading()
            }
        })
    }

    /**
     * Maps the bean onto the server's field names: area becomes district, detailAddress becomes
     * detailLocation, and telNumber becomes userPhone. It then posts them as JSON, and only a
     * successful result switches the screen to the success state.
     */
    fun submitInfo() {
        showLoading()
        val json = com.alibaba.fastjson.JSONObject()
        json["province"] = contactBean.province
        json["city"] = contactBean.city
        json["district"] = contactBean.area
        json["detailLocation"] = contactBean.detailAddress
        json["userName"] = contactBean.userName
        json["userPhone"] = contactBean.telNumber
        ApiService.getInstance(QDApplication.getContext()).jsonCookieUidPost("award/insert", json.toString()).enqueue(object : Callback<com.alibaba.fastjson.JSONObject> {
            override fun onResponse(call: Call<com.alibaba.fastjson.JSONObject>, response: Response<com.alibaba.fastjson.JSONObject>) {
                dismissLoading()
                val httpResult = HttpResult(response.body())
                if (httpResult.isSuccess) {
                    getSuccess()
                } else {
                    CustomToast.showToast(this@FillInGiftContactInfoActivity, httpResult.msg)
                }
            }

            // On failure, the loader is hidden and the form stays as it is, so the user can
            // confirm again.
            override fun onFailure(call: Call<com.alibaba.fastjson.JSONObject>, t: Throwable) {
                dismissLoading()
            }
        })
    }

}
