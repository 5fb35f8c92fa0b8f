/*
 * Binds each map in items to one item_sale row. Each corner text is whatever the caller put under
 * that corner's key.
 */
package unnamed

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import `in`.synevan.dealerconnect.R

/** One row per sale or dealer, from the keys left_top, left_bottom, right_top and right_bottom. */
class SalesListAdapter(private val context: Context, private val items: List<Map<String, Any?>>) :
    RecyclerView.Adapter<SalesListAdapter.Row>() {

    /**
     * The view ids name battery fields, but the corners show what the caller maps to them. In
     * HistoryActivity, for example, the bottom left holds the dealer mobile.
     */
    class Row(view: View) : RecyclerView.ViewHolder(view) {
        val leftTop: TextView = view.findViewById(R.id.list_item_battery_serial)
        val leftBottom: TextView = view.findViewById(R.id.list_item_warranty_end)
        val rightTop: TextView = view.findViewById(R.id.list_item_battery_model)
        val rightBottom: TextView = view.findViewById(R.id.list_item_sale_date)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Row(LayoutInflater.from(context).inflate(R.layout.item_sale, parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(row: Row, position: Int) {
        val item = items[position]
        // A missing key shows as "null".
        row.leftTop.text = item["left_top"].toString()
        row.leftBottom.text = item["left_bottom"].toString()
        row.rightTop.text = item["right_top"].toString()
        row.rightBottom.text = item["right_bottom"].toString()
    }
}
