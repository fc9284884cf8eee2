/*
 * Shows the activity-scoped invoice list, keeping only entries with invoiceState 0, as a checkable
 * list. Item taps and the select-all box both go through the adapter's check state. Each change
 * recomputes the checked total, which drives the price label and enables the action button. The
 * button passes the checked order numbers, their total and their count to IssueInvoiceActivity.
 * Each new list emission replaces the models, clears select-all and recomputes the total.
 */
package com.pelralia.melmenex.Fragment.invoice

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import coil.Coil
import coil.request.ImageRequest
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.pelralia.knowledge.utils.isPad
import com.pelralia.melmenex.R
import com.pelralia.melmenex.activity.IssueInvoiceActivity
import com.pelralia.melmenex.base.BaseFragment
import com.pelralia.melmenex.bean.InvoiceItem
import com.pelralia.melmenex.databinding.FragmentUninvoicedBinding
import com.pelralia.melmenex.utils.getDp
import com.pelralia.melmenex.utils.visible
import com.pelralia.melmenex.viewmodel.InvoiceViewModel
import kotlinx.coroutines.flow.collectLatest

class UnInvoicedFragment : BaseFragment() {

    lateinit var binding: FragmentUninvoicedBinding
    lateinit var adapter: BindingAdapter
    private val viewModel : InvoiceViewModel by activityViewModels()

    override fun onCreateView(): View {
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.fragment_uninvoiced, null, false
        )
        return binding.root
    }

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        if (!isLoaded) {
            loadData()
        }
    }

    override fun loadData() {
        adapter = binding.recyclerView.linear().divider {
            setDivider(getDp(if (isPad()) 24 else 16))
            setIncludeVisible(true)
        }.setup {
            addType<InvoiceItem>(R.layout.item_invoice_layout)
            onBind {
                val model = getModel<InvoiceItem>()
                val checkbox = findView<CheckBox>(R.id.checkbox)
                checkbox.visible()
                findView<TextView>(R.id.tvPrice).text = "¥${model.orderAmount}"

                findView<View>(R.id.itemView).setOnClickListener {
                    // Toggling through the adapter fires the onChecked callback below, which
                    // stores the flag on the model and syncs the select-all box.
                    setChecked(modelPosition, !model.isChecked)
                    updateTotalPrice()
                }
                //invoiceState 发票状态 0未开票，1申请中，2已开票，3被拒绝
                val ivState = findView<ImageView>(R.id.ivState)
                val res = when (model.invoiceState) {
                    1 -> R.drawable.ic_invoice_on
                    2 -> R.drawable.ic_invoce_issued
                    3 -> R.drawable.ic_invoice_reject
                    else -> R.drawable.ic_un_invoice
                }
                Coil.imageLoader(ivState.context).enqueue(
                    ImageRequest.Builder(ivState.context)
                        .data(res)
                        .target(ivState)
                        .build()
                )
            }
            // notifyChange refreshes the model's bound views.
            onChecked { position, checked, allChecked ->
                val model = getModel<InvoiceItem>(position)
                model.isChecked = checked
                model.notifyChange()
                binding.checkboxAll.isChecked = allChecked
            }
        }
        adapter.models = emptyList()
        // Setting checkboxAll from onChecked also fires this listener. With three items checked,
        // unchecking one passes false here, but isCheckedAll() is then false, so the other two
        // stay checked. Only unchecking the box while every item is checked clears them all.
        binding.checkboxAll.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                adapter.checkedAll(true)
            } else if (adapter.isCheckedAll()) {
                adapter.checkedAll(false)
            }
            updateTotalPrice()
        }
        binding.tvTotalPrice.text = "¥0.0"
        binding.btnAction.isEnabled = false
        binding.btnAction.setOnClickListener {
            val list = adapter.getCheckedModels<InvoiceItem>()
            if (list.isNotEmpty()) {
                // Items with no userOrderNo are left out of the array and the count, but their
                // amounts still go into totalPrice.
                val array = list.mapNotNull { it.userOrderNo }.toTypedArray()
                // Missing amounts count as 0, so amounts 120, null and 30 give 150.
                val totalPrice = list.map {it.orderAmount?:0L}.sum()
                IssueInvoiceActivity.startActivity(requireContext(),array, totalPrice.toString(),
                    "*信息技术服务*信息服务费",array.size)
            }
        }
        lifecycleScope.launchWhenCreated {
            // collectLatest drops any unfinished handling of an older list when a newer one
            // arrives.
            viewModel.invoiceList.collectLatest {
                // A null list becomes empty, so the adapter never gets null models.
                adapter.models = it?.filter { it.invoiceState == 0 }?: emptyList()
                binding.checkboxAll.isChecked = false
                updateTotalPrice()
            }
        }
    }

    fun updateTotalPrice() {
        val totalPrice = adapter.getCheckedModels<InvoiceItem>().map {it.orderAmount?:0L}.sum()
        binding.tvTotalPrice.text = "¥${totalPrice}"
        // If every checked item has a zero or missing amount, the button stays disabled even
        // though items are checked.
        binding.btnAction.isEnabled = totalPrice > 0
    }
}
