/*
 * Feeds the album list held by AlbumSelectViewModel into a RecyclerView, using one of two row
 * layouts per item depending on its isGooglePhoto flag. Each row's data binding gets its position
 * and the shared view model, so the layouts read the item details themselves.
 */
package jp.ixbenor.mydiary.presentation.ui.album_select

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import jp.ixbenor.mydiary.databinding.AdapterAlbumSelectBinding
import jp.ixbenor.mydiary.databinding.AdapterGoogleSelectBinding

class AlbumSelectAdapter(private val viewModel: AlbumSelectViewModel) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return viewModel.itemCount
    }

    /**
     * An item with isGooglePhoto true gets GOOGLE_TYPE (1); any other item gets ALBUM_TYPE (0).
     */
    override fun getItemViewType(position: Int): Int {
        return if (viewModel.getAlbumItem(position).isGooglePhoto) GOOGLE_TYPE else ALBUM_TYPE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any type other than ALBUM_TYPE gets the Google layout. This must match the casts in
        // onBindViewHolder, or a cast there throws ClassCastException.
        return if (viewType != ALBUM_TYPE) {
            val binding = AdapterGoogleSelectBinding.inflate(inflater, parent, false)
            GoogleSelectViewHolder(binding)
        } else {
            val binding = AdapterAlbumSelectBinding.inflate(inflater, parent, false)
            AlbumSelectViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) != ALBUM_TYPE) {
            val vh = holder as GoogleSelectViewHolder
            vh.bindView(position)
        } else {
            val vh = holder as AlbumSelectViewHolder
            vh.bindView(position)
        }
    }

    /**
     * The id is the position plus 5000, so position 3 gives 5003. It follows the position, not the
     * album.
     */
    override fun getItemId(position: Int): Long {
        val id: Long = position + 5000L
        return id
    }

    inner class GoogleSelectViewHolder(val binding: AdapterGoogleSelectBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindView(position: Int) {
            binding.index = position
            binding.viewModel = viewModel
            // Applies the bindings now, so a recycled row doesn't show its old data for a frame.
            binding.executePendingBindings()
        }
    }

    inner class AlbumSelectViewHolder(val binding: AdapterAlbumSelectBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindView(position: Int) {
            // Clears the image first, so a recycled row doesn't briefly show the previous album's
            // picture.
            binding.image.setImageDrawable(null)
            binding.index = position
            binding.viewModel = viewModel
            binding.executePendingBindings()
        }
    }

    companion object {
        private const val ALBUM_TYPE = 0
        private const val GOOGLE_TYPE = 1
    }
}
