/*
 * Binds each map in items to one inflated item_product row and builds four texts from the map's
 * keys.
 */
package unnamed

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import `in`.synevan.dealerconnect.R

/** One row per battery model of ProductsActivity's list, read from the keys that it fills. */
class ProductsAdapter(private val context: Context, private val items: List<Map<String, Any?>>) :
    RecyclerView.Adapter<ProductsAdapter.Row>() {

    class Row(view: View) : RecyclerView.ViewHolder(view) {
        val model: TextView = view.findViewById(R.id.product_list_model_no)
        val technical: TextView = view.findViewById(R.id.product_list_technical)
        val warranty: TextView = view.findViewById(R.id.product_list_warranty)
        val rewardPoints: TextView = view.findViewById(R.id.product_list_reward_points)
    }

    /**
     * The row is inflated against parent without being attached, because RecyclerView attaches it
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Row(LayoutInflater.from(context).inflate(R.layout.item_product, parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(row: Row, position: Int) {
        val item = items[position]
        row.model.text = item["model_no"].toString()
        // Keys are read as spelled, "batter_voltage" and "batter_ampere". A missing key prints as
        // "null", as in "12 V, null Ah".
        row.technical.text = "${item["batter_voltage"]} V, ${item["batter_ampere"]} Ah"
        row.warranty.text = "Warranty: ${item["warranty_period"]} Months"
        // The two point values are shown side by side, not summed: 50 and 10 show "Reward Points:
        // 50 + 10 extra".
        row.rewardPoints.text = "Reward Points: ${item["reward_points"]} + ${item["reward_points_extra"]} extra"
    }
}
