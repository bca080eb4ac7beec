/*
 * Shows a list of users as rows, each with the user's name followed by their role in brackets and
 * a profile picture loaded with Glide, and reports row taps to a listener by position. Each view
 * holder looks up its views once when it is created. `bind` then reads the user at the given
 * position and clears the date and message fields, so a reused row keeps no old text. The user
 * list must be non-null before the RecyclerView asks for the count, because `getItemCount` and
 * `bind` both force-unwrap it.
 */
package com.welrolor.family.adapter

import android.content.Context
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.welrolor.family.R
import com.welrolor.family.model.UsersResponse
import com.welrolor.family.storage.AppConfig
import de.hdodenhof.circleimageview.CircleImageView

    class AllUsersAdapter(
        val context: Context,
        val users: List<UsersResponse>?,
        val listener: UserClickListener
    ) : RecyclerView.Adapter<AllUsersAdapter.UserViewHolder>() {

        interface UserClickListener {
            fun onUserClick(position: Int)
        }

        override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int): UserViewHolder {
            val itemView = android.view.LayoutInflater.from(parent.context)
                .inflate(R.layout.row_item_all_users, parent, false)
            return UserViewHolder(itemView)
        }

        override fun onBindViewHolder(holder: UserViewHolder, position: Int) {
            holder.bind(position)
        }

        /**
         * Throws NullPointerException if the adapter was given a null list.
         */
        override fun getItemCount(): Int = users!!.size

        /**
         * The view type equals the position, so a recycled view can only be reused for the same
         * position.
         */
        override fun getItemViewType(position: Int): Int = position

        /**
         * The id is the position itself, so row 3 gets id 3.
         */
        override fun getItemId(position: Int): Long = position.toLong()

        inner class UserViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            private val nameText: TextView? = itemView.findViewById(R.id.text_carername)
            private val messageText: TextView? = itemView.findViewById(R.id.text_message)
            private val dateText: TextView? = itemView.findViewById(R.id.text_datetime)
            private val profileImage: CircleImageView? = itemView.findViewById(R.id.img_carer)
            private val cardLayout: RelativeLayout? = itemView.findViewById(R.id.cardlayout)

            fun bind(position: Int) {
                val user = users!![position]

                // For example, userName "Ann" and roleName "Carer" give "Ann (Carer)".
                val displayName = user.userName + " (" + user.roleName + ")"
                nameText!!.text = displayName

                dateText!!.text = ""
                messageText!!.text = ""

                // The URL is the base URL plus the upload path, with spaces encoded as %20. With
                // no upload path, only the base URL is requested. Any load failure shows
                // ic_profile instead.
                Glide.with(context)
                    .load(AppConfig.profileImageBaseUrl + (
                        user.uploadPath?.replace(
                            " ",
                            "%20"
                        ) ?: ""
                    ))
                    .error(R.drawable.ic_profile)
                    .into(profileImage!!)

                // The position is captured at bind time, not read from the holder when the tap
                // happens.
                cardLayout!!.setOnClickListener {
                    listener.onUserClick(position)
                }
            }
        }
    }
