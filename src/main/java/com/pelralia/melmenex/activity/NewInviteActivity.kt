/*
 * Builds the invite-reward screen. onCreate wires the title bar and its click actions, configures
 * the banner pager and a two-column image grid, then requests "promotion/homePage". A successful
 * response is parsed into homeBean, which fills the invite count, banner, marquee, grid and a QR
 * code of the share URL. homeBean stays shared state that the detail click and both share paths
 * read later. Sharing makes the poster layout visible, waits 100 ms, draws it into a bitmap for
 * the WeChat share helper, then hides it again. The marquee flips only between onStart and onStop.
 */
package com.pelralia.melmenex.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import cn.drarolix.httpframe.ApiService
import cn.drarolix.httpframe.HttpResult

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.drake.brv.BindingAdapter
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.lorrarex.lib_wenchang.utils.ZKStatusBarUtil
import com.lorrarex.lib_wenchang.utils.singleClick
import com.lorrarex.lib_wenchang.utils.visible
import com.sunfusheng.marqueeview.MarqueeView
import com.pelralia.melmenex.R
import com.pelralia.melmenex.adapter.BannerItemAdapter
import com.pelralia.melmenex.base.SqBaseActivity
import com.pelralia.melmenex.bean.CarouselImageBean
import com.pelralia.melmenex.bean.PromotionHomeBean
import com.pelralia.melmenex.uikit.NewOverlapPageTransformer
import com.pelralia.melmenex.utils.GlideLoadUtils
import com.pelralia.melmenex.utils.getDp
import com.pelralia.melmenex.utils.gone
import com.pelralia.melmenex.utils.SQShareToWxUtils
import com.pelralia.melmenex.utils.ZXingUtils
import com.zhpan.bannerview.BannerViewPager

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NewInviteActivity : SqBaseActivity() {
    /**
     * Assigned in setupViewPager; the response callback calls refreshData on it, so setupViewPager
     * must run before getData.
     */
    private lateinit var mViewPager: BannerViewPager<CarouselImageBean>
    /**
     * Stays null until setRv runs; the response reaches it through a safe call, so a missing
     * adapter skips the grid update instead of crashing.
     */
    private var setup: BindingAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_invite)
        initTitleBar()
        // setupViewPager and setRv come before getData because the network callback uses both
        // mViewPager and setup.
        setupViewPager()
        setRv()
        getData()
    }

    private fun initTitleBar() {
        ZKStatusBarUtil.setColor(this, Color.parseColor("#FFFFFF"))
        // The top bar id is taken from the R class of the com.pelralia.knowledge package rather
        // than this module's R.
        val topBar = findViewById<ConstraintLayout>(com.pelralia.knowledge.R.id.base_topBar)
        topBar.setBackgroundColor(Color.parseColor("#FFFFFF"))
        ZKStatusBarUtil.setPaddingTop(this, topBar)
        val tvTitle = findViewById<TextView>(R.id.tvTitle)
        tvTitle.text = "邀请有礼"
        val ivBack = findViewById<ImageView>(R.id.ivBack)
        ivBack.setOnClickListener {
            finish()
        }
        val ivBottomInvite = findViewById<ImageView>(R.id.ivBottomInvite)
        ivBottomInvite.singleClick {
            showSimpleBottomSheetGrid()
        }
        val ivShareCircle = findViewById<ImageView>(R.id.ivShareCircle)
        ivShareCircle.singleClick {
            shareWxImg(true)
        }
        val ivShareFriend = findViewById<ImageView>(R.id.ivShareFriend)
        ivShareFriend.singleClick {
            shareWxImg(false)
        }
        val ivRule = findViewById<ImageView>(R.id.ivRule)
        ivRule.singleClick {
            startActivity(Intent(this, NewInviteRuleActivity::class.java))
        }
        val llDetail = findViewById<LinearLayout>(R.id.llDetail)
        llDetail.singleClick {
            // "" + (count ?: "") always yields a String extra: a count of 3 becomes "3", and a
            // missing homeBean or count becomes an empty string.
            startActivity(Intent(this, NewInviteDetailActivity::class.java).putExtra("inviteNumber", "" + (homeBean?.invitationSuccessfulNumber ?: ""))
                .putExtra("inviteStr",homeBean?.invitationsuccessfulstr))
        }
    }

    private fun setRv() {
        val mRv = findViewById<RecyclerView>(R.id.mRv)
        // Two columns with 14 dp spacing on both axes; each model is a String handed straight to
        // GlideLoadUtils as the image source for ivImg.
        setup = mRv.grid(spanCount = 2).dividerSpace(14.getDp(), orientation = DividerOrientation.GRID).setup {
            addType<String>(R.layout.item_invite_commodity_item)
            onBind {
                val model = getModel<String>()
                val ivImg = findView<ImageView>(R.id.ivImg)
                GlideLoadUtils.getInstance().glideLoad(this@NewInviteActivity, model, ivImg)
            }
        }
    }

    /**
     * Null until a successful homePage response is parsed; the detail click and shareWxImg read it
     * afterwards.
     */
    private var homeBean: PromotionHomeBean? = null
    private fun getData() {
        ApiService.getInstance(this).getUid("promotion/homePage", null).enqueue(object : Callback<JSONObject?> {
            override fun onResponse(call: Call<JSONObject?>, response: Response<JSONObject?>) {
                // The reply can arrive after the screen has closed, so view work is skipped once
                // the activity is finishing or destroyed.
                if (isFinishing || isDestroyed) return
                val result = HttpResult(response.body())
                // An unsuccessful result, like onFailure, leaves the page as first laid out, with
                // no message to the user.
                if (result.isSuccess) {
                    // One catch covers parsing and every view update, so an exception part way
                    // through leaves the earlier steps applied; if QR creation throws, the count,
                    // banner, marquee and grid are already filled.
                    try {
                        homeBean = JSON.parseObject<PromotionHomeBean?>(result.dataStr, PromotionHomeBean::class.java)
                        val tvInviteNumber = findViewById<TextView>(R.id.tvInviteNumber)
                        tvInviteNumber.text = "${homeBean?.invitationSuccessfulNumber}人"
                        mViewPager.refreshData(homeBean?.carouselImageList)
                        val marqueeView = findViewById<MarqueeView>(R.id.marqueeView)
                        marqueeView.startWithList(homeBean?.carouselNickNameList)


                        // Each gift card entry holds a list of images; map then flatMap merges
                        // them into one flat list, so [[a, b], [c]] becomes [a, b, c]. A null list
                        // sets null models.
                        setup?.setModels(homeBean?.giftCardImageList?.map {
                            it.giftCardImage
                        }?.flatMap { it })
                        // The QR bitmap is 60 dp square, black on white, and encodes shareUrl.
                        val qrCodeBitmap = ZXingUtils.createQRCodeBitmap(
                            homeBean?.shareUrl, 60.getDp(), 60.getDp(), "UTF-8",
                            "L", "1", Color.BLACK, Color.WHITE
                        )
                        val ivQrcode = findViewById<ImageView>(R.id.ivQrcode)
                        ivQrcode.setImageBitmap(qrCodeBitmap)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            override fun onFailure(call: Call<JSONObject?>, t: Throwable) {}

        })
    }

    private fun setupViewPager() {
        mViewPager = findViewById(R.id.bannerView)
        val mAdapter = BannerItemAdapter(this)
        mViewPager.adapter = mAdapter
        mViewPager.registerLifecycleObserver(lifecycle)
        mViewPager.setIndicatorVisibility(View.GONE)
        // A 100 dp reveal width lets the neighbouring banner pages show on each side of the
        // current one.
        mViewPager.setRevealWidth(100.getDp())
        mViewPager.setPageTransformer(
            NewOverlapPageTransformer(orientation = 0, minScale = 1f, unSelectedItemRotation = -80f))
        // create() applies the adapter, indicator, reveal width and transformer set above, so
        // those calls must come first.
        mViewPager.create()
        mViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
            }
        })
    }

    private fun showSimpleBottomSheetGrid() {
        val builder = QMUIBottomSheet.BottomGridSheetBuilder(this)
        // The third argument becomes each item's tag; the click listener reads it back as 0 for
        // chat and 1 for moments.
        builder.addItem(R.drawable.umeng_socialize_wechat, "分享到微信", 0, QMUIBottomSheet.BottomGridSheetBuilder.FIRST_LINE)
            .addItem(R.drawable.umeng_socialize_wxcircle, "分享到朋友圈", 1, QMUIBottomSheet.BottomGridSheetBuilder.FIRST_LINE)
        val dialog = builder.setAddCancelBtn(true).setOnSheetItemClickListener { dialog, itemView ->
            dialog.dismiss()
            // The tag is cast to Int; any value other than 0 or 1 dismisses the sheet without
            // sharing.
            val index = (itemView.tag as Int)
            if (index == 0) {
                shareWxImg(false)
            } else if (index == 1) {
                shareWxImg(true)
            }
        }.build()
        dialog.setOnDismissListener {
        }
        // Showing a dialog on a finishing or destroyed activity fails on Android, so the sheet is
        // only shown while the screen is alive.
        if (!this.isFinishing && !this.isDestroyed) {
            dialog.show()
        }
    }

    private fun shareWxImg(isCircle: Boolean) {
        // Until data with a non-empty shareUrl has loaded, both share buttons and the sheet items
        // do nothing.
        if (homeBean != null && !homeBean?.shareUrl.isNullOrEmpty()) {
            val clPosters = findViewById<ConstraintLayout>(R.id.clPosters)
            clPosters.visible()
            // Give the poster layout time to lay out before drawing it into the bitmap
            Handler(Looper.getMainLooper()).postDelayed({
                // The bitmap is a fixed 250 × 450 dp; draw paints the poster at its laid-out size,
                // so anything beyond that area is cut off.
                val bitmap = Bitmap.createBitmap(250.getDp(), 450.getDp(), Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                val clPosters = findViewById<ConstraintLayout>(R.id.clPosters)
                clPosters.draw(canvas)
                // 1 selects moments and 0 a friend chat, matching the sheet item tags.
                SQShareToWxUtils.shareImageToWx(this, bitmap, if (isCircle) 1 else 0)
                val clPosters1 = findViewById<ConstraintLayout>(R.id.clPosters)
                // The poster is hidden again right after the share call, so it appears on screen
                // only for the 100 ms delay.
                clPosters1.gone()
            }, 100)
        }
    }

    override fun onStart() {
        super.onStart()
        // Flipping restarts each time the screen becomes visible, paired with stopFlipping in
        // onStop.
        val marqueeView = findViewById<MarqueeView>(R.id.marqueeView)
        marqueeView.startFlipping()

    }

    override fun onStop() {
        super.onStop()
        val marqueeView = findViewById<MarqueeView>(R.id.marqueeView)
        marqueeView.stopFlipping()
    }

}
