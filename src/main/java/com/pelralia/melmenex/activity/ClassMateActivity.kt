/*
 * Hosts one ClassMateFragment in R.id.fragmentContainer. If the fragment manager already holds a
 * ClassMateFragment under this activity's tag, it is shown; otherwise a new one is created and put
 * in the container by replacement.
 */
package com.pelralia.melmenex.activity

import android.os.Bundle

import com.pelralia.melmenex.Fragment.ClassMateFragment
import com.pelralia.melmenex.R
import com.pelralia.melmenex.base.SqBaseActivity

class ClassMateActivity : SqBaseActivity() {

    private val FRAGMENT_TAG = "ClassMateActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_class_mate)

        val transaction = supportFragmentManager.beginTransaction()
        // After the activity is recreated, the fragment manager restores the tagged fragment, so
        // looking it up first keeps a second copy from being created.
        val fragment = supportFragmentManager.findFragmentByTag(FRAGMENT_TAG)
        if (fragment is ClassMateFragment) {
            transaction.show(fragment)
        } else {
            val fg = ClassMateFragment()
            transaction.replace(R.id.fragmentContainer, fg, FRAGMENT_TAG)
        }
        transaction.commit()


    }

    override fun onResume() {
        super.onResume()


    }

}
