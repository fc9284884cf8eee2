/*
 * Collects two answers for a cloud reading sign-up and submits them. Each answer button opens a
 * bottom dialog whose chosen option becomes the button's text, and the confirm handler reads that
 * text back to get the answers. Confirm then runs two steps in coroutines: it fetches the cloud
 * reading info for its bannerId and QR image, then posts the answers under that bannerId and opens
 * CloudReadContactTeacherActivity. Both back paths post an empty "REFRESH_REQUEST_KEY" fragment
 * result before finishing.
 */
package com.pelralia.melmenex.activity

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.luck.picture.lib.utils.ToastUtils
import com.pelralia.melmenex.R
import com.pelralia.melmenex.constant.MobConstants
import com.pelralia.melmenex.viewmodel.CloudReadContactTeacherViewModel
import com.pelralia.melmenex.viewmodel.CloudReadFillInfoViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CloudReadFillInfoActivity : AppCompatActivity() {

    /**
     * The button text also holds the answer: the dialog callback writes the chosen option into it,
     * and confirm treats the text "请选择" as unanswered.
     */
    lateinit var btnAnswer1: Button
    lateinit var btnAnswer2: Button
    private lateinit var btnConfirm: Button
    private lateinit var btnBack: ImageView

    // 云阅读报名的vm
    var cloudReadFillInfoViewModel: CloudReadFillInfoViewModel = CloudReadFillInfoViewModel()

    // 云阅读联系老师的 vm
    var cloudReadContactTeacherViewModel: CloudReadContactTeacherViewModel =
        CloudReadContactTeacherViewModel()

    /**
     * Order matters because the position of the chosen option is what gets submitted, so
     * reordering changes the values sent.
     */
    private val question1Options = arrayOf("是", "否")
    /**
     * The submitted relationship code is this array's position plus one, so "爸爸" gives 1 and "姥姥"
     * gives 6.
     */
    private val question2Options = arrayOf("爸爸", "妈妈", "爷爷", "奶奶", "姥爷", "姥姥")

    /**
     * cloudReadFillInfoViewModel is swapped here for the provider-scoped instance, but
     * cloudReadContactTeacherViewModel stays the instance built in its field initializer.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cloud_read_fill_info)

        // Initialize ViewModel
        cloudReadFillInfoViewModel = ViewModelProvider(this).get(CloudReadFillInfoViewModel::class.java)

        // Initialize Views
        btnAnswer1 = findViewById(R.id.btnAnswer1)
        btnAnswer2 = findViewById(R.id.btnAnswer2)
        btnConfirm = findViewById(R.id.btnConfirm)
        btnBack = findViewById(R.id.btnBack)

        // Setup answer button listeners
        btnAnswer1.setOnClickListener {
            showBottomSheetDialog("请选择是否参加过云阅读", question1Options) { selectedItem ->
                btnAnswer1.text = selectedItem
            }
        }

        btnAnswer2.setOnClickListener {
            showBottomSheetDialog("请选择您与孩子的关系", question2Options) { selectedItem ->
                btnAnswer2.text = selectedItem
            }
        }

        // Setup Confirm button
        btnConfirm.setOnClickListener {
            // Either answer still showing the placeholder stops the submission before any event is
            // logged or any network work starts.
            if (btnAnswer1.text == "请选择" || btnAnswer2.text == "请选择") {
                ToastUtils.showToast(this, "您有信息尚未填写")
                return@setOnClickListener
            }

            // Event logging
            MobConstants.pushWithDefault(this,
                "cloudreading_applyclick", null)

            // With "是" chosen this gives 0, and with "否" it gives 1.
            val hasParticipated = question1Options.indexOf(btnAnswer1.text)
            val relationship = question2Options.indexOf(btnAnswer2.text) + 1

            // Step one gets the bannerId that step two needs, so the post only runs after the info
            // call has returned.
            lifecycleScope.launch {
                withContext(Dispatchers.Default) { // 将获取云阅读详情放到后台线程
                    val implFileResult = cloudReadContactTeacherViewModel.getCloudReadInfo()
                    // If fetching the info fails, nothing more happens and no message is shown.
                    if (implFileResult.isSuccess) {
                        val implFileData = implFileResult.getOrNull()
                        val bannerId: Long? = implFileData?.bannerId
                        val qrCodeImage: String? = implFileData?.qrCodeImage
                        lifecycleScope.launch {
                            withContext(Dispatchers.Default) { // 将提交用户信息（报名）放到后台线程
                                // A null bannerId also ends the flow here without posting or
                                // showing a message.
                                if (bannerId != null) {
                                    val fillInfoResult =
                                        cloudReadFillInfoViewModel.postCloudReadUserInfo(
                                            bannerId,
                                            hasParticipated,
                                            relationship
                                        )
                                    // A successful post forwards qrCodeImage as an Intent extra so
                                    // the next screen can show the code.
                                    if (fillInfoResult.isSuccess) {
                                        // The toast and startActivity touch the UI, so they are
                                        // sent from the background dispatcher to the main thread.
                                        runOnUiThread { // 在主线程提示报名成功并跳转
                                            ToastUtils.showToast(
                                                this@CloudReadFillInfoActivity,
                                                "报名成功"
                                            )
                                            startActivity(
                                                Intent(
                                                    this@CloudReadFillInfoActivity,
                                                    CloudReadContactTeacherActivity::class.java
                                                ).putExtra("qrCodeImage", qrCodeImage)
                                            )
                                        }
                                    }
                                    // A failed post still opens the contact page, but without the
                                    // qrCodeImage extra.
                                    if (fillInfoResult.exceptionOrNull() != null) runOnUiThread {
                                        ToastUtils.showToast(
                                            this@CloudReadFillInfoActivity,
                                            "失败"
                                        )
                                        startActivity(
                                            Intent(
                                                this@CloudReadFillInfoActivity,
                                                CloudReadContactTeacherActivity::class.java
                                            )
                                        )
                                    }

                                }
                            }
                        }

                    }
                }
            }
        }

        // Handle back press
        btnBack.setOnClickListener {
            // 发送刷新结果
            supportFragmentManager.setFragmentResult(
                "REFRESH_REQUEST_KEY",
                Bundle()
            )

            // 关闭当前 Activity
            finish()
        }

        // The system back gesture repeats btnBack's steps, so the refresh result is sent on either
        // exit path.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // 发送刷新结果
                supportFragmentManager.setFragmentResult(
                    "REFRESH_REQUEST_KEY",
                    Bundle()
                )

                // 关闭当前 Activity
                finish()
            }
        })
    }

    /**
     * Shows a list dialog pinned to the bottom of the screen and passes the tapped option's string
     * to onItemSelected.
     */
    private fun showBottomSheetDialog(title: String, options: Array<String>, onItemSelected: (String) -> Unit) {
        // Create a new Dialog for the bottom sheet
        val dialog = Dialog(this)
        // The title feature must be requested before setContentView, because window features
        // cannot be changed once content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_bottom_sheet_cloud_read) // Custom layout for bottom sheet

        // Set the dialog window width, position and background
        val window = dialog.window
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.BOTTOM)
        // A transparent window background lets the custom layout's own background shape show
        // instead of the default dialog frame.
        window?.setBackgroundDrawableResource(android.R.color.transparent)

        // Set Dialog title
        val tvTitle: TextView = dialog.findViewById(R.id.tvDialogTitle)
        tvTitle.text = title

        // Populate the ListView with options
        val listView: ListView = dialog.findViewById(R.id.listViewOptions)
        val adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, options)
        listView.adapter = adapter

        // Handle ListView item click
        listView.setOnItemClickListener { _, _, position, _ ->
            onItemSelected(options[position])
            // The dialog closes after the callback runs, so each tap makes exactly one selection.
            dialog.dismiss()
        }

        // Show the dialog
        dialog.show()
    }

}
