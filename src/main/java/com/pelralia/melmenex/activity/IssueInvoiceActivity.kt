/*
 * Drives a form for requesting an invoice for one or more orders, whose numbers, amount, category
 * and order count arrive as intent extras. Two button pairs pick normal or special invoice and
 * personal or company header, and their callbacks keep invoiceType, invoiceHeaderType,
 * isTaxCertNecessary and the visibility of company-only fields in step. Every text change or
 * toggle re-runs a silent check that only swaps the submit button image. A picked tax certificate
 * file is copied to cache and uploaded at once, and the returned URL is stored for the request.
 * Submitting runs a stricter chain that toasts the first failing rule, then posts JSON to
 * invoice/addInvoiceApply and shows a result dialog whose confirm button finishes the activity.
 */
package com.pelralia.melmenex.activity

import android.Manifest
import android.app.AlertDialog
import android.app.Dialog
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.OpenableColumns
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat

import cn.drarolix.httpframe.ApiService
import cn.drarolix.httpframe.HttpResult

import com.alibaba.fastjson.JSONObject
import com.bumptech.glide.Glide
import com.pelralia.melmenex.R
import com.pelralia.melmenex.utils.getMyUidFormSP
import com.pelralia.melmenex.view.CustomToast

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class IssueInvoiceActivity : AppCompatActivity() {
    // 控件初始化
    private lateinit var etHeader: EditText
    private lateinit var etTaxId: EditText
    private lateinit var etBank: EditText
    private lateinit var etBankAccount: EditText
    private lateinit var etTelephoneNumber: EditText
    private lateinit var etReceivingEmail: EditText
    private lateinit var etRemarks: EditText
    /**
     * Assigned only when the launching intent has extras, which the companion startActivity always
     * supplies; without extras it stays uninitialized and reading it in postInvoiceApplication
     * throws.
     */
    private lateinit var orderNos: Array<String>
    /**
     * Set in onActivityResult after loadImage returns; the silent button check reads this one.
     */
    private var selectedFileUri: Uri? = null
    /**
     * Set by loadImage before the upload starts; validateFileUpload and validateEnterpriseInfo
     * read this one, and the remove button clears both URIs together.
     */
    private var fileUri: Uri? = null
    private lateinit var clTaxCert: ConstraintLayout
    private lateinit var taxIdLabel: TextView
    private lateinit var bankLabel: TextView
    private lateinit var bankAccountLabel: TextView
    private lateinit var taxCertLabel: TextView
    private lateinit var taxCertTip: TextView
    private lateinit var taxIdTip: TextView

    // 发票类型变量
    private var isNormalInvoice: Boolean = true // 默认为普通发票
    /**
     * Mirrors invoiceHeaderType (true is 1, false is 2); changed together in the header toggle
     * callback and in autoSwitchToCompanyHeader.
     */
    private var isPersonalHeader: Boolean = true  // 默认为个人抬头

    // 接口需要参数
    private var invoiceType: Int = 1          // 默认为普通发票
    private var invoiceHeaderType = 1  // 默认为个人抬头
    /**
     * Never changed here, so every request sends 1.
     */
    private var productType = 1
    /**
     * True exactly while the special invoice button is selected; gates every certificate check.
     */
    private var isTaxCertNecessary: Boolean = false
    /**
     * Three states matter: empty while nothing is uploaded or the upload is pending, the server
     * URL after success, or the failure marker text after a failed upload, which
     * validateFileUpload rejects separately.
     */
    private var taxPaymentCertificateImg : String = ""

    companion object {
        /**
         * Only entry point that fills all four extras this screen reads; orderCount is shown with
         * a count suffix and orderNos is sent back unchanged in the request.
         */
        fun startActivity(context: Context, orderNos: Array<String>, amount: String, category: String, orderCount: Int) {
            val intent = Intent(context, IssueInvoiceActivity::class.java).apply {
                putExtra("orderNos", orderNos)
                putExtra("amount", amount)
                putExtra("category", category)
                putExtra("orderCount", orderCount)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Distinguish this screen's picker result and permission result from any other request codes
     * in the two callbacks below.
     */
    private val PICK_FILE_REQUEST_CODE = 1001
    private val REQUEST_STORAGE_PERMISSION = 1002

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_issue_invoice)

        // 设置状态栏颜色,此配置为深色图标模式
        val windowInsetsController = WindowCompat.getInsetsController(window, window.decorView)
        windowInsetsController?.isAppearanceLightStatusBars = true  // 设置状态栏图标为深色
        windowInsetsController?.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE // 允许用户滑动显示状态栏
        window.statusBarColor = Color.parseColor("#FAFAFA") // 设置状态栏颜色

        // 初始化所有控件
        etTaxId = findViewById(R.id.et_tax_id)
        etBank = findViewById(R.id.et_bank_of_deposit)
        etBankAccount = findViewById(R.id.et_bank_account)
        clTaxCert = findViewById(R.id.cl_tax_certificate)
        taxIdLabel = findViewById(R.id.tv_tax_id_label)
        bankLabel = findViewById(R.id.tv_bank_of_deposit_label)
        bankAccountLabel = findViewById(R.id.tv_bank_account_label)
        etBank = findViewById(R.id.et_bank_of_deposit)
        taxCertLabel = findViewById(R.id.tv_tax_certificate_label)
        taxCertTip = findViewById(R.id.tv_tax_certificate_tip)
        taxIdTip = findViewById(R.id.tv_tax_id_tip)
        etHeader = findViewById(R.id.et_header)
        etBankAccount = findViewById(R.id.et_bank_account)
        etTelephoneNumber = findViewById(R.id.et_telephone_number)
        etReceivingEmail = findViewById(R.id.et_receiving_email)
        etRemarks = findViewById(R.id.et_remarks)

        // 从intent获取数据
        intent.extras?.let { extras ->
            findViewById<TextView>(R.id.invoice_total_cost).text = extras.getString("amount", "¥0.00")
            findViewById<TextView>(R.id.invoice_category).text = extras.getString("category", "会员服务费")
            // Example: orderCount 3 gives "3" plus the count suffix; the format call has no
            // arguments, so it only returns the concatenated text.
            findViewById<TextView>(R.id.invoice_orders_num).text = String.format((extras.getInt("orderCount", 0).toString() + "笔"))
            orderNos = extras.getStringArray("orderNos") ?: emptyArray()
        }

        // 设置发票类型按钮
        setupToggleButtons(
            R.id.btn_invoice_type_normal,
            R.id.btn_invoice_type_special,
            R.drawable.corner12_50b3ff,
            R.drawable.corner10_f0f4f5
        ) { isNormal ->
            isNormalInvoice = isNormal
            invoiceType = if (isNormalInvoice) 1 else 2
            // 获取手机号 label 的未选择和选择状态的文本
            val textPhoneNumber = getString(R.string.string_telephone_number)
            // A special invoice cannot have a personal header, so choosing it forces the company
            // header first and then puts back the phone label text used for company headers.
            if(!isNormalInvoice) {
                autoSwitchToCompanyHeader()
                // 选择增值税专用发票后，手机号改为必填
                findViewById<TextView>(R.id.phone_number).text = textPhoneNumber
            }
            // 获取纳税证明 label 的未选择和选择状态的文本
            val unselectedText = getText(R.string.string_tax_certificate_unnecessary)
            val selectedText = getText(R.string.string_tax_certificate)

            // 根据是否为普通发票更新纳税证明 label 的文本
            if (isNormalInvoice) {
                taxCertLabel.text = unselectedText
                // 普通发票不需要上传纳税证明
                isTaxCertNecessary = false
            } else {
                taxCertLabel.text = selectedText
                // 专用发票需要上传纳税证明
                isTaxCertNecessary = true
            }
        }

        // 设置抬头类型按钮
        setupToggleButtons(
            R.id.btn_invoice_header_personal,
            R.id.btn_invoice_header_company,
            R.drawable.corner12_50b3ff,
            R.drawable.corner10_f0f4f5
        ) { isPersonal ->
            // 检查增值税专用发票限制
            if (!isNormalInvoice && isPersonal) {
                showError("个人无法开具增值税专用发票")
                // 重置到企业选择状态
                updateHeaderTypeButtons(false)
                return@setupToggleButtons
            }

            isPersonalHeader = isPersonal
            invoiceHeaderType = if (isPersonal) 1 else 2
            // 获取文本的未选择和选择状态
            val personalText = getText(R.string.string_telephone_number_personal)
            val normalText = getString(R.string.string_telephone_number)

            // 根据抬头类型更新文本
            if (isPersonal) {
                // 改变手机号 label 的文本
                val phoneTextView = findViewById<TextView>(R.id.phone_number)
                phoneTextView.text = personalText
            } else {
                findViewById<TextView>(R.id.phone_number).text = normalText
            }
            // Hides or shows the company-only fields and, for personal, clears their text, which
            // in turn fires the TextWatchers.
            updateFieldVisibility(isPersonal)
        }

        // 默认选择个人抬头，初始化字段状态
        updateFieldVisibility(isPersonalHeader)

        // 上传文件按钮
        findViewById<TextView>(R.id.btn_upload_file).setOnClickListener {
            startFilePicker()
        }

        // 举例按钮
        findViewById<TextView>(R.id.btn_show_example).setOnClickListener {
            showExampleDialog()
        }

        // 提交按钮
        findViewById<ImageView>(R.id.iv_commit_button).setOnClickListener {
            submitInvoiceRequest()
        }

        // 移除已上传文件按钮
        findViewById<ImageView>(R.id.iv_loaded_cert_close).setOnClickListener {
            // 重置文件相关变量
            selectedFileUri = null
            fileUri = null
            taxPaymentCertificateImg = ""

            // 隐藏文件信息并显示上传按钮
            findViewById<ImageView>(R.id.iv_tax_certificate_loaded).visibility = View.GONE
            findViewById<ImageView>(R.id.iv_loaded_cert_close).visibility = View.GONE
            findViewById<CardView>(R.id.mc_tax_certificate_loaded).visibility = View.GONE
            findViewById<TextView>(R.id.btn_upload_file).visibility = View.VISIBLE

            // 重置文件名显示
            findViewById<TextView>(R.id.tv_file_name).text = "未上传文件"

            // 检查表单有效性（文件移除后可能不满足提交条件）
            checkFormValidity()
        }
        // 初始化提交按钮状态
        updateSubmitButtonState(false)
        setupInputListeners()
    }

    // 根据发票抬头更新控件显示
    private fun updateFieldVisibility(isPersonal: Boolean) {
        // Personal hides the company-only inputs, their labels and the certificate area; company
        // shows them.
        val visibility = if (isPersonal) View.GONE else View.VISIBLE

        //隐藏纳税人识别号
        etTaxId.visibility = visibility
        //隐藏开户行(开户银行)
        etBank.visibility = visibility
        //隐藏银行账户
        etBankAccount.visibility = visibility
        //隐藏纳税证明
        clTaxCert.visibility = visibility

        // 隐藏或显示对应的标签
        taxIdLabel.visibility = visibility
        bankLabel.visibility = visibility
        bankAccountLabel.visibility = visibility
        taxCertLabel.visibility = visibility
        taxCertTip.visibility = visibility
        taxIdTip.visibility = visibility

        // 切换时清空可选字段
        if (isPersonal) {
            etTaxId.text?.clear()
            etBank.text?.clear()
            etBankAccount.text?.clear()
        }
    }

    // 设置按钮切换逻辑
    private fun setupToggleButtons(
        leftBtnId: Int,
        rightBtnId: Int,
        selectedBackgroundId: Int,
        unselectedBackgroundId: Int,
        onSelectionChanged: (Boolean) -> Unit
    ) {
        // Both buttons share one callback; each click repaints the pair, runs the callback, then
        // re-checks the form so the check sees the new state.
        val leftBtn = findViewById<TextView>(leftBtnId)
        val rightBtn = findViewById<TextView>(rightBtnId)

        leftBtn.setOnClickListener {
            updateToggleState(leftBtn, selectedBackgroundId, unselectedBackgroundId, rightBtn, onSelectionChanged, true)
            checkFormValidity()
        }

        rightBtn.setOnClickListener {
            updateToggleState(leftBtn, selectedBackgroundId, unselectedBackgroundId, rightBtn, onSelectionChanged, false)
            checkFormValidity()
        }
    }

    /**
     * The chosen button gets the selected background with white text and the other the unselected
     * background with blue text; the callback runs only after repainting.
     */
    private fun updateToggleState(leftBtn: TextView, selectedBg: Int, unselectedBg: Int, rightBtn: TextView, onSelectionChanged: (Boolean) -> Unit, isLeftSelected: Boolean) {
        leftBtn.setBackgroundResource(if (isLeftSelected) selectedBg else unselectedBg)
        leftBtn.setTextColor(ContextCompat.getColor(this, if (isLeftSelected) android.R.color.white else R.color.color_50B3FF))

        rightBtn.setBackgroundResource(if (isLeftSelected) unselectedBg else selectedBg)
        rightBtn.setTextColor(ContextCompat.getColor(this, if (isLeftSelected) R.color.color_50B3FF else android.R.color.white))

        onSelectionChanged(isLeftSelected)
    }

    // 自动切换抬头类型（当用户选择增值税专用发票时）
    private fun autoSwitchToCompanyHeader() {
        if (isPersonalHeader) {
            isPersonalHeader = false
            invoiceHeaderType = 2

            updateHeaderTypeButtons(false)
            updateFieldVisibility(false)
        }
    }

    // 更新抬头类型按钮状态
    private fun updateHeaderTypeButtons(isPersonal: Boolean) {
        // Same painting as updateToggleState for the header pair, without invoking any selection
        // callback.
        val personalBtn = findViewById<TextView>(R.id.btn_invoice_header_personal)
        val companyBtn = findViewById<TextView>(R.id.btn_invoice_header_company)

        personalBtn.setBackgroundResource(if (isPersonal) R.drawable.corner12_50b3ff else R.drawable.corner10_f0f4f5)
        personalBtn.setTextColor(ContextCompat.getColor(this, if (isPersonal) android.R.color.white else R.color.color_50B3FF))
        companyBtn.setBackgroundResource(if (isPersonal) R.drawable.corner10_f0f4f5 else R.drawable.corner12_50b3ff)
        companyBtn.setTextColor(ContextCompat.getColor(this, if (isPersonal) R.color.color_50B3FF else android.R.color.white))
    }

    /**
     * Uses the first row's display name; a null cursor yields the fallback name, and a provider
     * without that column makes getColumnIndexOrThrow throw.
     */
    private fun getFileName(uri: Uri): String {
        return this.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
            cursor.moveToFirst()
            cursor.getString(cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME))
        } ?: "unknown_file"
    }

    /**
     * Two thumbnails in this dialog each open a full-screen view of the matching example image.
     */
    private fun showExampleDialog() {
        val dialog = Dialog(this).apply {
            setContentView(R.layout.dialog_invoice_example)
            window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        dialog.findViewById<ImageView>(R.id.btn_close).setOnClickListener {
            dialog.dismiss()
        }

        dialog.findViewById<ImageView>(R.id.iv_example1).setOnClickListener {
            showExampleFullScreenImage(1)
        }

        dialog.findViewById<ImageView>(R.id.iv_example2).setOnClickListener {
            showExampleFullScreenImage(2)
        }
        dialog.show()
    }

    /**
     * Only index 1 or 2 loads an image; any other value shows an empty full-screen dialog. Tapping
     * the image or the close button dismisses it.
     */
    private fun showExampleFullScreenImage(index: Int) {
        val fullscreenDialog = Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        fullscreenDialog.setContentView(R.layout.dialog_fullscreen_image)

        val imageView = fullscreenDialog.findViewById<ImageView>(R.id.iv_fullscreen)
        val closeBtn = fullscreenDialog.findViewById<ImageView>(R.id.btn_close_fullscreen)

        // 根据index加载不同图片
        when(index) {
            1 -> Glide.with(this)
                .load(R.drawable.tax_certificate_example_1)
                .into(imageView)
            2 -> Glide.with(this)
                .load(R.drawable.tax_certificate_example_2)
                .into(imageView)
        }

        closeBtn.setOnClickListener {
            fullscreenDialog.dismiss()
        }

        imageView.setOnClickListener {
            fullscreenDialog.dismiss()
        }

        fullscreenDialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        fullscreenDialog.show()
    }

    /**
     * Only afterTextChanged acts, so each edit in any of these seven fields, remarks included,
     * re-runs the silent check.
     */
    private fun setupInputListeners() {
        // 设置所有输入框的TextWatcher监听器
        val inputViews = listOf(
            R.id.et_header,
            R.id.et_tax_id,
            R.id.et_bank_of_deposit,
            R.id.et_bank_account,
            R.id.et_telephone_number,
            R.id.et_receiving_email,
            R.id.et_remarks
        )

        inputViews.forEach { viewId ->
            val editText = findViewById<EditText>(viewId)
            editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    // 输入之前的状态（可以用来保存当前状态，如果需要的话）
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // 输入时触发的事件，可以做一些处理
                }

                override fun afterTextChanged(s: Editable?) {
                    // 输入后触发的事件，检查表单有效性
                    checkFormValidity()
                }
            })
        }
    }

    private fun checkFormValidity() {
        val isValid = validateInputSilent()
        updateSubmitButtonState(isValid)
    }

    /**
     * Looser and partly different from validateInput and never shows messages. Example: a company
     * header with a 15-character tax id fails here because only length 18 counts, while
     * validateTaxId accepts it. The failure marker is non-empty, so a failed upload still passes
     * this certificate check; phone is required only for personal headers.
     */
    private fun validateInputSilent(): Boolean {
        val invoiceRequest = InvoiceRequest(
            header = etHeader.text.toString(),
            taxId = etTaxId.text.toString(),
            bank = etBank.text.toString(),
            account = etBankAccount.text.toString(),
            phone = etTelephoneNumber.text.toString(),
            email = etReceivingEmail.text.toString(),
            remarks = etRemarks.text.toString(),
            fileUri = selectedFileUri,
            isNormalInvoice = isNormalInvoice,
            isPersonal = isPersonalHeader
        )
        // 基本验证
        return (invoiceRequest.header.isNotEmpty() &&
                (isPersonalHeader || invoiceRequest.taxId.length == 18) &&
                (isPersonalHeader || invoiceRequest.bank.isNotEmpty()) &&
                (!isTaxCertNecessary || (invoiceRequest.fileUri != null)) &&
                (!isTaxCertNecessary || (taxPaymentCertificateImg != "")) &&
                (!isPersonalHeader || invoiceRequest.phone.isNotEmpty()) &&
                invoiceRequest.email.isNotEmpty() &&
                Patterns.EMAIL_ADDRESS.matcher(invoiceRequest.email).matches())
    }

    /**
     * Changes only the image; the click listener stays active in both states.
     */
    private fun updateSubmitButtonState(isEnabled: Boolean) {
        val submitButton = findViewById<ImageView>(R.id.iv_commit_button)
        submitButton.setImageResource(if (isEnabled) {R.drawable.invoice_commit_info_filled} else {R.drawable.invoice_application_commit})
    }

    /**
     * Preview and visibility switch right away, before the upload finishes; the upload callback
     * only stores the URL or the failure marker and does not refresh the button image.
     */
    private fun loadImage(uri: Uri) {
        fileUri = uri
        uploadImg(uri, object : ImgCallback {
            override fun onSuccess(url: String) {
                taxPaymentCertificateImg = url
            }
            override fun onFailure(message: String) {
                taxPaymentCertificateImg = "上传失败"
                CustomToast.showToast(applicationContext, message)
            }
        })
        val cardImageView = findViewById<ImageView>(R.id.iv_tax_certificate_loaded)
        Glide.with(this)
            .load(uri)
            .circleCrop()
            .into(cardImageView)

        findViewById<TextView>(R.id.btn_upload_file).visibility = View.GONE
        findViewById<ImageView>(R.id.iv_loaded_cert_close).visibility = View.VISIBLE
        findViewById<CardView>(R.id.mc_tax_certificate_loaded).visibility = View.VISIBLE
        cardImageView.visibility = View.VISIBLE

        // 图片加载后检查表单有效性
        checkFormValidity()
    }

    /**
     * Turns each Retrofit result into exactly one ImgCallback call: a parsed body with code 0 and
     * at least one image gives the first URL, an empty list or null body gives the empty-data
     * message, and non-2xx codes get a status-specific message.
     */
    private class UploadImgCallback(
        private val callback: ImgCallback
    ) : Callback<JSONObject> {
        override fun onResponse(call: Call<JSONObject>, response: Response<JSONObject>) {
            if (response.isSuccessful) {
                response.body()?.toJavaObject(UploadResponse::class.java)?.let {
                    if (it.code == 0) {
                        it.imgs.firstOrNull()?.let { url ->
                            callback.onSuccess(url)
                        } ?: callback.onFailure("服务器返回空数据")
                    } else {
                        callback.onFailure("上传失败: ${it.errorMessage.ifEmpty { "未知错误" }}")
                    }
                } ?: callback.onFailure("服务器返回空数据")
            } else {
                when (response.code()) {
                    401 -> callback.onFailure("未授权，请登录后重试")
                    403 -> callback.onFailure("没有权限访问: ${response.message()}")
                    404 -> callback.onFailure("服务器未找到请求的资源: ${response.message()}")
                    500 -> callback.onFailure("服务器错误: ${response.message()}")
                    else -> callback.onFailure("非成功响应: ${response.message()}")
                }
            }
        }

        /**
         * localizedMessage can be null, which the string template renders as the text null.
         */
        override fun onFailure(call: Call<JSONObject>, t: Throwable) {
            callback.onFailure("网络请求失败: ${t.localizedMessage}")
        }
    }

    /**
     * Checks run in order and each failure returns early through the callback: unknown MIME type,
     * a type outside JPEG, PNG or PDF (for example image/gif), then a failed copy to a File, which
     * reuses the unknown-type message.
     */
    private fun uploadImg(
        fileUri: Uri,
        callback: ImgCallback
    ) {
        // 文件类型校验
        val mimeType = contentResolver.getType(fileUri)
            ?: return callback.onFailure("无法识别文件类型")

        val supportedTypes = setOf("image/jpeg", "image/png", "application/pdf")
        if (mimeType !in supportedTypes) {
            return callback.onFailure("仅支持JPG/PNG/PDF格式")
        }

        // URI转文件
        val file = UriToFileConverter.uriToFile(fileUri, this)
            ?: return callback.onFailure("无法识别文件类型")

        // 执行上传
        ApiService.getInstance(applicationContext)
            .uploadImg("file/uploadAppImg", file)
            .enqueue(UploadImgCallback(callback))
    }

    /**
     * Builds a fresh snapshot of the form; validateInput toasts the first failure and stops. A
     * successful HTTP call still toasts an error when HttpResult reports failure.
     */
    private fun submitInvoiceRequest() {
        val invoiceRequest = InvoiceRequest(
            header = etHeader.text.toString(),
            taxId = etTaxId.text.toString(),
            bank = etBank.text.toString(),
            account = etBankAccount.text.toString(),
            phone = etTelephoneNumber.text.toString(),
            email = etReceivingEmail.text.toString(),
            remarks = etRemarks.text.toString(),
            fileUri = selectedFileUri,
            isNormalInvoice = isNormalInvoice,
            isPersonal = isPersonalHeader
        )
        // 表单验证
        if (!validateInput(invoiceRequest)) {
            return
        }

        // 提交表单
        postInvoiceApplication(invoiceRequest, object : InvoiceCallback {
            override fun onSuccess(httpResult: HttpResult) {
                if (httpResult.isSuccess) {
                    showResultDialog()
                } else {
                    CustomToast.showToast(applicationContext,"网络请求失败,请稍候再试")
                }
            }
            override fun onFailure(message: String) {
                CustomToast.showToast(applicationContext, message)
            }
        })
    }

    // post至API
    private fun postInvoiceApplication(
        invoiceRequest: InvoiceRequest,
        callback: InvoiceCallback
    ) {
        // 构建请求接口所需的JSON对象
        val json = JSONObject().apply {
            put("userId", getMyUidFormSP(applicationContext).toString())
            put("productType", productType)
            put("invoiceType", invoiceType)
            put("invoiceHeaderType", invoiceHeaderType)
            put("invoiceHeader", invoiceRequest.header)
            put("companyTaxNumber", invoiceRequest.taxId)
            put("taxPaymentCertificateImg", taxPaymentCertificateImg)
            put("bank", invoiceRequest.bank)
            put("bankAccount", invoiceRequest.account)
            put("email", invoiceRequest.email)
            put("phone", invoiceRequest.phone)
            put("remark", invoiceRequest.remarks)
            put("orderNos", orderNos)
        }

        // 发送请求至invoice/addInvoiceApply
        ApiService.getInstance(applicationContext).jsonCookieUidPost(
            "invoice/addInvoiceApply",
            json.toString()
        ).enqueue(PostInvoiceApplicationCallback(callback))
    }

    // 请求发票回调接口
    private class PostInvoiceApplicationCallback(
        private val callback: InvoiceCallback
    ) : Callback<JSONObject> {
        /**
         * A 2xx response with a null body calls neither callback method, so nothing is shown to
         * the user.
         */
        override fun onResponse(
            call: Call<JSONObject>,
            response: Response<JSONObject>
        ) {
            if (response.isSuccessful) {
                response.body()?.let { callback.onSuccess(HttpResult(it)) }
            } else {
                // 根据状态码处理失败情况
                val errorMsg = when (response.code()) {
                    401 -> "未授权，请登录后重试"
                    403 -> "没有权限访问: ${response.message()}"
                    404 -> "服务器未找到请求的资源: ${response.message()}"
                    500 -> "服务器错误: ${response.message()}"
                    else -> "非成功响应: ${response.message()}"
                }
                callback.onFailure(errorMsg)
            }
        }

        /**
         * Falls back to the generic message when the throwable has no message.
         */
        override fun onFailure(call: Call<JSONObject>, t: Throwable) {
            callback.onFailure(t.message ?: "网络请求失败")
        }
    }

    /**
     * The && chain short-circuits, so only the first failing rule shows a toast and later rules
     * are not evaluated; the order sets which message appears.
     */
    private fun validateInput(request: InvoiceRequest): Boolean {
        return validateHeader(request.header) &&
                validateTaxId(request.taxId) &&
                validateBankInfo(request.bank, request.account) &&
                validatePhone(request.phone) &&
                validateEmail(request.email) &&
                validateFileUpload() &&
                validateEnterpriseInfo()
    }

    /**
     * showError always returns false, so every error branch also yields the result. The pattern
     * allows CJK ideographs, ASCII letters and digits and both full-width and ASCII parentheses,
     * so a header such as "ABC Co" fails because of its space.
     */
    private fun validateHeader(header: String): Boolean = when {
        header.isEmpty() -> showError("发票抬头不能为空")
        header.length > 100 -> showError("抬头长度不能超过100字符")
        !"^[\\u4e00-\\u9fa5a-zA-Z0-9（）()]+$".toRegex().matches(header) ->
            showError("发票抬头包含非法字符，仅支持中英文、数字和括号")
        else -> true
    }

    /**
     * Length is checked before the pattern so the message names the rule broken. Example: an
     * 18-character id containing a lowercase letter passes the length branch but fails the
     * uppercase pattern.
     */
    private fun validateTaxId(taxId: String): Boolean {
        if (isPersonalHeader) return true
        return when {
            taxId.isEmpty() -> showError("纳税人识别号不能为空")
            taxId.length != 18 && taxId.length != 15 && taxId.length != 20 ->
                showError("税号必须为15、18位或20位")
            !"^[A-Z0-9]{15}\$|^[A-Z0-9]{18}\$|^[A-Z0-9]{20}\$".toRegex().matches(taxId) ->
                showError("税号格式错误，需全大写字母和数字组合")
            else -> true
        }
    }

    /**
     * The when stops at the first bank or length problem, but the account pattern is checked
     * separately afterwards, so two toasts can appear. Example: a 20-digit account passes the
     * length rule (not over 20) yet fails the 12-19 digit pattern.
     */
    private fun validateBankInfo(bank: String, account: String): Boolean {
        if (isPersonalHeader) return true
        val bankValid = when {
            bank.isEmpty() -> showError("开户银行不能为空")
            bank.length > 50 -> showError("银行名称过长（最多50字）")
            account.isEmpty() -> showError("银行账号不能为空")
            account.length > 20 -> showError("银行账号过长（最多20字）")
            account.length < 12 -> showError("银行账号过短（最少12位）")
            else -> true
        }
        // An empty account counts as valid here only because the length rules above already
        // reported it.
        val accountValid = if (account.isEmpty() || "^\\d{12,19}\$".toRegex().matches(account)) {
            true
        } else {
            showError("银行账号应为12-19位数字")
        }
        return bankValid && accountValid
    }

    /**
     * Empty is allowed only for company headers; a personal header with an empty phone fails the
     * pattern. The pattern takes an optional +86 or 86, then 1, a digit from 3 to 9 and nine more
     * digits, so "+8613812345678" passes and "12812345678" fails.
     */
    private fun validatePhone(phone: String): Boolean = when {
        phone.isEmpty() && !isPersonalHeader -> true // 跳过验证
        !"^(\\+?86)?1[3-9]\\d{9}$".toRegex().matches(phone) ->
            showError("请输入有效的中国大陆手机号")
        else -> true
    }

    private fun validateEmail(email: String): Boolean = when {
        email.isEmpty() -> showError("接收邮箱不能为空")
        !Patterns.EMAIL_ADDRESS.matcher(email).matches() ->
            showError("邮箱格式不正确（示例：user@example.com）")
        else -> true
    }

    /**
     * Certificate rules apply only for company header with special invoice; a missing file, a
     * pending or missing upload and a failed upload each get their own message.
     */
    private fun validateFileUpload(): Boolean = when {
        !isPersonalHeader && isTaxCertNecessary -> when {
            fileUri == null -> showError("请上传纳税证明图片")
            taxPaymentCertificateImg.isEmpty() -> showError("纳税证明未上传云端, 请重试")
            taxPaymentCertificateImg=="上传失败" -> showError("文件上传失败，请重新上传")
            else -> true
        }
        else -> true
    }

    /**
     * The bank name may contain only CJK ideographs and ASCII letters, so digits, spaces or
     * parentheses (for example "ABC Bank") are rejected.
     */
    private fun validateEnterpriseInfo(): Boolean {
        if (isPersonalHeader) return true

        // 校验纳税证明
        if (fileUri == null && isTaxCertNecessary) {
            return showError("请上传纳税证明文件")
        }

        // 校验银行名称
        val bank = etBank.text.toString()
        if (bank.contains("[^\\u4e00-\\u9fa5a-zA-Z]".toRegex())) {
            return showError("银行名称包含非法字符")
        }

        return true
    }

    /**
     * Returns false so callers can use it directly as a failing branch value.
     */
    private fun showError(message: String): Boolean {
        Toast.makeText(applicationContext, message, Toast.LENGTH_SHORT).show()
        return false
    }

    /**
     * Confirm finishes the activity; this dialog is shown only after the server reports success.
     */
    private fun showResultDialog() {
        val dialog = Dialog(this).apply {
            setContentView(R.layout.dialog_invoice_result)
            window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        dialog.findViewById<ImageView>(R.id.btn_result_confirm).setOnClickListener {
            finish()
        }

        dialog.show()
    }

    /**
     * IME_ACTION_NEXT moves focus to the next field in this list and IME_ACTION_DONE on remarks
     * hides the keyboard; other actions return false so the default handling runs.
     */
    private fun setupInputNavigation() {
        val inputs = listOf(
            etHeader, etTaxId, etBank,
            etBankAccount, etTelephoneNumber,
            etReceivingEmail, etRemarks
        )

        // 设置输入框顺序跳转
        inputs.forEachIndexed { index, editText ->
            if (index < inputs.size-1) {
                editText.setOnEditorActionListener { _, actionId, _ ->
                    if (actionId == EditorInfo.IME_ACTION_NEXT) {
                        inputs[index + 1].requestFocus()
                        true
                    } else false
                }
            }
        }

        // 设置最后一个输入框的完成操作
        etRemarks.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                hideKeyboard()
                true
            } else false
        }
    }

    /**
     * A null current focus passes a null token.
     */
    private fun hideKeyboard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(
            currentFocus?.windowToken, 0
        )
    }

    /**
     * The scroll runs in post so it uses laid-out sizes. Target y is the field's top minus the
     * scroll view's height; example: top 1500 and height 1000 scroll to 500.
     */
    private fun setupAutoScroll() {
        val scrollView = findViewById<ScrollView>(R.id.scroll_view_invoice)

        scrollView.let { sv ->
            val focusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
                if (hasFocus) {
                    sv.post {
                        sv.smoothScrollTo(
                            0,
                            view.top - sv.height
                        )
                    }
                }
            }

            listOf(
                etHeader, etTaxId, etBank,
                etBankAccount, etTelephoneNumber,
                etReceivingEmail, etRemarks
            ).forEach { it.setOnFocusChangeListener(focusChangeListener) }
        }
    }

    // 存储权限检查
    private fun checkStoragePermission() {
        when {
            ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED -> {
                ActivityCompat.requestPermissions(this,
                    arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                    REQUEST_STORAGE_PERMISSION)
            }
            else -> startFilePicker()
        }
    }

    // 文件选择器启动
    private fun startFilePicker() {
        // Accepts any type; unsupported types are rejected later in uploadImg by MIME type.
        Intent(Intent.ACTION_GET_CONTENT).apply {
            type = "*/*"
            addCategory(Intent.CATEGORY_OPENABLE)
            startActivityForResult(this, PICK_FILE_REQUEST_CODE)
        }
    }

    // 文件选择回调
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == PICK_FILE_REQUEST_CODE) {
            data?.data?.let { uri ->
                // 更新UI显示
                findViewById<TextView>(R.id.tv_file_name).text = getFileName(uri)
                loadImage(uri)
                selectedFileUri = uri
            }
        }
    }

    // 权限请求回调
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            REQUEST_STORAGE_PERMISSION -> {
                when {
                    grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED -> {
                        startFilePicker()
                    }
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
                        if (shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                            showPermissionExplanationDialog()
                        } else {
                            navigateToAppSettings()
                        }
                    }
                    else -> navigateToAppSettings()
                }
            }
        }
    }

    /**
     * Positive button restarts the permission check, which asks again if still not granted.
     */
    private fun showPermissionExplanationDialog() {
        AlertDialog.Builder(this)
            .setTitle("需要存储权限")
            .setMessage("上传纳税证明需要选择文件读取，请允许存储权限来使用对应功能")
            .setPositiveButton("去授权") { _, _ ->
                checkStoragePermission()
            }
            .setNegativeButton("取消", null)
            .show()
    }

    /**
     * Opens this app's details page in system settings so the permission can be granted by hand.
     */
    private fun navigateToAppSettings() {
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.fromParts("package", packageName, null)
            startActivity(this)
        }
    }

    // 将URI转换为文件的工具类
    object UriToFileConverter {
        fun uriToFile(uri: Uri, context: Context): File? {
            return when (uri.scheme) {
                ContentResolver.SCHEME_CONTENT -> {
                    // 处理 content URI (从相册选择)
                    try {
                        val parcelFileDescriptor = context.contentResolver.openFileDescriptor(uri, "r") ?: return null
                        parcelFileDescriptor.use { pfd ->
                            File(context.cacheDir, "tax_image").apply {
                                // 复制新文件
                                FileInputStream(pfd.fileDescriptor).use { inStream ->
                                    FileOutputStream(this).use { outStream ->
                                        inStream.copyTo(outStream)
                                    }
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                }
                ContentResolver.SCHEME_FILE -> File(uri.path ?: return null)
                else -> null
            }
        }
    }

    // 定义回调接口处理上传结果
    interface InvoiceCallback {
        fun onSuccess(httpResult: HttpResult)
        fun onFailure(message: String)
    }

    /**
     * onSuccess receives the uploaded file's URL and onFailure a message ready to show.
     */
    interface ImgCallback {
        fun onSuccess(url: String)
        fun onFailure(message: String)
    }

    /**
     * Snapshot of the form at one moment; the validators read isNormalInvoice, isPersonalHeader
     * and the URIs from the activity fields rather than from these copies.
     */
    data class InvoiceRequest(
        val header: String,
        val taxId: String,
        val bank: String,
        val account: String,
        val phone: String,
        val email: String,
        val remarks: String,
        val fileUri: Uri?,
        val isNormalInvoice: Boolean, // 是否为普通发票
        val isPersonal: Boolean      // 是否为个人抬头
    )
}
