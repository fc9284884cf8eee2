/*
 * Lets the user pick one of two reading card types, keeping the choice in selectedCardType and
 * redrawing both card images and their scale after each change. The confirm button passes the
 * current choice to onConfirmClickListener and then dismisses. The close view, the outside view
 * and outside touches only dismiss, with no callback. setSelectedCardType can be called before
 * onCreate, and show widens the window to 90% of screen width.
 */
package com.pelralia.melmenex.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout

import com.lorrarex.lib_wenchang.utils.singleClick
import com.pelralia.melmenex.R

/**
 * With no arguments, the dialog starts on CHINESE and confirming does nothing beyond dismissing.
 */
class ReadingCardDialog(
    context: Context,
    private var selectedCardType: CardType = CardType.CHINESE,
    private val onConfirmClickListener: (CardType) -> Unit = {}
) : Dialog(context) {

    // These four views are assigned together in initViews during onCreate, and reading them
    // earlier throws.
    private lateinit var readCardCn: ImageView
    private lateinit var readCardEng: ImageView
    private lateinit var ivConfirmButton: ImageView
    private lateinit var outsideTouchView: View

    private val chineseSelectedRes = R.drawable.ic_readcard_cn_selected
    private val chineseUnselectedRes = R.drawable.ic_readcard_cn_unselected
    private val englishSelectedRes = R.drawable.ic_readcard_eng_selected
    private val englishUnselectedRes = R.drawable.ic_readcard_eng_unselected

    enum class CardType {
        CHINESE, ENGLISH
    }

    // setContentView must come before initViews, and updateSelectionUI runs last so the starting
    // selection is drawn once the views exist.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_readcard_choose)

        window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            decorView.setBackgroundColor(Color.TRANSPARENT)
        }

        initViews()
        setupClickListeners()
        updateSelectionUI()
    }

    private fun initViews() {
        readCardCn = findViewById(R.id.read_card_cn)
        readCardEng = findViewById(R.id.read_card_eng)
        ivConfirmButton = findViewById(R.id.iv_confirm_button)
        outsideTouchView = findViewById(R.id.outside_touch_view)

        findViewById<View>(R.id.iv_close).singleClick {
            dismiss()
        }
    }

    private fun setupClickListeners() {
        readCardCn.setOnClickListener {
            // Tapping the already selected card redraws the same state, so the result does not
            // change.
            selectedCardType = CardType.CHINESE
            updateSelectionUI()
        }

        readCardEng.setOnClickListener {
            selectedCardType = CardType.ENGLISH
            updateSelectionUI()
        }

        ivConfirmButton.setOnClickListener {
            // The callback runs before dismiss, so it reads the final selection while the dialog
            // is still showing.
            onConfirmClickListener(selectedCardType)
            dismiss()
        }

        // 点击外部区域关闭
        outsideTouchView.setOnClickListener {
            dismiss()
        }

        // 设置可取消状态
        setCancelable(true)
        setCanceledOnTouchOutside(true)
    }

    // Both images are set in each branch, so the two cards never show as selected at once.
    private fun updateSelectionUI() {
        when (selectedCardType) {
            CardType.CHINESE -> {
                readCardCn.setImageResource(chineseSelectedRes)
                readCardEng.setImageResource(englishUnselectedRes)

                // 添加选中动画
                animateSelection(readCardCn, readCardEng)
            }

            CardType.ENGLISH -> {
                readCardCn.setImageResource(chineseUnselectedRes)
                readCardEng.setImageResource(englishSelectedRes)

                // 添加选中动画
                animateSelection(readCardEng, readCardCn)
            }
        }
    }

    // Grows the chosen card to 105% and returns the other to 100% over 200 ms; repeated taps leave
    // the chosen card at 105% rather than growing it further.
    private fun animateSelection(selectedView: ImageView, unselectedView: ImageView) {
        // 选中动画
        selectedView.animate()
            .scaleX(1.05f)
            .scaleY(1.05f)
            .setDuration(200)
            .start()

        // 重置未选中视图的缩放
        unselectedView.animate()
            .scaleX(1.0f)
            .scaleY(1.0f)
            .setDuration(200)
            .start()
    }

    fun setSelectedCardType(cardType: CardType) {
        selectedCardType = cardType
        // 视图尚未创建时只记录选择
        if (::readCardCn.isInitialized) {
            updateSelectionUI()
        }
    }

    // Returns the latest choice, including one made before the views existed.
    fun getSelectedCardType(): CardType = selectedCardType

    override fun show() {
        // The width is set after super.show(), once the content is in place; e.g. a 1080 px wide
        // screen gives a 972 px dialog.
        super.show()
        // 设置Dialog宽度为屏幕的90%
        window?.setLayout(
            (context.resources.displayMetrics.widthPixels * 0.9).toInt(),
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
    }
}
