/*
 * Shows one row per map entry, each a meal category with a picture, a title taken from the key and
 * a nested vertical list of that category's meals handled by MealAdapter. The arrow icons at the
 * row sides send plain left and right events to MealActionListener with no position attached, so
 * the listener decides which row to move to; the first row hides its left arrow and the last row
 * its right one.
 */
package com.welrolor.family.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.welrolor.family.R
import com.welrolor.family.model.GetMealPlannerResponse

import java.util.ArrayList

class MealAdapter2(
    private val context: Context,
    private val mealsMap: Map<String, ArrayList<GetMealPlannerResponse>>,
    val mealAdapterInterface: MealActionListener
) : RecyclerView.Adapter<MealAdapter2.MealViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MealViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_item_session_meal, parent, false)
        return MealViewHolder(view)
    }

    /**
     * One row per category key, not per meal; the meals themselves live in each row's nested list.
     */
    override fun getItemCount(): Int = mealsMap.size

    override fun onBindViewHolder(holder: MealViewHolder, position: Int) {
        if(position == 0){
            // INVISIBLE rather than GONE keeps the arrow's space, so the row layout does not shift
            // at the ends.
            holder.leftIcon.visibility = View.INVISIBLE
        } else {
            holder.leftIcon.visibility = View.VISIBLE
        }

        if(position == mealsMap.size-1){
            holder.rightIcon.visibility = View.INVISIBLE
        } else {
            holder.rightIcon.visibility = View.VISIBLE
        }

        holder.leftIcon.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                mealAdapterInterface.onLeftClick()
            }
        })

        holder.rightIcon.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                mealAdapterInterface.onRightClick()
            }

        })

        // Meal images repeat in breakfast, lunch, dinner, snacks order
        when(position%4){
            0->{
                Glide.with(context).load(R.drawable.breakfast).into(holder.image)
            }
            1->{
                Glide.with(context).load(R.drawable.lunch).into(holder.image)
            }
            2->{
                Glide.with(context).load(R.drawable.dinner).into(holder.image)
            }
            3->{
                Glide.with(context).load(R.drawable.snacks).into(holder.image)
            }
        }
        // Row order follows the map's key iteration order, and the same order is used again below
        // to fetch the meals.
        holder.category.text = mealsMap.keys.toList()[position]
        holder.mealsList.layoutManager = LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false)
        // A new LayoutManager and MealAdapter are made on every bind; getValue cannot miss because
        // the key comes from the same map.
        holder.mealsList.adapter = MealAdapter(context, mealsMap.getValue(mealsMap.keys.toList()[position]).toList())
    }

    class MealViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: ImageView = itemView.findViewById(R.id.imageView)
        val leftIcon: ImageView = itemView.findViewById(R.id.ivLeft)
        val rightIcon: ImageView = itemView.findViewById(R.id.ivRight)
        val category: TextView = itemView.findViewById(R.id.tvMealCategory)
        val mealsList: RecyclerView = itemView.findViewById(R.id.rvMeals)
    }

    interface MealActionListener {
        fun onLeftClick()

        fun onRightClick()
    }
}
