/*
 * Shows a rule image whose address comes from the "rulePic" intent extra, loaded by Glide into the
 * bound image view, and closes the screen when the back button is tapped.
 */
package com.pelralia.melmenex.activity

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.pelralia.melmenex.R
import com.pelralia.melmenex.base.SqBaseActivity
import com.pelralia.melmenex.databinding.ActivityInviteWithGiftRuleBinding

class InviteWithGiftRuleActivity : SqBaseActivity() {
    /**
     * The first read of binding calls setContentView, so the layout is inflated when onCreate
     * first touches rulePic. NONE skips locking, which is enough for main-thread use.
     */
    private val binding: ActivityInviteWithGiftRuleBinding by lazy(LazyThreadSafetyMode.NONE) {
        DataBindingUtil.setContentView<ActivityInviteWithGiftRuleBinding>(
            this,
            R.layout.activity_invite_with_gift_rule
        )
    }
    private val rulePic by lazy {
        binding.rulePic
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val stringExtra = intent.getStringExtra("rulePic")
        Glide.with(this).load(stringExtra).into(rulePic)
        initView()
    }

    private fun initView() {
        binding.ivBack.setOnClickListener {
            finish()
        }
    }
}
