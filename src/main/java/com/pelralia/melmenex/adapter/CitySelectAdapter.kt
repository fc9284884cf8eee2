/*
 * Lists place names in a RecyclerView for a region picker. Each row shows one string, and a click
 * reports the row position, the adapter's current level and the shown name to the registered
 * ClickListener. The companion constants give the values for province, city and area levels.
 */
package com.pelralia.melmenex.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelralia.melmenex.R

class CitySelectAdapter(val mContext: Context, list: List<String>?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Set by the caller; this class only passes it on to the listener.
     */
    var level: Int = 0
    var clickListener: ClickListener? = null
    val list: List<String>?

    init {
        this.list = list
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflate = LayoutInflater.from(mContext).inflate(R.layout.item_city_select, parent, false)
        return object : RecyclerView.ViewHolder(inflate) {

        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val tvCityName = holder.itemView.findViewById<TextView>(R.id.tvCityName)
        list?.let {
            tvCityName.text = it[position]
        }

        holder.itemView.setOnClickListener {
            if (clickListener == null) return@setOnClickListener
            // The position is the one captured at bind time, and the name is read from the
            // TextView when the click happens.
            clickListener!!.onItemClick(position, level, tvCityName.text.toString())
        }

    }

    override fun getItemCount(): Int {
        return list?.size ?: 0
    }

    interface ClickListener {
        fun onItemClick(pos: Int, level: Int, name: String)
    }

    companion object {
        const val PROVINCE = 0
        const val CITY = 1
        const val AREA = 2
    }
}
