/*
 * Shows followed or watched dramas from the local database as a grid that updates itself. A Flow
 * from the drama DAO is collected on the view lifecycle. Each emission replaces the adapter items
 * and switches the empty view between empty and idle. Edit mode comes from outside through
 * setEditMode and turns on the adapter's selection and the edit bar. The selection listener keeps
 * the delete and select-all controls in step. Deleting writes through the DAO and clears the
 * selection without touching the adapter items, which change only when the Flow emits.
 */
package com.tools.app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.tools.app.base.BaseFragment
import com.tools.app.databinding.FragmentRecordBinding
import com.tools.app.db.AppDatabase
import com.tools.app.db.Drama
import com.tools.app.ui.adapter.DramaAdapter
import com.tools.app.view.EmptyView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * One tab of the records page: the followed dramas (type 0) or the watch history (type 1), with
 * an edit mode that selects and removes entries.
 */
class RecordFragment : BaseFragment() {

    companion object {
        private const val KEY_TYPE = "type"

        fun newInstance(type: Int): RecordFragment {
            return RecordFragment().apply {
                arguments = Bundle().apply { putInt(KEY_TYPE, type) }
            }
        }
    }

    private val binding by lazy { FragmentRecordBinding.inflate(layoutInflater) }
    private val dramaAdapter = DramaAdapter()
    /**
     * Any type other than 0 is treated as watch history, both when observing and when deleting.
     */
    private val type by lazy { arguments?.getInt(KEY_TYPE) ?: 0 }
    private var editMode = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.layoutManager = GridLayoutManager(activity, 3)
        binding.recyclerView.adapter = dramaAdapter
        // All data comes from the database, so both pull gestures are turned off.
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setEnableLoadMore(false)
        // The loading state stays until the Flow's first emission.
        binding.emptyView.setStatus(EmptyView.loadingStatus)
        dramaAdapter.setSelectionChangeListener { ids ->
            binding.deleteText.isEnabled = ids.isNotEmpty()
            // After every selection change, select-all shows as selected only when every item is
            // selected.
            binding.selectAllText.isSelected = dramaAdapter.isAllSelected()
        }
        // Toggles between states: when all items are selected it deselects all, otherwise it
        // selects all.
        binding.selectAllText.setOnClickListener { dramaAdapter.selectAll(!dramaAdapter.isAllSelected()) }
        binding.deleteText.setOnClickListener { deleteSelected() }
        // Applies a mode that was set before the view existed, since setEditMode only stores the
        // flag in that case.
        setEditMode(editMode)

        val dao = AppDatabase.instance.dramaDao()
        val records: Flow<List<Drama?>?> = if (type == 0) dao.observeFollows() else dao.observePlays()
        // The view lifecycle scope stops collecting when the view is destroyed, so emissions never
        // reach a binding without a view.
        viewLifecycleOwner.lifecycleScope.launch {
            records.collect { list ->
                val dramas = list.orEmpty().filterNotNull()
                dramaAdapter.setItems(dramas)
                binding.emptyView.setStatus(if (dramas.isEmpty()) EmptyView.emptyStatus else EmptyView.idleStatus)
            }
        }
    }

    /**
     * Called by the records page for every tab it created, before or after the view exists.
     */
    fun setEditMode(edit: Boolean) {
        editMode = edit
        // Before onCreateView returns a view, only the flag is kept, and onViewCreated applies it
        // later.
        if (view == null) return
        binding.editGroup.isVisible = edit
        // Leaving edit mode drops the selection, so the next edit session starts with nothing
        // selected.
        if (!edit) dramaAdapter.clearSelection()
        dramaAdapter.setSelectionMode(edit)
    }

    private fun deleteSelected() {
        // The ids are copied into a list, so clearing the selection afterwards does not change
        // what the DAO received.
        val ids = dramaAdapter.getSelectedIds().toList()
        if (ids.isEmpty()) return
        val dao = AppDatabase.instance.dramaDao()
        if (type == 0) dao.unfollow(ids) else dao.removePlays(ids)
        dramaAdapter.clearSelection()
    }
}
