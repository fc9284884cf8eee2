// Written in the form of the Kotlin Android Extensions synthetic accessors (no kotlin-android-extensions
// plugin runs here): one view property per id of layout activity_fill_in_gift_contact_info, looked up
// on the activity's window.
package kotlinx.android.synthetic.main.activity_fill_in_gift_contact_info

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import com.pelralia.melmenex.R

val Activity.ivTopBg: ImageView get() = findViewById(R.id.ivTopBg)
val Activity.ivBack: ImageView get() = findViewById(R.id.ivBack)
val Activity.scrollContent: ScrollView get() = findViewById(R.id.scrollContent)
val Activity.etUserName: EditText get() = findViewById(R.id.etUserName)
val Activity.etTel: EditText get() = findViewById(R.id.etTel)
val Activity.etArea: TextView get() = findViewById(R.id.etArea)
val Activity.etAddress: EditText get() = findViewById(R.id.etAddress)
val Activity.getBtn: Button get() = findViewById(R.id.getBtn)
val Activity.btnSuccess: Button get() = findViewById(R.id.btnSuccess)
