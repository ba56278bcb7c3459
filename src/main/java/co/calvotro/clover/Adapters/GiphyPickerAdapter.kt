/*
 * Shows Giphy thumbnails in a RecyclerView and hands the tapped one back to GiphyPickerActivity as
 * its result. Each bind loads the thumbnail GIF and sizes the image view by the thumbnail's
 * width-to-height ratio, using one shared ConstraintSet. A tap puts the chosen Giphy in the result
 * intent under "data_giphy" and finishes the activity. The context passed in must be a
 * GiphyPickerActivity, or the cast fails on the first tap.
 */
package co.calvotro.clover.Adapters

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import co.calvotro.clover.NotificationCenter.Messages.view.GiphyPickerActivity
import co.calvotro.clover.ModelClasses.Giphy
import co.calvotro.clover.R
import co.calvotro.clover.Utilities.PhotoManager
import co.calvotro.clover.Utilities.Utilities

class GiphyPickerAdapter(
    private val context: Context, private val giphyList: ArrayList<Giphy>
) : RecyclerView.Adapter<GiphyPickerAdapter.GiphyViewHolder>() {

    inner class GiphyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal val constraintLayout: ConstraintLayout = itemView as ConstraintLayout
        internal val giphyView: ImageView = itemView.findViewById(R.id.giphyView)

        init {

            giphyView.setOnClickListener {

                // adapterPosition is negative while the holder has no bound position, so this
                // check keeps a late tap from indexing the list out of range.
                if (!giphyList.isEmpty() && adapterPosition >= 0) {

                    val intent = Intent()
                    intent.putExtra("data_giphy", giphyList[adapterPosition])
                    (context as GiphyPickerActivity).setResult(Activity.RESULT_OK, intent)
                    (context as GiphyPickerActivity).finish()
                }
            }
        }

    }

    /**
     * One set is reused across all binds; it is cloned fresh from each holder's layout before use,
     * so no item's ratio carries over to another.
     */
    private val set = ConstraintSet()

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): GiphyViewHolder {

        // Inflate view from giphy_item_view.xml
        val view = LayoutInflater.from(context).inflate(
            R.layout.giphy_item_view, viewGroup, false
        )
        return GiphyViewHolder(view)
    }

    override fun onBindViewHolder(giphyViewHolder: GiphyViewHolder, pos: Int) {

        // Load values into UI
        PhotoManager.getInstance()
        PhotoManager.loadGif(context,
            giphyList[pos].gif_thumb_url, giphyViewHolder.giphyView, Utilities.parseInt(giphyList[pos].gif_thumb_height), null)

        // For example, width "200" and height "150" give "200:150", which keeps the view at a 4:3
        // shape whatever its width.
        val ratio = String.format("%s:%s", giphyList[pos].gif_thumb_width, giphyList[pos].gif_thumb_height)
        set.clone(giphyViewHolder.constraintLayout)
        set.setDimensionRatio(giphyViewHolder.giphyView.id, ratio)
        set.applyTo(giphyViewHolder.constraintLayout)
        giphyViewHolder.constraintLayout.setConstraintSet(null)
    }

    override fun getItemCount() = giphyList.size
}
