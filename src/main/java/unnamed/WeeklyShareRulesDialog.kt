/*
 * Dialog whose view is built in code: a scroll view holding one full-width image, loaded by Glide
 * from the ruleImg field of the activity-scoped WeeklyShareViewModel. The value is read once, when
 * the view is created, and a later change does not reload it. If the info has not arrived yet,
 * Glide is given null as the source.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ScrollView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.bumptech.glide.Glide
import com.pelralia.melmenex.viewmodel.weekly.WeeklyShareViewModel

/**
 * 每周分享活动规则弹窗：显示当前活动的规则图（ruleImg），点击关闭。
 */
class WeeklyShareRulesDialog : DialogFragment() {

    private val viewModel: WeeklyShareViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val imageView = ImageView(context).apply {
            // With adjustViewBounds and a WRAP_CONTENT height the picture keeps its aspect ratio,
            // so a tall rule image grows downward and scrolls.
            adjustViewBounds = true
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setOnClickListener { dismiss() }
        }
        Glide.with(this).load(viewModel.weeklyActivityInfo.value?.ruleImg).into(imageView)
        return ScrollView(context).apply { addView(imageView) }
    }
}
