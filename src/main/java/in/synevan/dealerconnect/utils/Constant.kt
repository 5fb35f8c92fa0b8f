package `in`.synevan.dealerconnect.utils

import org.json.JSONObject

/**
 * Backend request paths, dealer types and the parsed answer that each screen reads.
 */
class Constant {

    /** Each path is added to the backend base URL (R.string.api_base_url). */
    enum class APICallingPath(val path: String) {
        login("login"),
        subdealer_login("subdealer_login"),
        register("register"),
        subdealer_register("subdealer_register"),
        batterymodels("batterymodels"),
        rewardpoints("rewardpoints"),
        showaddbatteryinfo("showaddbatteryinfo"),
        subdealer_show("subdealer_show"),
        addbatteryinfo("addbatteryinfo"),
        subdealer_add("subdealer_add"),
        showreplacementbatteryinfo("showreplacementbatteryinfo"),
        addreplacementinfo("addreplacementinfo"),
        subdealersales("subdealersales"),
        subdealerlist("subdealerlist"),
        addnewsubdealer("addnewsubdealer"),
        batteryinfo("batteryinfo")
    }

    /** The stored session type: a distributor registers through register, a dealer through subdealer_register. */
    enum class DealerType(val type: String) {
        distributer("distributer"),
        dealer("dealer")
    }

    /** The whole answer (json) and its "data" object (data), read as fields or through the getters. */
    class APIJsonResultData(@JvmField val json: JSONObject?, @JvmField val data: JSONObject?) {
        fun getJson(): JSONObject? = json
        fun getData(): JSONObject? = data
    }
}
