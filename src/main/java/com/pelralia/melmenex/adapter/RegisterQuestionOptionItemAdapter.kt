/*
 * Renders register question options through the BRV setup DSL and builds the items it shows.
 * toOptionItem turns an option into a RegisterQuestionOptionItem by splitting its label into a
 * main title and an optional subtitle. The binder then colours each row by its selected flag and
 * dims and disables rows marked disabled.
 */
package com.pelralia.melmenex.adapter

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.drake.brv.utils.setup
import com.pelralia.melmenex.R
import com.pelralia.melmenex.bean.RegisterQuestionMultiSelectOptionVo
import com.pelralia.melmenex.databinding.ItemRegisterQuestionOptionBinding

fun RecyclerView.setupRegisterQuestionOptions(
    onOptionClicked: (RegisterQuestionMultiSelectOptionVo) -> Unit,
) = setup {
    addType<RegisterQuestionOptionItem>(R.layout.item_register_question_option)

    onBind {
        val binding = getBinding<ItemRegisterQuestionOptionBinding>()
        val item = getModel<RegisterQuestionOptionItem>()

        binding.tvMainTitle.text = item.mainTitle
        binding.tvSubTitle.text = item.subTitle
        binding.tvSubTitle.isVisible = !item.subTitle.isNullOrEmpty()

        val context = binding.root.context
        binding.optionCard.setCardBackgroundColor(
            ContextCompat.getColor(
                context,
                if (item.selected) R.color.color_50B3FF else R.color.white,
            )
        )
        binding.tvMainTitle.setTextColor(
            ContextCompat.getColor(
                context,
                if (item.selected) R.color.white else R.color.color_1d3152,
            )
        )
        binding.tvSubTitle.setTextColor(
            ContextCompat.getColor(
                context,
                if (item.selected) R.color.white else R.color.color_949ca0,
            )
        )
        // The listener checks disabled again and hands onOptionClicked the raw option rather than
        // the item.
        binding.root.isEnabled = !item.disabled
        binding.root.alpha = if (item.disabled) 0.45f else 1f
        binding.root.setOnClickListener {
            if (!item.disabled) {
                onOptionClicked(item.option)
            }
        }
    }
}

fun RegisterQuestionMultiSelectOptionVo.toOptionItem(
    selected: Boolean,
    disabled: Boolean,
    splitter: String,
): RegisterQuestionOptionItem {
    // Only the first two split parts are used. With splitter "|", "Math|Algebra|x" gives "Math"
    // and "Algebra" and drops "x". A blank second part becomes a null subtitle, which hides the
    // subtitle view.
    val (mainTitle, subTitle) = if (label.contains(splitter)) {
        val parts = label.split(splitter)
        parts.getOrNull(0).orEmpty().trim() to parts.getOrNull(1).orEmpty().trim().ifBlank { null }
    } else {
        // Without the splitter, the whole label stays untrimmed as the main title.
        label to null
    }
    return RegisterQuestionOptionItem(
        option = this,
        selected = selected,
        disabled = disabled,
        mainTitle = mainTitle,
        subTitle = subTitle,
    )
}
