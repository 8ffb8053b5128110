package com.tools.app.ui

import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.tools.app.databinding.FragmentListBinding

/**
 * Call only once the fragment is attached; each call reads its layoutInflater and inflates a new
 * binding.
 */
internal class FragmentListBindingInflater(private val fragment: Fragment) : () -> ViewBinding {
    // Looks up the binding's static inflate method by name and calls it reflectively
    override fun invoke(): ViewBinding =
        FragmentListBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, fragment.layoutInflater) as FragmentListBinding
}
