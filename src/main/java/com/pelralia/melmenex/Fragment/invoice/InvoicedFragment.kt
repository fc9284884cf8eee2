/*
 * Shows the invoice list from the activity-scoped InvoiceViewModel in a linear RecyclerView, each
 * row giving an amount and a state icon. onCreateView inflates the binding, which loadData needs
 * to reach the list. loadData builds the adapter first and only then starts collecting
 * invoiceList, since the collector writes into adapter.models.
 */
package com.pelralia.melmenex.Fragment.invoice

import android.view.View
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
import com.lorrarex.lib_wenchang.utils.singleClick
import com.pelralia.knowledge.utils.isPad
import com.pelralia.melmenex.R
import com.pelralia.melmenex.base.BaseFragment
import com.pelralia.melmenex.bean.InvoiceItem
import com.pelralia.melmenex.databinding.FragmentInvoicedBinding
import com.pelralia.melmenex.utils.dp
import com.pelralia.melmenex.viewmodel.InvoiceViewModel
import kotlinx.coroutines.flow.collectLatest

class InvoicedFragment : BaseFragment() {
  lateinit var adapter: BindingAdapter
  private lateinit var binding: FragmentInvoicedBinding
  private val viewModel : InvoiceViewModel by activityViewModels()

  override fun onCreateView(): View {
    binding = DataBindingUtil.inflate(
      layoutInflater,
      R.layout.fragment_invoiced, null, false
    )
    return binding.root
  }

  override fun onViewCreated(rootView: View) {
    super.onViewCreated(rootView)
    // The adapter and the collector are set up only while isLoaded is false.
    if (!isLoaded) loadData()
  }

  override fun loadData() {
    adapter = binding.recyclerView.linear()
      .divider {
        // Tablets get 24dp of spacing between rows and other devices 16dp.
        setDivider(if (isPad()) 24.dp else 16.dp)
        includeVisible = true
      }.setup {
        addType<InvoiceItem>(R.layout.item_invoice_layout)
        onBind {
          getModel<InvoiceItem>().run {
            findView<TextView>(R.id.tvPrice).text = "¥$orderAmount"
            findView<View>(R.id.itemView).singleClick {
              // toggle the checked state of this item
              setChecked(modelPosition, !isChecked)
            }
            val ivState = findView<ImageView>(R.id.ivState)
            // Maps invoiceState to an icon: 1 is on, 2 issued and 3 rejected. Any other value, for
            // example 5, falls to the un-invoiced icon.
            val drawable = if (invoiceState == 1) {
              R.drawable.ic_invoice_on
            } else if (invoiceState == 2) {
              R.drawable.ic_invoce_issued
            } else if (invoiceState == 3) {
              R.drawable.ic_invoice_reject
            } else {
              R.drawable.ic_un_invoice
            }

            // Coil loads the chosen drawable resource into ivState.
            Coil.imageLoader(ivState.context).enqueue(
              ImageRequest.Builder(ivState.context).data(drawable).target(ivState).build()
            )
          }
        }
      }
    lifecycleScope.launchWhenCreated {
      // collectLatest cancels work on an older list when a newer one arrives.
      viewModel.invoiceList.collectLatest {
        // only show items whose invoice has been requested
        var temp = it?.filter {
          it.invoiceState != 0
        }
        // A null list yields a null temp, which is assigned to models as is.
        adapter.models = temp
      }
    }

  }
}
