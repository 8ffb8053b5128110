package com.tools.app.ui

import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import com.tools.app.databinding.FragmentListBinding

class FragmentListInflater(
    private val fragment: Fragment,
) : () -> FragmentListBinding {
    override fun invoke(): FragmentListBinding {
        // Calls the static inflate method that takes a LayoutInflater, passing null as the
        // receiver. The cast throws if that method returns a different type.
        return FragmentListBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, fragment.layoutInflater) as FragmentListBinding
    }
}
