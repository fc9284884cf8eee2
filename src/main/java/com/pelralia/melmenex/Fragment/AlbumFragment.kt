/*
 * Shows a linear list of albums fetched from the "articleAlbum/getList" endpoint and opens
 * AlbumActivity when one is tapped. The list type comes from the fragment arguments: initParam
 * reads it into typeName. That value then decides which request parameter getAlbumData sends and
 * whether item clicks do anything. setRecyclerView builds the BRV adapter and keeps it in
 * contentSetup. The network callback later fills it with setModels, and setContentRV binds each
 * row.
 */
package com.pelralia.melmenex.Fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import cn.drarolix.httpframe.ApiService
import cn.drarolix.httpframe.HttpResult
import cn.drarolix.util.TitleAudioUtils
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.umeng.analytics.MobclickAgent
import com.pelralia.melmenex.QDApplication
import com.pelralia.melmenex.R
import com.pelralia.melmenex.activity.AlbumActivity
import com.pelralia.melmenex.bean.AlbumBean
import com.pelralia.melmenex.bean.ReadParcelable
import com.pelralia.melmenex.view.CustomToast
import java.util.HashMap
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AlbumFragment : SQLazyFragment() {

    @BindView(R.id.recyclerView)
    lateinit var recyclerView: RecyclerView
    /**
     * Set from arguments in initParam. A missing argument becomes the text "null" because of
     * toString(), so it then matches neither type constant.
     */
    private var typeName: String? = null
    /**
     * Stays null until setRecyclerView runs. A response that arrives while it is null is dropped
     * by the safe call.
     */
    private var contentSetup: BindingAdapter? = null

    override fun getLayoutResId(): Int = R.layout.fragment_album

    override fun initView() {
        setRecyclerView()
    }

    override fun initData() {
        showLoading()
        getAlbumData()
    }

    override fun initParam() {
        // newInstance stores the value under PARAM, so this reads back what the creator passed.
        typeName = arguments?.getString(PARAM).toString()
    }

    private fun setRecyclerView() {
        contentSetup = recyclerView.linear().setup {
            addType<AlbumBean>(R.layout.item_album)
            onBind {
                setContentRV(this)
            }
        }
    }

    /**
     * Binds one AlbumBean row: the click-through, the title with its audio icon, the rounded cover
     * image and the status badge.
     */
    private fun setContentRV(holder: BindingAdapter.BindingViewHolder) {
        val item = holder.getModel<AlbumBean>()
        val itemView = holder.findView<LinearLayout>(R.id.itemView)
        val tv = holder.findView<TextView>(R.id.tv)
        val iv = holder.findView<ImageView>(R.id.iv)
        val readImage = holder.findView<ImageView>(R.id.read_image)
        itemView.setOnClickListener {
            // Taps only open the album for the two known type names. For any other typeName the
            // click does nothing.
            if (typeName == TYPE_NAME_FAMOUS_WORK || typeName == TYPE_NAME_ALIYAH) {
                MobclickAgent.onEvent(context, "Click_TabFamousworks", item.title)
                MobclickAgent.onEvent(holder.context, "Click_FamousworksAlbum", item.title)
                val intent = Intent(holder.context, AlbumActivity::class.java)
                intent.putExtras(Bundle().apply {
                    putSerializable("id", item.id)
                    putSerializable("type", typeName)
                })
                // The same ReadParcelable label goes along for both type names.
                val readParcelable = ReadParcelable("资源库")
                intent.putExtra("readParcelable", readParcelable)
                holder.context.startActivity(intent)
            }
        }
        tv.text = item.title
        val titleAudio = item.titleAudio
        setTitleLeftDrawable(tv, titleAudio)
        // The listener is set even when titleAudio is empty. The disabled icon from
        // setTitleLeftDrawable is then the only visual hint.
        tv.setOnClickListener(View.OnClickListener {
            TitleAudioUtils.playAudio(holder.context, titleAudio)
        })

        // RoundedCorners takes its radius in pixels, so the corners are 60 px whatever the screen
        // density.
        val requestOptions = RequestOptions.bitmapTransform(RoundedCorners(60))
        Glide.with(QDApplication.getContext())
            .load(item.image)
            .apply(requestOptions)
            .into(iv)
        // isFinish 0 shows the updating badge, and every other value shows the finished one.
        if (item.isFinish == 0) {
            readImage.setBackgroundResource(R.drawable.album_updating)
        } else {
            readImage.setBackgroundResource(R.drawable.album_finished)
        }
    }

    /**
     * Picks the enabled sound icon only for non-null, non-empty audio. It returns without change
     * when the fragment has no context.
     */
    private fun setTitleLeftDrawable(tvTitle: TextView, titleAudio: String?) {
        val drawableRes =
            if (!titleAudio.isNullOrEmpty()) R.drawable.ic_list_title_sound else R.drawable.ic_list_title_sound_disable
        val drawable = context?.let { ContextCompat.getDrawable(it, drawableRes) } ?: return
        // setCompoundDrawables draws with the drawable's own bounds, so they must be set first or
        // the icon would not appear.
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        tvTitle.setCompoundDrawables(drawable, null, null, null)
    }

    private fun getAlbumData() {
        val map: MutableMap<String?, String?> = HashMap()
        // Only the TYPE_NAME_ALIYAH list is narrowed with articleForm 3. Any other type sends an
        // empty map.
        if (typeName == TYPE_NAME_ALIYAH) {
            map["articleForm"] = "3"
        }
        val call = ApiService.getInstance(context)
            .getUid("articleAlbum/getList", map)
        call.enqueue(object : Callback<JSONObject> {
            override fun onResponse(call: Call<JSONObject>, response: Response<JSONObject>) {
                // The loading state is cleared before the attachment checks, so it is dismissed
                // even when the result is then ignored.
                dismissLoading()
                if (!isAdded) return
                val parent = parentFragment
                // A nested fragment also bails out when its parent has been removed, so the models
                // are not set on a detached list.
                if (parent != null) {
                    if (!parent.isAdded) {
                        return
                    }
                }
                val res = HttpResult(response.body())
                if (res.isSuccess) {
                    // The result string is parsed as a JSON array of AlbumBean and replaces the
                    // adapter's models in full.
                    val list = JSON.parseArray(res.resultStr, AlbumBean::class.java)
                    contentSetup?.setModels(list)
                } else {
                    CustomToast.showToast(context, res.msg, 2000)
                }
            }

            override fun onFailure(call: Call<JSONObject>, t: Throwable) {
                dismissLoading()
                CustomToast.showToast(context, "网络错误，加载失败", 2000)
            }
        })
    }

    companion object {
        private const val PARAM = "param"
        private const val TYPE_NAME_FAMOUS_WORK = "名著连载"
        private const val TYPE_NAME_ALIYAH = "国学经典"
        
        @JvmStatic
        fun newInstance(param: String?): AlbumFragment {
            return AlbumFragment().apply {
                arguments = Bundle().apply {
                    putString(PARAM, param)
                }
            }
        }
    }
}
