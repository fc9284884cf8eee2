/*
 * Lets the user enter a receiver name, phone number and detailed address, then submits them to the
 * "award/insert" endpoint and hands them back to the calling screen. The values live in one
 * AddressBean that is read from shared preferences as JSON, shown in the three fields, and kept up
 * to date by a text watcher on each field. Each edit also re-checks whether the confirm button
 * should be enabled. On confirm, the phone number is validated and the bean is cached. On a
 * successful response the activity returns RESULT_OK with the three values as extras and closes.
 * The bundled province.json is also parsed into cityList on a background thread.
 */
package com.pelralia.melmenex.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.EditText
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import cn.drarolix.common.sp.SPUtil
import cn.drarolix.httpframe.ApiService
import cn.drarolix.httpframe.HttpResult
import cn.drarolix.util.YUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pelralia.melmenex.QDApplication
import com.pelralia.melmenex.R
import com.pelralia.melmenex.base.SqBaseActivity
import com.pelralia.melmenex.bean.AddressBean
import com.pelralia.melmenex.dialog.CitySelectDialog
import com.pelralia.melmenex.view.CustomToast
import com.pelralia.melmenex.view.city.GetJsonDataUtil
import com.pelralia.melmenex.view.city.bean.JsonBean
import com.pelralia.melmenex.viewmodel.weekly.WeeklyShareViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class WeeklyShareEditAddressActivity : SqBaseActivity() {
    private lateinit var viewModel: WeeklyShareViewModel
    private lateinit var etProductReceiver : EditText
    private lateinit var etPhone : EditText
    private lateinit var etAddress : EditText
    private lateinit var confirmButton : ImageView
    private lateinit var back : ImageView
    private lateinit var ivClose : ImageView
    private var mCitySelectDialog : CitySelectDialog? = null
    /**
     * Stays null until the background parse started in initData finishes, then holds whatever
     * parseData returned.
     */
    private var cityList : MutableList<JsonBean>? = null
    /**
     * The one shared copy of the form values: the watchers write into it, and the button check,
     * cache and request all read from it. getBeanFromCache replaces it as a whole.
     */
    private var addressBean = AddressBean()


    override fun onCreate(savedInstanceState : Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_address)
        viewModel = ViewModelProvider(this)[WeeklyShareViewModel::class.java]
        // initData must run before initView, because initView fills the fields from addressBean,
        // which initData loads from the cache; swapped, the fields would open empty.
        initViews()
        initData()
        initView()
        initListener()
    }

    private fun initViews() {
        etProductReceiver = findViewById(R.id.et_product_receiver)
        etPhone = findViewById(R.id.et_phone)
        etAddress = findViewById(R.id.et_address)
        confirmButton = findViewById(R.id.confirm_button)
        back = findViewById(R.id.back)
        ivClose = findViewById(R.id.iv_close)
    }

    private fun initData() {
        getBeanFromCache()
        // Reads the file and parses it on the IO dispatcher, then assigns cityList back on the
        // main dispatcher.
        GlobalScope.launch(Dispatchers.Main) {
            cityList = withContext(Dispatchers.IO) {
                val jsonFromResources = GetJsonDataUtil().getJson(this@WeeklyShareEditAddressActivity, "province.json")
                parseData(jsonFromResources)
            }
        }
    }

    /**
     * Converts each array element to a JsonBean with Gson, one at a time. Any exception stops the
     * loop and the entries parsed so far are returned. For example, an empty string makes
     * JSONArray throw at once, so the result is an empty list; a bad third element returns the
     * first two.
     */
    fun parseData(result : String) : ArrayList<JsonBean> { //Gson 解析
        val detail = ArrayList<JsonBean>()
        try {
            val data = JSONArray(result)
            val gson = Gson()
            for (i in 0 until data.length()) {
                val entity : JsonBean = gson.fromJson(data.optJSONObject(i).toString(), JsonBean::class.java)
                detail.add(entity)
            }

        } catch (e : Exception) {
            e.printStackTrace()
        }
        return detail
    }

    private fun initView() {
        etProductReceiver.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s : CharSequence?, start : Int, before : Int, count : Int) {

            }

            override fun beforeTextChanged(s : CharSequence?, start : Int, count : Int, after : Int) {

            }

            // Runs on every edit, including the setText calls further down, so addressBean always
            // mirrors the field.
            override fun afterTextChanged(s : Editable?) {
                addressBean.receiver = s.toString()
                setSubmitBtnStatus()
            }

        })
        etPhone.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s : CharSequence?, start : Int, before : Int, count : Int) {

            }

            override fun beforeTextChanged(s : CharSequence?, start : Int, count : Int, after : Int) {

            }

            override fun afterTextChanged(s : Editable?) {
                addressBean.phone = s.toString()
                setSubmitBtnStatus()
            }

        })
        etAddress.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s : CharSequence?, start : Int, before : Int, count : Int) {

            }

            override fun beforeTextChanged(s : CharSequence?, start : Int, count : Int, after : Int) {

            }

            override fun afterTextChanged(s : Editable?) {
                addressBean.detailAddress = s.toString()
                setSubmitBtnStatus()
            }
        })
        // Only non-empty cached values are written back, and each setText fires the watchers
        // registered above.
        if (!TextUtils.isEmpty(addressBean.receiver)) {
            etProductReceiver.setText(addressBean.receiver)
        }
        if (!TextUtils.isEmpty(addressBean.phone)) {
            etPhone.setText(addressBean.phone)
        }
        if (!TextUtils.isEmpty(addressBean.detailAddress)) {
            etAddress.setText(addressBean.detailAddress)
        }
        // Needed for the case where nothing was filled in: then no watcher has fired, and the
        // button state would not be set.
        setSubmitBtnStatus()
    }

    private fun setSubmitBtnStatus() {
        val receiver = addressBean.receiver
        val phone = addressBean.phone
        val detailAddress = addressBean.detailAddress

        // Enabled only when all three values are non-empty, and TextUtils.isEmpty treats null as
        // empty. For example, receiver "A", phone "" and address "B" leaves the button disabled.
        confirmButton.isEnabled =
            !TextUtils.isEmpty(receiver) &&  !TextUtils.isEmpty(phone) && !TextUtils.isEmpty(detailAddress)
    }

    private fun initListener() {
        back.setOnClickListener {
            finish()
        }

        confirmButton.setOnClickListener {
            // A value that passes either the mobile check or the landline check is accepted. If
            // both checks fail, a toast is shown and nothing is cached or sent.
            if (!YUtils.isMobilePhoneNumber(addressBean.phone) && !YUtils.isTelPhoneNumber(addressBean.phone)) {
                CustomToast.showToast(this, "请输入正确的手机号~")
                return@setOnClickListener
            }
            // Caching before the request keeps what the user typed even if the request later
            // fails.
            saveBeanToCache()
            submitInfo()
        }
    }

    private fun saveBeanToCache() {
        // Uses the same key that getBeanFromCache reads.
        SPUtil.setBean(this, "addressBean", addressBean)
    }

    private fun getBeanFromCache() {
        val beanJson = SPUtil.getStringValue(this, "addressBean")
        if (!TextUtils.isEmpty(beanJson)) {
            val type = object : TypeToken<AddressBean?>() {}.type
            addressBean = Gson().fromJson(beanJson, type)
        }
    }

    private fun submitInfo() {
        // The province, city and district fields are sent as empty strings; only the detailed
        // address, name and phone come from addressBean.
        val jsonObject = com.alibaba.fastjson.JSONObject()
        jsonObject["province"] = ""
        jsonObject["city"] = ""
        jsonObject["district"] = ""
        jsonObject["detailLocation"] = addressBean.detailAddress
        jsonObject["userName"] = addressBean.receiver
        jsonObject["userPhone"] = addressBean.phone
        ApiService.getInstance(QDApplication.getContext())
            .jsonCookieUidPost("award/insert", jsonObject.toString())
            .enqueue(object : Callback<com.alibaba.fastjson.JSONObject?> {
                override fun onResponse(
                    call : Call<com.alibaba.fastjson.JSONObject?>,
                    response : Response<com.alibaba.fastjson.JSONObject?>
                ) {
                    dismissLoading()
                    // HttpResult wraps the response body, and isSuccess decides between returning
                    // the data and showing the server's msg.
                    val result = HttpResult(response.body())
                    if (result.isSuccess()) {
                        saveBeanToCache()
                        // The caller reads the values back under the keys "receiver", "phone" and
                        // "address".
                        val intent = Intent()
                        intent.putExtra("receiver", addressBean.receiver)
                        intent.putExtra("phone", addressBean.phone)
                        intent.putExtra("address", addressBean.detailAddress)
                        setResult(RESULT_OK, intent)
                        CustomToast.showToast(this@WeeklyShareEditAddressActivity, "地址保存成功")
                        finish()
                    } else {
                        CustomToast.showToast(this@WeeklyShareEditAddressActivity, result.msg)
                    }
                }

                // On a transport failure the screen stays open with its values, so the user can
                // tap confirm again.
                override fun onFailure(call : Call<com.alibaba.fastjson.JSONObject?>, t : Throwable) {
                    dismissLoading()
                    CustomToast.showToast(this@WeeklyShareEditAddressActivity, "网络请求失败，请重试")
                }
            })
    }


}
