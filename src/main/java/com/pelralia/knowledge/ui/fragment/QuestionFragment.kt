/*
 * Shows one quiz question as a ViewPager2 page: a cover image, a speaker icon for the question
 * audio, and a list of answer options that each have their own audio. When the host pager selects
 * this page, after one second the question audio and then every answer audio play in turn through
 * ExoPlayerManager, and the list marks whichever answer is sounding. Tapping an option shows a
 * right or wrong icon and plays a feedback sound. A correct choice shows the click blocker and,
 * four seconds later, moves the pager on or shows a completion dialog. Playback state lives in
 * answerAudioList, and the shared adapter in setup is refreshed after each change.
 */
package com.pelralia.knowledge.ui.fragment

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2

import coil.Coil
import coil.request.ImageRequest

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.load.resource.gif.GifOptions
import com.bumptech.glide.request.RequestOptions
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.lorrarex.lib_wenchang.base.ZKBaseFragment
import com.lorrarex.lib_wenchang.utils.gone
import com.lorrarex.lib_wenchang.utils.invisible
import com.lorrarex.lib_wenchang.utils.singleClick
import com.lorrarex.lib_wenchang.utils.visible
import com.pelralia.knowledge.BR
import com.pelralia.knowledge.R
import com.pelralia.knowledge.databinding.FragmentQuestionBinding
import com.pelralia.knowledge.ui.viewmodel.HomeViewModel
import com.pelralia.knowledge.utils.ExoPlayerManager
import com.dranerio.common.imageloader.ZKColiRoundCornersTransform
import com.dranerio.home.bean.AnswerAudio
import com.dranerio.home.bean.Question
import com.dranerio.home.ui.dialog.SingleDialog

class QuestionFragment : ZKBaseFragment<FragmentQuestionBinding, HomeViewModel>(){

    /**
     * Invoked when the user confirms the completion dialog that advanceOrFinish shows on the last
     * page.
     */
    var onFinishClicked: (() -> Unit)? = null
    /**
     * The question's options, decorated in initData with leftIcon and isCorrect; their isPlaying
     * flags choose which horn each list item shows.
     */
    var answerAudioList: List<AnswerAudio>? = null

    companion object {
        private const val INDEX = "index"
        private const val PARAM = "param"

        /**
         * The index must be this page's position in the host pager, because the page-change
         * callback starts playback only when that position is selected.
         */
        fun newInstance(param: Question, index: Int): QuestionFragment {
            val fragment = QuestionFragment()
            val args = Bundle().apply {
                putSerializable(PARAM, param)
                putInt(INDEX, index)
            }
            fragment.arguments = args
            return fragment
        }
    }

    override fun initContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_question
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initData() {
        // If the argument is missing or is not a Question, nothing is bound and no page callback
        // is registered.
        var question = (arguments?.getSerializable(PARAM) as? Question) ?: return
        answerAudioList = question.answerList
        val index = arguments?.getInt(INDEX, 0) ?: 0

        // The pager is looked up in the host activity; it is both observed for page changes and
        // advanced after a correct answer.
        val viewPager = mActivity.findViewById<ViewPager2>(R.id.viewPager)


        binding.tvQuestion.text = question.question
        val imageLoader = Coil.imageLoader(binding.ivCover.context)
        val request = ImageRequest.Builder(binding.ivCover.context)
            .transformations(ZKColiRoundCornersTransform(30, 0))
            .data(question.questionImg)
            .target(binding.ivCover)
            .build()
        imageLoader.enqueue(request)

        // The empty listener makes flBlockClick clickable without doing anything; it is shown
        // after a correct answer, and checkAndPlayQuestion also reads its visibility as the
        // answered flag.
        binding.flBlockClick.setOnClickListener {
        }

        binding.ivQuestionHorn.singleClick() {
            questTitleClick(question)
        }
        binding.ivQuestionHornGif.singleClick() {
            questTitleClick(question)
        }

        val leftIconList = listOf(
            R.drawable.icon_question_item_1,
            R.drawable.icon_question_item_2,
            R.drawable.icon_question_item_3
        )

        // Left icons cycle through the three drawables, so options 0 and 3 both get icon 1 (3 % 3
        // = 0); correctness is plain string equality with correctAnswer.
        answerAudioList?.forEachIndexed { index, it ->
            it.leftIcon = leftIconList[index % leftIconList.size]
            it.isCorrect = it.answer == question.correctAnswer
        }

        // The question horn GIF is loaded once here; afterwards only its visibility is switched.
        Glide.with(mActivity)
            .setDefaultRequestOptions(
                RequestOptions()
                    .set(GifOptions.DECODE_FORMAT, DecodeFormat.PREFER_ARGB_8888)
            )
            .asGif()
            .load(R.drawable.gif_play_question)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.ivQuestionHornGif)

        // The adapter is kept in setup so that clickHorn, questTitleClick and
        // playAudioListSequentially can refresh every row after changing isPlaying flags.
        setup = binding.mRv.linear().setup {
            addType<AnswerAudio>(R.layout.item_question_select)
            onBind {
                var bean = getModel<AnswerAudio>()
                var tvItemAnswer = findView<TextView>(R.id.tvItemAnswer)
                var tvLine = findView<TextView>(R.id.tvLine)
                var ivRightIcon = findView<ImageView>(R.id.ivRightIcon)
                var ivLeftIcon = findView<ImageView>(R.id.ivLeftIcon)
                var clItem = findView<ConstraintLayout>(R.id.clItem)

                var ivItemHornGif = findView<ImageView>(R.id.ivItemHornGif)
                var ivItemHorn = findView<ImageView>(R.id.ivItemHorn)


                ivLeftIcon.setImageResource(bean.leftIcon)
                tvItemAnswer.text = bean.answer
                ivRightIcon.setImageResource(
                    if (bean.isCorrect) R.drawable.icon_item_question_right
                    else R.drawable.icon_item_question_error
                )

                // The item GIF is loaded again on every bind, including each notifyDataSetChanged.
                Glide.with(mActivity)
                    .setDefaultRequestOptions(
                        RequestOptions()
                            .set(GifOptions.DECODE_FORMAT, DecodeFormat.PREFER_ARGB_8888)
                    )
                    .asGif()
                    .load(R.drawable.gif_play_question)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(ivItemHornGif)
                // invisible rather than gone keeps both horns' space, so the row layout does not
                // shift while toggling.
                if (bean.isPlaying){
                    ivItemHornGif.visible()
                    ivItemHorn.invisible()
                }else{
                    ivItemHornGif.invisible()
                    ivItemHorn.visible()
                }

                // layoutPosition is used as the index into answerAudioList, which holds because
                // that list is the adapter's model list.
                ivItemHorn.singleClick() {
                    clickHorn(ivItemHornGif, ivItemHorn, bean,layoutPosition)
                }

                ivItemHornGif.singleClick() {
                    clickHorn(ivItemHornGif, ivItemHorn, bean,layoutPosition)
                }


                clItem.singleClick {
                    // A visible right icon means this row was already chosen, so a second tap on
                    // it does nothing; other rows stay tappable unless flBlockClick is shown.
                    if (ivRightIcon.visibility == View.VISIBLE) return@singleClick
                    //防止后面 再点击
                    onAnswerSelectedClicked?.invoke(index)
                    tvItemAnswer.setTextColor(
                        ContextCompat.getColor(
                            mActivity,
                            R.color.white
                        )
                    )
                    clItem.setBackgroundResource(R.drawable.shape_question_item_select)
                    ivLeftIcon.gone()
                    tvLine.visible()
                    ivRightIcon.visible()
                    // -1 is ConstraintLayout's UNSET and 0 is PARENT_ID: the text now ends at
                    // tvLine instead of the parent's end and stays anchored to the parent's start.
                    val layoutParams = (tvItemAnswer.layoutParams as ConstraintLayout.LayoutParams).apply {
                        endToStart = R.id.tvLine
                        endToEnd = -1
                    }
                    tvItemAnswer.layoutParams = layoutParams


                    val layoutParams2 = (tvItemAnswer.layoutParams as ConstraintLayout.LayoutParams).apply {
                        startToStart = 0
                        startToEnd = -1
                    }
                    tvItemAnswer.layoutParams = layoutParams2

                    // A correct choice plays "select_correct" and then, on its completion,
                    // "question_correct2"; the callback removes itself first so the second sound
                    // does not chain again.
                    if (bean.isCorrect) {
                        binding.flBlockClick.visible()
                        ExoPlayerManager.playOnline(
                            mActivity,
                            "select_correct", true
                        )
                        ExoPlayerManager.setCompletionCallback {
                            // 播放结束时的处理
                            ExoPlayerManager.removeCompletionCallback()
                            ExoPlayerManager.playOnline(
                                mActivity,
                                "question_correct2", true
                            )
                        }

                        // The advance runs 4000 ms later whatever the audio is doing, and nothing
                        // cancels it, so advanceOrFinish checks the activity state first.
                        Handler(Looper.getMainLooper()).postDelayed({

                            advanceOrFinish(this@QuestionFragment, viewPager)

                        }, 4000)

                    } else {
                        // Removing the callback ends any running question-and-answer sequence, so
                        // it does not resume after the wrong-answer sound.
                        ExoPlayerManager.removeCompletionCallback()
                        ExoPlayerManager.playOnline(
                            mActivity,
                            "select_incorrect", true
                        )

                    }

                    // 选了答案后，停止播放

                    stopPlayGif()

                    // After any choice, no row keeps its playing horn.
                    answerAudioList?.forEach{
                        it.isPlaying=false
                    }
                    setup?.notifyDataSetChanged()
                }
            }
        }
        setup?.models = answerAudioList


        // Every time this page becomes the selected one, not just the first time, playback starts
        // again after one second.
        pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                if (position == index) {
                    Handler(Looper.getMainLooper()).postDelayed({
                        checkAndPlayQuestion(this@QuestionFragment, question)
                    }, 1000L)
                }
            }
        }
        pagerWithCallback = viewPager
        // The callback is registered on the activity's pager, which can outlive this view, so it
        // is unregistered in onDestroyView.
        viewPager.registerOnPageChangeCallback(pageChangeCallback!!)

    }

    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    private var pagerWithCallback: ViewPager2? = null

    override fun onDestroyView() {
        // The pager reference is kept so the same callback instance can be removed from it before
        // the view is torn down.
        pageChangeCallback?.let { pagerWithCallback?.unregisterOnPageChangeCallback(it) }
        pageChangeCallback = null
        pagerWithCallback = null
        super.onDestroyView()
    }

    // 选择答案后的回调
    var onAnswerSelectedClicked: ((Int) -> Unit)? = null

    /**
     * Plays only the question audio; removing the old callback first stops a running sequence from
     * continuing, and the new one restores the static horn when playback ends.
     */
    private fun questTitleClick(questionBean: Question?) {
        binding.ivQuestionHornGif.visible()
        binding.ivQuestionHorn.invisible()

        ExoPlayerManager.removeCompletionCallback()
        ExoPlayerManager.playOnline(
            mActivity,
            questionBean?.questionAudio
        )

        ExoPlayerManager.setCompletionCallback {
            // 播放结束时的处理
            stopPlayGif()
        }


        answerAudioList?.forEach{
            it.isPlaying=false
        }
        setup?.notifyDataSetChanged()

    }

    /**
     * Shared BRV adapter; null until initData builds the list.
     */
    var setup:BindingAdapter?=null

    fun clickHorn(
        ivItemHornGif: ImageView,
        ivItemHorn: ImageView,
        bean: AnswerAudio,
        position: Int
    ) {
        // Marks only the tapped row as playing (position equal to its index) and resets the
        // question horn; the completion callback later hides that row's GIF through the captured
        // views.
        stopPlayGif()

        answerAudioList?.forEachIndexed { index, it ->
            it.isPlaying =position == index
        }
        setup?.notifyDataSetChanged()

        ExoPlayerManager.removeCompletionCallback()
        ExoPlayerManager.playOnline(
            mActivity,
            bean.audio
        )
        ExoPlayerManager.setCompletionCallback {
            // 播放结束时的处理
            ivItemHornGif.invisible()
            ivItemHorn.visible()
        }
    }

    // 递归播放音频列表
    private fun playAudioListSequentially(activity: Activity, audioList: List<String>?, index: Int = 0) {
        // audioList holds the question at 0 and answer i at i + 1, so a row plays when index ==
        // mIndex + 1; for example, index 2 flags answer 1, and index 0 flags none.
        stopPlayGif()


        answerAudioList?.forEachIndexed { mIndex, it ->
            it.isPlaying =index==mIndex+1
        }
        setup?.notifyDataSetChanged()

        // Once index reaches the list size, no callback is set and the chain stops, with every row
        // flag already cleared.
        if (index < (audioList?.size ?: 0)) {
            ExoPlayerManager.playOnline(
                activity,
                audioList?.get(index)
            )
            ExoPlayerManager.setCompletionCallback {
                // 播放结束时的处理
                ExoPlayerManager.removeCompletionCallback()
                playAudioListSequentially(activity, audioList, index + 1)
            }
        }
    }

    /**
     * Shows the static question horn in place of its GIF.
     */
    fun stopPlayGif(){
        binding.ivQuestionHornGif.invisible()
        binding.ivQuestionHorn.visible()
    }


    /**
     * Shows the question horn GIF in place of the static icon.
     */
    fun startPlayGif(){
        binding.ivQuestionHornGif.visible()
        binding.ivQuestionHorn.invisible()
    }



    private fun advanceOrFinish(fragment: QuestionFragment, viewPager: ViewPager2) {
        // Returns without effect if the activity is gone, since this runs from a delayed post.
        if (fragment.mActivity == null || fragment.mActivity.isFinishing || fragment.mActivity.isDestroyed) return
        val currentItem = viewPager.currentItem
        // With 5 pages and currentItem 4, 5 > 5 is false, so the dialog is shown instead of
        // advancing.
        if (viewPager.adapter?.itemCount ?: 0 > currentItem + 1) {
            viewPager.currentItem = currentItem + 1
        } else {
            SingleDialog(
                fragment.mActivity,
                "恭喜～～\n已完成本环节的内容",
                false
            ) {
                fragment.onFinishClicked?.invoke()
            }.show()
        }
    }

    private fun checkAndPlayQuestion(fragment: QuestionFragment, question: Question?) {
        // 依次播放问题和所有答案音频
        val audioList = fragment.answerAudioList

        // Nothing plays if the activity is closing or the question or its options are missing.
        if (fragment.mActivity.isFinishing || fragment.mActivity.isDestroyed || question == null || audioList == null) return

        // A question that was already answered correctly is not replayed when its page is selected
        // again.
        if (fragment.binding.flBlockClick.visibility == View.VISIBLE) return

        // 播放问题和答案音频
        fragment.playAudioListSequentially(fragment.mActivity, listOf(question.questionAudio)+ audioList.map {
            it.audio
        })
        // Called after playAudioListSequentially, because that method calls stopPlayGif first; the
        // GIF stays shown until the first answer starts.
        fragment.startPlayGif()

    }

}
