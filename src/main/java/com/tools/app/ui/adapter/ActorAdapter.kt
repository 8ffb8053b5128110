/*
 * Binds actor rows with an avatar that has a gender-specific placeholder and border, plus the name
 * and an optional description. Each row also shows a highlighted count of related dramas and a
 * horizontal inner list of that actor's short plays, drawn through DramaSmallAdapter.
 */
package com.tools.app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.ActorInfo
import com.tools.app.AppContext
import com.tools.app.R
import com.tools.app.base.BaseViewHolderWithBinding
import com.tools.app.common.appColor
import com.tools.app.common.highlightText
import com.tools.app.common.loadImage
import com.tools.app.databinding.ItemActorBinding

class ActorAdapter : BaseAdapter<ItemActorBinding, ActorInfo>() {

    override fun onBindViewHolder(
        holder: BaseViewHolderWithBinding<ItemActorBinding>, position: Int
    ) {
        val actor = items[position]
        val binding = holder.binding

        // isMale picks both the placeholder drawable passed to loadImage and the border below, so
        // the two always match.
        binding.avatar.loadImage(
            actor.photo,
            if (actor.isMale) R.drawable.male_default else R.drawable.female_default
        )
        binding.avatarBorder.setImageResource(if (actor.isMale) R.drawable.male_border else R.drawable.female_border)

        binding.name.text = actor.name
        // The description view is hidden when the text is null or empty.
        binding.desc.isVisible = !actor.description.isNullOrEmpty()
        binding.desc.text = actor.description
        binding.count.text = AppContext.get().highlightText(
            R.string.actor_drama_count, actor.relateCount.toString(), R.color.red.appColor
        )

        // A new horizontal layout manager and DramaSmallAdapter are built on each bind, so a
        // recycled row never shows the previous actor's plays, and a null shortPlayInfo gives an
        // empty strip.
        binding.innerRecycler.layoutManager =
            LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
        binding.innerRecycler.adapter = DramaSmallAdapter().apply {
            setItems(actor.shortPlayInfo ?: emptyList())
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): BaseViewHolderWithBinding<ItemActorBinding> {
        val binding = ItemActorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BaseViewHolderWithBinding(binding)
    }
}
