/*
 * Holds a gallery row together with its binding, so adapters and listeners can reach its views.
 */
package app.ui.adapters

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemGalleryBinding

class GalleryViewHolder(val binding: ItemGalleryBinding): RecyclerView.ViewHolder(binding.root)
