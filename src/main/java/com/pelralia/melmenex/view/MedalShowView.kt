/*
 * Shows one medal as an image plus a description line, inflated from a layout straight into this
 * horizontal container. Callers fill it with either setMedal for a real medal or setDefault for
 * the placeholder. Both load the image through Coil asynchronously while setting the text at once.
 * setScale can then enlarge the image and shift it down.
 */
package com.pelralia.melmenex.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import coil.Coil
import coil.request.ImageRequest
import com.pelralia.melmenex.R
import com.pelralia.melmenex.bean.MedalBean
import com.pelralia.melmenex.utils.dp

class MedalShowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private var onItemClick: () -> Unit = {}

    private lateinit var ivMedal: ImageView
    private lateinit var tvDesc: TextView

    /**
     * Inflation must run here because the two lateinit views are used by every public setter,
     * which would throw before they are assigned.
     */
    init {
        init(context)
    }

    private fun init(context: Context) {
        val view =
            LayoutInflater.from(context).inflate(R.layout.layout_madel_show, this)
        ivMedal = view.findViewById(R.id.ivMedal)
        tvDesc = view.findViewById(R.id.tvDesc)
    }

    /**
     * The description appears immediately, but the image appears only when Coil's queued request
     * finishes, so the two can show up at different moments.
     */
    fun setMedal(medal: MedalBean) {
        Coil.imageLoader(ivMedal.context)
            .enqueue(ImageRequest.Builder(ivMedal.context).data(medal.activityImg).target(ivMedal).build())
        tvDesc.text = medal.describe
    }

    /**
     * The placeholder drawable goes through the same Coil path as real medals, so a later setMedal
     * call simply replaces it on the same target.
     */
    fun setDefault() {
        Coil.imageLoader(ivMedal.context)
            .enqueue(ImageRequest.Builder(ivMedal.context).data(R.drawable.ic_medal_empty).target(ivMedal).build())
        tvDesc.text = "暂无勋章，去阅读获得勋章~"
    }

    fun setScale(scale: Float) {
        // Posting defers the change until the view's message queue runs, and the 10f.dp offset
        // moves the scaled image down.
        ivMedal.post {
            ivMedal.scaleX = scale
            ivMedal.scaleY = scale
            ivMedal.translationY = 10f.dp
        }
    }

}
