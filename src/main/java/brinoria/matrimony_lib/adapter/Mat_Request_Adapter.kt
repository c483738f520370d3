package brinoria.matrimony_lib.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import brinoria.matrimony_lib.Model.Mat_Get_Match_Profiles
import brinoria.matrimony_lib.R
import com.squareup.picasso.Picasso
import transform.CircleTransform

/**
 * The grid of a Mat_Match_Adapter request row: one cell per profile of the row's childList, with
 * its photo and name.
 */
class Mat_Request_Adapter(private val context: Context, private val childList: List<Mat_Get_Match_Profiles>) :
    RecyclerView.Adapter<Mat_Request_Adapter.MovieHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MovieHolder =
        MovieHolder(LayoutInflater.from(context).inflate(R.layout.mat_request_item, parent, false))

    override fun onBindViewHolder(holder: MovieHolder, position: Int) {
        val profile = childList[position]
        holder.name.text = profile.viewName
        if (!profile.viewPhoto.isNullOrEmpty()) {
            Picasso.get().load(profile.viewPhoto).placeholder(R.drawable.mat_ic_brinoria_matrimony_loading)
                .transform(CircleTransform(context)).into(holder.photo)
        } else {
            Picasso.get().cancelRequest(holder.photo)
            holder.photo.setImageDrawable(null)
        }
    }

    override fun getItemCount(): Int = childList.size

    class MovieHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val photo: ImageView = itemView.findViewById(R.id.request_photo)
        val name: TextView = itemView.findViewById(R.id.request_name)
    }
}
