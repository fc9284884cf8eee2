/*
 * Holds one device record whose only mutable field is isChecked, and extends BaseObservable so it
 * can be used with data binding.
 */
package com.pelralia.melmenex.bean

import androidx.databinding.BaseObservable

/**
 * Because isChecked is a constructor property, changing it also changes equals and hashCode.
 */
data class KindDeviceInfo(val id: Int, val creationTime: String,
                          val virtualNumber: Int,
                          val imei: String?, val model: String?,
                          val equipmentRoomId: String?,
                          val kindId: Int,
                          val remarks: String?,
                          var isChecked: Boolean): BaseObservable() {

}
