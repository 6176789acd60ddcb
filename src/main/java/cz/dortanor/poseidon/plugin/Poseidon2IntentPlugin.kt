/*
 * Exposes one bridge call that opens an Android activity from the action and URI sent by web code,
 * resolving when launched and rejecting with the exception message on failure.
 */
package cz.dortanor.poseidon.plugin

import android.content.Intent
import android.net.Uri

import com.getcapacitor.Plugin
import com.getcapacitor.PluginCall
import com.getcapacitor.PluginMethod
import com.getcapacitor.annotation.CapacitorPlugin

@CapacitorPlugin(name="poseidon2-intent")
class Poseidon2IntentPlugin : Plugin() {

    @PluginMethod
    fun startActivity(call: PluginCall) {
        val uri = call.getString("uri")
        val action = call.getString("action")

        try {
            val intent = Intent(action, Uri.parse(uri))
            // If no activity matches, this throws, and the catch rejects the call.
            activity.startActivity(intent)
        } catch (e: Exception) {
            return call.reject(e.message)
        }

        call.resolve()
    }

}
