/*
 * Reads SIM details from the platform telephony service on demand and packs them into a
 * SimDataModel. The operator code is read once and split by both helpers, so the country and
 * network codes come from the same value.
 */
package com.meltatec.client.android.sdk.collection.collectors.simData

import android.app.Application
import android.content.Context
import android.telephony.TelephonyManager
import com.meltatec.client.android.sdk.collection.CollectorID
import com.meltatec.client.android.sdk.collection.ConfigKeys
import com.meltatec.client.android.sdk.collection.collectors.OnDemandCollector

internal class SimDataCollector(application: Application) : OnDemandCollector<SimDataModel>() {
    override fun getFriendlyName(): String = "sim_data"
    override fun getCollectorID(): CollectorID = CollectorID.SimData
    override fun getConfigKey(): ConfigKeys = ConfigKeys.enableSimDataFeature

    /**
     * Fetched once at construction, so every runCollection call reuses this manager.
     */
    private val telephonyManager: TelephonyManager =
        application.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

    // The mobile country code is the first three digits of the operator code
    private fun getMcc(networkOperator: String?): Int {
        // A null or empty operator code gives -1; for "31026" this parses "310" to 310.
        return networkOperator?.takeIf { it.isNotEmpty() }?.let {
            val mccAsString = it.substring(0, 3)
            Integer.parseInt(mccAsString)
        } ?: -1
    }

    // The mobile network code is whatever follows the country code
    private fun getMnc(networkOperator: String?): Int {
        // For "31026" the remainder "26" gives 26; "310026" also gives 26 because parsing drops
        // the leading zero.
        return networkOperator?.takeIf { it.isNotEmpty() }?.let {
            val mncAsString = it.substring(3)
            Integer.parseInt(mncAsString)
        } ?: -1
    }

    override fun runCollection(): SimDataModel {
        val countryCode = telephonyManager.simCountryIso
        val networkOperator = telephonyManager.simOperator

        // Argument order is operator name, MCC, MNC, then the SIM's ISO country code.
        return SimDataModel(
            telephonyManager.simOperatorName,
            getMcc(networkOperator),
            getMnc(networkOperator),
            countryCode
        )
    }
}
