/*
 * Fills a grid of square photo cells from the view model, which supplies the item count and each
 * photo. Each holder binds its position through data binding. A tap toggles selection and a long
 * tap opens the viewer.
 */
package jp.ixbenor.mydiary.presentation.ui.photo_select

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.ixbenor.mydiary.databinding.AdapterPhotoSelectBinding

class PhotoSelectAdapter(private val imageSize: Int, val viewModel: PhotoSelectViewModel)
	: RecyclerView.Adapter<PhotoSelectAdapter.PhotoSelectViewHolder>() {

	override fun getItemCount(): Int = this.viewModel.itemCount

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoSelectViewHolder {
		val binding = AdapterPhotoSelectBinding.inflate(LayoutInflater.from(parent.context), parent, false)
		return PhotoSelectViewHolder(binding)
	}

	override fun onBindViewHolder(holder: PhotoSelectViewHolder, position: Int) {
		holder.bindView(position)
	}

	/**
	 * The id is the position plus 5000, so it follows the slot rather than the photo: position 3
	 * gives 5003.
	 */
	override fun getItemId(position: Int): Long {
		return (position + 5000).toLong()
	}

	inner class PhotoSelectViewHolder(val binding: AdapterPhotoSelectBinding)
		: RecyclerView.ViewHolder(binding.root) {
		fun bindView(position: Int) {
			// 画像のサイズを設定
			binding.imageLayout.layoutParams.width = imageSize
			binding.imageLayout.layoutParams.height = imageSize
			// Clearing the drawable stops a recycled cell from still showing its previous item's
			// image.
			binding.image.setImageDrawable(null)
			binding.index = position
			binding.viewModel = viewModel
			binding.executePendingBindings()
			binding.imageLayout.setOnClickListener {
				viewModel.onImageTap(viewModel.getPhotoItem(position).id)
				// Re-evaluates every binding expression of this cell so the changed selection
				// state is shown.
				binding.invalidateAll()
			}
			binding.imageLayout.setOnLongClickListener {
				viewModel.onImageLongTap(position)
				true
			}
		}
	}
}
