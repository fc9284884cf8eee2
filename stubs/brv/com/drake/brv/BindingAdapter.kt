// Working replacement for BRV (not served): a RecyclerView adapter that picks an item layout by the
// model's class, binds the model (through data binding when the layout is a binding layout), and
// keeps headers, footers, checked and toggle state.
package com.drake.brv

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.drake.brv.listener.ItemDifferCallback
import com.drake.brv.utils.BRV

/**
 * Picks each row's layout from the model's class through the addType entries in typePool, inflates
 * it, wires the registered click ids once per holder, binds the model through data binding when
 * the root view carries a String tag, and then runs onBind. Headers come before the models and
 * footers after them. Checked state is kept as adapter positions and is cleared whenever the
 * models are replaced.
 */
open class BindingAdapter : RecyclerView.Adapter<BindingAdapter.BindingViewHolder>() {

    /** model class -> layout of the item, given the model and its position */
    @PublishedApi
    internal val typePool = LinkedHashMap<Class<*>, Any.(Int) -> Int>()

    private var onCreate: (BindingViewHolder.(viewType: Int) -> Unit)? = null
    private var onBind: (BindingViewHolder.() -> Unit)? = null
    private var onPayload: (BindingViewHolder.(payloads: List<Any>) -> Unit)? = null
    private var onChecked: ((position: Int, checked: Boolean, allChecked: Boolean) -> Unit)? = null
    private var onToggle: ((position: Int, toggleMode: Boolean, end: Boolean) -> Unit)? = null
    private val clickListeners = LinkedHashMap<Int, BindingViewHolder.(viewId: Int) -> Unit>()

    // region 类型
    inline fun <reified M : Any> addType(@LayoutRes layout: Int) {
        typePool[M::class.javaObjectType] = { layout }
    }

    @Suppress("UNCHECKED_CAST")
    inline fun <reified M : Any> addType(noinline block: M.(position: Int) -> Int) {
        typePool[M::class.javaObjectType] = block as Any.(Int) -> Int
    }

    private fun layoutOf(model: Any?, position: Int): Int {
        // A null model (a list of nullable models) takes the layout of the list's one type.
        model ?: return typePool.values.singleOrNull()?.invoke(Unit, position)
            ?: throw IllegalStateException("No item layout for a null model at $position")
        val block = typePool[model.javaClass]
            ?: typePool.entries.firstOrNull { it.key.isInstance(model) }?.value
            ?: throw IllegalStateException("No addType for ${model.javaClass.name}")
        return block(model, position)
    }
    // endregion

    // region 回调
    fun onCreate(block: BindingViewHolder.(viewType: Int) -> Unit) {
        onCreate = block
    }

    fun onBind(block: BindingViewHolder.() -> Unit) {
        onBind = block
    }

    fun onPayload(block: BindingViewHolder.(payloads: List<Any>) -> Unit) {
        onPayload = block
    }

    /** Click on the views with these ids (an id may be the item root itself). */
    fun onClick(@IdRes vararg id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        // Clicks reach the block on every tap here with no throttling, unlike BRV's onClick, which
        // ignores repeat clicks within its throttle interval.
        for (i in id) clickListeners[i] = block
    }

    infix fun @receiver:IdRes Int.onClick(block: BindingViewHolder.(viewId: Int) -> Unit) {
        clickListeners[this] = block
    }

    fun onChecked(block: (position: Int, checked: Boolean, allChecked: Boolean) -> Unit) {
        onChecked = block
    }

    fun onToggle(block: (position: Int, toggleMode: Boolean, end: Boolean) -> Unit) {
        onToggle = block
    }
    // endregion

    // region 数据
    private var _data: MutableList<Any?>? = null

    /** The models, without headers and footers. Setting them refreshes the list and clears the checked items. */
    var models: List<Any?>?
        @JvmName("getModelList") get() = _data
        @JvmName("setModelList") set(value) {
            _data = toMutable(value)
            checkedPosition.clear()
            notifyDataSetChanged()
        }

    fun setModels(models: List<Any?>?) {
        this.models = models
    }

    /** The models as a mutable list; changes to it are not notified. */
    val mutable: MutableList<Any?>
        get() = _data ?: ArrayList<Any?>().also { _data = it }

    val modelCount: Int get() = _data?.size ?: 0

    private fun toMutable(list: List<Any?>?): MutableList<Any?>? = when (list) {
        null -> null
        is ArrayList -> list
        else -> list.toMutableList()
    }

    fun addModels(models: List<Any?>?, animation: Boolean = true, index: Int = -1) {
        if (models.isNullOrEmpty()) return
        val data = _data
        if (data == null || data.isEmpty()) {
            this.models = models.toMutableList()
            return
        }
        val start = if (index in 0..data.size) index else data.size
        data.addAll(start, models)
        if (animation) notifyItemRangeInserted(headerCount + start, models.size) else notifyDataSetChanged()
    }

    var itemDifferCallback: ItemDifferCallback = object : ItemDifferCallback {}
        @JvmName("getDifferCallback") get
        @JvmName("setDifferCallback") set

    fun setItemDifferCallback(callback: ItemDifferCallback) {
        itemDifferCallback = callback
    }

    /** Replaces the models and updates only the rows that differ (by itemDifferCallback). */
    fun setDifferModels(newModels: List<Any?>?, detectMoves: Boolean = true) {
        val oldModels = _data ?: emptyList<Any?>()
        val newList = newModels ?: emptyList<Any?>()
        val callback = itemDifferCallback
        val result = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = oldModels.size
            override fun getNewListSize() = newList.size
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                val o = oldModels[oldItemPosition]
                val n = newList[newItemPosition]
                return if (o == null || n == null) o == n else callback.areItemsTheSame(o, n)
            }

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                val o = oldModels[oldItemPosition]
                val n = newList[newItemPosition]
                return if (o == null || n == null) o == n else callback.areContentsTheSame(o, n)
            }

            override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
                val o = oldModels[oldItemPosition] ?: return null
                val n = newList[newItemPosition] ?: return null
                return callback.getChangePayload(o, n)
            }
        }, detectMoves)
        _data = toMutable(newModels)
        checkedPosition.clear()
        val offset = headerCount
        result.dispatchUpdatesTo(object : androidx.recyclerview.widget.ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) = notifyItemRangeInserted(position + offset, count)
            override fun onRemoved(position: Int, count: Int) = notifyItemRangeRemoved(position + offset, count)
            override fun onMoved(fromPosition: Int, toPosition: Int) = notifyItemMoved(fromPosition + offset, toPosition + offset)
            override fun onChanged(position: Int, count: Int, payload: Any?) =
                notifyItemRangeChanged(position + offset, count, payload)
        })
    }

    /** The model (or header/footer) at this adapter position. */
    @Suppress("UNCHECKED_CAST")
    fun <M> getModel(position: Int): M = when {
        isHeader(position) -> headers[position]
        isFooter(position) -> footers[position - headerCount - modelCount]
        else -> _data!![position - headerCount]
    } as M
    // endregion

    // region 头布局和脚布局
    private val headers = ArrayList<Any?>()
    private val footers = ArrayList<Any?>()
    private val headerCount: Int get() = headers.size
    val footerCount: Int get() = footers.size

    fun addHeader(model: Any?, index: Int = -1, animation: Boolean = false) {
        val at = if (index in 0..headers.size) index else headers.size
        headers.add(at, model)
        if (animation) notifyItemInserted(at) else notifyDataSetChanged()
    }

    fun addFooter(model: Any?, index: Int = -1, animation: Boolean = false) {
        val at = if (index in 0..footers.size) index else footers.size
        footers.add(at, model)
        if (animation) notifyItemInserted(headerCount + modelCount + at) else notifyDataSetChanged()
    }

    fun clearFooter(animation: Boolean = false) {
        if (footers.isEmpty()) return
        val count = footers.size
        footers.clear()
        if (animation) notifyItemRangeRemoved(headerCount + modelCount, count) else notifyDataSetChanged()
    }

    private fun isHeader(position: Int): Boolean = position in 0 until headerCount

    fun isFooter(position: Int): Boolean = position >= headerCount + modelCount && position < itemCount

    fun isModel(position: Int): Boolean = !isHeader(position) && !isFooter(position)
    // endregion

    // region 选择
    /** Adapter positions of the checked items. */
    val checkedPosition = ArrayList<Int>()

    val checkedCount: Int get() = checkedPosition.size

    var singleMode = false

    val checkedModels: List<Any?>
        @JvmName("getCheckedModelList") get() = checkedPosition.map { getModel<Any?>(it) }

    @Suppress("UNCHECKED_CAST")
    fun <M> getCheckedModels(): List<M> = checkedModels as List<M>

    fun isCheckedAll(): Boolean = checkedCount == modelCount

    /** Checks or unchecks the item at this adapter position; in single mode checking unchecks the previous one. */
    fun setChecked(position: Int, checked: Boolean) {
        if (position !in 0 until itemCount) return
        if (checkedPosition.contains(position) == checked) return
        if (checked) {
            if (singleMode) {
                for (p in ArrayList(checkedPosition)) setChecked(p, false)
            }
            checkedPosition.add(position)
        } else {
            checkedPosition.remove(position)
        }
        onChecked?.invoke(position, checked, isCheckedAll())
    }

    fun checkedAll(checked: Boolean = true) {
        if (checked) {
            if (singleMode) return
            for (p in headerCount until headerCount + modelCount) {
                if (!checkedPosition.contains(p)) setChecked(p, true)
            }
        } else {
            for (p in ArrayList(checkedPosition)) setChecked(p, false)
        }
    }
    // endregion

    // region 切换模式
    var toggleMode = false
        private set

    /** Switches toggle mode and reports it to onToggle for every item. */
    fun toggle(toggleMode: Boolean = !this.toggleMode) {
        if (toggleMode == this.toggleMode) return
        this.toggleMode = toggleMode
        val count = itemCount
        for (i in 0 until count) onToggle?.invoke(i, toggleMode, i == count - 1)
    }
    // endregion

    // region Adapter
    override fun getItemCount(): Int = headerCount + modelCount + footerCount

    override fun getItemViewType(position: Int): Int = layoutOf(getModel(position), position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        val holder = BindingViewHolder(itemView)
        for ((id, block) in clickListeners) {
            itemView.findViewById<View>(id)?.setOnClickListener { block(holder, id) }
        }
        onCreate?.invoke(holder, viewType)
        return holder
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder.bind(getModel(position))
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int, payloads: MutableList<Any>) {
        val payload = onPayload
        if (payloads.isNotEmpty() && payload != null) {
            holder._data = getModel(position)
            payload(holder, payloads)
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }
    // endregion

    inner class BindingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val context: Context = itemView.context
        val adapter: BindingAdapter = this@BindingAdapter

        /** The binding of a data binding item layout, null for a plain layout. */
        var viewBinding: ViewBinding? = bindingOf(itemView)

        var _data: Any? = null
            internal set

        /** Position among the models, headers left out. */
        val modelPosition: Int get() = layoutPosition - headerCount

        internal fun bind(model: Any?) {
            _data = model
            val binding = viewBinding
            if (binding is ViewDataBinding) {
                try {
                    binding.setVariable(BRV.modelId, model)
                    binding.executePendingBindings()
                } catch (e: Exception) {
                    Log.e("BRV", "binding the model failed", e)
                }
            }
            onBind?.invoke(this)
        }

        @Suppress("UNCHECKED_CAST")
        fun <M> getModel(): M = _data as M

        fun <V : View> findView(@IdRes id: Int): V = itemView.findViewById(id)

        /** The item's binding: the data binding made for it, else the class's static bind(View). */
        inline fun <reified B : ViewBinding> getBinding(): B {
            viewBinding?.let { if (it is B) return it }
            val binding = B::class.java.getMethod("bind", View::class.java).invoke(null, itemView) as B
            viewBinding = binding
            return binding
        }
    }

    private fun bindingOf(itemView: View): ViewBinding? {
        if (itemView.tag !is String) return null
        return try {
            DataBindingUtil.bind<ViewDataBinding>(itemView)
        } catch (e: Exception) {
            null
        }
    }
}
