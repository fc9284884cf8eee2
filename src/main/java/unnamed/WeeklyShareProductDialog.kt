/*
 * Shows a bottom sheet where the user exchanges one weekly-share good for diamonds, with quantity
 * buttons, a running total and, for good type 1 only, a delivery-address row. onViewCreated reads
 * the product fields from the Bundle that newInstance builds, binds the views, then hands a
 * WeeklyGoods to the activity-scoped WeeklyShareViewModel. Quantity, address, exchange status and
 * diamond balance all live in that shared view model, and coroutines tied to the view lifecycle
 * collect its flows to redraw text and react to exchange results. The address editor is opened
 * with startActivityForResult, and its result goes back into the view model through updateAddress.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.pelralia.melmenex.R
import com.pelralia.melmenex.activity.WeeklyShareEditAddressActivity
import com.pelralia.melmenex.bean.weekly.WeeklyGoods
import com.pelralia.melmenex.dialog.WeeklyShareExchangeConfirmDialog
import com.pelralia.melmenex.viewmodel.weekly.ExchangeState
import com.pelralia.melmenex.viewmodel.weekly.WeeklyShareViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class WeeklyShareProductDialog : BottomSheetDialogFragment() {

    /**
     * activityViewModels gives the instance owned by the host activity, so the selected goods,
     * quantity and address stay there after this dialog is dismissed, and other fragments of that
     * activity using activityViewModels see the same state.
     */
    private val viewModel: WeeklyShareViewModel by activityViewModels()

    private var productName: String = ""
    private var productPrice: Int = 0
    private var imageUrl: String = ""
    /**
     * Overwritten in onViewCreated; it stays 1 when newInstance got a null goodType, because that
     * key is then left out of the Bundle.
     */
    private var goodType: Int = 1  // 默认为1
    private var goodsId: Int = 0  // 默认为0

    // UI 组件
    private lateinit var ivProduct: ImageView
    private lateinit var tvProductName: TextView
    private lateinit var tvPrice: TextView
    private lateinit var tvCurrentDiamonds: TextView
    private lateinit var btnMinus: TextView
    private lateinit var tvQuantity: TextView
    private lateinit var btnPlus: TextView
    private lateinit var btnConfirm: ImageView
    private lateinit var tvTotalCost: TextView
    private lateinit var addressLayout: View

    lateinit var tvAddress: TextView

    /**
     * Updated only by updateQuantityDisplay; the confirm click compares it with the balance, so
     * every quantity change must be followed by that call or the check uses an old total.
     */
    private var totalPrice = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate because the style must be in place before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_weekly_share_product, container, false)
    }

    override fun onStart() {
        super.onStart()
        // 设置内容高度自适应
        val bottomSheetDialog = dialog as? BottomSheetDialog ?: return
        val bottomSheet =
            bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet) ?: return

        // 设置高度为 WRAP_CONTENT
        bottomSheet.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        bottomSheet.requestLayout()

        // 监听视图变化并更新 BottomSheetBehavior
        bottomSheet.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself on the first layout pass, so the behavior is set
                // once per onStart and not on every later relayout.
                bottomSheet.viewTreeObserver.removeOnGlobalLayoutListener(this)

                // 获取 BottomSheetBehavior 并设置状态为展开
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                // With skipCollapsed, a downward swipe dismisses the sheet instead of stopping at
                // the peek height.
                behavior.skipCollapsed = true
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Get arguments with in-line null check
        arguments?.let {
            productName = it.getString(ARG_NAME, "")
            productPrice = it.getInt(ARG_PRICE, 0)
            imageUrl = it.getString(ARG_IMAGE_URL, "")
            goodType = it.getInt(ARG_GOOD_TYPE, 1)
            goodsId = it.getInt(ARG_GOODS_ID, 0)
        }

        // Initialize UI components
        ivProduct = view.findViewById(R.id.ivProduct)
        tvProductName = view.findViewById(R.id.tvProductName)
        tvPrice = view.findViewById(R.id.tvPrice)
        tvCurrentDiamonds = view.findViewById(R.id.tvCurrentDiamonds)
        btnMinus = view.findViewById(R.id.btnMinus)
        tvQuantity = view.findViewById(R.id.tvQuantity)
        btnPlus = view.findViewById(R.id.btnPlus)
        btnConfirm = view.findViewById(R.id.btnConfirm)
        addressLayout = view.findViewById(R.id.address)
        tvTotalCost = view.findViewById(R.id.tvTotalCost)
        tvAddress = view.findViewById(R.id.tvAddress)

        // Set product info
        setupProductInfo()

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.exchangeState.collectLatest { state ->
                if (state.address != "") {
                    tvAddress.text = state.address
                } else {
                    tvAddress.text = "尚未填写地址, 清添加地址"
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Observe current diamond amount
            viewModel.diamondAmount.collectLatest { amount ->
                tvCurrentDiamonds.text = "现有${amount}钻石"
                // Each balance emission also redraws quantity and total from the view model.
                updateQuantityDisplay()
            }
        }


        viewLifecycleOwner.lifecycleScope.launch {
            // A second collector on the same flow; both are cancelled when the view lifecycle
            // ends, so none of these calls touch views after onDestroyView.
            viewModel.exchangeState.collectLatest { exchangeState ->
                when (exchangeState.state) {
                    ExchangeState.EXCHANGING -> {
                        Toast.makeText(requireContext(), "兑换中", Toast.LENGTH_SHORT).show()
                    }
                    ExchangeState.EXCHANGE_SUCCESS -> {
                        Toast.makeText(requireContext(), "兑换成功", Toast.LENGTH_SHORT).show()
                        // Closes the sheet only on success; on failure the sheet stays open and
                        // the error message from the state is shown.
                        dismiss()
                    }
                    ExchangeState.EXCHANGE_FAILED -> {
                        Toast.makeText(requireContext(), exchangeState.errorMessage , Toast.LENGTH_SHORT).show()
                    }
                    ExchangeState.ADDRESS_REQUIRED -> {
                        Toast.makeText(requireContext(), "请填写收货地址", Toast.LENGTH_SHORT).show()
                        // The view model asks for an address, and the editor opens directly
                        // without a tap on the row.
                        selectAddress()
                    }
                    else -> {}
                }
            }
        }

        // 初始化数量显示
        updateQuantityDisplay()

        // Set click listeners
        btnMinus.setOnClickListener {
            // The view model owns the quantity; reading it back afterwards means any limit it
            // applies is what gets displayed.
            viewModel.decreaseQuantity()
            updateQuantityDisplay()
        }

        btnPlus.setOnClickListener {
            viewModel.increaseQuantity()
            updateQuantityDisplay()
        }

        btnConfirm.setOnClickListener {
            // Only a good of type 1 shows the address row and needs an address. Its check comes
            // first, so a missing address is reported even when diamonds are also short.
            if (goodType == 1 && viewModel.exchangeState.value.address == "") {
                Toast.makeText(requireContext(), "您尚未填写收货地址", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            // Example: price 50 and quantity 3 give 150; with a balance of 120 the toast shows and
            // no confirm dialog opens.
            if (totalPrice > viewModel.diamondAmount.value) {
                Toast.makeText(requireContext(), "钻石不足, 无法兑换", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            val confirmDialog = WeeklyShareExchangeConfirmDialog()
            // Shown on the activity's fragment manager before this sheet is dismissed, so the
            // confirm dialog does not depend on this fragment.
            confirmDialog.show(requireActivity().supportFragmentManager, "confirm_dialog")
            dismiss()
        }

        // 设置地址选择点击事件
        addressLayout.setOnClickListener {
            selectAddress()
        }

        // 设置控件的可见性
        addressLayout.visibility =
            if (goodType == 1) View.VISIBLE else View.GONE
    }

    private fun setupProductInfo() {
        tvProductName.text = productName
        tvPrice.text = productPrice.toString()

        // Load product image - 直接使用传入的URL
        Glide.with(this)
            .load(imageUrl)
            .into(ivProduct)

        // The third argument is 1 for good type 1 and 2 for any other type; the other values come
        // from the arguments or are fixed.
        viewModel.selectGoods(
            WeeklyGoods(
                null,
                false,
                if (goodType == 1) 1 else 2,
                goodType,
                imageUrl,
                goodsId,
                productPrice,
                1,
                productName,
                false,
                "all"
            )
        )
    }

    private fun updateQuantityDisplay() {
        val quantity = viewModel.exchangeState.value.quantity
        tvQuantity.text = quantity.toString()

        // 更新总消费数显示
        totalPrice = productPrice * quantity
        tvTotalCost.text = "${totalPrice}"
    }

    private fun selectAddress() {
        // The current receiver, phone and address are passed so the editor opens with them filled
        // in.
        val intent = Intent(requireContext(), WeeklyShareEditAddressActivity::class.java)
        // 传递当前地址信息
        intent.putExtra("receiver", viewModel.exchangeState.value.receiver)
        intent.putExtra("phone", viewModel.exchangeState.value.phone)
        intent.putExtra("address", viewModel.exchangeState.value.address)
        // The request code links this launch to onActivityResult below.
        startActivityForResult(intent, REQUEST_CODE_EDIT_ADDRESS)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or other results change nothing; missing extras become empty strings, so an
        // empty address is stored and the prompt text comes back.
        if (requestCode == REQUEST_CODE_EDIT_ADDRESS && resultCode == Activity.RESULT_OK) {
            // 获取返回的地址信息
            val receiver = data?.getStringExtra("receiver") ?: ""
            val phone = data?.getStringExtra("phone") ?: ""
            val address = data?.getStringExtra("address") ?: ""

            // 保存地址信息到ViewModel
            viewModel.updateAddress(receiver, phone, address)
        }
    }

    companion object {
        private const val ARG_NAME = "name"
        private const val ARG_PRICE = "price"
        private const val ARG_IMAGE_URL = "image_url"
        private const val ARG_GOOD_TYPE = "good_type"
        private const val ARG_GOODS_ID = "goods_id"
        /**
         * Public, unlike the argument keys.
         */
        const val REQUEST_CODE_EDIT_ADDRESS = 1001

        /**
         * Null price, goodType or id leave their keys out, so the getInt fallbacks of 0, 1 and 0
         * apply; a null title or image URL is read back as an empty string through getString's
         * default.
         */
        fun newInstance(goods: WeeklyGoods): WeeklyShareProductDialog {
            val args = Bundle().apply {
                putString(ARG_NAME, goods.title)
                goods.price?.let { putInt(ARG_PRICE, it) }
                putString(ARG_IMAGE_URL, goods.goodsImg)
                goods.goodType?.let { putInt(ARG_GOOD_TYPE, it) }
                goods.id?.let { putInt(ARG_GOODS_ID, it) }
            }
            return WeeklyShareProductDialog().apply {
                arguments = args
            }
        }
    }
}
