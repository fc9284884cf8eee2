/*
 * Shows the rule picture in a full-screen dialog fragment, taking the image from the dog data in
 * the activity-scoped DogDevViewModel. onCreateView inflates the layout, caches the image and
 * close views, and makes the window transparent and full-screen. onViewCreated then has Coil load
 * the rule image into the cached view and makes the close icon dismiss the fragment.
 */
package com.pelralia.melmenex.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import coil.Coil
import coil.request.ImageRequest
import com.pelralia.melmenex.R
import com.pelralia.melmenex.viewmodel.DogDevViewModel

class DogDevRulesNewDialog : DialogFragment() {

    private lateinit var ruleImg: ImageView
    private lateinit var ivClose: ImageView

    /**
     * activityViewModels shares this instance with the host activity, so the dialog reads the same
     * dogInitInfo the activity holds.
     */
    private val viewModel: DogDevViewModel by activityViewModels()


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // 填充对话框的布局
        val view = inflater.inflate(R.layout.dialog_dog_dev_rules_new, container, false)

        ruleImg = view.findViewById(R.id.ruleImg)
        ivClose = view.findViewById(R.id.iv_close)

        // 将对话框背景设置为全屏，以实现自定义布局的效果
        dialog?.window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 设置其他控件的功能或监听器
        val value = viewModel.dogInitInfo.value
        if (value != null) {
            val ruleImage = value.ruleImage
            Coil.imageLoader(ruleImg.context).enqueue(
                ImageRequest.Builder(ruleImg.context)
                    .data(ruleImage)
                    .target(ruleImg)
                    .build()
            )
        }

        ivClose.setOnClickListener {
            dismiss()
        }
    }
}
