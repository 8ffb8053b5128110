package com.tools.app.ui

import android.app.Activity
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.tools.app.databinding.ActivityDramaDetailBinding

class DramaDetailBindingFactory(private val activity: Activity) : () -> ViewBinding {

    /**
     * A missing inflate method throws NoSuchMethodException, and a wrong return type throws
     * ClassCastException, both at runtime.
     */
    override fun invoke(): ViewBinding {
        // The binding's static inflate method is looked up by its name
        val binding = ActivityDramaDetailBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, activity.layoutInflater) as ActivityDramaDetailBinding
        return binding
    }
}
