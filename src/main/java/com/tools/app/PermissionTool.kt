package com.tools.app

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.tools.app.common.showToast

/**
 * Runtime permissions: each request shows its reason and asks the system through a fragment
 * without a view added to the activity, which removes itself once answered.
 */
object PermissionTool {

    fun hasPermission(permission: String, context: Context = AppContext.get()): Boolean {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Asks for each permission not yet granted, one after another, showing its reason first;
     * [onDone] runs once all were answered, whatever the answers.
     */
    fun requestPermissions(activity: FragmentActivity, vararg permissions: Pair<String, String>, onDone: () -> Unit) {
        val pending = permissions.filter { !hasPermission(it.first, activity) }
        if (pending.isEmpty()) {
            onDone()
            return
        }
        val (permission, reason) = pending.first()
        val rest = pending.drop(1).toTypedArray()
        requestPermission(activity, permission, reason, { requestPermissions(activity, *rest, onDone = onDone) }) {
            requestPermissions(activity, *rest, onDone = onDone)
        }
    }

    /**
     * [onDenied] gets true when the system will not ask again ("don't ask again" was chosen).
     */
    fun requestPermission(
        activity: FragmentActivity,
        permission: String,
        reason: String,
        onGranted: () -> Unit,
        onDenied: (Boolean) -> Unit,
    ) {
        if (hasPermission(permission, activity)) {
            onGranted()
            return
        }
        showToast(reason)
        val fragment = RequestFragment()
        fragment.arguments = Bundle().apply { putString(RequestFragment.KEY_PERMISSION, permission) }
        fragment.onResult = { granted, doNotAskAgain ->
            if (granted) onGranted() else onDenied(doNotAskAgain)
        }
        activity.supportFragmentManager.beginTransaction().add(fragment, RequestFragment::class.java.name).commitAllowingStateLoss()
    }

    fun openAppSettings() {
        val context = AppContext.get()
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    class RequestFragment : Fragment() {
        companion object {
            const val KEY_PERMISSION = "permission"
        }

        var onResult: ((granted: Boolean, doNotAskAgain: Boolean) -> Unit)? = null

        private val launcher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            val permission = arguments?.getString(KEY_PERMISSION).orEmpty()
            val doNotAskAgain = !granted && !shouldShowRequestPermissionRationale(permission)
            val callback = onResult
            onResult = null
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            callback?.invoke(granted, doNotAskAgain)
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            if (onResult == null) {
                // Recreated after a process death: nobody waits for the answer any more.
                parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
                return
            }
            launcher.launch(arguments?.getString(KEY_PERMISSION).orEmpty())
        }
    }
}
