/*
 * Shows meal planner entries, one row per entry, each with a picture, dish name, description and
 * calorie text. The list is kept as given and read by position in onBindViewHolder. The picture
 * comes through Glide from the first dish image's mediaPath or, when there is none, from the
 * ic_meal drawable.
 */
package com.welrolor.family.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.welrolor.family.R
import com.welrolor.family.model.GetMealPlannerResponse

class MealAdapter (private val context: Context,mealsList: List<GetMealPlannerResponse>)
    : RecyclerView.Adapter<MealAdapter.MealViewHolder>()
{
    /**
     * Same list object handed to the constructor; the row count follows its size.
     */
    private val meals: List<GetMealPlannerResponse>

    init {
        this.meals=mealsList
    }

    class MealViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        //Initiating Views/Widgets Used in this list item
        val image: ImageView
        val title: TextView
        val description: TextView
        val calories: TextView

        init {
            image=itemView.findViewById(R.id.ivMealImage)
            title=itemView.findViewById(R.id.tvMealTitle)
            description=itemView.findViewById(R.id.tvMealDesc)
            calories=itemView.findViewById(R.id.tvMealCal)
        }
    }

    //Inflating the layout
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MealViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.row_item_meal, parent, false)
        return MealViewHolder(itemView)
    }

    //Returns size of incoming list
    override fun getItemCount(): Int { return meals.size }

    override fun onBindViewHolder(holder: MealViewHolder, position: Int) {
        // load image or take placeholder
        if(meals[position].dishImages!=null && meals[position].dishImages.isNotEmpty()) {
            Glide.with(context).load(meals[position].dishImages[0].mediaPath).error(R.drawable.ic_meal).into(holder.image)
        } else {
            Glide.with(context).load(R.drawable.ic_meal).into(holder.image)
        }
        holder.title.text = meals[position].dishName
        // "450" gives "450 kcal", while a null calories value still leaves " kcal" in the row.
        holder.calories.text = (meals[position].calories ?: "") + " kcal"
        holder.description.text = meals[position].description ?: ""
    }
}
